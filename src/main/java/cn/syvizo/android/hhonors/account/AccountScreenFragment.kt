/*
 * Hosts the account screen and swaps a logged-in or logged-out view into one container, driven by
 * the profile result that the activity's shared view model publishes. A non-null profile starts a
 * tiers worker through runWorkRequest. Only after that work succeeds are cached tier thresholds
 * and stored benefit, points and renew-tier records read to build MyStatusViewModel and bind
 * loggedInView. Register, points and settings also go through runWorkRequest, so their navigation
 * waits for a worker to succeed while the activity's loading overlay follows the work state. The
 * back callback is enabled only between navigateToHelp and navigateToContactUs, so back presses
 * close loggedInView's overlays first.
 */
package cn.syvizo.android.hhonors.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import client.android.app.modules.account.AccountDirections
import unnamed.AccountScreenBinding
import client.android.app.modules.account.tier.TierThresholds
import client.android.app.modules.account.view.LoggedInView
import client.android.app.modules.account.view.LoggedOutView
import client.android.app.modules.account.view.status.MyStatusViewModel
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.app.MainActivity
import cn.syvizo.android.hhonors.app.MainViewModel
import cn.syvizo.android.hhonors.app.NavGraphIds as NavEnv
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import cn.syvizo.android.hhonors.core.contract.AccountScreenContract
import cn.syvizo.android.hhonors.core.work.WorkFailure
import cn.syvizo.android.hhonors.core.storage.HolidayStorage
import cn.syvizo.android.hhonors.core.storage.hasCachedHonorsTiers
import cn.syvizo.android.hhonors.core.storage.tierThresholds
import cn.syvizo.android.hhonors.core.util.ScreenUtils
import cn.syvizo.android.hhonors.core.worker.GuestPointsActivityWorker
import cn.syvizo.android.hhonors.core.worker.HonorsTiersWorker
import cn.syvizo.android.hhonors.core.worker.MyWayBenefitsWorker
import kotlinx.coroutines.launch
import org.json.JSONArray

class AccountScreenFragment : BaseFragment2(), AccountScreenViewModel.Navigator, AccountScreenContract {

    /**
     * Lazy because requireContext() only works once the fragment is attached.
     */
    private val workManager by lazy { WorkManager.getInstance(requireContext()) }

    private lateinit var binding: AccountScreenBinding

