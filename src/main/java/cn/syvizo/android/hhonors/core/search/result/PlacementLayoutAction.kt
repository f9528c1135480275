/*
 * Captures the measurables and their placeables so placement can run later as a plain function,
 * inside whatever placement scope the layout supplies.
 */
package cn.syvizo.android.hhonors.core.search.result

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class PlacementLayoutAction(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeables: Map<Measurable, Placeable>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        // All placement work is handed to the measurer.
        measurer.performLayout(scope, measurables, placeables)
    }
}
