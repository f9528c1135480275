/*
 * Holds an add-on rate with an optional after-tax amount, an optional average daily rate and a
 * list of dated rate details, and converts it to and from an Android Parcel. writeToParcel and the
 * nested creator must handle the same fields in the same order. Each nullable Double is preceded
 * by an int flag: 0 means null and 1 means a value follows. The details come last, written as a
 * count followed by each element's own parcel form, and the creator reads them back through
 * ShopAddOnAvailRateDetails.CREATOR.
 */
package cn.syvizo.android.hhonors.core.bean.addons

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.ParcelableBean

@ParcelableBean
@Keep
data class ShopAddOnAvailRate(

	val amountAfterTax: Double? = null,

	val averageDailyRate: Double? = null,

	val rateDetails: List<ShopAddOnAvailRateDetails> = emptyList()
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Without the flag the reader could not tell a missing amount from a stored 0.0.
		if (amountAfterTax == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeDouble(amountAfterTax)
		}
		if (averageDailyRate == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeDouble(averageDailyRate)
		}
		// The count lets the creator know how many detail records follow. With two details the
		// parcel holds 2 and then both records, in list order.
		dest.writeInt(rateDetails.size)
		rateDetails.forEach { rate_item -> rate_item.writeToParcel(dest, flags) }
	}

	companion object {
		class ShopAddOnAvailRateCreator : Parcelable.Creator<ShopAddOnAvailRate> {
			override fun createFromParcel(parcel: Parcel): ShopAddOnAvailRate {
				val amountAfterTax: Double?
				amountAfterTax = if (parcel.readInt() == 0) null else parcel.readDouble()
				val averageDailyRate: Double?
				averageDailyRate = if (parcel.readInt() == 0) null else parcel.readDouble()
				val rateDetails: List<ShopAddOnAvailRateDetails>
				val rateDetailsSize = parcel.readInt()
				// An empty list writes 0 and reads back as an empty list, not null.
				val rateDetails_1 = ArrayList<ShopAddOnAvailRateDetails>(rateDetailsSize)
				repeat(rateDetailsSize) {
					// Each detail record is read from the parcel's current position, so the
					// records must be consumed in the order they were written.
					rateDetails_1.add(ShopAddOnAvailRateDetails.CREATOR.createFromParcel(parcel))
				}
				rateDetails = rateDetails_1
				return ShopAddOnAvailRate(
					amountAfterTax,
					averageDailyRate,
					rateDetails
				)
			}

			override fun newArray(size: Int): Array<ShopAddOnAvailRate?> {
				return arrayOfNulls(size)
			}
		}

		@JvmField
		val CREATOR: Parcelable.Creator<ShopAddOnAvailRate> = ShopAddOnAvailRateCreator()
	}
}
