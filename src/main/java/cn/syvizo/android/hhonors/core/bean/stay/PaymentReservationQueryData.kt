/*
 * Holds an optional PaymentReservation and parcels it behind a 0/1 flag. The nested fields go to
 * PaymentReservation's own writer and CREATOR, so this class only owns the flag.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker

/**
 * 支付预订查询结果
 */
@Keep
@TypeMarker
class PaymentReservationQueryData(
    val paymentReservation: PaymentReservation? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<PaymentReservationQueryData> {
                override fun createFromParcel(parcel: Parcel): PaymentReservationQueryData {
                    // The flag must be read before delegating. Otherwise
                    // PaymentReservation.CREATOR would read the flag as the start of confNum and
                    // misread everything after it.
                    return PaymentReservationQueryData(if (parcel.readInt() == 0) null else PaymentReservation.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<PaymentReservationQueryData?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (paymentReservation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            paymentReservation.writeToParcel(dest, flags)
        }
    }
}
