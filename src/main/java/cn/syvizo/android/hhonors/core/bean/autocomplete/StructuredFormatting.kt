/*
 * Carries a main and a secondary text, mapped by Gson from main_text and secondary_text, and
 * parcels them as two strings in that order.
 */
package cn.syvizo.android.hhonors.core.bean.autocomplete

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class StructuredFormatting(
        @SerializedName("main_text")
        var mainText: String? = null,
        @SerializedName("secondary_text")
        val secondaryText: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mainText)
        dest.writeString(secondaryText)
    }

    /**
     * True only when mainText is set and not empty. Null makes the elvis give true, which is
     * negated to false, and an empty string also gives false; any other text gives true.
     * secondaryText is not checked.
     */
    fun isValid(): Boolean {
        return !(mainText?.isEmpty() ?: true)
    }

    companion object CREATOR : Parcelable.Creator<StructuredFormatting> {
        override fun createFromParcel(parcel: Parcel): StructuredFormatting {
            return StructuredFormatting(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<StructuredFormatting?> {
            return arrayOfNulls(size)
        }
    }
}
