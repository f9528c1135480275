/*
 * Pairs a Reservation payload with an ErrorFragment, either of which may be null, and moves both
 * through an Android Parcel. Each nested object is written as a 1 followed by its own
 * writeToParcel output, or as a single 0 when it is null. The private constructor reads each flag
 * before handing the parcel to that type's CREATOR, so payload and error must stay in this order.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.BeanMarker

@Keep
@BeanMarker
data class DeleteReservation(
    var data: Reservation? = null,
    var error: ErrorFragment? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DeleteReservation> {
        override fun createFromParcel(parcel: Parcel): DeleteReservation = DeleteReservation(parcel)

        override fun newArray(size: Int): Array<DeleteReservation?> = arrayOfNulls(size)
    }

    private constructor(parcel: Parcel) : this(
        parcel.run { if (readInt() == 0) null else Reservation.CREATOR.createFromParcel(parcel) },
        parcel.run { if (readInt() == 0) null else ErrorFragment.CREATOR.createFromParcel(parcel) },
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.let { if (it == null) parcel.writeInt(0) else it.run { parcel.writeInt(1); writeToParcel(parcel, flags) } }
        error.let { if (it == null) parcel.writeInt(0) else it.run { parcel.writeInt(1); writeToParcel(parcel, flags) } }
    }
}
