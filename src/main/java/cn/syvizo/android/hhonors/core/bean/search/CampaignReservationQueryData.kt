/*
 * Holds an optional list of MarketingActivity items and flattens it into a Parcel. writeToParcel
 * emits a flag, the count and each item through the item's own writeToParcel, and the private
 * constructor rebuilds the list by reading the same count and calling MarketingActivity.CREATOR
 * for each entry.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
class CampaignReservationQueryData(
    val marketingActivities: List<MarketingActivity>? = null
) : Parcelable {

    @Keep
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignReservationQueryData>

        init {
            CREATOR = object : Parcelable.Creator<CampaignReservationQueryData> {
                override fun createFromParcel(source: Parcel): CampaignReservationQueryData = CampaignReservationQueryData(
                    source
                )
                override fun newArray(size: Int): Array<CampaignReservationQueryData?> = arrayOfNulls(size)
            }
        }
    }

    // Presence flag, then the size and the items
    private constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else mutableListOf<MarketingActivity>().apply {
            // The count read here decides how many items follow; for example a stored 2 calls
            // createFromParcel twice, and a stored 0 yields an empty list rather than null.
            repeat(source.readInt()) {
                add(MarketingActivity.CREATOR.createFromParcel(source))
            }
        }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel,
            flags: Int) {
        if (marketingActivities == null) dest.writeInt(0)
  else {
    dest.writeInt(1)
    dest.writeInt(marketingActivities.size)
    marketingActivities.forEach { _item ->
       _item.writeToParcel(dest,flags)
    }
  }
    }
}
