/*
 * Exposes the view model's generated offer fetch as a suspend callable object that takes a
 * coroutine scope.
 */
package cn.syvizo.android.hhonors.core.search.hotel

import cn.syvizo.android.hhonors.core.bean.search.GeneratedOffer
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the generated offer for the hotel detail.
 */
internal class GeneratedOfferLoader(
    private val viewModel: SearchHotelDetailScreenViewModel,
) {
    /**
     * The scope is unused, and a null offer from fetchGeneratedOffer is passed through as is.
     */
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope): GeneratedOffer? =
        viewModel.fetchGeneratedOffer()
}
