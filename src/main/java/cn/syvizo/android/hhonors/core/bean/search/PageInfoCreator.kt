/*
 * Rebuilds a PageInfo by reading its fields in write order. For example, a parcel that starts 1,
 * 20 gives totalSize 20. A parcel that starts with 0 gives null, and the next int becomes start.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable

class PageInfoCreator : Parcelable.Creator<PageInfo> {
    override fun createFromParcel(parcel: Parcel): PageInfo = parcel.run {
        PageInfo(
            totalSize = (if (readInt() != 0) readInt() else null),
            start = readInt(),
            end = readInt(),
            prevCursor = readString(),
            nextCursor = readString(),
        )
    }

    override fun newArray(size: Int): Array<PageInfo?> = arrayOfNulls(size)
}
