package unnamed

import android.util.Log

/** Debug lines of the app's own views, written to the log under the tag "HHonors". */
object LogHelper {
    fun d(message: String) {
        Log.d("HHonors", message)
    }
}
