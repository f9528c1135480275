/*
 * Takes the user from a tapped stay to the right digital key screen. It checks login, location and
 * Bluetooth permissions, gets an LSN through LockHelper, then routes by each stay's LockStatus to
 * the how-to-use, request, search or unlock screen, or to a dialog. openDkFlow saves the tapped
 * stay in pendingConfNumber and pendingTargetUpcomingStay before asking for permissions;
 * checkPermissionsAndNavigate finds that stay again by confirmation number and clears both fields
 * once it routes. The flags isLocationDialogShowing and isPermissionRequesting, plus a saved
 * per-version marker, keep the permission dialogs from coming back. The remaining helpers turn
 * lock status, device type and error codes into display text, colours, icons and analytics events.
 */
package cn.syvizo.android.hhonors.core.dk

import android.Manifest
import android.app.Activity
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseFragment
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.dk.StayDkeyStatus
import cn.syvizo.android.hhonors.core.bean.dk.StayPermType
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayUnity
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog
import cn.syvizo.android.hhonors.core.dk.faq.DkHowToUseScreenActivity
import cn.syvizo.android.hhonors.core.dk.share.DkShareAcceptStay
import cn.syvizo.android.hhonors.core.main.HomePageFragment
import cn.syvizo.android.hhonors.core.main.MainActivity
import cn.syvizo.android.hhonors.core.main.StayPageFragment
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syvizo.lockframework.exception.DigitalKeyError
import com.syvizo.lockframework.model.DKDevice
import com.syvizo.lockframework.model.DeviceType
import java.util.Locale
import kotlin.jvm.internal.Ref
import unnamed.AccountHelper
import unnamed.AuthTokenProvider
import unnamed.ContextUtils
import unnamed.GlobalStore
import unnamed.LocationPermissionHelper
import unnamed.LockHelper
import unnamed.LockStatus
import unnamed.ServiceLocatorInstance
import unnamed.getLastDkPermissionReminderForHomePageVersion
import unnamed.getLastDkPermissionReminderForStayPageVersion
import unnamed.setLastDkPermissionReminderForHomePageVersion
import unnamed.setLastDkPermissionReminderForStayPageVersion
import com.syvizo.lockframework.LockFramework
import com.syvizo.lockframework.model.FrameworkOpState

/**
 * Helper class for managing digital key (DK) setup flows in the HHonor application.
 * Handles permissions, bluetooth, location, and UI interactions for the DK feature.
 */
object DkKeyFlowHelper {

    /**
     * Both are checked and requested only on API level 31 (Build.VERSION_CODES.S) and above, where
     * Bluetooth needs runtime permissions. Below that level hasBluetoothPermissions reports them
     * as granted.
     */
    const val BLUETOOTH_SCAN_PERMISSION = "android.permission.BLUETOOTH_SCAN"
    const val BLUETOOTH_CONNECT_PERMISSION = "android.permission.BLUETOOTH_CONNECT"

    // Request codes for permissions
    const val REQUEST_CODE_DEFAULT = 123111111
    /**
     * requestDkPermissions picks one of these codes in a fixed order: screen jump, then share
     * accept, then silent authorizing, else REQUEST_CODE_DEFAULT. The permission result can then
     * be matched to the flow that asked for it.
     */
    const val REQUEST_CODE_FROM_DK_SCREEN_JUMPING = 123222222
    const val REQUEST_CODE_JUST_FOR_AUTHORIZING = 123333333
    const val REQUEST_CODE_JUST_FOR_DK_SHARE_ACCEPT = 123444444
    const val REQUEST_CODE_FOR_SECOND_PERMISSION_CHECK = 123555555

    const val UNSET_ID = -111L
    const val INVALID_ID = -1L

    // Private state variables
    private var pendingConfNumber: String? = null
    // The stay the user tapped, used to continue the flow after the permissions are granted
    private var pendingTargetUpcomingStay: UpcomingStay? = null
    /**
     * Set to true when the rationale dialog is shown, and reset to false only by acceptDkShare.
     * While it is true, checkDkPermissions starts no first-time request unless fromDkScreenJumping
     * is set. checkPermissionsAndNavigate also passes it as silentPermissionDialog, which
     * suppresses the rationale dialog.
     */
    private var isLocationDialogShowing = false
    /**
     * Set to true just before the permission explanation dialog appears. It is cleared by that
     * dialog's Cancel button or by acceptDkShare. While it is true, checkDkPermissions does not
     * start another request unless fromDkScreenJumping is set.
     */
    private var isPermissionRequesting = false

    /**
     * Maps normalized public door names to their display names.
     */
    val publicDoorNames: HashMap<String, String> = hashMapOf(
        "barentrance" to "\u9152\u5427\u5165\u53e3",
        "businesscenter" to "\u5546\u52a1\u4e2d\u5fc3",
        "conciergelounge" to "\u793c\u5bbe\u4f11\u606f\u5ba4",
        "elevator" to "\u7535\u68af",
        "executivelounge" to "\u884c\u653f\u9152\u5eca",
        "femalecubicle" to "\u5973\u58eb\u9694\u95f4",
        "fitnesscenter" to "\u5065\u8eab\u4e2d\u5fc3",
        "gallerydoor" to "\u5eca\u95e8",
        "gardenentrance" to "\u82b1\u56ed\u5165\u53e3",
        "guestlaundry" to "\u5ba2\u7528\u6d17\u8863\u623f",
        "hallway" to "\u8d70\u5eca",
        "healthclub" to "\u5065\u8eab\u4ff1\u4e50\u90e8",
        "hotelelevator" to "\u9152\u5e97\u7535\u68af",
        "hotelentrance" to "\u9152\u5e97\u5165\u53e3",
        "laundry" to "\u6d17\u8863\u623f",
        "malecubicle" to "\u7537\u58eb\u9694\u95f4",
        "men'srestroom" to "\u7537\u58eb\u6d17\u624b\u95f4",
        "moontower" to "\u6708\u5854",
        "multifunctionroom" to "\u591a\u529f\u80fd\u5ba4",
        "residenceelevator" to "\u516c\u5bd3\u7535\u68af",
        "restroom" to "\u6d17\u624b\u95f4",
        "safetydepositboxroom" to "\u4fdd\u9669\u7bb1\u5ba4",
        "startower" to "\u661f\u5854",
        "women'srestroom" to "\u5973\u58eb\u6d17\u624b\u95f4",
        "apartmentgate" to "\u516c\u5bd3\u5927\u95e8"
    )

    /**
     * Checks permissions and navigates to the DK screen when requested.
     */
    fun checkPermissionsAndNavigate(fragment: BaseFragment, additionalGotoDkScreenWhenPermissionCheck: Boolean) {
        // Guard for logged-in user
        if (!AccountHelper.instance.isLoggedIn) {
            // A logged-out user gets no refresh and no navigation, and the saved pending stay is
            // kept untouched.
            return
        }

        // Gather stays (upcoming + cancelled)
        val viewModel = GlobalStore.staysViewModel
        // A missing result becomes an empty list. An unloaded store still runs the LSN and
        // permission steps below; it just has nothing to match.
        val upcomingStays = viewModel.uiState.upcomingStaysResult.value?.data ?: emptyList()
        // The second stay list is the second element of dkReceiverSharedStay's data pair. Because
        // it is appended after the upcoming stays, firstOrNull prefers an upcoming stay that has
        // the same confirmation number.
        val cancelledStays = viewModel.uiState.dkReceiverSharedStay.value?.data?.second ?: emptyList()

        // Match against the confirmation number captured before the permission request
        val matchingStay = (upcomingStays + cancelledStays).firstOrNull { it.confNumber == pendingConfNumber }

        // With an LSN already present, no permission check runs. The stays are refreshed, with
        // argument 2 here where the no-LSN path passes 3. The saved stay is opened only when
        // navigation was requested and a matching stay was found.
        if (LockHelper.getInstance().hasLsn()) {
            // Refresh when LSN already exists
            LockHelper.getInstance().refreshStays(upcomingStays, 2)
            if (additionalGotoDkScreenWhenPermissionCheck && matchingStay != null) {
                val activity = fragment.requireActivity() as CoreBaseActivity
                openDkFlow(activity, fragment, matchingStay, pendingTargetUpcomingStay, false)
                // Both fields are cleared after routing, so a later call cannot reopen the same
                // stay. When no match is found they stay set for the next call.
                pendingConfNumber = null
                pendingTargetUpcomingStay = null
            }
            return
        }

        // Check permissions when no LSN exists
        val activity = fragment.requireActivity() as CoreBaseActivity
        // isLocationDialogShowing goes in as silentPermissionDialog, so no rationale dialog
        // appears while one is marked as showing. A false result means permissions are missing,
        // and whatever UI checkDkPermissions started takes over.
        if (!checkDkPermissions(activity, fragment, "", isLocationDialogShowing, additionalGotoDkScreenWhenPermissionCheck)) {
            return
        }

        // The same hand-off as in the LSN branch above, reached only after permissions are
        // confirmed. Without a saved match, execution falls through to the LSN request.
        if (additionalGotoDkScreenWhenPermissionCheck && matchingStay != null) {
            val currentActivity = fragment.requireActivity() as CoreBaseActivity
            openDkFlow(currentActivity, fragment, matchingStay, pendingTargetUpcomingStay, false)
            pendingConfNumber = null
            pendingTargetUpcomingStay = null
            return
        }

        // This point means permissions are granted, there is no LSN, and no saved stay was opened.
        // requestLsn runs, and the refresh happens at most once, on the first success.
        runAfterDkCheck(fragment, true, additionalGotoDkScreenWhenPermissionCheck, false) {
            LockHelper.getInstance().refreshStays(upcomingStays, 3)
        }
    }

