package unnamed

import androidx.compose.ui.graphics.Color

/** The colours of the Compose screens by role; the shared ones come from [ThemeColors]. */
object AppColors {
    val primary: Color get() = ThemeColors.primary
    val surface: Color get() = ThemeColors.surface
    val onSurface: Color get() = ThemeColors.onSurface
    val onBackground: Color get() = ThemeColors.onBackground
    val error: Color get() = ThemeColors.error
    val primaryText: Color get() = ThemeColors.primaryText
    val secondaryText: Color get() = ThemeColors.secondaryText
    val textPrimary: Color get() = ThemeColors.textPrimary
    val textSecondary: Color get() = ThemeColors.textSecondary
    val title: Color get() = ThemeColors.title
    val titleText: Color get() = ThemeColors.titleText
    val titleTextColor: Color get() = ThemeColors.titleColor
    val headerText: Color get() = ThemeColors.titleText
    val headerTextColor: Color get() = ThemeColors.titleText
    val headerSubTextColor: Color get() = ThemeColors.subtitleTextColor
    val bodyTextColor: Color get() = ThemeColors.bodyText
    val secondaryTextColor: Color get() = ThemeColors.textSecondary
    val textLabel: Color get() = ThemeColors.labelText
    val iconTintColor: Color get() = ThemeColors.tertiary
    val neutralColor: Color get() = ThemeColors.outline
    val pamBorderColor: Color get() = ThemeColors.outline
    val price: Color get() = ThemeColors.primary
}

/** The text of a section label on the hotel page's dining tab. */
val diningLabelTextColor: Color get() = ThemeColors.titleText
