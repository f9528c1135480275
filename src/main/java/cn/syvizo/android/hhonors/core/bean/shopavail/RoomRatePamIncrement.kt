/*
 * Holds one increment of a points-plus-cash price, giving a pre-tax amount, a points total and an
 * index, as non-null primitives written straight to a Parcel.
 */
package cn.syvizo.android.hhonors.core.bean.shopavail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RoomRatePamIncrement(
    val amountBeforeTax: Double,
    val totalCostPoints: Long,
    val incrementIndex: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each write has a different width (double, long, int), so the creator must read in
        // exactly this order and with the same types, or every later value will be misread.
        parcel.writeDouble(amountBeforeTax)
        parcel.writeLong(totalCostPoints)
        parcel.writeInt(incrementIndex)
    }

    class RoomRatePamIncrementCreator : Parcelable.Creator<RoomRatePamIncrement> {
        override fun createFromParcel(parcel: Parcel): RoomRatePamIncrement {
            return RoomRatePamIncrement(
                parcel.readDouble(),
                parcel.readLong(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<RoomRatePamIncrement?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomRatePamIncrement> = RoomRatePamIncrementCreator()
    }
}
