/*
 * Wraps an optional CalendarAvail so it can be parcelled as a unit. It writes an int flag, 0 for
 * null and 1 otherwise, followed by the hotel's own fields when present.
 */
package cn.syvizo.android.hhonors.core.bean.calendaravail

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class ShopCalendarAvail(
        val hotel: CalendarAvail? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (hotel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            hotel.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ShopCalendarAvail> {
        override fun createFromParcel(parcel: Parcel): ShopCalendarAvail {
            // A zero flag gives a wrapper with a null hotel and reads nothing more. Any other
            // value hands the rest of the Parcel to CalendarAvail.CREATOR.
            return ShopCalendarAvail(if (parcel.readInt() == 0) null else CalendarAvail.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ShopCalendarAvail?> {
            return arrayOfNulls(size)
        }
    }
}
