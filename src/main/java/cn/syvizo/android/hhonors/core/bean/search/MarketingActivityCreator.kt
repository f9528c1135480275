/*
 * Rebuilds a MarketingActivity from a Parcel by reading fields in the order writeToParcel wrote
 * them. Each presence int decides whether the next value is read or the field stays null.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import cn.syvizo.android.hhonors.core.graphql.type.MarketingActivityChannelType

class MarketingActivityCreator : Parcelable.Creator<MarketingActivity> {
    override fun createFromParcel(parcel: Parcel): MarketingActivity = parcel.run {
        // id is read with !!, so a parcel that holds a null id throws here. A channel name that
        // matches no constant makes valueOf throw IllegalArgumentException.
        MarketingActivity(
            id = readString()!!,
            name = readString(),
            activityType = (if (readInt() != 0) ActivityType.CREATOR.createFromParcel(this)
            else null),
            data = readValue(MarketingActivity::class.java.classLoader),
            channel = (if (readInt() != 0) MarketingActivityChannelType.valueOf(readString()!!) else null),
            published = (if (readInt() != 0) readInt() != 0 else null),
            campaignName = readString(),
            campaignInternalTrackingCode = readString(),
        )
    }

    override fun newArray(size: Int): Array<MarketingActivity?> = arrayOfNulls(size)
}
