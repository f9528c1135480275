/*
 * Pairs a confNum with an optional PaymentsReservationStatus. They are parcelled as a string, a
 * 0/1 flag and, when the status is present, its name.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker

/**
 * 预订确认号及支付状态
 */
@Keep
@TypeMarker
class PaymentReservation(
    val confNum: String? = null,
    val status: PaymentsReservationStatus? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentReservation> {
            override fun createFromParcel(parcel: Parcel): PaymentReservation {
                return PaymentReservation(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else PaymentsReservationStatus.valueOf(parcel.readString()!!),
                )
            }

            override fun newArray(size: Int): Array<PaymentReservation?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(confNum)
        // A null status writes only 0. For PENDING the parcel holds confNum, then 1, then
        // "PENDING".
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(status.name)
        }
    }
}
