/*
 * Carries a confirmation number, a hotel and an MFA object through a Parcel. It writes the string
 * first, then each nullable object as a presence int followed by its body.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail

@Keep
class CreateReservationMutationData1(
    @Deprecated("use reservation.confNumber instead")
    val confNumber: String? = null,
    val hotel: HotelDetail? = null,
    val mfa: CreateReservationMfa? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order here must match the argument order in
        // CreateReservationMutationData1Creator: the string, then the hotel flag and body, then
        // the mfa flag and body.
        dest.writeString(confNumber)
        hotel?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        mfa?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        final val CREATOR: Parcelable.Creator<CreateReservationMutationData1> = CreateReservationMutationData1Creator()
    }
}
