package unnamed

import android.graphics.Canvas

/**
 * Restores this canvas to the given save [count].
 */
fun Canvas.restoreCanvas(count: Int) = this.restoreToCount(count)
