/*
 * Pairs an optional PromotionConfig with an optional PromotionCampaign and parcels each behind its
 * own presence flag, config first. This lets CREATOR rebuild either one as null without knowing
 * the size of the nested data.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.BeanMarker

@Keep
@BeanMarker
data class Promotion(
    val promotionConfig: PromotionConfig? = null,
    val campaign: PromotionCampaign? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes 0 for an absent config, or 1 followed by the config's own fields, and the
        // campaign block follows straight after.
        if (promotionConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            promotionConfig.writeToParcel(dest, flags)
        }
        if (campaign == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            campaign.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Promotion> {
        /**
         * Argument order fixes the read order: the config flag and body are consumed before the
         * campaign flag is read.
         */
        override fun createFromParcel(parcel: Parcel): Promotion = Promotion(
            if (parcel.readInt() == 0) null else PromotionConfig.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else PromotionCampaign.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<Promotion?> = arrayOfNulls(size)
    }

}
