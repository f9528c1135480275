/*
 * Measures ConstraintLayout children by handing the work to Measurer2. Each pass reads one state,
 * measures into a new placeable map, reads the second state, and returns a layout of the measured
 * size. Its placement block, PlacementAction, places the children from that same map. Because both
 * states are read inside measure, a change to either one triggers a new measure.
 */
package cn.syvizo.android.hhonors.core.search.result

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
    private val stateToObserve: MutableState<*>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val otherStateToObserve: MutableState<*>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // A new map is built for each pass and shared with PlacementAction, so placement uses only
        // placeables from this measurement.
        val placeableMap = mutableMapOf<Measurable, Placeable>()
        // Reading the states subscribes this measurement to their changes
        stateToObserve.value
        // The measurer fits the children within the incoming constraints, and the size it returns
        // becomes the layout's width and height.
        val intSize =
            measurer.performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                placeableMap,
                optimizationLevel
            )

        otherStateToObserve.value
        return layout(
            intSize.width,
            intSize.height,
            placementBlock = PlacementAction(
                measurer,
                measurables,
                placeableMap
            )
        )
    }
}