    /**
     * Refreshes DK keys after permission grant.
     */
    fun checkAndRequestBle(fragment: BaseFragment) {
        // Guard for logged-in user
        if (!AccountHelper.instance.isLoggedIn) {
            return
        }

        // Only upcoming stays are refreshed here; shared stays are not read.
        val upcomingStays = GlobalStore.staysViewModel.uiState.upcomingStaysResult.value?.data ?: emptyList()

        // The same shortcut as checkPermissionsAndNavigate: when an LSN exists, permissions are
        // not checked at all.
        if (LockHelper.getInstance().hasLsn()) {
            // Refresh when LSN already exists
            LockHelper.getInstance().refreshStays(upcomingStays, 2)
            return
        }

        // Check permissions when no LSN exists
        val activity = fragment.requireActivity() as CoreBaseActivity
        // silentPermissionDialog is true, so missing permissions can lead only to a first-time
        // request, never to the rationale dialog. fromDkScreenJumping is false, so the
        // once-per-version limit applies to that request.
        if (checkDkPermissions(activity, fragment, "", true, false)) {
            runAfterDkCheck(fragment, true, false, false) {
                LockHelper.getInstance().refreshStays(upcomingStays, 3)
            }
        }
    }

    /**
     * Opens the DK flow and performs all checks.
     */
    fun openDkFlow(
        activity: CoreBaseActivity,
        frg: BaseFragment?,
        upcomingStayUnity: UpcomingStayUnity?,
        target: UpcomingStay?,
        isFromMiniBarClick: Boolean
    ) {
        // A null unity ends the flow before anything is saved.
        if (upcomingStayUnity == null) {
            return
        }

        // No permission is needed while every stay is still not ready
        if (upcomingStayUnity.items.all { it.lockStatus.value is LockStatus.NotReady }) {
            // all() is also true for an empty items list. In that case routeStayUnityToScreen does
            // nothing unless a target is set. The pending fields are not touched on this path.
            routeStayUnityToScreen(activity, upcomingStayUnity, target, isFromMiniBarClick)
            return
        }

        // Capture for post-permission navigation
        pendingConfNumber = upcomingStayUnity.confNumber
        // Saved before the permission check because a missing permission ends this call here;
        // checkPermissionsAndNavigate reads these fields to resume. The next openDkFlow call
        // overwrites them.
        pendingTargetUpcomingStay = target

        // fromDkScreenJumping is true, which bypasses both the once-per-version limit and the
        // in-progress flags. A tap therefore always gets a rationale dialog or a request, or, when
        // there is no fragment, MainActivity.startToStayForDk.
        if (!checkDkPermissions(activity, frg, upcomingStayUnity.confNumber, false, true)) {
            // Permissions not granted, permission handler will manage the flow
            return
        }

        // Routing directly requires both permissions and an LSN. The pending fields are left set
        // on this path.
        if (LockHelper.getInstance().hasLsn()) {
            // LSN exists, route directly
            routeStayUnityToScreen(activity, upcomingStayUnity, target, isFromMiniBarClick)
            return
        }

        // runAfterDkCheck needs a fragment's view lifecycle owner, so without a fragment the stay
        // is handed to MainActivity by confirmation number.
        if (frg == null) {
            // No fragment, use MainActivity flow
            MainActivity.startToStayForDk(activity, upcomingStayUnity.confNumber, true)
            return
        }

        // While the lock framework is authorizing, no second LSN request is made. The flow waits
        // for the first state that is not Authorizing.
        if (LockFramework.instance.frameworkOpState.value is FrameworkOpState.Authorizing) {
            // Authorizing, wait until it is done and route once
            var routed = false
            // The observer is bound to the fragment's view lifecycle and is not removed after
            // routing. The routed flag keeps later state changes from opening the screen a second
            // time.
            LockHelper.getInstance().opStateEvent.observe(frg.viewLifecycleOwner) { opState ->
                val authorizing = opState is FrameworkOpState.Authorizing
                if (!authorizing && !routed) {
                    routed = true
                    routeStayUnityToScreen(activity, upcomingStayUnity, target, isFromMiniBarClick)
                }
            }
            return
        }

        // Routing happens only if requestLsn reports success. On failure the tap ends without any
        // message.
        runAfterDkCheck(frg, false, true, true) {
            routeStayUnityToScreen(activity, upcomingStayUnity, target, isFromMiniBarClick)
        }
    }

    /**
     * Opens the device search screen.
     */
    fun openDeviceSearch(fragment: BaseFragment) {
        val viewModel = GlobalStore.staysViewModel
        val upcomingStays = viewModel.uiState.upcomingStaysResult.value?.data ?: emptyList()
        val cancelledStays = viewModel.uiState.dkReceiverSharedStay.value?.data?.second ?: emptyList()

        // Prefer the first upcoming stay, then the first cancelled one
        val firstStay = if (upcomingStays.isNotEmpty()) {
            upcomingStays.first()
        } else if (cancelledStays.isNotEmpty()) {
            cancelledStays.first()
        } else {
            null
        }

        // The search screen starts even when no stays exist, with an empty confirmation number and
        // stay id 0. The stay id always comes from the first item of the chosen unity.
        DkDeviceSearchScreenActivity.start(
            fragment.requireActivity(),
            firstStay?.confNumber ?: "",
            firstStay?.items?.firstOrNull()?.stayId ?: 0L,
            "FROM_HOME_PAGE"
        )
    }

    // ====== Helper Methods for Checking Permissions & Requesting Runtime Permissions ======

    /**
     * Checks if location permission is granted.
     */
    fun hasFineLocationPermission(activity: Activity): Boolean {
        // PermissionChecker also takes app-op restrictions into account, not only the manifest
        // grant.
        return PermissionChecker.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED
    }

