/*
 * Reads window bounds from WindowManager window metrics, available from API level 30: current
 * bounds for an activity, maximum bounds for any context.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.WindowManager

@RequiresApiLevel(30)
internal object WindowMetricsApi30 : WindowMetricsCalculator {

    override fun computeCurrentBounds(activity: Activity): Rect {
        return activity.getSystemService(WindowManager::class.java).currentWindowMetrics.bounds
    }

    override fun computeMaximumBounds(context: Context): Rect {
        val windowManager = context.getSystemService(WindowManager::class.java)
        return windowManager.maximumWindowMetrics.bounds
    }
}
