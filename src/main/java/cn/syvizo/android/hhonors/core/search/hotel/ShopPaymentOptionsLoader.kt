/*
 * Queries payment options for the rooms from SearchHelper with the flag set to false, the opposite
 * of PamIncrementsLoader, which passes true.
 */
package cn.syvizo.android.hhonors.core.search.hotel

import cn.syvizo.android.hhonors.core.bean.search.ShopPaymentOptions
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the shop payment options for rates that are not PAM eligible.
 */
internal class ShopPaymentOptionsLoader(
    private val viewModel: SearchHotelDetailScreenViewModel,
) {
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope): ShopPaymentOptions? {
        val roomRateCodeInputs = viewModel.buildRoomRateCodeInputs(
            SearchHelper.getInstance().getOrCreateRooms(),
            false,
        )
        // Returns null when the query result or its shopPaymentOptions is null, and the scope
        // argument is ignored.
        return viewModel
            .queryShopPaymentOptions(roomRateCodeInputs, false)
            ?.shopPaymentOptions
    }
}
