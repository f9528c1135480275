package unnamed

import android.app.Application
import android.content.Context

/** The application, for code that has no context of its own; set as the app starts. */
object AppContextHolder {
    val instance: AppContextHolder get() = this

    val context: Context get() = AppLifecycleState.getApplication()

    fun requireApplication(): Application = AppLifecycleState.getApplication()

    fun getApplication(): Application = AppLifecycleState.getApplication()

    fun getAppContext(): Context = AppLifecycleState.getApplication()
}
