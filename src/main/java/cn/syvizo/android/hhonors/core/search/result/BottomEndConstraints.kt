/*
 * Pins a constrained composable's end and bottom edges to those of a given reference, so it sits
 * in that reference's bottom-end corner.
 */
package cn.syvizo.android.hhonors.core.search.result

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BottomEndConstraints(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(reference.end)
        constrainAs.bottom.linkTo(reference.bottom)
    }
}
