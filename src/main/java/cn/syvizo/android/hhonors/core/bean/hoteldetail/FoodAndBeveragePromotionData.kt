/*
 * Wraps an optional FoodAndBeveragePromotion for parceling. writeToParcel writes an int presence
 * flag before the nested object, and CREATOR reads that flag to decide whether to rebuild the
 * promotion through FoodAndBeveragePromotion.CREATOR or leave it null.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.TypeMarker3

@Keep
@StabilityInferred(parameters = 1)
@TypeMarker3
data class FoodAndBeveragePromotionData(val promotion: FoodAndBeveragePromotion? = null) :
    Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FoodAndBeveragePromotionData> {
            // A flag of 0 yields null with nothing more read. Any other value is treated as
            // present, and two strings are then read for the nested promotion.
            override fun createFromParcel(parcel: Parcel) = FoodAndBeveragePromotionData(
                if (parcel.readInt() == 0) null else FoodAndBeveragePromotion.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<FoodAndBeveragePromotionData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For a null promotion only one int is written. Otherwise 1 is written, followed by the
        // promotion's own two strings, which is the layout createFromParcel expects.
        if (promotion == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            promotion.writeToParcel(dest, flags)
        }
    }
}
