/*
 * Wraps one optional Coupon and parcels it as an int marker, followed by the Coupon's own payload
 * when the marker is 1. CREATOR reads the marker and calls Coupon.CREATOR only when it is nonzero.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class SmartCoupon(
    val coupon: Coupon? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.coupon == null) {
            parcel.writeInt(0)
            // A null coupon writes only the 0 marker, so nothing else from this object goes into
            // the parcel.
            return
        }
        parcel.writeInt(1)
        this.coupon.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmartCoupon> =
            object : Parcelable.Creator<SmartCoupon> {
                override fun createFromParcel(parcel: Parcel): SmartCoupon {
                    return SmartCoupon(if (parcel.readInt() == 0) null else Coupon.CREATOR.createFromParcel(
                        parcel
                    ))
                }

                override fun newArray(size: Int): Array<SmartCoupon?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
