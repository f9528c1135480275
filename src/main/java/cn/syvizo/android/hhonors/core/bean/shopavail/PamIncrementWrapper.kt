/*
 * Carries a list of RoomRatePamIncrement entries and an optional cash value through an Android
 * Parcel. writeToParcel writes the list count, each entry through its own writeToParcel, then an
 * int flag and the double. The nested creator reads in that same order and hands each entry to
 * RoomRatePamIncrement.CREATOR, so the writer and the reader must change together.
 */
package cn.syvizo.android.hhonors.core.bean.shopavail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PamIncrementWrapper(
    val increments: List<RoomRatePamIncrement>,
    val pamCashValue: Double? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // list size first, then each increment
        parcel.writeInt(increments.size)
        val iterator = increments.iterator()
        while (iterator.hasNext()) {
            iterator.next().writeToParcel(parcel, flags)
        }
        // presence flag followed by the value
        val cashValue = pamCashValue
        if (cashValue == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeDouble(cashValue)
    }

    class PamIncrementWrapperCreator : Parcelable.Creator<PamIncrementWrapper> {
        override fun createFromParcel(parcel: Parcel): PamIncrementWrapper {
            val size = parcel.readInt()
            // The list is presized from the count just read; a count of 0 gives an empty list and
            // the loop body never runs.
            val list = ArrayList<RoomRatePamIncrement>(size)
            var i = 0
            while (i != size) {
                list.add(RoomRatePamIncrement.CREATOR.createFromParcel(parcel))
                i++
            }
            // A flag of 0 yields null without reading a double, so a wrapper written with
            // pamCashValue = null reads back with null; any other flag reads the next double.
            val cashValue = if (parcel.readInt() == 0) null else parcel.readDouble()
            return PamIncrementWrapper(list, cashValue)
        }

        override fun newArray(size: Int) = arrayOfNulls<PamIncrementWrapper?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PamIncrementWrapper> = PamIncrementWrapperCreator()
    }
}
