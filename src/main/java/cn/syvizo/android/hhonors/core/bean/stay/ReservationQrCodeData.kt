/*
 * Wraps at most one ReservationQrCode so it can be parcelled as a unit. It writes an int flag
 * ahead of the nested fields: 1 when the code is present and 0 when it is null.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker3

@Keep
@TypeMarker3
data class ReservationQrCodeData(
    val reservationQrCode: ReservationQrCode? = null
) : Parcelable {
    /**
     * A 0 flag yields null without reading anything further. A 1 hands the rest of the parcel to
     * ReservationQrCode's CREATOR, which reads its five strings.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else ReservationQrCode.CREATOR.createFromParcel(parcel) })

    override fun writeToParcel(dest: Parcel, flags: Int) {
        reservationQrCode?.apply {
            dest.writeInt(1)
            this.writeToParcel(dest, flags)
        } ?: kotlin.run { dest.writeInt(0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReservationQrCodeData> = object : Parcelable.Creator<ReservationQrCodeData> {
            override fun createFromParcel(parcel: Parcel): ReservationQrCodeData {
                return ReservationQrCodeData(parcel)
            }

            override fun newArray(size: Int): Array<ReservationQrCodeData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
