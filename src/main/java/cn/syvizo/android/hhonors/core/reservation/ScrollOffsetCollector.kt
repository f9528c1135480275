/*
 * Flow collector that hands each emitted Int to the view model's setUiCounter. ScrollOffsetEffect
 * uses it to keep the view model in step with scrolling.
 */
package cn.syvizo.android.hhonors.core.reservation

import kotlinx.coroutines.flow.FlowCollector

class ScrollOffsetCollector<T>(
    val instance: NewReservationDetailsScreenViewModel
) : FlowCollector<Int> {

    suspend fun updateOffset(i: Int) {
        instance.setUiCounter(i)
    }

    override suspend fun emit(value: Int) {
        updateOffset(value)
    }
}
