/*
 * Wraps the result of a hotel-detail query, one optional HotelDetail, for passing through a
 * Parcel. A null hotel goes out as marker 0. Otherwise marker 1 is followed by the hotel's own
 * fields, written inline without its class name.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker3
import kotlinx.parcelize.parcelableCreator

// 酒店详情请求结果
@TypeMarker3
@Keep
class HotelDetailQueryData(
    // 查询的酒店详情
    val hotel: HotelDetail? = null
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (hotel == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        hotel.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HotelDetailQueryData> {
            override fun createFromParcel(parcel: Parcel): HotelDetailQueryData {
                return HotelDetailQueryData(
                    hotel = run {
                        if (parcel.readInt() == 0)
                            null
                        else
                            parcelableCreator<HotelDetail>().createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<HotelDetailQueryData?> = arrayOfNulls(size)
        }
    }
}
