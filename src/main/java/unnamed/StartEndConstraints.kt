/*
 * Constrains content to sit between the parent's start edge and a given button's start edge,
 * aligned to the top.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class StartEndConstraints(
    private val buttonRef: ConstrainedLayoutReference
) {

    fun constrain(reference: ConstrainScope) {
        reference.start.linkTo(reference.parent.start)
        reference.end.linkTo(buttonRef.start)
        reference.top.linkTo(reference.parent.top)
        // Stretches the width to fill the gap between the parent's start and the button's start.
        reference.width = Dimension.fillToConstraints
    }
}
