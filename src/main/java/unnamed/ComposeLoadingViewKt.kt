/*
 * Shows a loading overlay in Compose by hosting an inflated Android layout inside a centered Box.
 * The factory inflates the layout, and update applies showProgress and title to the inflated
 * views, so changes to those arguments reach the existing views.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import cn.syvizo.android.hhonors.core.R

@Composable
public fun ComposeLoadingView(
    modifier: Modifier,
    title: String? = null,
    showProgress: Boolean = true
) {
    // The box gets an empty click handler, so taps on the overlay trigger nothing.
    Box(
        modifier = modifier.noRippleClickable { },
        contentAlignment = Alignment.Center
    ) {
        AndroidView(
            factory = {
                inflateLoadingView(it)
            },
            update = {
                bindLoadingViews(showProgress, title, it)
            }
        )
    }
}

fun inflateLoadingView(
    context: Context
): View {
    // Inflating with a null parent means no parent layout params are applied; AndroidView sizes
    // the returned root itself.
    val moduleRoot = LayoutInflater.from(context).inflate(R.layout.layout_loading_view, null)
    return moduleRoot
}

fun bindLoadingViews(
    showProgress: Boolean,
    title: String?,
    moduleRoot: View
) {
    val loadingRoot = moduleRoot.findViewById<View>(R.id.loading)
    val loadingProgressView = moduleRoot.findViewById<View>(R.id.loadingProgress)
    val loadingTitleTextView = moduleRoot.findViewById<TextView>(R.id.loadingTitleText)
    if (showProgress) {
        loadingProgressView.visibility = View.VISIBLE
    } else {
        loadingProgressView.visibility = View.GONE
    }
    // A null or empty title hides the text view rather than showing a blank line.
    if (title?.isNotEmpty() == true) {
        loadingTitleTextView.text = title
        loadingTitleTextView.visibility = View.VISIBLE
    } else {
        loadingTitleTextView.visibility = View.GONE
    }
    // The loading root is made visible on every bind, whatever its visibility in the layout.
    loadingRoot.visibility = View.VISIBLE
}
