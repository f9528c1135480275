package unnamed

import androidx.compose.ui.graphics.Color

/** Text colours shared by the reservation screens, taken from [ThemeColors]. */
object HhUniversalColors {
    /** Links and actions. */
    val Blue: Color get() = ThemeColors.secondary

    /** Hint text on a light background. */
    fun getHintText(): Color = ThemeColors.tertiary

    /** Hint text that needs more contrast, such as labels beside values. */
    fun getDarkHintText(): Color = ThemeColors.textSecondary
}
