/*
 * Constraint block pinning an element's top, start and end to the parent, leaving its bottom
 * unlinked.
 */
package cn.syvizo.android.hhonors.core.reservation

import androidx.constraintlayout.compose.ConstrainScope

object LinkEdgesToParent : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
