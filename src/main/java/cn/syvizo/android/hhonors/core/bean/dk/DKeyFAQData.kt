/*
 * Wraps an optional list of DKeyFAQ entries and turns it into a Parcel and back. It writes a
 * presence flag and a count, then lets each entry write its own fields.
 */
package cn.syvizo.android.hhonors.core.bean.dk

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.TypeMarker

@TypeMarker
@Keep
@StabilityInferred(parameters = 0)
data class DKeyFAQData(
    val dKeyFAQ:List<DKeyFAQ>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Written as a presence flag, then the size, then each entry
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val dKeyFAQ = this.dKeyFAQ
        if (dKeyFAQ == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(dKeyFAQ.size)
        for (item in dKeyFAQ) {
            // Each entry is written inline, with no flag or class name of its own. The reader
            // therefore calls DKeyFAQ.createFromParcel directly, and a null element cannot be
            // written.
            item.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DKeyFAQData> {
        override fun createFromParcel(parcel: Parcel): DKeyFAQData {
            // For example, two entries are read as 1, then 2, then four strings per entry. An
            // empty list was written as 1 then 0, and it comes back as an empty list rather than
            // null.
            val list: ArrayList<DKeyFAQ>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                // The capacity is set from the count that was read, so the list does not grow
                // while the entries are added.
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(DKeyFAQ.createFromParcel(parcel))
                }
            }
            return DKeyFAQData(list)
        }

        override fun newArray(size: Int): Array<DKeyFAQData?> {
            return arrayOfNulls(size)
        }
    }
}
