/*
 * A Parcelable with no properties, so every instance carries the same data. Its parcel form is a
 * single marker int.
 */
package cn.syvizo.android.hhonors.core.bean.addons

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.ParcelableBean

@ParcelableBean
@Keep
class ShopAddOnQueryParams : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	// No properties; only a marker value is written.
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(1)
	}

	companion object {
		class ShopAddOnQueryParamsCreator : Parcelable.Creator<ShopAddOnQueryParams> {
			override fun createFromParcel(parcel: Parcel): ShopAddOnQueryParams {
				// The marker is read and discarded so that the parcel position advances past what
				// writeToParcel wrote, keeping any following data aligned.
				parcel.readInt()
				return ShopAddOnQueryParams(
				)
			}

			override fun newArray(size: Int): Array<ShopAddOnQueryParams?> {
				return arrayOfNulls(size)
			}
		}

		@JvmField
		val CREATOR: Parcelable.Creator<ShopAddOnQueryParams> = ShopAddOnQueryParamsCreator()
	}
}
