/*
 * Supplies shared dialog, loading, navigation and lifecycle behaviour to screens that extend
 * BaseNewActivity. Most dialogs go through showMd, which keeps a single mainDialog and shows
 * nothing while the session-expired dialog held in searchDialog is on screen; show401Md closes
 * every other dialog before it shows that one. onSaveInstanceState records which permissions were
 * granted, and onCreate compares those flags after recreation, restarting from the splash screen
 * if any was revoked. Otherwise onCreate registers one result launcher that forwards to
 * activityResultCallback, and for most subclasses it also wires connectivity, session-expiry and
 * captcha handling. It then watches failed digital-key stays for every screen.
 */
package cn.syvizo.android.hhonors.core.base

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ScrollView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsTracker
import biometric.TouchIdChecker
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.EnrollmentOnBoardDialogFragment
import cn.syvizo.android.hhonors.lib.LocalCe
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog
import cn.syvizo.android.hhonors.core.custom.DialogItem
import cn.syvizo.android.hhonors.core.dk.StayActionHelper
import cn.syvizo.android.hhonors.core.search.hotel.HotelDetailFragment
import cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenActivity
import cn.syvizo.android.hhonors.core.search.picker.date.SearchDatePickerScreenActivity
import cn.syvizo.android.hhonors.core.search.picker.guest.SearchGuestRoomNumberPickerScreenActivity
import cn.syvizo.android.hhonors.core.search.picker.location.SearchLocationScreenActivity
import cn.syvizo.android.hhonors.core.share.ShareDialog
import cn.syvizo.android.hhonors.core.splash.SplashScreenActivity
import cn.syvizo.android.hhonors.core.touchid.LoginTouchIdAlertScreenActivity
import cn.syvizo.android.hhonors.core.twofa.TwoFaVerificationScreenActivity
import cn.syvizo.android.hhonors.core.web.base.WebViewScreenActivity
import cn.syvizo.android.hhonors.core.web.chat.ChatWebViewScreenActivity
import cn.syvizo.android.hhonors.core.web.hotelmessaging.HotelMessagingWebViewScreenActivity
import cn.syvizo.android.hhonors.login.EnrollmentScreenActivity
import cn.syvizo.android.hhonors.login.LoginScreenActivity
import com.afollestad.materialdialogs.MaterialDialog
import unnamed.AppContainer
import dialogs.ConnectionCheckerDialogFragment
import dialogs.SearchBottomDialogFragment
import dialogs.SearchDialogFragment
import unnamed.SessionSourceState
import cn.syvizo.android.hhonors.common.AppUtils
import helper.SystemHelper
import initializer.ApplicationInitializer
import kotlinx.coroutines.launch
import unnamed.LockStatus
import unnamed.observeNonNull
import cn.syvizo.android.hhonors.core.custom.ConnectionLiveData
import permission.PermissionManager
import cn.syvizo.android.hhonors.core.search.rate.SearchRateCodeScreenDialogFragment
import unnamed.AnalyticsPage
import unnamed.CaptchaSession
import unnamed.AccountManager
import n4.AccountNavigator
import utils.FeatureChecker

/**
 * Screens that extend it get a lazily added loading overlay through LoadingView2 and report
 * display-cutout insets through OnApplyWindowInsetsListener.
 */
abstract class BaseNewActivity : BaseActivity(), LoadingView2, OnApplyWindowInsetsListener {

    /**
     * The general dialog currently shown; showMd dismisses the previous one before replacing it,
     * and onDestroy dismisses it before the window goes away.
     */
    var mainDialog: CoreMaterialDialog? = null
    /**
     * Holds the session-expired dialog from show401Md; while it is showing, showMd,
     * showSearchDialog and showSearchBottomDialog all back off so that nothing covers it.
     */
    var searchDialog: CoreMaterialDialog? = null

    /**
     * Height of the first display-cutout rectangle, set by onApplyWindowInsets; it stays 0 until
     * insets arrive or when there is no cutout.
     */
    var cutoutHeight = 0

    /**
     * On the JVM the setter is named setLoadingFlag rather than setLoading, so Java callers must
     * use that name; nothing in this class reads the flag.
     */
    @set:JvmName("setLoadingFlag")
    var loading = false

    /**
     * Created by the first showLoading call and reused after that, so the content view never gets
     * a second overlay.
     */
    private var loadingView: LoadingView? = null

