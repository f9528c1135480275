/*
 * Pins a reference to its parent's top-end corner with 8dp margins on both edges.
 */
package unnamed

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object TopEndConstraint : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.top, 8.dp)
        end.linkTo(parent.end, 8.dp)
    }
}
