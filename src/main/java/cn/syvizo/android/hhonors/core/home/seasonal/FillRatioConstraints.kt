/*
 * Constraint block that pins an element to all four parent edges, fills the width between start
 * and end, and derives the height from a fixed ratio.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object FillRatioConstraints : (ConstrainScope) -> Unit {

    private fun constrainFillRatio(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            width = Dimension.fillToConstraints
            // The ratio is width:height, so an element 192 px wide is sized 138 px tall.
            height = Dimension.ratio("96:69")
        }
    }

    override fun invoke(scope: ConstrainScope) {
        constrainFillRatio(scope)
    }
}
