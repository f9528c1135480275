package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import cn.syvizo.android.hhonors.core.bean.common.KeyVisual
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

/** One page of a key-visual banner: the visual's image, cropped to fill the page. */
@OptIn(ExperimentalGlideComposeApi::class)
val BannerItemContent: @Composable (index: Int, item: KeyVisual) -> Unit = { _, visual ->
    GlideImage(
        model = visual.url.orEmpty(),
        contentDescription = "KeyVisual",
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )
}