    /** Covers the content with a loading overlay, added to the content view on first use. */
    override fun showLoading() {
        // The overlay is added last to the content frame, so it draws above the layout already set
        // and covers it at full size.
        val view = loadingView ?: LoadingView(this).also {
            findViewById<ViewGroup>(android.R.id.content).addView(
                it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            loadingView = it
        }
        view.showLoading()
    }

    /**
     * Does nothing if showLoading has never run, so it is safe to call on any error path.
     */
    override fun hideLoading() {
        loadingView?.hideLoading()
    }

    /**
     * These fragment references are what the dismiss helpers act on; each show method stores the
     * new fragment here before showing it.
     */
    var searchDialogFragment: SearchDialogFragment? = null
    var searchBottomDialogFragment: SearchBottomDialogFragment? = null
    var hotelDialogFragment: HotelDetailFragment? = null
    /**
     * Non-null means a checker is showing or about to show; showConnectionChecker uses this as its
     * guard, and dismissConnectionChecker sets it back to null.
     */
    var connectionCheckerFragment: ConnectionCheckerDialogFragment? = null

    /**
     * A single slot: the launcher built in onCreate passes every result to whatever callback is
     * set here at that moment, and a null slot means the result is dropped.
     */
    var activityResultCallback: ((ActivityResult) -> Unit)? = null
    /**
     * Assigned in onCreate; reading it earlier, or in an instance whose onCreate returned early
     * for a revoked permission, throws UninitializedPropertyAccessException.
     */
    lateinit var startActivityLauncher: ActivityResultLauncher<Intent>

    // Dialog 堆疊處理。
    val dialogQueue: DialogQueue by lazy { DialogQueue(this) }

    // delegates
    var lazyServiceHelper: Lazy<CaptchaSession> = lazy { CaptchaSession(this) }
    /**
     * Both aliases return the same Lazy object as lazyServiceHelper, so every name shares one
     * CaptchaSession, created the first time any of them has its value read.
     */
    val lazyController: Lazy<CaptchaSession> get() = lazyServiceHelper
    val captchaInternalDelegate: Lazy<CaptchaSession> get() = lazyServiceHelper

    /**
     * Bundle keys that onSaveInstanceState writes and onCreate reads back through
     * shouldRequestPermission.
     */
    companion object {
        const val PERMISSION_FINE_LOCATION_KEY = "HAS_FINE_LOCATION"
        const val PERMISSION_COARSE_LOCATION_KEY = "HAS_ACCESS_COARSE_LOCATION"
        const val PERMISSION_CAMERA_KEY = "HAS_CAMERA"
        const val PERMISSION_BLUETOOTH_SCAN_KEY = "HAS_BLUETOOTH_SCAN"
        const val PERMISSION_BLUETOOTH_CONNECT_KEY = "HAS_BLUETOOTH_CONNECT"
    }

    /**
     * Passes through to SystemHelper.
     */
    fun setLightStatusBar(lightStatusBar: Boolean) {
        SystemHelper.setLightStatusBar(this, lightStatusBar)
    }

    /**
     * `true` : go back after the digital key failure dialog is confirmed.
     *
     * `false` : stay on the current page.
     */
    open fun loginFailureOnDismissListenerOnBack(): Boolean {
        // Read by observeUpcomingStays after the failed-key dialog is confirmed; a true result
        // makes the screen run onBackPressed.
        return false
    }

    /**
     * Full screen lets the layout draw under a transparent status bar; turning it off clears the
     * layout flag and restores a white status bar.
     */
    fun setFullScreen(fullScreen: Boolean) {
        setStatusBarTransparent(fullScreen)
        setStatusBarColor2(if (fullScreen) android.R.color.transparent else R.color.hh_white)
    }

    /**
     * The funnel for most dialogs. It returns null and shows nothing while the session-expired
     * dialog is up; otherwise it replaces mainDialog with a freshly built dialog, and leastState
     * goes through to createAndShow unchanged.
     */
    fun showMd(
        leastState: Lifecycle.State? = null,
        func: CoreMaterialDialog.DialogBuilder.() -> Unit
    ): CoreMaterialDialog? {
        // Keeps the session-expired dialog from being covered or replaced by an ordinary dialog.
        if (searchDialog?.isShowing == true) {
            return null
        }
        // Only one main dialog at a time: a second call closes the first.
        mainDialog?.dismiss()
        mainDialog = CoreMaterialDialog.DialogBuilder(this)
            .createAndShow(
                func,
                this,
                leastState
            )
        return mainDialog
    }

    /**
     * The three error helpers below build the same confirm-only dialog; only this one lets the
     * caller pick the message, through networkTextRes.
     */
    fun showNetworkErrorMd(dialogCb: () -> Unit = {}, networkTextRes: Int = R.string.error_unknown) {
        showMd {
            content(networkTextRes)
            positiveText(R.string.hh_confirm)
            autoDismiss(true)
            canceledOnTouchOutside(false)
            onPositive { _, _ ->
                dialogCb()
            }
        }
    }

    fun showTimeoutErrorMd(dialogCb: () -> Unit = {}) {
        showMd {
            content(R.string.error_unknown)
            positiveText(R.string.hh_confirm)
            autoDismiss(true)
            canceledOnTouchOutside(false)
            onPositive { _, _ ->
                dialogCb()
            }
        }
    }

    fun showGeneralErrorMd(dialogCb: () -> Unit = {}) {
        showMd {
            content(R.string.error_unknown)
            positiveText(R.string.hh_confirm)
            autoDismiss(true)
            canceledOnTouchOutside(false)
            onPositive { _, _ ->
                dialogCb()
            }
        }
    }

    /**
     * Both show the generic error with no callback; showDefaultError is open so subclasses can
     * swap in their own dialog.
     */
    fun showGenericError() = showGeneralErrorMd()

    open fun showDefaultError() = showGeneralErrorMd()

    /**
     * The error dialog: [textRes] as its content, [dialogCb] on confirm. [configure] runs last, so
     * it can replace any of these.
     */
    fun showErrorDialog(
        textRes: Int = R.string.error_unknown,
        configure: ((CoreMaterialDialog.DialogBuilder) -> Unit)? = null,
        dialogCb: () -> Unit = {}
    ): CoreMaterialDialog? = showMd {
        content(textRes)
        positiveText(R.string.hh_confirm)
        autoDismiss(true)
        canceledOnTouchOutside(false)
        onPositive { _, _ -> dialogCb() }
        configure?.invoke(this)
    }

    /** Shows the error prompt; [cb] runs once it is closed, however it is closed. */
    fun runAfterPrompt(cb: () -> Unit) {
        showMd {
            content(R.string.error_unknown)
            positiveText(R.string.hh_confirm)
            autoDismiss(true)
            canceledOnTouchOutside(false)
            // There is no onPositive handler; the confirm button only closes the dialog through
            // autoDismiss, and the dismiss listener then runs cb.
            dismissListener { cb() }
        }
    }

    /** A main dialog filled in by [func], which gets the builder both as receiver and as argument. */
    fun showCoreDialog(
        leastState: Lifecycle.State? = null,
        func: CoreMaterialDialog.DialogBuilder.(CoreMaterialDialog.DialogBuilder) -> Unit
    ): CoreMaterialDialog? = showMd(leastState) { func(this, this) }

    /** Asks before unsaved changes are dropped; [cb] runs only when the member confirms. */
    fun showSettingsDialog(cb: () -> Unit) {
        showMd {
            content(getString(R.string.core_discard_changes_alert))
            // The labels are reversed against the buttons: the positive button reads No and just
            // closes, while the negative one reads Yes, is coloured, and runs cb.
            positiveText(getString(R.string.core_no_label))
            negativeText(getString(R.string.core_yes_label))
            negativeColor(ContextCompat.getColor(this@BaseNewActivity, R.color.secondaryColor))
            canceledOnTouchOutside(false)
            autoDismiss(true)
            onNegative { _, _ -> cb() }
        }
    }

    /** Opens the dialer with [phoneNumber]. */
    fun callPhone(phoneNumber: String) {
        // AppUtils builds the intent for the number.
        startActivity(AppUtils.callIntent(this, phoneNumber))
    }

    /** The launcher whose results go to activityResultCallback, under the names callers use. */
    val activityResultLauncher: ActivityResultLauncher<Intent> get() = startActivityLauncher

    /**
     * Same launcher as the property above, kept under the method names callers use.
     */
    fun activityResultLauncher(): ActivityResultLauncher<Intent> = startActivityLauncher

    fun getActivityLauncher(): ActivityResultLauncher<Intent> = startActivityLauncher

    fun setStatusBarLightMode(lightStatusBar: Boolean) = setLightStatusBar(lightStatusBar)

    /**
     * Closes the search, bottom search and hotel-detail fragments and the main dialog before
     * showing a dialog that cannot be cancelled and does not auto-dismiss, so only its OK button
     * closes it.
     */
    fun show401Md(dialogCb: () -> Unit = {}) {
        dismissSearchDialog()
        dismissSearchBottomDialog()
        dismissHotelDetailFragment()
        mainDialog?.dismiss()
        searchDialog?.dismiss()
        // Stored in searchDialog rather than mainDialog, so the isShowing checks in showMd and the
        // search helpers see it and hold back.
        searchDialog = CoreMaterialDialog.DialogBuilder(this)
            .createAndShow(
                {
                    autoDismiss(false)
                    cancelable(false)
                    title(R.string.hh_guest_info_failure_title)
                    content(R.string.hh_guest_info_failure_content)
                    positiveText(R.string.hh_OK)
                    // The dismiss and dialogCb run in lifecycleScope, on the main thread, and are
                    // cancelled if the activity has been destroyed.
                    onPositive { dialog, _ ->
                        lifecycleScope.launch {
                            dialog.dismiss()
                            dialogCb()
                        }
                    }
                },
                this,
                Lifecycle.State.RESUMED
            )
    }

    /**
     * The confirm button closes the dialog and asks AppUtils.openApp to open the app with the
     * package name given below; cancel only closes it.
     */
    fun showWechatErrorDialog() {
        showMd {
            title(R.string.hh_general_error_wechat_title)
            content(R.string.hh_general_error_wechat_content)
            positiveText(R.string.hh_general_error_wechat_ok)
            positiveColor(ContextCompat.getColor(this@BaseNewActivity, R.color.secondaryColor))
            negativeText(R.string.hh_Cancel)
            negativeColor(ContextCompat.getColor(this@BaseNewActivity, R.color.secondaryColor))
            canceledOnTouchOutside(false)
            autoDismiss(true)
            onPositive { it, _ ->
                it.dismiss()
                AppUtils.openApp(this@BaseNewActivity, "com.tencent.mm")
            }
        }
    }

    /**
     * autoDismiss is off, so onPositive closes the dialog itself; with isHotelDetail true it then
     * also leaves the screen through onBackPressed.
     */
    fun showGetHotelDetailFailMd(isHotelDetail: Boolean = false) {
        showMd {
            title(R.string.search_reservation_submit_error_reservation_tips_title)
            // The message is built with AppUtils.buildLinkText from the string resource, not set
            // as plain text.
            content(AppUtils.buildLinkText(context, R.string.search_error_get_detail_fail))
            positiveText(R.string.search_error_get_detail_fail_ok)
            positiveColor(ContextCompat.getColor(this@BaseNewActivity, R.color.secondaryColor))
            canceledOnTouchOutside(false)
            autoDismiss(false)
            onPositive { it, _ ->
                it.dismiss()
                if (isHotelDetail) {
                    onBackPressed()
                }
            }
        }
    }

    /**
     * The message shown is the number itself; only the positive button dials it, through the same
     * intent that callPhone uses.
     */
    fun showCallDialog(phoneNumber: String) {
        showMd {
            content(phoneNumber)
            canceledOnTouchOutside(false)
            autoDismiss(true)
            positiveText(R.string.hh_call)
            negativeText(R.string.hh_Cancel)
            negativeColorRes(R.color.secondaryColor)
            onPositive { _, _ ->
                startActivity(AppUtils.callIntent(this@BaseNewActivity, phoneNumber))
            }
        }
    }

    /**
     * Copies to the clipboard first and then confirms; content defaults to the copy-succeeded
     * string.
     */
    fun showCopy(label: String, copyString: String, content: String = getString(R.string.hh_copy_succeed)) {
        AppUtils.copyToClipboard(this, label, copyString)
        showMd {
            title(getString(R.string.map_copied))
            this.content(content)
            positiveText(getString(R.string.map_go_to_paste))
            canceledOnTouchOutside(false)
            autoDismiss(true)
        }
    }

    /**
     * Any earlier search fragment is dismissed before the guard, so while the session-expired
     * dialog is up the call ends with no search fragment shown at all.
     */
    fun showSearchDialog() {
        dismissSearchDialog()
        if (searchDialog?.isShowing == true) {
            return
        }
        searchDialogFragment = SearchDialogFragment.create()
        // showNow commits the fragment at once, so it is attached when this call returns.
        searchDialogFragment?.showNow(supportFragmentManager, "SearchDialogFragment")
    }

    /**
     * Same order as showSearchDialog; the click listener is set before showNow so the fragment has
     * it as soon as it is attached.
     */
    fun showSearchBottomDialog(itemClickListener: ((String) -> Unit)? = null) {
        dismissSearchBottomDialog()
        if (searchDialog?.isShowing == true) {
            return
        }
        val fragment = SearchBottomDialogFragment.create()
        searchBottomDialogFragment = fragment
        fragment.setOnItemClick(itemClickListener)
        fragment.showNow(supportFragmentManager, "SearchDialogBottomFragment")
    }

    /**
     * dismissAllowingStateLoss also works after onSaveInstanceState, where a plain dismiss would
     * throw.
     */
    fun dismissSearchDialog() {
        searchDialogFragment?.dismissAllowingStateLoss()
    }

    fun dismissHotelDetailFragment() {
        hotelDialogFragment?.dismissAllowingStateLoss()
    }

    fun dismissSearchBottomDialog() {
        searchBottomDialogFragment?.dismissAllowingStateLoss()
    }

    /**
     * Shows at most one checker; if it is still visible after 2000 ms it closes itself, and the
     * connection observer in onCreate also closes it when the network comes back.
     */
    fun showConnectionChecker() {
        if (connectionCheckerFragment != null) {
            return
        }
        connectionCheckerFragment = ConnectionCheckerDialogFragment.create()
        connectionCheckerFragment?.showNow(supportFragmentManager, "ConnectionCheckerDialogFragment")
        // The delayed check reads the field when it runs, so it acts on whichever checker is
        // current 2000 ms later.
        Handler(Looper.getMainLooper()).postDelayed({
            if (connectionCheckerFragment?.isVisible == true) {
                dismissConnectionChecker()
            }
        }, 2000)
    }

    /**
     * Clearing the field lets the next showConnectionChecker call create a new checker.
     */
    fun dismissConnectionChecker() {
        connectionCheckerFragment?.dismissAllowingStateLoss()
        connectionCheckerFragment = null
    }

    /**
     * autoDismiss is off, so each button closes the dialog itself; cb runs only if startActivity
     * throws, for example when no app can handle the VIEW intent for url.
     */
    fun showOpenExtertalBrowserMd(url: String, cb: () -> Unit = {}) {
        showMd {
            autoDismiss(false)
            title(getString(R.string.open_external_browser_title))
            content(getString(R.string.open_external_browser_content))
            positiveText(getString(R.string.hh_OK))
            negativeText(getString(R.string.hh_Cancel))
            negativeColor(ContextCompat.getColor(context, R.color.secondaryColor))

            onPositive { it, _ ->
                it.dismiss()

                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                try {
                    startActivity(intent, null)
                } catch (e: Exception) {
                    cb()
                }
            }
            onNegative { it, _ -> it.dismiss() }
        }
    }

    /**
     * With validated false there is no dialog and cb runs at once; otherwise cb runs only after
     * Change is pressed, and type picks the email or mobile wording.
     */
    fun showTwoFaChangeDialog(type: TwoFaVerificationScreenActivity.ItemType, validated: Boolean, cb: () -> Unit) {
        if (!validated) {
            cb()
            return
        }

        showMd {
            autoDismiss(false)
            title(getString(R.string.hh_2fa_change_effected_title))
            content(
                when (type) {
                    TwoFaVerificationScreenActivity.ItemType.EMAIL -> getString(R.string.hh_2fa_change_effected_content_email)
                    TwoFaVerificationScreenActivity.ItemType.MOBILE -> getString(R.string.hh_2fa_change_effected_content_mobile)
                }
            )
            positiveText(getString(R.string.hh_Change))
            negativeColor(ContextCompat.getColor(context, R.color.secondaryColor))
            negativeText(getString(R.string.hh_Cancel))
            onNegative { it, _ -> it.dismiss() }
            onPositive { it, _ ->
                it.dismiss()
                cb()
            }
        }
    }

    /**
     * Opens the permission settings through SystemHelper, while showLocationS4Dialog opens the
     * app's detail settings.
     */
    fun showPermissionSettingsDialog() {
        showMd {
            title(getString(R.string.hh_loc_perms_s4_1))
            content(getString(R.string.hh_loc_perms_s4_2))
            positiveText(getString(R.string.hh_go_to_settings))
            negativeText(getString(R.string.hh_do_it_later))
            onNegative { dialog, _ -> dialog.dismiss() }
            onPositive { _, _ ->
                SystemHelper.openPermissionSettings(this@BaseNewActivity)
            }
        }
    }

    fun showLocationS4Dialog(title: String, content: String) {
        showMd {
            this.title(title)
            this.content(content)
            positiveText(getString(R.string.hh_go_to_settings))
            negativeText(getString(R.string.hh_do_it_later))
            onNegative { dialog, _ -> dialog.dismiss() }
            onPositive { _, _ ->
                SystemHelper.openAppDetailSettings(this@BaseNewActivity)
            }
        }
    }

    /**
     * A plain notice whose only button closes it.
     */
    fun showLocationPermissionTipMd() {
        showMd {
            title(getString(R.string.hh_loc_perms_s2_1))
            content(getString(R.string.hh_loc_perms_s2_2))
            positiveText(getString(R.string.hh_OK))
            onPositive { dialog, _ -> dialog.dismiss() }
        }
    }

    /**
     * The caller supplies both button handlers and a dismiss listener; the listener runs however
     * the dialog is closed, including after either button.
     */
    fun showLiveChatDialog(
        positive: MaterialDialog.SingleButtonCallback,
        negative: MaterialDialog.SingleButtonCallback,
        listener: DialogInterface.OnDismissListener
    ) {
        showMd {
            content(getString(R.string.open_external_browser_for_chat))
            positiveText(getString(R.string.live_chat_connecting_ok))
            negativeText(getString(R.string.live_chat_connecting_cancel))
            negativeColor(getColor(R.color.secondaryColor))
            positiveColor(getColor(R.color.secondaryColor))
            onPositive(positive)
            onNegative(negative)
            dismissListener(listener)
        }
    }

    /**
     * The positive button reads Cancel and only closes the dialog; the negative button closes it
     * and runs cb.
     */
    fun showPesDialog(cb: () -> Unit) {
        showMd {
            autoDismiss(false)
            title(getString(R.string.pes_s4_1))
            content(getString(R.string.pes_s4_2))
            positiveText(getString(R.string.hh_Cancel))
            negativeText(getString(R.string.pes_s4_3))
            onPositive { it, _ -> it.dismiss() }
            onNegative { it, _ ->
                it.dismiss()
                cb()
            }
        }
    }

    fun goToSearchLocation() {
        SearchLocationScreenActivity.start(this)
    }

    fun goToSearchDates(isShowFlexibleCalendarCheck: Boolean = false) {
        SearchDatePickerScreenActivity.start(
            this,
            isShowFlexibleCalendarCheck = isShowFlexibleCalendarCheck
        )
    }

    fun goToGuestRoomPicker() {
        SearchGuestRoomNumberPickerScreenActivity.launch(this)
    }

    /**
     * The rate-code fragment is built with an empty callback and shown under its own tag, along
     * with fromPage.
     */
    fun goToSearchRateCode(fromPage: AnalyticsPage? = null) {
        val fragment = SearchRateCodeScreenDialogFragment {}
        fragment.showSearchDialog(supportFragmentManager, fromPage, SearchRateCodeScreenDialogFragment.getTag())
    }

    fun goToEnrollment() {
        EnrollmentScreenActivity.launch(this, false, false)
    }

    /**
     * Installs a one-shot handler for the next launcher result. RESULT_OK with both enrollment
     * extras logs in through showEnrollDialog and reports (true, true) on success or (true, false)
     * on failure; any other result code reports (false, false); RESULT_OK missing either extra
     * reports nothing.
     */
    fun setReceiveEnrollSuccessActivityCallback(
        allowSuccessHideLoading: Boolean = false,
        resultCb: ((Boolean, Boolean) -> Unit)? = null
    ) {
        // The handler clears the slot before doing anything else, so later results do not reach
        // it.
        activityResultCallback = {
            activityResultCallback = null
            if (it.resultCode == Activity.RESULT_OK) {
                // A missing extra becomes an empty string and fails the isNotEmpty check below.
                val hhNumber = it.data?.extras?.getString("KEY_ENROLL_HH_NUMBER") ?: ""
                val dwp = it.data?.extras?.getString("KEY_ENROLL_DWP") ?: ""
                if (hhNumber.isNotEmpty() && dwp.isNotEmpty()) {
                    showEnrollDialog(
                        hhNumber,
                        dwp,
                        allowSuccessHideLoading,
                        false,
                        { _ ->
                            resultCb?.invoke(true, true)
                        },
                        {
                            resultCb?.invoke(true, false)
                        }
                    )
                }
            } else {
                resultCb?.invoke(false, false)
            }
        }
    }

    /**
     * Shows the onboarding fragment; its callback shows loading and logs in. On success the
     * overlay is hidden only when allowSuccessHideLoading is true and successCb gets the
     * fragment's third callback argument; on failure loading is hidden and failedCb waits until
     * the login-failure dialog is closed.
     */
    fun showEnrollDialog(
        username: String,
        password: String,
        allowSuccessHideLoading: Boolean,
        fromMainActivity: Boolean,
        successCb: ((Boolean) -> Unit)? = null,
        failedCb: (() -> Unit)? = null
    ) {
        val dialogFragment = EnrollmentOnBoardDialogFragment.newInstance(
            username,
            password,
            fromMainActivity
        ) { _, _, confirmed ->
            showLoading()
            // The login uses the shared CaptchaSession and a LocalCe built from two empty strings
            // followed by the new username and password.
            AccountManager.instance.logIn(
                lifecycleScope,
                lazyServiceHelper.value,
                LocalCe("", "", username, password),
                successCb = {
                    if (allowSuccessHideLoading) {
                        hideLoading()
                    }
                    successCb?.invoke(confirmed)
                },
                failedCb = { _, _ ->
                    hideLoading()
                    showLoginFailureForEnrollment(username) {
                        failedCb?.invoke()
                    }
                }
            )
        }
        // Shown under the tag OnBoard through showIfAbsent.
        dialogFragment.showIfAbsent(supportFragmentManager, "OnBoard")
    }

    /**
     * Reads the same enrollment extras from an Intent instead of an activity result, always lets
     * success hide the loading overlay, and passes fromMainActivity as true; with either extra
     * missing nothing happens.
     */
    fun enrollSuccessDialog(
        intentParameter: Intent?,
        enrollSuccess: ((Boolean) -> Unit)? = null,
        failedCb: (() -> Unit)? = null
    ) {
        val hhNumber = intentParameter?.extras?.getString("KEY_ENROLL_HH_NUMBER") ?: ""
        val dwp = intentParameter?.extras?.getString("KEY_ENROLL_DWP") ?: ""
        if (hhNumber.isNotEmpty() && dwp.isNotEmpty()) {
            showEnrollDialog(
                hhNumber,
                dwp,
                true,
                true,
                { success ->
                    enrollSuccess?.invoke(success)
                },
                {
                    failedCb?.invoke()
                }
            )
            // Set as soon as the onboarding dialog is shown, before any login result comes back.
            SessionSourceState.sendingEnabled = true
        }
    }

    /**
     * Copies the member number to the clipboard under the label hhonorsNumber before the dialog
     * appears; cb runs however the dialog is closed.
     */
    fun showLoginFailureForEnrollment(hhonorsNumber: String, cb: (() -> Unit)? = null) {
        AppUtils.copyToClipboard(this, "hhonorsNumber", hhonorsNumber)
        showMd {
            autoDismiss(false)
            title(getString(R.string.enrollment_success_but_login_failed_title))
            content(getString(R.string.enrollment_success_but_login_failed_content))
            positiveText(getString(R.string.hh_OK))
            onPositive { it, _ -> it.dismiss() }
            dismissListener {
                cb?.invoke()
            }
        }
    }

    /**
     * True only when the saved state says the permission was granted and it is not granted now.
     * For example, a saved true with a current denial gives true, and a missing key reads as
     * false, which gives false.
     */
    fun shouldRequestPermission(savedInstanceState: Bundle, key: String, permission: String): Boolean {
        val hadPermissionOnLaunch = savedInstanceState.getBoolean(key)
        val permissionCheck = PermissionChecker.checkSelfPermission(this, permission)
        return hadPermissionOnLaunch && permissionCheck != PermissionChecker.PERMISSION_GRANTED
    }

    /**
     * With the feature on, opens the chat screen and runs cb at once; otherwise cb waits until the
     * fallback dialog is closed. The click is tracked in both cases.
     */
    fun openChatOrShowDialog(cb: () -> Unit) {
        if (FeatureChecker.isEnabled(this)) {
            ChatWebViewScreenActivity.start(this)
            cb()
        } else {
            // The positive button opens settings through AppUtils, and the negative button opens
            // the chat URL resource in a browser.
            showLiveChatDialog(
                { _, _ ->
                    AppUtils.openSettings(this)
                },
                { _, _ ->
                    val url = getString(R.string.arguments_url_chat)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    try {
                        startActivity(intent, null)
                    } catch (e: Exception) {
                        // no browser available
                    }
                },
                DialogInterface.OnDismissListener {
                    cb()
                }
            )
        }
        AnalyticsTracker.instance.chatTracker().trackChatClick()
    }

    /**
     * When TouchIdChecker reports availability, AccountNavigator gets the decor view and the
     * touch-ID alert screen starts; otherwise the normal login screen starts with both flags.
     */
    fun goToLoginScreen(is401Flag: Boolean = false, receiveEnrollSuccess: Boolean = false) {
        if (TouchIdChecker.isAvailable(this)) {
            AccountNavigator.navigate(this, window.decorView)
            LoginTouchIdAlertScreenActivity.start(this, is401Flag)
        } else {
            LoginScreenActivity.launch(this, is401Flag, receiveEnrollSuccess)
        }
    }

    /**
     * Records the cutout height and returns the insets unchanged, so views further down still
     * receive them.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        d(insets.displayCutout.toString())
        // Only the first bounding rect counts: a rect from top 0 to bottom 120 gives 120, and no
        // cutout gives 0.
        cutoutHeight = insets.displayCutout?.boundingRects?.firstOrNull()?.height() ?: 0
        return insets
    }

    /**
     * Attached in onStart, after the subclass has set its content, to the first child of the
     * content frame; each start sets it again, replacing the previous listener on that view.
     */
    override fun onStart() {
        super.onStart()
        val view = findViewById<ViewGroup>(android.R.id.content)
        if (view != null && view.childCount > 0) {
            ViewCompat.setOnApplyWindowInsetsListener(view.getChildAt(0), this)
        }
    }

    /**
     * On recreation, checks the saved permission flags first; then sets up the window, the result
     * launcher and, for most screens, the app-wide observers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs only when the activity is recreated from saved state; a fresh launch skips these
        // checks.
        savedInstanceState?.let {
            val shouldRequestFineLocation =
                shouldRequestPermission(it, PERMISSION_FINE_LOCATION_KEY, Manifest.permission.ACCESS_FINE_LOCATION)
            val shouldRequestCoarseLocation =
                shouldRequestPermission(it, PERMISSION_COARSE_LOCATION_KEY, Manifest.permission.ACCESS_COARSE_LOCATION)
            val shouldRequestCamera = shouldRequestPermission(it, PERMISSION_CAMERA_KEY, Manifest.permission.CAMERA)
            // Returning here skips every later step of onCreate, so this instance never registers
            // its launcher or observers.
            if (shouldRequestFineLocation || shouldRequestCoarseLocation || shouldRequestCamera) {
                // A permission granted before was revoked; restart from the splash screen.
                SplashScreenActivity.startWithDeepLink(this)
                return
            }
            // BLUETOOTH_SCAN and BLUETOOTH_CONNECT exist as runtime permissions only from Android
            // 12 (API 31), so they are compared only there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val shouldRequestBtScan = shouldRequestPermission(
                    it,
                    PERMISSION_BLUETOOTH_SCAN_KEY,
                    Manifest.permission.BLUETOOTH_SCAN
                )
                val shouldRequestBtConnect = shouldRequestPermission(
                    it,
                    PERMISSION_BLUETOOTH_CONNECT_KEY,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
                if (shouldRequestBtScan || shouldRequestBtConnect) {
                    // A permission granted before was revoked; restart from the splash screen.
                    SplashScreenActivity.startWithDeepLink(this)
                    return
                }
            }
        }
        // Lets the window draw into the display-cutout area on the short edges, so
        // onApplyWindowInsets can report the cutout.
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES

        setStatusBarTransparent(true)

        // registerForActivityResult has to run before the activity reaches STARTED, which is why
        // the launcher is created here.
        startActivityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                activityResultCallback?.invoke(result)
            }

        // Skipped for the splash screen and for WebViewScreenActivity instances, except
        // HotelMessagingWebViewScreenActivity, which always passes through the first clause.
        if (this is HotelMessagingWebViewScreenActivity || (this !is SplashScreenActivity && this !is WebViewScreenActivity)) {
            val app = application
            ApplicationInitializer.init(app)

            // Shows the checker while offline and closes it once connected again.
            ConnectionLiveData(this).observe(this) { connected ->
                if (connected) {
                    dismissConnectionChecker()
                } else {
                    showConnectionChecker()
                }
            }

            AccountManager.instance.sessionStatus.observeNonNull(this) { expired ->
                // Only the resumed activity reacts to an expired session.
                if (expired && lifecycle.currentState >= Lifecycle.State.RESUMED) {
                    // Resetting sessionStatus to false means the observers run again with false
                    // and do nothing, so the 401 dialog appears once per expiry.
                    AccountManager.instance.forceLogout.value = true
                    AccountManager.instance.sessionStatus.value = false
                    show401Md()
                }
            }
            // Reading value creates the shared CaptchaSession before it starts.
            lazyServiceHelper.value.start()
        }
        // Runs for every screen that got past the permission checks, the splash screen included.
        observeUpcomingStays()
    }

    /**
     * Stores the current grant state of all five permissions on every API level; onCreate reads
     * the Bluetooth flags back only on Android 12 and later.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val hasFineLocationPermission = PermissionChecker.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PermissionChecker.PERMISSION_GRANTED
        outState.putBoolean(PERMISSION_FINE_LOCATION_KEY, hasFineLocationPermission)
        val hasAccessCoarseLocationPermission = PermissionChecker.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PermissionChecker.PERMISSION_GRANTED
        outState.putBoolean(PERMISSION_COARSE_LOCATION_KEY, hasAccessCoarseLocationPermission)
        val hasCameraPermission = PermissionChecker.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        ) == PermissionChecker.PERMISSION_GRANTED
        outState.putBoolean(PERMISSION_CAMERA_KEY, hasCameraPermission)
        val hasBluetoothScanPermission = PermissionChecker.checkSelfPermission(
            this,
            Manifest.permission.BLUETOOTH_SCAN
        ) == PermissionChecker.PERMISSION_GRANTED
        outState.putBoolean(PERMISSION_BLUETOOTH_SCAN_KEY, hasBluetoothScanPermission)
        val hasBluetoothConnectPermission = PermissionChecker.checkSelfPermission(
            this,
            Manifest.permission.BLUETOOTH_CONNECT
        ) == PermissionChecker.PERMISSION_GRANTED
        outState.putBoolean(PERMISSION_BLUETOOTH_CONNECT_KEY, hasBluetoothConnectPermission)
    }

    /**
     * The main dialog is dismissed before super.onDestroy, so its window does not outlive the
     * activity.
     */
    override fun onDestroy() {
        mainDialog?.dismiss()
        mainDialog = null
        super.onDestroy()
    }

    /**
     * Empty by default; subclasses override it.
     */
    open fun onContentReady() {
        // subclass override
    }

    /**
     * Request code 3344 goes to PermissionManager with a lambda that shows the location settings
     * dialog; an empty grantResults array, which the platform returns when the request is
     * interrupted, is ignored.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            3344 -> {
                if (grantResults.isEmpty()) return
                PermissionManager.instance.handlePermissionsResult(this, permissions) {
                    showLocationS4Dialog(getString(R.string.hh_loc_perms_s4_1), getString(R.string.hh_loc_perms_s4_2))
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * The pending callback runs once and is then cleared; splash screens skip it, so it waits for
     * the next other screen that resumes.
     */
    override fun onResume() {
        super.onResume()
        if (this !is SplashScreenActivity) {
            AccountManager.instance.pendingCallback?.invoke()
            AccountManager.instance.pendingCallback = null
        }
    }

    /**
     * Handles failed digital-key stays. A null or empty list is ignored. A single stay whose lock
     * status is an Error with code 51 gets a short apology, and anything else gets a message
     * naming the assigned rooms. The list is reset to null after either dialog is shown.
     */
    fun observeUpcomingStays() {
        AppContainer.instance.digitalKeyRepository().failedStays
            .observe(this) { upcomingStays ->
                if (upcomingStays.isNullOrEmpty()) {
                    return@observe
                }
                val upcomingStayCount = upcomingStays.size

                val allAreLoading =
                    upcomingStays.all {
                        val lockStatus: LockStatus? = it.lockStatus.value
                        lockStatus is LockStatus.Polling
                    }
                val allNotSupported =
                    upcomingStays.all {
                        val lockStatus: LockStatus? = it.lockStatus.value
                        lockStatus is LockStatus.Error && lockStatus.code() == 51
                    }

                // Both must hold: exactly one stay, and that stay's lock status is an Error whose
                // code is 51.
                if (upcomingStayCount == 1 && allNotSupported) {
                    showMd {
                        title("抱歉")
                        content("申请失败，请稍后重试或联系前台帮您解决。")
                        positiveText(R.string.hh_got_it)
                        positiveColor(ContextCompat.getColor(this@BaseNewActivity, R.color.secondaryColor))
                        autoDismiss(true)
                        canceledOnTouchOutside(false)

                        onPositive { _, _ ->
                            StayActionHelper.clearFailedRequest(upcomingStays.first())
                            // The subclass decides through loginFailureOnDismissListenerOnBack
                            // whether confirming also leaves the screen.
                            if (loginFailureOnDismissListenerOnBack()) {
                                onBackPressed()
                            }
                        }
                    }
                } else {
                    // Stays with no check-in or no assigned room are dropped and repeats removed
                    // in first-seen order; rooms 1203, 1203 and 805 become 1203 and 805, each with
                    // a suffix and joined by a comma.
                    val roomNumbersText = upcomingStays.mapNotNull { it.checkin?.roomAssigned }
                        .toSet()
                        .joinToString(", ") { "${it}房间" }
                    // With no room numbers the parenthesised part is left out of the message
                    // entirely.
                    val displayString = if (roomNumbersText.isEmpty()) "" else "（$roomNumbersText）"
                    showMd {
                        title("抱歉")
                        content("您的电子房卡${displayString}申请未成功，请稍后刷新或者联系前台。")
                        positiveText(R.string.hh_got_it)
                        positiveColor(ContextCompat.getColor(this@BaseNewActivity, R.color.secondaryColor))
                        autoDismiss(true)
                        canceledOnTouchOutside(false)

                        onPositive { _, _ ->
                            upcomingStays.forEach {
                                StayActionHelper.clearFailedRequest(it)
                            }
                            if (loginFailureOnDismissListenerOnBack()) {
                                onBackPressed()
                            }
                        }
                    }
                }
                // Resetting to null makes the observer run once more with null, which returns
                // early, so the same failures are not reported twice.
                AppContainer.instance.digitalKeyRepository().failedStays.value = null
            }
    }

    /**
     * Only SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN is set or cleared; the other system UI flags keep
     * their values.
     */
    fun setStatusBarTransparent(toggle: Boolean) {
        window.decorView.systemUiVisibility = if (toggle) {
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.inv()
        }
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it through ContextCompat.
     */
    fun setStatusBarColor2(resId: Int) {
        window.statusBarColor = ContextCompat.getColor(this, resId)
    }

    /**
     * Passes campaignCode by name, so the detail screen's other parameters keep their defaults.
     */
    fun openSearchHotelDetail(ctyhocn: String, campaignCode: String?) {
        SearchHotelDetailScreenActivity.startActivity(this, ctyhocn, campaignCode = campaignCode)
    }

    /**
     * Replaces the queue's contents, with duplicates removed by equals and the first occurrence
     * kept, and then notifies the queue that its contents changed.
     */
    fun setDialogList(dialogs: Collection<DialogItem>) {
        dialogQueue.clear()
        dialogQueue.addAll(dialogs.distinct())
        dialogQueue.notifyDataChanged()
    }

    /**
     * The three campaign dialogs differ only in their message, and the duplication one also in its
     * button text.
     */
    fun showCampaignIneligibleDialog() {
        showMd {
            title(R.string.hh_tips)
            content(R.string.error_campaign_ineligible)
            positiveText(R.string.hh_OK)
            autoDismiss(true)
        }
    }

    fun showCampaignFailureDialog() {
        showMd {
            title(R.string.hh_tips)
            content(R.string.error_campaign_failure)
            positiveText(R.string.hh_OK)
            autoDismiss(true)
        }
    }

    fun showCampaignDuplicationDialog() {
        showMd {
            title(R.string.hh_tips)
            content(R.string.error_campaign_duplication)
            positiveText(R.string.hh_confirm)
            autoDismiss(true)
        }
    }

    fun showReservationSubmitErrorDialog() {
        showMd {
            title(R.string.search_reservation_submit_error_reservation_tips_title)
            content(R.string.hh_general_error_content)
            positiveText(R.string.search_error_get_detail_fail_ok)
            positiveColor(ContextCompat.getColor(this@BaseNewActivity, R.color.secondaryColor))
            canceledOnTouchOutside(false)
            // autoDismiss is off, so the onPositive handler has to close the dialog itself.
            autoDismiss(false)
            onPositive { it, _ ->
                it.dismiss()
            }
        }
    }

    /**
     * Scrolls so that [child] sits in the middle of the visible area.
     *
     * @param visibleAreaTop Top of the visible area, in screen coordinates.
     * @param waiting Delay before scrolling, in milliseconds.
     */
    fun lazyScrollToMiddleOfVisibleArea(
        child: View,
        scroller: ScrollView,
        visibleAreaTop: Int,
        waiting: Long = 300,
    ) {
        // The child's position is measured when the delayed runnable runs, so layout changes
        // during the wait are included.
        Handler(Looper.getMainLooper()).postDelayed({
            val location = IntArray(2)
            child.getLocationOnScreen(location)
            val y = location[1]

            d("Focused y ${y}")

            d("Focused visibleAreaTop ${visibleAreaTop}")

            val visibleAreaBottom = AppUtils.screenHeight(this) - AppUtils.navigationBarHeight(this)
            d("Focused visibleAreaBottom ${visibleAreaBottom}")

            // Midpoint between the given top and the screen height minus the navigation bar.
            // Screen 2400 with a 100 bar gives a bottom of 2300; with top 200 the middle is 1250,
            // and a child at y 1600 gives dy 350, a scroll down, while a child above the middle
            // gives a negative dy, a scroll up.
            val visibleAreaMiddle = (visibleAreaBottom - visibleAreaTop) / 2 + visibleAreaTop
            d("Focused visibleAreaMiddle ${visibleAreaMiddle}")

            val dy = y - visibleAreaMiddle
            d("Focused dy ${dy}")

            scroller.smoothScrollBy(0, dy)
        }, waiting)
    }

    /**
     * Same centring arithmetic for a NestedScrollView, with a longer default wait; scrollCb is
     * posted on the same handler 106 ms after the scroll starts.
     */
    fun lazyScrollToMiddleOfVisibleArea(
        child: View,
        nestedScroller: NestedScrollView,
        visibleAreaTop: Int,
        waiting: Long = 500,
        scrollCb: (() -> Unit)? = null
    ) {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            val location = IntArray(2)
            child.getLocationOnScreen(location)
            val y = location[1]

            d("Focused y ${y}")

            d("Focused visibleAreaTop ${visibleAreaTop}")

            val visibleAreaBottom = AppUtils.screenHeight(this) - AppUtils.navigationBarHeight(this)
            d("Focused visibleAreaBottom ${visibleAreaBottom}")

            val visibleAreaMiddle = (visibleAreaBottom - visibleAreaTop) / 2 + visibleAreaTop
            d("Focused visibleAreaMiddle ${visibleAreaMiddle}")

            val dy = y - visibleAreaMiddle
            d("Focused dy ${dy}")

            nestedScroller.smoothScrollBy(0, dy)

            handler.postDelayed({
                scrollCb?.invoke()
            }, 106)
        }, waiting)
    }

