/*
 * Holds one dated add-on count and writes it to a Parcel, then reads it back, in a fixed order:
 * the effectiveDate string, then an int flag that is zero for a null numAddOns, followed by the
 * count when present. ShopAddOnAvailDetail rebuilds its availability items through this CREATOR.
 */
package cn.syvizo.android.hhonors.core.bean.addons

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import androidx.annotation.Keep
import unnamed.ParcelIntegerWriter
import unnamed.TypeMarker3

@Keep
@TypeMarker3
data class ShopAddOnAvailInventory(
    val effectiveDate: String? = null,
    val numAddOns: Int? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Creator<ShopAddOnAvailInventory> = object : Creator<ShopAddOnAvailInventory> {

            override fun newArray(size: Int): Array<ShopAddOnAvailInventory?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): ShopAddOnAvailInventory {
                return ShopAddOnAvailInventory(
                    effectiveDate = parcel.readString(),
                    numAddOns = if (parcel.readInt() == 0) null else parcel.readInt(),
                )
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(effectiveDate)
        // The read side takes 0 as null and any other flag as a sign that the count follows, so
        // numAddOns = 2 reads back as a flag followed by 2; reordering these writes breaks
        // createFromParcel.
        if (numAddOns == null) dest.writeInt(0) else ParcelIntegerWriter.write(dest, 1, numAddOns)
    }
}
