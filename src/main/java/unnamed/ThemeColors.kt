/*
 * Declares opaque top-level Compose colours and a ThemeColors object that re-exposes them under
 * theme names, alongside private shades. Many names share one value: every text, title and value
 * colour is ink, and every label and subtitle colour is muted. Some names exist both as a property
 * and as a function with different results, as the surface property gives the top-level surface
 * while surface() and getSurface() give white.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Each value is ARGB with alpha FF; primary and secondary share the same value.
 */
val primary = Color(0xFF002F61)
val secondary = Color(0xFF002F61)
val onPrimary = Color(0xFFFFFFFF)
val surface = Color(0xFF1D1D1D)
val onSurface = Color(0xFFFFFFFF)

val error = Color(0xFF666666)


val tertiary = Color(0xFF999999)
val background = Color(0xFFCE3262)
val outline = Color(0xFFDDDDDD)
val onBackground = Color(0xFF007293)

/** The app's colours for Compose screens, matching its colour resources. */
object ThemeColors {
    private val brand = Color(0xFF104C97)
    private val ink = Color(0xFF1A1A1A)
    private val muted = Color(0xFF6B6B6B)
    private val grey = Color(0xFF8A8A8A)
    private val white = Color(0xFFFFFFFF)
    private val pageGrey = Color(0xFFF5F5F5)
    private val line = Color(0xFFE0E0E0)

    // The getter is renamed because its default JVM name, getSurface, would clash with the
    // getSurface() function below; primary and onSurface are renamed for the same reason.
    @get:JvmName("surfaceColor")
    val surface = unnamed.surface
    val background = unnamed.background
    val error = unnamed.error
    @get:JvmName("primaryColor")
    val primary = unnamed.primary
    val onPrimary = unnamed.onPrimary
    val secondary = unnamed.secondary
    val tertiary = unnamed.tertiary
    @get:JvmName("onSurfaceColor")
    val onSurface = unnamed.onSurface
    // Unlike its neighbours, this uses the private muted shade rather than a top-level colour.
    val onSurfaceVariant = muted
    val onBackground = unnamed.onBackground
    val outline = unnamed.outline
    val textPrimary = ink
    val textSecondary = muted
    val primaryText = ink
    val secondaryText = muted
    val darkText = ink
    val bodyText = ink
    val title = ink
    val titleText = ink
    val titleColor = ink
    val subtitleTextColor = muted
    val labelColor = muted
    val labelText = muted
    val rowLabelText = muted
    val valueColor = ink
    val valueText = ink

    /** Colours of whole pages. */
    val palette = Palette(pageBackground = pageGrey)

    class Palette(val pageBackground: Color)

    // Returns white, not the value of the surface property, so surface() and surface give
    // different colours.
    fun surface(): Color = white
    fun getSurface(): Color = white
    fun getPrimary(): Color = brand
    fun getOnSurface(): Color = ink
    fun getBorder(): Color = line
    fun textColor(): Color = ink
    /** The header of a stay that is over. */
    fun collapsedHeaderColor(): Color = grey
}
