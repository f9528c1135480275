package unnamed

import android.content.pm.ApplicationInfo

/** Whether the running build is a debuggable one, which turns on developer-only shortcuts. */
object DebugConfig {
    fun isDebug(): Boolean =
        (AppContextHolder.getAppContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
