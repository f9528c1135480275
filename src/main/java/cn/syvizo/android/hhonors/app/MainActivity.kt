/*
 * Hosts the app's one navigation graph and the chrome around it: the bottom navigation, a loading
 * overlay, two warning banners, and overlay containers for the search and two-factor fragments.
 * Tab taps, deep links and login results all end in NavController calls. navGraphId records which
 * nested graph is current, so popToRootScreen knows which root to pop. Guest, stays and search
 * data are fetched through WorkManager chains, and the LiveData of those chains drives the loading
 * overlay. onCreate must set the content view before navController is first read, and onDestroy
 * releases the receiver and listeners that onCreate registers.
 */
package cn.syvizo.android.hhonors.app

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import biometric.TouchIdChecker
import c.a.a.a.k.LoginNavGraphArgs
import unnamed.FingerprintSupport
import unnamed.MainBinding
import cn.syvizo.android.hhonors.core.base.AccountActivity
import cn.syvizo.android.hhonors.core.contract.AccountScreenContract
import cn.syvizo.android.hhonors.core.share.ShareDialog as ShareDialogFragment
import cn.syvizo.android.hhonors.core.share.MpShareUtils
import java.util.Locale
import cn.syvizo.android.hhonors.core.util.ScreenUtils
import cn.syvizo.android.hhonors.core.model.SearchParameters
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.core.api.ApiError
import cn.syvizo.android.hhonors.core.api.LogInResData
import cn.syvizo.android.hhonors.core.common.SearchDialogFragment
import cn.syvizo.android.hhonors.core.common.SearchDialogViewModel
import cn.syvizo.android.hhonors.core.db.CampaignPromotionItem
import cn.syvizo.android.hhonors.core.graphql.home.CreateCampaignRegistrationMutation
import cn.syvizo.android.hhonors.core.twofa.TwoFaVerificationScreenFragment
import cn.syvizo.android.hhonors.core.twofa.TwoFaVerificationScreenFragment.Item as TwoFaItem
import cn.syvizo.android.hhonors.core.twofa.TwoFaVerificationScreenViewModel
import cn.syvizo.android.hhonors.core.worker.CancelledStaysWorker
import cn.syvizo.android.hhonors.core.worker.CityInfoWorker
import cn.syvizo.android.hhonors.core.worker.GuestInfoWorker
import cn.syvizo.android.hhonors.core.worker.GuestPromotionWorker
import cn.syvizo.android.hhonors.core.worker.HolidayWorker
import cn.syvizo.android.hhonors.core.worker.HonorsTiersWorker
import cn.syvizo.android.hhonors.core.worker.PastStaysWorker
import cn.syvizo.android.hhonors.core.worker.UpcomingStaysWorker
import com.adobe.marketing.mobile.Griffon
import com.adobe.marketing.mobile.MobileCore
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.fragment.app.Fragment as BaseFragment
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import androidx.navigation.fragment.findNavController
import cn.syvizo.android.hhonors.core.account.EnrollmentOnBoardDialogFragment
import cn.syvizo.android.hhonors.core.storage.HolidayStorage
import common.app.android.base.feature.campaign.CampaignScreenArgs
import di.annotation.FieldInjection
import io.embrace.android.embracesdk.Embrace
import io.embrace.android.embracesdk.ViewSwazzledHooks
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dialogs.ConnectionCheckerDialogFragment
import cn.syvizo.android.hhonors.core.work.WorkFailure
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import unnamed.isTrue

/**
 * The activity is its own listener for view clicks, window insets, fragment back stack changes,
 * destination changes and token receiver events. Hosted screens reach it through
 * AccountScreenContract, so most overrides below are entry points called from fragments rather
 * than from this class.
 */
class MainActivity : AccountActivity(), View.OnClickListener, OnApplyWindowInsetsListener, FragmentManager.OnBackStackChangedListener, NavController.OnDestinationChangedListener, AccessTokenReceiver.Listener, AccountScreenContract {
    /**
     * Holds the animator for the networkChecker banner. showNetworkWarning and
     * hideNetworkWarningThen both cancel the previous animator before assigning a new one, so only
     * one banner animation runs at a time.
     */
    private var splashAnimator: ObjectAnimator? = null

    /**
     * Names the nested graph whose root is current. It starts as home and is updated by
     * onDestinationChanged on the three tab roots and by the enrollment, login and touch ID error
     * paths. If it holds a graph that popToRootScreen does not list, popToRootScreen pops nothing.
     */
    private var navGraphId = R.id.navGraphHome

    /**
     * The controller is looked up by view id on first access. It therefore fails if read before
     * setContentView in onCreate has inflated the host view.
     */
    private val navControllerDelegate = lazy {
        Navigation.findNavController(this, R.id.navController)
    }

    /**
     * Holds the animator for the reloader view, shared by showWarning and hideWarning. Each of
     * them cancels the previous animator first.
     */
    private var animator: ObjectAnimator? = null

    /**
     * These SupervisorJobs act as parents for groups of coroutines. A group is reset with
     * cancelChildren before relaunching, so only the latest coroutine of each group survives, and
     * a failing child does not cancel the parent job. job is used by logIn, cancelJob by the
     * network warning countdown, and navigationJob by tab switches and deferred routing.
     */
    private val job = SupervisorJob()
    private val backgroundJob = SupervisorJob()
    private val cancelJob = SupervisorJob()
    private val navigationJob = SupervisorJob()

