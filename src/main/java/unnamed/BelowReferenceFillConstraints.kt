/*
 * Places an element horizontally between the parent's start and end, and vertically between the
 * reference's bottom and the parent's bottom, so it sits in the region below that reference.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BelowReferenceFillConstraints(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        applyBelowReferenceFillConstraints(scope)
    }

    private fun applyBelowReferenceFillConstraints(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            top.linkTo(reference.bottom)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
