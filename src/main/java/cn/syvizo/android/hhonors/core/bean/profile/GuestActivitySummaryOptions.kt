/*
 * Wraps an optional list of GuestActivitiesSummary so the whole list can travel in one Parcel,
 * with each element written and read through GuestActivitiesSummary's own parcel code.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.ParcelListReader
import unnamed.ParcelListWriter
import unnamed.TypeMarker3

@Keep
@TypeMarker3
class GuestActivitySummaryOptions(
    val guestActivitiesSummary: List<GuestActivitiesSummary>? = null
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuestActivitySummaryOptions> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (guestActivitiesSummary == null) {
            dest.writeInt(0)
            // Returning early works only while the list is the sole field; any field added later
            // must be written before this point, or the reader falls out of step.
            return
        }
        // writes the presence flag and the list size, then yields the items
        val iterator = ParcelListWriter.writeFlagAndSize(dest, 1, guestActivitiesSummary)
        while (iterator.hasNext()) {
            (iterator.next() as GuestActivitiesSummary).writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<GuestActivitySummaryOptions> {
        override fun createFromParcel(parcel: Parcel): GuestActivitySummaryOptions {
            // Flag 0 restores null; otherwise the size follows, and a size of 0 gives an empty
            // list rather than null.
            val guestActivitiesSummary = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<GuestActivitiesSummary>(size)
                var index = 0
                // reads one item into the list and returns the next index
                while (index != size) {
                    index = ParcelListReader.readItem(GuestActivitiesSummary.CREATOR, parcel, list, index, 1)
                }
                list
            }
            return GuestActivitySummaryOptions(guestActivitiesSummary)
        }

        override fun newArray(size: Int): Array<GuestActivitySummaryOptions?> {
            return arrayOfNulls(size)
        }
    }
}
