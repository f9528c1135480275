/*
 * Constraint block placing an element directly beneath a given reference, its top on the
 * reference's bottom and its start and end aligned to the reference's.
 */
package cn.syvizo.android.hhonors.core.reservation

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBelowReference(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(reference.bottom)
        scope.start.linkTo(reference.start)
        scope.end.linkTo(reference.end)
    }
}
