/*
 * Starts the requested primary and secondary card loads concurrently in the given scope, waits for
 * them, then publishes the layout cards as a success state.
 */
package cn.syvizo.android.hhonors.core.stay

import cn.syvizo.android.hhonors.core.bean.layoutconfig.StayLayoutCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import unnamed.Success

class LoadLayoutCardsLambda(
    private val loadPrimary: Boolean,
    private val loadSecondary: Boolean,
    private val viewModel: StaysScreenViewModel,
    private val layoutCards: List<StayLayoutCard>
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val arrayList = ArrayList<Deferred<Unit>>()
        if (loadPrimary) {
            arrayList.add(coroutineScope.async { viewModel.loadPrimaryCards() })
        }
        if (loadSecondary) {
            arrayList.add(coroutineScope.async { viewModel.loadSecondaryCards(true) })
        }
        // awaitAll rethrows the first failure, so the cards are published only after every started
        // load succeeds; with both flags false they are published at once.
        arrayList.awaitAll()
        viewModel.uiState.layoutCards.value = Success(layoutCards)
    }
}
