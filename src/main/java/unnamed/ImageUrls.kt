package unnamed

import android.content.Context

/** Turns the image paths of the hotel answers into URLs that the image loader can fetch. */
object ImageUrls {

    /** A protocol-relative path ("//host/…") gets https; anything else is returned as it is. */
    @JvmStatic
    fun resolve(context: Context, path: String): String =
        if (path.startsWith("//")) "https:$path" else path
}
