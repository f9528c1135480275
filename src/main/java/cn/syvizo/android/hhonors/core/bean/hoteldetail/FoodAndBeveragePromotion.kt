/*
 * Carries one food-and-beverage promotion as a target deeplink and a banner image URL, both
 * optional. It can travel in a Parcel on its own or nested inside FoodAndBeveragePromotionData,
 * which reuses this class's CREATOR and writeToParcel.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.TypeMarker3

@Keep
@StabilityInferred(parameters = 0)
@TypeMarker3
data class FoodAndBeveragePromotion(
    /**
     * 跳转链接
     */
    val deeplink: String? = null,
    /**
     * 图片链接
     */
    val banner: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FoodAndBeveragePromotion> {
            override fun createFromParcel(parcel: Parcel) =
                FoodAndBeveragePromotion(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<FoodAndBeveragePromotion?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * The order must match createFromParcel, deeplink then banner. Swapping either side would
     * silently put the banner URL into deeplink.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deeplink)
        dest.writeString(banner)
    }
}
