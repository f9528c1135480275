/*
 * Keeps one room-type filter tag's state and turns it into a Parcel and back, with the creator
 * reading fields in the order writeToParcel wrote them.
 */
package cn.syvizo.android.hhonors.core.search.hotel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.FilterTagType
import unnamed.RoomCategory
import unnamed.TypeMarker3

@Keep
@TypeMarker3
data class RoomTypeFilterTagModel(
    val type: FilterTagType = FilterTagType.ROOM_TYPE,
    var tile: String = "",
    val iconRes: Int = 0,
    var checked: Boolean = false,
    var roomType: RoomCategory = RoomCategory.ALL
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Enums travel by name, so valueOf in createFromParcel throws if a name no longer exists.
        dest.writeString(type.name)
        dest.writeString(tile)
        dest.writeInt(iconRes)
        // Booleans are written as ints: true becomes 1, and any nonzero value reads back as true.
        dest.writeInt(if (checked) 1 else 0)
        dest.writeString(roomType.name)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<RoomTypeFilterTagModel> {
            // Any string read as null makes the !! throw instead of building a tag.
            override fun createFromParcel(source: Parcel) = RoomTypeFilterTagModel(
                type = FilterTagType.valueOf(source.readString()!!),
                tile = source.readString()!!,
                iconRes = source.readInt(),
                checked = source.readInt() != 0,
                roomType = RoomCategory.valueOf(source.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<RoomTypeFilterTagModel>(size)
        }
    }
}
