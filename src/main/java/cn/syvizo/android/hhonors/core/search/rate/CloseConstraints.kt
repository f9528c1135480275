package cn.syvizo.android.hhonors.core.search.rate

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraints of the close button: top and end linked to the parent.
 */
class CloseConstraints : (ConstrainScope) -> Unit {
    /**
     * Only top and end are linked, so the icon sits in the parent's top-end corner.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.end.linkTo(scope.parent.end)
    }

    companion object {
        /**
         * Shared instance, as with TitleConstraints.
         */
        val closeConstraints: (ConstrainScope) -> Unit = CloseConstraints()
    }
}
