/*
 * Constraint block that links a composable's top and bottom to its parent, centring it vertically
 * and leaving horizontal placement open.
 */
package cn.syvizo.android.hhonors.core.reservation

import androidx.constraintlayout.compose.ConstrainScope

object TopBottomConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }
}
