/*
 * Carries a list of marketing activities plus a channel, start and end dates and a published flag,
 * and writes them into an Android Parcel by hand. writeToParcel and createFromParcel must stay in
 * step. The nullable list and the Boolean each get an int presence flag before their data, and the
 * strings go in declaration order. Any change to one side needs the same change on the other.
 */
package cn.syvizo.android.hhonors.core.bean.latesthotel

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import cn.syvizo.android.hhonors.core.bean.startup.MarketingActivity

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import unnamed.TypeMarker3
import kotlinx.parcelize.parcelableCreator

@Keep
@TypeMarker3
data class LatestHotelLandingList(
        @SerializedName(value = "marketingActivities")
        val marketingActivities: ArrayList<MarketingActivity>? = null,
        val channel: String? = null,
        val startDate: String?= null,
        val endDate: String?= null,
        val published: Boolean?= null
) : Parcelable{
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // A leading flag of 0 marks a null list, 1 is followed by the size and the items
                if (marketingActivities == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        // The size goes before the items so the reader knows how many records
                        // follow. For example, a list of 2 writes the ints 1 and 2, then two
                        // activity records.
                        parcel.writeInt(marketingActivities.size)
                        for (activity in marketingActivities) {
                                activity.writeToParcel(parcel, flags)
                        }
                }
                parcel.writeString(channel)
                parcel.writeString(startDate)
                parcel.writeString(endDate)
                // Same null flag for the Boolean, then the value as 1 or 0
                if (published == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(if (published) 1 else 0)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<LatestHotelLandingList> {
                override fun createFromParcel(parcel: Parcel):
                        LatestHotelLandingList {
                        val marketingActivities: ArrayList<MarketingActivity>? =
                                if (parcel.readInt() == 0) {
                                        null
                                } else {
                                        val size = parcel.readInt()
                                        val list = ArrayList<MarketingActivity>(size)
                                        repeat(size) {
                                                // Each item is rebuilt through the parcelize creator
                                                // for MarketingActivity. It must consume exactly
                                                // what that class's writeToParcel wrote, or every
                                                // later field would be read at the wrong offset.
                                                list.add(parcelableCreator<MarketingActivity>().createFromParcel(parcel))
                                        }
                                        list
                                }
                        val channel = parcel.readString()
                        val startDate = parcel.readString()
                        val endDate = parcel.readString()
                        val published: Boolean? =
                                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                        return LatestHotelLandingList(
                                marketingActivities,
                                channel,
                                startDate,
                                endDate,
                                published)
                }

                override fun newArray(size: Int): Array<LatestHotelLandingList?> {
                        return arrayOfNulls(size)
                }
        }
}
