/*
 * Shows one switch each for location, camera, Bluetooth and hotel recommendations, each with a
 * description that contains a privacy link. onCreate builds the texts and wires the handlers.
 * onResume sets every switch from the current state, and it runs again whenever the user comes
 * back from the system settings. The location, camera and Bluetooth switches grant nothing
 * themselves: a tap sends the user to the app or Bluetooth settings, and the switch is corrected
 * on return. Only the recommendation switch holds its own value, stored in CacheStore under the
 * settings key.
 */
package cn.syvizo.android.hhonors.core.account.setting

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.dk.DkKeyFlowHelper
import cn.syvizo.android.hhonors.core.web.base.WebViewScreenActivity
import unnamed.AuthTokenProvider
import unnamed.CacheKey
import unnamed.CacheStore
import unnamed.LocationPermissionHelper
import unnamed.LocationRepository
import unnamed.PermissionSettingBinding
import unnamed.buildSecondaryLinkText
import unnamed.setClickListener

class AccountPermissionScreenActivity : CoreBaseActivity() {
    lateinit var binding: PermissionSettingBinding

    val settings: CacheKey = AuthTokenProvider.getDefault()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PermissionSettingBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        binding.llBack.setClickListener { view -> onBackClick(this, view) }
        // Each description becomes clickable text from buildSecondaryLinkText. The
        // LinkMovementMethod set right after it is what lets a tap on the link reach its handler;
        // without it the link is drawn but does not respond.
        binding.tvLocationDesc.text = buildSecondaryLinkText(R.string.account_setting_permission_location_desc) { link ->
            openLocationPrivacy(this, link)
        }
        binding.tvLocationDesc.movementMethod = LinkMovementMethod.getInstance()
        binding.tvCameraPermissionDesc.text = buildSecondaryLinkText(R.string.account_setting_permission_camera_desc) { link ->
            openCameraPrivacy(this, link)
        }
        binding.tvCameraPermissionDesc.movementMethod = LinkMovementMethod.getInstance()
        binding.tvRecommendPermissionDesc.text = buildSecondaryLinkText(R.string.account_setting_permission_recommend_desc) { link ->
            openRecommendPrivacy(this, link)
        }
        binding.tvRecommendPermissionDesc.movementMethod = LinkMovementMethod.getInstance()
        // This uses a click listener rather than a checked-change listener. The tap flips the
        // switch on screen, and onResume overwrites it with the real permission state once the
        // user returns.
        binding.switchbuttonLocation.setOnClickListener { view ->
            requestLocationPermission(this, view)
        }
        binding.switchbuttonCamera.setOnClickListener { view ->
            requestCameraPermission(this, view)
        }
        // This is a checked-change listener, so setting isChecked in onResume also fires it when
        // the value changes. It then stores the value that was just read, which leaves the cache
        // as it was.
        binding.switchbuttonRecommend.setOnCheckedChangeListener { button, checked ->
            onRecommendToggled(this, button, checked)
        }
        // From Android 12 (API S) Bluetooth access is a runtime permission, so the title and the
        // tap handler depend on the version. Newer versions open the app settings, while older
        // ones open the Bluetooth settings.
        binding.tvBluetoothPermissionTitle.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            getString(R.string.account_setting_permission_bluetooth12)
        } else {
            getString(R.string.account_setting_permission_bluetooth)
        }
        binding.tvBluetoothPermissionDesc.text = buildSecondaryLinkText(R.string.account_setting_permission_bluetooth_desc) { link ->
            openBluetoothPrivacy(this, link)
        }
        binding.tvBluetoothPermissionDesc.movementMethod = LinkMovementMethod.getInstance()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            binding.switchbuttonBluetooth.setOnClickListener { view ->
                requestBluetoothPermission(this, view)
            }
        } else {
            binding.switchbuttonBluetooth.setOnClickListener { view ->
                openBluetoothSettings(this, view)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val hasLocationPermission = with(LocationPermissionHelper) { hasLocationPermission() }
        binding.switchbuttonLocation.isChecked = hasLocationPermission
        // 0 is PackageManager.PERMISSION_GRANTED.
        binding.switchbuttonCamera.isChecked = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0
        binding.switchbuttonRecommend.isChecked = CacheStore.isRecommendHotelEnabled(settings)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            binding.switchbuttonBluetooth.isChecked = DkKeyFlowHelper.hasBluetoothPermissions(this)
        } else {
            // Below Android 12 this switch shows whether the adapter is on rather than a
            // permission. The read is posted on the root view so it runs 100 ms after onResume
            // returns.
            binding.root.postDelayed({ refreshBluetoothState(this) }, 100L)
        }
        val state: Location? = LocationRepository.getInstance().currentLocation.value
        // A location is requested only when permission is granted and the repository has no
        // current location yet. So granting permission in settings and coming back starts the
        // first fetch.
        if (hasLocationPermission && state == null) {
            LocationRepository.getInstance().requestLocation(this)
        }
    }

    class Launcher {
        fun start(context: Context) {
            context.startActivity(createIntent(context))
        }

        fun createIntent(context: Context): Intent {
            return Intent(context, AccountPermissionScreenActivity::class.java)
        }
    }

    companion object {
        @kotlin.jvm.JvmField
        public val launcher: Launcher = AccountPermissionScreenActivity.Launcher()

        fun onBackClick(activity: AccountPermissionScreenActivity, view: View) {
            activity.finish()
        }

        /**
         * The location, camera and Bluetooth requests all call the same openAppSettings, so the
         * user grants or revokes access in the system screen and no permission dialog is shown.
         */
        fun requestLocationPermission(activity: AccountPermissionScreenActivity, view: View) {
            with(LocationPermissionHelper) { activity.openAppSettings() }
        }

        fun openLocationPrivacy(activity: AccountPermissionScreenActivity, link: String) {
            // All four privacy handlers open the same privacy statement page in
            // WebViewScreenActivity with the same title, whichever link was tapped.
            WebViewScreenActivity.start(
                activity,
                activity.getString(R.string.arguments_title_global_privacy_statement),
                "https://digital.example/static/terms/privacy/"
            )
        }

        fun requestCameraPermission(activity: AccountPermissionScreenActivity, view: View) {
            with(LocationPermissionHelper) { activity.openAppSettings() }
        }

        fun openCameraPrivacy(activity: AccountPermissionScreenActivity, link: String) {
            WebViewScreenActivity.start(
                activity,
                activity.getString(R.string.arguments_title_global_privacy_statement),
                "https://digital.example/static/terms/privacy/"
            )
        }

        fun onRecommendToggled(activity: AccountPermissionScreenActivity, buttonView: CompoundButton, isChecked: Boolean) {
            // The value is only written to the cache; no request is sent.
            CacheStore.setRecommendHotelEnabled(activity.settings, isChecked)
        }

        fun openRecommendPrivacy(activity: AccountPermissionScreenActivity, link: String) {
            WebViewScreenActivity.start(
                activity,
                activity.getString(R.string.arguments_title_global_privacy_statement),
                "https://digital.example/static/terms/privacy/"
            )
        }

        fun requestBluetoothPermission(activity: AccountPermissionScreenActivity, view: View) {
            with(LocationPermissionHelper) { activity.openAppSettings() }
        }

        fun openBluetoothPrivacy(activity: AccountPermissionScreenActivity, link: String) {
            WebViewScreenActivity.start(
                activity,
                activity.getString(R.string.arguments_title_global_privacy_statement),
                "https://digital.example/static/terms/privacy/"
            )
        }

        fun openBluetoothSettings(activity: AccountPermissionScreenActivity, view: View) {
            with(LocationPermissionHelper) { activity.openBluetoothSettings() }
        }

        /**
         * This runs only below Android 12 and is reached through the delayed post in onResume.
         */
        fun refreshBluetoothState(activity: AccountPermissionScreenActivity) {
            // The default adapter is null on devices without Bluetooth
            val defaultAdapter = BluetoothAdapter.getDefaultAdapter()
            // Comparing with true maps both a missing adapter and a disabled one to an unchecked
            // switch.
            activity.binding.switchbuttonBluetooth.isChecked = defaultAdapter?.isEnabled == true
        }
    }
}
