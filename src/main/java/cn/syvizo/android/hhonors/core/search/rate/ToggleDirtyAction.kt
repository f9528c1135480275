/*
 * Flips a boolean state and flags an inline DSL constraint set as needing recomputation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cn.syvizo.android.hhonors.core.search.rate

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * Toggles [state] and marks the constraint set as known dirty.
 */
@Suppress("ktlint:standard:function-naming")
internal class ToggleDirtyAction(
    private val state: MutableState<Boolean>,
    private val dsl: ConstraintSetForInlineDsl,
) : () -> Unit {
    override fun invoke() {
        // Negating the value makes it differ on each call, so readers of the state always see a
        // change.
        state.value = !state.value
        dsl.knownDirty = true
    }
}
