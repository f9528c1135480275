package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Scales an image so it covers [width] × [height] and crops what overflows, keeping the part at
 * [gravity]: the top, the centre or the bottom of a too-tall image (left, centre or right of a
 * too-wide one).
 */
class ScaledCropTransformation(
    private val width: Int,
    private val height: Int,
    private val gravity: Gravity = Gravity.CENTER
) : BitmapTransformation() {

    enum class Gravity { TOP, CENTER, BOTTOM }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val targetWidth = if (width > 0) width else outWidth
        val targetHeight = if (height > 0) height else outHeight
        val scale = maxOf(targetWidth.toFloat() / toTransform.width, targetHeight.toFloat() / toTransform.height)
        val scaledWidth = toTransform.width * scale
        val scaledHeight = toTransform.height * scale
        val dx = when (gravity) {
            Gravity.TOP -> 0f
            Gravity.CENTER -> (targetWidth - scaledWidth) / 2f
            Gravity.BOTTOM -> targetWidth - scaledWidth
        }
        val dy = when (gravity) {
            Gravity.TOP -> 0f
            Gravity.CENTER -> (targetHeight - scaledHeight) / 2f
            Gravity.BOTTOM -> targetHeight - scaledHeight
        }
        val result = pool.get(targetWidth, targetHeight, toTransform.config ?: Bitmap.Config.ARGB_8888)
        val matrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate(dx, dy)
        }
        Canvas(result).drawBitmap(toTransform, matrix, Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG))
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID-$width-$height-$gravity".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is ScaledCropTransformation && other.width == width && other.height == height && other.gravity == gravity

    override fun hashCode(): Int = (ID.hashCode() * 31 + width) * 31 * 31 + height * 31 + gravity.hashCode()

    private companion object {
        const val ID = "unnamed.ScaledCropTransformation"
    }
}
