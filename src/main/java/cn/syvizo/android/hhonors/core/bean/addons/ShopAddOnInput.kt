/*
 * Wraps a non-null list of AddOnDetailsInput and converts it to and from a Parcel. The parcel
 * holds the list size and then each item's own parcel form, and the creator rebuilds the list item
 * by item through AddOnDetailsInput.CREATOR. Because the list cannot be null, no presence flag
 * precedes the count.
 */
package cn.syvizo.android.hhonors.core.bean.addons

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.ParcelableBean

@ParcelableBean
@Keep
class ShopAddOnInput(

	val addOnDetails: List<AddOnDetailsInput>
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// The size must be written before the items so that the reader can size its loop.
		dest.writeInt(addOnDetails.size)
		addOnDetails.forEach { add_on_details_item -> add_on_details_item.writeToParcel(dest, flags) }
	}

	companion object {
		class ShopAddOnInputCreator : Parcelable.Creator<ShopAddOnInput> {
			override fun createFromParcel(parcel: Parcel): ShopAddOnInput {
				val addOnDetails: List<AddOnDetailsInput>
				val addOnDetailsSize = parcel.readInt()
				val addOnDetails_inner_item = ArrayList<AddOnDetailsInput>(addOnDetailsSize)
				// Exactly the stored count of items is read, so a count of 0 produces an empty
				// list.
				repeat(addOnDetailsSize) {
					addOnDetails_inner_item.add(AddOnDetailsInput.CREATOR.createFromParcel(parcel))
				}
				addOnDetails = addOnDetails_inner_item
				return ShopAddOnInput(
					addOnDetails
				)
			}

			override fun newArray(size: Int): Array<ShopAddOnInput?> {
				return arrayOfNulls(size)
			}
		}

		@JvmField
		val CREATOR: Parcelable.Creator<ShopAddOnInput> = ShopAddOnInputCreator()
	}
}
