/*
 * Parcels an optional ShopAvailQueryHotel behind an int presence flag: 0 alone for null, or 1
 * followed by the hotel's own parcel data. The creator mirrors that order, so both sides must
 * change together.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class ShopAvailQueryData(
    val hotel: ShopAvailQueryHotel? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val queryHotel = hotel
        if (queryHotel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            queryHotel.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ShopAvailQueryData> {
            override fun createFromParcel(parcel: Parcel): ShopAvailQueryData {
                val source = parcel
                // Any nonzero flag, not just 1, counts as present and hands the rest of the stream
                // to ShopAvailQueryHotel's creator.
                val hotel = if (source.readInt() == 0) null else ShopAvailQueryHotel.CREATOR.createFromParcel(source)
                return ShopAvailQueryData(hotel)
            }

            override fun newArray(size: Int): Array<ShopAvailQueryData?> = arrayOfNulls(size)
        }
    }
}
