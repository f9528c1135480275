/*
 * Wraps a single optional SCLPCampaignResource so it can be passed through a Parcel. The nullable
 * nested value is written as an int flag: 0 for null, or 1 followed by the resource's own fields.
 * The creator reads the flag before deciding whether to decode anything further.
 */
package cn.syvizo.android.hhonors.core.bean.latesthotel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker

@Keep
@TypeMarker
data class SCLPResponseData(
    val campaignResource: SCLPCampaignResource? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (campaignResource == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            campaignResource.writeToParcel(dest, flags)
        }
    }

    class SCLPResponseDataCreator : Parcelable.Creator<SCLPResponseData> {
        override fun createFromParcel(parcel: Parcel): SCLPResponseData {
            // A nonzero flag triggers decoding through SCLPCampaignResource.CREATOR, which reads
            // its nested SCLPDate with the same flag scheme.
            return SCLPResponseData(if (parcel.readInt() == 0) null else SCLPCampaignResource.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SCLPResponseData?> {
            return newSCLPResponseDataArray(size)
        }

        fun newSCLPResponseDataArray(size: Int): Array<SCLPResponseData?> {
            return arrayOfNulls<SCLPResponseData>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SCLPResponseData> = SCLPResponseDataCreator()
    }
}
