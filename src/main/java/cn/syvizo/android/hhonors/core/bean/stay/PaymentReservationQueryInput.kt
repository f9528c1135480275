/*
 * Wraps one nullable orderId string for parcelling. Writing and reading each handle exactly that
 * one string, so a null orderId comes back as null.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker

/**
 * 支付预订查询入参
 */
@Keep
@TypeMarker
class PaymentReservationQueryInput(
    val orderId: String? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentReservationQueryInput> {
            override fun createFromParcel(parcel: Parcel): PaymentReservationQueryInput {
                // Must stay in step with writeToParcel, with one readString for each writeString
                // in the same order.
                return PaymentReservationQueryInput(parcel.readString())
            }

            override fun newArray(size: Int): Array<PaymentReservationQueryInput?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderId)
    }
}
