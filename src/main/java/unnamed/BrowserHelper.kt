package unnamed

import android.content.Context
import android.content.pm.PackageManager

/** Where the app opens web pages: its own web screen when the system WebView can be used. */
object BrowserHelper {
    /** True when the device has a WebView implementation installed and enabled. */
    fun shouldUseInAppWebView(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_WEBVIEW)
}
