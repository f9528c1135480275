/*
 * Holds a list of items plus layout and type strings, and carries them through an Android Parcel.
 * writeToParcel writes a 0/1 presence flag for the list, then the size and each item, then layout
 * and type. MemberZoneCreator reads them back in exactly that order, so a change on one side must
 * be mirrored on the other.
 */
package cn.syvizo.android.hhonors.core.bean.member

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class MemberZone(val items: List<MemberZoneItem>? = null, val layout: String? = null, val type: String? = null) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (this.items != null) {
            // 1 marks a present list, followed by its size and the items
            dest.writeInt(1)
            dest.writeInt(this.items.size)
            val iterator: Iterator<MemberZoneItem> = this.items.iterator()
            while (iterator.hasNext()) {
                val e: MemberZoneItem = iterator.next()
                e.writeToParcel(dest, flags)
            }
        } else {
            // A lone 0 stands for a null list; no size follows it, so the reader must not read
            // one.
            dest.writeInt(0)
        }
        dest.writeString(this.layout)
        dest.writeString(this.type)
    }

    class MemberZoneCreator : Parcelable.Creator<MemberZone> {
        override fun createFromParcel(parcel: Parcel): MemberZone {
            val list: ArrayList<MemberZoneItem>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                val arrayList = ArrayList<MemberZoneItem>(size)
                var i = 0
                while (true) {
                    val index: Int = i
                    // Breaks once index reaches size, so exactly size items are consumed; a size
                    // of 0 gives an empty list, which stays distinct from the null list.
                    i = if (index != size) index + 1 else break
                    arrayList.add(MemberZoneItem.CREATOR.createFromParcel(parcel))
                }
                list = arrayList
            }
            val readString: String? = parcel.readString()
            return MemberZone(list, readString, parcel.readString())
        }

        fun createArray(size: Int) = arrayOfNulls<MemberZone?>(size)

        override fun newArray(size: Int) = createArray(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberZone> = MemberZoneCreator()
    }
}
