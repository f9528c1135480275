/*
 * Holds an asset URL string and an optional popup window, written as the string, then a flag of 0
 * or 1, then the popup's own data when present. CREATOR reads them back in that order.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.BeanMarker

@Keep
@BeanMarker
data class PromotionConfigBanner(
    val assetUrl: String? = null,
    val popupWindow: PromotionConfigBannerPopupWindow? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(assetUrl)
        if (popupWindow == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            popupWindow.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PromotionConfigBanner> {
        /**
         * The string is read before the flag, mirroring writeToParcel; swapping them would misread
         * every field that follows.
         */
        override fun createFromParcel(parcel: Parcel): PromotionConfigBanner = PromotionConfigBanner(
            parcel.readString(),
            if (parcel.readInt() == 0) null else PromotionConfigBannerPopupWindow.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<PromotionConfigBanner?> = arrayOfNulls(size)
    }

}
