/*
 * Collects the countdown flow and posts each remaining-second value to deliverySeconds; emit only
 * forwards to emitValue.
 */
package cn.syvizo.android.hhonors.core.twofa

import kotlinx.coroutines.flow.FlowCollector

internal class RemainingSecondsEmitter(
    private val viewModel: TwoFaDialogFragmentViewModel,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) = emitValue(value)

    suspend fun emitValue(value: Int) {
        viewModel.deliverySeconds.postValue(value)
    }
}
