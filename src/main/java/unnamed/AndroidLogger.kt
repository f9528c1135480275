/*
 * Sends DebugLogger messages to Android's Log.d under the given tag.
 */
package unnamed

import android.util.Log

object AndroidLogger : DebugLogger {
    override fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
