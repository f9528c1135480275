/*
 * Constraint block that places a composable directly below a referenced composable. Its top goes
 * to the reference's bottom, and its start and end are linked to the reference's, keeping it
 * horizontally within that reference.
 */
package cn.syvizo.android.hhonors.core.reservation

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ReferenceBelowConstraints(
    val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(reference.bottom)
        constrainScope.start.linkTo(reference.start)
        constrainScope.end.linkTo(reference.end)
    }
}
