/*
 * Carries one campaign image's url, type, deeplink and region list across an Android Parcel,
 * written and read field by field in a fixed order.
 */
package cn.syvizo.android.hhonors.core.bean.startup

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class MarketingDataCampaignImage(
    val url: String? = null,
    val type: String? = null,
    val deeplink: String? = null,
    val regions: List<String>? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MarketingDataCampaignImage> {
            override fun createFromParcel(parcel: Parcel): MarketingDataCampaignImage {
                // Values are read in the order writeToParcel writes them: three nullable strings,
                // then the region list, which createStringArrayList returns as null when
                // writeStringList was given null.
                return MarketingDataCampaignImage(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<MarketingDataCampaignImage?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(type)
        dest.writeString(deeplink)
        // MarketingDataCampaign embeds these records inline, so reads and writes here must stay
        // symmetric or its layout string is read from the wrong position.
        dest.writeStringList(regions)
    }

}
