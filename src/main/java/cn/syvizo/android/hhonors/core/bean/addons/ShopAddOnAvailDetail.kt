/*
 * Holds one add-on's availability details and carries them across an Android Parcel, with
 * writeToParcel and CREATOR.createFromParcel handling the fields in the same fixed order. Nullable
 * enums and integers travel as an int presence flag, where zero means null, followed by the value.
 * On reading, each list starts with an int count and its items are rebuilt through
 * ShopAddOnAvailInventory.CREATOR and ShopAddOnAvailRate.CREATOR. A change to field order or
 * encoding on one side must be mirrored on the other, or every later field is read from the wrong
 * position.
 */
package cn.syvizo.android.hhonors.core.bean.addons

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import androidx.annotation.Keep
import unnamed.ParcelIntegerWriter
import unnamed.ParcelIteratorWriter
import unnamed.ParcelListReader
import unnamed.TypeMarker3

@Keep
@TypeMarker3
data class ShopAddOnAvailDetail(
    val addOnAvailType: AddOnAvailType? = null,
    val addOnCode: String? = null,
    val addOnName: String? = null,
    val addOnPricing: AddOnPricingType? = null,
    val availability: List<ShopAddOnAvailInventory> = emptyList(),
    val categoryCode: String? = null,
    val currencyCode: String? = null,
    val description: String? = null,
    val numAddOnDays: Int? = null,
    val numAddOns: Int? = null,
    val rates: List<ShopAddOnAvailRate> = emptyList(),
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Creator<ShopAddOnAvailDetail> = object : Creator<ShopAddOnAvailDetail> {

            override fun newArray(size: Int): Array<ShopAddOnAvailDetail?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): ShopAddOnAvailDetail {
                // Named arguments are evaluated in the order written, so each read consumes the
                // next value exactly as writeToParcel produced it; for example, a null
                // addOnAvailType consumes a single 0 and reading moves straight on to addOnCode.
                return ShopAddOnAvailDetail(
                    addOnAvailType = if (parcel.readInt() == 0) null else AddOnAvailType.valueOf(parcel.readString()!!),
                    addOnCode = parcel.readString(),
                    addOnName = parcel.readString(),
                    addOnPricing = if (parcel.readInt() == 0) null else AddOnPricingType.valueOf(parcel.readString()!!),
                    availability = parcel.readInt().let { size ->
                        val list = ArrayList<ShopAddOnAvailInventory>(size)
                        var index = 0
                        // The value readItem returns becomes the new index, and the loop ends only
                        // once it equals the count read just above; a count of 0 reads nothing and
                        // yields an empty list.
                        while (index != size) {
                            index = ParcelListReader.readItem(
                                ShopAddOnAvailInventory.CREATOR,
                                parcel,
                                list,
                                index,
                                1
                            )
                        }
                        list
                    },
                    categoryCode = parcel.readString(),
                    currencyCode = parcel.readString(),
                    description = parcel.readString(),
                    numAddOnDays = if (parcel.readInt() == 0) null else parcel.readInt(),
                    numAddOns = if (parcel.readInt() == 0) null else parcel.readInt(),
                    rates = parcel.readInt().let { size ->
                        val list = ArrayList<ShopAddOnAvailRate>(size)
                        var index = 0
                        // Same count-driven loop as for availability, here rebuilding rates items
                        // through ShopAddOnAvailRate.CREATOR.
                        while (index != size) {
                            index = ParcelListReader.readItem(
                                ShopAddOnAvailRate.CREATOR,
                                parcel,
                                list,
                                index,
                                1
                            )
                        }
                        list
                    },
                )
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null enum writes only the 0 flag; otherwise a 1 and the constant's name are written,
        // which createFromParcel turns back with valueOf, and that call throws if the name matches
        // no constant.
        if (addOnAvailType == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeString(addOnAvailType.name)
        }
        dest.writeString(addOnCode)
        dest.writeString(addOnName)
        if (addOnPricing == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeString(addOnPricing.name)
        }
        // Each availability item is written by its own writeToParcel, matching the
        // ShopAddOnAvailInventory.CREATOR used for this list on the reading side.
        ParcelIteratorWriter.iteratorFor(availability, dest).forEach {
            (it as ShopAddOnAvailInventory).writeToParcel(dest, flags)
        }
        dest.writeString(categoryCode)
        dest.writeString(currencyCode)
        dest.writeString(description)
        // Null writes only 0; for a value, createFromParcel reads a non-zero flag and then the
        // int, so numAddOnDays = 3 must come back as a flag followed by 3.
        if (numAddOnDays == null) dest.writeInt(0) else ParcelIntegerWriter.write(dest, 1, numAddOnDays)
        if (numAddOns == null) dest.writeInt(0) else ParcelIntegerWriter.write(dest, 1, numAddOns)
        ParcelIteratorWriter.iteratorFor(rates, dest).forEach {
            (it as ShopAddOnAvailRate).writeToParcel(dest, flags)
        }
    }
}
