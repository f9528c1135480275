/*
 * Glide target that shrinks a loaded bitmap on ServiceHolder.tertiaryService, then shows it in the
 * ImageView and reports its size and top-left pixel through onImageReady. When a load fails and
 * retryCount is above zero, it rebinds the view after a delay with one fewer retry.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ScaledBitmapTarget(
    val imageView: ImageView,
    val url: String?,
    val goneIfNoImage: Boolean = false,
    val context: Context = imageView.context,
    val retryCount: Int = 0,
    val imageScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER,
    val defaultImage: Int = -1,
    val onImageReady: (width: Int, height: Int, pixel: Int) -> Unit = ::noopSizeCallback,
) : CustomViewTarget<ImageView, Bitmap>(imageView) {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Uses the view's context as the coroutine scope when it is one, and ApplicationScope
        // otherwise.
        val scope = imageView.context as? CoroutineScope ?: ApplicationScope
        scope.launch(ServiceHolder.loggerService) {
            val bitmap = resizeBitmapAsync(resource)
            // This runs after withContext returns, so it is back in the context passed to launch.
            displayBitmap(bitmap)
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // A retryCount of 0 stops retrying. Otherwise the view is rebound after 800 ms with the
        // count lowered by one.
        if (retryCount == 0) return
        imageView.postDelayed({ retryLoad(this, imageView) }, 800)
    }

    override fun onResourceCleared(placeholder: Drawable?) {
    }

    @SuppressLint("ResourceType")
    fun displayBitmap(resource: Bitmap) {
        onImageReady(
            resource.width, resource.height,
            if (resource.isRecycled) -1 else resource.getPixel(0, 0)
        )
        imageView.scaleType = imageScaleType
        imageView.setImageBitmap(resource)
    }

    // Fits the bitmap to the view width, or halves it when the view is not measured yet and the bitmap exceeds 100 MB
    suspend fun resizeBitmapAsync(bitmap: Bitmap) = withContext(ServiceHolder.tertiaryService) {
        if (imageView.width > 0) {
            if (bitmap.width > imageView.width) {
                val w = imageView.width
                // Keeps the aspect ratio. A 1000x800 bitmap in a 500-wide view gives h = 800 /
                // 1000 * 500 = 400, so the result is 500x400.
                val h = bitmap.height * 1f / bitmap.width * w
                createScaledBitmap(bitmap, w, h.toInt(), false) ?: bitmap
            } else bitmap
        } else {
            // The limit is 104,857,600 bytes. Halving each side cuts the byte count to about a
            // quarter, and this is done only once.
            if (bitmap.byteCount > 100 * 1024 * 1024) {
                Log.w("ImageView", "too large(${bitmap.byteCount}) bitmap")
                createScaledBitmap(bitmap, bitmap.width / 2, bitmap.height / 2, false) ?: bitmap
            } else {
                bitmap
            }
        }
    }

    fun createScaledBitmap(src: Bitmap, newWidth: Int, newHeight: Int, recycle: Boolean): Bitmap? {
        if (isInvalidBitmap(src)) {
            return null
        }
        val result = Bitmap.createScaledBitmap(src, newWidth, newHeight, true)
        // Recycles the source only when asked to and only when a new bitmap was created. The
        // callers here pass false.
        if (recycle && !src.isRecycled && result != src) src.recycle()
        return result
    }

    fun isInvalidBitmap(src: Bitmap?): Boolean {
        return src == null || src.width == 0 || src.height == 0
    }

    private companion object {
        private fun noopSizeCallback(width: Int, height: Int, pixel: Int) { }

        private fun retryLoad(target: ScaledBitmapTarget, view: ImageView) {
            view.bind(
                target.url,
                target.goneIfNoImage,
                retryCount = target.retryCount - 1,
                defaultImage = target.defaultImage,
            )
        }
    }
}
