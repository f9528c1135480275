package unnamed

import androidx.compose.ui.graphics.Color

/**
 * primary and secondary hold equal values, so each must be edited separately.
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
