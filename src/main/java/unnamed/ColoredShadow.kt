package unnamed

import android.graphics.BlurMaskFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp

/**
 * Draws a soft shadow of [color] behind the element: a rounded rectangle with corner
 * [borderRadius], blurred by [blurRadius], moved down by [offsetY] and right by [offsetX], and
 * grown on every side by [spread].
 */
fun Modifier.coloredShadow(
    color: Color,
    borderRadius: Dp,
    blurRadius: Dp,
    offsetY: Dp,
    offsetX: Dp,
    spread: Dp,
): Modifier = this.drawBehind {
    drawIntoCanvas { canvas ->
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        frameworkPaint.color = color.toArgb()
        val blurPx = blurRadius.toPx()
        if (blurPx > 0f) {
            frameworkPaint.maskFilter = BlurMaskFilter(blurPx, BlurMaskFilter.Blur.NORMAL)
        }
        val spreadPx = spread.toPx()
        val left = -spreadPx + offsetX.toPx()
        val top = -spreadPx + offsetY.toPx()
        canvas.drawRoundRect(
            left,
            top,
            size.width + spreadPx + offsetX.toPx(),
            size.height + spreadPx + offsetY.toPx(),
            borderRadius.toPx(),
            borderRadius.toPx(),
            paint
        )
    }
}

/** The same shadow, for callers that pass the modifier first. */
@JvmName("coloredShadowOf")
fun coloredShadow(
    modifier: Modifier,
    color: Color,
    borderRadius: Dp,
    blurRadius: Dp,
    offsetY: Dp,
    offsetX: Dp,
    spread: Dp,
): Modifier = modifier.coloredShadow(color, borderRadius, blurRadius, offsetY, offsetX, spread)
