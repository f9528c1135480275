/*
 * Shows the account tab, which holds either a logged-out view or a logged-in profile view inside
 * contentContainer, and opens the member card, points activity, account settings and MyWay screens
 * from it. A view model scoped to the host activity reports account, points and MyWay checks as
 * Loading, Success or Failure states; the observers set up in onViewCreated turn these into a
 * loading indicator, content or error dialogs. AccountHelper's guest, reset, logout and tier
 * events cause refreshes, drop the cached views or show a congratulation dialog. showGuestContent
 * keeps at most one of the two cached views, and clearing both makes the next successful check
 * rebuild the content.
 */
package cn.syvizo.android.hhonors.core.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.AccountScreenViewModel
import cn.syvizo.android.hhonors.core.account.about.FaqInAppRatingDialogFragment
import cn.syvizo.android.hhonors.core.account.custom.AccountScreenLoggedOutView
import cn.syvizo.android.hhonors.core.account.custom.compose.meter.MeterRemainCongratulationDialog
import cn.syvizo.android.hhonors.core.account.member.MemberCardScreenFragment
import cn.syvizo.android.hhonors.core.account.myway.MyWayScreenActivity
import cn.syvizo.android.hhonors.core.account.pa.PointsActivityScreenActivity
import cn.syvizo.android.hhonors.core.account.setting.AccountSettingScreenActivity
import cn.syvizo.android.hhonors.core.base.BaseFragment
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.bean.profile.GuestActivitiesSummary
import cn.syvizo.android.hhonors.core.bean.profile.Hhonors
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog
import cn.syvizo.android.hhonors.core.dk.DkKeyFlowHelper
import cn.syvizo.android.hhonors.core.profile.PhoneReminderDialog
import cn.syvizo.android.hhonors.lib.tierjson.HHonorsBenefits
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.Objects
import unnamed.AccountHelper
import unnamed.AccountMeterState
import unnamed.AccountPageBinding
import unnamed.AccountScreenLoggedInView
import unnamed.AppContainer
import unnamed.ContextUtils
import unnamed.Failure
import unnamed.GlobalStore
import unnamed.GuestHelper
import unnamed.Idle
import unnamed.Loading
import unnamed.Success
import unnamed.handleResult
import unnamed.isSuppressHonorsMeterEnabled

class AccountPageFragment : BaseFragment() {
    companion object {
        fun newInstance(): AccountPageFragment = AccountPageFragment()
    }
    /**
     * Assigned in onCreateView; reading it through getDataBinding before then throws because the
     * property is lateinit.
     */
    private lateinit var dataBinding: AccountPageBinding
    /**
     * Cached content views: showGuestContent reuses whichever is set and nulls the other when it
     * builds one.
     */
    private var loggedOutView: AccountScreenLoggedOutView? = null
    private var profileView: AccountScreenLoggedInView? = null

    private var backPressedCallback: OnBackPressedCallback? = null
    /**
     * The card dialog shown last, dismissed before a new one is opened so only one is tracked.
     */
    private var memberCardFragment: MemberCardScreenFragment? = null

