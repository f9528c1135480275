/*
 * Constraint block that links all four edges to the parent; with both sides of each axis linked, a
 * smaller element ends up centered.
 */
package cn.syvizo.android.hhonors.core.search.result

import androidx.constraintlayout.compose.ConstrainScope

object ParentEdgeConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.linkToParent()
    }

    private fun ConstrainScope.linkToParent() {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        bottom.linkTo(parent.bottom)
        end.linkTo(parent.end)
    }
}
