/*
 * Flips a shared boolean state and marks the inline constraint set as known dirty on every call.
 */
package cn.syvizo.android.hhonors.core.search.result

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ToggleCheckedAction(
    private val checked: MutableState<Boolean>,
    private val dsl: ConstraintSetForInlineDsl
) : Function0<Unit> {
    override fun invoke() {
        // Negates the current value, so true becomes false and back.
        checked.value = checked.value.not()
        dsl.knownDirty = true
    }
}
