/*
 * Wraps an optional list of cancelled stays for parceling. The writer emits a presence flag, then
 * the list size, then each CancelledStay in order. CancelledStaysDataCreator reads the same layout
 * back into an ArrayList sized to that count.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker

@Keep
@TypeMarker
data class CancelledStaysData(
    val guestStays: List<CancelledStay>? = null
) : Parcelable {

    override fun describeContents() = 0

    // Presence flag, then element count, then each element
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // An empty list writes 1 then 0 and reads back as an empty list, not as null.
        val guestStays = guestStays
        if (guestStays == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(guestStays.size)
        val iterator = guestStays.iterator()
        while (iterator.hasNext()) {
            iterator.next().writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CancelledStaysData> = CancelledStaysDataCreator()
    }

    class CancelledStaysDataCreator : Parcelable.Creator<CancelledStaysData> {

        override fun createFromParcel(parcel: Parcel): CancelledStaysData {
            val list: ArrayList<CancelledStay>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                // Elements are rebuilt through CancelledStay.CREATOR, so this loop depends on
                // CancelledStay reading exactly what it wrote.
                list = ArrayList(size)
                var i = 0
                while (i != size) {
                    list.add(CancelledStay.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return CancelledStaysData(list)
        }

        override fun newArray(size: Int): Array<CancelledStaysData?> {
            return arrayOfNulls(size)
        }
    }
}
