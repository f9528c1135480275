package unnamed

import android.util.Log

/** Reports misuse found by the app's layout and math helpers. */
object ErrorUtils {
    private const val TAG = "ErrorUtils"

    /** Logs [message] as an error and lets the caller go on with its fallback. */
    @JvmStatic
    fun log(message: String) {
        Log.e(TAG, message)
    }

    /** Logs [message] as an error; the caller carries on with its own result. */
    @JvmStatic
    fun reportError(message: String) {
        Log.e(TAG, message)
    }

    /** Rejects an argument the caller cannot work with. */
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
