package cn.syvizo.android.hhonors.core.base

import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.os.Debug
import android.location.LocationManager
import androidx.navigation.NavOptions
import cn.syvizo.android.hhonors.core.api.LogInResData
import cn.syvizo.android.hhonors.core.db.CampaignPromotionItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import cn.syvizo.android.hhonors.app.Component
import cn.syvizo.android.hhonors.app.DestinationConfig
import cn.syvizo.android.hhonors.app.HostDialogQueue
import cn.syvizo.android.hhonors.app.NetworkErrorDialogConfig
import cn.syvizo.android.hhonors.app.TimeoutDialogConfig
import cn.syvizo.android.hhonors.app.UnknownErrorDialog
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog
import com.afollestad.materialdialogs.MaterialDialog
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import java.io.File

/**
 * The host of the legacy nav-graph screens (app/MainActivity): it keeps the splash screen's
 * hand-over, the home navigation options, the dialogs and the loading state that its fragments
 * (BaseFragment2) reach through requireHostActivity().
 */
abstract class AccountActivity : BaseNewActivity(), KeyboardVisibilityEventListener {

    /** The trackers that the host and its fragments report to. */
    abstract fun getComponent(): Component

    fun appComponent(): Component = getComponent()

    /** The member's account: the signed-in state and profile. */
    val accountManager: unnamed.AccountManager
        get() = unnamed.AccountManager.getInstance()

    /** The trackers of the host's flows, such as booking. */
    val flowManager: unnamed.Tracker
        get() = getComponent().tracker()

    /** The member's saved cards, for the booking of hotel [ctyhocn] of brand [brandCode]; the list answers [fragment] under [requestCode]. */
    @Suppress("UNUSED_PARAMETER", "DEPRECATION")
    fun startCardList(fragment: Fragment, ctyhocn: String, brandCode: String?, requestCode: Int) =
        fragment.startActivityForResult(cn.syvizo.android.hhonors.core.profile.PaymentScreenActivity.createIntent(this, false), requestCode)

    private var currentDialog: Dialog? = null
    private var currentDialogFragment: DialogFragment? = null
    private val dialogs by lazy { HostDialogQueue(this) }

    /** The dialog the host shows now, if it still shows. */
    fun getCurrentDialog(): Dialog? = currentDialog?.takeIf { it.isShowing }

    fun getCurrentDialogFragment(): DialogFragment? = currentDialogFragment?.takeIf { it.isAdded }

    /** Shows [dialog] as the host's current one, closing the one shown before. */
    fun displayDialog(dialog: Dialog) {
        currentDialog?.takeIf { it !== dialog && it.isShowing }?.dismiss()
        currentDialog = dialog
        dialog.show()
    }

    /** Remembers a dialog fragment the host shows, so dismissing the host's dialogs closes it too. */
    fun keepDialog(fragment: DialogFragment) {
        currentDialogFragment = fragment
    }

    fun dialogQueue(): HostDialogQueue = dialogs

    /** Shows a material dialog built by [configure] once [owner] is started. */
    fun showAlert(owner: LifecycleOwner, configure: CoreMaterialDialog.DialogBuilder.() -> Unit): CoreMaterialDialog? =
        CoreMaterialDialog.DialogBuilder(this).createAndShow(configure, owner, Lifecycle.State.STARTED)

    /** Runs [action] after what the host's window has queued now. */
    fun postAction(action: () -> Unit) {
        window.decorView.post(action)
    }

    /** Builds a dialog with [configure]; it shows once this host has reached [state]. */
    fun showDialogWhenStarted(state: Lifecycle.State, configure: CoreMaterialDialog.DialogBuilder.() -> Unit): CoreMaterialDialog =
        CoreMaterialDialog.DialogBuilder(this).createAndShow(configure, this, state)

    /** A sign-in that failed: the member is told so. */
    fun handleLoginError() {
        openMessageDialog(this) { content(cn.syvizo.android.hhonors.R.string.error_unknown) }
    }

    /** Whether the app may read the device's location. */
    fun isLocationAvailable(): Boolean =
        checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED ||
            checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED

