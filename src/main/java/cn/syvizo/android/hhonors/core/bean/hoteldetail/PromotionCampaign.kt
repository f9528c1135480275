/*
 * Holds a campaign name, terms text and an optional list of PromotionTag, and parcels the two
 * strings before the list. The list is written as a presence flag, a count and then each tag. This
 * lets CREATOR tell a null list from an empty one and loop exactly count times.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.BeanMarker

@Keep
@BeanMarker
data class PromotionCampaign(
    val name: String? = null,
    val termsAndConditions: String? = null,
    val tags: List<PromotionTag>? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(termsAndConditions)
        // Presence flag, list size, then each tag
        if (tags == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tags.size)
            for (parcelItem in tags) {
                parcelItem.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PromotionCampaign> {
        /**
         * The two readString calls must stay ahead of the flag read to match the order used in
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): PromotionCampaign = PromotionCampaign(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                // For example, a flag of 1 with size 2 reads two tags, while size 0 gives an empty
                // list rather than null.
                val readSize = parcel.readInt()
                val tags = ArrayList<PromotionTag>(readSize)
                var readIndex = 0
                while (readIndex != readSize) {
                    tags.add(PromotionTag.CREATOR.createFromParcel(parcel))
                    readIndex++
                }
                tags
            }
        )

        override fun newArray(size: Int): Array<PromotionCampaign?> = arrayOfNulls(size)
    }

}
