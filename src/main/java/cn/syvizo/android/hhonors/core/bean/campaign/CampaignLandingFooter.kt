/*
 * Holds the landing page footer's five nullable strings and copies them through an Android Parcel.
 * writeToParcel writes them in a fixed order, and CREATOR reads them back in that same order.
 * Adding, removing or moving a field therefore means changing both places together.
 */
package cn.syvizo.android.hhonors.core.bean.campaign

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CampaignLandingFooter(
    val campaignInternalTrackingCode: String? = null,
    val link: String? = null,
    val orientation: String? = null,
    val type: String? = null,
    val url: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel.writeString accepts null and readString returns null for it, so these fields need
        // no presence flag, unlike the list fields.
        parcel.writeString(campaignInternalTrackingCode)
        parcel.writeString(link)
        parcel.writeString(orientation)
        parcel.writeString(type)
        parcel.writeString(url)

    }

    override fun describeContents(): Int {

        return 0

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignLandingFooter> =
            object : Parcelable.Creator<CampaignLandingFooter> {
                override fun createFromParcel(parcel: Parcel): CampaignLandingFooter {
                    return CampaignLandingFooter(
                        campaignInternalTrackingCode = parcel.readString(),
                        link = parcel.readString(),
                        orientation = parcel.readString(),
                        type = parcel.readString(),
                        url = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<CampaignLandingFooter?> {
                    return arrayOfNulls(size)
                }

            }

    }
}
