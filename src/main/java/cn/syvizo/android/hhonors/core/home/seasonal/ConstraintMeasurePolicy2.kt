/*
 * Measures a ConstraintLayout's children through a Measurer2 and hands placement to a
 * PlacementLambda that receives the same map of placeables. The two boolean states are read during
 * measurement, so toggling either one invalidates this measure pass.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

internal class ConstraintMeasurePolicy2(
    val firstState: MutableState<Boolean>,
    val measurer: Measurer2,
    val dsl: ConstraintSetForInlineDsl,
    val optimizationLevel: Int,
    val secondState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // performMeasure fills this map and the placement block reads it back, so both steps work
        // from the same measured children.
        val placeables = LinkedHashMap<Measurable, Placeable>()
        firstState.value // so we read it

        // The size comes from solving the inline constraint set under the incoming constraints and
        // layout direction at the given optimization level.
        val size = with(measurer) {
            performMeasure(
                constraints, layoutDirection, dsl, measurables,
                placeables, optimizationLevel
            )
        }

        secondState.value // so we read it
        return layout(
            size.width,
            size.height,
            placementBlock = PlacementLambda(measurer, measurables, placeables)
        )
    }
}
