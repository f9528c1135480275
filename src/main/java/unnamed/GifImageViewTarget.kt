/*
 * A Glide target that shows a loaded GifDrawable in an ImageView with a given scale type. It then
 * restarts the GIF, optionally pauses it, sets its loop count and registers a callback. A failed
 * load or a clear does nothing, so the view keeps whatever drawable it last had.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

class GifImageViewTarget(
    val imageView:ImageView,
    val scaleType: ImageView.ScaleType,
    private val playImmediately: Boolean = true, // 立即播放
    private val loopCount: Int,
    val callback: GifPlayback.Callback?
) : CustomViewTarget<ImageView, GifDrawable>(imageView) {

    override fun onResourceReady(gifDrawable: GifDrawable, transition: Transition<in GifDrawable>?) {
        val iv = view
        iv.scaleType = scaleType
        iv.setImageDrawable(gifDrawable)
        // Calling stop right after startFromFirstFrame leaves the GIF reset to its first frame but
        // paused.
        try {
            // 从头开始播放
            gifDrawable.startFromFirstFrame()
            // 不立即播放时停止
            if (!playImmediately) {
                gifDrawable.stop()
            }
            // 设置循环次数
            if (loopCount != 0) {
                gifDrawable.setLoopCount(loopCount)
            }
            callback?.let { gifDrawable.registerAnimationCallback(it) }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {}

    override fun onResourceCleared(placeholder: Drawable?) {}
}
