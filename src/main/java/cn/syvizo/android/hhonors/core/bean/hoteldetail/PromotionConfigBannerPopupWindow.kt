/*
 * Carries one nullable title string through an Android Parcel: writeToParcel writes it and CREATOR
 * rebuilds the object by reading it back in the same position. A null title round-trips as null
 * because writeString and readString both accept null. Any added field must be written and read in
 * the same order.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class PromotionConfigBannerPopupWindow(
    val title: String? = null
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor, so no special content flags apply.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionConfigBannerPopupWindow> =
            object : Parcelable.Creator<PromotionConfigBannerPopupWindow> {
                override fun createFromParcel(parcel: Parcel): PromotionConfigBannerPopupWindow {
                    return PromotionConfigBannerPopupWindow(
                        title = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<PromotionConfigBannerPopupWindow?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
