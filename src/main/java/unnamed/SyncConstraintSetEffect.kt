/*
 * Effect callback that snapshots the layout scope's current constraints into a RawConstraintSet
 * and records it.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

class SyncConstraintSetEffect(
    private val layoutScope: ConstraintLayoutScope,
    private val cachedSet: MutableState<RawConstraintSet?>,
    private val lastSet: MutableState<RawConstraintSet?>,
    private val constraintSetHolder: ConstraintSetHolder
) : () -> Unit {
    override fun invoke() {
        val set = RawConstraintSet(layoutScope.containerObject.clone())
        // On the first run, or if either state is null, both states get the same set; after that,
        // new sets go to the holder instead.
        if (cachedSet.value == null || lastSet.value == null) {
            cachedSet.value = set
            lastSet.value = cachedSet.value
        } else {
            constraintSetHolder.updateSet(set)
        }
    }
}
