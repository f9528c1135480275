package cn.syvizo.android.hhonors.app

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.work.WorkManager
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.core.db.CampaignPromotionItem
import cn.syvizo.android.hhonors.core.graphql.home.CreateCampaignRegistrationMutation
import com.google.android.material.bottomnavigation.BottomNavigationView
import common.app.android.base.core.account.AccountActivity
import common.app.android.base.core.account.AccountSettingViewModel
import common.app.android.base.core.contract.AccountScreenContract
import common.app.android.base.core.fragment.BaseFragment
import common.app.android.base.core.navigation.NavGraphIds
import common.app.android.base.core.onboard.OnBoardDialog
import common.app.android.base.core.storage.HolidayStorage
import common.app.android.base.core.token.AccessTokenReceiver
import common.app.android.base.core.util.BiometricUtil
import common.app.android.base.core.util.KeyboardUtil
import common.app.android.base.feature.campaign.CampaignScreenArgs
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : AccountActivity(), View.OnClickListener, OnApplyWindowInsetsListener,
    AccountSettingViewModel.Listener, OnBoardDialog.Listener,
    AccountScreenContract, FragmentManager.OnBackStackChangedListener,
    NavController.OnDestinationChangedListener,
    AccessTokenReceiver.Listener {

    @Inject
    lateinit var mWorkManager: WorkManager

    private var navGraphId: Int = R.id.navGraphHome
    private val job: Job
    private val reloadJob: Job
    private val bottomNavListener: BottomNavigationView.OnNavigationItemSelectedListener
    private val lazyInstance: Lazy<*>
    private val secondLazyInstance: Lazy<*>

    override fun onTouchIdError(error: Int) {
        val controller = getNavController()
        val bundle = bundleOf("touch_id_error" to error)
        NavGraphIds.navigateGraph(controller, R.id.navGraphLogin, bundle, null)
        // Updated after navigating so navGraphId matches the login graph just shown.
        navGraphId = R.id.navGraphLogin
    }

    override fun handleArguments(arguments: Bundle?) {
        lifecycleScope.launch {
            // The session is checked only after one second; onNoSession runs if none exists by
            // then.
            delay(1000L)
            if (currentSession() == null) {
                onNoSession()
            }
        }
    }

    override fun openShareImage(bundle: Bundle?) {
        getNavController().navigate(R.id.shareImageScreenFragment, bundle)
    }

    override fun showCampaignRegisteredDialog(owner: LifecycleOwner) {
        showAlert(owner, configure = CampaignRegisteredAlert)
    }

    override fun onLoginSubmitted(number: String, password: String) {
        loginWithCredentials(number, password, true) { success ->
            if (success && viewModel().currentCampaign() is CampaignPromotionItem) {
                lifecycleScope.launch {
                    // When storage has no matching campaign, the coroutine returns without
                    // clearing the pending campaign.
                    val campaign = HolidayStorage.findCampaign(
                        viewModel().realm(),
                        viewModel().currentCampaign()?.code
                    ) ?: return@launch
                    // The registered check runs before the availability check, so a campaign that
                    // is both registered and unavailable shows the registered dialog.
                    if (viewModel().isCampaignRegistered(viewModel().currentCampaign()?.code!!)) {
                        viewModel().updateCampaign(null)
                        showCampaignRegisteredDialog(this@MainActivity)
                        return@launch
                    }
                    if (!viewModel().isCampaignAvailable(viewModel().currentCampaign()?.code!!)) {
                        viewModel().updateCampaign(null)
                        showCampaignUnavailableDialog(this@MainActivity)
                        return@launch
                    }
                    try {
                        showLoading()
                        val response = viewModel().registerCampaign(viewModel().currentCampaign()?.code!!)
                        val data: CreateCampaignRegistrationMutation.Data? = response.k()
                        // Registration succeeds only when every level of the nested response is
                        // non-null; a null at any level is treated as a failure.
                        if (data?.createGuestPromoRegistration()?.data() == null) {
                            viewModel().updateCampaign(null)
                            showCampaignRegistrationFailedDialog(this@MainActivity)
                        } else {
                            viewModel().saveRegisteredCampaign(viewModel().currentCampaign()?.code!!)
                            openCampaign(campaign.toItem())
                        }
                    } catch (e: Exception) {
                        // Any exception clears the pending campaign, the same as an empty
                        // response, so the next login does not retry it.
                        viewModel().updateCampaign(null)
                        showCampaignRegistrationFailedDialog(this@MainActivity)
                    } finally {
                        // Runs on every path, including failure and cancellation, so the loading
                        // state is always removed.
                        hideLoading()
                    }
                }
            } else {
                // A failed login, or a pending item that is not a CampaignPromotionItem, discards
                // the pending campaign.
                viewModel().updateCampaign(null)
            }
        }
    }

    override suspend fun showStays() {
        // Callers may be on any dispatcher; the menu and navigation changes must run on the main
        // thread.
        withContext(Dispatchers.Main) {
            // Index 1 is checked by position, so it must stay the stays entry if the bottom menu
            // is reordered.
            val item = mBinding.navigation.menu.getItem(1)
            item.isChecked = true
            getNavController().navigate(R.id.navGraphStays)
        }
    }

    override fun showCampaignRegistrationFailedDialog(owner: LifecycleOwner) {
        showAlert(owner, configure = CampaignRegistrationFailedAlert)
    }

    override fun reload() {
        // Drop any reload still running before starting a new one
        reloadJob.cancelChildren()
        // Using cancelChildren rather than cancel keeps reloadJob active, so it can still parent
        // this new child.
        lifecycleScope.launch(reloadJob, block = ReloadTask(this, null))
    }

    override fun openCampaign(item: CampaignPromotionItem) {
        getNavController().navigate(
            R.id.navGraphCampaign,
            CampaignScreenArgs(item).toBundle(),
            NavGraphIds.defaultNavOptions().build()
        )
    }

    override fun showCampaignUnavailableDialog(owner: LifecycleOwner) {
        showAlert(owner, configure = CampaignUnavailableAlert)
    }

    override fun openHotelDetails(fragment: BaseFragment, ctyhocn: String, propCode: String?, requestCode: Int) {
        hideKeyboard()
        // The hotel details open only once the user is authenticated.
        runWhenAuthenticated {
            fragment.openHotelDetails(ctyhocn, propCode, requestCode)
        }
    }

    override fun showOnBoardDialog(hhonorsNumber: String, password: String) {
        OnBoardDialog.newInstance(hhonorsNumber, password, this).safeShow(supportFragmentManager, "OnBoard")
    }

    override fun showTouchIdAlert(type: Int) {
        lifecycleScope.launch {
            delay(300L)
            val activity: Activity = this@MainActivity
            KeyboardUtil.hideSoftInput(activity, activity.window.decorView)
            getNavController().navigate(R.id.touchIdAlertScreenFragment, bundleOf("type" to type))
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
        if (viewModel().isLoggedIn() && viewModel().isTouchIdEnabled() && BiometricUtil.isAvailable(this)
            && getCurrentDestinationId() != R.id.splashScreen && !viewModel().isTouchIdAlertShown()
        ) {
            // Returning here skips the flag reset below, so the touch-id check stays required.
            if (needCheck && !viewModel().needTouchIdAlert()) {
                return
            }
            showTouchIdAlert(type)
        }
        // Reached when the outer conditions fail or after the alert is shown.
        viewModel().setTouchIdCheckRequired(false)
    }

    override fun showLoading(cancelable: Boolean, message: String?) {
        lifecycleScope.launch(Dispatchers.Main) {
            hideKeyboard()
            showDialog(cancelable, message)
            val group = mBinding.loading
            // Visibility is only changed when the loading view is not already visible.
            if (group.visibility != View.VISIBLE) {
                mBinding.loading.visibility = View.VISIBLE
            }
        }
        // Runs at once, before the launched block, because that block is dispatched to the main
        // thread later.
        setLoadingVisible(true)
    }
}
