/*
 * Carries a campaign's deeplink and title across an Android Parcel as two nullable strings.
 */
package cn.syvizo.android.hhonors.core.bean.latesthotel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.ParcelableBean

@Keep
@ParcelableBean
data class CampaignEntry(
    val deeplink: String? = null,
    val title: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order of these writes is the parcel format: createFromParcel reads deeplink first
        // and then title, so changing the order on only one side would swap the two values.
        dest.writeString(deeplink)
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignEntry> = CampaignEntryCreator()

    }

    class CampaignEntryCreator : Parcelable.Creator<CampaignEntry> {
        override fun createFromParcel(parcel: Parcel): CampaignEntry {
            return CampaignEntry(
                deeplink = parcel.readString(),
                title = parcel.readString(),
            )
        }

        /**
         * Returns an all-null array of the requested size for the platform to fill.
         */
        override fun newArray(size: Int): Array<CampaignEntry?> = arrayOfNulls(size)

    }
}
