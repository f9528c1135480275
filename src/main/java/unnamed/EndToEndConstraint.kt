/*
 * Constraint callback that lines up an element's end with the reference's end. Linking its top and
 * bottom to the reference's top and bottom centres it vertically.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class EndToEndConstraint(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }

    fun applyConstraints(scope: ConstrainScope) {
        scope.end.linkTo(reference.end)
        scope.top.linkTo(reference.top)
        scope.bottom.linkTo(reference.bottom)
    }
}
