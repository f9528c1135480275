/*
 * Holds a landing page header's four nullable strings and moves them through an Android Parcel.
 * CREATOR rebuilds the object by reading the strings in exactly the order writeToParcel wrote
 * them.
 */
package cn.syvizo.android.hhonors.core.bean.campaign

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CampaignLandingHeader(
    val link: String? = null,
    val orientation: String? = null,
    val type: String? = null,
    val url: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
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
        val CREATOR: Parcelable.Creator<CampaignLandingHeader> =
            object : Parcelable.Creator<CampaignLandingHeader> {
                override fun createFromParcel(parcel: Parcel): CampaignLandingHeader {
                    // The named arguments only label the parameters. The readString calls still
                    // run top to bottom, and that order is what ties each value to its field.
                    return CampaignLandingHeader(
                        link = parcel.readString(),
                        orientation = parcel.readString(),
                        type = parcel.readString(),
                        url = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<CampaignLandingHeader?> {
                    return arrayOfNulls(size)
                }

            }

    }
}
