package unnamed

import android.app.Activity
import androidx.core.view.WindowCompat

/** Sets the colour of the status bar's icons and text over the activity's content. */
object StatusBarHelper {

    /** [dark] true draws dark icons and text, for a light background; false draws light ones. */
    @JvmStatic
    fun setDarkText(activity: Activity, dark: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = dark
    }
}
