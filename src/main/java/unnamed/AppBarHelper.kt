package unnamed

import androidx.compose.runtime.Composable

/** The screens' title bar under the name the Compose screens call it by. */
object AppBarHelper {
    @Composable
    fun TitleBar(title: String, testTag: String, onBackClick: () -> Unit) =
        AppBar(title = title, titleTag = testTag, onBack = onBackClick)
}
