/*
 * Constrain block that links only the element's start edge to the parent's start edge.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

import androidx.constraintlayout.compose.ConstrainScope

private object StartAnchorLambda : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
    }
}
