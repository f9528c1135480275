/*
 * A data holder for marketing content (banners, campaigns, hotels, key visuals, filters, links)
 * that can be passed between Android components as a Parcel. writeToParcel writes every property
 * in constructor order, and CREATOR.createFromParcel reads them back in that same order. Strings
 * go through Parcel's null-aware string calls. Nullable objects and the Int are preceded by an Int
 * presence flag of 0 or 1. Lists add a size after the flag, followed by each element. Any change
 * to one side's order must be mirrored on the other, or every later read is misaligned.
 */
package cn.syvizo.android.hhonors.core.bean.startup

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import cn.syvizo.android.hhonors.core.bean.common.FilterDefinition
import cn.syvizo.android.hhonors.core.bean.common.KeyVisual
import cn.syvizo.android.hhonors.core.bean.latesthotel.LatestHotelMarketingData
import unnamed.TypeMarker3

/**
 * Every property is nullable with a null default, so an instance can be built with no arguments.
 * The data-class equals, hashCode and copy cover all eighteen constructor properties. A few
 * properties are var and can be reassigned after construction.
 */
@Keep
@StabilityInferred(parameters = 0)
@TypeMarker3
data class MarketingData(
    var code: String? = null,
    var campaignFaq: String? = null,
    var campaignTac: String? = null,
    val displayName: String? = null,
    var heroBannerUrl: MarketingDataAsset? = null,
    var bookingBannerUrl: MarketingDataAsset? = null,
    val eligibleCampaignBannerUrl: MarketingDataAsset? = null,
    val localCampaign: MarketingDataLocalCampaign? = null,
    val campaign: List<MarketingDataCampaign>? = null,
    val assetUrl: String? = null,
    val clickUrl: String? = null,
    val countDown: Int? = null,
    val viewCapRule: MarketingActivityViewCapRule? = null,
    val newHotels: List<LatestHotelMarketingData>? = null,
    val keyVisuals: List<KeyVisual>? = null,
    val filters: List<FilterDefinition>? = null,
    val sharingLink: String? = null,
    val title: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketingData> = object : Parcelable.Creator<MarketingData> {
            // Arguments are positional, matching the constructor and the write order exactly;
            // reading one extra or one fewer Int would shift every field after it.
            override fun createFromParcel(parcel: Parcel): MarketingData {
                // Lists are read as a presence flag, then the size, then each element
                return MarketingData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else MarketingDataAsset.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MarketingDataAsset.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MarketingDataAsset.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else MarketingDataLocalCampaign.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else {
                        // A size of 0 yields an empty list, which stays distinct from null because
                        // null was already signalled by the flag. For example, two campaigns
                        // arrive as 1, 2 and then two element payloads.
                        val size = parcel.readInt()
                        val list = ArrayList<MarketingDataCampaign>(size)
                        repeat(size) { list.add(MarketingDataCampaign.CREATOR.createFromParcel(parcel)) }
                        list
                    },
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else MarketingActivityViewCapRule.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        val list = ArrayList<LatestHotelMarketingData>(size)
                        repeat(size) { list.add(LatestHotelMarketingData.CREATOR.createFromParcel(parcel)) }
                        list
                    },
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        val list = ArrayList<KeyVisual>(size)
                        repeat(size) { list.add(KeyVisual.CREATOR.createFromParcel(parcel)) }
                        list
                    },
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        val list = ArrayList<FilterDefinition>(size)
                        repeat(size) { list.add(FilterDefinition.CREATOR.createFromParcel(parcel)) }
                        list
                    },
                    parcel.readString(),
                    parcel.readString()
                )
            }


            // Creates an empty array of the requested size for Parcel's typed-array support.
            override fun newArray(size: Int): Array<MarketingData?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * Returns 0 because no file descriptors are carried in the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null itself, so string fields need no separate presence flag.
        dest.writeString(code)
        dest.writeString(campaignFaq)
        dest.writeString(campaignTac)
        dest.writeString(displayName)
        // The flag of 1 is written before the nested object's own data, so the reader knows to
        // hand the following bytes to that type's CREATOR. The caller's flags are passed through
        // unchanged.
        if (heroBannerUrl == null) dest.writeInt(0) else {
            dest.writeInt(1)
            heroBannerUrl?.writeToParcel(dest, flags)
        }
        if (bookingBannerUrl == null) dest.writeInt(0) else {
            dest.writeInt(1)
            bookingBannerUrl?.writeToParcel(dest, flags)
        }
        if (eligibleCampaignBannerUrl == null) dest.writeInt(0) else {
            dest.writeInt(1)
            eligibleCampaignBannerUrl?.writeToParcel(dest, flags)
        }
        if (localCampaign == null) dest.writeInt(0) else {
            dest.writeInt(1)
            localCampaign?.writeToParcel(dest, flags)
        }
        if (campaign == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // The size is written before the elements so the reader knows how many entries to read
            // and can presize its list.
            dest.writeInt(campaign.size)
            for (item in campaign) item.writeToParcel(dest, flags)
        }
        dest.writeString(assetUrl)
        dest.writeString(clickUrl)
        // A countDown of 30 writes 1 and then 30, while null writes only 0, which the reader turns
        // back into null.
        if (countDown == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(countDown!!)
        }
        if (viewCapRule == null) dest.writeInt(0) else {
            dest.writeInt(1)
            viewCapRule?.writeToParcel(dest, flags)
        }
        if (newHotels == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(newHotels.size)
            for (item in newHotels) item.writeToParcel(dest, flags)
        }
        if (keyVisuals == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(keyVisuals.size)
            for (item in keyVisuals) item.writeToParcel(dest, flags)
        }
        if (filters == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(filters.size)
            for (item in filters) item.writeToParcel(dest, flags)
        }
        // These two strings are read last by createFromParcel, so they must stay at the end of the
        // write sequence.
        dest.writeString(sharingLink)
        dest.writeString(title)
    }
}
