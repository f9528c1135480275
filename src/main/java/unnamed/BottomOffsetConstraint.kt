/*
 * Constraint callback that sets an element's bottom 26 dp above the reference's bottom. It centres
 * the element horizontally by linking its start and end to the reference's start and end.
 */
package unnamed

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BottomOffsetConstraint(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        applyConstraints(scope)
    }

    fun applyConstraints(scope: ConstrainScope) {
        scope.bottom.linkTo(reference.bottom, margin = 26.dp)
        scope.start.linkTo(reference.start)
        scope.end.linkTo(reference.end)
    }
}
