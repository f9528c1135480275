/*
 * Carries a nullable list of past stays across a Parcel. writeToParcel writes a presence flag,
 * then the count, then each stay's own fields, and the CREATOR reads them back in that same order,
 * so the two must change together.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker

/**
 * 酒店历史预订列表
 */
@Keep
@TypeMarker
class PastStayData(
    var guestStays: List<PastStay>? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PastStayData> = object : Parcelable.Creator<PastStayData> {
            override fun createFromParcel(parcel: Parcel): PastStayData {
                // A leading 0 means the list was null. An empty list is written as 1 then 0 and
                // comes back as an empty ArrayList, not as null.
                val stays: ArrayList<PastStay>?
                if (parcel.readInt() == 0) {
                    stays = null
                } else {
                    val size = parcel.readInt()
                    stays = ArrayList(size)
                    repeat(size) {
                        // Elements carry no per-item flag, so PastStay.CREATOR reads each one
                        // directly. With two stays the parcel holds 1, 2, then two stay records.
                        stays.add(PastStay.CREATOR.createFromParcel(parcel))
                    }
                }
                return PastStayData(stays)
            }

            override fun newArray(size: Int): Array<PastStayData?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Copied to a local because guestStays is a var, so the null check can smart-cast it.
        val stays = guestStays
        if (stays == null) {
            dest.writeInt(0)
            return
        }
        // 标记非空，随后写入数量与各元素
        dest.writeInt(1)
        dest.writeInt(stays.size)
        for (stay in stays) {
            stay.writeToParcel(dest, flags)
        }
    }
}
