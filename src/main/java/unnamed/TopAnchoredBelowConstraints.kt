/*
 * Links an element's top to the parent's top and its bottom to the reference's top, so vertically
 * it sits in the gap above that reference. No horizontal links are set.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TopAnchoredBelowConstraints(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        applyTopAnchoredBelowConstraints(scope)
    }

    private fun applyTopAnchoredBelowConstraints(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            bottom.linkTo(reference.top)
        }
    }
}
