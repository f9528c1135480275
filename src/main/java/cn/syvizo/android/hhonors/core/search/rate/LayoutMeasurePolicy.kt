/*
 * Measures ConstraintLayout children: Measurer2 solves the inline DSL constraint set against the
 * incoming constraints and fills a shared placeable map. The solved packed width and height then
 * size the layout, and its placement block positions each child from that same map. Reads of two
 * boolean states make measuring rerun when either state changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cn.syvizo.android.hhonors.core.search.rate

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import java.util.LinkedHashMap

/**
 * Measures the children with [measurer] against [dsl] and places them
 * in a layout of the measured size.
 */
@Suppress("ktlint:standard:function-naming")
internal class LayoutMeasurePolicy(
    private val dirtyState: MutableState<Boolean>,
    private val measurer: Measurer2,
    private val dsl: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val layoutState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // performMeasure fills this map and performLayout reads it back, so the measure and
        // placement phases share one measurable-to-placeable mapping.
        val placeables = LinkedHashMap<Measurable, Placeable>()
        dirtyState.value // register snapshot state read for invalidation tracking
        // Returns the solved size of the content. optimizationLevel is passed to the solver
        // unchanged.
        val packedSize =
            measurer.performMeasure(
                constraints = constraints,
                layoutDirection = layoutDirection,
                constraintSet = dsl,
                measurables = measurables,
                placeables = placeables,
                optimizationLevel = optimizationLevel,
            )
        layoutState.value // register snapshot state read for invalidation tracking
        val width = packedSize.width
        val height = packedSize.height
        // The placement block runs later, in the placement phase, and reuses the placeables
        // captured while measuring.
        return layout(
            width = width,
            height = height,
            placementBlock = {
                measurer.performLayout(
                    placementScope = this,
                    measurables = measurables,
                    placeables = placeables,
                )
            },
        )
    }
}
