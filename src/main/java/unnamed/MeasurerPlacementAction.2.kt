/*
 * Placement lambda that passes the placement scope, the measurable list and the
 * measurable-to-placeable map to the measurer's performLayout, which does all the positioning.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class MeasurerPlacementAction(
    private val measurer: Measurer2,
    private val placeables: List<Measurable>,
    private val constraints: Map<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.performLayout(
            scope,
            placeables,
            constraints
        )
    }
}
