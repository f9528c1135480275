/*
 * Wraps an optional guest id as a Long and moves it through an Android Parcel. An int flag ahead
 * of the value keeps null distinct from any real number.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.ParcelLongWriter
import unnamed.TypeMarker

@Keep
@TypeMarker
data class ReservationAuthInput(val guestId: Long? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReservationAuthInput> =
            object : Parcelable.Creator<ReservationAuthInput> {
                override fun createFromParcel(parcel: Parcel): ReservationAuthInput {
                    return ReservationAuthInput(
                        if (parcel.readInt() == 0) null else parcel.readLong()
                    )
                }

                override fun newArray(size: Int): Array<ReservationAuthInput?> {
                    return arrayOfNulls(size)
                }

            }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (guestId == null) {
            parcel.writeInt(0)
        } else {
            ParcelLongWriter.writeLong(parcel, 1, guestId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
