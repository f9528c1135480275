/*
 * Constraint block linking an element's top and bottom to the parent, leaving start and end
 * unlinked.
 */
package cn.syvizo.android.hhonors.core.reservation

import androidx.constraintlayout.compose.ConstrainScope

object LinkTopBottomToParent : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