    private val bottomNavListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        navigationJob.cancelChildren()
        when (item.itemId) {
            R.id.nav_home -> {
                val currentDest = navController.currentDestination
                // Tapping the tab whose root is already shown launches nothing. The tab still
                // returns true, so it stays selected.
                if (currentDest?.id != R.id.homeScreen) {
                    lifecycleScope.launch(navigationJob) {
                        // The switch runs 300 ms after the tap. A second tap within that window
                        // cancels it through the cancelChildren call above.
                        delay(300)
                        // popToRootScreen still uses the navGraphId of the graph being left. It
                        // removes that graph's root inclusively before the new tab's graph is
                        // navigated to.
                        popToRootScreen(true)
                        selectHomeTab()
                    }
                }
            }
            R.id.nav_stays -> {
                val currentDest = navController.currentDestination
                if (currentDest?.id != R.id.staysScreen) {
                    lifecycleScope.launch(navigationJob) {
                        delay(300)
                        popToRootScreen(true)
                        showStays()
                    }
                }
            }
            R.id.nav_support -> {
                lifecycleScope.launch(navigationJob) {
                    // Menu item 3 is addressed by position, so the menu order must keep support
                    // fourth. The dismiss, positive and negative callbacks in showChatDialog set
                    // the icon back to inactive.
                    mBinding.navigation.menu.getItem(3).setIcon(R.drawable.ic_vec_nav_support_active)
                    delay(300)
                    showChatDialog()
                    getComponent().tracker().support.trackSupportClick()
                }
                // The support tab only opens the chat dialog and does not become the selected item
                return@OnNavigationItemSelectedListener false
            }
            R.id.nav_account -> {
                val currentDest = navController.currentDestination
                if (currentDest?.id != R.id.accountScreen) {
                    lifecycleScope.launch(navigationJob) {
                        delay(300)
                        popToRootScreen(true)
                        selectAccountTab()
                    }
                }
            }
            else -> return@OnNavigationItemSelectedListener false
        }
        true
    }
    /**
     * The receiver is created once, with this activity as its listener. registerTokenReceiver and
     * unregisterTokenReceiver therefore act on the same instance.
     */
    private val sharedViewModelDelegate = lazy { AccessTokenReceiver(this) }

    /**
     * The provider is scoped to this activity, so fragments that request the same class from the
     * activity get this same two-factor view model.
     */
    private val twoFaViewModelDelegate = lazy {
        ViewModelProvider(this, viewModelFactory).get(TwoFaVerificationScreenViewModel::class.java)
    }
    /**
     * This search view model is scoped to the activity as well. It carries search parameters and
     * the room selection between the search dialog, the deep link routing and the results screens.
     */
    private val searchDialogViewModelDelegate = lazy {
        ViewModelProvider(this, viewModelFactory).get(SearchDialogViewModel::class.java)
    }

    private val componentDelegate = lazy { Component() }

    /**
     * The view model is built directly rather than through ViewModelProvider. Each new activity
     * instance therefore gets a new MainViewModel. It also acts as destination listener and
     * location listener below.
     */
    private val viewModel by lazy { MainViewModel(this) }

    /** The screen's state, as the screens it hosts reach it. */
    val accountSettingViewModel: MainViewModel
        get() = viewModel

    companion object {
        @JvmField
        var clickGuardToken = 4255210810L
    }

    /**
     * 每次变动都会重置倒数
     */
    private fun restartDelayedJobs() {
        // Cancelling first means a new disconnect restarts the countdown instead of queuing a
        // second one. The banner appears after job_cancel_delay ms and slides away anim_interval
        // ms later.
        cancelJob.cancelChildren()
        lifecycleScope.launch(cancelJob) {
            delay(resources.getInteger(R.integer.job_cancel_delay).toLong())
            showNetworkWarning()
            delay(resources.getInteger(R.integer.anim_interval).toLong())
            hideNetworkWarningThen()
        }
    }

    private fun startIntervalJob() = lifecycleScope.launch(Dispatchers.Main) {
        showWarning()
        delay(resources.getInteger(R.integer.anim_interval).toLong())
        hideWarning {}
    }

    private lateinit var mBinding: MainBinding

    /**
     * Slides the reloader view from its shown offset back to the hide offset. The shown offset
     * depends on whether the bottom navigation is visible, so the start value matches where
     * showWarning left the view.
     */
    private fun hideWarning(animationEnd: () -> Unit = {}) {
        animator?.cancel()
        // The animation runs only while translationY is negative. At zero or a positive value
        // nothing moves and animationEnd is never called.
        if (mBinding.reloader.translationY < 0) {
            val transY = if (mBinding.navigation.visibility == View.VISIBLE) resources.getDimensionPixelSize(R.dimen.warning_translateY_show_with_navigation_showing).toFloat() else resources.getDimensionPixelSize(R.dimen.warning_translateY_show_without_navigation_showing).toFloat()
            animator = ObjectAnimator.ofFloat(mBinding.reloader, "translationY", transY, resources.getDimensionPixelSize(R.dimen.warning_translateY_hide).toFloat())
            animator?.apply {
                duration = resources.getInteger(R.integer.anim_duration_long).toLong()
                interpolator = FastOutSlowInInterpolator()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }
                    // Cancelling an animator also calls onAnimationEnd. The next showWarning or
                    // hideWarning cancels this one, so animationEnd can run before the view
                    // reaches the hide offset.
                    override fun onAnimationEnd(animation: Animator) {
                        animationEnd()
                    }
                    override fun onAnimationCancel(animation: Animator) {
                    }
                    override fun onAnimationStart(animation: Animator) {
                    }
                })
                start()
            }
        }
    }

    private fun showWarning() {
        animator?.cancel()
        // The animation runs only while translationY is positive. It always starts from the hide
        // offset, not from the current position.
        if (mBinding.reloader.translationY > 0) {
            val transY = if (mBinding.navigation.visibility == View.VISIBLE) resources.getDimensionPixelSize(R.dimen.warning_translateY_show_with_navigation_showing).toFloat() else resources.getDimensionPixelSize(R.dimen.warning_translateY_show_without_navigation_showing).toFloat()
            animator = ObjectAnimator.ofFloat(mBinding.reloader, "translationY", resources.getDimensionPixelSize(R.dimen.warning_translateY_hide).toFloat(), transY)
            animator?.apply {
                duration = resources.getInteger(R.integer.anim_duration_long).toLong()
                interpolator = FastOutSlowInInterpolator()
                start()
            }
        }
    }

    // Closes the current dialog and dialog fragment
    private fun dismissDialogs() {
        // hideSearchPlaceHolder also pops the "Search" back stack entry, so this closes the search
        // overlay as well as the dialogs.
        hideSearchPlaceHolder()
        getCurrentDialog()?.dismiss()
        getCurrentDialogFragment()?.dismiss()
    }

    private fun endAdobeSession() {
        Griffon.endSession()
    }

    private fun navigateToSearch(parameters: SearchParameters) {
        // The parameters go into the shared search view model before navigating, so the results
        // screen finds them already set.
        searchDialogViewModel.setSearchParameters(parameters)
        searchDialogViewModel.syncGuestRooms(parameters)
        navController.navigate(R.id.searchResultsScreen)
    }

    private fun routeToHotelOrSearch(parameters: SearchParameters) {
        val id = parameters.hotelId
        // The `is String` test also excludes a null hotelId. A HOTEL search without an id falls
        // through to the results list. The hotel detail screen receives the id under "ctyhocn" and
        // the full parameters under "searchParameters".
        if (parameters.type == SearchParameters.SearchType.HOTEL && id is String) {
            searchDialogViewModel.setSearchParameters(parameters)
            searchDialogViewModel.syncGuestRooms(parameters)
            navController.navigate(R.id.searchHotelDetailScreen, bundleOf("ctyhocn" to id, "searchParameters" to parameters))
        } else {
            navigateToSearch(parameters)
        }
    }

    private fun handleClick(view: View?) {
        // Only the three views wired in bindClickListeners are handled. Any other id falls through
        // the when with no effect.
        when (view?.id) {
            R.id.reloader -> {
                hideWarning()
                reload()
            }
            R.id.networkChecker -> ConnectionCheckerDialogFragment.create().show(supportFragmentManager, "ConnectionChecker")
            R.id.chat -> showChatDialog()
        }
    }

    private fun resetAndRoute(parameters: SearchParameters?) {
        // Closes dialogs and the search overlay first, so routing below is not hidden behind them.
        dismissDialogs()

        // Each pop happens only if that screen is on top. With results under hotel detail, the
        // first pop removes the detail screen, the results screen becomes current, and the second
        // pop removes it too.
        if (navController.currentDestination?.id == R.id.searchHotelDetailScreen) {
            navController.popBackStack(R.id.searchHotelDetailScreen, true)
        }

        if (navController.currentDestination?.id == R.id.searchResultsScreen) {
            navController.popBackStack(R.id.searchResultsScreen, true)
        }

        if (navGraphId == R.id.navGraphHome) {
            d("dp4")
            // While on the splash screen or the search dialog destination, nothing is routed. The
            // link is dropped rather than queued.
            if (navController.currentDestination?.id == R.id.splashScreen || navController.currentDestination?.id == R.id.searchDialog) {
                d("dp40")
            } else {
                d("dp41")
                // Any other screen in the home graph is popped back to home, non-inclusively. The
                // search then opens over home: hotel detail or results when parameters exist, the
                // search dialog when they are null.
                if (navController.currentDestination?.id != R.id.homeScreen) {
                    d("dp411")
                    d("dp" + navController.currentDestination?.label)
                    popToHomeScreen(false)
                }
                parameters?.let {
                    d("dp42")
                    routeToHotelOrSearch(it)
                } ?: run {
                    d("dp43")
                    showSearchDialog(null)
                }
            }
        } else {
            d("dp3")
            // In other graphs, routing waits 300 ms and pops that graph's root inclusively first.
            // It joins navigationJob, so a tab tap in the meantime cancels it.
            lifecycleScope.launch(navigationJob) {
                delay(300L)
                popToRootScreen(true)
                if (parameters is SearchParameters) {
                    routeToHotelOrSearch(parameters)
                } else {
                    showSearchDialog(null)
                }
            }
        }
    }

    private fun registerTokenReceiver() {
        // The same sharedViewModel receiver is unregistered in unregisterTokenReceiver, so
        // the two calls must stay paired.
        val intent = sharedViewModel
        val filter = IntentFilter("ACCESS_TOKEN_EXPIRED_RECEIVER_INTENT_ACTION")
        filter.addCategory(Intent.CATEGORY_DEFAULT)
        // Only the app itself sends this broadcast (required from Android 14 on).
        ContextCompat.registerReceiver(this, intent, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    private fun observeConnection() {
        // Each change launches a coroutine that reads the current destination. When connected, the
        // banner hides unless the splash screen is showing. When disconnected on splash, the app
        // leaves splash for the home graph at once. Elsewhere the warning countdown starts, but
        // only when no dialog is showing.
        networkMonitor().isConnected().observe(this) { connected ->
            lifecycleScope.launch {
                val nowId = navController.currentDestination?.id
                if (connected) {
                    if (nowId == null || nowId != R.id.splashScreen) {
                        hideNetworkWarningThen {}
                    }
                } else {
                    if (nowId != null && nowId == R.id.splashScreen) {
                        navController.navigate(R.id.action_splashScreenFragment_to_navGraphHome)
                    } else {
                        if (getCurrentDialog() == null) {
                            restartDelayedJobs()
                        }
                    }
                }
            }
        }
    }

    private fun setChatBtnVisibility(show: Boolean) {
        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        mBinding.chat.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun bindClickListeners() {
        mBinding.chat.setOnClickListener(this)
        mBinding.reloader.setOnClickListener(this)
        mBinding.networkChecker.setOnClickListener(this)
    }

    private fun handleDeepLink(incomingIntent: Intent) {
        // Only a URI with the exact prefix below starts a Griffon session. Every other link is
        // left for handleDeepLinkIntent. This runs before the content view exists, so it must not
        // touch views.
        val alinkUri = incomingIntent.data
        if (alinkUri != null) {
            val deepLinkAction = alinkUri.toString()
            if (deepLinkAction.startsWith("hilton://adobe")) {
                Griffon.startSession(deepLinkAction)
            }
        }
    }

    private fun setBlockerVisible(isVisible: Boolean) {
        // Dispatchers.Main posts the change instead of applying it inline. Animator callbacks and
        // other callers can use this, but the visibility changes only after the current main
        // thread work ends.
        lifecycleScope.launch(Dispatchers.Main) {
            mBinding.blocker.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    private fun unregisterTokenReceiver() {
        unregisterReceiver(sharedViewModel)
    }

    // The title is shown only in modal mode and when it is not blank
    private fun showLoading2(modal: Boolean = false, title: String? = null) {
        // The text is assigned even when its view is hidden, so a later modal call without a title
        // leaves the old text hidden rather than shown.
        mBinding.loadingTitleText.visibility = if (modal && !title.isNullOrBlank()) View.VISIBLE else View.GONE
        mBinding.loadingTitleText.text = title
        // Modal mode uses full alpha and the loading_bg colour. Non-modal mode uses 0.92 alpha,
        // and resource 0 removes the background.
        mBinding.loading.alpha = if (modal) 1.0f else 0.92f
        mBinding.loading.setBackgroundResource(if (modal) R.color.loading_bg else 0)
    }

    private val mWorkManager by lazy { WorkManager.getInstance(this) }

    /**
     * Tracks the LiveData currently observed by enqueueSyncWork. Its observers are removed before
     * switching, so repeated calls do not stack observers that would each enqueue follow-up work.
     */
    private var syncWorkLiveData: LiveData<List<WorkInfo>>? = null

    override fun enqueueSyncWork(showLoading: Boolean, includeOptional: Boolean, includeSearch: Boolean) {

        // All seven requests are built up front. The chains below choose which of them are
        // actually enqueued.
        val holidayWorkRequest =
            OneTimeWorkRequestBuilder<HolidayWorker>().build()
        val cityInfoWorkRequest =
            OneTimeWorkRequestBuilder<CityInfoWorker>().build()
        val honorsTiersWorkRequest =
            OneTimeWorkRequestBuilder<HonorsTiersWorker>().build()
        val promotionWorkRequest =
            OneTimeWorkRequestBuilder<GuestPromotionWorker>().build()
        val pastStaysWorkRequest =
            OneTimeWorkRequestBuilder<PastStaysWorker>().build()
        val upcomingStaysWorkRequest =
            OneTimeWorkRequestBuilder<UpcomingStaysWorker>().build()
        val cancelledStaysWorkRequest =
            OneTimeWorkRequestBuilder<CancelledStaysWorker>().build()

        // A logged in member first needs the mandatory guest chain. A guest without login gets
        // only the search chain in the else branch.
        if (viewModel.isLoggedIn()) {

            // A retry from GuestInfoWorker is rescheduled with linear backoff starting at one
            // second. Between attempts the work goes back to ENQUEUED, which the observer below
            // ignores.
            val guestInfoWorkRequest =
                OneTimeWorkRequestBuilder<GuestInfoWorker>()
                    .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        1L,
                        TimeUnit.SECONDS
                    )
                    .build()

            // REPLACE cancels any earlier run under the same unique name, so only one mandatory
            // guest chain exists at a time.
            mWorkManager.beginUniqueWork(
                "name_mandatory_guest_data",
                ExistingWorkPolicy.REPLACE,
                listOf(guestInfoWorkRequest)
            ).enqueue()

            // The optional guest data and the search data are only requested once the mandatory guest data succeeded
            syncWorkLiveData?.removeObservers(this)
            val mandatoryLiveData = mWorkManager.getWorkInfosForUniqueWorkLiveData("name_mandatory_guest_data")
            syncWorkLiveData = mandatoryLiveData
            mandatoryLiveData
                .observe(this, { mandatoryWorkInfoList ->
                    val isFinish =
                        mandatoryWorkInfoList.all { it.state == WorkInfo.State.SUCCEEDED }
                    if (isFinish) {
                        // The observer is removed once everything succeeds. Later emissions for
                        // the same work therefore cannot enqueue the follow-up chains a second
                        // time.
                        mandatoryLiveData.removeObservers(this)
                        if (includeOptional) {
                            mWorkManager.beginUniqueWork(
                                "name_optional_guest_data",
                                ExistingWorkPolicy.REPLACE,
                                listOf(
                                    promotionWorkRequest,
                                    pastStaysWorkRequest,
                                    upcomingStaysWorkRequest,
                                    cancelledStaysWorkRequest
                                )
                            ).enqueue()

                        }
                        if (includeSearch) {
                            mWorkManager.beginUniqueWork(
                                "name_search_data",
                                ExistingWorkPolicy.REPLACE,
                                listOf(
                                    holidayWorkRequest,
                                    cityInfoWorkRequest,
                                    honorsTiersWorkRequest,
                                )
                            ).enqueue()

                        }

                        // Cancels the mandatory name and every chain that was not requested this
                        // time. With includeOptional true and includeSearch false, the optional
                        // chain is enqueued and a search chain left from an earlier call is
                        // cancelled.
                        cancelGuestDataWork(!includeOptional, !includeSearch)
                        hideLoading()
                    } else {
                        // While the work is ENQUEUED or BLOCKED and neither running nor failed,
                        // the observer does nothing and waits for the next emission.
                        val isRunning = mandatoryWorkInfoList
                            .any { it.state == WorkInfo.State.RUNNING }

                        if (isRunning) {
                            if (showLoading) {
                                showLoading()
                            }
                        } else {
                            val isFailed =
                                mandatoryWorkInfoList.any { it.state == WorkInfo.State.FAILED }

                            if (isFailed) {

                                resetLoadingPosition()
                                // The failure cause is compared by enum ordinal read from the
                                // worker's output data. A missing key defaults to UNKNOWN, so only
                                // an explicit TOKEN cause matches.
                                val tokenFailure =
                                    mandatoryWorkInfoList
                                        .firstOrNull { workInfo ->
                                            workInfo.outputData.getInt(
                                                "int_failure_cause",
                                                WorkFailure.FailureCause.UNKNOWN.ordinal
                                            ) == WorkFailure.FailureCause.TOKEN.ordinal
                                        }

                                // A token failure shows no dialog here and leaves the loading
                                // overlay as it is.
                                if (tokenFailure == null) {
                                    hideSearchPlaceHolder()
                                    hideLoading()
                                    showGuestInfoFailure()
                                }
                            }
                        }
                    }
                })
        } else {

            mWorkManager.beginUniqueWork(
                "name_search_data",
                ExistingWorkPolicy.REPLACE,
                listOf(
                    holidayWorkRequest,
                    cityInfoWorkRequest,
                    honorsTiersWorkRequest
                )
            ).enqueue()

            syncWorkLiveData?.removeObservers(this)
            syncWorkLiveData = mWorkManager.getWorkInfosForUniqueWorkLiveData("name_search_data")
            // The search chain gets no follow-up. The overlay shows while any request runs and
            // hides on every other state, including failure.
            syncWorkLiveData!!.observe(this, { searchWorkInfoList ->
                    val isRunning = searchWorkInfoList.any { it ->
                        it.state == WorkInfo.State.RUNNING
                    }

                    if (isRunning) {
                        if (showLoading) {
                            showLoading()
                        }
                    } else {
                        hideLoading()
                    }
                })
        }

    }

    override fun getBaiduMapApiKey(): String {
        return getString(R.string.BAIDU_MAP_API_KEY)
    }

    /**
     * Called from onNewIntent and through the contract. It consumes the activity's intent before
     * anything else.
     */
    override fun handleDeepLinkIntent() {
        d("dp9")
        val intent = getIntent()
        d("dp8")
        // Clearing the intent makes the link a one-shot: a later call finds null and returns, so
        // the same link is not routed twice.
        setIntent(null)
        d("dp7")

        if (intent == null) return
        if (Intent.ACTION_VIEW != intent.action) return
        d("dp6")

        // A VIEW intent without data has nothing to route and returns here.
        val uri: Uri = intent.data ?: return
        d("dp5")

        @Suppress("IMPLICIT_CAST_TO_ANY")
        when (DeepLinkParser.linkType(uri)) {
            NavGraphIds.DeepLink.LOGIN -> {
                // Waits until the activity is resumed. If another graph is current, it returns to
                // the home tab first, then asks runIfLoggedIn to open login.
                lifecycleScope.launchWhenResumed {
                    if (navGraphId != R.id.navGraphHome) {
                        popToRootScreen(true)
                        selectHomeTab()
                    }

                    runIfLoggedIn(NavigateToLoginAction(this@MainActivity))
                }
                return
            }
            else -> {

                // The link is parsed together with the group, promotion and corporate codes stored
                // in preferences, each read with an empty string default. parameters may come back
                // null, which resetAndRoute treats as opening the search dialog.
                val parameters = DeepLinkParser.parseSearchParameters(
                    uri.toString(),
                    viewModel.preferences().getString(
                        "string_group_code",
                        ""
                    ),
                    viewModel.preferences().getString(
                        "string_promotion_code",
                        ""
                    ),
                    viewModel.preferences().getString(
                        "string_corporate_code",
                        ""
                    )

                )
                // A non-blank customer value found in the link is saved on the view model before
                // routing.
                val customer: String? = DeepLinkParser.parseCustomer(uri)
                if (!customer.isNullOrBlank()) {
                    viewModel.saveCustomer(customer)
                }
                // Closes any open search overlay, so the routing below starts from a clean
                // container.
                popSearch()
                if (parameters?.type == SearchParameters.SearchType.COORD) {
                    d("dp0")

                    // With a known current location the search runs right away, otherwise the search dialog opens
                    if (isLocationAvailable() && viewModel.location.value is Location
                        && (viewModel.location.value as Location?)?.latitude is Double
                        && (viewModel.location.value as Location?)?.longitude is Double
                    ) {
                        // The known location is copied into the search view model first, so the
                        // coordinate search uses it.
                        searchDialogViewModel.updateLocation(viewModel.location.value!!)
                        resetAndRoute(parameters)

                    } else {
                        // Without a usable location, the search dialog opens prefilled with the
                        // parsed parameters instead of searching.
                        showSearchDialog(parameters)
                    }
                } else {
                    d("dp1")
                    resetAndRoute(parameters)
                }
                return
            }
        }
    }

    override fun getBaiduMapMcode(): String {
        return getString(R.string.BAIDU_MAP_MCODE)
    }

    fun setDialogs(dialogs: Collection<DialogData>) {
        // Replaces the queue instead of appending. distinct keeps the first of equal entries in
        // their original order, and showNext then presents the head of the queue.
        dialogQueue().clear()
        dialogQueue().addAll(dialogs.distinct())
        dialogQueue().showNext()
    }

    override fun getCurrentDestinationId(): Int {
        // Returns 0 when there is no current destination, for example before the graph is set.
        return navController.currentDestination?.id ?: 0
    }

    override fun showDialog(dialog: Dialog) {
        displayDialog(dialog)
    }

    override fun hideSearchPlaceHolder() {
        mBinding.searchPlaceHolder.visibility = View.GONE
        // Resets translationX, undoing slideSearchPlaceholderOut. popSearch then removes the
        // fragment.
        mBinding.searchPlaceHolder.translationX = 0f
        popSearch()
    }

    override fun <T> setSavedStateValue(destinationId: Int, key: String, value: T) {
        // getBackStackEntry throws IllegalArgumentException when destinationId is not on the back
        // stack. Callers must only target destinations that are present.
        navController.getBackStackEntry(destinationId).savedStateHandle.set(key, value)
    }

    override fun getGoogleMapApiKey(): String {
        return getString(R.string.GOOGLE_MAP_API_KEY)
    }

    override fun getLocationManager(): LocationManager {
        return getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    override fun setStatusBarColorRes(colorResId: Int) {
        window.statusBarColor = ContextCompat.getColor(this, colorResId)
    }

    override fun getWechatAppId(): String {
        return getString(R.string.WECHAT_APP_ID)
    }

    override fun setBackgroundRes(drawableResId: Int) {
        window.setBackgroundDrawable(ContextCompat.getDrawable(this, drawableResId))
    }

    override suspend fun selectAccountTab() = withContext(Dispatchers.Main) {
        // The account tab is addressed by position 2, so this must change with the menu order.
        mBinding.navigation.menu.getItem(2).isChecked = true
        navController.navigate(R.id.navGraphAccount)
    }

    // Slides the network warning out of view, then runs the action
    suspend fun hideNetworkWarningThen(action: () -> Unit = {}) = withContext(cancelJob) {
        // Cancelling a running animator also fires its onAnimationEnd, so a hide in progress runs
        // its action early, and a show in progress calls setBlockerVisible(true) before this hide starts.
        splashAnimator?.cancel()

        // Uses the same offset rule as showNetworkWarning, so the hide starts where the show ended
        // for the current bottom navigation state.
        val startY = if (mBinding.navigation.isVisible) resources.getDimensionPixelSize(R.dimen.warning_translateY_show_with_navigation_showing).toFloat() else resources.getDimensionPixelSize(R.dimen.warning_translateY_show_without_navigation_showing).toFloat()
        // Animates only while the warning is shifted to a negative translationY. Otherwise no
        // animator starts and action is not called; a warning left part way is put back hidden
        // and the blocker cleared.
        if (mBinding.networkChecker.translationY < 0) {
            splashAnimator = ObjectAnimator.ofFloat(
                mBinding.networkChecker,
                "translationY",
                startY,
                resources.getDimensionPixelSize(R.dimen.warning_translateY_hide)
                    .toFloat()
            ).apply {
                duration =
                    resources.getInteger(R.integer.anim_duration_long).toLong()
                interpolator = FastOutSlowInInterpolator()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        setBlockerVisible(false)
                        action()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }
                })
                start()
            }
        } else if (mBinding.networkChecker.translationY != resources.getDimensionPixelSize(R.dimen.warning_translateY_hide).toFloat()) {
            mBinding.networkChecker.translationY = resources.getDimensionPixelSize(R.dimen.warning_translateY_hide).toFloat()
            setBlockerVisible(false)
        }
    }

    override fun showChatDialog() {
        showDialog {
            // With autoDismiss off, the buttons do not close the dialog by themselves.
            autoDismiss(false)
            content(getString(R.string.open_external_browser_for_chat))
            positiveText(getString(R.string.hh_OK))
            negativeText(getString(R.string.hh_Cancel))
            negativeColor(ContextCompat.getColor(context, R.color.primaryColor))
            dismissListener(DialogInterface.OnDismissListener {
                mBinding.navigation.menu.getItem(3).setIcon(
                    R.drawable.ic_vec_nav_support_inactive
                )
            })
            onPositive { _, _ ->
                val url = getString(R.string.arguments_url_chat)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                try {
                    this@MainActivity.startActivity(intent, null)
                } catch (e: Exception) {
                }
                mBinding.navigation.menu.getItem(3).setIcon(
                    R.drawable.ic_vec_nav_support_inactive
                )
            }
            onNegative { _, _ ->
                mBinding.navigation.menu.getItem(3).setIcon(
                    R.drawable.ic_vec_nav_support_inactive
                )
            }
        }

        // The tap is tracked every time the dialog is requested, whichever button is later
        // pressed.
        getComponent().analytics().chatTracker().trackChatClick()
    }

    override fun checkPendingPrompt(needCheck: Boolean): Boolean =

        if (viewModel.isLoggedIn() && viewModel.isTouchIdEnabled() && TouchIdChecker.isAvailable(this) && getCurrentDestinationId() != R.id.splashScreen && !viewModel.isTouchIdAlertShown()) {
            if (needCheck && !viewModel.needTouchIdAlert()) {
                false
            } else {
                viewModel.setTouchIdCheckRequired(false)
                true
            }
        } else {
            viewModel.setTouchIdCheckRequired(false)
            false
        }

    override fun navigateToEnrollment(options: NavOptions) {
        // Recording the enrollment graph lets popToRootScreen later pop back to enrollmentScreen.
        navController.navigate(R.id.navGraphEnrollment, null, options, null)
        navGraphId = R.id.navGraphEnrollment
    }

    override fun navigateToLogin(options: NavOptions) {
        // When touch ID is enabled and usable, the touch ID alert of type 1 replaces the login
        // graph. navGraphId is not changed on either path.
        if (viewModel.isTouchIdEnabled() == true && TouchIdChecker.isAvailable(this)) {
            showTouchIdAlert(1)
        } else {
            navController.navigate(R.id.navGraphLogin, null, options, null)
        }
    }

    override fun navigateToLoginFlow(
        options: NavOptions,
        skipToEnrollment: Boolean
    ) {
        // The login graph receives whether to skip to enrollment and whether touch ID can be
        // offered, both packed through LoginNavGraphArgs.
        navController.navigate(
            R.id.navGraphLogin,
            LoginNavGraphArgs(
                skipToEnrollment,
                viewModel.isTouchIdEnabled() == true && TouchIdChecker.isAvailable(this)
            ).toBundle(), options, null
        )
        navGraphId = R.id.navGraphLogin
    }

    override fun navigateToPhoneValidation(username: String, password: String) {
        // The validation screen starts its own nested graph, which holds its view model.
        navController.navigate(
            R.id.Y8,
            bundleOf("username" to username, "password" to password),
            NavGraphIds.defaultNavOptions(),
            null
        )
    }

    override fun showLocationPermissionDialog(owner: LifecycleOwner) {
        showAlert(owner) {
            title(getString(R.string.hh_loc_perms_s4_1))
            content(getString(R.string.hh_loc_perms_s4_2))
            positiveText(getString(R.string.hh_go_to_settings))
            negativeText(getString(R.string.hh_do_it_later))
            onNegative { dialog, _ -> dialog.dismiss() }
            onPositive { _, _ ->
                ScreenUtils.openSettings(this@MainActivity)
            }
        }
    }

    // region TwoFactorAuthentication
    override fun showTwoFaFragment() {
        lifecycleScope.launch {
            // This only re-shows an existing hidden instance. If no fragment has the tag, nothing
            // happens. It pairs with hideTwoFaVerification, which hides the fragment rather than
            // removing it, so its state survives.
            val prevFrag = supportFragmentManager.findFragmentByTag("2_Fa_Verification_TAG")
            if (prevFrag is TwoFaVerificationScreenFragment) {
                d("frag found ")
                if (prevFrag.isHidden) {
                    supportFragmentManager
                        .beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_right, 0)
                        .show(prevFrag)
                        .commit()
                }
            }
        }
    }

    fun showTwoFaVerification(
        item: TwoFaItem,
        totpCb: (code: String?) -> Unit,
        giveUpCb: () -> Unit
    ) {
        // An existing fragment is reused and shown again, so a second request does not stack
        // another copy.
        var prevFrag = supportFragmentManager.findFragmentByTag("2_Fa_Verification_TAG")
        if (prevFrag is TwoFaVerificationScreenFragment) {
            showTwoFaFragment()
        } else {
            prevFrag = TwoFaVerificationScreenFragment.newInstance(
                item,
                totpCb,
                giveUpCb,
                when (item.type.ordinal) {
                    0 -> R.id.emailScreenFragment
                    1 -> R.id.mobileScreenFragment
                    else -> throw NoWhenBranchMatchedException()
                }
            )
            supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_up,
                    R.anim.slide_down,
                    R.anim.slide_up,
                    R.anim.slide_down
                )
                .addToBackStack("2_Fa_Verification_NAME")
                .replace(
                    R.id.twoFaPlaceHolder,
                    prevFrag,
                    "2_Fa_Verification_TAG"
                )
                .commitAllowingStateLoss()
        }
    }
    // endregion

    override suspend fun selectHomeTab() = withContext(Dispatchers.Main) {
        val item: MenuItem = mBinding.navigation.menu.getItem(0)
        // The home tab is position 0 of the menu.
        item.isChecked = true
        navController.navigate(R.id.navGraphHome)
    }

    // region NetworkWarning
    override fun showNavigationBar() {
        lifecycleScope.launch {
            // The change runs in a launched coroutine, after the caller's current work.
            if (!mBinding.navigation.isVisible) {
                mBinding.navigation.isVisible = true
            }
        }
    }

    // Slides the network warning into view
    suspend fun showNetworkWarning() = withContext(cancelJob) {
        // Cancels the previous banner animation first. A hide in progress therefore ends at once
        // and runs its action.
        splashAnimator?.cancel()

        val end = if (mBinding.navigation.isVisible) resources.getDimensionPixelSize(R.dimen.warning_translateY_show_with_navigation_showing).toFloat() else resources.getDimensionPixelSize(R.dimen.warning_translateY_show_without_navigation_showing).toFloat()
        // The banner always starts from the hide offset. Unlike the hide, there is no position
        // check, so calling this while already shown replays the slide in.
        splashAnimator = ObjectAnimator.ofFloat(
            mBinding.networkChecker,
            "translationY",
            resources.getDimensionPixelSize(R.dimen.warning_translateY_hide)
                .toFloat(),
            end
        ).apply {
            duration = resources.getInteger(R.integer.anim_duration_long).toLong()
            interpolator = FastOutSlowInInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // The blocker view becomes visible only after the banner is fully in.
                    // hideNetworkWarningThen clears it again.
                    setBlockerVisible(true)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            start()
        }
    }
    // endregion

    private val reloadJob: Job = SupervisorJob()

    override fun onTouchIdError(error: Int) {
        val controller = navController
        // The error code goes to the login graph under "touch_id_error", and navGraphId follows
        // that graph.
        val bundle = bundleOf("touch_id_error" to error)
        NavGraphIds.navigateToGraph(controller, R.id.navGraphLogin, bundle, null)
        navGraphId = R.id.navGraphLogin
    }

    override fun handleArguments(arguments: Bundle?) {
        // The arguments are not read. After one second, a still logged out user is sent to the
        // login flow.
        lifecycleScope.launch {
            delay(1000L)
            if (!viewModel.isLoggedIn()) {
                navigateToLoginFlow(NavGraphIds.defaultNavOptions(), false)
            }
        }
    }

    override fun openShareImage(bundle: Bundle?) {
        navController.navigate(R.id.shareImageScreenFragment, bundle)
    }

    override fun showCampaignRegisteredDialog(owner: LifecycleOwner) {
        showAlert(owner, configure = DuplicationErrorDialog)
    }

    override fun onLoginSubmitted(number: String, password: String) {
        // The campaign steps run only after a successful login with a current campaign. Every
        // other outcome clears the campaign.
        signIn(number, password, true) { success ->
            if (success && viewModel.currentCampaign() is CampaignPromotionItem) {
                lifecycleScope.launch {
                    // A campaign missing from local storage ends the coroutine silently and leaves
                    // the current campaign set.
                    val campaign = HolidayStorage.findCampaign(
                        viewModel.realm(),
                        viewModel.currentCampaign()?.code
                    ) ?: return@launch
                    // Already registered and unavailable campaigns are rejected before any network
                    // call. Each clears the campaign and shows its own dialog.
                    if (viewModel.isCampaignRegistered(viewModel.currentCampaign()?.code!!)) {
                        viewModel.updateCampaign(null)
                        showCampaignRegisteredDialog(this@MainActivity)
                        return@launch
                    }
                    if (!viewModel.isCampaignAvailable(viewModel.currentCampaign()?.code!!)) {
                        viewModel.updateCampaign(null)
                        showCampaignUnavailableDialog(this@MainActivity)
                        return@launch
                    }
                    try {
                        showLoading()
                        val response = viewModel.registerCampaign(viewModel.currentCampaign()?.code!!)
                        val data: CreateCampaignRegistrationMutation.Data? = response.data()
                        // A response without nested registration data counts as a failure, the
                        // same as an exception.
                        if (data?.createGuestPromoRegistration()?.data() == null) {
                            viewModel.updateCampaign(null)
                            showCampaignRegistrationFailedDialog(this@MainActivity)
                        } else {
                            viewModel.saveRegisteredCampaign(viewModel.currentCampaign()?.code!!)
                            openCampaign(campaign)
                        }
                    } catch (e: Exception) {
                        viewModel.updateCampaign(null)
                        showCampaignRegistrationFailedDialog(this@MainActivity)
                    } finally {
                        // finally hides the overlay on every path after showLoading, including
                        // failures.
                        hideLoading()
                    }
                }
            } else {
                viewModel.updateCampaign(null)
            }
        }
    }

    override suspend fun showStays() {
        withContext(Dispatchers.Main) {
            // The stays tab is position 1 of the menu.
            val item = mBinding.navigation.menu.getItem(1)
            item.isChecked = true
            navController.navigate(R.id.navGraphStays)
        }
    }

    override fun showCampaignRegistrationFailedDialog(owner: LifecycleOwner) {
        showAlert(owner, configure = FailureErrorDialog)
    }

    override fun reload() {
        // Drop any reload still running before starting a new one
        reloadJob.cancelChildren()
        lifecycleScope.launch(reloadJob, block = ReloadTask(this, null))
    }

    override fun openCampaign(item: CampaignPromotionItem) {
        navController.navigate(
            R.id.navGraphCampaign,
            CampaignScreenArgs(item).toBundle(),
            NavGraphIds.defaultNavOptions()
        )
    }

    override fun showCampaignUnavailableDialog(owner: LifecycleOwner) {
        showAlert(owner, configure = IneligibleErrorDialog)
    }

    fun openHotelDetails(fragment: BaseFragment, ctyhocn: String, propCode: String?, requestCode: Int) {
        // The keyboard is hidden before the login check. The navigation then uses the fragment's
        // own NavController, so the detail screen opens inside that fragment's graph.
        hideKeyboard()
        runIfLoggedIn {
            fragment.findNavController().navigate(R.id.searchHotelDetailScreen, bundleOf("ctyhocn" to ctyhocn, "propCode" to propCode, "requestCode" to requestCode))
        }
    }

    override fun showOnBoardDialog(hhonorsNumber: String, password: String) {
        // The dialog is shown only if no fragment with the "OnBoard" tag exists. Login runs only
        // when the dialog reports confirmed.
        EnrollmentOnBoardDialogFragment.newInstance(hhonorsNumber, password, true) { number, pw, confirmed -> if (confirmed) lifecycleScope.launch { loginCoroutine(number, pw, true, null) } }.showIfAbsent(supportFragmentManager, "OnBoard")
    }

    override fun showTouchIdAlert(type: Int) {
        lifecycleScope.launch {
            // Waits 300 ms, then hides the soft keyboard from the decor view, so the alert screen
            // opens without it. Type 1 comes from navigateToLogin and type 2 from onResume.
            delay(300L)
            val activity: Activity = this@MainActivity
            ScreenUtils.hideSoftInput(activity, activity.window.decorView)
            navController.navigate(R.id.touchIdAlertScreenFragment, bundleOf("type" to type))
        }
    }

    override fun showCampaignNoticeDialog(owner: LifecycleOwner) {
        showAlert(owner, configure = CampaignNoticeAlert)
    }

    override fun slideContentBack() {
        lifecycleScope.launch {
            mBinding.mainContainer.animate().translationX(0.0f)
                .setDuration(resources.getInteger(R.integer.anim_duration_normal).toLong()).start()
        }
    }

    override fun checkTouchIdAlert(type: Int, needCheck: Boolean) {
        // Uses the same conditions as checkPendingPrompt, but shows the alert itself instead of
        // returning a result.
        if (viewModel.isLoggedIn() && viewModel.isTouchIdEnabled() && TouchIdChecker.isAvailable(this)
            && getCurrentDestinationId() != R.id.splashScreen && !viewModel.isTouchIdAlertShown()
        ) {
            // The early return is the only path that leaves the touch ID check flag set.
            if (needCheck && !viewModel.needTouchIdAlert()) {
                return
            }
            showTouchIdAlert(type)
        }
        viewModel.setTouchIdCheckRequired(false)
    }

    override fun showLoading(cancelable: Boolean, message: String?) {
        lifecycleScope.launch(Dispatchers.Main) {
            hideKeyboard()
            // A cancelable request is shown non-modal, and a non-cancelable one modal, with its
            // message as title.
            showLoading2(!cancelable, message)
            val group = mBinding.loading
            if (group.visibility != View.VISIBLE) {
                mBinding.loading.visibility = View.VISIBLE
            }
        }
        // The blocker is requested here, outside the coroutine above, so its change is posted
        // before the overlay's.
        setBlockerVisible(true)
    }

    override fun slideSearchPlaceholderOut() {
        lifecycleScope.launch {
            // The placeholder slides left by a full screen width. hideSearchPlaceHolder puts
            // translationX back to 0.
            mBinding.searchPlaceHolder.animate()
                .translationX(-ScreenUtils.getScreenWidth(this@MainActivity).toFloat())
                .setDuration(
                    resources.getInteger(R.integer.anim_duration_normal).toLong()
                )
                .start()
        }
    }

    override fun hideTwoFaVerification() {
        lifecycleScope.launch {
            val fragment = supportFragmentManager.findFragmentByTag("2_Fa_Verification_TAG")
            if (fragment is TwoFaVerificationScreenFragment) {
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(0, R.anim.slide_out_left)
                    .hide(fragment)
                    .commit()
            }
        }
    }

    suspend fun renewLogout() {
        d("Renew logout 2")
        // The view model logs out first, then onLoggedOut pops the current root and requests a
        // refresh.
        viewModel.logOut(true)
        onLoggedOut()
    }

    override fun handleTwoFaBackPressed(): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag("2_Fa_Verification_TAG")
        if (fragment is TwoFaVerificationScreenFragment) {
            // The fragment handles its own back step, and the press is reported as consumed.
            fragment.goBack()
            return true
        }
        return false
    }

    override fun hasTwoFaVerification(): Boolean {
        return supportFragmentManager.findFragmentByTag("2_Fa_Verification_TAG") is TwoFaVerificationScreenFragment
    }

    override fun onEnrollmentLoginFailed(hhonorsNumber: String) {
        ScreenUtils.copyToClipboard(this, "hhonorsNumber", hhonorsNumber)
        showDialog {
            autoDismiss(false)
            title(getString(R.string.enrollment_success_but_login_failed_title))
            content(getString(R.string.enrollment_success_but_login_failed_content))
            positiveText(getString(R.string.hh_OK))
            onPositive { dialog, _ -> dialog.dismiss() }
        }
    }

    override fun runIfLoggedIn(action: () -> Unit) {
        // A null loggedIn value counts as logged out.
        if (viewModel.loggedIn.value != true) {
            navigateToLoginFlow(NavGraphIds.defaultNavOptions(), false)
        } else {
            action()
        }
    }

    override fun isTwoFaVisible(): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag("2_Fa_Verification_TAG")
        // A hidden instance still counts for hasTwoFaVerification but not here.
        return fragment is TwoFaVerificationScreenFragment && fragment.isVisible
    }

    suspend fun handleRenewFailure(errorCode: Int?) {
        val userNotValid = ApiError.ApiErrorCode.USER_NOT_VALID.code
        // Only USER_NOT_VALID signs in again with the stored credentials, without a callback. A
        // null code or any other code goes to the login error handling.
        if (errorCode == null || errorCode != userNotValid) {
            handleLoginError()
        } else {
            // Log in again with the stored credentials
            val credentials = viewModel.credentials
            signIn(credentials.first, credentials.second, true, null)
        }
    }

    /** The screen's state, as the session renewal reaches it. */
    fun getAccountViewModel(): MainViewModel = viewModel

    fun logMessage(message: String) = d(message)

    /** Loads the member's data again: the guest, then their promotions and stays. */
    fun refreshAccount(showLoading: Boolean) = enqueueSyncWork(showLoading, true, false)

    fun currentDestinationId(): Int = getCurrentDestinationId()

    fun showLoginScreen() = navigateToLogin(NavGraphIds.defaultNavOptions())

    override fun isGooglePlayServicesAvailable(): Boolean {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
    }

    override fun cancelGuestDataWork(includeOptional: Boolean, includeSearch: Boolean) {
        // The mandatory chain is always cancelled. The optional and search chains are cancelled
        // only when their flags are true.
        mWorkManager.cancelUniqueWork("name_mandatory_guest_data")
        if (includeOptional) {
            mWorkManager.cancelUniqueWork("name_optional_guest_data")
        }
        if (includeSearch) {
            mWorkManager.cancelUniqueWork("name_search_data")
        }
    }

    override fun isIdle(): Boolean {
        // A null isBusy counts as idle.
        return !(viewModel.isBusy == true)
    }

    override fun signIn(
        hhonorsNumber: String,
        password: String,
        showFailedDialog: Boolean,
        callback: ((Boolean) -> Unit)?
    ) {
        lifecycleScope.launch {
            // The callback receives the result even when the failure dialog was shown.
            val success = viewModel.login(hhonorsNumber, password)
            if (!success && showFailedDialog) {
                handleLoginError()
            }
            callback?.invoke(success)
        }
    }

    override fun showNoticeDialog(owner: LifecycleOwner) {
        showAlert(owner) { }
    }

    override suspend fun onLoggedOut() {
        // Pops the current graph's root inclusively and flags a refresh. It does not navigate
        // anywhere itself.
        popToRootScreen(true)
        requestRefresh()
    }

    override fun onAuthError(error: Int) {
        // With stored credentials the member is signed in again instead of signed out.
        if (viewModel.getRenewCredentials() != null) {
            lifecycleScope.launch(Dispatchers.Main) { RenewFlow(this@MainActivity).run() }
            return
        }
        // The logout and the reset are launched on different dispatchers, so they run concurrently
        // and their order is not fixed.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.logOut(true)
        }
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.resetGuestData()
            cancelGuestDataWork(true, false)
            onLoggedOut()
        }
    }

    override fun navigateUpTo(upIntent: Intent?): Boolean {
        // The nav graph handles up navigation first. The platform default runs only when the graph
        // has nothing to pop.
        return navController.navigateUp() || super.navigateUpTo(upIntent)
    }

    override fun hideKeyboard() {
        // Uses the focused view when there is one, otherwise the root view.
        currentFocus?.let {
            ScreenUtils.hideSoftInput(this, it)
        } ?: ScreenUtils.hideSoftInput(this, mBinding.root)
    }

    fun showSearchDialog(parameters: SearchParameters?) {
        // Each call creates a new fragment that replaces any fragment in the placeholder. The
        // "Search" back stack name is what popSearch removes, and onBackStackChanged makes the
        // container visible.
        val dialogFragment = SearchDialogFragment.newInstance(parameters)

        supportFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.slide_up,
            R.anim.slide_down,
            R.anim.slide_up,
            R.anim.slide_down
        ).addToBackStack("Search")
            .replace(R.id.searchPlaceHolder, dialogFragment, "Search")
            .commitAllowingStateLoss()
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        d(insets.displayCutout.toString())
        val boundingRects = insets.displayCutout?.boundingRects
        // The top inset is the height of the first cutout rectangle, or 0 without a cutout. The
        // insets are returned unchanged, so children still receive them.
        val height = boundingRects?.firstOrNull()?.height() ?: 0

        setTopInset(height)
        return insets
    }

    override fun onBackStackChanged() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            // Show new search & 2 fa fragment container.
            if (supportFragmentManager.findFragmentByTag("2_Fa_Verification_TAG") != null) {
                mBinding.twoFaPlaceHolder.visibility = View.VISIBLE
            }
            if (supportFragmentManager.findFragmentByTag("Search") != null) {
                mBinding.searchPlaceHolder.visibility = View.VISIBLE
            }
        } else {
            // Hide new search & 2 fa fragment container.
            lifecycleScope.launch {
                // Hiding waits anim_duration_normal ms so the fragments' exit animations can play
                // before their containers go.
                delay(
                    resources.getInteger(R.integer.anim_duration_normal).toLong()
                )
                mBinding.twoFaPlaceHolder.visibility = View.GONE
                mBinding.searchPlaceHolder.visibility = View.GONE
            }
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only the Griffon check runs here, which is why it can come before the content view is
        // set.
        handleDeepLink(intent)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // The layout's nav host, shared with the tabbed main screen, holds no graph: this host sets
        // its own, which starts on the splash screen.
        navController.setGraph(R.xml.nav_graph_main)

        // A null tint list shows the menu drawables in their own colours, which the active and
        // inactive support icons rely on.
        mBinding.navigation.itemIconTintList = null

        mBinding.navigation.setOnNavigationItemSelectedListener(bottomNavListener)

        ViewCompat.setOnApplyWindowInsetsListener(mBinding.root, this)

        // The view model also hears every destination change. Both listeners are removed in
        // onDestroy.
        navController.addOnDestinationChangedListener(viewModel)
        navController.addOnDestinationChangedListener(this)
        // The keyboard listener's unregistrar is kept and released in onDestroy.
        setKeyboardUnregistrar(KeyboardVisibilityEvent.registerEventListener(this, this))

        supportFragmentManager.addOnBackStackChangedListener(this)
        bindClickListeners()

        observeConnection()

        // Registered here and unregistered in onDestroy. Unregistering a receiver that was never
        // registered throws, so the two calls must stay paired.
        registerTokenReceiver()
        //end embrace sdk app start measurement here
        Embrace.getInstance().endAppStartup()
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        d("Destination ${destination.label}")
        lifecycleScope.launch(Dispatchers.Main) {
            // The chat button shows only on footer destinations, and the bottom bar only on bottom
            // nav destinations.
            setChatBtnVisibility(DestinationConfig.footerDestinations().contains(destination.id))
            hideKeyboard()

            if (!DestinationConfig.bottomNavDestinations().contains(destination.id)) {
                hideNavigation()
            } else {
                showNavigationBar()
            }
            // navGraphId changes only on the three tab roots. Deeper screens keep the graph of the
            // tab they were reached from.
            when (destination.id) {
                R.id.homeScreen -> {
                    d("Going to assign nest nav graph to home")
                    navGraphId = R.id.navGraphHome
                    // A light status bar means dark icons. Home uses light icons, stays dark
                    // icons, and account uses dark icons only while logged out.
                    setIsLightStatusBar(false)
                }
                R.id.staysScreen -> {
                    d("Going to assign nest nav graph to stays")
                    navGraphId = R.id.navGraphStays
                    setIsLightStatusBar(true)
                }
                R.id.accountScreen -> {
                    d("Going to assign nest nav graph to account")
                    navGraphId = R.id.navGraphAccount
                    setIsLightStatusBar(!viewModel.isLoggedIn())
                }
                else -> {
                    setIsLightStatusBar(!DestinationConfig.darkDestinations().contains(destination.id))
                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        endAdobeSession()
        // Removes what onCreate registered, in step with it.
        unregisterTokenReceiver()
        getKeyboardUnregistrar().unregister()
        navController.removeOnDestinationChangedListener(viewModel)
        navController.removeOnDestinationChangedListener(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.let { handleDeepLink(it) }
        // The new intent is stored before handleDeepLinkIntent runs, because that method reads
        // getIntent() and then clears it.
        setIntent(intent)
        //handle new incoming intent. app is in foreground
        handleDeepLinkIntent()
    }

    override fun onPause() {
        super.onPause()
        MobileCore.lifecyclePause()
    }

    override fun onResume() {
        super.onResume()
        MobileCore.setApplication(application)
        MobileCore.lifecycleStart(null)
        // On the twoFaStatus destination, guest info is fetched again on every resume.
        if (navController.currentDestination?.id == R.id.twoFaStatus) {
            runGuestInfoWorker { }
        }
        // needCheck false means the alert depends only on the login, touch ID and destination
        // conditions.
        checkTouchIdAlert(2, false)
    }

    override fun moveLoadingUp() {

        // The bottom margin is one third of the screen height. A 2400 px screen gives 800 px.
        // resetLoadingPosition sets it back to 0.
        val stretchHeight = ScreenUtils.getScreenHeight(this) / 3


        val constraintSet = ConstraintSet()

        constraintSet.clone(mBinding.rootLayout)

        constraintSet.setMargin(R.id.loading, ConstraintSet.BOTTOM, stretchHeight)

        constraintSet.applyTo(mBinding.rootLayout)
    }

    override fun showShareDialog(url: String, title: String, description: String, drawableResId: Int?, drawableUrl: String?) {
        val fragment = ShareDialogFragment.create(url, title, description, drawableResId, drawableUrl)
        fragment.show(supportFragmentManager, "Share")
        // The shown fragment is also passed to keepDialog, as in showShareDialogWithPath.
        keepDialog(fragment)
    }

    override fun popTwoFaVerification() {
        with(supportFragmentManager) {
            // The entered code is cleared before the pop. The inclusive pop by name removes the
            // two-factor fragment and anything added after it.
            twoFaViewModel.clearCode()
            popBackStack("2_Fa_Verification_NAME", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun hideNavigation() {
        lifecycleScope.launch {
            if (mBinding.navigation.visibility != View.GONE)
                mBinding.navigation.visibility = View.GONE
        }
    }

    override fun popToAccountScreen(inclusive: Boolean) {
        navController.popBackStack(R.id.accountScreen, inclusive)
    }

    override fun showShareDialogWithPath(
        url: String,
        title: String,
        description: String,
        path: String,
        drawableResId: Int?,
        drawableUrl: String?,
        listener: ShareDialogFragment.ShareListener?
    ) {
        val fragment = ShareDialogFragment.createWithPath(
                url,
                title,
                description,
                path,
                drawableResId,
                drawableUrl
            )
        if (listener != null) {
            fragment.setListener(listener)
        }
        fragment.show(supportFragmentManager, "Share")
        keepDialog(fragment)
    }

    /** Shares [path] of the mini program through the share sheet, telling [listener] how it went. */
    fun shareMiniProgram(url: String, title: String, description: String, path: String, imageUrl: String = "", listener: MpShareUtils.ShareAdapter? = null) {
        // onStart is reported before the dialog opens. Success is reported with the "WeChat"
        // channel, and failure as an IllegalStateException.
        listener?.onStart()
        showShareDialogWithPath(url, title, description, path, null, imageUrl, object : ShareDialogFragment.ShareListener {
            override fun onShared(success: Boolean) {
                if (success) listener?.onSuccess("WeChat") else listener?.onFailed(IllegalStateException("not shared"))
            }
        })
    }

    /** Google's map can be shown: Play services are there. */
    fun isMapAvailable(): Boolean = isGooglePlayServicesAvailable()

    /** The device is set to China, where the maps of China serve. */
    fun isChinaMapProvider(): Boolean = Locale.getDefault().country == "CN"

    /** A screen's search is being edited: the rooms chosen for the old search no longer hold. */
    fun onEditSearchClicked() = searchDialogViewModel.clearMultiRoomSelection()

    /** A booking over the guest limit: the search form opens for the member to change the rooms. */
    @Suppress("UNUSED_PARAMETER")
    fun startGuestLimitActivity(fragment: BaseFragment, ctyhocn: String, propCode: String?, requestCode: Int) =
        showSearchDialog(searchDialogViewModel.currentParameters())

    /** The points page over [fragment]: the points confirmed there for the booked rooms land in the shared search. */
    fun openPointsAllocate(fragment: BaseFragment2, ctyhocn: String, propCode: String, requestCode: Int) =
        FragmentReadyAction(fragment, this, fragment, ctyhocn, propCode, requestCode).invoke()

    override fun hideLoading() {
        lifecycleScope.launch(Dispatchers.Main) {
            if (mBinding.loading.visibility != View.GONE)
                mBinding.loading.visibility = View.GONE
        }

        // setBlockerVisible(false) runs immediately, while the view is hidden in a launched coroutine, so
        // the flag can clear before the view is hidden.
        setBlockerVisible(false)
    }

    override fun popToCampaignRegistration(inclusive: Boolean) {
        navController.popBackStack(R.id.campaignRegistrationScreen, inclusive)
    }

    override fun popSearch() {
        // The pop is by name and inclusive. It is asynchronous, and nothing happens when no
        // "Search" entry exists.
        supportFragmentManager.popBackStack("Search", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun finishEnrollment(inclusive: Boolean, showTouchIdPrompt: Boolean, hasOngoingCampaign: Boolean) {
        // The touch ID prompt needs the request flag, fingerprint support and no saved credential.
        // If the flag is set but either check fails, an ongoing campaign opens instead.
        navController.popBackStack(R.id.enrollmentScreen, inclusive)
        if (showTouchIdPrompt && FingerprintSupport.canUseFingerprint(this) && viewModel.savedTouchIdCredential() == null) {
            navController.navigate(R.id.touchIdPromptScreenFragment)
        } else if (hasOngoingCampaign) {
            viewModel.currentCampaign()?.let { openCampaign(it) }
        }
    }

    override fun showLocationSettingsDialog(owner: LifecycleOwner) {
        showAlert(owner) {
            title(getString(R.string.hh_loc_perms_s4_1))
            content(getString(R.string.hh_loc_perms_s4_2))
            positiveText(getString(R.string.hh_go_to_settings))
            negativeText(getString(R.string.hh_do_it_later))
            onNegative { _, _ -> }
            onPositive { _, _ -> ScreenUtils.openSettings(this@MainActivity) }
        }
    }

    override fun requestRefresh() {
        viewModel.setRefreshRequested(true)
    }

    override fun popToHomeScreen(inclusive: Boolean) {
        navController.popBackStack(R.id.homeScreen, inclusive)
    }

    override fun showLocationNoticeDialog(owner: LifecycleOwner) {
        showAlert(owner) { }
    }

    override fun resetLoadingPosition() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(mBinding.rootLayout)
        constraintSet.setMargin(R.id.loading, ConstraintSet.BOTTOM, 0)
        constraintSet.applyTo(mBinding.rootLayout)
    }

    override fun finishLogin(inclusive: Boolean, showTouchIdPrompt: Boolean, hasOngoingCampaign: Boolean) {
        // There are four cases. With prompt and campaign and fingerprint usable, login is popped
        // and the prompt opens without the campaign. With prompt and campaign and fingerprint
        // unusable, the campaign opens over login. With campaign and no prompt, the campaign opens
        // and login stays on the stack. With neither, login is simply popped.
        if (showTouchIdPrompt && hasOngoingCampaign) {
            if (FingerprintSupport.canUseFingerprint(this) && viewModel.savedTouchIdCredential() == null) {
                navController.popBackStack(R.id.loginScreen, inclusive)
                navController.navigate(R.id.touchIdPromptScreenFragment)
            } else {
                viewModel.currentCampaign()?.let { openCampaign(it) }
            }
        } else if (showTouchIdPrompt && !hasOngoingCampaign) {
            navController.popBackStack(R.id.loginScreen, inclusive)
            if (FingerprintSupport.canUseFingerprint(this) && viewModel.savedTouchIdCredential() == null) {
                navController.navigate(R.id.touchIdPromptScreenFragment)
            }
        } else if (!showTouchIdPrompt && hasOngoingCampaign) {
            viewModel.currentCampaign()?.let { openCampaign(it) }
        } else {
            navController.popBackStack(R.id.loginScreen, inclusive)
        }
    }

    /**
     * The caller must already hold location permission. Each enabled provider reports every fix to
     * the view model, with zero time and distance limits.
     */
    @SuppressLint("MissingPermission")
    override fun startLocationUpdates(owner: LifecycleOwner) {
        if (getLocationManager().isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            getLocationManager().requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0f, viewModel)
        }
        if (getLocationManager().isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            getLocationManager().requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, viewModel)
        }

        // Seeds the view model with the last known network fix, then the GPS fix. Either may be
        // null and is passed as it is.
        viewModel.updateLocation(getLocationManager().getLastKnownLocation(LocationManager.NETWORK_PROVIDER))
        viewModel.updateLocation(getLocationManager().getLastKnownLocation(LocationManager.GPS_PROVIDER))
    }

    /**
     * Removes the view model from every provider it was registered with.
     */
    override fun stopLocationUpdates() = getLocationManager().removeUpdates(viewModel)

    override fun lastLocation(): Location? = viewModel.location.value

    override fun runGuestInfoWorker(cb: () -> Unit) {
        // Each call enqueues a new, non-unique request and observes it by id. The callback runs on
        // success and on failure, and the observer stays until the activity is destroyed.
        lifecycleScope.launch {
            showLoading()
            val request = OneTimeWorkRequest.Builder(GuestInfoWorker::class.java).build()
            mWorkManager.enqueue(request)
            val liveData = mWorkManager.getWorkInfoByIdLiveData(request.id)
            liveData.observe(this@MainActivity, Observer {
                when (it?.state) {
                    WorkInfo.State.SUCCEEDED -> {
                        cb()
                        hideLoading()
                    }
                    WorkInfo.State.FAILED -> {
                        hideLoading()
                        cb()
                    }
                    else -> {}
                }
            })
        }
    }


    override fun setLayoutFullscreen(toggle: Boolean) {
        window.decorView.apply {
            systemUiVisibility = if (toggle) {
                // Only the fullscreen layout bit is toggled. The other flags are kept by OR and
                // AND-NOT.
                systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            } else {
                systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.inv()
            }
        }
    }

    override fun logIn(
        loginResponse: LogInResData?,
        onInfoFailed: () -> Unit,
        onInfoSuccess: () -> Unit
    ) {
        // Cancels a login still waiting, so only the latest logIn call enqueues work.
        job.cancelChildren()
        lifecycleScope.launch(job) {
            // wait one second before starting the guest workers
            delay(1000)
            val guestPromotionWork =
                OneTimeWorkRequest.Builder(GuestPromotionWorker::class.java).build()
            val guestInfoWorker =
                OneTimeWorkRequest.Builder(GuestInfoWorker::class.java).build()
            // run the guest promotion work, then the guest info work
            mWorkManager.beginWith(guestPromotionWork).then(
                guestInfoWorker
            ).enqueue()

            mWorkManager.getWorkInfoByIdLiveData(guestInfoWorker.id)
                .observe(this@MainActivity, Observer { workInfo: WorkInfo? ->
                    when (workInfo?.state) {
                        WorkInfo.State.SUCCEEDED -> {
                            // A null loginResponse passes nulls to the identifier and saved
                            // status.
                            Embrace.getInstance().setUserIdentifier(
                                loginResponse?.userClaims?.hhonorsNumber
                            )
                            viewModel.saveLoginStatus(
                                loginResponse?.accessToken,
                                loginResponse?.userClaims?.guestId,
                                loginResponse?.userClaims?.hhonorsNumber
                            )
                            viewModel.onLoginSucceeded()

                            // guest info is loaded: fetch the guest's stays
                            hideLoading()
                            onInfoSuccess()

                            val pastStaysWork =
                                OneTimeWorkRequest.Builder(PastStaysWorker::class.java)
                                    .addTag("tag_guest_stays")
                                    .build()
                            val upcomingStaysWork =
                                OneTimeWorkRequest.Builder(UpcomingStaysWorker::class.java)
                                    .addTag("tag_guest_stays")
                                    .build()
                            val cancelledStaysWork =
                                OneTimeWorkRequest.Builder(CancelledStaysWorker::class.java)
                                    .addTag("tag_guest_stays")
                                    .build()
                            // The stays run in a fixed order, upcoming then past then cancelled,
                            // all with the "tag_guest_stays" tag.
                            mWorkManager.beginWith(upcomingStaysWork).then(pastStaysWork)
                                .then(cancelledStaysWork).enqueue()

                        }
                        WorkInfo.State.FAILED -> {
                            lifecycleScope.launch {
                                viewModel.resetGuestData()
                            }
                            hideLoading()
                            onInfoFailed()
                        }
                        else -> {
                            // other states need no handling
                        }
                    }
                })
        }
    }

    override fun popToStaysScreen(inclusive: Boolean) {
        navController.popBackStack(R.id.staysScreen, inclusive)
    }

    override fun setIsLightStatusBar(lightStatusBar: Boolean) {
        window.decorView.apply {
            systemUiVisibility = if (lightStatusBar) {
                // Setting LIGHT_STATUS_BAR asks for dark status bar icons. Clearing it brings back
                // light icons, and other flags are kept.
                systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }

    override fun popToCurrentScreen(inclusive: Boolean) {
        // Inside apply, this is the current destination's id. Nothing happens when there is no
        // destination.
        navController.currentDestination?.id?.apply {
            navController.popBackStack(this, inclusive)
        }
    }

    override fun showGuestInfoFailure() {
        // Skipped while getCurrentDialog() is already showing, so the failure dialog is not stacked
        // on top of it.
        if (!(getCurrentDialog()?.isShowing).isTrue()) {
            val content = R.string.hh_guest_info_failure_content
            showMaterialDialog {
                this.autoDismiss(false)
                this.cancelable(false)
                this.title(R.string.hh_guest_info_failure_title)
                this.content(content)
                this.positiveText(R.string.hh_OK)
                this.onPositive(MaterialDialog.SingleButtonCallback { _, _ ->
                    getCurrentDialog()?.dismiss()
                    // The logout on IO and the reset and navigation on Main are launched
                    // separately and run concurrently.
                    lifecycleScope.launch(Dispatchers.IO) {
                        viewModel.logOut(true)
                    }
                    // clear the guest data and return to the login graph
                    lifecycleScope.launch(Dispatchers.Main) {
                        viewModel.resetGuestData()
                        popToRootScreen(true)
                        NavGraphIds.navigateToGraph(navController, R.id.navGraphLogin, null, null)
                        navGraphId = R.id.navGraphLogin
                        if (viewModel.loggedIn.value != true) {
                            requestRefresh()
                        }
                    }
                })
            }
        }
    }

    override fun popToRootScreen(inclusive: Boolean) {
        // Maps the current graph to its root. With navGraphStays and inclusive true, staysScreen
        // and everything above it are popped.
        when (navGraphId) {
            R.id.navGraphAccount -> navController.popBackStack(R.id.accountScreen, inclusive)
            R.id.navGraphEnrollment -> navController.popBackStack(
                R.id.enrollmentScreen,
                inclusive
            )
            R.id.navGraphHome -> navController.popBackStack(R.id.homeScreen, inclusive)
            R.id.navGraphLogin -> navController.popBackStack(R.id.loginScreen, inclusive)
            R.id.navGraphStays -> navController.popBackStack(R.id.staysScreen, inclusive)
        }
    }

    /**
     * The receiver created by sharedViewModelDelegate, the same instance on every read.
     */
    private val sharedViewModel: AccessTokenReceiver
        get() = sharedViewModelDelegate.value

    /**
     * Public so hosted code can navigate through the activity's controller. It follows the same
     * lazy lookup rule.
     */
    val navController: NavController
        get() = navControllerDelegate.value

    private val searchDialogViewModel: SearchDialogViewModel
        get() = searchDialogViewModelDelegate.value

    private val twoFaViewModel: TwoFaVerificationScreenViewModel
        get() = twoFaViewModelDelegate.value

    override fun getComponent(): Component {
        // One Component per activity instance, created on first request.
        return componentDelegate.value
    }

    override fun onClick(view: View?) {
        // the Embrace pre-click hook runs only while the guard token is unchanged
        if (getClickGuardToken() != clickGuardToken) {
            handleClick(view)
            return
        }
        // handleClick runs on both paths. The only difference between them is the pre-click hook
        // call.
        ViewSwazzledHooks.OnClickListener._preOnClick(this, view)
        handleClick(view)
    }

    fun getClickGuardToken(): Long {
        // Returns the companion field that onClick compares against.
        return clickGuardToken
    }
}
