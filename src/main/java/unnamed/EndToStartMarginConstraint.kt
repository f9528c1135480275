/*
 * Constraint callback that places an element before the reference, its end on the reference's
 * start with a gap from getNextSpacing(). It centres the element vertically on the reference.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class EndToStartMarginConstraint(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }

    fun applyConstraints(scope: ConstrainScope) {
        scope.end.linkTo(reference.start, margin = getNextSpacing())
        scope.top.linkTo(reference.top)
        scope.bottom.linkTo(reference.bottom)
    }
}
