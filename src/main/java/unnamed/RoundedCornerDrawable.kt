package unnamed

import android.graphics.drawable.GradientDrawable

/** A plain background of [color] whose corners are rounded by [radius] pixels. */
class RoundedCornerDrawable(color: Int, radius: Float) : GradientDrawable() {
    init {
        setColor(color)
        cornerRadius = radius
    }
}
