/*
 * Builds one PamIncrementWrapper per room rate returned for the shared rooms, pairing each rate's
 * increments with its amountBeforeTax.
 */
package cn.syvizo.android.hhonors.core.search.hotel

import cn.syvizo.android.hhonors.core.bean.shopavail.PamIncrementWrapper
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the PAM increments of each room rate from the PAM eligible shop payment options.
 */
internal class PamIncrementsLoader(
    private val viewModel: SearchHotelDetailScreenViewModel,
) {
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope): List<PamIncrementWrapper> {
        // The true flag matches the one passed to queryShopPaymentOptions below, so inputs and
        // query use the same mode.
        val roomRateCodeInputs = viewModel.buildRoomRateCodeInputs(
            SearchHelper.getInstance().getOrCreateRooms(),
            true,
        )
        // A null at any step gives an empty list, and a rate without PAM eligible data still gets
        // a wrapper with empty increments.
        return viewModel
            .queryShopPaymentOptions(roomRateCodeInputs, true)
            ?.shopPaymentOptions
            ?.totals
            ?.roomRates
            ?.map { rate ->
                PamIncrementWrapper(
                    rate.pamEligibleRoomRate?.pamIncrements ?: emptyList(),
                    rate.amountBeforeTax,
                )
            }
            ?: emptyList()
    }
}
