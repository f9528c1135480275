/*
 * Flips a boolean state and flags the inline constraint set as known dirty in one call.
 */
package cn.syvizo.android.hhonors.core.reservation

class ReservationToggleLambda(
    private val state: androidx.compose.runtime.MutableState<Boolean>,
    private val constraintSet: androidx.constraintlayout.compose.ConstraintSetForInlineDsl,
) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
        constraintSet.knownDirty = true
    }
}
