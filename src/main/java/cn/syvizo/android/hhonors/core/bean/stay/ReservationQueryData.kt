/*
 * Carries an optional Reservation through an Android Parcel. writeToParcel writes a 1 or 0
 * presence flag and, when present, the reservation's own data. CREATOR reads that flag back and
 * hands the rest to Reservation.CREATOR, so both sides must keep this order.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker

@Keep
@TypeMarker
class ReservationQueryData(
    val reservation: Reservation? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReservationQueryData> {
            override fun createFromParcel(parcel: Parcel): ReservationQueryData {
                return with(parcel) {
                    // A 0 flag means no reservation was written, so nothing more is read from the
                    // parcel for this field.
                    val reservation = if (readInt() == 0) null else Reservation.CREATOR.createFromParcel(this)
                    ReservationQueryData(
                        reservation = reservation,
                    )
                }
            }

            override fun newArray(size: Int): Array<ReservationQueryData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        reservation?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }
}
