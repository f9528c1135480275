/*
 * Holds an optional total size, start and end ints, and two optional cursor strings. It writes
 * them to a Parcel that PageInfoCreator reads back in the same order.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.ParcelIntegerWriter
import unnamed.TypeMarker3

@Keep
@TypeMarker3
class PageInfo(
    val totalSize: Int? = null,
    val start: Int = 0,
    val end: Int = 0,
    val prevCursor: String? = null,
    val nextCursor: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // Only totalSize carries a presence int. start and end are non-null and default to 0, so
        // they are written as plain ints.
        if (totalSize == null) writeInt(0) else ParcelIntegerWriter.write(dest, 1, totalSize)
        writeInt(start)
        writeInt(end)
        writeString(prevCursor)
        writeString(nextCursor)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PageInfo> = PageInfoCreator()
    }
}
