/*
 * Wraps an optional list of AppHoliday values for passing through a Parcel. The writer emits a
 * presence int and, for a non-null list, its size followed by each holiday's fields inline. The
 * reader consumes exactly that sequence and hands each element to AppHoliday.CREATOR.
 */
package cn.syvizo.android.hhonors.core.bean.holiday

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import androidx.annotation.Keep
import unnamed.TypeMarker3

@Keep
@TypeMarker3
class AppHolidayList(val holidays: List<AppHoliday>? = null) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag, then size and elements
        if (holidays == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(holidays.size)
            for (holiday in holidays) {
                holiday.writeToParcel(dest, flags)
            }
        }
    }
    companion object CREATOR: Creator<AppHolidayList> {
        override fun createFromParcel(`in`: Parcel): AppHolidayList {
            val holidays = if (`in`.readInt() == 0) {
                null
            } else {
                // The size read here drives the loop, so a size of 2 reads two sets of three
                // strings. An empty list writes flag 1 and size 0 and comes back empty, not null.
                val size = `in`.readInt()
                val list = ArrayList<AppHoliday>(size)
                repeat(size) { list.add(AppHoliday.CREATOR.createFromParcel(`in`)) }
                list
            }
            return AppHolidayList(holidays)
        }
        override fun newArray(size: Int): Array<AppHolidayList?> = arrayOfNulls(size)
    }
}
