package lib.mobile.android.app.core.util

import android.os.Build

/** Facts about the device the app runs on. */
object AppInfo {
    /** The Android release of this device, e.g. 13 for Android 13. */
    fun currentVersion(): Int = Build.VERSION.RELEASE?.substringBefore('.')?.toIntOrNull() ?: Build.VERSION.SDK_INT
}
