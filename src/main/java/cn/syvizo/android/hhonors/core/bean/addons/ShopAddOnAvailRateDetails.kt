/*
 * Carries one rate for an effective date and converts it to and from a Parcel. Both sides handle
 * the string first, then a flagged Double, and the creator depends on that order.
 */
package cn.syvizo.android.hhonors.core.bean.addons

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.ParcelableBean

@ParcelableBean
@Keep
data class ShopAddOnAvailRateDetails(

	val effectiveDate: String? = null,

	val rate: Double? = null
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Parcel.writeString accepts null and readString returns it, so effectiveDate needs no
		// presence flag, unlike rate.
		dest.writeString(effectiveDate)
		// A null rate is written as a single 0. A rate of 12.5 is written as 1 followed by 12.5.
		if (rate == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeDouble(rate)
		}
	}

	companion object {
		class ShopAddOnAvailRateDetailsCreator : Parcelable.Creator<ShopAddOnAvailRateDetails> {
			override fun createFromParcel(parcel: Parcel): ShopAddOnAvailRateDetails {
				val effectiveDate: String?
				effectiveDate = parcel.readString()
				val rate: Double?
				rate = if (parcel.readInt() == 0) null else parcel.readDouble()
				return ShopAddOnAvailRateDetails(
					effectiveDate,
					rate
				)
			}

			override fun newArray(size: Int): Array<ShopAddOnAvailRateDetails?> {
				return arrayOfNulls(size)
			}
		}

		@JvmField
		val CREATOR: Parcelable.Creator<ShopAddOnAvailRateDetails> = ShopAddOnAvailRateDetailsCreator()
	}
}
