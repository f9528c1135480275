/*
 * ConstraintContent runs this action as a SideEffect after each composition, so it takes one
 * snapshot per applied pass.
 */
package cn.syvizo.android.hhonors.core.search.result

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import unnamed.ConstraintSetHolder

/**
 * Snapshots the scope's constraints; the first snapshot seeds both states,
 * later ones are handed to the holder.
 */
class SnapshotConstraintSetAction(
    private val scope: ConstraintLayoutScope,
    private val currentSet: MutableState<RawConstraintSet?>,
    private val lastSet: MutableState<RawConstraintSet?>,
    private val holder: ConstraintSetHolder
) : () -> Unit {
    override fun invoke() {
        // The container is cloned so the snapshot is separate from the one the next reset
        // rebuilds.
        val rawConstraintSet = RawConstraintSet(scope.containerObject.clone())
        // If either state is null, both are set to the same new snapshot; for example, on the
        // first run both are null and both end up pointing to it.
        if (currentSet.value == null || lastSet.value == null) {
            currentSet.value = rawConstraintSet
            lastSet.value = currentSet.value
        } else {
            // Once both states are set, they are left alone and each new snapshot goes only to the
            // holder.
            holder.update(rawConstraintSet)
        }
    }
}
