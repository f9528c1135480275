/*
 * Links all four edges to the parent, so an item such as the title is centred across the bar.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope

object FillParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.fillParent()
    }

    fun ConstrainScope.fillParent() {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}
