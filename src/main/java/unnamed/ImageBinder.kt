/*
 * Builds resized-image URLs and loads remote images into views with Glide. Two builders append the
 * same processing query, sized from 354×190 dp converted to pixels: one for Compose and one via a
 * Context. buildRequest and loadInto pass the Context version to Glide. bindImage instead loads
 * the raw URL, sending .gif URLs to GifImageViewTarget and all others to ScaledBitmapTarget, with
 * an optional placeholder and error drawable.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions

/**
 * 图片加载和绑定工具
 */
const val CACHE_SIZE = 104857600 // 100MB

/**
 * 添加URL参数
 */
@Composable
fun addParams(url: String): String {
    // The pixel sizes follow screen density, so the same URL gets different fw, fh and w values on
    // different devices.
    val width = DensityDpConverter.toPx(354.dp).toInt()
    val height = DensityDpConverter.toPx(190.dp).toInt()

    // An empty URL yields an empty string rather than a bare query string.
    return when {
        url.isEmpty() -> ""
        else -> {
            "$url?image_process=crop,x_0,y_300,w_5000,h_3333/resize,fw_$width,fh_$height/quality,Q_60&x-oss-process=image/resize,w_$width"
        }
    }
}

/**
 * Builds the same query as addParams but sizes it through ContextUtils.dpToPx, so it can be used
 * outside composition. Null and empty input both give an empty string, and the original and
 * processed URLs are logged at debug level.
 */
fun Context.buildCropUrl(imageUrl: String?): String {
    val width = ContextUtils.dpToPx(this, 354f).toInt()
    val height = ContextUtils.dpToPx(this, 190f).toInt()

    return if (imageUrl.isNullOrEmpty()) {
        ""
    } else {
        "$imageUrl?image_process=crop,x_0,y_300,w_5000,h_3333/resize,fw_$width,fh_$height/quality,Q_60&x-oss-process=image/resize,w_$width".also {
            Log.d("ImageUrl", "原始URL: $imageUrl")
            Log.d("ImageUrl", "处理后URL: $it")
        }
    }
}

/**
 * Returns a Glide request that has not been started, so the caller still picks the target and any
 * options.
 */
fun Context.buildRequest(imageUrl: String?): RequestBuilder<Drawable> {
    return Glide.with(this).load(buildCropUrl(imageUrl))
}

/**
 * build lets the caller add options to the request, such as placeholders or transforms, before it
 * is loaded into this view.
 */
fun ImageView.loadInto(
    imageUrl: String?,
    build: (RequestBuilder<Drawable>) -> RequestBuilder<Drawable>
) {
    build(Glide.with(context).load(context.buildCropUrl(imageUrl)))
        .into(this)
}

/**
 * 无操作回调（默认值）
 */
private fun noopSizeCallback(width: Int, height: Int, unused: Int) {
    // 无操作
}

/**
 * 绑定图片到ImageView
 */
fun ImageView.bindImage(
    url: String?,
    goneIfNoImage: Boolean = false,
    context: Context = this.context,
    retryCount: Int = 0,
    imageScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER,
    defaultImage: Int = -1,
    onImageReady: (Int, Int, Int) -> Unit = ::noopSizeCallback
) {
    // 检查Context有效性
    if (context is Activity && (context.isDestroyed || context.isFinishing)) return

    // Clearing first stops the view from showing an earlier image while the new load runs, and
    // leaves it blank when url is null or empty.
    setImageDrawable(null)

    // The extension check ignores case, so "a.GIF" also takes the GIF path. Both paths load the
    // URL unchanged, without the crop query.
    if (!url.isNullOrEmpty() && url.endsWith(".gif", ignoreCase = true)) {
        // 加载GIF图片
        Glide.with(context)
            .asGif()
            .load(url)
            .let { builder ->
                if (defaultImage > 0) {
                    // A defaultImage of 0 or below, including the -1 default, skips the
                    // placeholder and error images.
                    builder.apply(RequestOptions().placeholder(defaultImage).error(defaultImage))
                } else {
                    builder
                }
            }
            .into(GifImageViewTarget(this, imageScaleType, true, retryCount, null))
    } else if (!url.isNullOrEmpty()) {
        // 加载普通图片到ScaledBitmapTarget
        Glide.with(context)
            .asBitmap()
            .load(url)
            .let { builder ->
                if (defaultImage > 0) {
                    builder.apply(RequestOptions().placeholder(defaultImage).error(defaultImage))
                } else {
                    builder
                }
            }
            .into(
                ScaledBitmapTarget(
                    this,
                    url,
                    goneIfNoImage,
                    context,
                    retryCount,
                    imageScaleType,
                    defaultImage,
                    onImageReady
                )
            )
    } else if (goneIfNoImage) {
        // Here goneIfNoImage hides the view only when there is no URL; for actual loads the flag
        // is passed to ScaledBitmapTarget.
        visibility = View.GONE
    }
}
