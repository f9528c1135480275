/*
 * Groups the add-on categories with payment options from search, answers whether any add-on is
 * present, and converts both parts to and from a Parcel. Each part is nullable and is preceded in
 * the parcel by a 0/1 presence flag. The category list then carries its size followed by each
 * category's parcel form, and the payment options follow through their own writeToParcel and
 * CREATOR. The creator reads the parts back in exactly this order.
 */
package cn.syvizo.android.hhonors.core.bean.addons

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import cn.syvizo.android.hhonors.core.bean.search.ShopPaymentOptions

import unnamed.ParcelableBean

@ParcelableBean
@Keep
data class ShopPaymentOptionsForAddOnQueryData(

	val shopAddOnAvailCategories: List<ShopAddOnAvailCategory>? = null,

	val shopPaymentOptions: ShopPaymentOptions? = null
) : Parcelable {

	/**
	 * Collects addOns across all categories, treating a null addOns as empty. The result is false
	 * when the category list is null, when it is empty, or when no category has any add-ons. For
	 * example, two categories holding 0 and 1 add-ons give true.
	 */
	fun hasAddOn(): Boolean {
		return this.shopAddOnAvailCategories?.flatMap { it.addOns ?: emptyList() }.isNullOrEmpty().not()
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (shopAddOnAvailCategories == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// The size is written only after the flag 1, so a null list costs one int and an empty
			// list costs two.
			dest.writeInt(shopAddOnAvailCategories.size)
			shopAddOnAvailCategories.forEach { it.writeToParcel(dest, flags) }
		}
		if (shopPaymentOptions == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			shopPaymentOptions.writeToParcel(dest, flags)
		}
	}

	companion object {
		class ShopPaymentOptionsForAddOnQueryDataCreator : Parcelable.Creator<ShopPaymentOptionsForAddOnQueryData> {
			override fun createFromParcel(parcel: Parcel): ShopPaymentOptionsForAddOnQueryData {
				val shopAddOnAvailCategories: List<ShopAddOnAvailCategory>?
				shopAddOnAvailCategories = if (parcel.readInt() == 0) {
					null
				} else {
					val categoriesSize = parcel.readInt()
					val shopAddOnAvailCategories_item = ArrayList<ShopAddOnAvailCategory>(categoriesSize)
					repeat(categoriesSize) {
						shopAddOnAvailCategories_item.add(ShopAddOnAvailCategory.CREATOR.createFromParcel(parcel))
					}
					shopAddOnAvailCategories_item
				}
				val shopPaymentOptions: ShopPaymentOptions?
				shopPaymentOptions = if (parcel.readInt() == 0) null else ShopPaymentOptions.CREATOR.createFromParcel(parcel)
				return ShopPaymentOptionsForAddOnQueryData(
					shopAddOnAvailCategories,
					shopPaymentOptions
				)
			}

			override fun newArray(size: Int): Array<ShopPaymentOptionsForAddOnQueryData?> {
				return arrayOfNulls(size)
			}
		}

		@JvmField
		val CREATOR: Parcelable.Creator<ShopPaymentOptionsForAddOnQueryData> = ShopPaymentOptionsForAddOnQueryDataCreator()
	}
}
