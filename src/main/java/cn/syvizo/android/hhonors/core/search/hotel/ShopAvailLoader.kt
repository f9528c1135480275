/*
 * Starts the availability query and an optional promotions fetch side by side in one coroutine
 * scope, waits for both, and packs them into an AvailAndPromotionsResult.
 */
package cn.syvizo.android.hhonors.core.search.hotel

import cn.syvizo.android.hhonors.core.bean.hoteldetail.DcpHotelPromotionData
import cn.syvizo.android.hhonors.core.bean.search.ShopAvailQueryData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import retrofit2.Response

internal suspend fun SearchHotelDetailScreenViewModel.loadShopAvail(
    variableBean: ArrayList<GuestRoomInfo>
): SearchHotelDetailScreenViewModel.AvailAndPromotionsResult {
    return coroutineScope {
        val asyncRes: Deferred<Response<GraphQLResData<ShopAvailQueryData>>> = this.async {
            queryShopAvail(variableBean)
        }

        val asyncPromptRes: Deferred<DcpHotelPromotionData?> = this.async {
            try {
                // The fetch runs only when postInactivityStatus is non-null with isGCM true; any
                // Exception it throws becomes null, so it cannot fail the scope.
                if (postInactivityStatus.value?.isGCM == true) fetchDcpPromotions() else null
            } catch (e: Exception) {
                null
            }
        }

        // Awaiting the query first doesn't serialise the work, since both are already started; a
        // failure in queryShopAvail leaves coroutineScope and cancels the sibling.
        val availResponse = asyncRes.await()
        val promotionsResponse = asyncPromptRes.await()

        SearchHotelDetailScreenViewModel.AvailAndPromotionsResult(
            availResponse = availResponse,
            promotions = promotionsResponse?.dcpHotelPromotions
        )
    }
}
