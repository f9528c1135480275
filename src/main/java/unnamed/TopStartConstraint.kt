/*
 * Pins a reference to its parent's top-start corner with 12dp margins on both edges.
 */
package unnamed

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object TopStartConstraint : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.top, 12.dp)
        start.linkTo(parent.start, 12.dp)
    }
}
