/*
 * Layout-coordinates callback that passes the element's right edge within its parent to
 * setLastProgress with the held float state. The edge is the x offset plus the measured width in
 * pixels, so x 40 and width 100 give 140.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent

class RightEdgeListener(
    private val state: MutableFloatState
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        setRightEdge(coordinates)
    }

    fun setRightEdge(coordinates: LayoutCoordinates) {
        val x = coordinates.positionInParent().x
        val width = coordinates.size.width
        setLastProgress(state, x + width)
    }
}
