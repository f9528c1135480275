/*
 * Wraps an optional list of CampaignLanding entries so the whole list can travel in an Android
 * Parcel. writeToParcel writes a presence flag, a count and then each entry through the entry's
 * own parcel code. CREATOR reads the same layout back into an ArrayList, and null and empty lists
 * come back as they went in.
 */
package cn.syvizo.android.hhonors.core.bean.campaign

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class CampaignLandingList(
    val campaignLandings: List<CampaignLanding>? = null
) : Parcelable {
    /**
     * Example: three entries give the ints 1 and 3 followed by three entry records, and a null
     * list gives only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // 0 when null, else 1, the size and the items
        if (campaignLandings == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(campaignLandings.size)
        for (campaignLanding in campaignLandings) {
            campaignLanding.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int {

        return 0

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignLandingList> =
            object : Parcelable.Creator<CampaignLandingList> {
                override fun createFromParcel(parcel: Parcel): CampaignLandingList {
                    // Only a 0 flag means null. Any other value leads to reading a size and then
                    // that many entries.
                    val campaignLandings: ArrayList<CampaignLanding>? = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        val list = ArrayList<CampaignLanding>(size)
                        repeat(size) {
                            list.add(CampaignLanding.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
                    return CampaignLandingList(
                        campaignLandings = campaignLandings
                    )
                }

                override fun newArray(size: Int): Array<CampaignLandingList?> {
                    return arrayOfNulls(size)
                }

            }

    }
}
