/*
 * Wraps an optional HotelShopAvail and moves it through a Parcel with the same flag layout as the
 * other query beans here: int 0 for null, or int 1 then the nested object's data. Reading and
 * writing must keep that order.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelShopAvail

@Keep
class ShopAvailQueryHotel(
    val shopAvail: HotelShopAvail? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val avail = shopAvail
        if (avail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            avail.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ShopAvailQueryHotel> {
            override fun createFromParcel(parcel: Parcel): ShopAvailQueryHotel {
                val source = parcel
                // HotelShopAvail.CREATOR must consume exactly what avail.writeToParcel wrote, or
                // any later reads from this parcel go out of step.
                val shopAvail = if (source.readInt() == 0) null else HotelShopAvail.CREATOR.createFromParcel(source)
                return ShopAvailQueryHotel(shopAvail)
            }

            override fun newArray(size: Int): Array<ShopAvailQueryHotel?> = arrayOfNulls(size)
        }
    }
}
