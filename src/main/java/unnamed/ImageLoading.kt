package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

/**
 * Hotel and campaign images: their addresses as Glide loads them, and loading one into a view.
 * Protocol-relative addresses ("//host/path") are loaded over https.
 */
object ImageBinder {

    fun resolveImageUrl(url: String): String {
        val trimmed = url.trim()
        return if (trimmed.startsWith("//")) "https:$trimmed" else trimmed
    }

    /** The address to load, or "" when there is no image. */
    fun getImageUrl(context: Context, url: String?): String = resolveImageUrl(url.orEmpty())

    /** The model Glide loads for [url]. */
    fun toLoadable(context: Context, url: String?): String = getImageUrl(context, url)

    /** The model an image composable loads for [url]. */
    fun bind(url: String): String = resolveImageUrl(url)

    /** Loads [url] into [view]; [configure] adds the request's options, such as a thumbnail. */
    fun bind(view: ImageView, url: String, configure: (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> = { it }) {
        configure(Glide.with(view).load(resolveImageUrl(url))).into(view)
    }
}
