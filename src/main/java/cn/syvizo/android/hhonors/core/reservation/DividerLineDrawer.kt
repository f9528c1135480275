package cn.syvizo.android.hhonors.core.reservation

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

// Draws a 0.5dp divider line just below the bottom edge of the drawn area.
object DividerLineDrawer : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val strokeWidth = 0.5f.dp.toPx()
            // Half the stroke is added so the whole line sits below the bounds. For example, a
            // 1.5px stroke on height 100 gives y 100.75.
            val y = strokeWidth / 2.0f + size.height
            drawLine(
                color = Color(4292730333L),
                start = Offset(0.0f, y),
                end = Offset(size.width, y),
                strokeWidth = strokeWidth
            )
        }
    }
}
