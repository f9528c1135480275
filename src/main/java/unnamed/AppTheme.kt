package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Content sits in a Box aligned to its top-start corner, so children with no alignment of
    // their own start there.
    Box(contentAlignment = Alignment.TopStart) {
        // Disables the overscroll effect for everything inside the theme
        CompositionLocalProvider(
            LocalOverscrollConfiguration provides null,
            content = content,
        )
    }
}

/** The colours and text styles that screens drawn inside [AppTheme] use. */
object AppTheme {
    val colors = Colors
    val typography = Typography
    val textStyles = Typography
    val textTheme = TextTheme

    object Colors {
        val primary = ThemeColors.primary
        val onPrimary = ThemeColors.onPrimary
        val surface = ThemeColors.surface
        val onSurface = ThemeColors.onSurface
        val primaryText = ThemeColors.primaryText
        val titleText = ThemeColors.titleText

        /** The face of a popup card. */
        val primarySub = ThemeColors.surface

        /** Placeholder text of an empty input. */
        val hint = Color(0xFFAAAAAA)
    }

    object Typography {
        val title = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold)
        val body = TextStyle(fontSize = 14.sp, lineHeight = 20.sp)
        val label = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)

        /** 16sp semibold, 16sp regular and 14sp semibold. */
        val S2sn = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        val S2sr = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
        val S3sn = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    }

    /** The text of a tab or label: 16sp regular, and 16sp semibold when selected. */
    object TextTheme {
        val regular = Typography.S2sr
        val selected = Typography.S2sn
    }
}
