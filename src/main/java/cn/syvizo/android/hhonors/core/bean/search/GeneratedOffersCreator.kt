/*
 * Rebuilds GeneratedOffers. A zero flag gives a null list; otherwise it reads the count and fills
 * the list by handing each element to GeneratedOffer.CREATOR.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import unnamed.ParcelListReader

class GeneratedOffersCreator : android.os.Parcelable.Creator<cn.syvizo.android.hhonors.core.bean.search.GeneratedOffers> {
    override fun createFromParcel(parcel: Parcel) = cn.syvizo.android.hhonors.core.bean.search.GeneratedOffers(
            if (parcel.readInt() != 0) {
                // Each pass moves i forward by one element. With n of 2, the reader runs twice as
                // i goes 0, 1, 2, and then the loop exits.
                val n = parcel.readInt()
                val list = ArrayList<cn.syvizo.android.hhonors.core.bean.search.GeneratedOffer>(n)
                var i = 0
                // the reader adds one element to the list and returns the next index
                while (i != n) {
                    i = ParcelListReader.readIntoList(GeneratedOffer.CREATOR, parcel, list, i, 1)
                }
                list
            } else {
                null
            }
    )

    override fun newArray(size: Int) = arrayOfNulls<GeneratedOffers>(size)
}