    /**
     * Aligns the child's top with visibleAreaTop rather than the middle: a child at y 900 with top
     * 200 gives dy 700. The bottom and middle values are only logged.
     */
    fun lazyScrollToTopOfVisibleArea(
        child: View,
        nestedScroller: NestedScrollView,
        visibleAreaTop: Int,
        waiting: Long = 500,
        scrollCb: (() -> Unit)? = null
    ) {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            val location = IntArray(2)
            child.getLocationOnScreen(location)
            val y = location[1]

            d("Focused y ${y}")

            d("Focused visibleAreaTop ${visibleAreaTop}")

            d("Focused visibleAreaBottom ${AppUtils.screenHeight(this) - AppUtils.navigationBarHeight(this)}")

            d("Focused visibleAreaMiddle ${visibleAreaTop}")

            val dy = y - visibleAreaTop
            d("Focused dy ${dy}")

            nestedScroller.smoothScrollBy(0, dy)

            handler.postDelayed({
                scrollCb?.invoke()
            }, 106)
        }, waiting)
    }

    /**
     * Any fragment already under the Share tag is closed first, so only one share dialog is shown;
     * that fragment must be a DialogFragment, or the cast throws.
     */
    open fun showShareDialog(
        url: String,
        title: String,
        description: String,
        drawableResId: Int?,
        drawableUrl: String?
    ) {
        supportFragmentManager.findFragmentByTag("Share")?.let {
            if (it.isAdded || it.isVisible) {
                (it as DialogFragment).dismissAllowingStateLoss()
            }
        }

        // show commits the fragment asynchronously, unlike the showNow calls used for the search
        // fragments.
        ShareDialog.create(url, title, description, drawableResId, drawableUrl)
            .show(supportFragmentManager, "Share")
    }

    /**
     * Same replace-then-show flow as showShareDialog, plus a path; the listener is set only when
     * one is given.
     */
    open fun showShareDialogWithPath(
        url: String,
        title: String,
        description: String,
        path: String,
        drawableResId: Int?,
        drawableUrl: String?,
        listener: ShareDialog.ShareListener?
    ) {
        supportFragmentManager.findFragmentByTag("Share")?.let {
            if (it.isAdded || it.isVisible) {
                (it as DialogFragment).dismissAllowingStateLoss()
            }
        }

        val shareDialog = ShareDialog.createWithPath(url, title, description, path, drawableResId, drawableUrl)
        if (listener != null) {
            shareDialog.setListener(listener)
        }
        shareDialog.show(supportFragmentManager, "Share")
    }
}