    /**
     * Checks if Bluetooth permissions are granted.
     */
    fun hasBluetoothPermissions(activity: Activity): Boolean {
        // Before API 31, Bluetooth scanning needs no runtime permission, so on those devices only
        // location decides the result.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PermissionChecker.checkSelfPermission(
                activity, BLUETOOTH_SCAN_PERMISSION
            ) == PermissionChecker.PERMISSION_GRANTED && PermissionChecker.checkSelfPermission(
                activity, BLUETOOTH_CONNECT_PERMISSION
            ) == PermissionChecker.PERMISSION_GRANTED
        } else {
            true
        }
    }

    /**
     * Checks if all BLE permissions are granted.
     */
    fun hasAllBlePermissions(activity: Activity): Boolean {
        // This is the same pair of checks that checkDkPermissions runs first. A true result means
        // no dialog or request will be started.
        return hasFineLocationPermission(activity) && hasBluetoothPermissions(activity)
    }

    // ====== Checking & Requesting Permissions Methods ======

    /**
     * Checks if required permissions are granted and shows a dialog if needed.
     */
    fun checkDkPermissions(
        activity: CoreBaseActivity,
        fragment: BaseFragment?,
        confNumber: String?,
        silentPermissionDialog: Boolean,
        fromDkScreenJumping: Boolean,
        dkShareAcceptId: String? = null
    ): Boolean {
        // The method returns true only when both checks pass. Every other path returns false,
        // after starting at most one of the three UI actions below.
        val hasLocationPerm = hasFineLocationPermission(activity)
        val hasAllPerms = hasBluetoothPermissions(activity)

        // Both FINE_LOCATION and BLUETOOTH permissions granted
        if (hasLocationPerm && hasAllPerms) {
            return true
        }

        // Skip if fragment not visible
        if (fragment is StayPageFragment) {
            // A StayPageFragment that is not both added and resumed returns false with no UI, so a
            // background stay page never shows a dialog. Other fragment types skip this check.
            if (!(fragment.isAdded && fragment.isResumed)) {
                return false
            }
        }

        // With no fragment and no share id, the permission work is handed to MainActivity. A share
        // accept passes a null fragment together with its id, so it reaches the branches below
        // instead.
        if (fragment == null && dkShareAcceptId.isNullOrEmpty()) {
            MainActivity.startToStayForDk(activity, confNumber ?: "", true)
        } else if (
            activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) ||
            activity.shouldShowRequestPermissionRationale(BLUETOOTH_SCAN_PERMISSION) ||
            activity.shouldShowRequestPermissionRationale(BLUETOOTH_CONNECT_PERMISSION)
        ) {
            // Show permission explanation if needed
            if (!silentPermissionDialog) {
                // A silent call shows nothing here and still returns false. A non-silent call
                // shows a dialog that leads to the app settings page.
                showPermissionRationale(activity, fragment, fromDkScreenJumping, dkShareAcceptId)
            }
        } else if (fromDkScreenJumping || (!isLocationDialogShowing && !isPermissionRequesting)) {
            // Request permissions for the first time
            requestDkPermissions(activity, fragment, silentPermissionDialog, fromDkScreenJumping, dkShareAcceptId)
        }

        // false does not mean the user refused. A dialog or system request may now be pending, and
        // every caller in this object stops its flow on false.
        return false
    }

    /**
     * Shows permission rationale dialog that leads to the system settings.
     */
    fun showPermissionRationale(activity: CoreBaseActivity, fragment: BaseFragment?, fromDkScreenJumping: Boolean, dkShareAcceptId: String?) {
        // Outside screen jumps and share accepts, this dialog and the first-time request dialog
        // share one saved marker per page. Only one of the two is therefore shown per page per app
        // version.
        if (shouldSkipPermissionDialog(activity, fragment, fromDkScreenJumping, dkShareAcceptId)) {
            return
        }

        // Neither dialog button clears this flag; only acceptDkShare resets it.
        isLocationDialogShowing = true
        activity.showMaterialDialog {
            autoDismiss(true)
            title("提示")
            // The text depends on the API level in the same way hasBluetoothPermissions does,
            // since Bluetooth is checked only from API 31.
            content(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) "电子房卡需要地理定位权限和蓝牙（附近的设备）权限才能正常使用，请在系统设置中开启。" else "电子房卡需要地理定位权限才能正常使用，请在系统设置中开启。")
            negativeText(activity.getString(R.string.hh_Cancel))
            positiveText(activity.getString(R.string.hh_open))
            negativeColor(ContextCompat.getColor(context, R.color.hh_lightGrey))
            positiveColor(ContextCompat.getColor(context, R.color.secondaryColor))
            // The positive button opens the app's settings page through LocationPermissionHelper.
            // This dialog itself never makes a permission request.
            onPositive { _, _ ->
                with(LocationPermissionHelper) { activity.openAppSettings() }
            }
            // Cancel does nothing beyond the automatic dismiss.
            onNegative { _, _ ->
            }
        }
    }

    /**
     * Requests required permissions from user.
     */
    private fun requestDkPermissions(
        currentActivity: CoreBaseActivity,
        frag: BaseFragment?,
        silentPermissionDialog: Boolean,
        isFromDkScreenJumping: Boolean,
        dkShareAcceptId: String?
    ) {
        // A DK share accept always requests from the activity
        val currentBaseFragment = if (!dkShareAcceptId.isNullOrEmpty()) null else frag
        // For a share accept the fragment is set to null, so the request goes to the activity.
        // shouldSkipPermissionDialog returns false for a share accept in any case.
        if (shouldSkipPermissionDialog(currentActivity, currentBaseFragment, isFromDkScreenJumping, dkShareAcceptId)) {
            return
        }

        // Marked before the explanation dialog appears. In this method only the Cancel button
        // clears it.
        isPermissionRequesting = true
        val permissions = ArrayList<String>().apply {
            // The list holds only the permissions still missing. For example, on API 31 or above
            // with location already granted, it holds BLUETOOTH_SCAN, BLUETOOTH_CONNECT, or both.
            if (!with(LocationPermissionHelper) { currentActivity.hasLocationPermission() }) {
                add(Manifest.permission.ACCESS_FINE_LOCATION)
            }

            // Below API 31 the list can contain at most the location permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (PermissionChecker.checkSelfPermission(currentActivity, BLUETOOTH_SCAN_PERMISSION) != PermissionChecker.PERMISSION_GRANTED) {
                    add(BLUETOOTH_SCAN_PERMISSION)
                }

                if (PermissionChecker.checkSelfPermission(currentActivity, BLUETOOTH_CONNECT_PERMISSION) != PermissionChecker.PERMISSION_GRANTED) {
                    add(BLUETOOTH_CONNECT_PERMISSION)
                }
            }
        }

        // An app dialog explains the request first. The system permission prompt is started only
        // from its positive button.
        currentActivity.showMaterialDialog {
            title(R.string.hh_permission_request_dialog_title)
            content(R.string.hh_permission_request_dialog_dk_content)
            positiveText(R.string.hh_permission_request_dialog_ok)
            negativeText(R.string.hh_Cancel)
            positiveColor(ContextCompat.getColor(currentActivity, R.color.secondaryColor))
            negativeColor(ContextCompat.getColor(currentActivity, R.color.secondaryColor))
            autoDismiss(true)
            canceledOnTouchOutside(false)
            onPositive { _, _ ->
                // Determine request code based on context
                val requestCode = when {
                    // The first matching case wins. A screen jump that is also a share accept gets
                    // REQUEST_CODE_FROM_DK_SCREEN_JUMPING.
                    isFromDkScreenJumping -> REQUEST_CODE_FROM_DK_SCREEN_JUMPING
                    !dkShareAcceptId.isNullOrEmpty() -> REQUEST_CODE_JUST_FOR_DK_SHARE_ACCEPT
                    silentPermissionDialog -> REQUEST_CODE_JUST_FOR_AUTHORIZING
                    else -> REQUEST_CODE_DEFAULT
                }

                // Hop to Fragment or Activity, depends on caller's context.
                if (currentBaseFragment != null) {
                    // A fragment request delivers the result to that fragment's
                    // onRequestPermissionsResult, while an activity request delivers it to the
                    // activity's.
                    currentBaseFragment.requestPermissions(permissions.toTypedArray(), requestCode)
                } else {
                    currentActivity.requestPermissions(permissions.toTypedArray(), requestCode)
                }
            }
            // Clearing the flag on Cancel lets a later check ask again.
            onNegative { _, _ ->
                isPermissionRequesting = false
            }
        }
    }

    /**
     * Shows the permission dialog only once per app version and page.
     */
    private fun shouldSkipPermissionDialog(currentActivity: Activity, currentBaseFragment: BaseFragment?, isFromDkScreenJumping: Boolean, dkShareAcceptId: String?): Boolean {
        // Screen jumps and share accepts are never limited, and they do not read or write the
        // saved marker.
        if (isFromDkScreenJumping || !dkShareAcceptId.isNullOrEmpty()) {
            return false
        }

        val appVersionName = ContextUtils.getAppVersionName(currentActivity)
        // Any fragment that is not a HomePageFragment, null included, uses the stay page marker.
        val isHomePage = currentBaseFragment is HomePageFragment
        val lastSavedVersionName = if (isHomePage) {
            AuthTokenProvider.getInstance().getLastDkPermissionReminderForHomePageVersion()
        } else {
            AuthTokenProvider.getInstance().getLastDkPermissionReminderForStayPageVersion()
        }

        // A match means a dialog was already shown for this page in the current app version.
        if (appVersionName == lastSavedVersionName) {
            return true
        }

        if (isHomePage) {
            // The marker is written before any dialog appears, so this call both tests and
            // records. A second call in the same version returns true even if the first dialog was
            // cancelled.
            AuthTokenProvider.getInstance().setLastDkPermissionReminderForHomePageVersion(appVersionName)
        } else {
            AuthTokenProvider.getInstance().setLastDkPermissionReminderForStayPageVersion(appVersionName)
        }
        return false
    }

    // ====== DK Flow Check & Route Related Methods ======

    /**
     * Runs a callback after DK checks when user is logged in.
     */
    private fun runAfterDkCheck(
        fragment: BaseFragment,
        silentDialog: Boolean,
        showLoadingIfInInit: Boolean,
        isFromDkScreenJump: Boolean,
        cb: () -> Unit
    ) {
        // A logged-out user triggers no LSN request, and cb never runs.
        if (!AccountHelper.instance.isLoggedIn) {
            return
        }

        // handled keeps cb to a single run even if the callback reports success more than once. A
        // failure leaves cb unrun and shows nothing.
        var handled = false
        // The request is bound to the fragment's view lifecycle owner.
        LockHelper.getInstance().requestLsn(fragment.viewLifecycleOwner, lsnCallback { hasLsn ->
            if (hasLsn && !handled) {
                handled = true
                cb()
            }
        })
    }

    /**
     * Routes to appropriate screen based on stay data.
     */
    private fun routeStayUnityToScreen(activity: CoreBaseActivity, upcomingStayUnity: UpcomingStayUnity, target: UpcomingStay?, isFromMiniBarClick: Boolean) {
        // Multi-stay routing is used only when there are several items and no target. Zero items
        // with no target does nothing. In every other case the target, or else the first item,
        // goes to routeSingleStay, with stayId 0 when it has none.
        if (upcomingStayUnity.items.size != 1 && target == null) {
            // Handle multiple stays
            if (upcomingStayUnity.items.size > 1) {
                routeMultipleStays(activity, upcomingStayUnity, isFromMiniBarClick)
            }
        } else {
            // Single stay flow - use target if provided, else first
            val targetStay = target ?: upcomingStayUnity.items.first()
            routeSingleStay(targetStay, activity, upcomingStayUnity.confNumber, targetStay.stayId ?: 0L, isFromDkKeyManager = false, isFromMiniBarClick = isFromMiniBarClick)
        }
    }

    /**
     * Picks one screen for a unity with several stays, looking at checked-in stays first. The
     * how-to-use screen opens when those stays are not ready, the search screen opens for a Ready
     * stay, and the key manager opens otherwise. A dialog appears when every checked-in stay is
     * DuplicateBind.
     */
    private fun routeMultipleStays(activity: CoreBaseActivity, upcomingStayUnity: UpcomingStayUnity, isFromMiniBarClick: Boolean) {
        // Nothing to do when every stay is unavailable
        if (upcomingStayUnity.items.none { it.lockStatus.value !is LockStatus.Unavailable }) {
            return
        }

        val analytics = ServiceLocatorInstance.getInstance().analytics
        // The hotel code used for analytics comes from the first item only and may be null.
        val hotelCode = upcomingStayUnity.items.firstOrNull()?.hotel?.ctyhocn
        // isCheckIn splits the items here. The checked-in subset, when it is not empty, decides
        // both the how-to-use branch and the DuplicateBind dialog.
        val checkedInStays = upcomingStayUnity.items.filter { it.isCheckIn() }

        // Checked-in stays all not ready, or no checked-in stay but some stay not ready
        val showHowToUse = if (checkedInStays.isNotEmpty()) {
            // Example: two checked-in stays, one NotReady and one Ready, give false here, so
            // routing continues below.
            checkedInStays.all { it.lockStatus.value is LockStatus.NotReady }
        } else {
            upcomingStayUnity.items.any { it.lockStatus.value is LockStatus.NotReady }
        }
        if (showHowToUse) {
            activity.startActivity(DkHowToUseScreenActivity.createIntent(activity))
            // A mini-bar tap opens the how-to-use screen without sending the how-to-use event.
            if (!isFromMiniBarClick) {
                analytics.trackDkHowToUseClick(hotelCode)
            }
            return
        }

        // any() is false for an empty list. When no stay is checked in and none is NotReady, the
        // flow takes this branch as well.
        if (checkedInStays.isEmpty() || checkedInStays.any { it.lockStatus.value !is LockStatus.DuplicateBind }) {
            // The Ready stay is searched for among all items, checked in or not, and the first one
            // found wins.
            val readyStay = upcomingStayUnity.items.firstOrNull { it.lockStatus.value is LockStatus.Ready }
            if (readyStay != null) {
                DkDeviceSearchScreenActivity.start(activity, readyStay.confNumber ?: "", readyStay.stayId ?: 0L)
                if (!isFromMiniBarClick) {
                    analytics.trackDkUseClick(hotelCode)
                } else {
                    analytics.trackDkUseMiniBarClick(hotelCode)
                }
                return
            }

            // With no Ready stay, the key manager screen opens for the whole unity by confirmation
            // number.
            DkKeyManagerScreenActivity.start(activity, upcomingStayUnity.confNumber)
            if (!isFromMiniBarClick) {
                analytics.trackDkRequestClick(hotelCode)
            } else {
                analytics.trackDkRequestMiniBarClick(hotelCode)
            }
            return
        }

        // All checked-in stays are bound on another device
        activity.showMaterialDialog {
            title(R.string.hh_dk_lock_status_duplication_bind_title)
            content(R.string.hh_dk_lock_status_duplication_bind_content)
            positiveText(R.string.hh_got_it)
            positiveColor(ContextCompat.getColor(activity, R.color.secondaryColor))
            autoDismiss(true)
            canceledOnTouchOutside(false)
            // The dialog has only an acknowledgement button and does not close on an outside
            // touch. No status is changed.
            onPositive { _, _ ->
            }
        }
    }

    /**
     * Opens the screen that fits one stay's current LockStatus. isFromDkKeyManager suppresses
     * every analytics event. When the caller is already DkKeyManagerScreenActivity, an in-progress
     * Requesting and a Pending status open nothing.
     */
    fun routeSingleStay(upcomingStay: UpcomingStay, currentActivity: CoreBaseActivity, confNumber: String, stayId: Long, isFromDkKeyManager: Boolean, isFromMiniBarClick: Boolean) {
        val lockStatus = upcomingStay.lockStatus.value
        // A status with no value yet is treated like Unavailable, and nothing opens.
        if (lockStatus == null || lockStatus is LockStatus.Unavailable) {
            return
        }

        when (lockStatus) {
            is LockStatus.NotReady -> {
                currentActivity.startActivity(DkHowToUseScreenActivity.createIntent(currentActivity))
                if (!isFromMiniBarClick && !isFromDkKeyManager) {
                    ServiceLocatorInstance.getInstance().analytics.trackDkHowToUseClick(upcomingStay.hotel?.ctyhocn)
                }
            }
            is LockStatus.Requesting -> {
                // A request already in progress goes straight to the request screen. Otherwise the
                // agreement dialog must be accepted first.
                if (lockStatus.isRequesting()) {
                    if (currentActivity is DkKeyManagerScreenActivity) {
                        // Returning here also skips the analytics events below.
                        return
                    }
                    DkRequestScreenActivity.start(currentActivity, confNumber, stayId)
                } else {
                    val dialog = DkAgreementDialogFragment.newInstance()
                    // The dialog is dismissed on either answer, and only acceptance opens the
                    // request screen. The analytics event below is sent as soon as the dialog is
                    // shown, whatever the answer.
                    dialog.resultCallback = { accepted ->
                        if (accepted) {
                            DkRequestScreenActivity.start(currentActivity, confNumber, stayId)
                        }
                        dialog.dismissAllowingStateLoss()
                    }
                    dialog.showNow(currentActivity.supportFragmentManager, "DkAgreementDialogBottomFragment")
                }

                // Track analytics
                if (!isFromDkKeyManager) {
                    // Mini-bar taps and other taps are counted as separate events.
                    if (!isFromMiniBarClick) {
                        ServiceLocatorInstance.getInstance().analytics.trackDkRequestClick(upcomingStay.hotel?.ctyhocn)
                    } else {
                        ServiceLocatorInstance.getInstance().analytics.trackDkRequestMiniBarClick(upcomingStay.hotel?.ctyhocn)
                    }
                }
            }
            is LockStatus.Pending -> {
                // Pending sends no analytics event in any case.
                if (currentActivity is DkKeyManagerScreenActivity) {
                    return
                }
                DkRequestScreenActivity.start(currentActivity, confNumber, stayId)
            }
            is LockStatus.Ready -> {
                // A dkeyState of 62 opens the unlock screen. Any other value opens the device
                // search screen.
                if (lockStatus.dkeyState.value == 62) {
                    DkDeviceUnlockScreenActivity.start(currentActivity, confNumber, stayId)
                } else {
                    DkDeviceSearchScreenActivity.start(currentActivity, confNumber, stayId)
                }

                // Track analytics
                if (!isFromDkKeyManager) {
                    if (!isFromMiniBarClick) {
                        ServiceLocatorInstance.getInstance().analytics.trackDkUseClick(upcomingStay.hotel?.ctyhocn)
                    } else {
                        ServiceLocatorInstance.getInstance().analytics.trackDkUseMiniBarClick(upcomingStay.hotel?.ctyhocn)
                    }
                }
            }
            is LockStatus.DuplicateBind -> {
                // Show duplication bind dialog
                currentActivity.showMaterialDialog {
                    title(R.string.hh_dk_lock_status_duplication_bind_title)
                    content(R.string.hh_dk_lock_status_duplication_bind_content)
                    positiveText(R.string.hh_got_it)
                    positiveColor(ContextCompat.getColor(currentActivity, R.color.secondaryColor))
                    autoDismiss(true)
                    canceledOnTouchOutside(false)
                    // As in the multi-stay case, this dialog is only an acknowledgement, and the
                    // status stays DuplicateBind.
                    onPositive { _, _ ->
                    }
                }
            }
            is LockStatus.Unavailable -> Unit
            else -> Unit
        }
    }

    /**
     * Resets a pending lock status back to the request state.
     */
    fun resetPendingLockStatus(upcomingStay: UpcomingStay) {
        // Only a Pending status is replaced. A new Requesting with requestState 0 is passed to
        // updateLockStatus; any other status is left as it is.
        if (upcomingStay.lockStatus.value is LockStatus.Pending) {
            val status = LockStatus.Requesting()
            status.requestState.value = 0
            upcomingStay.updateLockStatus(status)
        }
    }

    /**
     * Accepts a DK share flow with checks and lifecycle management.
     */
    fun acceptDkShare(baseNewActivity: CoreBaseActivity, shareId: String, errorCb: () -> Unit, successCb: () -> Unit) {
        // When logged out, neither callback runs.
        if (!AccountHelper.instance.isLoggedIn) {
            return
        }

        // An existing LSN succeeds at once, with no permission check.
        if (LockHelper.getInstance().hasLsn()) {
            successCb()
            return
        }

        // Both flags are cleared so that an earlier dialog or request cannot block this share's
        // permission request.
        isLocationDialogShowing = false
        isPermissionRequesting = false
        // The null fragment together with shareId skips the MainActivity hand-off and the
        // once-per-version limit. On false, neither callback runs, and the caller gets no result
        // from this call.
        if (checkDkPermissions(baseNewActivity, null, "", false, false, shareId)) {
            // The activity itself serves as the lifecycle owner for the LSN request. Success calls
            // successCb and failure calls errorCb.
            LockHelper.getInstance().requestLsn(baseNewActivity, lsnCallback { hasLsn ->
                if (hasLsn) {
                    successCb()
                } else {
                    errorCb()
                }
            })
        }
    }

    /**
     * Parses the stays of an accepted DK share, or returns null on invalid JSON.
     */
    fun parseDkShareAcceptStays(json: String): List<DkShareAcceptStay>? {
        return try {
            // Any exception Gson throws, such as for malformed JSON or a type mismatch, becomes
            // null.
            Gson().fromJson(json, object : TypeToken<List<DkShareAcceptStay>>() {}.type)
        } catch (e: Exception) {
            null
        }
    }

    // ====== Display Helpers ======

    fun getShortDeviceName(dkDevice: DKDevice): String {
        // The check ignores case, but only the exact spellings room and Room are removed. For
        // example, Room 1203 becomes 1203 after trim, while ROOM 5 is returned as ROOM 5.
        if (dkDevice.deviceName.contains("room", true)) {
            return dkDevice.deviceName.replace("room", "").replace("Room", "").trim()
        }
        return dkDevice.deviceName
    }

    /**
     * Returns the error message and whether the front desk should be contacted.
     */
    fun DigitalKeyError.getErrorMessage(dkDevice: DKDevice): Pair<String, Boolean> {
        // The Boolean is read by the status colour, icon and text helpers below: when it is true,
        // a Ready key with dkeyState 64 is shown in its error form. Codes 25 and 41 share one
        // text. Codes 36 and 7 choose their text by device type, and any unknown code puts its
        // getHexErrorCode form into the message.
        return when (errorCode) {
            17 -> Pair("\u9644\u8fd1\u65e0\u53ef\u89e3\u9501\u7684\u623f\u95e8\u6216\u5176\u4ed6\u8bbe\u65bd\uff0c\u8bf7\u9760\u8fd1\u95e8\u9501\u91cd\u8bd5\u6216\u81f3\u524d\u53f0\u83b7\u5f97\u5e2e\u52a9\u3002", true)
            25 -> Pair("\u60a8\u7684\u7535\u5b50\u623f\u5361\u65e0\u6cd5\u5237\u65b0\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u72b6\u6001\u540e\u91cd\u8bd5\u3002", false)
            36 -> getDeadboltMessage(dkDevice)
            41 -> Pair("\u60a8\u7684\u7535\u5b50\u623f\u5361\u65e0\u6cd5\u5237\u65b0\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u72b6\u6001\u540e\u91cd\u8bd5\u3002", false)
            6 -> Pair("\u8bf7\u9760\u8fd1\u91cd\u8bd5\u3002", false)
            7 -> getAccessDeniedMessage(dkDevice)
            8 -> Pair("\u4e0e\u95e8\u9501\u8fde\u63a5\u6709\u4e9b\u95ee\u9898\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\u89e3\u9501\u3002\u5982\u9700\u5e2e\u52a9\uff0c\u8bf7\u8054\u7cfb\u9152\u5e97\u524d\u53f0\u3002", true)
            else -> Pair("\u51fa\u4e86\u70b9\u95ee\u9898\uff0c\u8bf7\u81f3\u524d\u53f0\u83b7\u5f97\u5e2e\u52a9\u3002\u9519\u8bef\u4ee3\u7801: ${getHexErrorCode()}\u3002", true)
        }
    }

    /**
     * Matching is exact and case-sensitive. guest and privateDoor share the room icon, and any
     * other string gets the general door icon.
     */
    fun getDeviceCategorySmallIcon(category: String): Int {
        return when (category) {
            "business" -> R.drawable.ic_dk_business_small
            "fitness" -> R.drawable.ic_dk_fitness_small
            "parking" -> R.drawable.ic_dk_parking_small
            "elevator" -> R.drawable.ic_dk_elevator_small
            "spa" -> R.drawable.ic_dk_spa_small
            "pool" -> R.drawable.ic_dk_pool_small
            "guest" -> R.drawable.ic_dk_room_small
            "privateDoor" -> R.drawable.ic_dk_room_small
            else -> R.drawable.ic_dk_general_door_small
        }
    }

    fun getDeviceIcon(dkDevice: DKDevice): Int {
        // Only three device types have their own icon. Every other type, PrivateDoor included,
        // uses the room icon.
        return when (dkDevice.deviceType) {
            DeviceType.Elevator -> R.drawable.ic_dk_elevator
            DeviceType.Parking -> R.drawable.ic_dk_parking
            DeviceType.Fitness -> R.drawable.ic_dk_fit
            else -> R.drawable.ic_dk_room
        }
    }

    fun getCategoryName(category: String): String {
        // Several categories are accepted in both camelCase and snake_case spellings. Any string
        // that is not listed gets the fallback label.
        return when (category) {
            "crew_lounge", "crewLounge" -> "\u5de5\u4f5c\u4eba\u5458\u4f11\u606f\u5ba4"
            "meetingRooms", "meeting_rooms" -> "\u4f1a\u8bae\u5ba4"
            "business" -> "\u5546\u52a1\u4e2d\u5fc3"
            "public", "publicDoor" -> "\u9152\u5e97\u516c\u5171\u533a\u57df"
            "fitness" -> "\u5065\u8eab\u623f"
            "parking" -> "\u505c\u8f66\u573a"
            "vendingMachine", "vending_machine" -> "\u552e\u8d27\u673a"
            "laundry" -> "\u81ea\u52a9\u6d17\u8863\u623f"
            "elevator" -> "\u7535\u68af"
            "spa" -> "SPA"
            "pool" -> "\u6cf3\u6c60"
            "guest", "privateDoor" -> "\u623f\u95f4"
            "executiveLounge", "executive_lounge" -> "\u884c\u653f\u9152\u5eca"
            else -> "\u5176\u4ed6"
        }
    }

    fun getDeviceDisplayName(dkDevice: DKDevice): String {
        return when (dkDevice.deviceType) {
            DeviceType.PrivateDoor -> {
                // The room number is the last word of the device name
                val roomNumber = dkDevice.deviceName.split(" ").last()
                // The last word is what follows the final space. Room 1203 gives 1203. An empty
                // name, or one ending in a space, gives an empty word and the fallback text.
                if (roomNumber.isEmpty()) "\u5ba2\u623f" else roomNumber + " \u623f\u95f4"
            }
            DeviceType.Elevator -> "\u7535\u68af"
            DeviceType.Parking -> "\u505c\u8f66\u573a"
            DeviceType.Fitness -> "\u5065\u8eab\u623f"
            DeviceType.Pool -> "\u6cf3\u6c60"
            DeviceType.ExecutiveLounge -> "\u884c\u653f\u9152\u5eca"
            DeviceType.PublicDoor -> {
                if (dkDevice.deviceName.isEmpty()) {
                    "\u9152\u5e97\u516c\u5171\u533a\u57df"
                } else {
                    // The name is lowercased and its underscores and spaces are removed to match
                    // the publicDoorNames keys. Men's Restroom becomes men'srestroom, which is
                    // found. Main Lobby becomes mainlobby, which is not found, so the fallback
                    // text is used.
                    val key = dkDevice.deviceName.lowercase(Locale.getDefault()).replace("_", "").replace(" ", "")
                    val name = publicDoorNames[key]
                    if (!name.isNullOrEmpty()) name else "\u9152\u5e97\u516c\u5171\u533a\u57df"
                }
            }
            DeviceType.Business -> "\u5546\u52a1\u4e2d\u5fc3"
            DeviceType.Spa -> "SPA"
            DeviceType.MeetingRooms -> "\u4f1a\u8bae\u5ba4"
            DeviceType.CrewLounge -> "\u5de5\u4f5c\u4eba\u5458\u4f11\u606f\u5ba4"
            DeviceType.Laundry -> "\u81ea\u52a9\u6d17\u8863\u623f"
            DeviceType.VendingMachine -> "\u552e\u8d27\u673a"
            else -> "\u5176\u4ed6"
        }
    }

    /**
     * Names an elevator after the private door that shares its permission.
     */
    fun getElevatorDisplayName(dkDevice: DKDevice): String {
        // Searches the first element of devicesWithError for a PrivateDoor with the same
        // devicePermission. If the list is missing or nothing matches, the plain elevator text is
        // returned.
        val devices = LockHelper.getInstance().devicesWithError.value?.first ?: emptyList()
        val device = devices.firstOrNull {
            it.devicePermission == dkDevice.devicePermission && it.deviceType == DeviceType.PrivateDoor
        }
        var name = "\u7535\u68af"
        if (device != null) {
            // The same last-word rule as getDeviceDisplayName. An empty last word returns the
            // plain elevator text.
            val roomNumber = device.deviceName.split(" ").last()
            if (roomNumber.isEmpty()) {
                return "\u7535\u68af"
            }
            name = roomNumber + " \u623f\u95f4\u7535\u68af"
        }
        return name
    }

    fun getDeviceTypeKey(dkDevice: DKDevice): String {
        if (dkDevice.deviceType == DeviceType.PrivateDoor) {
            return "private"
        }
        val rawValue = dkDevice.deviceType.rawValue
        // snake_case raw values become camelCase
        if (rawValue.contains("_")) {
            // Only names with exactly two parts are joined; for example meeting_rooms would become
            // meetingRooms, a form that getCategoryName accepts. A name with three parts is
            // returned unchanged.
            val parts = rawValue.split("_")
            if (parts.size == 2) {
                return parts.first() + parts[1].capitalize()
            }
        }
        return rawValue
    }

    fun getShareCountText(dkShareCount: Int): String {
        // 4 is the share limit. A count of 3 gives the count text alone, and 4 or more adds the
        // limit notice. getActionButtonColor uses the same limit of 4.
        return "$dkShareCount/4 \u5df2\u5206\u4eab " +
            (if (dkShareCount >= 4) "\uff08\u60a8\u5df2\u8fbe\u5230\u5206\u4eab\u4e0a\u9650\uff09" else "")
    }

    /**
     * Finds the not checked-out stay with the highest lock status priority.
     */
    fun findDkStay(upcomingStayUnity: UpcomingStayUnity): UpcomingStay? {
        var stay: UpcomingStay? = null
        // Checked-out items are skipped. The running best starts at priority 0, so an item with a
        // null or non-positive priority is never chosen and the result can be null.
        for (item in upcomingStayUnity.items) {
            if (!item.isCheckOut()) {
                val priority = item.lockStatus.value?.priority ?: 0
                // Only a strictly greater priority replaces the current choice, so on a tie the
                // earlier item is kept. Example: live priorities 10, 30, 30 pick the first 30.
                if (priority > (stay?.lockStatus?.value?.priority ?: 0)) {
                    stay = item
                }
            }
        }
        return stay
    }

    /**
     * Finds the stay with the highest lock status priority across all stays.
     */
    fun findDkStayInStays(dkStay: List<UpcomingStayUnity>): UpcomingStay? {
        // Skips checked-out items and keeps the first live item unconditionally. A later item
        // replaces it only when that item is not checked out and has a strictly higher priority.
        var stay: UpcomingStay? = null
        for (unity in dkStay) {
            for (item in unity.items) {
                if (item.isCheckOut()) {
                    continue
                }
                if (stay != null) {
                    // Example: live priorities 0 then 20 pick the 20. A lone live item with
                    // priority 0 is still returned, which findDkStay would not do.
                    val priority = item.lockStatus.value?.priority ?: 0
                    if (priority <= (stay.lockStatus?.value?.priority ?: 0)) {
                        continue
                    }
                }
                stay = item
            }
        }
        // A checked-out item is never kept, so this is null only when no live item exists.
        return stay
    }

    fun getActionButtonColor(status: LockStatus, dkSharable: Boolean, dkShareCount: Int): Int {
        return when (status) {
            is LockStatus.Requesting -> if (status.isRequesting()) R.color.primaryColor else R.color.secondaryColor
            is LockStatus.Pending -> R.color.primaryColor
            is LockStatus.Ready -> {
                // A sharable Ready key switches to the divider colour once dkShareCount reaches 4,
                // the same limit getShareCountText shows.
                if (dkSharable) {
                    if (dkShareCount >= 4) R.color.divider_line_bg else R.color.hh_purple
                } else {
                    R.color.primaryColor
                }
            }
            else -> R.color.primaryColor
        }
    }

    fun getActionButtonText(status: LockStatus, dkSharable: Boolean): String {
        return when {
            // Pending reads the same as a request in progress. Ready shows text only when it is
            // sharable, and every other status gets an empty string.
            status is LockStatus.Requesting -> if (status.isRequesting()) "\u7533\u8bf7\u4e2d" else "\u7533\u8bf7"
            status is LockStatus.Pending -> "\u7533\u8bf7\u4e2d"
            status is LockStatus.Ready && dkSharable -> "\u5206\u4eab\u623f\u5361"
            else -> ""
        }
    }

    fun getGlobalStatusColor(status: LockStatus): Int {
        return when (status) {
            is LockStatus.Requesting -> if (status.isRequesting()) R.color.dk_key_requesting else R.color.dk_key_request
            is LockStatus.Pending -> R.color.dk_key_requesting
            is LockStatus.Ready -> {
                val error = status.error
                val device = status.device
                // The error colour needs all four of: dkeyState 64, an error, a device, and a true
                // flag from getErrorMessage. Example: error 25 in state 64 has a false flag, so
                // the ready colour stays.
                if (status.dkeyState.value != 64 || error == null || device == null) {
                    R.color.dk_key_ready_to_use
                } else if (error.getErrorMessage(device).second) {
                    R.color.dk_key_error
                } else {
                    R.color.dk_key_ready_to_use
                }
            }
            else -> R.color.dk_key_request
        }
    }

    fun getGlobalStatusIcon(status: LockStatus): Int {
        return when (status) {
            is LockStatus.Requesting -> if (status.isRequesting()) R.drawable.ic_dk_global_requesting else R.drawable.ic_dk_global_request
            is LockStatus.Pending -> R.drawable.ic_dk_global_requesting
            is LockStatus.Ready -> {
                val error = status.error
                val device = status.device
                // The same four-part error rule as getGlobalStatusColor, choosing between the
                // error icon and the ready icon.
                if (status.dkeyState.value != 64 || error == null || device == null) {
                    R.drawable.ic_dk_global_ready_to_use
                } else if (error.getErrorMessage(device).second) {
                    R.drawable.ic_dk_global_key_error
                } else {
                    R.drawable.ic_dk_global_ready_to_use
                }
            }
            else -> R.drawable.ic_dk_global_request
        }
    }

    /**
     * A null status falls into the else branch and gives an empty string.
     */
    fun getGlobalStatusText(status: LockStatus?): String {
        return when (status) {
            is LockStatus.Requesting -> if (status.isRequesting()) "\u60a8\u7684\u7535\u5b50\u623f\u5361\u6b63\u5728\u7533\u8bf7\u4e2d" else "\u60a8\u7684\u7535\u5b50\u623f\u5361\u53ef\u4ee5\u7533\u8bf7\u4e86"
            is LockStatus.Pending -> "\u60a8\u7684\u7535\u5b50\u623f\u5361\u6b63\u5728\u7533\u8bf7\u4e2d"
            is LockStatus.Ready -> {
                val error = status.error
                val device = status.device
                // The four-part error rule is written as a single condition here. Any failed part
                // gives the ready text.
                if (status.dkeyState.value != 64 || error == null || device == null || !error.getErrorMessage(device).second) {
                    "\u60a8\u7684\u7535\u5b50\u623f\u5361\u53ef\u4ee5\u4f7f\u7528\u4e86"
                } else {
                    "\u60a8\u7684\u7535\u5b50\u623f\u5361\u51fa\u4e86\u95ee\u9898\uff0c\u8bf7\u8054\u7cfb\u524d\u53f0\u89e3\u51b3"
                }
            }
            else -> ""
        }
    }

    fun getStayStatusText(upcomingStay: UpcomingStay): String {
        val status = upcomingStay.lockStatus.value
        return when (status) {
            is LockStatus.Requesting -> {
                // Without checkin data the generic text is used. With checkin data, roomAssigned
                // is put in front of the text.
                if (upcomingStay.checkin == null) {
                    "\u60a8\u7684\u7535\u5b50\u623f\u5361\u53ef\u4ee5\u7533\u8bf7\u4e86"
                } else if (status.isRequesting()) {
                    "${upcomingStay.checkin?.roomAssigned}\u623f\u95f4\u7684\u7535\u5b50\u623f\u5361\u6b63\u5728\u7533\u8bf7\u4e2d"
                } else {
                    "${upcomingStay.checkin?.roomAssigned}\u623f\u95f4\u7684\u7535\u5b50\u623f\u5361\u53ef\u4ee5\u7533\u8bf7\u4e86"
                }
            }
            is LockStatus.Pending -> {
                if (upcomingStay.checkin == null) {
                    "\u60a8\u7684\u7535\u5b50\u623f\u5361\u6b63\u5728\u7533\u8bf7\u4e2d"
                } else {
                    "${upcomingStay.checkin?.roomAssigned}\u623f\u95f4\u7684\u7535\u5b50\u623f\u5361\u6b63\u5728\u7533\u8bf7\u4e2d"
                }
            }
            is LockStatus.Ready -> {
                val error = status.error
                val device = status.device
                // The same four-part error rule as getGlobalStatusColor. Every Ready text includes
                // roomAssigned.
                if (status.dkeyState.value != 64 || error == null || device == null) {
                    "${upcomingStay.checkin?.roomAssigned}\u623f\u95f4\u7684\u7535\u5b50\u623f\u5361\u53ef\u4ee5\u4f7f\u7528\u4e86"
                } else if (error.getErrorMessage(device).second) {
                    "${upcomingStay.checkin?.roomAssigned}\u623f\u95f4\u7684\u7535\u5b50\u623f\u5361\u51fa\u4e86\u95ee\u9898\uff0c\u8bf7\u8054\u7cfb\u524d\u53f0\u89e3\u51b3"
                } else {
                    "${upcomingStay.checkin?.roomAssigned}\u623f\u95f4\u7684\u7535\u5b50\u623f\u5361\u53ef\u4ee5\u4f7f\u7528\u4e86"
                }
            }
            else -> ""
        }
    }

    /**
     * Returns alias and LSN of every provisioned shared key of the stay.
     */
    fun getSharedKeys(stay: UpcomingStay): List<Pair<String, String>>? {
        // Null when the stay has no dKeys. Otherwise the list holds only SHARE keys in the
        // PROVISIONED state, and is empty when none match. A null alias becomes an empty string.
        return stay.dKeys?.mapNotNull { key ->
            if (key.permType == StayPermType.SHARE.value && key.dkeyStatus == StayDkeyStatus.PROVISIONED.value) {
                Pair(key.dkeyAlias ?: "", key.lsn.toString())
            } else {
                null
            }
        }
    }

    fun getTileIcon(status: LockStatus): Int {
        return when (status) {
            is LockStatus.NotReady -> R.drawable.ic_dk_tile_not_ready_to_request
            is LockStatus.Requesting -> if (status.isRequesting()) R.drawable.ic_dk_tile_requesting else R.drawable.ic_dk_tile_ready_to_request
            is LockStatus.Pending -> R.drawable.ic_dk_tile_requesting
            is LockStatus.Ready -> {
                val error = status.error
                val device = status.device
                // The same four-part error rule as getGlobalStatusColor, applied to the tile icon.
                if (status.dkeyState.value != 64 || error == null || device == null) {
                    R.drawable.ic_dk_tile_ready_to_use
                } else if (error.getErrorMessage(device).second) {
                    R.drawable.ic_dk_tile_key_error
                } else {
                    R.drawable.ic_dk_tile_ready_to_use
                }
            }
            is LockStatus.DuplicateBind -> R.drawable.ic_dk_tile_duplication_binding
            else -> R.drawable.ic_dk_tile_not_ready_to_request
        }
    }

    fun getTileBackgroundColor(status: LockStatus): Int {
        // Only NotReady uses its own tile colour. DuplicateBind and any unlisted status share the
        // grey.
        return when (status) {
            is LockStatus.NotReady -> R.color.dk_key_tile_not_ready
            is LockStatus.Requesting -> R.color.hh_white
            is LockStatus.Pending -> R.color.hh_white
            is LockStatus.Ready -> R.color.hh_white
            is LockStatus.DuplicateBind -> R.color.hh_lightGrey
            else -> R.color.hh_lightGrey
        }
    }

    fun getTileStatusText(status: LockStatus): String {
        return when (status) {
            is LockStatus.NotReady -> "\u4e86\u89e3\u66f4\u591a"
            is LockStatus.Requesting -> if (status.isRequesting()) "\u7533\u8bf7\u4e2d" else "\u53ef\u7533\u8bf7"
            is LockStatus.Pending -> "\u7533\u8bf7\u4e2d"
            is LockStatus.Ready -> {
                val error = status.error
                val device = status.device
                // The same four-part error rule as getGlobalStatusText, applied to the short tile
                // label.
                if (status.dkeyState.value != 64 || error == null || device == null || !error.getErrorMessage(device).second) {
                    "\u53ef\u4f7f\u7528"
                } else {
                    "\u8bf7\u8054\u7cfb\u524d\u53f0"
                }
            }
            is LockStatus.DuplicateBind -> "\u5df2\u7ed1\u5b9a\u8fc7"
            else -> ""
        }
    }

    fun getTileStatusTextColor(status: LockStatus): Int {
        return when (status) {
            is LockStatus.NotReady -> R.color.black
            is LockStatus.Requesting -> R.color.hh_white
            is LockStatus.Pending -> R.color.hh_white
            is LockStatus.Ready -> R.color.hh_white
            is LockStatus.DuplicateBind -> R.color.black
            else -> R.color.black
        }
    }

    fun isDkEnabled(status: LockStatus?, isDkShare: Boolean = false): Boolean {
        // A null status counts as priority 0, so DK is enabled only by a positive priority or by a
        // share.
        return (status?.priority ?: 0) > 0 || isDkShare
    }

    fun isDkKeyReady(upcomingStay: UpcomingStay): Boolean {
        // The threshold is inclusive: priority 30 is ready and 29 is not. A null status is never
        // ready.
        return (upcomingStay.lockStatus.value?.priority ?: 0) >= 30
    }

    /**
     * Logs an unlock failure reported by the lock framework, with its hex error code.
     */
    fun onUnlockError(error: DigitalKeyError) {
        // The error is only written to the Android log under the tag DkUnlock.
        android.util.Log.e("DkUnlock", "unlock error: ${error.getHexErrorCode()}")
    }

    /**
     * Formats the error code as hex with at least two digits, e.g. 0x07.
     */
    fun DigitalKeyError.getHexErrorCode(): String {
        // Example: 36 gives 0x24 and 255 gives 0xff. A negative code gives eight hex digits.
        val hex = Integer.toHexString(errorCode)
        if (hex.length == 1) {
            return "0x0$hex"
        }
        return "0x$hex"
    }

    private fun getAccessDeniedMessage(dkDevice: DKDevice): Pair<String, Boolean> {
        // Used for error code 7. Only the fallback is flagged true, and its text carries 0x07,
        // which is what getHexErrorCode gives for 7.
        return when (dkDevice.deviceType) {
            DeviceType.Fitness -> Pair("\u8bf7\u8054\u7cfb\u524d\u53f0\u786e\u8ba4\u5065\u8eab\u623f\u5f00\u95e8\u65f6\u95f4\u3002", false)
            DeviceType.Pool -> Pair("\u8bf7\u8054\u7cfb\u524d\u53f0\u786e\u8ba4\u6e38\u6cf3\u6c60\u5f00\u95e8\u65f6\u95f4\u3002", false)
            DeviceType.ExecutiveLounge -> Pair("\u8bf7\u8054\u7cfb\u524d\u53f0\u786e\u8ba4\u884c\u653f\u9152\u5eca\u5f00\u95e8\u65f6\u95f4\u3002", false)
            DeviceType.Business -> Pair("\u8bf7\u8054\u7cfb\u524d\u53f0\u786e\u8ba4\u5546\u52a1\u4e2d\u5fc3\u5f00\u95e8\u65f6\u95f4\u3002", false)
            DeviceType.Spa -> Pair("\u8bf7\u8054\u7cfb\u524d\u53f0\u786e\u8ba4\u6c34\u7597\u5f00\u95e8\u65f6\u95f4\u3002", false)
            DeviceType.MeetingRooms -> Pair("\u8bf7\u8054\u7cfb\u524d\u53f0\u786e\u8ba4\u4f1a\u8bae\u5ba4\u5f00\u95e8\u65f6\u95f4\u3002", false)
            DeviceType.CrewLounge -> Pair("\u8bf7\u8054\u7cfb\u524d\u53f0\u786e\u8ba4\u4f11\u606f\u5ba4\u5f00\u95e8\u65f6\u95f4\u3002", false)
            DeviceType.Laundry -> Pair("\u8bf7\u81f3\u524d\u53f0\u786e\u8ba4\u6d17\u8863\u623f\u5f00\u95e8\u65f6\u95f4\u3002", false)
            else -> Pair("\u51fa\u4e86\u70b9\u95ee\u9898\uff0c\u8bf7\u8054\u7cfb\u524d\u53f0\u83b7\u5f97\u5e2e\u52a9\u3002\u9519\u8bef\u4ee3\u7801\uff1a0x07\u3002", true)
        }
    }

    private fun getDeadboltMessage(dkDevice: DKDevice): Pair<String, Boolean> {
        // Used for error code 36. Unlike the access-denied list, PrivateDoor gets its own text,
        // and the fallback carries 0x24, the hex form of 36.
        return when (dkDevice.deviceType) {
            DeviceType.PrivateDoor -> Pair("\u60a8\u7684\u623f\u95f4\u4ece\u5185\u90e8\u53cd\u9501\u4e86\uff0c\u60a8\u9700\u8981\u6709\u4eba\u4ece\u5185\u90e8\u6253\u5f00\u95e8\u9501\u3002", false)
            DeviceType.Fitness -> Pair("\u8bf7\u8054\u7cfb\u524d\u53f0\u786e\u8ba4\u5065\u8eab\u623f\u5f00\u95e8\u65f6\u95f4\u3002", false)
            DeviceType.Pool -> Pair("\u8bf7\u8054\u7cfb\u524d\u53f0\u786e\u8ba4\u6e38\u6cf3\u6c60\u5f00\u95e8\u65f6\u95f4\u3002", false)
            DeviceType.ExecutiveLounge -> Pair("\u8bf7\u8054\u7cfb\u524d\u53f0\u786e\u8ba4\u884c\u653f\u9152\u5eca\u5f00\u95e8\u65f6\u95f4\u3002", false)
            DeviceType.Business -> Pair("\u8bf7\u8054\u7cfb\u524d\u53f0\u786e\u8ba4\u5546\u52a1\u4e2d\u5fc3\u5f00\u95e8\u65f6\u95f4\u3002", false)
            DeviceType.Spa -> Pair("\u8bf7\u8054\u7cfb\u524d\u53f0\u786e\u8ba4\u6c34\u7597\u5f00\u95e8\u65f6\u95f4\u3002", false)
            DeviceType.MeetingRooms -> Pair("\u8bf7\u8054\u7cfb\u524d\u53f0\u786e\u8ba4\u4f1a\u8bae\u5ba4\u5f00\u95e8\u65f6\u95f4\u3002", false)
            DeviceType.CrewLounge -> Pair("\u8bf7\u8054\u7cfb\u524d\u53f0\u786e\u8ba4\u4f11\u606f\u5ba4\u5f00\u95e8\u65f6\u95f4\u3002", false)
            DeviceType.Laundry -> Pair("\u8bf7\u81f3\u524d\u53f0\u786e\u8ba4\u6d17\u8863\u623f\u5f00\u95e8\u65f6\u95f4\u3002", false)
            else -> Pair("\u51fa\u4e86\u70b9\u95ee\u9898\uff0c\u8bf7\u8054\u7cfb\u524d\u53f0\u83b7\u5f97\u5e2e\u52a9\u3002\u9519\u8bef\u4ee3\u7801\uff1a0x24\u3002", true)
        }
    }

    class DkShareAcceptStayListToken : TypeToken<List<DkShareAcceptStay>>()

    /** A lock callback that reports whether an LSN came (true) or the request failed (false). */
    private fun lsnCallback(onResult: (Boolean) -> Unit): LockHelper.LockCallback = object : LockHelper.LockCallback {
        /**
         * onStart is ignored, so requests made through this callback show no loading indicator.
         */
        override fun onStart() {}

        override fun onFailure() = onResult(false)

        override fun onSuccess(lsn: String) = onResult(true)
    }

    /**
     * Shows the activity's loading indicator while an LSN request runs, hides it on either result,
     * and then runs the matching action.
     */
    private class SimpleCallback(
        private val activity: CoreBaseActivity,
        private val onSuccessAction: () -> Unit,
        private val onErrorAction: () -> Unit,
    ) : LockHelper.LockCallback {
        override fun onStart() {
            activity.showLoading()
        }

        override fun onSuccess(lsn: String) {
            activity.hideLoading()
            onSuccessAction()
        }

        override fun onFailure() {
            activity.hideLoading()
            onErrorAction()
        }
    }

    /**
     * Success always runs onSuccessAction, with the loading indicator shown only when showProgress
     * is set. A failure shows a retry-later dialog at most once per shared called flag, and never
     * when skipDialog is set.
     */
    private class ConditionalRetryCallback(
        private val showProgress: Boolean,
        private val fragment: BaseFragment,
        private val alsoHide: Boolean,
        private val onSuccessAction: () -> Unit,
        private val called: Ref.BooleanRef,
        private val skipDialog: Boolean,
    ) : LockHelper.LockCallback {

        override fun onStart() {
            if (showProgress) {
                fragment.showLoading()
            }
        }

        override fun onSuccess(lsn: String) {
            if (showProgress) {
                fragment.hideLoading()
            }
            onSuccessAction()
        }

        override fun onFailure() {
            if (showProgress) {
                fragment.hideLoading()
            }
            if (called.element) {
                return
            }
            // The flag is set before the skipDialog check, so a failure with skipDialog set still
            // uses up the single dialog for every callback sharing it.
            called.element = true
            if (skipDialog) {
                return
            }
            (fragment.requireActivity() as CoreBaseActivity).showMaterialDialog {
                ConditionalRetryCallback.configureRetryDialog(fragment, this)
            }
        }

        private companion object {
            private fun configureRetryDialog(fragment: BaseFragment, dialogBuilder: CoreMaterialDialog.DialogBuilder) {
                dialogBuilder.title("提示")
                dialogBuilder.content("电子房卡组件还未加载完成，请稍后点击重试。")
                dialogBuilder.positiveText(R.string.hh_OK)
                dialogBuilder.positiveColor(ContextCompat.getColor(fragment.requireActivity(), R.color.secondaryColor))
                dialogBuilder.autoDismiss(true)
                dialogBuilder.canceledOnTouchOutside(false)
                dialogBuilder.onPositive { dialog, action -> handlePositiveAction(dialog, action) }
            }

            private fun handlePositiveAction(dialog: MaterialDialog, action: DialogAction) {
                // 对话框由 autoDismiss 自动关闭，无需额外处理
            }
        }
    }

    /**
     * Keeps loading visible for the whole request. On success it routes the unity with stay as the
     * target, passing forceRoute as routeStayUnityToScreen's isFromMiniBarClick argument. On
     * failure it shows the retry dialog at most once per shared called flag.
     */
    private class RetryDialogCallback(
        private val fragment: BaseFragment,
        private val activity: CoreBaseActivity,
        private val unity: UpcomingStayUnity,
        private val stay: UpcomingStay,
        private val forceRoute: Boolean,
        private val called: Ref.BooleanRef,
    ) : LockHelper.LockCallback {

        override fun onStart() {
            fragment.showLoading()
        }

        override fun onSuccess(lsn: String) {
            fragment.hideLoading()
            routeStayUnityToScreen(activity, unity, stay, forceRoute)
        }

        override fun onFailure() {
            fragment.hideLoading()
            if (called.element) {
                return
            }
            // called is a Ref shared between callbacks, so setting it here silences the dialog for
            // every callback that holds the same Ref.
            called.element = true
            (fragment.requireActivity() as CoreBaseActivity).showMaterialDialog {
                RetryDialogCallback.configureRetryDialog(fragment, this)
            }
        }

        private companion object {
            private fun configureRetryDialog(fragment: BaseFragment, dialogBuilder: CoreMaterialDialog.DialogBuilder) {
                dialogBuilder.title("提示")
                dialogBuilder.content("电子房卡组件还未加载完成，请稍后点击重试。")
                dialogBuilder.positiveText(R.string.hh_OK)
                dialogBuilder.positiveColor(ContextCompat.getColor(fragment.requireActivity(), R.color.secondaryColor))
                dialogBuilder.autoDismiss(true)
                dialogBuilder.canceledOnTouchOutside(false)
                dialogBuilder.onPositive { dialog, action -> handlePositiveAction(dialog, action) }
            }

            private fun handlePositiveAction(dialog: MaterialDialog, action: DialogAction) {
                // 对话框由 autoDismiss 自动关闭，无需额外处理
            }
        }
    }
}
