/*
 * Wraps an optional list of upcoming stays for passing through a Parcel, with writeToParcel and
 * CREATOR sharing one layout: a presence flag, then the count and each stay inline.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.TypeMarker3
import kotlinx.parcelize.parcelableCreator

@StabilityInferred(parameters = 0)
@TypeMarker3
@Keep
class UpcomingStaysData(val upcomingStays: List<UpcomingStay>? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val upcomingStays = upcomingStays
        // A null list writes only a 0 flag; an empty list writes 1 then 0, so the two stay
        // distinct after a round trip.
        if (upcomingStays == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(upcomingStays.size)
        for (item in upcomingStays) {
            item.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Creator<UpcomingStaysData> {
            override fun createFromParcel(parcel: Parcel): UpcomingStaysData {
                val list: ArrayList<UpcomingStay>?
                if (parcel.readInt() == 0) {
                    list = null
                } else {
                    val size = parcel.readInt()
                    list = ArrayList(size)
                    for (i in 0 until size) {
                        // Items were written inline without a class tag, so each is rebuilt with
                        // UpcomingStay's own creator, consuming exactly the bytes its
                        // writeToParcel produced.
                        list.add(parcelableCreator<UpcomingStay>().createFromParcel(parcel))
                    }
                }
                return UpcomingStaysData(list)
            }

            override fun newArray(size: Int): Array<UpcomingStaysData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
