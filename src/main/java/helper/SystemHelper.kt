package helper

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.view.WindowCompat

/** Status bar appearance and the system settings pages a screen sends the member to. */
object SystemHelper {

    /** Dark status bar icons on a light bar when [light] is set, light icons otherwise. */
    fun setLightStatusBar(activity: Activity, light: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = light
    }

    /** Opens this app's page in the system settings, where its permissions are granted. */
    fun openPermissionSettings(activity: Activity) {
        openAppDetailSettings(activity)
    }

    fun openAppDetailSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }
}
