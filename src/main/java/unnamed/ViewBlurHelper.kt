/*
 * Makes blurred snapshots of a view and caches one of them as a JPEG. captureView draws the view
 * onto a quarter-size bitmap, blurBitmap blurs a copy of it, and blurAndSave writes the result
 * through saveBitmapToFile. createBlurFile empties the cache directory and names the new file
 * after lastBlurTimestamp, and loadBlurredBitmap rebuilds that same name to read the file back. As
 * a result, loading only finds the file written by the latest save in this process.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.view.View
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ViewBlurHelper {

    const val cacheDirName = "img_cache"

    const val blurFilePrefix = "blur"

    /**
     * This value ties the file name written by createBlurFile to the one read by
     * loadBlurredBitmap.
     */
    var lastBlurTimestamp: Long = System.currentTimeMillis()

    private const val HOME_BG_COLOR = "#fff5f5f5"

    fun blurAndSave(context: Context, view: View) {
        val snapshotBitmap = captureView(view, Color.parseColor(HOME_BG_COLOR)) ?: return
        val blurredBitmap = blurBitmap(context, snapshotBitmap, 30f)
        snapshotBitmap.recycle()
        saveBitmapToFile(context, blurredBitmap)
        blurredBitmap.recycle()
    }

    fun blurView(context: Context, view: View): Bitmap? {
        val snapshotBitmap = captureView(view, Color.parseColor(HOME_BG_COLOR)) ?: return null
        val blurredBitmap = blurBitmap(context, snapshotBitmap, 30f)
        snapshotBitmap.recycle()
        return blurredBitmap
    }

    /**
     * The method returns null for a view with zero width or height, for example one that has not
     * been laid out yet.
     */
    fun captureView(view: View, defaultBackgroundColor: Int): Bitmap? {
        if (view.width > 0 && view.height > 0) {
            // RGB_565 has no alpha channel, so the background is painted first to give transparent
            // areas a colour.
            val viewBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
            val canvas = Canvas(viewBitmap)
            val background = view.background
            if (background == null) {
                canvas.drawColor(defaultBackgroundColor)
            } else {
                background.draw(canvas)
            }
            view.draw(canvas)
            // A 400x800 view becomes a 100x200 bitmap here, which makes the blur cheaper.
            val scaledBitmap = scaleBitmap(viewBitmap, .25f)
            // The full-size bitmap is recycled only when scaling produced a separate object, so
            // the returned bitmap is never freed here.
            if (scaledBitmap !== viewBitmap) viewBitmap.recycle()
            return scaledBitmap
        }
        return null
    }


    fun blurBitmap(
        context: Context,
        sentBitmap: Bitmap,
        radius: Float
    ): Bitmap {
        // The copy is mutable, so the blur can work on it while the caller's bitmap stays
        // unchanged.
        val bitmap = sentBitmap.copy(sentBitmap.config, true)
        // radius is limited to 0..25, anything else falls back to 25
        val blurRadius = if (radius in 0f..25f) radius.toInt() else 25
        // For example, the 30f passed by blurAndSave is outside the range, so it is blurred with
        // radius 25.
        return BitmapStackBlur.blur(bitmap, blurRadius, true)
    }

    fun createBlurFile(context: Context): File {
        val dir = getCacheDir(context)
        if (dir.exists()) {
            // Deleting the earlier files keeps at most one blur file in the directory.
            dir.listFiles()?.forEach { it.delete() }
        } else {
            dir.mkdirs()
        }
        // dir = available, empty
        lastBlurTimestamp = System.currentTimeMillis()
        return File(
            dir,
            blurFilePrefix + lastBlurTimestamp,
        )
    }

    fun getCacheDir(context: Context): File {
        return File(context.externalCacheDir, cacheDirName)
    }

    fun loadBlurredBitmap(context: Context): Bitmap? {
        // This path must match the one createBlurFile builds: the cache directory, then the prefix
        // and the timestamp.
        val filePath = getCacheDir(context).path + "/$blurFilePrefix" + lastBlurTimestamp
        return BitmapFactory.decodeFile(filePath)
    }

    fun saveBitmapToFile(context: Context, bitmap: Bitmap): String? {
        return try {
            val file = createBlurFile(context)
            file.createNewFile()
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)
                fos.flush()
            }
            file.absolutePath
        } catch (e: IOException) {
            null
        }
    }

    fun scaleBitmap(input: Bitmap, scale: Float): Bitmap {
        val width = input.width
        val height = input.height
        val matrix = Matrix()
        matrix.postScale(scale, scale)
        // Passing true for filter smooths the result while downscaling.
        return Bitmap.createBitmap(input, 0, 0, width, height, matrix, true)
    }
}
