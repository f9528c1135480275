package cn.syvizo.android.hhonors.app

import android.annotation.SuppressLint
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import client.android.app.shared.config.navigation.DestinationConfig
import client.android.app.shared.databinding.MainBinding
import client.android.app.shared.ui.account.AccountActivity
import client.android.app.shared.ui.account.AccountSettingViewModel
import client.android.app.shared.ui.accountscreen.AccountScreenContract
import client.android.app.shared.ui.device.LocationUtils
import client.android.app.shared.ui.device.TouchIdSupport
import client.android.app.shared.ui.dialog.DialogHost
import client.android.app.shared.ui.share.ShareDialogFragment
import client.android.app.shared.ui.token.AccessTokenReceiver
import client.android.app.shared.ui.util.CampaignHelper
import client.android.app.shared.ui.util.NavigationHelper
import client.android.app.shared.ui.util.ScreenUtils
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.core.worker.GuestInfoWorker
import com.adobe.marketing.mobile.MobileCore
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.embrace.android.embracesdk.Embrace
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

class MainActivity : AccountActivity(), View.OnClickListener, OnApplyWindowInsetsListener, AccountSettingViewModel.Listener, DialogHost.Listener, FragmentManager.OnBackStackChangedListener, NavController.OnDestinationChangedListener, AccessTokenReceiver.Listener, AccountScreenContract {

    private lateinit var mBinding: MainBinding

    /**
     * nav controller always needed, lazy to make sure the initialzation happens when we need it
     */
    private lateinit var lazyNavController: Lazy<NavController>
    private lateinit var job: Job
    /**
     * Returning true at once marks the item selected. The actual handling is launched on the main
     * dispatcher, so it runs after this listener returns.
     */
    private val bottomNavListener = BottomNavigationView.OnNavigationItemSelectedListener {

        lifecycleScope.launch(Dispatchers.Main) {
            bottomNavHelper.value.onItemSelected(it)
        }
        true
    }

    private lateinit var bottomNavHelper: Lazy<NavigationHelper>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Deep links are handled before the layout is inflated, so this step must not touch
        // mBinding.
        handleDeepLink(intent)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        // A null tint list keeps the icons' own colors instead of tinting them by selection state.
        mBinding.navigation.itemIconTintList = null

        mBinding.navigation.setOnNavigationItemSelectedListener(bottomNavListener)

        ViewCompat.setOnApplyWindowInsetsListener(mBinding.root, this)

        // Both listeners are removed in onDestroy. Keep the add and remove calls paired.
        navController().addOnDestinationChangedListener(mainViewModel())
        navController().addOnDestinationChangedListener(this)
        setKeyboardUnregistrar(KeyboardVisibilityEvent.registerEventListener(this, this))

        supportFragmentManager.addOnBackStackChangedListener(this)
        bindClickListeners()

        observeConnection()

