/*
 * Constraint callback that places an element directly above the reference, with its bottom on the
 * reference's top. Linking start and end to the reference centres it horizontally.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BottomToTopConstraint(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }

    fun applyConstraints(scope: ConstrainScope) {
        scope.bottom.linkTo(reference.top)
        scope.start.linkTo(reference.start)
        scope.end.linkTo(reference.end)
    }
}
