/*
 * Runs the app's main screen: a bottom navigation bar drives a three-page ViewPager2 (home 0,
 * stays 1, account 2) with swiping turned off, and a fourth support item only flashes its icon and
 * opens chat. onCreate and onNewIntent both pass the extras written by the companion's start
 * helpers to handleIntentNavigation, which picks the tab. The activity also runs the DK
 * share-receiving flow. That flow moves a share id through StaysScreenViewModel's pendingShareId
 * and dkReceiverSharedStay, with dialogs, login, permission results and onResume retries along the
 * way. It also runs the phone-binding and 2FA flow after enrollment sign-in, whose progress is
 * kept in SessionSourceState and reset at each end point.
 */
package cn.syvizo.android.hhonors.core.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.base.BaseFragment
import cn.syvizo.android.hhonors.core.bean.profile.GuestPhone
import cn.syvizo.android.hhonors.core.bean.profile.LinkedAccount
import cn.syvizo.android.hhonors.core.bean.startup.MarketingActivity
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayUnity
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog
import cn.syvizo.android.hhonors.core.dk.DkKeyFlowHelper
import cn.syvizo.android.hhonors.core.model.Tier
import cn.syvizo.android.hhonors.core.profile.MobileScreenActivity
import cn.syvizo.android.hhonors.core.profile.ProfileNavigator
import cn.syvizo.android.hhonors.core.stay.StaysScreenViewModel
import cn.syvizo.android.hhonors.core.twofa.BindMobileItem
import cn.syvizo.android.hhonors.core.twofa.TwoFaDialogFragment
import cn.syvizo.android.hhonors.core.twofa.VerificationItem
import cn.syvizo.android.hhonors.core.web.base.WebViewScreenActivity
import cn.syvizo.android.hhonors.login.EnrollmentScreenActivity
import com.adobe.marketing.mobile.MobileCore
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.syvizo.lockframework.LockFramework
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityMainBinding
import unnamed.AppPreferences
import unnamed.LinkErrorType
import unnamed.CampaignErrorCode
import unnamed.ReservationErrorDialogs
import unnamed.DeepLinkHelper
import unnamed.EmptyResource
import unnamed.ErrorResource
import unnamed.IdleResource
import unnamed.LifecycleHelper
import unnamed.LoadingResource
import unnamed.LocationRepository
import unnamed.LocationPermissions
import unnamed.Resource
import unnamed.StayNumberObservable
import unnamed.StaysViewModelHolder
import unnamed.SuccessResource
import unnamed.Tracker
import unnamed.TwoFaModel
import unnamed.PageSource
import unnamed.PushManager2
import unnamed.SessionSourceState
import unnamed.GuestPhoneType2
import unnamed.UserManager
import unnamed.observeEvent
import unnamed.AccountManager
import unnamed.launchBindMobile
import unnamed.DialogUtils
import unnamed.buildSecondaryLinkText
import unnamed.isBindPromptShown
import unnamed.openReservation
import unnamed.openStayDetail
import cn.syvizo.android.hhonors.core.extension.orFalse
import unnamed.setBindPromptShown
import unnamed.showTooManyAttemptsToast
import java.util.Observable
import java.util.Observer

/**
 * Implements java.util.Observer so StayNumberObservable can switch it to the stays tab; it is
 * registered in onCreate and removed in onDestroy.
 */
class MainActivity : CoreBaseActivity(), Observer {

    //-------------------------------------------- Lifecycle --------------------------------------------//

    lateinit var mBinding: ActivityMainBinding

    /** While set, hideLoading leaves the loading view up. */
    var keepLoading = false

    /**
     * Assigned in setupViews; while it is null, the loading helpers and onReload get a null
     * fragment and use only the activity-level view.
     */
    var pagerAdapter: MainPagerAdapter? = null

    /**
     * Read from StaysViewModelHolder once, when the activity is built; the stays branch of
     * navListener reads the holder again on each click.
     */
    private val staysViewModel: StaysScreenViewModel = StaysViewModelHolder.viewModel

