package unnamed

import android.app.Application
import android.webkit.WebView

/** Tools for test builds: lets a desktop browser inspect the app's web pages. */
class DebugTools private constructor() {
    fun install(app: Application) {
        WebView.setWebContentsDebuggingEnabled(true)
    }

    companion object {
        private val instance = DebugTools()

        fun getInstance(): DebugTools = instance
    }
}