    /** The height of the display cutout at the top, which full-screen fragments keep clear of. */
    var topInset = 0
        private set

    fun setTopInset(height: Int) {
        topInset = height
    }

    private var keyboardUnregistrar: Unregistrar? = null

    fun setKeyboardUnregistrar(unregistrar: Unregistrar) {
        keyboardUnregistrar = unregistrar
    }

    fun getKeyboardUnregistrar(): Unregistrar = keyboardUnregistrar ?: object : Unregistrar {
        override fun unregister() {}
    }

    /** The bottom bar steps aside while the keyboard is open, and comes back where it belongs. */
    override fun onVisibilityChanged(isOpen: Boolean) {
        if (isOpen) {
            hideNavigation()
        } else if (DestinationConfig.bottomNavDestinations().contains(getCurrentDestinationId())) {
            showNavigationBar()
        }
    }

    /** The factory of the view models that the host's fragments share with it. */
    val viewModelFactory: ViewModelProvider.Factory
        get() = defaultViewModelProviderFactory

    private var splashFragment: Fragment? = null

    /** Options that the splash screen leaves for the first home screen. */
    var forceLogin = false
        private set
    var forceToNavigateMemberArea = false
        private set
    var forceToHome = false
        private set

    /** True until a splash screen has registered with this host. */
    fun needsSplashRegistration(): Boolean = splashFragment == null

    fun registerSplashFragment(fragment: Fragment) {
        splashFragment = fragment
    }

    /** The splash screen is done: the host forgets it and shows its bottom navigation again. */
    fun finishSplash() {
        splashFragment = null
        showNavigationBar()
    }

    fun setHomeNavigationOptions(forceLogin: Boolean, forceToNavigateMemberArea: Boolean, forceToHome: Boolean) {
        this.forceLogin = forceLogin
        this.forceToNavigateMemberArea = forceToNavigateMemberArea
        this.forceToHome = forceToHome
    }

    /**
     * On a rooted device (an su binary on one of the usual paths) or, with [withCheckFreeze], while
     * a debugger holds the process, the app tells the member and closes.
     */
    fun checkDeviceSecurity(withCheckFreeze: Boolean, withCheckRoot: Boolean) {
        val rooted = withCheckRoot && listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su", "/system/app/Superuser.apk")
            .any { File(it).exists() }
        val frozen = withCheckFreeze && Debug.isDebuggerConnected()
        if (rooted || frozen) {
            openMessageDialog(this) {
                content(cn.syvizo.android.hhonors.R.string.error_unknown)
                cancelable(false)
                canceledOnTouchOutside(false)
                onPositive { _, _ -> finish() }
            }
        }
    }

