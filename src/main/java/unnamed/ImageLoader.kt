package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.InputStream
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Loads images (URLs, asset URIs or drawable resource ids) into views through Glide. After
 * [initialize], network images go through an OkHttp client with the given interceptors.
 */
object ImageLoader {

    /** Makes Glide fetch network images with an OkHttp client that runs [interceptors]. */
    @JvmStatic
    fun initialize(context: Context, interceptors: Array<Interceptor>) {
        val client = OkHttpClient.Builder().apply { interceptors.forEach { addInterceptor(it) } }.build()
        Glide.get(context).registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(client)
        )
    }

    /** Loads [source] (a URL string, a Uri or a drawable resource id) into [imageView]. */
    @JvmStatic
    fun load(context: Context, source: Any?, imageView: ImageView) {
        Glide.with(context).load(source).into(imageView)
    }

    @JvmStatic
    fun loadImage(context: Context, source: Any?, imageView: ImageView) = load(context, source, imageView)

    @JvmStatic
    fun showImage(context: Context, source: Any?, imageView: ImageView) = load(context, source, imageView)

    /** Fetches [source] without a view and tells [listener] whether it could be loaded. */
    @JvmStatic
    fun load(context: Context, source: Any?, listener: RequestListener<Drawable>) {
        Glide.with(context).load(source).listener(listener).preload()
    }

    @JvmStatic
    fun loadImage(context: Context, source: Any?, listener: RequestListener<Drawable>) =
        load(context, source, listener)

    /** Loads [source] into [imageView] and tells [listener] how the load went. */
    @JvmStatic
    fun loadImage(context: Context, source: Any?, listener: RequestListener<Drawable>, imageView: ImageView) {
        Glide.with(context).load(source).listener(listener).into(imageView)
    }

    /** Loads [source] into [imageView], then calls [onSuccess] or [onFailure]. */
    @JvmStatic
    fun loadWithCallbacks(
        context: Context,
        source: Any?,
        imageView: ImageView,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        Glide.with(context).load(source).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                onFailure()
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onSuccess()
                return false
            }
        }).into(imageView)
    }
}
