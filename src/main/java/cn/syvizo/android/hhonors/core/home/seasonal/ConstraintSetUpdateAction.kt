/*
 * Takes the layout scope's current constraints as a RawConstraintSet built from a clone of its
 * container object. It then either hands that set to the holder or, when either state is still
 * null, stores it in both states.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import unnamed.ConstraintSetHolder

internal class ConstraintSetUpdateAction(
    private val scope: ConstraintLayoutScope,
    private val constraintSetState: MutableState<RawConstraintSet?>,
    private val appliedSetState: MutableState<RawConstraintSet?>,
    private val holder: ConstraintSetHolder,
) : () -> Unit {
    override fun invoke() {
        val currentConstraintSet = RawConstraintSet(scope.containerObject.clone())
        if (constraintSetState.value != null && appliedSetState.value != null) {
            holder.update(currentConstraintSet)
        } else {
            constraintSetState.value = currentConstraintSet
            // Both states end up holding the same instance, so the next call takes the holder
            // path.
            appliedSetState.value = constraintSetState.value
        }
    }
}
