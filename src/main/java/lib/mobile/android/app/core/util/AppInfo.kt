package lib.mobile.android.app.core.util

import android.os.Build

/** Facts about the device the app runs on. */
object AppInfo {
    /** The Android API level of this device, e.g. 33 for Android 13, as the upgrade notices' minimum OS version counts. */
    fun currentVersion(): Int = Build.VERSION.SDK_INT
}
