package unnamed

import androidx.compose.ui.graphics.Color

/** The app's colours for Compose screens, matching its colour resources. */
object ThemeColors {
    private val brand = Color(0xFF104C97)
    private val link = Color(0xFF0A6EBD)
    private val ink = Color(0xFF1A1A1A)
    private val muted = Color(0xFF6B6B6B)
    private val grey = Color(0xFF8A8A8A)
    private val white = Color(0xFFFFFFFF)
    private val pageGrey = Color(0xFFF5F5F5)
    private val line = Color(0xFFE0E0E0)

    @get:JvmName("surfaceColor")
    val surface = white
    val background = pageGrey
    val error = Color(0xFFD0021B)
    @get:JvmName("primaryColor")
    val primary = brand
    val onPrimary = white
    val secondary = link
    val tertiary = grey
    @get:JvmName("onSurfaceColor")
    val onSurface = ink
    val onSurfaceVariant = muted
    val onBackground = ink
    val outline = line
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

    fun surface(): Color = white
    fun getSurface(): Color = white
    fun getPrimary(): Color = brand
    fun getOnSurface(): Color = ink
    fun getBorder(): Color = line
    fun textColor(): Color = ink
    /** The header of a stay that is over. */
    fun collapsedHeaderColor(): Color = grey
}
