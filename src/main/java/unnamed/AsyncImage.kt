package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder

/**
 * An image loaded from [model] (usually a URL). [previewPlaceholder] is shown while it loads and
 * when it fails, and in previews.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun AsyncImage(
    @DrawableRes previewPlaceholder: Int,
    model: Any?,
    contentScale: ContentScale,
    contentDescription: String?,
    modifier: Modifier = Modifier,
) {
    GlideImage(
        model = model,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
        loading = placeholder(previewPlaceholder),
        failure = placeholder(previewPlaceholder),
    )
}
