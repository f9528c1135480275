/*
 * Carries the active and eligible promotion lists and moves them through a Parcel, active first
 * and eligible second. A null list is written as a single 0. Otherwise it is written as a header
 * from ParcelListWriter followed by each item's own payload. CREATOR reads the lists back in the
 * same order and rebuilds the items with Active.CREATOR and Eligible.CREATOR.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.ParcelListReader
import unnamed.ParcelListWriter

@Keep
class Promotions(
    val active: List<Active>? = null,
    val eligible: List<Eligible>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.active == null) {
            parcel.writeInt(0)
        } else {
            val activeIterator = ParcelListWriter.writeListHeader(parcel, 1, this.active)
            while (activeIterator.hasNext()) {
                (activeIterator.next() as Active).writeToParcel(parcel, flags)
            }
        }
        if (this.eligible == null) {
            parcel.writeInt(0)
            // The early return depends on eligible being the last field; new fields would have to
            // be written before it, or this branch would drop them.
            return
        }
        val eligibleIterator = ParcelListWriter.writeListHeader(parcel, 1, this.eligible)
        while (eligibleIterator.hasNext()) {
            (eligibleIterator.next() as Eligible).writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Promotions> =
            object : Parcelable.Creator<Promotions> {
                override fun createFromParcel(parcel: Parcel): Promotions {
                    // A 0 marker gives null; otherwise the count is read and items are added until
                    // readItem returns an index equal to it, so for a count of 2 the loop stops
                    // once readItem has returned 2.
                    val active: ArrayList<Active>? = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        val list = ArrayList<Active>(size)
                        var index = 0
                        while (index != size) {
                            index = ParcelListReader.readItem(Active.CREATOR, parcel, list, index, 1)
                        }
                        list
                    }
                    var eligible: ArrayList<Eligible>? = null
                    if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        val list = ArrayList<Eligible>(size)
                        var index = 0
                        while (index != size) {
                            index = ParcelListReader.readItem(Eligible.CREATOR, parcel, list, index, 1)
                        }
                        eligible = list
                    }
                    return Promotions(active, eligible)
                }

                override fun newArray(size: Int): Array<Promotions?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
