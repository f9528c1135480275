package unnamed

import android.content.Context
import android.content.pm.PackageManager

/** Questions about the apps installed on the device. */
object PackageUtils {
    /** Whether the app [packageName] is installed. */
    @JvmStatic
    fun isInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
