package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A message with one action in its corner, shown over the screen. */
@Composable
fun MessageDialog(
    content: String,
    cornerAction: String,
    cornerActionCallback: () -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
) {
    AlertPopup(
        modifier = modifier,
        title = title,
        message = content,
        confirmText = cornerAction,
        onConfirm = cornerActionCallback,
    )
}
