/*
 * Groups upcoming stays by confirmation number into parcelable units. groupByConfNumber puts each
 * stay into a bucket keyed by its confNumber and stamps every bucket with the current account's
 * guest id. writeToParcel emits confNumber, guestId, the item count and each item inline, and
 * CREATOR reads them back in that same order.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.AccountHelper
import unnamed.TypeMarker3
import unnamed.getGuestId
import kotlinx.parcelize.parcelableCreator

@TypeMarker3
@StabilityInferred(parameters = 0)
@Keep
data class UpcomingStayUnity(
    val confNumber: String,
    val guestId: Long,
    var items: List<UpcomingStay>
) : Parcelable {

    /**
     * Display state held outside the constructor, so it takes no part in equals, hashCode or the
     * parcel, and a unit restored from a parcel starts with null and true.
     */
    var dkUiConfig: Pair<String, String>? = null
    var currentDkThemeEnable = true

    fun anyCheckIn(): Boolean {
        return items.any { it.isCheckIn() }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Identity rests on confNumber alone: two units with the same number but different guestId or
     * items compare equal, and hashCode matches this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as UpcomingStayUnity

        return confNumber == other.confNumber
    }

    override fun hashCode(): Int {
        return confNumber.hashCode()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(confNumber)
        dest.writeLong(guestId)
        // The count goes first so the reader knows how many items follow; items carry no class
        // tag, so they must be read back as UpcomingStay.
        dest.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Creator<UpcomingStayUnity> {
            override fun createFromParcel(parcel: Parcel): UpcomingStayUnity {
                val confNumber = parcel.readString()!!
                val guestId = parcel.readLong()
                val size = parcel.readInt()
                val items = ArrayList<UpcomingStay>(size)
                for (i in 0 until size) {
                    items.add(parcelableCreator<UpcomingStay>().createFromParcel(parcel))
                }
                return UpcomingStayUnity(confNumber, guestId, items)
            }

            override fun newArray(size: Int): Array<UpcomingStayUnity?> {
                return arrayOfNulls(size)
            }
        }

        fun groupByConfNumber(response: List<UpcomingStay>): List<UpcomingStayUnity> {
            val list = mutableListOf<UpcomingStayUnity>()
            val map = mutableMapOf<String, MutableList<UpcomingStay>>()

            response.forEach {
                // Every stay with a null confNumber lands under the empty key, so all of them
                // share one group.
                val confNumber = it.confNumber ?: ""
                val l = map.getOrPut(confNumber) {
                    mutableListOf()
                }
                l.add(it)
            }
            // mutableMapOf keeps insertion order, so groups appear in the order their numbers
            // first occur: stays A, B, A give [A with two stays, B with one].
            map.forEach { (k, v) ->
                val item = UpcomingStayUnity(k, AccountHelper.instance.accountInfo.getGuestId(), v)
                list.add(item)
            }
            return list
        }
    }
}
