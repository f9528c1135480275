/*
 * Takes a cloned snapshot of the layout scope's container object each time it is invoked. The
 * first call stores that snapshot in both states. Every later call, once both states are set,
 * passes the new snapshot to holder.update.
 */
package cn.syvizo.android.hhonors.core.search.hotel

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import unnamed.ConstraintSetHolder

class ConstraintSetUpdater(
    private val scope: ConstraintLayoutScope,
    private val firstState: MutableState<RawConstraintSet?>,
    private val secondState: MutableState<RawConstraintSet?>,
    private val holder: ConstraintSetHolder
) : () -> Unit {

    override fun invoke() {
        val updated = RawConstraintSet(scope.containerObject.clone())
        // Once both states hold a snapshot, later snapshots go to the holder instead
        if (firstState.value != null && secondState.value != null) {
            holder.update(updated)
        } else {
            firstState.value = updated
            // Both states end up holding the same snapshot object, so the next call takes the
            // holder branch.
            secondState.value = firstState.value
        }
    }
}
