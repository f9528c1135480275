/*
 * Constrains the back button through invoke: centred vertically in the parent and placed 8dp from
 * its start edge.
 */
package unnamed

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

object BackButtonConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.constrainToTopStart()
    }

    fun ConstrainScope.constrainToTopStart() {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start, margin = Dp(8.0f))
    }
}
