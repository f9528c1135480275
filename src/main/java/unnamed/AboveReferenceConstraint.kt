/*
 * Constraint block that places an element directly above a reference, usable anywhere a
 * ConstrainScope lambda is expected.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AboveReferenceConstraint(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = applyConstraints(scope)

    fun applyConstraints(scope: ConstrainScope) {
        scope.bottom.linkTo(reference.top)
        // Linking both start and end centers it horizontally on the reference.
        scope.start.linkTo(reference.start)
        scope.end.linkTo(reference.end)
    }
}
