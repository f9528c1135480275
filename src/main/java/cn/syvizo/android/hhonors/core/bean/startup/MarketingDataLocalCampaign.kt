/*
 * Holds a local campaign's banner, deeplink, display name and tracking code, and copies them to
 * and from an Android Parcel as four nullable strings in a fixed order.
 */
package cn.syvizo.android.hhonors.core.bean.startup

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class MarketingDataLocalCampaign(
    val banner: String? = null,
    val deeplink: String? = null,
    val displayName: String? = null,
    val campaignInternalTrackingCode: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MarketingDataLocalCampaign> {
            override fun createFromParcel(parcel: Parcel): MarketingDataLocalCampaign {
                // Parcel strings carry no field names, so the constructor's positional order must
                // match writeToParcel; swapping two writes would put the deeplink into banner
                // without any error.
                return MarketingDataLocalCampaign(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MarketingDataLocalCampaign?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null value is written as Parcel's null-string marker and read back as null, so all
        // four fields stay nullable across the round trip.
        dest.writeString(banner)
        dest.writeString(deeplink)
        dest.writeString(displayName)
        dest.writeString(campaignInternalTrackingCode)
    }

}
