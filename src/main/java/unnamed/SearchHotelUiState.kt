/*
 * Screen state holding an optional food-and-beverage promotion, an optional restaurant overview
 * and the selected content tab, which defaults to TAB_OVERVIEW (0).
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import cn.syvizo.android.hhonors.core.bean.hoteldetail.FoodAndBeveragePromotion
import cn.syvizo.android.hhonors.core.bean.hoteldetail.RestaurantOverview

@StabilityInferred(parameters = 0)
data class SearchHotelUIState(
    val foodAndBeveragePromotion: FoodAndBeveragePromotion? = null,
    val restaurantOverview: RestaurantOverview? = null,
    val contentTabIndex: Int = TAB_OVERVIEW,
) {
    companion object {
        const val TAB_OVERVIEW = 0
        const val TAB_PROMOTION = 1
    }
}
