/*
 * Links an element's end to the reference's end, and its top and bottom to the reference's top and
 * bottom. Start is left unlinked, so horizontal placement comes only from the end link.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class MatchReferenceBoundsConstraints(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        applyMatchReferenceBoundsConstraints(scope)
    }

    private fun applyMatchReferenceBoundsConstraints(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(reference.end)
            top.linkTo(reference.top)
            bottom.linkTo(reference.bottom)
        }
    }
}
