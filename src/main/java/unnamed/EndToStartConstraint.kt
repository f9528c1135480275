/*
 * Constraint callback that places an element just before the reference, with its end on the
 * reference's start. Linking top and bottom to the reference centres it vertically.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class EndToStartConstraint(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }

    fun applyConstraints(scope: ConstrainScope) {
        scope.end.linkTo(reference.start)
        scope.top.linkTo(reference.top)
        scope.bottom.linkTo(reference.bottom)
    }
}
