/*
 * Constrain block that links the element's end and bottom edges to the matching parent edges,
 * placing it in the bottom-end corner.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

import androidx.constraintlayout.compose.ConstrainScope

private object EndBottomAnchorLambda : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }
}
