/*
 * Measures and places the children of a ConstraintLayout by passing the work to a Measurer2.
 * Measurement solves the constraints from dsl and fills a map of placeables, and the placement
 * block then positions the children from that same map. Both state objects are read around the
 * solve, so changes to them cause measurement to run again.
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

class ConstraintMeasurePolicy(
    private val beforeState: MutableState<*>,
    private val measurer: Measurer2,
    private val dsl: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val afterState: MutableState<*>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // performMeasure fills this map and performLayout reads it. A new map for each pass keeps
        // placeables from an earlier measurement out of this one.
        val placeables = mutableMapOf<Measurable, Placeable>()
        beforeState.value
        val measureSize = with(measurer) {
            performMeasure(
                constraints,
                layoutDirection,
                dsl,
                measurables,
                placeables,
                optimizationLevel
            )
        }

        afterState.value
        return layout(measureSize.width, measureSize.height) {
            with(measurer) {
                performLayout(measurables, placeables)
            }
        }
    }
}
