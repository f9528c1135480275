package permission

import android.app.Activity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import android.content.pm.PackageManager

/** Reacts to permission answers: a permission refused for good sends the member to settings. */
class PermissionManager private constructor() {

    /**
     * Runs [onPermanentlyDenied] when any of [permissions] is still refused and the system will no
     * longer ask for it.
     */
    fun handlePermissionsResult(activity: Activity, permissions: Array<String>, onPermanentlyDenied: () -> Unit) {
        val permanentlyDenied = permissions.any {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED &&
                !ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        }
        if (permanentlyDenied) {
            onPermanentlyDenied()
        }
    }

    companion object {
        val instance: PermissionManager by lazy { PermissionManager() }
    }
}
