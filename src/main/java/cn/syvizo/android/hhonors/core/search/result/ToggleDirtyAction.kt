/*
 * Flips a boolean state so its readers update, and marks the inline constraint set as known dirty.
 */
package cn.syvizo.android.hhonors.core.search.result

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ToggleDirtyAction(
    private val state: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
        constraintSet.setKnownDirty(true)
    }
}
