/*
 * Carries an optional list of HotelShopAvail entries through a Parcel. The list is written as a
 * presence flag, then an element count, then each element inline. Reading rebuilds an ArrayList
 * from the same sequence, so a null list and an empty list stay distinct.
 */
package cn.syvizo.android.hhonors.core.bean.shopavail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import unnamed.TypeMarker3

@Keep
@TypeMarker3
class ShopMultiPropAvailQueryData(
    @Nullable
    val shopMultiPropAvail: List<HotelShopAvail>? = null,
) : Parcelable {
    companion object {
        @JvmField
        @NonNull
        val CREATOR: Parcelable.Creator<ShopMultiPropAvailQueryData> =
            object : Parcelable.Creator<ShopMultiPropAvailQueryData> {
                override fun createFromParcel(parcel: Parcel): ShopMultiPropAvailQueryData =
                    ShopMultiPropAvailQueryData(
                        shopMultiPropAvail =
                            if (parcel.readInt() ==
                                0
                            ) {
                                null
                            } else {
                                // Reads the count first, then reads that many elements in
                                // sequence. For example, flag 1 followed by count 2 reads two
                                // HotelShopAvail entries. Flag 1 with count 0 yields an empty
                                // list, while flag 0 yields null.
                                ArrayList<HotelShopAvail>().apply {
                                    repeat(parcel.readInt()) { add(HotelShopAvail.CREATOR.createFromParcel(parcel)) }
                                }
                            },
                    )

                override fun newArray(size: Int): Array<ShopMultiPropAvailQueryData?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        if (shopMultiPropAvail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size is written before the elements so the reader knows how many entries to
            // consume.
            dest.writeInt(shopMultiPropAvail.size)
            shopMultiPropAvail.forEach { it.writeToParcel(dest, flags) }
        }
    }
}
