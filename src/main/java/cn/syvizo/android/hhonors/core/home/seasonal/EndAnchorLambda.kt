/*
 * Constrain block that pins the element's end edge to the parent's end edge.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

import androidx.constraintlayout.compose.ConstrainScope

private object EndAnchorLambda : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
