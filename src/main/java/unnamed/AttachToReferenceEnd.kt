/*
 * Constraint block that places an element just past a reference's end edge, usable as a
 * ConstrainScope lambda.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AttachToReferenceEnd(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = applyConstraints(scope)

    fun applyConstraints(scope: ConstrainScope) {
        // Top and bottom both link to the reference, which centers the element vertically against
        // it.
        scope.top.linkTo(reference.top)
        scope.start.linkTo(reference.end)
        scope.bottom.linkTo(reference.bottom)
    }
}