    private val connected = MutableLiveData<Boolean>()

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = connected.postValue(true)
        override fun onLost(network: Network) = connected.postValue(false)
    }

    /** Follows the device's default network. */
    inner class NetworkMonitor {
        fun isConnected(): LiveData<Boolean> = connected
    }

    private val monitor by lazy {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connected.value = cm.activeNetwork != null
        cm.registerDefaultNetworkCallback(networkCallback)
        NetworkMonitor()
    }

    fun networkMonitor(): NetworkMonitor = monitor

    override fun onDestroy() {
        super.onDestroy()
        if (connected.value != null) {
            (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(networkCallback)
        }
    }

    /** Builds and shows a dialog with one OK button, while [owner] is at least started. */
    fun openMessageDialog(owner: LifecycleOwner, configure: MaterialDialog.Builder.() -> Unit): MaterialDialog? =
        if (owner.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED) || owner === this) {
            MaterialDialog.Builder(this).positiveText(android.R.string.ok).apply(configure).show()
        } else {
            null
        }

    /** Builds and shows a material dialog over this host. */
    fun showDialog(configure: MaterialDialog.Builder.() -> Unit): MaterialDialog {
        val dialog = MaterialDialog.Builder(this).apply(configure).build()
        showDialog(dialog)
        return dialog
    }

    /** Asks the member whether to leave the screen; [onConfirm] runs only on yes. */
    fun confirmClose(onConfirm: () -> Unit) {
        showDialog {
            content(cn.syvizo.android.hhonors.R.string.personal_information_exit_modal_title)
            positiveText(cn.syvizo.android.hhonors.R.string.core_yes_label)
            negativeText(cn.syvizo.android.hhonors.R.string.core_no_label)
            onPositive { _, _ -> onConfirm() }
        }
    }

    /** Runs [block] while this host is still alive, not once it is finishing or destroyed. */
    fun runSafely(block: () -> Unit) {
        if (!isFinishing && !isDestroyed) block()
    }

    /** A request that timed out, went without a network or failed otherwise: the member is told so while [owner] is started. */
    fun showTimeoutError(owner: LifecycleOwner) {
        showAlert(owner) { with(TimeoutDialogConfig) { configure() } }
    }

    fun showNetworkError(owner: LifecycleOwner) {
        showAlert(owner) { with(NetworkErrorDialogConfig) { configure() } }
    }

    fun showUnknownError(owner: LifecycleOwner) {
        showAlert(owner, UnknownErrorDialog)
    }

    /** Runs a tapped entry's [action], unless the host is still busy with an earlier one. */
    fun performAction(action: () -> Unit) {
        if (isIdle()) action()
    }

    /** The server did not sign the member out: the member is told so, and stays on [fragment]. */
    fun onLogOutFailed(fragment: Fragment) {
        openMessageDialog(fragment.viewLifecycleOwner) { content(cn.syvizo.android.hhonors.R.string.error_unknown) }
    }

    /**
     * A booking of more rooms than one booking takes: the search form opens for the member to change the rooms;
     * the hotel [ctyhocn] stays the one searched.
     */
    @Suppress("UNUSED_PARAMETER")
    fun checkRoomAvailability(fragment: Fragment, ctyhocn: String, propCode: String, requestCode: Int) =
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(cn.syvizo.android.hhonors.R.id.searchDialog)

    fun onTwoFaGiveUp() = popTwoFaVerification()

    fun onTwoFaClose() = popTwoFaVerification()

    fun onTwoFaBack() = popTwoFaVerification()

    abstract fun showDialog(dialog: Dialog)

    abstract fun showNavigationBar()

    abstract fun hideKeyboard()

    abstract fun showLoading(cancelable: Boolean = false, message: String? = null)

    override fun showLoading() = showLoading(false)

    abstract override fun hideLoading()

    abstract fun popTwoFaVerification()

    // The host's navigation, sign-in, dialog and sync duties, carried out by app/MainActivity.
    abstract fun enqueueSyncWork(showLoading: Boolean, includeOptional: Boolean, includeSearch: Boolean): Unit

    abstract fun getBaiduMapApiKey(): String

    abstract fun handleDeepLinkIntent(): Unit

    abstract fun getBaiduMapMcode(): String

    abstract fun getCurrentDestinationId(): Int

    abstract fun hideSearchPlaceHolder(): Unit

    abstract fun <T> setSavedStateValue(destinationId: Int, key: String, value: T): Unit

    abstract fun getGoogleMapApiKey(): String

    abstract fun getLocationManager(): LocationManager

    abstract fun setStatusBarColorRes(colorResId: Int): Unit

    abstract fun getWechatAppId(): String

    abstract fun setBackgroundRes(drawableResId: Int): Unit

    abstract suspend fun selectAccountTab(): Unit

    abstract fun showChatDialog(): Unit

    abstract fun checkPendingPrompt(needCheck: Boolean): Boolean

    abstract fun navigateToEnrollment(options: NavOptions): Unit

    abstract fun navigateToLogin(options: NavOptions): Unit

    abstract fun navigateToLoginFlow(options: NavOptions, skipToEnrollment: Boolean): Unit

    abstract fun navigateToPhoneValidation(username: String, password: String): Unit

    abstract fun showLocationPermissionDialog(owner: LifecycleOwner): Unit

    abstract fun showTwoFaFragment(): Unit

    abstract suspend fun selectHomeTab(): Unit

    abstract fun onTouchIdError(error: Int): Unit

    abstract fun handleArguments(arguments: Bundle?): Unit

    abstract fun openShareImage(bundle: Bundle?): Unit

    abstract fun showCampaignRegisteredDialog(owner: LifecycleOwner): Unit

    abstract fun onLoginSubmitted(number: String, password: String): Unit

    abstract suspend fun showStays(): Unit

    abstract fun showCampaignRegistrationFailedDialog(owner: LifecycleOwner): Unit

    abstract fun reload(): Unit

    abstract fun openCampaign(item: CampaignPromotionItem): Unit

    abstract fun showCampaignUnavailableDialog(owner: LifecycleOwner): Unit

    abstract fun showOnBoardDialog(hhonorsNumber: String, password: String): Unit

    abstract fun showTouchIdAlert(type: Int): Unit

    abstract fun showCampaignNoticeDialog(owner: LifecycleOwner): Unit

    abstract fun slideContentBack(): Unit

    abstract fun checkTouchIdAlert(type: Int, needCheck: Boolean): Unit

    abstract fun slideSearchPlaceholderOut(): Unit

    abstract fun hideTwoFaVerification(): Unit

    abstract fun handleTwoFaBackPressed(): Boolean

    abstract fun hasTwoFaVerification(): Boolean

    abstract fun onEnrollmentLoginFailed(hhonorsNumber: String): Unit

    abstract fun runIfLoggedIn(action: () -> Unit): Unit

    abstract fun isTwoFaVisible(): Boolean

    abstract fun isGooglePlayServicesAvailable(): Boolean

    abstract fun cancelGuestDataWork(includeOptional: Boolean, includeSearch: Boolean): Unit

    abstract fun isIdle(): Boolean

    abstract fun signIn(hhonorsNumber: String, password: String, showFailedDialog: Boolean, callback: ((Boolean) -> Unit)?): Unit

    abstract fun showNoticeDialog(owner: LifecycleOwner): Unit

    abstract suspend fun onLoggedOut(): Unit

    abstract fun onAuthError(error: Int): Unit

    abstract fun moveLoadingUp(): Unit

    abstract override fun showShareDialog(url: String, title: String, description: String, drawableResId: Int?, drawableUrl: String?): Unit

    abstract fun hideNavigation(): Unit

    abstract fun popToAccountScreen(inclusive: Boolean): Unit

    abstract fun popToCampaignRegistration(inclusive: Boolean): Unit

    abstract fun popSearch(): Unit

    abstract fun finishEnrollment(inclusive: Boolean, showTouchIdPrompt: Boolean, hasOngoingCampaign: Boolean): Unit

    abstract fun showLocationSettingsDialog(owner: LifecycleOwner): Unit

    abstract fun requestRefresh(): Unit

    abstract fun popToHomeScreen(inclusive: Boolean): Unit

    abstract fun showLocationNoticeDialog(owner: LifecycleOwner): Unit

    abstract fun resetLoadingPosition(): Unit

    abstract fun finishLogin(inclusive: Boolean, showTouchIdPrompt: Boolean, hasOngoingCampaign: Boolean): Unit

    abstract fun startLocationUpdates(owner: LifecycleOwner): Unit

    /** Stops the updates that startLocationUpdates began. */
    abstract fun stopLocationUpdates(): Unit

    /** The device's last known location, if any fix came in. */
    abstract fun lastLocation(): android.location.Location?

    abstract fun runGuestInfoWorker(cb: () -> Unit): Unit

    abstract fun setLayoutFullscreen(toggle: Boolean): Unit

    abstract fun logIn(loginResponse: LogInResData?, onInfoFailed: () -> Unit, onInfoSuccess: () -> Unit): Unit

    abstract fun popToStaysScreen(inclusive: Boolean): Unit

    abstract fun setIsLightStatusBar(lightStatusBar: Boolean): Unit

    abstract fun popToCurrentScreen(inclusive: Boolean): Unit

    abstract fun showGuestInfoFailure(): Unit

    abstract fun popToRootScreen(inclusive: Boolean): Unit
}
