/*
 * Holds shared retry, delay, split and thumbnail values, plus a one-entry tag array with a getter.
 */
package unnamed

object AppConstants2 {
    const val MAX_ATTEMPTS = 5
    const val DELAY_MILLIS = 500L
    const val SPLIT_COUNT = 2
    const val THUMBNAIL_WIDTH = 150
    const val THUMBNAIL_HEIGHT = 90
    @JvmField
    val WEBVIEW_TAGS: Array<String> = arrayOf("WV")

    fun getWebViewTags(): Array<String> = WEBVIEW_TAGS
}
