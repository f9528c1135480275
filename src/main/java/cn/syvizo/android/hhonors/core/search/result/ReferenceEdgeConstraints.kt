/*
 * Constraint block that lines up the element's end and bottom edges with the given reference. This
 * places it in that reference's bottom-end corner and leaves top and start unlinked.
 */
package cn.syvizo.android.hhonors.core.search.result

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ReferenceEdgeConstraints(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.linkToReference(reference)
    }

    private fun ConstrainScope.linkToReference(reference: ConstrainedLayoutReference) {
        end.linkTo(reference.end)
        bottom.linkTo(reference.bottom)
    }
}
