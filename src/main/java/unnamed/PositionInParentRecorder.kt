/*
 * Layout callback that reads the element's x offset within its parent, in pixels, each time it is
 * invoked, and passes that offset with the float state to setCurrentWidth.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent

class PositionInParentRecorder(
    private val state: MutableFloatState
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        storePositionInParent(coordinates)
    }

    private fun storePositionInParent(coordinates: LayoutCoordinates) {
        val xPosition = coordinates.positionInParent().x
        setCurrentWidth(state, xPosition)
    }
}