    /**
     * Starts disabled (false). While enabled it consumes every back press, even when neither
     * overlay is showing, in which case the press does nothing.
     */
    private val backPressedCallback: OnBackPressedCallback by lazy {
        object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                // loggedInView is lateinit and only created after a valid profile emission, so
                // this check avoids an UninitializedPropertyAccessException.
                if (this@AccountScreenFragment::loggedInView.isInitialized) {
                    when {
                        loggedInView.displayIsForgotPassword() -> navigateToForgotPassword()
                        loggedInView.displayIsAboutScreen() -> navigateToContactUs()
                    }
                }
            }
        }
    }

    private val viewModel by viewModels<AccountScreenViewModel> { viewModelFactory }

    /**
     * Throws ClassCastException if the host is not MainActivity.
     */
    private val mainActivity: MainActivity
        get() = hostActivity() as MainActivity

    /**
     * Owned by the activity, so the profile result and realm survive recreation of this fragment's
     * view.
     */
    private val tiersViewModel: MainViewModel
        get() = mainActivity.accountSettingViewModel

    private lateinit var myStatusViewModel: MyStatusViewModel

    private val account2 by lazy { hostActivity().appComponent().getAccount() }

    private lateinit var loggedInView: LoggedInView
    private lateinit var loggedOutView: LoggedOutView

    /**
     * Records whether this fragment turned the activity's loading indicator on, so onDestroyView
     * can turn it off if the view is destroyed while work is still running.
     */
    private var isWorkLoadingShown = false

    // Enqueues the request and shows loading or error state until it has finished.
    private fun runWorkRequest(
        workRequest: OneTimeWorkRequest,
        taskSuccess: (Unit?) -> Unit
    ) {
        mainActivity.let { activity ->
            activity.runSafely {
                workManager.enqueue(workRequest)
                // The observer is bound to viewLifecycleOwner, so it is removed with the view and
                // a later SUCCEEDED never reaches taskSuccess. ENQUEUED, BLOCKED and CANCELLED
                // fall into the else branch and change nothing.
                workManager
                    .getWorkInfoByIdLiveData(workRequest.id)
                    .observe(
                        viewLifecycleOwner
                    ) { workInfo ->
                        when (workInfo?.state) {
                            WorkInfo.State.RUNNING -> {
                                isWorkLoadingShown = true
                                activity.showLoading()
                            }
                            WorkInfo.State.SUCCEEDED -> {
                                isWorkLoadingShown = false
                                activity.hideLoading()
                                // Callers ignore the argument, so null is passed.
                                taskSuccess.invoke(null)
                            }
                            WorkInfo.State.FAILED -> {
                                isWorkLoadingShown = false
                                activity.hideLoading()
                                // A missing key defaults to the UNKNOWN ordinal and lands in the
                                // else branch. The worker must write the enum ordinal under this
                                // exact key for the match to work.
                                val failureCause = workInfo?.outputData?.getInt(
                                    "int_failure_cause", WorkFailure.FailureCause.UNKNOWN.ordinal
                                )
                                when (failureCause) {
                                    WorkFailure.FailureCause.TIMEOUT.ordinal -> {
                                        activity.showTimeoutError(viewLifecycleOwner)
                                    }
                                    WorkFailure.FailureCause.NETWORK.ordinal -> {
                                        activity.showNetworkError(viewLifecycleOwner)
                                    }
                                    else -> {
                                        activity.showUnknownError(viewLifecycleOwner)
                                    }
                                }
                            }
                            else -> Unit
                        }
                    }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AccountScreenBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (isWorkLoadingShown) {
            isWorkLoadingShown = false
            mainActivity.hideLoading()
        }
        // loggedInView is a field that outlives the view. Detaching it here lets it be added to
        // the next container, since a View may have only one parent and addView would otherwise
        // throw IllegalStateException.
        binding.containerView.removeAllViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setNavigator(this)
        // Light status bar while logged out, dark while logged in. setupObservers repeats this
        // once the profile state is known.
        mainActivity.setIsLightStatusBar(!tiersViewModel.isLoggedIn())
        account2.trackScreenView()
    }

    /**
     * A null profile means logged out. Every non-null emission enqueues a fresh tiers worker.
     */
    override fun setupObservers() {
        tiersViewModel.profileResult.observe(
            viewLifecycleOwner
        ) { profileResult ->
            if (profileResult != null) {
                val tiersWorkRequest =
                    OneTimeWorkRequest.Builder(HonorsTiersWorker::class.java).setInputData(
                        Data.Builder().apply {
                            // Only Boolean entries are copied into Data and any other value type
                            // is skipped. Here the worker receives boolean_force_to_execute =
                            // false.
                            mapOf(
                                "boolean_force_to_execute" to false
                            ).forEach {
                                when (val execValue = it.value) {
                                    is Boolean -> {
                                        putBoolean(it.key, execValue)
                                    }
                                }
                            }
                        }.build()
                    ).build()

                runWorkRequest(tiersWorkRequest) {
                    // honorStatus stays null when no tiers are cached. That null is passed to both
                    // MyStatusViewModel and bind.
                    val honorStatus = if (requireContext().hasCachedHonorsTiers()) {
                        JSONArray(requireContext().tierThresholds()).apply {
                            logDebug("silver threshold ${TierThresholds.silver(this)}")
                            logDebug("gold threshold ${TierThresholds.gold(this)}")
                            logDebug("diamond threshold ${TierThresholds.diamond(this)}")
                        }
                    } else {
                        null
                    }
                    val myWayBenefitData = HolidayStorage.myWayBenefit(tiersViewModel.realm())
                    val myWayPointsData = HolidayStorage.myWayPoints(tiersViewModel.realm())
                    val planRenewTierData = HolidayStorage.planRenewTier(tiersViewModel.realm())
                    // If any stored record is missing or invalid, nothing is swapped in, and the
                    // container keeps whatever view it already shows.
                    if (profileResult.isValid() && myWayBenefitData != null && myWayBenefitData.isValid() &&
                        myWayPointsData != null && myWayPointsData.isValid() &&
                        planRenewTierData != null && planRenewTierData.isValid()
                    ) {
                        mainActivity.setIsLightStatusBar(false)
                        myStatusViewModel = MyStatusViewModel(
                            basicInfo = profileResult,
                            myWayPointsData = myWayPointsData,
                            reqNightsQualified = planRenewTierData.qualifyNights() ?: "",
                            reqStaysQualified = planRenewTierData.qualifyStays() ?: "",
                            reqNightsMaintain = myWayBenefitData.maintainNights() ?: "",
                            reqStaysMaintain = myWayBenefitData.maintainStays() ?: "",
                            honorStatus = honorStatus,
                            disableTouchesWhenLoading = viewModel.hasStoredData()
                        )
                        // Reuses one LoggedInView across emissions and view recreation, so its
                        // overlay state persists.
                        if (!::loggedInView.isInitialized) {
                            loggedInView = LoggedInView(requireContext())
                        }

                        loggedInView.bind(
                            this, viewModel, myStatusViewModel, honorStatus
                        )

                        // post defers the swap until the view's message queue runs. removeAllViews
                        // followed by addView keeps the container at exactly one child.
                        binding.root.post {
                            lifecycleScope.launch {
                                binding.containerView.removeAllViews()
                                binding.containerView.addView(loggedInView)
                            }
                        }
                    }
                }
            } else {
                mainActivity.setIsLightStatusBar(true)
                if (::loggedInView.isInitialized) {
                    // Clears the retained logged-in view so stale state is not shown if the user
                    // signs in again.
                    loggedInView.reset()
                }
                // A new LoggedOutView is built on every null emission. The activity's topInset
                // becomes its app bar top margin.
                loggedOutView = LoggedOutView(requireContext()).also {
                    it.bind(this, viewModel)
                    it.setAppbarTopMargin(mainActivity.topInset)
                }
                binding.root.post {
                    lifecycleScope.launch {
                        binding.containerView.removeAllViews()
                        binding.containerView.addView(loggedOutView)
                    }
                }
            }
        }
    }

    override fun navigateToProfile() {
        mainActivity.let { activity ->
            activity.runSafely {
                // Slides the login flow up on enter and down when popped.
                val activityOptions =
                    NavEnv.FORWARD_NAV_OPTIONS_BUILDER
                        .setEnterAnim(R.anim.slide_in_up)
                        .setPopExitAnim(R.anim.slide_out_down).build()
                activity.navigateToLoginFlow(activityOptions, true)
            }
        }
    }

    override fun navigateToSignIn() {
        NavEnv.navigateBlock(findNavController(), AccountDirections.actions.toSignIn())
    }

    override fun navigateToCheckIn() {
        // Requires loggedInView to exist, which only happens after a valid profile emission;
        // otherwise the lateinit access throws.
        loggedInView.showDetail(view)
        account2.trackCheckIn()
    }

    override fun navigateToRegister() {
        // Register and points run the same GuestPointsActivityWorker and reach the same
        // destination, differing only in the tracking call.
        runWorkRequest(
            OneTimeWorkRequest.Builder(GuestPointsActivityWorker::class.java).build()
        ) {
            account2.trackRegister()
            NavEnv.navigateBlock(findNavController(), AccountDirections.actions.toGuestPoints())
        }
    }

    override fun signOut() {
        NavEnv.navigateBlock(findNavController(), AccountDirections.actions.toSignOut())
    }

    override fun navigateToPoints() {
        runWorkRequest(
            OneTimeWorkRequest.Builder(GuestPointsActivityWorker::class.java).build()
        ) {
            account2.trackPoints()
            NavEnv.navigateBlock(findNavController(), AccountDirections.actions.toGuestPoints())
        }
    }

    override fun navigateToSettings() {
        runWorkRequest(
            OneTimeWorkRequest.Builder(MyWayBenefitsWorker::class.java).build()
        ) {
            // Navigation happens only after MyWayBenefitsWorker succeeds. On failure the
            // activity's error display is shown instead.
            findNavController().navigate(AccountDirections.actions.toSettings())
            account2.trackSettings()
        }
    }

    override fun navigateToPrivacy() {
        NavEnv.navigateBlock(findNavController(), AccountDirections.actions.toPrivacy())
    }

    override fun navigateToTerms() {
        NavEnv.navigateBlock(findNavController(), AccountDirections.actions.toTerms())
    }

    override fun navigateToHelp() {
        loggedInView.showAboutScreen(view)
        // Enabling the callback routes the next back press to navigateToContactUs, which closes
        // the about screen.
        backPressedCallback.isEnabled = true
        // The bottom navigation stays hidden until navigateToContactUs shows it again.
        mainActivity.hideNavigation()
        account2.trackHelp()
    }

    override fun navigateToForgotPassword() {
        // Called from the back callback when loggedInView reports the forgot-password display.
        loggedInView.hideForgotPassword()
    }

    override fun navigateToContactUs() {
        val docActivity = mainActivity
        loggedInView.hideAboutScreen()
        // Disabling the callback returns later back presses to normal dispatcher handling.
        backPressedCallback.isEnabled = false
        docActivity.showNavigationBar()
    }

    override fun navigateBack() {
        mainActivity.let { activity ->
            activity.runSafely {
                // The keyboard is hidden before leaving so it does not stay open over the login
                // screen.
                ScreenUtils.hideKeyboard(
                    requireContext(),
                    activity.window.decorView
                )
                val activityOptions = NavEnv.FORWARD_NAV_OPTIONS_BUILDER.build()
                activity.navigateToLogin(activityOptions)
            }
        }
    }
}
