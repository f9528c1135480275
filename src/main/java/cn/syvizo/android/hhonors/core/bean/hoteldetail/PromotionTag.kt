/*
 * Makes one nullable tag string parcelable. The single writeString in writeToParcel is matched by
 * the single readString in createFromParcel, so a null tag comes back as null.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class PromotionTag(
    val tag: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * flags goes unused because the only field is a string with no nested parcelables.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tag)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionTag> = object : Parcelable.Creator<PromotionTag> {
            override fun createFromParcel(parcel: Parcel): PromotionTag {
                return PromotionTag(
                    tag = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PromotionTag?> {
                return arrayOfNulls(size)
            }
        }
    }
}
