/*
 * Reads a GeneratedOffer back in write order: a flag and a long for the id, then a flag, a count n
 * and n OfferedRoomType elements for the list.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import unnamed.ParcelListReader

class GeneratedOfferCreator : android.os.Parcelable.Creator<cn.syvizo.android.hhonors.core.bean.search.GeneratedOffer> {
    override fun createFromParcel(parcel: Parcel) = cn.syvizo.android.hhonors.core.bean.search.GeneratedOffer(
            if (parcel.readInt() != 0) parcel.readLong() else null,
            if (parcel.readInt() != 0) {
                // n is the element count written after the presence flag. The list is presized to
                // n, and the loop stops when the returned index equals n, so an n of 0 gives an
                // empty, non-null list.
                val n = parcel.readInt()
                val list = ArrayList<cn.syvizo.android.hhonors.core.bean.search.OfferedRoomType>(n)
                var i = 0
                // the reader adds one element to the list and returns the next index
                while (i != n) {
                    i = ParcelListReader.readIntoList(OfferedRoomType.CREATOR, parcel, list, i, 1)
                }
                list
            } else {
                null
            }
    )

    override fun newArray(size: Int) = arrayOfNulls<GeneratedOffer>(size)
}
