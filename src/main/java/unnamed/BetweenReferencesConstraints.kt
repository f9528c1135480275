/*
 * Places an element in the band between two references. Horizontally it is linked to both parent
 * edges, and vertically it runs from the bottom of above to the top of below, so it moves whenever
 * either reference moves.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BetweenReferencesConstraints(
    private val above: ConstrainedLayoutReference,
    private val below: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        applyBetweenReferencesConstraints(scope)
    }

    private fun applyBetweenReferencesConstraints(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            top.linkTo(above.bottom)
            end.linkTo(parent.end)
            bottom.linkTo(below.top)
        }
    }
}
