/*
 * Measures a constraint layout by handing sizing to Measurer2 and placement to
 * ConstraintPlacementBlock. Each measure pass fills a fresh Measurable-to-Placeable map, and the
 * placement block reads that same map, so placement depends on measure having run first. The two
 * states are only read, never written, here.
 */
package cn.syvizo.android.hhonors.core.search.hotel

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

/*
ConstraintMeasurePolicy 是一个自定义的 MeasurePolicy，它的主要作用是在测量和布局阶段处理布局计算
 */
class ConstraintMeasurePolicy(
    private val stateBefore: MutableState<*>,
    private val measurer: Measurer2,
    private val dsl: ConstraintSetForInlineDsl,
    private val revision: Int,
    private val stateAfter: MutableState<*>,
) :
    MeasurePolicy {
    /**
     * The map is created inside each pass, so placeables from an earlier measurement never reach a
     * later placement.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        //临时映射，将 Measurable 和它们的测量结果 Placeable 关联在一起
        val placeables = mutableMapOf<Measurable, Placeable>()

        // 在测量前后读取状态，使其变化时重新测量
        stateBefore.value
        // 测量结果，返回的布局尺寸（size）和测量结果（Placeable）
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            dsl,
            measurables,
            placeables,  // 存储 Placeable 的映射
            revision
        )
        stateAfter.value
        // The layout size is whatever performMeasure returned, and the placement block captures
        // the same map instance that the call above filled.
        return layout(
            size.width,  // 获取宽度
            size.height, // 获取高度
            placementBlock = ConstraintPlacementBlock(
                measurer,      // 使用 Measurer2 进行布局
                measurables,   // 测量的组件列表
                placeables     // Measurable 与 Placeable 的映射
            )
        )
    }
}
