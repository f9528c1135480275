/*
 * Writes and reads a nullable list of HotelDetail through an Android Parcel by hand, and the
 * creator reads in the same order that writeToParcel writes. A null list is stored as a single int
 * 0, while a list is stored as 1, then its size, then each hotel's own parcel data.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import kotlinx.parcelize.parcelableCreator

@Keep
class SearchHotelsQueryData(
    val hotels: List<HotelDetail>? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val hotelList = hotels
        if (hotelList == null) {
            dest.writeInt(0)
        } else {
            val count = hotelList.size
            dest.writeInt(1)
            dest.writeInt(count)
            for (hotel in hotelList) {
                hotel.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchHotelsQueryData> {
            override fun createFromParcel(parcel: Parcel): SearchHotelsQueryData {
                val source = parcel
                // For a list of two hotels the stream is 1, 2, hotel, hotel, and a leading 0 skips
                // the count entirely and yields null.
                val hotels = if (source.readInt() == 0) null else ArrayList<HotelDetail>().apply { repeat(source.readInt()) { add(parcelableCreator<HotelDetail>().createFromParcel(source)) } }
                return SearchHotelsQueryData(hotels)
            }

            override fun newArray(size: Int): Array<SearchHotelsQueryData?> = arrayOfNulls(size)
        }
    }
}
