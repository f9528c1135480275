package unnamed

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process

/** Which of the app's processes the code is running in. */
object ProcessHelper {
    /** This process's name, or null when the system does not say. */
    fun processName(context: Context): String? {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) return Application.getProcessName()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
    }

    /** The main process is the one named after the package. */
    fun isMainProcess(context: Context): Boolean = processName(context) == context.packageName
}
