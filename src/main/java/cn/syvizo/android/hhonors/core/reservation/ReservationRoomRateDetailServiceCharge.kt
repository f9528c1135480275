/*
 * Holds an optional service-charge description and makes it Parcelable by hand: writeToParcel
 * writes the one string and the nested creator reads it back, so any field added must be written
 * and read in the same order.
 */
package cn.syvizo.android.hhonors.core.reservation

import unnamed.TypeMarker
import android.os.Parcel
import android.os.Parcelable

@TypeMarker
data class ReservationRoomRateDetailServiceCharge(
    val description: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null description round-trips as null through writeString and readString.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReservationRoomRateDetailServiceCharge> =
            ReservationRoomRateDetailServiceChargeCreator()
    }

    class ReservationRoomRateDetailServiceChargeCreator :
        Parcelable.Creator<ReservationRoomRateDetailServiceCharge> {
        override fun createFromParcel(parcel: Parcel): ReservationRoomRateDetailServiceCharge =
            ReservationRoomRateDetailServiceCharge(
                description = parcel.readString()
            )

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ReservationRoomRateDetailServiceCharge?> =
            arrayOfNulls(
                size
            )
    }
}
