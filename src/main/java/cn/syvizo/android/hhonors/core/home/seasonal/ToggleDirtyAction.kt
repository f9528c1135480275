/*
 * Click action that flips a boolean state, so that its readers see a new value on every call. It
 * also marks the inline constraint set dirty.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ToggleDirtyAction(
    private val state: MutableState<Boolean>,
    private val dsl: ConstraintSetForInlineDsl
) : () -> Unit {

    override fun invoke() {
        state.value = !state.value
        dsl.knownDirty = true
    }
}
