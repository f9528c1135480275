/*
 * Rebuilds a CampaignPromotion from a Parcel by reading one value per constructor argument in
 * exactly the order writeToParcel wrote them. Kotlin evaluates named arguments in source order, so
 * the order of the arguments here is the read order.
 */
package cn.syvizo.android.hhonors.core.bean.startup

import android.os.Parcel
import android.os.Parcelable

class CampaignPromotionCreator : Parcelable.Creator<CampaignPromotion> {

    override fun createFromParcel(source: Parcel): CampaignPromotion {
        return CampaignPromotion(
            type = source.readString(),
            order = source.readInt(),
            trackingCode = source.readString(),
            code = source.readString(),
            startDate = source.readString(),
            endDate = source.readString(),
            name = source.readString(),
            faq = source.readString(),
            termsAndConditions = source.readString(),
            heroBanner = source.readString(),
            floatBanner = source.readString(),
            footerBanner = source.readString(),
            horizontalBanner = source.readString(),
        )
    }

    /**
     * Gives a typed array of empty slots, e.g. size 3 yields three nulls.
     */
    override fun newArray(size: Int): Array<CampaignPromotion?> {
        return arrayOfNulls(size)
    }
}
