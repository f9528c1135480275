/*
 * Anchors an element to its parent's bottom-end corner by linking its end and bottom edges.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope

object EndBottomConstraints {

    fun constrain(reference: ConstrainScope) {
        reference.end.linkTo(reference.parent.end)
        reference.bottom.linkTo(reference.parent.bottom)
    }
}
