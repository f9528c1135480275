package cn.syvizo.android.hhonors.app

import android.animation.ObjectAnimator
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.core.api.LogInResData
import cn.syvizo.android.hhonors.core.common.SearchDialogViewModel
import cn.syvizo.android.hhonors.core.twofa.TwoFaVerificationScreenViewModel
import cn.syvizo.android.hhonors.core.worker.CancelledStaysWorker
import cn.syvizo.android.hhonors.core.worker.GuestInfoWorker
import cn.syvizo.android.hhonors.core.worker.GuestPromotionWorker
import cn.syvizo.android.hhonors.core.worker.PastStaysWorker
import cn.syvizo.android.hhonors.core.worker.UpcomingStaysWorker
import com.afollestad.materialdialogs.MaterialDialog
import extensions.app.android.navigation.navigateToGraph
import io.embrace.android.embracesdk.Embrace
import io.embrace.android.embracesdk.ViewSwazzledHooks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import shared.app.android.common.lib.account.AccountScreenContract
import shared.app.android.common.lib.base.AccountActivity
import shared.app.android.common.lib.base.AccountSettingViewModel
import shared.app.android.common.lib.di.Component
import shared.app.android.common.lib.graph.NavGraphIds
import shared.app.android.common.lib.navigation.NavigationCallbacks
import shared.app.android.common.lib.token.AccessTokenReceiver
import shared.app.android.common.lib.util.isTrue

class MainActivity: AccountActivity(),
    View.OnClickListener,
    OnApplyWindowInsetsListener,
    AccountSettingViewModel.Callback,
    NavigationCallbacks.Listener,
    FragmentManager.OnBackStackChangedListener,
    NavController.OnDestinationChangedListener,
    AccessTokenReceiver.Callback,
    AccountScreenContract {
    private var animator: ObjectAnimator? = null

    private val navControllerDelegate: Lazy<NavController>

    private val job: Job

    private val sharedViewModelDelegate: Lazy<AccessTokenReceiver>

    private val twoFaViewModelDelegate: Lazy<TwoFaVerificationScreenViewModel>

    private val searchDialogViewModelDelegate: Lazy<SearchDialogViewModel>

    private val componentDelegate: Lazy<Component>

    companion object {
        @JvmField
        var clickGuardToken = 4255210810L
    }

    /**
     * Only the fullscreen-layout bit changes; other systemUiVisibility flags are kept.
     */
    override fun setLayoutFullscreen(toggle: Boolean) {
        window.decorView.apply {
            systemUiVisibility = if (toggle) {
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
        // Cancelling earlier children first means a repeated logIn within the one-second delay
        // drops the pending launch, so only the latest call enqueues guest work.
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

            // Only the second request of the chain is observed. If the promotion work fails,
            // WorkManager also fails its dependent, so the FAILED branch covers both requests.
            mWorkManager.getWorkInfoByIdLiveData(guestInfoWorker.id)
                .observe(this@MainActivity, Observer { workInfo: WorkInfo ->
                    when (workInfo.state) {
                        WorkInfo.State.SUCCEEDED -> {
                            // A null loginResponse or null claims pass null identifiers through
                            // here and to saveLoginStatus.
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
                            // Runs upcoming, then past, then cancelled stays. All three share the
                            // "tag_guest_stays" tag, so they can be queried or cancelled as a
                            // group.
                            mWorkManager.beginWith(upcomingStaysWork).then(pastStaysWork)
                                .then(cancelledStaysWork).enqueue()

                        }
                        WorkInfo.State.FAILED -> {
                            // The reset runs in its own coroutine, so it may not have finished
                            // when hideLoading and onInfoFailed run.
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

    /**
     * Only the light-status-bar bit changes; other systemUiVisibility flags are kept.
     */
    override fun setIsLightStatusBar(lightStatusBar: Boolean) {
        window.decorView.apply {
            systemUiVisibility = if (lightStatusBar) {
                systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }

    override fun popToCurrentScreen(inclusive: Boolean) {
        // Does nothing when there is no current destination.
        navController.currentDestination?.id?.apply {
            navController.popBackStack(this, inclusive)
        }
    }

    override fun showGuestInfoFailure() {
        // Skipped while mQueryGuestDialog is already showing, so the failure dialog is not stacked
        // on top of it.
        if (!(mQueryGuestDialog?.isShowing).isTrue()) {
            val content = R.string.hh_guest_info_failure_content
            showMaterialDialog {
                // Back presses and outside taps are ignored and auto-dismiss is off, so OK is the
                // only way out of this dialog.
                this.autoDismiss(false)
                this.cancelable(false)
                this.title(R.string.hh_guest_info_failure_title)
                this.content(content)
                this.positiveText(R.string.hh_OK)
                this.onPositive(MaterialDialog.SingleButtonCallback { _, _ ->
                    mQueryGuestDialog?.dismiss()
                    // logOut runs on IO alongside the Main block below, so neither is guaranteed
                    // to finish before the other.
                    lifecycleScope.launch(Dispatchers.IO) {
                        viewModel.logOut(true)
                    }
                    // clear the guest data and return to the login graph
                    lifecycleScope.launch(Dispatchers.Main) {
                        viewModel.resetGuestData()
                        logoutAndNavigate()
                        NavGraphIds.navigateToGraph(navController, R.id.navGraphLogin, null, null)
                        // Recorded after navigating so that popToRootScreen then pops to
                        // loginScreen.
                        navGraphId = R.id.navGraphLogin
                        // A null p1State also counts as not set, so invokeP1 runs for null or
                        // false.
                        if (viewModel.p1State.value != true) {
                            invokeP1()
                        }
                    }
                })
            }
        }
    }

    /**
     * A navGraphId not listed here pops nothing.
     */
    override fun popToRootScreen(inclusive: Boolean) {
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

    private val sharedViewModel: AccessTokenReceiver
        get() = sharedViewModelDelegate.value

    private val navController: NavController
        get() = navControllerDelegate.value

    private val searchDialogViewModel: SearchDialogViewModel
        get() = searchDialogViewModelDelegate.value

    private val twoFaViewModel: TwoFaVerificationScreenViewModel
        get() = twoFaViewModelDelegate.value

    override fun getComponent(): Component {
        return componentDelegate.value
    }

    override fun onClick(view: View?) {
        // the Embrace pre-click hook runs only while the guard token is unchanged
        if (getClickGuardToken() != clickGuardToken) {
            handleViewClick(view)
            return
        }
        ViewSwazzledHooks.OnClickListener._preOnClick(this, view)
        handleViewClick(view)
    }

    fun getClickGuardToken(): Long {
        return clickGuardToken
    }

}
