package unnamed

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import com.bumptech.glide.Glide
import java.io.File
import java.io.FileOutputStream
import jp.wasabeef.glide.transformations.internal.FastBlur

/** Loading, drawing, blurring and saving the bitmaps of shareable images. Call off the main thread. */
object ImageHelper {

    /** Loads the image at [url] (Glide) and waits for it; null when the URL is empty or loading fails. */
    @JvmStatic
    fun loadBitmap(context: Context, url: String): Bitmap? {
        if (url.isEmpty()) return null
        return try {
            Glide.with(context.applicationContext).asBitmap().load(url).submit().get()
        } catch (e: Exception) {
            null
        }
    }

    /** A blurred copy of [source], made at a quarter of its size, for backgrounds. */
    @JvmStatic
    fun createBlurredBitmap(context: Context, source: Bitmap, radius: Int = 25): Bitmap {
        val width = (source.width / 4).coerceAtLeast(1)
        val height = (source.height / 4).coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(source, width, height, true)
        return FastBlur.blur(small, radius, true) ?: small
    }

    /** The size of the whole screen in pixels. */
    @JvmStatic
    fun getScreenSize(context: Context): Point {
        val point = Point()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        if (windowManager != null) {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getRealSize(point)
        } else {
            val metrics = context.resources.displayMetrics
            point.set(metrics.widthPixels, metrics.heightPixels)
        }
        return point
    }

    /** Measures and lays [view] out at exactly [width]×[height] and draws it into a new bitmap. */
    @JvmStatic
    fun renderViewToBitmap(view: View, width: Int, height: Int): Bitmap {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** Saves [bitmap] as a PNG in the device's pictures; false when there is none or saving fails. */
    @JvmStatic
    fun saveBitmapToGallery(context: Context, bitmap: Bitmap?): Boolean {
        bitmap ?: return false
        val name = "hhonors_${System.currentTimeMillis()}.png"
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, name)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
                val resolver = context.contentResolver
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
                resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
            } else {
                @Suppress("DEPRECATION")
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                if (!dir.exists() && !dir.mkdirs()) return false
                val file = File(dir, name)
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        } catch (e: Exception) {
            false
        }
    }
}
