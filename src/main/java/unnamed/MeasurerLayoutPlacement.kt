/*
 * Holds a Measurer2 with its measurables and their Placeable map as a placement lambda. When the
 * layout runs placement, invoking this lambda passes everything to performLayout.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class MeasurerLayoutPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeables: MutableMap<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {

    /**
     * Placement happens only here, inside the PlacementScope supplied by the layout.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.performLayout(scope, measurables, placeables)
    }
}
