/*
 * Holds an optional adjoining-rooms flag and moves it through an Android Parcel. The writer puts
 * an int marker first, 0 for null. The CREATOR reads that marker before deciding whether a second
 * int holds the value, so both sides must keep this order.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.ParcelBooleanWriter
import unnamed.TypeMarker3

// 相邻房间配置
@TypeMarker3
@Keep
class HotelConfigAdjoiningRooms (
    // 是否启用
    var active: Boolean? = null
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val active = this.active
        // A null flag goes out as the lone marker 0, which matches the reader's null branch.
        if (active == null) {
            dest.writeInt(0)
            return
        }
        // 写入存在标记 1 与布尔值
        ParcelBooleanWriter.write(dest, 1, active)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HotelConfigAdjoiningRooms> {
            override fun createFromParcel(parcel: Parcel): HotelConfigAdjoiningRooms {
                return HotelConfigAdjoiningRooms(
                    active = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<HotelConfigAdjoiningRooms?> = arrayOfNulls(size)
        }
    }
}
