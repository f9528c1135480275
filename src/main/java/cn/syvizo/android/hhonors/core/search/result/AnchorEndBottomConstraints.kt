/*
 * Function object for a Compose ConstraintLayout constrain block that aligns an element's end and
 * bottom edges with a fixed reference.
 */
package cn.syvizo.android.hhonors.core.search.result

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AnchorEndBottomConstraints(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /** right-bottom stick to reference */
    private fun ConstrainScope.constrainEndBottom() {
        end.linkTo(reference.end)
        bottom.linkTo(reference.bottom)
    }
    /**
     * Start and top edges stay unlinked here.
     */
    override fun invoke(scope: ConstrainScope) = scope.constrainEndBottom()
}
