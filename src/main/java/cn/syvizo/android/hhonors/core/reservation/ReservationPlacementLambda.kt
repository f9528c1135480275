/*
 * Runs the placement step of a constraint layout pass: the measurer places each measurable using
 * the placeable recorded for it during measure, so this must follow that measure.
 */
package cn.syvizo.android.hhonors.core.reservation

class ReservationPlacementLambda(
    private val measurer: androidx.constraintlayout.compose.Measurer2,
    private val measurables: List<androidx.compose.ui.layout.Measurable>,
    private val placeables: Map<androidx.compose.ui.layout.Measurable, androidx.compose.ui.layout.Placeable>,
) : (androidx.compose.ui.layout.Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: androidx.compose.ui.layout.Placeable.PlacementScope) {
        measurer.performLayout(
            scope,
            measurables,
            placeables,
        )
    }
}
