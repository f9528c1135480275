/*
 * A placement block that lets the measurer position the children from the placeables captured
 * during measurement, so it must run after the measure pass that filled that map.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class PlacementLambda(
    val measurer: Measurer2,
    val measurables: List<Measurable>,
    val placeables: Map<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override operator fun invoke(placeScope: Placeable.PlacementScope) {
        measurer.performLayout(placeScope, measurables, placeables)
    }
}
