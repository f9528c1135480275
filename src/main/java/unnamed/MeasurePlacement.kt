/*
 * Adapts a Measurer2 into a placement callback, so a layout's place step runs performLayout with
 * the measured children and their placeables.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class MeasurePlacement(
    private val measurer: Measurer2,
    private val list: List<Measurable>,
    private val map: Map<Measurable, Placeable?>
) : Function1<Placeable.PlacementScope, Unit> {
    /**
     * The list and map are passed through exactly as constructed.
     */
    override fun invoke(placementScope: Placeable.PlacementScope) {
        measurer.performLayout(placementScope, list, map)
    }
}
