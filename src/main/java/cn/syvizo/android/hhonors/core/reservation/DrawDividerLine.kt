/*
 * Draw callback that paints a thin horizontal divider across the full width of its element.
 */
package cn.syvizo.android.hhonors.core.reservation

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

object DrawDividerLine : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        with(scope) {
            val strokeWidth = 0.5.dp.toPx()
            // Horizontal line drawn just below the bottom edge
            val extendedStartPoint = strokeWidth / 2 + size.height
            drawLine(
                color = Color(0xFFDDDDDD),
                strokeWidth = strokeWidth,
                start = Offset(x = 0f, extendedStartPoint),
                end = Offset(x = size.width, extendedStartPoint),
            )
        }
    }
}
