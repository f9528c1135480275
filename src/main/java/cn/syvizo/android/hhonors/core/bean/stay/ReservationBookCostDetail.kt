/*
 * Carries a reservation's cost breakdown across Android Parcel boundaries, with the reading and
 * writing coded by hand. Every property may be null. Each number, flag and the list is therefore
 * written behind an int marker: 0 means null, and 1 means the value follows. Strings go through
 * writeString and readString directly. createFromParcel must read the fields in exactly the order
 * writeToParcel writes them, or every later field is read from the wrong bytes. Each RateDetail
 * entry is written and read by RateDetail's own parcel code.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import unnamed.DataMarker
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
@DataMarker
class ReservationBookCostDetail(
    val amountAfterTax: Double? = null,
    val amountAfterTaxFmt: String? = null,
    val amountBeforeTax: Double? = null,
    val containsServiceCharges: Boolean? = null,
    val containsTaxes: Boolean? = null,
    val currencyCode: String? = null,
    val rateDetails: List<RateDetail>? = null,
    val serviceChargeDesc: String? = null,
    val totalServiceCharges: Double? = null,
    val totalTaxes: Double? = null,
    val guestTotalCostAfterTax: Double? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReservationBookCostDetail> {
            override fun createFromParcel(parcel: Parcel): ReservationBookCostDetail {
                return ReservationBookCostDetail(
                    parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                    parcel.readString(),
                    parcel.readInt().let {
                        // A present list is followed by its size and then that many RateDetail
                        // records, so an empty list comes back as an empty list and not as null.
                        if (it == 0) null else arrayListOf<RateDetail>().apply {
                            repeat(parcel.readInt()) {
                                add(RateDetail.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                    parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                    parcel.readInt().let { if (it == 0) null else parcel.readDouble() }
                )
            }

            override fun newArray(size: Int): Array<ReservationBookCostDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            if (amountAfterTax == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(amountAfterTax)
            }
            writeString(amountAfterTaxFmt)
            if (amountBeforeTax == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(amountBeforeTax)
            }
            if (containsServiceCharges == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (containsServiceCharges) 1 else 0)
            }
            if (containsTaxes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (containsTaxes) 1 else 0)
            }
            writeString(currencyCode)
            if (rateDetails == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // This size is the count that the repeat loop in createFromParcel reads to know
                // how many RateDetail records follow.
                writeInt(rateDetails.size)
                rateDetails.forEach {
                    // Each RateDetail is written inline into this same parcel with the same flags,
                    // directly after the size.
                    it.writeToParcel(this, flags)
                }
            }
            writeString(serviceChargeDesc)
            if (totalServiceCharges == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(totalServiceCharges)
            }
            if (totalTaxes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(totalTaxes)
            }
            if (guestTotalCostAfterTax == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(guestTotalCostAfterTax)
            }
        }
    }
}
