/*
 * Keeps one on/off debug switch in a private shared-preferences file, always opened through the
 * application context. isEnabled returns false until setEnabled has stored a value. apply updates
 * memory at once and writes to disk in the background.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object EsaDebugControl {
    const val PREFS_NAME = "esa-debug-control"
    const val PREF_ENABLED_KEY = "esa_control_enabled"

    fun isEnabled(context: Context): Boolean {
        return context.applicationContext
            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getBoolean(PREF_ENABLED_KEY, false)
    }

    fun setEnabled(context: Context, enabled: Boolean) {
        context.applicationContext
            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(PREF_ENABLED_KEY, enabled)
            .apply()
    }
}
