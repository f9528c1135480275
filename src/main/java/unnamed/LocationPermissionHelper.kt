/*
 * Activity extensions for asking for location access and opening system settings screens.
 * showPermissionDialog fills a dialog builder through showLocationPermissionDialog, whose positive
 * button requests fine location; the one-argument requestPermissions uses the same request code,
 * so results from both paths arrive under one code. Each open*Settings method starts a single
 * settings intent, and setLightStatusBar changes one system UI flag.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

object LocationPermissionHelper {
    /**
     * Only configures the builder; showing it is left to the caller. Tapping outside does not
     * cancel it, and the buttons dismiss it.
     */
    fun Activity.showLocationPermissionDialog(builder: CoreMaterialDialog.DialogBuilder) {
        builder.title(R.string.hh_permission_request_dialog_title)
            .content(R.string.hh_permission_request_dialog_nearby_content)
            .positiveText(R.string.hh_permission_request_dialog_ok)
            .negativeText(R.string.hh_Cancel)
            .positiveColor(ContextCompat.getColor(builder.context, R.color.secondaryColor))
            .negativeColor(ContextCompat.getColor(builder.context, R.color.secondaryColor))
            .autoDismiss(true)
            .canceledOnTouchOutside(false)
            .onPositive { dialog, action -> requestLocationPermission(dialog, action) }
    }
    private fun Activity.requestLocationPermission(dialog: MaterialDialog, action: DialogAction) {
        // This call resolves to the Activity member requestPermissions, not the one-argument
        // extension below.
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 3344)
    }

    /**
     * Either grant is enough, so a coarse-only grant returns true.
     */
    fun Activity.hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun Activity.openAppSettings() {
        Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package URI points the settings screen at this app's own details page.
            data = Uri.fromParts("package", application.applicationInfo.packageName, null)
        }.also { startActivity(it) }
    }

    fun Activity.openBluetoothSettings() {
        Intent().apply {
            action = Settings.ACTION_BLUETOOTH_SETTINGS
        }.also { startActivity(it) }
    }

    fun Activity.openLocationSettings() {
        Intent().apply {
            action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
        }.also { startActivity(it) }
    }

    fun Activity.openWirelessSettings() {
        Intent().apply {
            action = Settings.ACTION_WIRELESS_SETTINGS
        }.also { startActivity(it) }
    }

    fun Activity.shouldShowRationale(): Boolean {
        // Only fine location is checked here, unlike hasLocationPermission.
        return ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
    }


    fun Activity.showPermissionDialog() {
        // Does nothing when the activity is not a CoreBaseActivity.
        val baseActivity = this@showPermissionDialog as? CoreBaseActivity ?: return
        baseActivity.showMaterialDialog {
            showLocationPermissionDialog(it)
        }
    }

    fun Activity.requestPermissions(permissions: Array<String>) {
        requestPermissions(
            permissions,
            3344
        )
    }


    fun Activity.setLightStatusBar(light: Boolean) {
        // Changes only the light status bar bit: or sets it, and with its inverse clears it, so
        // every other flag is kept.
        window.decorView.systemUiVisibility = if (light) {
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
