package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's loading views for Compose screens. */
object LoadingHelper {
    /** The standard loading view (spinner), covering [modifier]'s area and taking its taps. */
    @Composable
    fun LoadingView(modifier: Modifier = Modifier, title: String? = null) {
        ComposeLoadingView(modifier = modifier, title = title)
    }
}
