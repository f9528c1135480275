/*
 * Groups an optional banner and icon, and parcels each as an int flag followed, when the flag is
 * 1, by the nested object's own data. CREATOR reads them back banner first, icon second.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.BeanMarker

@Keep
@BeanMarker
data class PromotionConfig(
    val banner: PromotionConfigBanner? = null,
    val icon: PromotionConfigIcon? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Without the flag, the reader could not tell whether banner data or the icon flag comes
        // next.
        if (banner == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            banner.writeToParcel(dest, flags)
        }
        if (icon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            icon.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PromotionConfig> {
        /**
         * A flag of 0 yields null without consuming anything further for that field.
         */
        override fun createFromParcel(parcel: Parcel): PromotionConfig = PromotionConfig(
            if (parcel.readInt() == 0) null else PromotionConfigBanner.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else PromotionConfigIcon.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<PromotionConfig?> = arrayOfNulls(size)
    }

}
