/*
 * Holds the texts of one campaign promotion as a parcelable value. It is built by create, which
 * turns each nullable field of the query result into a non-null string.
 */
package cn.syvizo.android.hhonors.core.db

import android.os.Parcelable
import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.graphql.home.CampaignPromotionsQuery
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the five constructor properties.
 */
@Keep
@Parcelize
data class CampaignPromotionItem(
    val code: String,
    val name: String,
    val faq: String,
    val terms: String,
    val heroBanner: String
) : Parcelable {
    companion object {
        /** A missing text of the query's promotion becomes an empty one. */
        fun create(promotion: CampaignPromotionsQuery.CampaignPromotion) = CampaignPromotionItem(
            promotion.code().orEmpty(), promotion.name().orEmpty(), promotion.faq().orEmpty(),
            promotion.termsAndConditions().orEmpty(), promotion.heroBanner().orEmpty()
        )
    }
}
