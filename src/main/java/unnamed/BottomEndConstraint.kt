/*
 * Pins a reference to its parent's bottom-end corner with 12dp margins on both edges.
 */
package unnamed

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object BottomEndConstraint : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = with(scope) {
        bottom.linkTo(parent.bottom, 12.dp)
        end.linkTo(parent.end, 12.dp)
    }
}
