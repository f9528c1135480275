/*
 * Wraps a single nullable asset URL so it can be passed through a Parcel. writeToParcel emits that
 * one string, and CREATOR reads it back from the same position. Adding a field means changing both
 * sides in matching order.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class PromotionConfigIcon(
    val assetUrl: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(assetUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionConfigIcon> =
            object : Parcelable.Creator<PromotionConfigIcon> {
                override fun createFromParcel(parcel: Parcel): PromotionConfigIcon {
                    return PromotionConfigIcon(
                        assetUrl = parcel.readString()
                    )
                }

                // The framework uses this to build arrays of this type, and every slot starts as
                // null.
                override fun newArray(size: Int): Array<PromotionConfigIcon?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
