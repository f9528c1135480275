package cn.syvizo.android.hhonors.core.search.hotel

import cn.syvizo.android.hhonors.core.bean.hoteldetail.FoodAndBeveragePromotion
import unnamed.GraphQlQueries

/**
 * Loads the promotion of the first food and beverage marketing activity.
 */
internal class FoodAndBeveragePromotionLoader {
    suspend operator fun invoke(): FoodAndBeveragePromotion? {
        val graphQLResData = GraphQlQueries.getInstance()
            .getFoodAndBeveragePromotions()
            .body()
        // Null when the body is missing or the first activity has no promotion. Later activities
        // are never consulted.
        return graphQLResData?.data?.marketingActivities?.firstOrNull()?.data?.promotion
    }
}
