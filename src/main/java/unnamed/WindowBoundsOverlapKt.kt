package unnamed

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

/**
 * Tests whether two layouts' window-space bounds intersect and returns false when either
 * coordinates object is null.
 */
fun LayoutCoordinates?.boundsOverlap(other: LayoutCoordinates?): Boolean {
  if (this == null || other == null) {
    return false
  }

  return boundsInWindow().overlaps(other.boundsInWindow())
}
