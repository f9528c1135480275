/*
 * Measures constraint layout children by delegating to the measurer with a fixed constraint set
 * and optimization level. It then returns a layout whose placement lambda shares the same
 * measurables and placeable map. Reading beforeState and afterState inside measure means a change
 * to either state triggers a new measure pass, even though their values are discarded.
 */
package cn.syvizo.android.hhonors.core.reservation

class ReservationMeasurePolicy(
    private val beforeState: androidx.compose.runtime.MutableState<Boolean>,
    private val measurer: androidx.constraintlayout.compose.Measurer2,
    private val constraintSet: androidx.constraintlayout.compose.ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val afterState: androidx.compose.runtime.MutableState<Boolean>,
) : androidx.compose.ui.layout.MeasurePolicy {
    override fun androidx.compose.ui.layout.MeasureScope.measure(
        measurables: List<androidx.compose.ui.layout.Measurable>,
        constraints: androidx.compose.ui.unit.Constraints,
    ): androidx.compose.ui.layout.MeasureResult {
        // performMeasure fills this map, and the placement lambda reads it later, so this one map
        // links the measure and layout phases.
        val placeables = mutableMapOf<androidx.compose.ui.layout.Measurable, androidx.compose.ui.layout.Placeable>()
        @Suppress("UNUSED_VARIABLE")
        val contentUpdate = beforeState.value
        val layoutSize =
            measurer
                .performMeasure(
                    constraints,
                    layoutDirection,
                    constraintSet,
                    measurables,
                    placeables,
                    optimizationLevel,
                )
        @Suppress("UNUSED_VARIABLE")
        val recompositionRequest = afterState.value
        return layout(
            layoutSize.width,
            layoutSize.height,
            placementBlock = ReservationPlacementLambda(measurer, measurables, placeables),
        )
    }
}
