package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Colours of the rate detail texts, from the app's theme. */
val priceTextColor: Color get() = ThemeColors.primary

val primaryTextColor: Color get() = ThemeColors.textPrimary

val secondaryTextColor: Color get() = ThemeColors.textSecondary

val totalLabelTextColor: Color get() = ThemeColors.textPrimary

/** Tags a tile of the rate detail screen with [tag], for tests and tools. */
fun Modifier.tileModifier(tag: String): Modifier = withTestTag(tag)
