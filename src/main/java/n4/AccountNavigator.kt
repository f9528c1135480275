package n4

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.core.view.drawToBitmap

/**
 * Keeps a picture of the screen a member is leaving, so the screen or overlay that opens over it
 * can show it as its background.
 */
object AccountNavigator {
    private var background: Bitmap? = null

    /** Takes the picture of [view] before the next screen opens. */
    fun navigate(context: Context, view: View) {
        capture(view)
    }

    /** Takes the picture of [view] for an overlay about to open over it. */
    fun applyBackground(context: Context, view: View) {
        capture(view)
    }

    fun handleBackground(context: Context, view: View) {
        capture(view)
    }

    /** The last picture taken, or null when none was. */
    fun loadBitmap(context: Context): Bitmap? = background

    private fun capture(view: View) {
        // A view that has not been laid out yet has nothing to draw.
        if (view.width > 0 && view.height > 0) {
            background = view.drawToBitmap()
        }
    }
}
