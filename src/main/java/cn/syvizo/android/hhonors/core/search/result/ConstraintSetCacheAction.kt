/*
 * Builds a raw constraint set from a clone of the layout scope's container object. It then either
 * seeds two shared states with it or, once both are filled, hands it to the consumer.
 */
package cn.syvizo.android.hhonors.core.search.result

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import constraints.ConstraintSetConsumer

class ConstraintSetCacheAction(
    private val layoutScope: ConstraintLayoutScope,
    private val constraintSet: MutableState<RawConstraintSet?>,
    private val constraintSetCache: MutableState<RawConstraintSet?>,
    private val constraintSetConsumer: ConstraintSetConsumer
) : () -> Unit {
    override fun invoke() {
        val rawConstraintSet = RawConstraintSet(layoutScope.containerObject.clone())
        // After seeding, both states hold the same instance, so every later call takes this branch
        // unless either state is reset to null.
        if (constraintSet.value != null && constraintSetCache.value != null) {
            constraintSetConsumer.send(rawConstraintSet)
        } else {
            constraintSet.value = rawConstraintSet
            constraintSetCache.value = constraintSet.value
        }
    }
}
