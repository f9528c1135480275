/*
 * Pins an element to its parent's top and links both horizontal sides to the parent.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope

object TopStartEndConstraints {

    fun constrain(reference: ConstrainScope) {
        reference.top.linkTo(reference.parent.top)
        reference.start.linkTo(reference.parent.start)
        reference.end.linkTo(reference.parent.end)
    }
}
