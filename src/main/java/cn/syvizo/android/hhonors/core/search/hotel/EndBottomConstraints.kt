/*
 * Pins the end and bottom edges of the constrained item to the matching end and bottom edges of
 * the given reference.
 */
package cn.syvizo.android.hhonors.core.search.hotel

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class EndBottomConstraints(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.end.linkTo(reference.end)
        constrainScope.bottom.linkTo(reference.bottom)
    }
}
