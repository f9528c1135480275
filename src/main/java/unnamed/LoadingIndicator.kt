/*
 * Draws a 16 dp spinner centred in the given box: eight fixed grey dashes around a circle, with
 * four white dashes of rising opacity stepping round over them. The animation is an endless linear
 * float from 0 to 8 every 960 ms. Its integer part picks which of the eight 45-degree slots the
 * white trail starts from, so the trail jumps one slot every 120 ms rather than turning smoothly.
 */
package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.unit.dp

@Composable
fun LoadingIndicator(
    modifier: Modifier,
) {
    val infiniteTransition = rememberInfiniteTransition()
    val rotation = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 8f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 960,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        )
    )
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Canvas(modifier = Modifier
            .size((16).dp)
            .align(Alignment.Center)
        ) {
            val width = size.width
            val height = size.height
            val totalDots = 8
            
            // Define dash dimensions relative to canvas size
            val dashLength = width * 0.3f  // 30% of canvas width
            val dashWidth = height / totalDots
            // Half the thinner side gives fully rounded ends; on a 16 px canvas the dash is 4.8 by
            // 2 px with a corner radius of 1.
            val stroke = dashLength.coerceAtMost(dashWidth) / 2f
            
            // Base step calculation (45 degrees if 8 dots)
            val baseStep = 360 / totalDots
            
            // Draw 8 static dashes around the circle
            for (angle in 0 until 360 step baseStep) {
                withTransform({
                    rotate(degrees = angle.toFloat(), pivot = center)
                }) {
                    // Each dash is placed flush against the right edge and vertically centred,
                    // then rotated about the centre into its slot.
                    drawRoundRect(
                        color = Color.Gray.copy(alpha = 0.8f),
                        topLeft = Offset(width - dashLength, (height - dashWidth) / 2f),
                        size = Size(dashLength, dashWidth),
                        cornerRadius = CornerRadius(stroke)
                    )
                }
            }
            
            // Calculate angle for smooth animation transitions (45 degrees if 8 dots)
            val angleStep = 360f / totalDots
            
            // Draw animated white trailing segments (trail effect)
            for (i in 1 until totalDots - 3) {
                // Example: at value 2.7 the step is 2, so i from 1 to 4 gives angles 135, 180, 225
                // and 270 degrees; rotation.value is read while drawing, so each change redraws
                // the canvas without recomposing.
                val rotation = (rotation.value.toInt() + i) * angleStep
                withTransform({
                    rotate(degrees = rotation, pivot = center)
                }) {
                    val alpha = (0.2f + i * 0.2f).coerceIn(0f, 1f) // Increases alpha from 0.4 to 1
                    drawRoundRect(
                        color = Color.White.copy(alpha = alpha),
                        topLeft = Offset(width - dashLength, (height - dashWidth) / 2f),
                        size = Size(dashLength, dashWidth),
                        cornerRadius = CornerRadius(stroke)
                    )
                }
            }
        }
    }
}
