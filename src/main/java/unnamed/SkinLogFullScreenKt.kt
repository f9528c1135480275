/*
 * Shows one image from a URL full screen, with a round back control at the top left and, once the
 * image has loaded, a share button at the bottom, under a loading overlay while a load is in
 * progress. Glide loads the URL into a classic ImageView hosted through AndroidView, and its
 * request listener drives two flags. The caller owns isShareLoading and shares it with this
 * screen. The local imageLoaded flag decides whether the share button is composed. The caller only
 * gets back callbacks for load failure, share and back.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

@Composable
fun SkinLogFullScreen(
    modifier: Modifier = Modifier,
    imageUrl: String,
    isShareLoading: MutableState<Boolean>,
    onImageLoadFailed: () -> Unit,
    onShareClick: () -> Unit,
    onBackClick: () -> Unit
) {
    Surface(modifier = modifier.fillMaxSize()) {
        // Remembered across recompositions and starts false. Only onResourceReady sets it, to
        // true, and nothing here resets it, so a loaded image keeps the share button visible.
        val imageLoaded = remember { mutableStateOf(false) }
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            val (iconBack, image, shareBtn) = createRefs()
            // The factory builds the ImageView. The update block raises isShareLoading before each
            // Glide request, so the overlay covers the screen until one of the listener callbacks
            // clears it.
            AndroidView(modifier = Modifier
                .fillMaxSize()
                .constrainAs(image) {},
                factory = { ImageView(it).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
                update = {
                    isShareLoading.value = true
                    Glide.with(it)
                        .load(imageUrl)
                        .listener(object : RequestListener<Drawable> {
                            // The caller is told of the failure before the overlay flag is
                            // cleared. Returning false leaves Glide's default failure handling for
                            // the target in place.
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                onImageLoadFailed.invoke()
                                isShareLoading.value = false
                                return false
                            }

                            // Returning false lets Glide put the drawable into the ImageView
                            // itself. Setting imageLoaded triggers a recomposition that adds the
                            // share button.
                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                isShareLoading.value = false
                                imageLoaded.value = true
                                return false
                            }
                        })
                        .into(it)
                }
            )
            // Modifier order sets the geometry. The outer padding acts as a 16 dp by 40 dp margin,
            // then a 32 dp circle gets the translucent black fill. The inner 5 dp padding leaves
            // 32 - 2×5 = 22 dp for the icon. Because clickable comes after that padding, the tap
            // area is that inner 22 dp square.
            Box(
                Modifier
                    .padding(horizontal = 16.dp, vertical = 40.dp)
                    .width(32.dp)
                    .height(32.dp)
                    .clip(CircleShape)
                    .background(Color.Black.copy(alpha = 0.4f))
                    .padding(5.dp)
                    .testTag("onBack")
                    .constrainAs(iconBack) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                    .clickable {
                        onBackClick.invoke()
                    }
            ) {
                // The white tint keeps the arrow visible on the dark translucent circle whatever
                // the image behind it.
                Image(
                    painter = painterResource(id = cn.syvizo.android.hhonors.core.R.drawable.ic_vec_back),
                    contentDescription = "iconBack",
                    colorFilter = ColorFilter.tint(Color.White)
                )
            }
            // Composed only after a successful load, so there is never a share action for an image
            // that failed or is still loading.
            if (imageLoaded.value) {
                HButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 60.dp, vertical = 48.dp)
                        .constrainAs(shareBtn) {
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                    text = stringResource(id = cn.syvizo.android.hhonors.core.R.string.hh_share_image),
                    testTag = "saveImageButton",
                    contentColor = ThemeColors.onSurface,
                    backgroundColor = Color.Black.copy(alpha = 0.4f),
                    onClick = {
                        onShareClick.invoke()
                    })
            }
            // Declared last in the ConstraintLayout, so it draws above the image and both controls
            // while a load is running.
            if (isShareLoading.value) {
                ComposeLoadingView(modifier = Modifier.fillMaxSize())
            }
        }
    }
}
