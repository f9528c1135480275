/*
 * Constraint callback that links an element's bottom to the parent's bottom. The companion holds a
 * shared instance for reuse.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope

class ParentBottomConstraint : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }

    fun applyConstraints(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
    }

    companion object {
        val instance = ParentBottomConstraint()
    }
}
