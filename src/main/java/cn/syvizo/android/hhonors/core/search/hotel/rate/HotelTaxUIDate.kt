/*
 * Turns HotelTax beans into Parcelable display objects, each an effective date plus a nullable
 * list of tax descriptions. createUiDates maps the beans. writeToParcel and CREATOR must agree on
 * the field order: the date string, a presence flag, then the count, then each detail in
 * HotelTaxDetailUIDate's own parcel format.
 */
package cn.syvizo.android.hhonors.core.search.hotel.rate

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelTax

@Keep
class HotelTaxUIDate(
    val effectiveDate: String? = null,
    val taxes: List<HotelTaxDetailUIDate>? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(effectiveDate)
        // A leading 0 marks a null list, otherwise 1 followed by the size and the items
        if (taxes == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(taxes.size)
        for (tax in taxes) {
            tax.writeToParcel(dest, flags)
        }
    }

    companion object {

        /**
         * Null input gives null and an empty list gives an empty list. A bean whose taxes are null
         * keeps a null detail list rather than an empty one.
         */
        fun createUiDates(taxes: List<HotelTax>?): List<HotelTaxUIDate>? {
            return if (taxes == null) {
                null
            } else {
                return taxes.map { tax ->
                    HotelTaxUIDate(
                        effectiveDate = tax.effectiveDate,
                        taxes = tax.taxes?.map { detail ->
                            HotelTaxDetailUIDate(
                                description = detail.description
                            )
                        }
                    )
                }
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<HotelTaxUIDate> {
            override fun createFromParcel(parcel: Parcel): HotelTaxUIDate =
                HotelTaxUIDate(
                    effectiveDate = parcel.readString(),
                    taxes = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // For example, a flag of 1 and a count of 2 yield two details read in
                        // turn; an empty list round-trips as empty, not null.
                        List(parcel.readInt()) {
                            HotelTaxDetailUIDate.CREATOR.createFromParcel(parcel)
                        }
                    }
                )

            override fun newArray(size: Int): Array<HotelTaxUIDate?> = arrayOfNulls(size)
        }
    }
}