    /**
     * Page indexes are fixed: home 0, stays 1, account 2. Returning true lets the bar mark the
     * item as selected; the support branch returns false, so the previous tab stays highlighted.
     */
    private val navListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        when (item.itemId) {
            R.id.nav_home -> {
                setLightStatusBar(true)
                mBinding.viewPager.setCurrentItem(0, false)
                true
            }
            R.id.nav_stays -> {
                setLightStatusBar(true)
                // Upcoming stays are reloaded each time the stays tab is selected, with false here
                // where the guest observer in onCreate passes true.
                StaysViewModelHolder.viewModel.loadUpcomingStays(false)
                mBinding.viewPager.setCurrentItem(1, false)
                true
            }
            R.id.nav_account -> {
                // Tiers are compared by index: Lifetime Diamond members get a dark status bar on
                // the account page, and every other tier gets a light one.
                if (UserManager.get().tier.index == Tier.LIFETIME_DIAMOND.index) {
                    setLightStatusBar(false)
                } else {
                    setLightStatusBar(true)
                }
                mBinding.viewPager.setCurrentItem(2, false)
                true
            }
            R.id.nav_support -> {
                // The support tab is not selected; its icon only flashes while support opens
                lifecycleScope.launch {
                    // Menu item 3 is the support entry. The active icon shows for 300 ms before
                    // openChatOrShowDialog runs, and the callback passed to it puts the inactive
                    // icon back.
                    mBinding.navigationView.menu.getItem(3).setIcon(R.drawable.ic_vec_nav_support_active)
                    delay(300L)
                    openChatOrShowDialog {
                        mBinding.navigationView.menu.getItem(3).setIcon(R.drawable.ic_vec_nav_support_inactive)
                    }
                    Tracker.get().support.trackSupportClick()
                }
                false
            }
            else -> false
        }
    }

    /**
     * Bound to this activity in onCreate.
     */
    val lifecycleHelper = LifecycleHelper()

    /**
     * Computed once from the intent that created the activity and dispatched in onCreate;
     * onNewIntent does not read or dispatch deep links.
     */
    val deepLink: String? by lazy {
        intent?.getStringExtra(KEY_DEEP_LINK)
    }
    /**
     * Empty string when the extra or the extras bundle is absent, so onCreate never passes null as
     * the stay number.
     */
    val stayNumber: String by lazy {
        intent?.extras?.getString(KEY_GO_TO_STAY_NUM) ?: ""
    }

    /**
     * Read on each access, so later profile changes are seen here.
     */
    val guestPhones: List<GuestPhone>
        get() = AccountManager.instance.guestPhones

    /**
     * 获取申请通知权限
     */
    fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU); on older
        // versions nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
            // 0 is PackageManager.PERMISSION_GRANTED.
            val permissionGranted = checkSelfPermission("android.permission.POST_NOTIFICATIONS") == 0
            // Asks when notifications are switched off for the app or the permission is missing;
            // onRequestPermissionsResult does not act on this request code.
            if (!notificationsEnabled || !permissionGranted) {
                requestPermissions(arrayOf("android.permission.POST_NOTIFICATIONS"), 123555555)
            }
        }
    }

    /**
     * Pages up to index 2 use the activity-level loadingView. Any later page passes the call to
     * its fragment, but only when that fragment is a BaseFragment that is still added.
     */
    override fun hideLoading() {
        // keepLoading holds the spinner up across hide calls; showLoading does not check it.
        if (keepLoading) return
        val currentItem = mBinding.viewPager.currentItem
        val fragment: Fragment? = pagerAdapter?.findCurrentFragment(
            mBinding.viewPager, supportFragmentManager
        )
        if (currentItem <= 2) {
            mBinding.loadingView.hideLoading()
            mBinding.loadingView.visibility = View.GONE
        } else if (fragment is BaseFragment && fragment.isAdded) {
            fragment.hideLoading()
        }
    }

    /**
     * Uses the same split by page index as hideLoading, so a show and its matching hide reach the
     * same view.
     */
    override fun showLoading() {
        val currentItem = mBinding.viewPager.currentItem
        val fragment: Fragment? = pagerAdapter?.findCurrentFragment(
            mBinding.viewPager, supportFragmentManager
        )
        if (currentItem <= 2) {
            mBinding.loadingView.visibility = View.VISIBLE
            mBinding.loadingView.showLoading()
        } else if (fragment is BaseFragment && fragment.isAdded) {
            fragment.showLoading()
        }
    }

    /**
     * Only the home page reacts; on other pages, or when page 0 is not yet a HomePageFragment,
     * nothing happens.
     */
    fun onReload() {
        val currentItem = mBinding.viewPager.currentItem
        val fragment: Fragment? = pagerAdapter?.findCurrentFragment(
            mBinding.viewPager, supportFragmentManager
        )
        if (currentItem == 0) {
            (fragment as? HomePageFragment)?.refreshHomeLayout()
        }
    }

    //-------------------------------------------- Observer --------------------------------------------//

    @Deprecated("Deprecated in Java")
    override fun update(o: Observable?, arg: Any?) {
        // Any notification from StayNumberObservable switches to the stays tab, and arg is
        // ignored. java.util.Observable calls observers on the notifying thread, so the switch is
        // posted to the UI thread.
        if (o is StayNumberObservable) {
            runOnUiThread {
                val navigationView = mBinding.navigationView
                // Setting selectedItemId runs navListener as if the item were tapped, so the stays
                // branch also reloads upcoming stays.
                navigationView.selectedItemId = navigationView.menu.getItem(1).itemId
            }
        }
    }

    //-------------------------------------------- LifeCycle --------------------------------------------//

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first: the mBinding and pagerAdapter it creates are used by
        // handleIntentNavigation and every later step.
        setupViews()
        requestNotificationPermission()
        // Asks for a location fix at start; onResume asks again only when permission is held and
        // no location has arrived.
        LocationRepository.getInstance().requestLocation(this)
        lifecycleHelper.bind(this)
        // Boolean extras become false through orFalse when the intent or its extras bundle is
        // null.
        handleIntentNavigation(
            intent?.extras?.getBoolean(KEY_GO_TO_STAY).orFalse(),
            intent?.extras?.getBoolean(KEY_GO_TO_ACCOUNT).orFalse(),
            stayNumber,
            intent?.extras?.getBoolean(KEY_GO_TO_STAY_NUM_FOR_DK).orFalse(),
            intent?.extras?.getBoolean(KEY_GO_TO_STAY_FOR_DK_MINI_BAR_CLICK).orFalse(),
            intent?.getBooleanExtra(KEY_RESERVATION_CAMPAIGN_CHECKED, false).orFalse(),
            intent?.getBooleanExtra(KEY_REGISTRATION_CAMPAIGN_SUCCESS, false).orFalse(),
            intent?.getParcelableExtra(KEY_REGISTRATION_CAMPAIGN_ITEM)
        )
        // Defers the sign-in follow-up action until the activity is RESUMED.
        checkPendingActionWhenResumed()
        DeepLinkHelper.instance.dispatchDeepLink(deepLink, this)
        LockFramework.setup(application)
        // Push's receiver stays registered for the app's process, so it is started once, not on each new main screen.
        if (!pushStarted) {
            pushStarted = true
            PushManager2().initialize(this)
        }
        staysViewModel.loadShareData()
        // When a reservationDetail result arrives, openReservation hands over a triple; its three
        // members become openStayDetail's first, third and fourth arguments.
        staysViewModel.uiState.reservationDetail.observeEvent(this) { result ->
            result.openReservation(this) { triple ->
                openStayDetail(triple.first, this, triple.second, triple.third)
            }
        }
        // Reset to IdleResource before observing. The observer's first delivery is then Idle,
        // which handleShareResult ignores, so a result left from earlier does nothing.
        staysViewModel.uiState.dkReceiverSharedStay.value = IdleResource
        staysViewModel.uiState.dkReceiverSharedStay.observeEvent(this) { result ->
            handleShareResult(result)
        }
        // While guestInitialized is false, an emission does not touch stays; the flag is set true
        // after every emission. After that, a signed-in guest reloads stays and a null guest
        // clears them, and every non-null guest, even the first, checks the bind prompt.
        UserManager.get().guest.observe(this) { guest ->
            if (UserManager.get().guestInitialized) {
                if (guest != null) {
                    staysViewModel.loadUpcomingStays(true)
                } else {
                    staysViewModel.clearStayData()
                }
            }
            if (guest != null) {
                maybeShowEnrollPrompt()
            }
            UserManager.get().guestInitialized = true
        }
        // Paired with deleteObserver in onDestroy, so the process-wide observable does not keep a
        // destroyed activity.
        StayNumberObservable.getInstance().addObserver(this)
        // Clears the launching flag once setup is done; onNewIntent does the same.
        UserManager.get().isLaunching.value = false
    }

    override fun onDestroy() {
        super.onDestroy()
        StayNumberObservable.getInstance().deleteObserver(this)
    }

    /**
     * Extras are read from the intent parameter, because this method does not replace the
     * activity's stored intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        requestNotificationPermission()
        handleIntentNavigation(
            intent.extras?.getBoolean(KEY_GO_TO_STAY).orFalse(),
            intent.extras?.getBoolean(KEY_GO_TO_ACCOUNT).orFalse(),
            intent.extras?.getString(KEY_GO_TO_STAY_NUM) ?: "",
            intent.extras?.getBoolean(KEY_GO_TO_STAY_NUM_FOR_DK).orFalse(),
            intent.extras?.getBoolean(KEY_GO_TO_STAY_FOR_DK_MINI_BAR_CLICK).orFalse(),
            intent.getBooleanExtra(KEY_RESERVATION_CAMPAIGN_CHECKED, false),
            intent.getBooleanExtra(KEY_REGISTRATION_CAMPAIGN_SUCCESS, false),
            intent.getParcelableExtra(KEY_REGISTRATION_CAMPAIGN_ITEM)
        )
        checkPendingActionWhenResumed()
        // Passes the new intent, which carries the enrollment number and dwp extras from
        // startForEnroll, to the enrollment sign-in flow.
        launchEnrollLogin(intent)
        UserManager.get().isLaunching.value = false
    }

    override fun onPause() {
        super.onPause()
        // Pairs with MobileCore.lifecycleStart in onResume.
        MobileCore.lifecyclePause()
        // maybeShowEnrollPrompt reads this flag, so while the screen is paused it does not pass
        // that check.
        SessionSourceState.sendingEnabled = false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the result for request code 123444444 is acted on; the notification request's
        // result is not used. The pending share id is read and cleared now, before the 150 ms
        // delay, and an empty id with permissions granted does nothing.
        if (!isDestroyed && !isFinishing && requestCode != 123555555 && requestCode == 123444444) {
            val shareId = staysViewModel.pendingShareId
            staysViewModel.pendingShareId = null
            mBinding.root.postDelayed({
                // The branch is chosen from the current permission state through DkKeyFlowHelper,
                // not from grantResults.
                if (DkKeyFlowHelper.hasAllBlePermissions(this)) {
                    if (!shareId.isNullOrEmpty()) {
                        fetchShareInfo(shareId)
                    }
                } else {
                    // Missing permissions end the share with the failure dialog.
                    showShareFailedDialog()
                }
            }, 150L)
        }
    }

    override fun onResume() {
        super.onResume()
        MobileCore.setApplication(application)
        // Starts the lifecycle session with no extra context data; onPause pauses it.
        MobileCore.lifecycleStart(null)
        val location: Location? = LocationRepository.getInstance().location.value
        // Asks again only when location permission is held and no fix is cached, so a granted
        // permission or a failed first request gets another try.
        if (LocationPermissions.isGranted(this) && location == null) {
            LocationRepository.getInstance().requestLocation(this)
        }
        StaysScreenViewModel.consumeForceRefresh(staysViewModel)
        // A share left pending, for example across a permission or login screen, is cleared and
        // then retried once on resume.
        val pendingShareId = staysViewModel.pendingShareId
        if (!pendingShareId.isNullOrEmpty()) {
            staysViewModel.pendingShareId = null
            fetchShareInfo(pendingShareId)
        }
    }

    /**
     * 初始化控件
     */
    private fun setupViews() {
        // Inflates activity_main through data binding and sets it as content; every later view
        // access goes through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // The layout leaves this host's pager and bar hidden, so that the other host that
        // inflates it shows only its own navigation.
        mBinding.viewPager.visibility = View.VISIBLE
        mBinding.navigationView.visibility = View.VISIBLE
        // Pads the bar's bottom by the system-bar inset so its items sit above the navigation bar;
        // the insets are returned unchanged for other views.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.navigationView) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(0, 0, 0, systemBars.bottom)
            insets
        }
        // A null tint list keeps each drawable icon's own colors, which the active and inactive
        // support icons depend on.
        mBinding.navigationView.itemIconTintList = null
        mBinding.navigationView.setOnNavigationItemSelectedListener(navListener)
        val pagerAdapter = MainPagerAdapter(this)
        mBinding.viewPager.adapter = pagerAdapter
        // With swiping off, pages change only through the bottom bar or through code.
        mBinding.viewPager.isUserInputEnabled = false
        // Stored in the field for hideLoading, showLoading, onReload and the mini bar.
        this.pagerAdapter = pagerAdapter
        mBinding.navigationView.itemIconTintList = null
        mBinding.navigationView.setOnNavigationItemSelectedListener(navListener)

        // Each page change re-evaluates whether the mini bar should show.
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateBottomPanel()
            }
        })

        // Also re-evaluated when the mini-bar stay itself changes.
        staysViewModel.uiState.dkMiniBarStay.observe(this) {
            updateBottomPanel()
        }

        staysViewModel.selectFirstStay()
        // The stays badge follows redDotVisible; getOrCreateBadge creates the badge on first use.
        staysViewModel.uiState.redDotVisible.observe(this) { visible ->
            mBinding.navigationView.getOrCreateBadge(R.id.nav_stays).isVisible = visible
        }

        // The account badge follows UserManager's accountBadge in the same way.
        UserManager.get().accountBadge.observe(this) { visible ->
            mBinding.navigationView.getOrCreateBadge(R.id.nav_account).isVisible = visible
        }
    }

    /**
     * 设置订房列表
     */
    fun setReservations(allCurrentReservationStay: List<UpcomingStay>) {
        // Forwards to the stays view model; this screen keeps no copy.
        staysViewModel.loadReservation(allCurrentReservationStay)
    }

    /**
     * Maps each share Resource state to the UI: Idle does nothing, Loading shows the spinner,
     * Success switches to stays, and Error shows a dialog chosen by its message and resets the
     * state to Idle.
     */
    private fun handleShareResult(result: Resource<*>) {
        if (result is IdleResource) return
        if (result is LoadingResource) {
            showLoading()
            return
        }
        if (result is SuccessResource<*>) {
            hideLoading()
            @Suppress("UNCHECKED_CAST")
            val pair = result.data as Pair<Boolean, List<UpcomingStayUnity>>
            // When the flag is false or the user is no longer logged in, only the spinner is
            // hidden.
            if (pair.first && UserManager.get().isLoggedIn()) {
                val stays = pair.second
                // Switches to stays, first publishing the first received stay's confirmation
                // number when there is one.
                selectStaysTabFor(stays.firstOrNull()?.confNumber)
                val upcomingStays: Resource<List<UpcomingStayUnity>>? = staysViewModel.uiState.upcomingStaysResult.value
                val current = upcomingStays?.data
                if (stays.isNotEmpty()) {
                    // Writing back the same value makes the LiveData notify its observers again,
                    // so the list redraws; with no current data an empty success is posted
                    // instead.
                    if (!current.isNullOrEmpty()) {
                        val liveData = staysViewModel.uiState.upcomingStaysResult
                        liveData.value = liveData.value
                    } else {
                        staysViewModel.uiState.upcomingStaysResult.value = SuccessResource(emptyList())
                    }
                    // Tracks the hotel code of the first stay's first item; null at any step
                    // tracks null.
                    Tracker.get().dkShare.trackShareReceived(
                        stays.firstOrNull()?.items?.firstOrNull()?.hotel?.ctyhocn, true
                    )
                }
            }
            return
        }
        if (result is ErrorResource) {
            // The error message text picks the dialog: "duplicate lsn" gets content3, "share
            // limit" and "keyshare not found" get content4 plus limit tracking, and a null or any
            // other message gets the generic failure dialog.
            when (result.throwable.message) {
                null -> showShareFailedDialog()
                "duplicate lsn" -> showCoreDialog { builder ->
                    builder.title(R.string.hh_dk_share_receiver_popup_title2)
                    builder.content(R.string.hh_dk_share_receiver_popup_content3)
                    builder.positiveColor(ContextCompat.getColor(builder.context, R.color.secondaryColor))
                    builder.positiveText(R.string.hh_got_it)
                    builder.autoDismiss(true)
                    builder.canceledOnTouchOutside(false)
                }
                "share limit", "keyshare not found" -> {
                    showCoreDialog { builder ->
                        builder.title(R.string.hh_dk_share_receiver_popup_title2)
                        builder.content(R.string.hh_dk_share_receiver_popup_content4)
                        builder.positiveColor(ContextCompat.getColor(builder.context, R.color.secondaryColor))
                        builder.positiveText(R.string.hh_got_it)
                        builder.autoDismiss(true)
                        builder.canceledOnTouchOutside(false)
                    }
                    Tracker.get().dkShare.trackShareLimit()
                }
                else -> showShareFailedDialog()
            }
            // After any error the spinner is hidden and the state goes back to Idle, so the same
            // error is not handled again.
            hideLoading()
            staysViewModel.uiState.dkReceiverSharedStay.value = IdleResource
            return
        }
        // A Resource type not matched above only hides the spinner.
        hideLoading()
    }

    /** Runs the action a signed-out screen left for after sign-in, once. */
    private fun consumePendingAction() {
        // Cleared before it is invoked, so an action that throws or opens another screen is not
        // run again on a later resume.
        val action = AccountManager.instance.pendingCallback
        AccountManager.instance.pendingCallback = null
        action?.invoke()
    }

    private fun checkPendingActionWhenResumed() {
        // Suspends until RESUMED; any exception from the action is caught here and goes no
        // further.
        lifecycleScope.launchWhenResumed {
            try {
                consumePendingAction()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Share分享
     */
    private fun fetchShareInfo(shareId: String) {
        // Does nothing for an empty id or when signed out; showShareAcceptDialog sends signed-out
        // users through loginThenAcceptShare first.
        if (shareId.isEmpty() || !UserManager.get().isLoggedIn()) {
            return
        }

        // Stored before the accept flow starts, so onResume retries it if the flow leaves this
        // screen, for example for a permission prompt, before finishing.
        staysViewModel.pendingShareId = shareId
        // The first callback shows the failure dialog; the second accepts the invitation through
        // the view model and clears the pending id.
        DkKeyFlowHelper.acceptDkShare(this, shareId, { showShareFailedDialog() }, {
            staysViewModel.acceptShareInvitation(shareId)
            staysViewModel.pendingShareId = null
        })
    }

    /**
     * Waits for profileReady to become true, then removes its observer so it runs once. It resets
     * profileReady, and loginSucceeded if true, so the next login starts fresh, and then fetches
     * the share.
     */
    fun observeShareState(shareId: String) {
        UserManager.get().profileReady.observe(this) { ready ->
            if (ready) {
                // removeObservers drops every profileReady observer owned by this activity, not
                // only this one.
                UserManager.get().profileReady.removeObservers(this)
                if (UserManager.get().profileReady.value == true) {
                    UserManager.get().profileReady.value = false
                }
                if (UserManager.get().loginSucceeded.value == true) {
                    UserManager.get().loginSucceeded.value = null
                }
                fetchShareInfo(shareId)
            }
        }
    }

    /**
     * Sets a one-shot result callback, then opens login. Logged in on return: wait for the
     * profile, then fetch. Not logged in: a null loginSucceeded shows the failure dialog, true
     * resets profileReady to false and waits for it, and false ends without a dialog.
     */
    fun loginThenAcceptShare(shareId: String) {
        activityResultCallback = { _ ->
            activityResultCallback = null
            if (UserManager.get().isLoggedIn()) {
                observeShareState(shareId)
            } else {
                val loginSucceeded = UserManager.get().loginSucceeded.value
                if (loginSucceeded == null) {
                    showShareFailedDialog()
                } else if (loginSucceeded == true) {
                    UserManager.get().profileReady.value = false
                    observeShareState(shareId)
                }
            }
        }
        goToLoginScreen()
    }

    /**
     * Clears pendingShareId first, so onResume does not retry a share already reported as failed.
     */
    fun showShareFailedDialog() {
        staysViewModel.pendingShareId = null
        showCoreDialog { builder ->
            builder.title(R.string.hh_dk_share_receiver_popup_title2)
            builder.content(R.string.hh_dk_share_receiver_popup_content2)
            builder.positiveColor(ContextCompat.getColor(builder.context, R.color.secondaryColor))
            builder.positiveText(R.string.hh_got_it)
            builder.autoDismiss(true)
            builder.canceledOnTouchOutside(false)
        }
    }

    fun showShareAcceptDialog(shareId: String) {
        Tracker.get().dkShare.trackSharePopupShow()
        // Captured once, so the message and the Receive action use the same login state even if it
        // changes while the dialog is open.
        val isLoggedIn = UserManager.get().isLoggedIn()
        showCoreDialog { builder ->
            builder.title(R.string.hh_dk_share_receiver_popup_title1)
            builder.content(buildShareMessage(isLoggedIn))
            builder.negativeColor(ContextCompat.getColor(builder.context, R.color.hh_grey))
            builder.positiveColor(ContextCompat.getColor(builder.context, R.color.secondaryColor))
            builder.positiveText(R.string.hh_dk_share_receiver_popup_btn_receive)
            builder.negativeText(R.string.hh_Cancel)
            builder.autoDismiss(true)
            builder.canceledOnTouchOutside(false)
            builder.onPositive { _, _ ->
                Tracker.get().dkShare.trackShareAccept()
                if (isLoggedIn) {
                    fetchShareInfo(shareId)
                } else {
                    loginThenAcceptShare(shareId)
                }
            }
            // Cancel is handled as a failed share: the pending id is cleared and the failure
            // dialog shows.
            builder.onNegative { _, _ ->
                showShareFailedDialog()
            }
        }
    }

    /**
     * twoFA 绑定成功dialog
     */
    private fun bindMobileFromTwoFa(item: BindMobileItem) {
        // Reached both when binding succeeds directly and after 2FA verification succeeds.
        Tracker.get().bindMobile.trackBindSuccessDialogShow()
        showCoreDialog { builder -> configureBindSuccessDialog(item, builder) }
    }

    /**
     * bottom panel设置
     */
    private fun updateBottomPanel() {
        // The bar is hidden on home and on any page where the mini-bar stay has no global status
        // text. For example, on the stays page a stay whose lock status yields a non-empty text
        // shows the bar.
        val isHome = mBinding.viewPager.currentItem == 0
        val currentStay = staysViewModel.uiState.dkMiniBarStay.value
        val hide = if (!isHome) {
            DkKeyFlowHelper.getGlobalStatusText(currentStay?.lockStatus?.value).isEmpty()
        } else {
            true
        }
        if (hide) {
            mBinding.stayMiniBar.visibility = View.GONE
            return
        }
        // The lambda returns the stays page fragment only while it is resumed and added, otherwise
        // null.
        mBinding.stayMiniBar.updateInfo(this, currentStay) {
            val fragment = pagerAdapter?.findFragmentAt(1, supportFragmentManager)
            val stayFragment = fragment as? StayPageFragment
            if (stayFragment != null && stayFragment.isResumed && stayFragment.isAdded) stayFragment else null
        }
        mBinding.stayMiniBar.visibility = View.VISIBLE
    }

    /**
     * The bind-mobile flow starts only when no linked account exists (EmptyResource) and
     * SessionSourceState reports an active, tracked session sourced from this screen. Even then it
     * needs refreshing set or an automatic login. Every other outcome, the failure callback
     * included, resets SessionSourceState.
     */
    fun launchEnrollLogin(intentBean: Intent, enrollLoginSuccess: (() -> Unit)? = null) {
        enrollSuccessDialog(intentBean, { isAutoLogin ->
            enrollLoginSuccess?.invoke()

            if (UserManager.get().linkedAccount.value is EmptyResource) {
                if (SessionSourceState.sessionActive && SessionSourceState.trackingEnabled && SessionSourceState.source == PageSource.MAINACTIVITY) {
                    val totpSet = SessionSourceState.refreshing
                    if (totpSet) {
                        showBindMobileFlow()
                    } else if (!totpSet && isAutoLogin) {
                        Tracker.get().bindMobile.trackAutoLoginBind()
                        showBindMobileFlow()
                    } else {
                        SessionSourceState.reset()
                    }
                } else {
                    SessionSourceState.reset()
                }
            } else {
                SessionSourceState.reset()
            }
        }, {
            SessionSourceState.reset()
        })
    }

    /**
     * 手机号绑定流程
     */
    fun showBindMobileFlow() {
        // Only the first guest phone is used.
        val defaultGuestPhone = guestPhones.firstOrNull()
        val bindItem = defaultGuestPhone?.asBindMobileItem()
        // May be null; showTwoFaDialog then builds its model without a verification item.
        val verificationItem = defaultGuestPhone?.as2FaVerificationItem()
        // Requires at least one guest phone that converts to a bind item; with none the flow
        // ends and the 2FA state is reset.
        val bindMobileItem = bindItem ?: run {
            SessionSourceState.reset()
            return
        }

        // Runs in the stays view model's scope, so the request is tied to that view model rather
        // than to this activity's lifecycle.
        launchBindMobile(
            staysViewModel.viewModelScope,
            bindMobileItem,
            null,
            { isLoading ->
                if (isLoading) {
                    showLoading()
                } else {
                    hideLoading()
                }
            },
            {
                bindMobileFromTwoFa(bindMobileItem)
            },
            { result ->
                when (result) {
                    // Validation errors hand over to the 2FA dialog, whose callbacks reset
                    // SessionSourceState themselves.
                    LinkErrorType.VALIDATION_REQUIRED, LinkErrorType.VALIDATION_FAILED ->
                        showTwoFaDialog(verificationItem, bindMobileItem)
                    LinkErrorType.TOO_MANY_ATTEMPTS -> {
                        showTooManyAttemptsToast(this)
                        SessionSourceState.reset()
                    }
                    else -> {
                        // Any other error shows the bind-failed dialog when refreshing is set and
                        // logs the user out otherwise; both paths then reset the state.
                        if (SessionSourceState.refreshing) {
                            showBindFailedDialog()
                        } else {
                            AccountManager.instance.logOut()
                        }
                        SessionSourceState.reset()
                    }
                }
            }
        )
    }

    /**
     * Routes the next activity result to resultHandler, which clears the callback, so one result
     * is handled.
     */
    fun setEnrollResultCallback() {
        activityResultCallback = { result -> resultHandler(result) }
    }

    /**
     * Priority is stays, then account, then home. With neither flag set the home tab is selected
     * and scrolled to the top.
     */
    fun handleIntentNavigation(
        go2Stay: Boolean,
        go2Account: Boolean,
        stayNumber: String?,
        jumpForDk: Boolean,
        isDkMiniBarClickJump: Boolean,
        reservationCampaignChecked: Boolean,
        registrationCampaignSuccess: Boolean,
        campaignItem: MarketingActivity?
    ) {
        if (go2Stay) {
            selectStaysTabFor(null)
            // Posted so it runs after the tab switch above has been handled.
            mBinding.root.post {
                if (jumpForDk) {
                    // DK jumps go through dkMiniBarJumpTask with the number and the mini-bar-click
                    // flag; other jumps publish the number on StayNumberObservable.
                    staysViewModel.uiState.dkMiniBarJumpTask.value = Pair(stayNumber ?: "", isDkMiniBarClickJump)
                } else {
                    StayNumberObservable.setStayNumber(stayNumber ?: "")
                }
            }
            // Campaign follow-ups are scheduled only when a stay number is present.
            observeStaysForCampaign(reservationCampaignChecked, registrationCampaignSuccess, campaignItem, stayNumber)
            return
        }
        if (go2Account) {
            selectAccountTab()
            return
        }
        selectHomeTab()
    }

    /**
     * Resets staysLoaded to false, so only a load finishing after this call triggers the
     * follow-up. 100 ms after it turns true, this shows the campaign result dialog, or, with no
     * campaign check, opens ProfileNavigator at 0, and then removes the observer.
     */
    fun observeStaysForCampaign(
        reservationCampaignChecked: Boolean,
        registrationCampaignSuccess: Boolean,
        campaignItem: MarketingActivity?,
        stayNumber: String?
    ) {
        if (!stayNumber.isNullOrEmpty()) {
            staysViewModel.staysLoaded.value = false
            staysViewModel.staysLoaded.observe(this) { loaded ->
                if (loaded) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (reservationCampaignChecked) {
                            if (registrationCampaignSuccess) {
                                // Checked campaign with successful registration uses Login_S_S; a
                                // failed registration uses Login_S_F and passes the campaign item.
                                ReservationErrorDialogs.handleCampaignError(this, CampaignErrorCode.Login_S_S)
                            } else {
                                ReservationErrorDialogs.handleCampaignError(this, CampaignErrorCode.Login_S_F, campaignItem)
                            }
                        } else {
                            ProfileNavigator.get().open(this, 0)
                        }
                        staysViewModel.staysLoaded.removeObservers(this)
                    }, 100L)
                }
            }
        }
    }

    /**
     * Opens the terms page with the title and URL from string resources.
     */
    private fun openTermsWebView(url: String) {
        WebViewScreenActivity.start(
            this,
            getString(R.string.arguments_title_terms),
            getString(R.string.arguments_url_terms)
        )
    }

    /**
     * On OK the phone becomes the linked account with id "+" then country code then number. For
     * example, 44 and 7700900000 give "+447700900000". Later EmptyResource checks then see a
     * linked account and do not prompt.
     */
    private fun configureBindSuccessDialog(bindMobileItem: BindMobileItem, builder: CoreMaterialDialog.DialogBuilder) {
        builder.title(getString(R.string.hh_hotel_tips))
        builder.content(getString(R.string.hh_mobile_login_bind_success_tips_title))
        builder.positiveText(getString(R.string.hh_OK))
        builder.onPositive { _, _ ->
            val linkedAccount = UserManager.get().linkedAccount
            val account = LinkedAccount()
            account.id = "+" + bindMobileItem.countryCode + bindMobileItem.originNumber
            linkedAccount.value = SuccessResource(account)
        }
    }

    /**
     * Every callback ends by resetting SessionSourceState. Success shows the bind-success dialog
     * and tracks whether refreshing was set; cancel shows bind-failed when refreshing is set and
     * logs out otherwise; error only resets.
     */
    fun showTwoFaDialog(verificationItem: VerificationItem?, bindMobileItem: BindMobileItem) {
        val builder = TwoFaModel.Builder()
        builder.headlineContent = getString(R.string.hh_mobile_login_bind_tips_title)
        builder.type = GuestPhoneType2.BIND_MOBILE
        if (verificationItem != null) {
            builder.verificationItem = verificationItem
        }
        builder.bindMobileItem = bindMobileItem
        val config = TwoFaModel(builder)
        val callback = object : TwoFaDialogFragment.VerifyCallback {
            override fun onSuccess() {
                bindMobileFromTwoFa(bindMobileItem)
                if (SessionSourceState.refreshing) {
                    Tracker.get().bindMobile.trackBindSuccessWithTotp()
                } else {
                    Tracker.get().bindMobile.trackBindSuccessWithoutTotp()
                }
                SessionSourceState.reset()
            }

            override fun onError() {
                SessionSourceState.reset()
            }

            override fun onCancel() {
                if (SessionSourceState.refreshing) {
                    showBindFailedDialog()
                } else {
                    AccountManager.instance.logOut()
                }
                SessionSourceState.reset()
            }
        }
        TwoFaDialogFragment(config, null, callback).showIfAbsent(supportFragmentManager)
        Tracker.get().bindMobile.trackTwoFaDialogShow()
    }

    /**
     * Needs both the number and the dwp extras to be non-empty. It copies them into a fresh intent
     * and runs the same enrollment sign-in flow that onNewIntent uses, reloading stays on success.
     */
    private fun resultHandler(result: ActivityResult) {
        activityResultCallback = null
        if (result.resultCode == Activity.RESULT_OK) {
            val hhNumber = result.data?.extras?.getString(KEY_ENROLL_HH_NUMBER) ?: ""
            val dwp = result.data?.extras?.getString(KEY_ENROLL_DWP) ?: ""
            if (hhNumber.isNotEmpty() && dwp.isNotEmpty()) {
                val intent = Intent()
                val bundle = Bundle()
                bundle.putString(KEY_ENROLL_HH_NUMBER, hhNumber)
                bundle.putString(KEY_ENROLL_DWP, dwp)
                intent.putExtras(bundle)
                launchEnrollLogin(intent) {
                    staysViewModel.loadUpcomingStays(true)
                }
            }
        }
    }

    /**
     * The callback is set before launching, so the enrollment result reaches resultHandler.
     */
    fun openEnrollment() {
        setEnrollResultCallback()
        EnrollmentScreenActivity.launch(this, false, false)
    }

    fun openSignIn() {
        setEnrollResultCallback()
        goToLoginScreen(receiveEnrollSuccess = true)
    }

    /**
     * The text depends on login state, and its link opens the terms page; any exception gives an
     * empty message so the dialog still shows.
     */
    fun buildShareMessage(isLogin: Boolean): CharSequence {
        return try {
            buildSecondaryLinkText(
                if (isLogin) R.string.hh_dk_share_accept_pop_content_login else R.string.hh_dk_share_accept_pop_content_logout
            ) {
                openTermsWebView(it)
            }
        } catch (e: Exception) {
            ""
        }
    }

    fun selectAccountTab() {
        mBinding.navigationView.setSelectedItemId(R.id.nav_account)
    }

    fun selectHomeTab() {
        mBinding.navigationView.setSelectedItemId(R.id.nav_home)
        // Posted so the scroll runs after the page switch; it does nothing when page 0 is not a
        // HomePageFragment.
        mBinding.root.post {
            val fragment = pagerAdapter?.findFragmentAt(0, supportFragmentManager)
            (fragment as? HomePageFragment)?.scrollToTop()
        }
    }

    /**
     * A non-empty confirmation number is published before the switch; null or empty only switches
     * the tab.
     */
    fun selectStaysTabFor(confNum: String?) {
        if (confNum != null && confNum.isNotEmpty()) {
            StayNumberObservable.setStayNumber(confNum)
            mBinding.navigationView.setSelectedItemId(R.id.nav_stays)
        } else {
            mBinding.navigationView.setSelectedItemId(R.id.nav_stays)
        }
    }

    private fun showBindFailedDialog() {
        showCoreDialog { builder ->
            builder.title(getString(R.string.hh_mobile_login_bind_failed_tips_title))
            builder.content(getString(R.string.hh_mobile_login_bind_failed_tips_content))
            builder.negativeText(getString(R.string.hh_mobile_login_bind_tips_negative))
            builder.positiveText(getString(R.string.hh_mobile_login_bind_tips_positive))
            builder.negativeColor(getColor(R.color.secondaryColor))
            // Positive opens MobileScreenActivity; negative only dismisses.
            builder.onPositive { dialog, action ->
                DialogUtils.dismissDialog(dialog, action)
                MobileScreenActivity.start(this@MainActivity, false)
            }
            builder.onNegative { dialog, action ->
                DialogUtils.dismissDialog(dialog, action)
            }
        }
    }

    /**
     * Prompts only when there is no linked account, no active session, and at least one guest
     * phone whose item is valid and not already linked. Showing it records the shown flag, which
     * stops maybeShowEnrollPrompt from showing it again.
     */
    fun checkAndShowBindPrompt() {
        if (UserManager.get().linkedAccount.value is EmptyResource) {
            if (!SessionSourceState.sessionActive) {
                val phones = guestPhones
                if (phones.any { it.asItem().run { isValid && !isLinkedAccount } }) {
                    showCoreDialog { configureTotpNoItemDialog(it) }
                    Tracker.get().bindMobile.trackBindPromptShow()
                    AppPreferences.get().setBindPromptShown(true)
                    SessionSourceState.reset()
                }
            }
        }
    }

    private fun configureTotpNoItemDialog(builder: CoreMaterialDialog.DialogBuilder) {
        builder.title(R.string.hh_tips)
        builder.content(getString(R.string.hh_mobile_login_bind_tips_content))
        builder.negativeText(getString(R.string.hh_Cancel))
        builder.positiveText(getString(R.string.hh_mobile_login_bind_tips_positive))
        builder.negativeColor(getColor(R.color.secondaryColor))
        builder.onPositive { dialog, action ->
            DialogUtils.dismissDialog(dialog, action)
            // A one-shot callback that only clears itself, so the mobile screen's result goes to
            // no earlier handler.
            activityResultCallback = { _ -> activityResultCallback = null }
            getActivityLauncher().launch(MobileScreenActivity.createIntent(this, false, true))
            Tracker.get().bindMobile.trackBindPromptConfirm()
        }
        builder.onNegative { dialog, action ->
            DialogUtils.dismissDialog(dialog, action)
        }
    }

    /**
     * Runs only while the shown flag is unset. A pending source of this screen prompts whatever
     * sendingEnabled is; otherwise sendingEnabled must be true, and onPause sets it false.
     */
    fun maybeShowEnrollPrompt() {
        if (!AppPreferences.get().isBindPromptShown()) {
            if (SessionSourceState.pendingSource == PageSource.MAINACTIVITY) {
                checkAndShowBindPrompt()
                return
            }
            if (SessionSourceState.sendingEnabled) {
                checkAndShowBindPrompt()
            }
        }
    }

    companion object {
        const val KEY_DEEP_LINK = "KEY_DEEP_LINK"
        const val KEY_ENROLL_HH_NUMBER = "KEY_ENROLL_HH_NUMBER"
        const val KEY_ENROLL_DWP = "KEY_ENROLL_DWP"
        const val KEY_GO_TO_STAY = "KEY_GO_TO_STAY"
        const val KEY_GO_TO_STAY_NUM = "KEY_GO_TO_STAY_NUM"
        const val KEY_GO_TO_STAY_NUM_FOR_DK = "KEY_GO_TO_STAY_NUM_FOR_DK"
        const val KEY_GO_TO_STAY_FOR_DK_MINI_BAR_CLICK = "KEY_GO_TO_STAY_FOR_DK_MINI_BAR_CLICK"
        const val KEY_GO_TO_ACCOUNT = "KEY_GO_TO_ACCOUNT"
        const val KEY_RESERVATION_CAMPAIGN_CHECKED = "reservationCampaignChecked"
        const val KEY_REGISTRATION_CAMPAIGN_SUCCESS = "registrationCampaignSuccess"
        const val KEY_REGISTRATION_CAMPAIGN_ITEM = "registrationCampaignItem"
        /**
         * Kept in the companion, so it lasts for the process across new MainActivity instances.
         */
        private var pushStarted = false

        fun start(context: Context, deepLink: String? = null) {
            val intent = newIntent(context)
            intent.putExtra(KEY_DEEP_LINK, deepLink)
            // In standard launch mode, CLEAR_TOP without SINGLE_TOP finishes an existing instance
            // and creates a new one, so onCreate runs and dispatches the deep link.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }

        fun startForEnroll(context: Context, hhonorsNumber: String, dwp: String) {
            val intent = newIntent(context)
            // CLEAR_TOP with SINGLE_TOP reuses an existing instance and delivers the extras to
            // onNewIntent, which runs launchEnrollLogin.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra(KEY_ENROLL_HH_NUMBER, hhonorsNumber)
            intent.putExtra(KEY_ENROLL_DWP, dwp)
            context.startActivity(intent)
        }

        fun startToAccount(context: Context) {
            val intent = newIntent(context)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra(KEY_GO_TO_ACCOUNT, true)
            context.startActivity(intent)
        }

        fun backToMain(context: Context) {
            val intent = newIntent(context)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }

        fun startToStay(context: Context) {
            val intent = newIntent(context)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            // Carries the current StayNumberObservable number, so the stays tab opens at it.
            intent.putExtra(KEY_GO_TO_STAY_NUM, StayNumberObservable.getStayNumber())
            intent.putExtra(KEY_GO_TO_STAY, true)
            context.startActivity(intent)
        }

        fun startToStayForDk(context: Context, confNumber: String, isFromMiniBar: Boolean) {
            val intent = newIntent(context)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra(KEY_GO_TO_STAY, true)
            intent.putExtra(KEY_GO_TO_STAY_NUM, confNumber)
            intent.putExtra(KEY_GO_TO_STAY_NUM_FOR_DK, true)
            // Becomes the second member of dkMiniBarJumpTask in handleIntentNavigation.
            intent.putExtra(KEY_GO_TO_STAY_FOR_DK_MINI_BAR_CLICK, isFromMiniBar)
            context.startActivity(intent)
        }

        fun startToStayWithCampaign(
            context: Context,
            campaignReservationChecked: Boolean,
            campaignRegistrationSuccess: Boolean,
            campaign: MarketingActivity?
        ) {
            val intent = newIntent(context)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            // observeStaysForCampaign ignores the campaign flags when this carried stay number is
            // empty.
            intent.putExtra(KEY_GO_TO_STAY_NUM, StayNumberObservable.getStayNumber())
            intent.putExtra(KEY_GO_TO_STAY, true)
            intent.putExtra(KEY_RESERVATION_CAMPAIGN_CHECKED, campaignReservationChecked)
            intent.putExtra(KEY_REGISTRATION_CAMPAIGN_SUCCESS, campaignRegistrationSuccess)
            // Added only when non-null; a missing extra arrives as a null campaign item.
            if (campaign != null) {
                intent.putExtra(KEY_REGISTRATION_CAMPAIGN_ITEM, campaign)
            }
            context.startActivity(intent)
        }

        fun newIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java)
        }
    }
}
