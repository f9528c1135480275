/*
 * Parcelable holder for a campaign's code, name, tracking code and nested SCLPDate. The three
 * strings are written first, then an int flag followed, when it is set, by the SCLPDate fields.
 * The creator reads in that same order, so any new field must be added at the same position on
 * both sides.
 */
package cn.syvizo.android.hhonors.core.bean.latesthotel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker

@Keep
@TypeMarker
data class SCLPCampaignResource(
    val campaignCode: String? = null,
    val name: String? = null,
    val campaignInternalTrackingCode: String? = null,
    val data: SCLPDate? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(campaignCode)
        dest.writeString(name)
        dest.writeString(campaignInternalTrackingCode)
        // When data is null the parcel gets only the 0 flag, and the reader returns null without
        // touching SCLPDate.CREATOR.
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }

    class SCLPCampaignResourceCreator : Parcelable.Creator<SCLPCampaignResource> {
        override fun createFromParcel(parcel: Parcel): SCLPCampaignResource {
            return SCLPCampaignResource(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else SCLPDate.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<SCLPCampaignResource?> {
            return newSCLPCampaignResourceArray(size)
        }

        fun newSCLPCampaignResourceArray(size: Int): Array<SCLPCampaignResource?> {
            return arrayOfNulls<SCLPCampaignResource>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SCLPCampaignResource> = SCLPCampaignResourceCreator()
    }
}
