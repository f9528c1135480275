/*
 * Holds one offered room type with its image list and writes it to a Parcel, which
 * OfferedRoomTypeCreator reads back in the same field order. The image list is written as a header
 * from ParcelListWriter, followed by the parcel form of each ImageUrl.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.bean.common.ImageUrl
import unnamed.ParcelBooleanWriter
import unnamed.ParcelListWriter
import unnamed.TypeMarker3

@Keep
@TypeMarker3
class OfferedRoomType(
    val isCuc: Boolean? = null,
    val roomTypeCode: String? = null,
    val roomTypeName: String? = null,
    val roomTypeDesc: String? = null,
    val images: List<ImageUrl>? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // A null isCuc is a single 0. Otherwise the reader expects a 1, then an int that is
        // nonzero for true.
        if (isCuc == null) writeInt(0) else ParcelBooleanWriter.write(dest, 1, isCuc)
        writeString(roomTypeCode)
        writeString(roomTypeName)
        writeString(roomTypeDesc)
        if (images == null) writeInt(0) else {
            // writes the presence flag and the size, then the elements follow
            val iterator = ParcelListWriter.writeHeader(dest, 1, images)
            // The cast must match the list's element type, or it throws ClassCastException.
            while (iterator.hasNext()) {
                (iterator.next() as ImageUrl).writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferedRoomType> = OfferedRoomTypeCreator()
    }
}
