/*
 * Wraps the placement step as a function object: when Compose places children, it forwards the
 * scope, the measured list and the map to Measurer2.performLayout, which needs that map already
 * filled during measure.
 */
package cn.syvizo.android.hhonors.core.search.hotel

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

/*
placementBlock 是布局的一种回调。
它是一个函数，会在布局的“放置”阶段（即确定布局后的组件放置）执行
 */
class ConstraintPlacementBlock(private val measurer: Measurer2,
                               private val measurables: List<Measurable>,
                               private val placeables: Map<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit{
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.performLayout(
            scope,
            measurables,
            placeables
        )
    }
}
