/*
 * Pops the canvas's saved state and sets the draw context size back, between inline finally
 * markers at the given depths.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext
import kotlin.jvm.internal.InlineMarker

object CanvasRestorer {
    fun restore(
        finallyStartDepth: Int,
        drawContext: DrawContext,
        size: Size,
        finallyEndDepth: Int
    ) {
        InlineMarker.finallyStart(finallyStartDepth)
        drawContext.canvas.restore()
        // Runs after the canvas restore, resetting the size to the caller's value.
        drawContext.size = size
        InlineMarker.finallyEnd(finallyEndDepth)
    }
}
