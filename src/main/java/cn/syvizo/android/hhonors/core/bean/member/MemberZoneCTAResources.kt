/*
 * Holds a list of member zones, parcels it as a 0/1 presence flag followed by its size and each
 * zone, and maps it to an AdvertiseState by zone type. The creator rebuilds the list by reading
 * the flag and the size, then that many zones through MemberZone.CREATOR, matching the write
 * order.
 */
package cn.syvizo.android.hhonors.core.bean.member

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.AdvertiseState

@Keep
@StabilityInferred(parameters = 0)
data class MemberZoneCTAResources(val memberZone: List<MemberZone>? = null) : Parcelable {

    override fun describeContents() = 0

    /** Picks the first zone of each known type. */
    fun toMemberUIZone(): AdvertiseState {
        // A null or empty list gives four nulls. Otherwise each slot takes the first zone whose
        // type matches exactly, so later duplicates and unknown types are dropped. For types
        // [benefits, earnPoint, benefits], the result is (null, first benefits, earnPoint, null).
        return if (memberZone.isNullOrEmpty()) {
            AdvertiseState(null, null, null, null)
        } else {
            AdvertiseState(memberZone.firstOrNull { it.type == "promotionBanner" },
            memberZone.firstOrNull { it.type == "benefits" },
            memberZone.firstOrNull { it.type == "earnPoint" },
            memberZone.firstOrNull { it.type == "burnPoint" })
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (this.memberZone == null) {
            // Only the flag is written for a null list, which matches the reader's zero check.
            dest.writeInt(0)
        } else {
            // 1 marks a present list, followed by its size and the zones
            dest.writeInt(1)
            dest.writeInt(this.memberZone.size)
            val iterator: Iterator<MemberZone> = this.memberZone.iterator()
            while (iterator.hasNext()) {
                val e: MemberZone = iterator.next()
                e.writeToParcel(dest, flags)
            }
        }
    }

    class MemberZoneCTAResourcesCreator : Parcelable.Creator<MemberZoneCTAResources> {
        override fun createFromParcel(parcel: Parcel): MemberZoneCTAResources {
            val list: ArrayList<MemberZone>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                val arrayList = ArrayList<MemberZone>(size)
                var i = 0
                while (true) {
                    val index: Int = i
                    // Stops after exactly size zones; each zone consumes its own flag, items,
                    // layout and type from the parcel.
                    i = if (index != size) index + 1 else break
                    arrayList.add(MemberZone.CREATOR.createFromParcel(parcel))
                }
                list = arrayList
            }
            return MemberZoneCTAResources(list)
        }

        fun createArray(size: Int) = arrayOfNulls<MemberZoneCTAResources?>(size)

        override fun newArray(size: Int) = createArray(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberZoneCTAResources> = MemberZoneCTAResourcesCreator()
    }
}
