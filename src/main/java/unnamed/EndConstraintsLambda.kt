/*
 * Pins a view to its parent's top-end corner without setting its size.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope

internal object EndConstraintsLambda : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    scope.end.linkTo(scope.parent.end)
    scope.top.linkTo(scope.parent.top)
  }
}
