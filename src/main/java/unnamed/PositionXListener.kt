/*
 * Layout-coordinates callback that passes the element's x offset within its parent, in pixels, to
 * setNextProgress together with the held float state.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent

class PositionXListener(
    private val state: MutableFloatState
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        setXPosition(coordinates)
    }

    fun setXPosition(coordinates: LayoutCoordinates) {
        setNextProgress(state, coordinates.positionInParent().x)
    }
}
