/*
 * Takes a snapshot of a ConstraintLayoutScope's container object as a RawConstraintSet. Until both
 * shared state slots are filled, the snapshot goes into them; after that, it goes to the holder.
 */
package cn.syvizo.android.hhonors.core.reservation

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import unnamed.ConstraintSetHolder

class ConstraintSetCapture(
    val cs: ConstraintLayoutScope,
    val startSet: MutableState<RawConstraintSet?>,
    val endSet: MutableState<RawConstraintSet?>,
    val holder: ConstraintSetHolder
) : () -> Unit {

    // The first captured set becomes both start and end; later ones go to the holder.
    override fun invoke() {
        val rawConstraintSet = RawConstraintSet(cs.containerObject.clone())
        // Both slots must be non-null to reach the holder; if only one is set, both are
        // overwritten.
        if (startSet.value != null && endSet.value != null) {
            holder.updateConstraintSet(rawConstraintSet)
            return
        }
        startSet.value = rawConstraintSet
        // The end set gets the same instance as the start set, so the two begin identical.
        endSet.value = startSet.value
    }
}
