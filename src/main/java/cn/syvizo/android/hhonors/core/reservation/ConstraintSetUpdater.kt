/*
 * Snapshots a ConstraintLayout scope's constraints after composition by cloning its container
 * object into a RawConstraintSet.
 */
package cn.syvizo.android.hhonors.core.reservation

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import unnamed.ConstraintSetHolder

internal class ConstraintSetUpdater(
    private val scope: ConstraintLayoutScope,
    private val cachedSet: MutableState<RawConstraintSet?>,
    private val lastSet: MutableState<RawConstraintSet?>,
    private val constraintSetHolder: ConstraintSetHolder,
) : () -> Unit {

    override fun invoke() {
        val set = RawConstraintSet(scope.containerObject.clone())
        val eachSet = cachedSet.value
        // While either the cached or the last set is still null, the new snapshot seeds both; only
        // once both are set does it go to the holder's update instead.
        if (eachSet == null || lastSet.value == null) {
            cachedSet.value = set
            lastSet.value = cachedSet.value
        } else {
            constraintSetHolder.update(set)
        }
    }
}
