/*
 * Runs after each composition of the popup content and clones the scope's container into a
 * RawConstraintSet. That snapshot fills both empty states the first time and goes to the holder on
 * later passes.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

class AddOnsContentSetUpdater(
    private val scope: ConstraintLayoutScope,
    private val firstSet: MutableState<RawConstraintSet?>,
    private val secondSet: MutableState<RawConstraintSet?>,
    private val holder: ConstraintSetHolder
) : () -> Unit {

    override fun invoke() {
        val rawSet = RawConstraintSet(scope.containerObject.clone())
        // If either state is missing, the two are reset together to one identical set rather than
        // filled separately.
        if (firstSet.value == null || secondSet.value == null) {
            firstSet.value = rawSet
            secondSet.value = firstSet.value
        } else {
            holder.setConstraintSet(rawSet)
        }
    }
}
