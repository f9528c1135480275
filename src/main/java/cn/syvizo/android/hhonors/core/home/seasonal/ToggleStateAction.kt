/*
 * Flips a boolean state and sets the inline constraint set's knownDirty flag; each call inverts
 * the previous value.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ToggleStateAction(
    val state: MutableState<Boolean>,
    val dsl: ConstraintSetForInlineDsl
) : () -> Unit {
    override operator fun invoke() {
        state.value = !state.value
        dsl.knownDirty = true
    }
}
