/*
 * Turns a ScrollState's position into a snapshot flow, passes it through pm5.e and collects it
 * into the view model with ScrollOffsetCollector. The call suspends while collection runs, so it
 * needs a coroutine tied to the screen.
 */
package cn.syvizo.android.hhonors.core.reservation

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.snapshotFlow

import unnamed.pm5

object ScrollOffsetEffect {
    /**
     * Reading value inside the snapshotFlow block makes the flow emit again whenever the scroll
     * position changes.
     */
    fun readScrollValue(scrollState: ScrollState): Int {
        return scrollState.value
    }

    // Forwards every scroll position change to the view model.
    suspend fun ScrollOffsetEffect(
        scrollState: ScrollState,
        newReservationDetailsScreenViewModel: NewReservationDetailsScreenViewModel
    ) {
        pm5.e(snapshotFlow { readScrollValue(scrollState) })
            .collect(ScrollOffsetCollector<Int>(newReservationDetailsScreenViewModel))
    }
}
