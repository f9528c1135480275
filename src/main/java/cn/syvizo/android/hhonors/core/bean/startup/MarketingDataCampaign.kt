/*
 * Holds a campaign's image list and layout string and moves them through an Android Parcel.
 * writeToParcel writes a null marker, or a count followed by each image's own record, and then the
 * layout. The creator reads them back in that same order, so the two sides must change together.
 */
package cn.syvizo.android.hhonors.core.bean.startup

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class MarketingDataCampaign(
    val images: List<MarketingDataCampaignImage>? = null,
    val layout: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MarketingDataCampaign> {
            override fun createFromParcel(parcel: Parcel): MarketingDataCampaign {
                // Presence flag, then size and the elements
                val images = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The count comes right after a flag of 1; for example, a count of 2 makes the
                    // loop pass the next two image records to the image creator.
                    val size = parcel.readInt()
                    val list = ArrayList<MarketingDataCampaignImage>(size)
                    for (i in 0 until size) {
                        list.add(MarketingDataCampaignImage.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                // Layout is read last because writeToParcel writes it after every image record,
                // whether the list was null or not.
                return MarketingDataCampaign(
                    images,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MarketingDataCampaign?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val images = this.images
        if (images == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(images.size)
            for (image in images) {
                image.writeToParcel(dest, flags)
            }
        }
        dest.writeString(layout)
    }

}
