/*
 * Holds a coupon's masked code and end date and passes them through a Parcel as two strings.
 * writeToParcel writes them and CREATOR reads them back in the same order.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

/**
 * As a plain class rather than a data class, two Coupons with equal fields are not equal, and the
 * class has no generated copy or toString.
 */
@Keep
@StabilityInferred(parameters = 0)
class Coupon(
    /**
     * 优惠券编号
     */
    val codeMasked: String? = null,
    val endDate: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Coupon> = object : Parcelable.Creator<Coupon> {
            override fun createFromParcel(parcel: Parcel): Coupon {
                return Coupon(
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<Coupon?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(codeMasked)
        dest.writeString(endDate)
    }

    override fun describeContents(): Int {
        return 0
    }
}
