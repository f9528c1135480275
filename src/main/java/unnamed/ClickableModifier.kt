package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Makes a composable react to taps. */
object ClickableModifier {
    @JvmStatic
    fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)
}
