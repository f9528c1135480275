/*
 * Reads an OfferedRoomType from a Parcel in the order writeToParcel used, and turns each 0
 * presence int into null.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import cn.syvizo.android.hhonors.core.bean.common.ImageUrl
import unnamed.ParcelListReader

class OfferedRoomTypeCreator : Parcelable.Creator<OfferedRoomType> {
    override fun createFromParcel(parcel: Parcel): OfferedRoomType = parcel.run {
        OfferedRoomType(
            isCuc = (if (readInt() != 0) readInt() != 0 else null),
            roomTypeCode = readString(),
            roomTypeName = readString(),
            roomTypeDesc = readString(),
            images = (if (readInt() != 0) {
                // The loop stops only when index equals this size, so it must match the number of
                // elements written. For example, a size of 2 reads two ImageUrl entries, and a
                // size of 0 gives an empty list rather than null.
                val size = readInt()
                val list = ArrayList<ImageUrl>(size)
                var index = 0
                // reads one element into the list and returns the next index
                while (index != size) index = ParcelListReader.readItem(ImageUrl.CREATOR, this, list, index, 1)
                list
            } else null),
        )
    }

    override fun newArray(size: Int): Array<OfferedRoomType?> = arrayOfNulls(size)
}
