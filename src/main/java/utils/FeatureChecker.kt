package utils

import android.content.Context
import android.content.pm.PackageManager

/** Whether the in-app live chat can be offered: it runs in a WebView, so the device needs one. */
object FeatureChecker {
    fun isEnabled(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_WEBVIEW)
}
