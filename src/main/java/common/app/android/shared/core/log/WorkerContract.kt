package common.app.android.shared.core.log

import android.util.Log

/** Log lines of a background worker, tagged with the worker's class name. */
interface WorkerContract {
    fun logInfo(message: String) {
        Log.i(javaClass.simpleName, message)
    }
}
