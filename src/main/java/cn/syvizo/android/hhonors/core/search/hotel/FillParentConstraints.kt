/*
 * Links all four edges to the parent so the item spans the parent. The companion instance lets
 * callers share one constraint lambda.
 */
package cn.syvizo.android.hhonors.core.search.hotel

import androidx.constraintlayout.compose.ConstrainScope

class FillParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }
    }

    companion object {
        val instance = FillParentConstraints()
    }
}
