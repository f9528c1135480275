/*
 * Wires the account LiveData to the given Compose states and view. The LiveData is turned into a
 * flow, filtered through AccountFlowMapper, and collected by a new AccountStateCollector on each
 * invocation. That collector's emit counter therefore starts at zero each time.
 */
package cn.syvizo.android.hhonors.core.account.custom

import androidx.compose.runtime.MutableState
import androidx.lifecycle.asFlow

import kotlinx.coroutines.CoroutineScope

import unnamed.AccountManager

class AccountStateObserveLambda(
    private val tierIconState: MutableState<Int>,
    private val tierLabelState: MutableState<Int>,
    private val nameState: MutableState<String>,
    private val pointsState: MutableState<String?>,
    private val memberNumberState: MutableState<String?>,
    private val showPointsState: MutableState<Boolean>,
    private val view: AccountScreenLoggedInView
) {

    suspend operator fun invoke(scope: CoroutineScope) {

        val flow = AccountFlowMapper(
            AccountManager.instance().accountLiveData().asFlow()
        )
        // Suspends for as long as the LiveData flow is collected, normally until the calling
        // coroutine is cancelled.
        flow.collect(
            AccountStateCollector(
                tierIconState,
                tierLabelState,
                nameState,
                pointsState,
                memberNumberState,
                showPointsState,
                view,
            )
        )
    }
}
