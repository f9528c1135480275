/*
 * Holds a room's rate, tax and total cost figures, most numbers paired with a formatted string,
 * and moves them through an Android Parcel. Writer and reader must visit fields in the same order.
 * Each nullable Double and the rate detail list get an int flag first, 1 for present and 0 for
 * null, while strings are written directly because Parcel accepts null strings. The two guest
 * total fields are var, so they can be reassigned after construction.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker

@Keep
@TypeMarker
data class ReservationRoomCost(
    val rateAmount: Double? = null,
    val amountAfterTaxFmt: String? = null,
    val amountBeforeTaxFmt: String? = null,
    val currencyCode: String? = null,
    val rateDetails: List<RateDetail>? = null,
    val totalServiceChargesFmt: String? = null,
    val totalTaxes: Double? = null,
    val totalTaxesFmt: String? = null,
    var guestTotalCostAfterTax: Double? = null,
    var guestTotalCostAfterTaxFmt: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReservationRoomCost> {
            override fun createFromParcel(parcel: Parcel): ReservationRoomCost {
                return with(parcel) {
                    // Reads fields in exactly the order writeToParcel wrote them; reading one out
                    // of step shifts every later value.
                    ReservationRoomCost(
                        rateAmount = if (readInt() == 0) null else readDouble(),
                        amountAfterTaxFmt = readString(),
                        amountBeforeTaxFmt = readString(),
                        currencyCode = readString(),
                        rateDetails = if (readInt() == 0) null else {
                            // The count written before the elements sets how many RateDetail
                            // records follow, so a flag of 1 then a count of 2 reads two records.
                            val size = readInt()
                            ArrayList<RateDetail>(size).apply {
                                repeat(size) { add(RateDetail.CREATOR.createFromParcel(parcel)) }
                            }
                        },
                        totalServiceChargesFmt = readString(),
                        totalTaxes = if (readInt() == 0) null else readDouble(),
                        totalTaxesFmt = readString(),
                        guestTotalCostAfterTax = if (readInt() == 0) null else readDouble(),
                        guestTotalCostAfterTaxFmt = readString()
                    )
                }
            }

            override fun newArray(size: Int): Array<ReservationRoomCost?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // For example, rateAmount 120.5 writes 1 then 120.5, while null writes only 0 and the
            // reader returns null without reading a double.
            rateAmount?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)
            writeString(amountAfterTaxFmt)
            writeString(amountBeforeTaxFmt)
            writeString(currencyCode)
            // Writes the flag, the count, then each detail in list order to match the reader's
            // loop; an empty list writes 1 then 0 and reads back as empty, not null.
            rateDetails?.let {
                writeInt(1)
                writeInt(it.size)
                for (detail in it) {
                    detail.writeToParcel(this, flags)
                }
            } ?: writeInt(0)
            writeString(totalServiceChargesFmt)
            totalTaxes?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)
            writeString(totalTaxesFmt)
            guestTotalCostAfterTax?.let {
                writeInt(1)
                writeDouble(it)
            } ?: parcel.writeInt(0)
            writeString(guestTotalCostAfterTaxFmt)
        }
    }
}
