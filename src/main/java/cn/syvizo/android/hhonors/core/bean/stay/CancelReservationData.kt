/*
 * Carries two optional DeleteReservation values across Android parcels. Each value is written as
 * an int presence flag, followed by the value's own parcel form when it is present. The creator
 * reads them back in the same order, room entry first, so writeToParcel and createFromParcel must
 * change together.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker

@Keep
@TypeMarker
data class CancelReservationData(

    var deleteReservationRoom: DeleteReservation? = null,
    var deleteReservation: DeleteReservation? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null field writes only its 0 flag, so with both fields null the parcel holds just 0, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val deleteReservationRoom = deleteReservationRoom
        if (deleteReservationRoom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deleteReservationRoom.writeToParcel(parcel, flags)
        }

        val deleteReservation = deleteReservation
        if (deleteReservation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deleteReservation.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CancelReservationData> = CancelReservationCreator()
    }

    class CancelReservationCreator : Parcelable.Creator<CancelReservationData> {

        override fun createFromParcel(parcel: Parcel): CancelReservationData {
            // Kotlin evaluates constructor arguments left to right, so the first block consumes
            // deleteReservationRoom's flag and data before the second block reads
            // deleteReservation's.
            return CancelReservationData(
                parcel.let {
                    if (it.readInt() == 0) {
                        null
                    } else {
                        DeleteReservation.CREATOR.createFromParcel(it)
                    }
                }, parcel.let {
                    if (it.readInt() == 0) {
                        null
                    } else {
                        DeleteReservation.CREATOR.createFromParcel(it)
                    }
                })
        }

        override fun newArray(size: Int): Array<CancelReservationData?> {
            return arrayOfNulls(size)
        }
    }
}
