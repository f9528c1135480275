/*
 * Carries a set of price totals (currency, cash amounts, points, and lists of daily totals, room
 * rates and tax periods) and lets it pass through a Parcel with a hand-written layout.
 * writeToParcel puts the fields out in a fixed order: currencyCode as a string, then each nullable
 * scalar or list behind an int flag. createFromParcel reads them back in that same order, so the
 * two methods must change together. Nested list elements are written and read by their own types'
 * Parcelable code.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomRate
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelTax
import unnamed.TypeMarker3

@TypeMarker3
@Keep
@StabilityInferred(parameters = 0)
data class Totals(
    var currencyCode: String? = null,
    var guestTotalCostAfterTax: Double? = null,
    var dailyTotals: List<DailyTotal>? = null,
    var roomRates: List<HotelRoomRate>? = null,
    var totalAmountAfterTax: Double? = null,
    var totalAddOnsAmount: Double? = null,
    var taxPeriods: List<HotelTax>? = null,
    var totalCostPoints: Long? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Totals> {
        override fun createFromParcel(parcel: Parcel): Totals = parcel.run {
            val currencyCode = readString()
            // Nullable values are preceded by a presence flag (0 = null)
            val guestTotalCostAfterTax = if (readInt() == 0) null else readDouble()
            // A list is laid out as flag, size, then each element. Two daily totals, for example,
            // give 1, 2, then two DailyTotal records, and the loop reads exactly that many.
            val dailyTotals = if (readInt() == 0) {
                null
            } else {
                val size = readInt()
                val list = ArrayList<DailyTotal>(size)
                repeat(size) { list.add(DailyTotal.CREATOR.createFromParcel(parcel)) }
                list
            }
            val roomRates = if (readInt() == 0) {
                null
            } else {
                val size = readInt()
                val list = ArrayList<HotelRoomRate>(size)
                repeat(size) { list.add(HotelRoomRate.CREATOR.createFromParcel(parcel)) }
                list
            }
            val totalAmountAfterTax = if (readInt() == 0) null else readDouble()
            val totalAddOnsAmount = if (readInt() == 0) null else readDouble()
            val taxPeriods = if (readInt() == 0) {
                null
            } else {
                val size = readInt()
                val list = ArrayList<HotelTax>(size)
                repeat(size) { list.add(HotelTax.CREATOR.createFromParcel(parcel)) }
                list
            }
            // The condition is reversed compared with the reads above, but it means the same
            // thing: a nonzero flag means a long follows.
            val totalCostPoints = if (readInt() != 0) readLong() else null
            // Arguments are passed by position and match the constructor's parameter order, so
            // reordering the properties would silently swap values of the same type.
            Totals(
                currencyCode,
                guestTotalCostAfterTax,
                dailyTotals,
                roomRates,
                totalAmountAfterTax,
                totalAddOnsAmount,
                taxPeriods,
                totalCostPoints,
            )
        }

        override fun newArray(size: Int): Array<Totals?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * The order here must mirror createFromParcel step for step, because any extra or missing
     * write shifts every later read. The same flags are passed down to the nested elements.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(currencyCode)
        // The var property is copied into a local so the null check smart-casts it for
        // writeDouble. This pattern repeats for each nullable field below.
        val guestTotal = guestTotalCostAfterTax
        if (guestTotal == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(guestTotal)
        }
        val daily = dailyTotals
        if (daily == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The size is written before the elements, since the reader needs it to size its
            // ArrayList and its repeat loop.
            writeInt(daily.size)
            for (item in daily) item.writeToParcel(this, flags)
        }
        val rates = roomRates
        if (rates == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(rates.size)
            for (item in rates) item.writeToParcel(this, flags)
        }
        val amountAfterTax = totalAmountAfterTax
        if (amountAfterTax == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(amountAfterTax)
        }
        val addOns = totalAddOnsAmount
        if (addOns == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(addOns)
        }
        val taxes = taxPeriods
        if (taxes == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(taxes.size)
            for (item in taxes) item.writeToParcel(this, flags)
        }
        val points = totalCostPoints
        if (points == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(points)
        }
    }
}
