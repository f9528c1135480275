package lib.mobile.android.app.core.model

import cn.syvizo.android.hhonors.core.graphql.home.HomeContentQuery

/** A promotion of the legacy home page, as it is cached between launches. */
data class PromotionItem(
    val code: String?,
    val title: String?,
    val description: String?,
    val listImageUrl: String?,
    val homePageImageUrl: String?,
    val link: String?
) {
    companion object {
        fun create(promotion: HomeContentQuery.Promotion) = PromotionItem(
            promotion.code(), promotion.title(), promotion.description(),
            promotion.listImageUrl(), promotion.homePageImageUrl(), promotion.link()
        )
    }
}
