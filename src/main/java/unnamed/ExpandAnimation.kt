/*
 * Grows a view's layout height linearly from zero to targetHeight, and requests a new layout on
 * every frame.
 */
package unnamed

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class ExpandAnimation(
    private val view: View,
    private val targetHeight: Int,
) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // The last frame sets targetHeight exactly, so no truncation from toInt remains.
        if (interpolatedTime == 1f) {
            view.layoutParams.height = targetHeight
        } else {
            view.layoutParams.height = (targetHeight * interpolatedTime).toInt()
        }
        view.requestLayout()
    }
}
