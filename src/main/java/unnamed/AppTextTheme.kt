package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The colours and text styles that the app's Compose screens draw with. */
object AppTextTheme {

    val colors = Colors
    val styles = TextStyles
    val typography = TextStyles
    val textStyles = TextStyles

    object Colors {
        /** The brand blue: filled buttons, selected states. */
        val primary = ThemeColors.primary
        /** What is drawn on the brand blue. */
        val secondary = ThemeColors.onPrimary
        val background = ThemeColors.background
        val screenBackground = ThemeColors.background
        val backgroundColor = ThemeColors.primary
        val textColor = ThemeColors.onPrimary
        val labelText = ThemeColors.labelText
        val valueText = ThemeColors.valueText
        val accent = ThemeColors.secondary
        /** The badge dot on a button. */
        val dot = ThemeColors.error
    }

    object TextStyles {
        val title = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold)
        val titleStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, lineHeight = 24.sp)
        val body = TextStyle(fontSize = 14.sp, lineHeight = 20.sp)
        val bodyText = TextStyle(fontSize = 14.sp, lineHeight = 20.sp)
        val label = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
        val labelLarge = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium)
        val labelText = TextStyle(fontSize = 14.sp)
        val filterLabel = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium)
        val smallLabel = TextStyle(fontSize = 12.sp)
        val caption = TextStyle(fontSize = 12.sp, lineHeight = 16.sp)
        val actionText = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
        val price = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
        val totalPrice = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
        val popularItem = TextStyle(fontSize = 12.sp)
        val nearbyText = TextStyle(fontSize = 14.sp)
        val suggestionTitle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Medium)
        val suggestionDesc = TextStyle(fontSize = 12.sp)
    }
}
