/*
 * Pairs an arrival date with an optional RoomRate and parcels both. An int flag, 0 for absent and
 * 1 for present, comes before the RoomRate so the reader knows whether its fields follow.
 */
package cn.syvizo.android.hhonors.core.bean.calendaravail

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class Calendar(
        val arrivalDate: String? = null,
        val roomRate: RoomRate? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(arrivalDate)
        if (roomRate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            roomRate.writeToParcel(dest, flags)
        }

    }

    companion object CREATOR : Parcelable.Creator<Calendar> {
        override fun createFromParcel(parcel: Parcel): Calendar {
            // Reads in write order: the date string, then the flag, and only on a nonzero flag the
            // RoomRate fields.
            return Calendar(parcel.readString(),
                    if (parcel.readInt() == 0) null else RoomRate.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Calendar?> {
            return arrayOfNulls(size)
        }
    }
}
