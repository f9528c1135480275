/*
 * Placement callback for a constraint layout: in the placement pass it passes the scope, the
 * measurables in order and their key lookup to the measurer's performLayout.
 */
package cn.syvizo.android.hhonors.core.reservation

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class PerformLayoutPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val measurablesByKey: Map<Any, Measurable>,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        return measurer.performLayout(scope, measurables, measurablesByKey)
    }
}
