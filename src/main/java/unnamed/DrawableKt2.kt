/*
 * Renders a Drawable into a Bitmap of the requested size, reusing or scaling a BitmapDrawable's
 * own bitmap when its config matches.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.Px

fun Drawable.toBitmap(
    @Px width: Int = intrinsicWidth,
    @Px height: Int = intrinsicHeight,
    config: Bitmap.Config? = null
): Bitmap {
    // A null config accepts any backing config. The unscaled shortcut returns the drawable's own
    // bitmap object.
    if (this is BitmapDrawable && (config == null || bitmap.config == config)) {
        // Only shortcut if the size has not been overridden
        if (width == intrinsicWidth && height == intrinsicHeight) {
            return bitmap
        }
        // Else scale the bitmap to the requested size
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }

    // Bounds are saved because drawing needs them set to the target size. Restoring them
    // afterwards leaves the drawable's layout as it was.
    val oldLeft = bounds.left
    val oldTop = bounds.top
    val oldRight = bounds.right
    val oldBottom = bounds.bottom

    val bitmap = Bitmap.createBitmap(width, height, config ?: Bitmap.Config.ARGB_8888)
    setBounds(0, 0, width, height)
    draw(Canvas(bitmap))
    setBounds(oldLeft, oldTop, oldRight, oldBottom)
    return bitmap
}