    /**
     * Scoped to the activity's ViewModelStore, so the view model outlives this fragment and is
     * shared with the activity; requireActivity runs only on first access, which must come after
     * attach.
     */
    private val viewModelLazy = lazy {
        val host = requireActivity()
        ViewModelLazy(
            viewModelClass = cn.syvizo.android.hhonors.core.account.AccountScreenViewModel::class,
            storeProducer = { host.viewModelStore },
            factoryProducer = { host.defaultViewModelProviderFactory },
            extrasProducer = { host.defaultViewModelCreationExtras }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered disabled; turns itself off again if it is ever triggered
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                backPressedCallback?.isEnabled = false
            }
        }
        // Tied to this fragment's lifecycle, so the dispatcher removes the callback when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        backPressedCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the container passed in is not used, and the fragment manager
        // adds the returned root.
        dataBinding = AccountPageBinding.inflate(inflater, null, false)
        return getDataBinding().root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only at creation, so the account is reloaded each time the tab
        // becomes visible again.
        getViewModelLazy().value.refreshAccount()
        val upcomingStay: UpcomingStay? = GlobalStore.staysViewModel.uiState.dkMiniBarStay.value
        // Leave room at the bottom while the digital key state has something to show
        if (DkKeyFlowHelper.getGlobalStatusText(upcomingStay?.lockStatus?.value).length == 0) {
            getDataBinding().contentContainer.setPadding(0, 0, 0, 0)
        } else {
            // For example, on a screen of density 2.0 the 32dp bottom padding comes to 64 pixels.
            getDataBinding().contentContainer.setPadding(0, 0, 0, ContextUtils.dpToPx(requireActivity(), 32.0f).toInt())
        }
        val dialog: FaqInAppRatingDialogFragment.Companion = FaqInAppRatingDialogFragment.Companion
        val childFragmentManager: FragmentManager = getChildFragmentManager()
        dialog.showIfNeeded(requireActivity(), childFragmentManager, false)
        val phoneReminder: PhoneReminderDialog = PhoneReminderDialog.instance
        phoneReminder.show(requireActivity(), 1)
        AppContainer.getInstance().brazeTracker.logEvent(requireActivity(), "App Activity", "Page Name", "My Account Home")
        AppContainer.getInstance().points.refreshPoints()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Setting Idle first makes the check observer below skip the old result until the refresh
        // posts a new state; a null guest only resets the check.
        AccountHelper.getInstance().guestLiveData.observe(getViewLifecycleOwner()) { guest: Guest? ->
            getViewModelLazy().value.uiState.accountOnlineConfigurationCheck.value = Idle
            if (guest != null) {
                getViewModelLazy().value.refreshAccount()
                profileView?.bindGuest(guest)
            }
        }
        // Only the references are dropped; the old view stays in the container until
        // showGuestContent sees both as null and replaces the container's children.
        AccountHelper.getInstance().profileResetEvent.observeChanges(getViewLifecycleOwner()) { _ ->
            loggedOutView = null
            profileView = null
        }
        // Idle is skipped entirely, so the reset in the guest observer draws nothing and does not
        // hide the indicator.
        getViewModelLazy().value.uiState.accountOnlineConfigurationCheck.observe(getViewLifecycleOwner()) { resource ->
            if (resource !is Idle) {
                if (resource is Loading) {
                    showLoading()
                } else if (resource is Success<*>) {
                    hideLoading()
                    // A null logoutEvent value fails both checks, so no content is drawn until that
                    // event holds a value. A visitor signed out since the app started gets the
                    // logged-out view here, as the logoutEvent observer below sees only later changes.
                    val loggedOut = AccountHelper.getInstance().logoutEvent.value
                    if (loggedOut == false) {
                        // A failed tiers load succeeds with no benefits; the member's page shows without them.
                        showGuestContent(AccountHelper.getInstance().guestLiveData.value, resource.data as? HHonorsBenefits)
                    } else if (loggedOut == true) {
                        showGuestContent(null, HHonorsBenefits())
                    }
                } else if (resource is Failure<*>) {
                    hideLoading()
                    // The retry callback clears the container and both caches before refreshing,
                    // so the next Success builds the content from nothing rather than reusing a
                    // stale view.
                    resource.throwable.showRequestError(requireActivity() as CoreBaseActivity) {
                        getDataBinding().contentContainer.removeAllViews()
                        loggedOutView = null
                        profileView = null
                        getViewModelLazy().value.refreshAccount()
                    }
                } else {
                    hideLoading()
                }
            }
        }
        // observeChanges gives only values set after subscribing, so a recreated view does not
        // reopen the points screen for an old result.
        getViewModelLazy().value.uiState.pointsCheck.observeChanges(getViewLifecycleOwner()) { resource ->
            resource.handleResult(requireActivity() as CoreBaseActivity) { _ ->
                AppContainer.getInstance().points.onPointsActivityOpened()
                // A null list opens the points screen with no entries.
                val activities = resource.data as List<GuestActivitiesSummary>?
                showPointsActivity(activities ?: emptyList())
            }
        }
        getViewModelLazy().value.uiState.myWayCheck.observeChanges(getViewLifecycleOwner()) { resource ->
            resource.handleResult(requireActivity() as CoreBaseActivity) { guest: Guest ->
                requireActivity().startActivity(MyWayScreenActivity.createIntent(requireActivity(), guest))
            }
        }
        // The home page's guest refresh reports a kept or raised tier that has not been congratulated
        // yet; the account tab shows the congratulation, which records the tier as congratulated.
        AccountHelper.getInstance().tierChangedEvent.observe(getViewLifecycleOwner()) { show ->
            if (show == true) {
                // Committed, not shown at once: a pending value arrives while the pager is still
                // placing this page in a transaction. The value comes again to the view of a
                // recreated page, whose congratulation the system has already put back.
                MeterRemainCongratulationDialog.create(AccountHelper.getInstance().tier).showIfAbsentWithTag(getChildFragmentManager(), MeterRemainCongratulationDialog.TAG)
            }
        }
        AccountHelper.getInstance().logoutEvent.observeChanges(getViewLifecycleOwner()) { loggedOut ->
            if (loggedOut && getViewLifecycleOwner().lifecycle.currentState == Lifecycle.State.RESUMED) {
                showGuestContent(null, HHonorsBenefits())
            }
        }
    }

    fun setDataBinding(binding: AccountPageBinding) {
        this.dataBinding = binding
    }

    fun setProfileView(view: AccountScreenLoggedInView?) {
        this.profileView = view
    }

    fun setLoggedOutView(view: AccountScreenLoggedOutView?) {
        this.loggedOutView = view
    }

    fun setMemberCardFragment(fragment: MemberCardScreenFragment?) {
        this.memberCardFragment = fragment
    }

    fun setBackPressedCallback(callback: OnBackPressedCallback?) {
        this.backPressedCallback = callback
    }

    /**
     * A null guest builds the logged-out view once and leaves later calls with no effect; a guest
     * builds the logged-in view once and, on later calls, rebinds the existing view in place with
     * new meter state and benefits. For example, a refresh that delivers new points data reaches
     * the else path and calls bindViewModels again without replacing anything in the container.
     */
    fun showGuestContent(guestInfo: Guest?, jsonTierBenefits: HHonorsBenefits?) {
        if (guestInfo == null) {
            if (loggedOutView == null) {
                val view: AccountScreenLoggedOutView = cn.syvizo.android.hhonors.core.account.custom.AccountScreenLoggedOutView(Objects.requireNonNull(requireActivity()))
                view.bind(requireActivity() as MainActivity, getViewModelLazy().value)
                loggedOutView = view
                this.profileView = null
                getDataBinding().contentContainer.removeAllViews()
                getDataBinding().contentContainer.addView(loggedOutView)
            }
            return
        }
        val hhonors: Hhonors? = guestInfo.hhonors
        // Built afresh on each call; the summary may be null when the guest has no hhonors data.
        val meterState = AccountMeterState(guestInfo, hhonors?.summary, getViewModelLazy().value.ioDispatcher.isSuppressHonorsMeterEnabled())
        var loggedInView = profileView
        if (loggedInView == null) {
            loggedInView = AccountScreenLoggedInView()
            loggedInView.bindViewModels(this, getViewModelLazy().value, meterState, jsonTierBenefits)
            getDataBinding().contentContainer.removeAllViews()
            // init returns the view to insert, which is added in place of the container's previous
            // children.
            getDataBinding().contentContainer.addView(loggedInView.init(requireActivity() as CoreBaseActivity, guestInfo))
            this.profileView = loggedInView
            loggedOutView = null
            return
        }
        loggedInView.bindViewModels(this, getViewModelLazy().value, meterState, jsonTierBenefits)
    }

    /**
     * Any earlier card is dismissed before the check, so an incomplete summary still closes it; a
     * guest that is null does not stop the new card from opening.
     */
    fun showMemberCardDialog() {
        val memberCard: MemberCardScreenFragment? = memberCardFragment
        memberCard?.dismissAllowingStateLoss()
        val guest: Guest? = GuestHelper.getGuest(AccountHelper)
        if (guest != null && guest.hasIncompleteHHonorsSummary) {
            return
        }
        val activity = requireActivity()
        val newInstance: MemberCardScreenFragment = MemberCardScreenFragment.Factory.create()
        val supportFragmentManager: FragmentManager = activity.getSupportFragmentManager()
        // showNow adds the fragment at once, so the reference stored next points to a fragment
        // that is already added.
        newInstance.showNow(supportFragmentManager, "MemberCardScreenFragment")
        this.memberCardFragment = newInstance
    }

    fun showPointsActivity(list: List<GuestActivitiesSummary>) {
        PointsActivityScreenActivity.start(requireActivity(), list)
    }

    /**
     * The activity keeps a single result callback, so this replaces whatever callback another
     * screen set before the settings screen is launched.
     */
    fun openAccountSettings() {
        AppContainer.getInstance().points.onAccountSettingsOpened()
        val activity = requireActivity() as MainActivity
        activity.activityResultCallback = { result: ActivityResult ->
            if (result.data?.extras?.getBoolean("KEY_LOG_OUT_TO_HOME") == true) {
                // The result arrives before the activity resumes; the tab switch waits until it is
                // resumed.
                activity.lifecycleScope.launchWhenResumed {
                    activity.selectHomeTab()
                }
            }
            if (result.data?.extras?.getBoolean("KEY_LOG_OUT_UPDATE_PASSWORD") == true) {
                activity.showMaterialDialog { builder: CoreMaterialDialog.DialogBuilder ->
                    builder.title(R.string.password_update_success_title)
                    builder.content(R.string.password_update_success_title_tips)
                    builder.positiveText(R.string.hh_confirm)
                    builder.autoDismiss(true)
                    builder.canceledOnTouchOutside(false)
                }
            }
        }
        activity.activityResultLauncher.launch(AccountSettingScreenActivity.intent(activity))
    }

    /**
     * SocketTimeoutException is a subclass of IOException, so it has to be tested inside the
     * IOException branch to reach its own dialog; every branch passes dialogCb on.
     */
    fun Throwable.showRequestError(baseNewActivity: CoreBaseActivity, dialogCb: () -> Unit) {
        if (this is IOException) {
            if (this is SocketTimeoutException) {
                baseNewActivity.showTimeoutErrorMd(dialogCb)
                return
            }
            baseNewActivity.showErrorDialog(R.string.error_unknown, dialogCb = dialogCb)
            return
        }
        baseNewActivity.showGeneralErrorMd(dialogCb)
    }

    override fun hideLoading() {
        getDataBinding().loadingView.hideLoading()
    }

    override fun showLoading() {
        getDataBinding().loadingView.showLoading()
    }


    /**
     * Returns the inner Lazy, so callers read .value a second time to get the view model itself.
     */
    fun getViewModelLazy(): Lazy<AccountScreenViewModel> = this.viewModelLazy.value
    fun getBackPressedCallback(): OnBackPressedCallback? = this.backPressedCallback
    fun getDataBinding(): AccountPageBinding = this.dataBinding
    fun getProfileView(): AccountScreenLoggedInView? = this.profileView
    fun getLoggedOutView(): AccountScreenLoggedOutView? = this.loggedOutView
    fun getMemberCardFragment(): MemberCardScreenFragment? = this.memberCardFragment
}
