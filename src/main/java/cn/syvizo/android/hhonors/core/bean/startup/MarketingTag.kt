/*
 * Wraps a single nullable tag string and parcels it as one string, so a null tag comes back as
 * null.
 */
package cn.syvizo.android.hhonors.core.bean.startup

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class MarketingTag(
    val tag: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MarketingTag> {
            override fun createFromParcel(parcel: Parcel): MarketingTag {
                // This single readString consumes exactly the one string that writeToParcel
                // writes, so the record holds nothing else.
                return MarketingTag(parcel.readString())
            }

            override fun newArray(size: Int): Array<MarketingTag?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tag)
    }

}
