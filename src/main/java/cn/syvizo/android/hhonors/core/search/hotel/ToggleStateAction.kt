/*
 * Function object that inverts the boolean and then sets knownDirty, so two calls restore the
 * value but leave the constraint set flagged.
 */
package cn.syvizo.android.hhonors.core.search.hotel

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * 切换布尔状态，并将约束集标记为需要重新计算。
 */
class ToggleStateAction(
    private val state: MutableState<Boolean>,
    private val dsl: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        toggle()
    }

    private fun toggle() {
        state.value = !state.value
        dsl.knownDirty = true
    }
}
