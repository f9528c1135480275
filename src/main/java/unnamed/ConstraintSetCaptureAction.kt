/*
 * Takes a snapshot of the constraints held by a layout scope and routes it to shared state. If
 * either state is still null, the snapshot is stored in both, so they refer to one instance. Once
 * both are non-null, each later snapshot goes to the holder's update instead and the states are
 * left untouched.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

class ConstraintSetCaptureAction(
    private val scope: ConstraintLayoutScope,
    private val state: MutableState<RawConstraintSet?>,
    private val appliedState: MutableState<RawConstraintSet?>,
    private val holder: ConstraintSetHolder
) : () -> Unit {
    override fun invoke() {
        val newConstraintSet = RawConstraintSet(scope.containerObject.clone())
        when {
            state.value != null && appliedState.value != null -> holder.update(newConstraintSet)
            else -> {
                state.value = newConstraintSet
                appliedState.value = state.value
            }
        }
    }
}
