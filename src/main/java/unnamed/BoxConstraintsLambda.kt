/*
 * Pins a view to its parent's top-start corner and sets its width to 60% of the parent's width.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object BoxConstraintsLambda : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    scope.start.linkTo(scope.parent.start)
    scope.top.linkTo(scope.parent.top)
    scope.width = Dimension.percent(0.6f)
  }
}
