/*
 * Carries an optional list of Calendar entries across a Parcel. writeToParcel marks a missing list
 * with a single 0, and otherwise hands the list to ParcelListWriter.writeSizeAndIterate and lets
 * each Calendar write itself. createFromParcel reads the same marker, then a count, and fills a
 * list through ParcelListReader.readNext using Calendar.CREATOR. Both sides must consume the same
 * ints in the same order.
 */
package cn.syvizo.android.hhonors.core.bean.calendaravail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.ParcelListReader
import unnamed.ParcelListWriter
import unnamed.TypeMarker

@Keep
@TypeMarker
class ShopCalendarAvailData(
    
    val calendars: List<Calendar>? = null
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // ShopCalendarAvailData: calendars (List<Calendar>?, nullable)
        val __calendarsList = calendars
        // A null list is written as one 0 int, which the marker check in createFromParcel turns
        // back into null.
        if (__calendarsList == null) {
            dest.writeInt(0)
        } else {
            val __calendarsFlag = 1
            val __calendarsWriter = ParcelListWriter.writeSizeAndIterate(dest, __calendarsFlag, __calendarsList)
            while (__calendarsWriter.hasNext()) {
                // The cast relies on the iterator yielding the list's own Calendar elements.
                val item = __calendarsWriter.next() as Calendar
                item.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopCalendarAvailData> = ShopCalendarAvailDataCreator()
    }

    class ShopCalendarAvailDataCreator : Parcelable.Creator<ShopCalendarAvailData> {
        override fun createFromParcel(parcel: Parcel): ShopCalendarAvailData {
            val _calendars = run {
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The list is presized to the count read from the parcel. The loop keeps
                    // calling readNext with the index it returns until that index equals the
                    // count.
                    val __listSize: Int = parcel.readInt()
                    val __list = ArrayList<Calendar>(__listSize)
                    var i = 0
                    while (i != __listSize) {
                        i = ParcelListReader.readNext(Calendar.CREATOR, parcel, __list, i, 1)
                    }
                    __list
                }
            }
            return ShopCalendarAvailData(_calendars)
        }

        override fun newArray(size: Int): Array<ShopCalendarAvailData?> {
            return arrayOfNulls<ShopCalendarAvailData?>(size)
        }
    }
}