        registerTokenReceiver()
        //end embrace sdk app start measurement here
        Embrace.getInstance().endAppStartup()
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        logMessage("Destination ${destination.label}")
        // Footer, keyboard and bar changes are launched rather than run inline, so they take
        // effect after this callback returns.
        lifecycleScope.launch(Dispatchers.Main) {
            setFooterVisible(DestinationConfig.footerDestinations().contains(destination.id))
            hideKeyboard()

            if (!DestinationConfig.bottomNavDestinations().contains(destination.id)) {
                hideNavigation()
            } else {
                showNavigationBar()
            }
            when (destination.id) {
                R.id.homeScreen -> {
                    logMessage("Going to assign nest nav graph to home")
                    setNavGraphId(R.id.navGraphHome)
                    showNavigationBarOnly(false)
                }
                R.id.staysScreen -> {
                    logMessage("Going to assign nest nav graph to stays")
                    setNavGraphId(R.id.navGraphStays)
                    showNavigationBarOnly(true)
                }
                R.id.accountScreen -> {
                    logMessage("Going to assign nest nav graph to account")
                    setNavGraphId(R.id.navGraphAccount)
                    // On the account screen, showNavigationBarOnly gets true only when logged out.
                    showNavigationBarOnly(!mainViewModel().isLoggedIn())
                }
                else -> {
                    // Other destinations get false when listed in darkDestinations.
                    showNavigationBarOnly(!DestinationConfig.darkDestinations().contains(destination.id))
                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        endAdobeSession()
        unregisterTokenReceiver()
        getKeyboardUnregistrar().unregister()
        navController().removeOnDestinationChangedListener(mainViewModel())
        navController().removeOnDestinationChangedListener(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let { handleDeepLink(it) }
        // The new intent is stored before handleDeepLinkIntent runs, which reads it. Reordering
        // these would process the previous intent.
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
        // lifecycleStart here pairs with lifecyclePause in onPause.
        MobileCore.setApplication(application)
        MobileCore.lifecycleStart(null)
        // Returning to the two-factor status screen refreshes guest info.
        if (navController().currentDestination?.id == R.id.twoFaStatus) {
            runGuestInfoWorker { }
        }
        maybeShowTouchIdAlert(2, false)
    }

    override fun moveLoadingUp() {

        // A 1920 px screen gives a bottom margin of 640 px. resetLoadingPosition sets it back to
        // 0.
        val stretchHeight = ScreenUtils.getScreenHeight(this) / 3


        val constraintSet = ConstraintSet()

        constraintSet.clone(mBinding.rootLayout)

        constraintSet.setMargin(R.id.loading, ConstraintSet.BOTTOM, stretchHeight)

        constraintSet.applyTo(mBinding.rootLayout)
    }

    override fun showShareDialog(url: String, title: String, description: String, drawableResId: Int?, drawableUrl: String?) {
        val fragment = ShareDialogFragment.newInstance(url, title, description, drawableResId, drawableUrl)
        // The dialog is shown with the tag "Share" and also passed to keepDialog.
        fragment.show(supportFragmentManager, "Share")
        keepDialog(fragment)
    }

    override fun popTwoFaVerification() {
        with(supportFragmentManager) {
            getTwoFaViewModel().reset()
            // Inclusive, so the entry with this name is popped too, along with everything above
            // it.
            popBackStack("2_Fa_Verification_NAME", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun hideNavigation() {
        lifecycleScope.launch {
            // Visibility is only written when it differs from GONE.
            if (mBinding.navigation.visibility != View.GONE)
                mBinding.navigation.visibility = View.GONE
        }
    }

    override fun popToAccountScreen(inclusive: Boolean) {
        navController().popBackStack(R.id.accountScreen, inclusive)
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
        val fragment = ShareDialogFragment.newPathInstance(
                url,
                title,
                description,
                path,
                drawableResId,
                drawableUrl
            )
        if (listener != null) {
            fragment.setShareListener(listener)
        }
        fragment.show(supportFragmentManager, "Share")
        keepDialog(fragment)
    }

    override fun hideLoading() {
        lifecycleScope.launch(Dispatchers.Main) {
            if (mBinding.loading.visibility != View.GONE)
                mBinding.loading.visibility = View.GONE
        }

        // setLoading(false) runs immediately, while the view is hidden in a launched coroutine, so
        // the flag can clear before the view is hidden.
        setLoading(false)
    }

    override fun popToCampaignRegistration(inclusive: Boolean) {
        navController().popBackStack(R.id.campaignRegistrationScreen, inclusive)
    }

    override fun popSearch() {
        supportFragmentManager.popBackStack("Search", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun finishEnrollment(inclusive: Boolean, showTouchIdPrompt: Boolean, hasOngoingCampaign: Boolean) {
        navController().popBackStack(R.id.enrollmentScreen, inclusive)
        // The Touch ID prompt needs hardware support and no saved credential. The campaign is
        // shown only when the prompt is not.
        if (showTouchIdPrompt && TouchIdSupport.isAvailable(this) && mainViewModel().savedTouchIdCredential() == null) {
            navController().navigate(R.id.touchIdPromptScreenFragment)
        } else if (hasOngoingCampaign) {
            CampaignHelper.showOngoingCampaign(this) { }
        }
    }

    override fun showLocationSettingsDialog(owner: LifecycleOwner) {
        showDialog(owner) {
            title(getString(R.string.hh_loc_perms_s4_1))
            content(getString(R.string.hh_loc_perms_s4_2))
            positiveText(getString(R.string.hh_go_to_settings))
            negativeText(getString(R.string.hh_do_it_later))
            onNegative { _, _ -> }
            onPositive { _, _ -> openAppSettings() }
        }
    }

    override fun requestRefresh() {
        mainViewModel().setRefreshRequested(true)
    }

    override fun popToHomeScreen(inclusive: Boolean) {
        navController().popBackStack(R.id.homeScreen, inclusive)
    }

    override fun showLocationNoticeDialog(owner: LifecycleOwner) {
        showDialog(owner) { }
    }

    override fun resetLoadingPosition() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(mBinding.rootLayout)
        constraintSet.setMargin(R.id.loading, ConstraintSet.BOTTOM, 0)
        constraintSet.applyTo(mBinding.rootLayout)
    }

    override fun finishLogin(inclusive: Boolean, showTouchIdPrompt: Boolean, hasOngoingCampaign: Boolean) {
        // Only the prompt-and-campaign branch checks Touch ID support before popping: if the
        // prompt can't be shown, the campaign is shown and the login screen stays on the stack.
        if (showTouchIdPrompt && hasOngoingCampaign) {
            if (TouchIdSupport.isAvailable(this) && mainViewModel().savedTouchIdCredential() == null) {
                navController().popBackStack(R.id.loginScreen, inclusive)
                navController().navigate(R.id.touchIdPromptScreenFragment)
            } else {
                CampaignHelper.showOngoingCampaign(this) { }
            }
        } else if (showTouchIdPrompt && !hasOngoingCampaign) {
            navController().popBackStack(R.id.loginScreen, inclusive)
            if (TouchIdSupport.isAvailable(this) && mainViewModel().savedTouchIdCredential() == null) {
                navController().navigate(R.id.touchIdPromptScreenFragment)
            }
        } else if (!showTouchIdPrompt && hasOngoingCampaign) {
            CampaignHelper.showOngoingCampaign(this) { }
        } else {
            navController().popBackStack(R.id.loginScreen, inclusive)
        }
    }

    @SuppressLint("MissingPermission")
    override fun startLocationUpdates(owner: LifecycleOwner) {
        if (LocationUtils.isNetworkProviderEnabled(locationManager)) {
            LocationUtils.requestNetworkUpdates(locationManager, mainViewModel())
        }
        if (LocationUtils.isGpsProviderEnabled(locationManager)) {
            LocationUtils.requestGpsUpdates(locationManager, mainViewModel())
        }

        // Last known fixes are pushed even if neither provider is enabled. The GPS fix is applied
        // after the network one.
        mainViewModel().updateLocation(locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER))
        mainViewModel().updateLocation(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER))
    }

    override fun runGuestInfoWorker(cb: () -> Unit) {
        lifecycleScope.launch {
            showProgress()
            // Each call enqueues a new request, so repeated calls run the worker more than once.
            val request = OneTimeWorkRequest.Builder(GuestInfoWorker::class.java).build()
            workManager.enqueue(request)
            val liveData = workManager.getWorkInfoByIdLiveData(request.id)
            // The observer is bound to this activity's lifecycle.
            liveData.observe(this@MainActivity, Observer {
                // cb runs on success and failure. On success it runs before hideLoading, on
                // failure after. Other states are ignored.
                when (it.state) {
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
}
