/*
 * Describes a promotion by the room types taking part and an optional featured experience text,
 * and parcels them by hand. The room type list is written element by element and rebuilt in a loop
 * before the string is read, so the string always follows the list data in the parcel.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
class HotelPromotion(
    val roomTypes: List<RoomTypeCode>? = null,// 活动参与房型
    val featuredExperience: String? = null,

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // The list is written as a presence flag, its size and then each element
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (roomTypes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(roomTypes.size)
            for (roomType in roomTypes) {
                // Elements get no presence flag of their own, so each must be non-null.
                roomType.writeToParcel(dest, flags)
            }
        }
        dest.writeString(featuredExperience)
    }

    companion object CREATOR : Parcelable.Creator<HotelPromotion> {
        override fun createFromParcel(parcel: Parcel): HotelPromotion {
            val roomTypes: ArrayList<RoomTypeCode>?
            if (parcel.readInt() == 0) {
                roomTypes = null
            } else {
                val size = parcel.readInt()
                roomTypes = ArrayList(size)
                var index = 0
                // A size of 0 skips the loop and gives an empty list, unlike the null case.
                while (index != size) {
                    roomTypes.add(parcelableCreator<RoomTypeCode>().createFromParcel(parcel))
                    index++
                }
            }
            return HotelPromotion(
                roomTypes,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HotelPromotion?> = arrayOfNulls(size)
    }

}
