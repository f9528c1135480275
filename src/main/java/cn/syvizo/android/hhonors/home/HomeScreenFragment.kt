/*
 * Runs the home screen: it inflates the layout, builds a tab adapter with nested pagers, and shows
 * either a login view or a greeting, depending on the host's profile LiveData. Pager callbacks
 * store their positions in the view model, and `createTabsAdapter` feeds those positions back when
 * the view is rebuilt. Each callback also redraws one shared row of dot indicators. Lifecycle
 * order matters: `onCreateView` sets `binding`, `onViewCreated` wires the pager, observer and link
 * handling, and `onStart`/`onStop` show the start-up prompts and then clear the alerts. Search and
 * dialog requests from the view model come back through the navigator overrides and go to the
 * host's search dialog, most of them only when the host reports idle.
 */
package cn.syvizo.android.hhonors.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.whenResumed
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import cn.syvizo.android.hhonors.core.model.SearchParameters
import androidx.lifecycle.lifecycleScope
import app.core.profile.ProfileResult
import cn.syvizo.android.hhonors.app.DialogData
import cn.syvizo.android.hhonors.app.MainActivity
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import cn.syvizo.android.hhonors.core.contract.AccountScreenContract
import cn.syvizo.android.hhonors.core.util.ScreenUtils
import cn.syvizo.android.hhonors.R
import unnamed.DeepLinkHelper
import unnamed.HomeScreenBinding
import cn.syvizo.android.hhonors.core.common.SearchDialogViewModel
import cn.syvizo.android.hhonors.core.db.CampaignPromotionItem
import cn.syvizo.android.hhonors.core.forceupgrade.Alert
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Acts as the view model's navigator, which `onViewCreated` registers, so the view model's
 * requests land in the overrides near the end of the class.
 */
class HomeScreenFragment : BaseFragment2(), HomeScreenViewModel.HomeScreenNavigator, AccountScreenContract {

    /**
     * Assigned in `onCreateView`, so the observer and page callbacks that touch it must only fire
     * after the view exists.
     */
    private lateinit var binding: HomeScreenBinding

    /**
     * Throws if the fragment is detached or hosted by any activity other than `MainActivity`.
     */
    private val mainActivity: MainActivity
        get() = requireActivity() as MainActivity

    private lateinit var tabsAdapter: HomeTabsAdapter

    private val homeViewModel by viewModels<HomeScreenViewModel>(factoryProducer = { viewModelFactory })

    /**
     * Scoped to the activity, so this instance and its stored search parameters are shared with
     * any other screen that asks for it with the same owner.
     */
    private val searchDialogViewModel by viewModels<SearchDialogViewModel>(
        ownerProducer = { mainActivity },
        factoryProducer = { viewModelFactory }
    )

    /**
     * Lazy, so the tracker is looked up on first use, which is `onCreate`, when the activity is
     * already attached.
     */
    private val analyticsTracker by lazy {
        mainActivity.appComponent().tracker().home
    }

    /**
     * Copies the alerts from the arguments into a mutable list once, so that `onStop` can clear
     * it; later starts then skip the alerts and `handleLinkIntent` is allowed to act.
     */
    private val alerts by lazy {
        arguments?.let { args ->
            val alerts: ArrayList<Alert>? = args.getParcelableArrayList("alerts")
            alerts?.toMutableList()
        }
    }

    /**
     * A null profile fails the `is` check and counts as signed out. Either way, the adapter is
     * told the state and the dots reset to the primary count with the first dot selected.
     */
    private val campaignObserver = Observer<ProfileResult?> { profile ->

        if (profile is ProfileResult) {
            binding.login.visibility = View.GONE
            binding.greeting.visibility = View.VISIBLE
        } else {
            binding.login.visibility = View.VISIBLE
            binding.greeting.visibility = View.GONE
        }

        tabsAdapter.setLoggedIn(profile is ProfileResult)
        updateTabIndicators(tabsAdapter.primaryCount())
        binding.greeting.text = GreetingFormatter.format(requireContext(), profile)
    }

    /**
     * Each skip flag starts true and is re-armed in `onPause`, so the first page selection
     * reported after creation or resume is not tracked; only later ones are.
     */
    private var skipPrimaryTrack = true

    /**
     * For example, position 1 stores 1 in `itemCount` and draws `secondaryCount()` dots,
     * highlighting the adapter's secondary index; position 0 uses the primary count and index
     * instead.
     */
    private val primaryPageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {

            homeViewModel.itemCount = position

            if (position == 0) {
                updateTabIndicators(tabsAdapter.primaryCount(), tabsAdapter.primarySelectedIndex())
            } else {
                updateTabIndicators(tabsAdapter.secondaryCount(), tabsAdapter.secondarySelectedIndex())
            }

            if (!skipPrimaryTrack) {
                analyticsTracker.trackPrimaryTab(position)
            }
            skipPrimaryTrack = false
        }
    }

    private var skipSecondaryTrack = true

    /**
     * Handed to the adapter in `createTabsAdapter`; the selected position is kept in `pageCount`
     * so that a rebuilt adapter starts on it.
     */
    private val secondaryPageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {

            homeViewModel.pageCount = position

            updateTabIndicators(tabsAdapter.primaryCount(), position)

            if (!skipSecondaryTrack) {
                analyticsTracker.trackSecondaryTab(position)
            }
            skipSecondaryTrack = false
        }
    }

    private var skipTertiaryTrack = true

    /**
     * Also handed to the adapter; the position is saved in `selectedIndex` and highlighted among
     * `secondaryCount()` dots.
     */
    private val tertiaryPageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {

            homeViewModel.selectedIndex = position

            updateTabIndicators(tabsAdapter.secondaryCount(), position)

            if (!skipTertiaryTrack) {
                analyticsTracker.trackTertiaryTab(position)
            }
            skipTertiaryTrack = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each registration reloads the host when the given sign-in or account screen returns a
        // result to the home screen.
        mainActivity.accountSettingViewModel.run {
            registerDialogResult(R.id.signInFragment, R.id.homeScreen) {
                mainActivity.reload()
            }
            registerDialogResult(R.id.joinFragment, R.id.homeScreen) {
                mainActivity.reload()
            }
            registerDialogResult(R.id.memberFragment, R.id.homeScreen) {
                mainActivity.reload()
            }
            registerDialogResult(R.id.signInDialog, R.id.homeScreen) {
                mainActivity.reload()
            }
            registerDialogResult(R.id.verifyFragment, R.id.homeScreen) {
                mainActivity.reload()
            }
            registerDialogResult(R.id.memberLinkFragment, R.id.homeScreen) {
                mainActivity.reload()
            }
        }
        mainActivity.showNavigationBar()
        analyticsTracker.trackScreenView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<HomeScreenBinding>(
            inflater, R.layout.fragment_home_screen, container, false
        )
        return binding.root
    }

    /**
     * Removes the observer explicitly, in addition to the automatic removal that comes from
     * observing with `viewLifecycleOwner`.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unregisterCampaignObserver()
    }

    /**
     * Re-arms the skips so that the selection reported on the next resume is not sent as a user
     * tab change.
     */
    override fun onPause() {
        super.onPause()
        skipPrimaryTrack = true
        skipSecondaryTrack = true
        skipTertiaryTrack = true
    }

    override fun onResume() {
        super.onResume()
        // Resume handling applies the background and opens the fingerprint sign-in alert only when
        // the host still has that prompt pending.
        if (mainActivity.checkPendingPrompt(true)) {
            BackgroundImageHelper.applyBackground(requireContext(), mainActivity.window.decorView)
            findNavController().navigate(HomeNavActions.resumeAction())
        }
    }

    override fun onStart() {
        super.onStart()
        val activity = mainActivity
        // Shows at most one kind of prompt, in this order: the alerts, then the location updates
        // when location is allowed, then the first-time location prompt when it was never shown.
        val dialogs = alerts?.map { DialogData(it.title, it.message.orEmpty()) }.orEmpty()
        if (dialogs.isNotEmpty()) {
            activity.setDialogs(dialogs)
        } else if (activity.isLocationAvailable()) {
            activity.startLocationUpdates(this@HomeScreenFragment)
        } else if (!homeViewModel.isLocalFlagSet()) {
            // Sets the flag before showing the dialog, so the first-time location prompt appears
            // at most once, whatever the user answers.
            homeViewModel.setLocalFlag()
            activity.showLocationPermissionDialog(this@HomeScreenFragment)
        }
    }

    @SuppressLint("MissingPermission")
    override fun onStop() {
        super.onStop()
        // Emptying the list makes the next `onStart` fall through to the location branches, and
        // lets a later view's `handleLinkIntent` handle the link.
        alerts?.clear()
        // Stops location updates delivered to the host's view model while the screen is not
        // visible.
        mainActivity.stopLocationUpdates()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = homeViewModel
        // Lets LiveData bound in the layout update only while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        homeViewModel.setNavigator(this)
        setupViewPager()
        registerCampaignObserver()
        // Runs in the view's scope, so a pending `whenResumed` wait or delay is cancelled when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { handleLinkIntent() }
    }

    /**
     * The splash screen's ad link: a search link opens its results once the screen is resumed, 300
     * ms later; any other link of the app shows the unsupported message.
     */
    private suspend fun handleLinkIntent() {
        arguments?.let { args ->
            if (alerts.isNullOrEmpty()) {
                args.getString("link")?.let { link ->
                    if (DeepLinkHelper.isDeepLink(link)) {
                        val parameters = homeViewModel.buildCampaignParameters(link)
                        if (parameters != null) {
                            // Suspends until the fragment is resumed, then waits 300 ms before
                            // opening the results.
                            whenResumed {
                                delay(300L)
                                openSearchResults(parameters)
                            }
                        } else {
                            showUnsupportedMessage()
                        }
                        // Removing the link keeps a recreated view from handling it again; a link
                        // that fails `isDeepLink` is left in place.
                        args.remove("link")
                    }
                }
            }
        }
    }

    /**
     * Passes the saved `pageCount` and `selectedIndex` so that the nested pagers reopen where the
     * user left them.
     */
    private fun createTabsAdapter() = HomeTabsAdapter(
        mainActivity.accountSettingViewModel.profileResult,
        this@HomeScreenFragment,
        homeViewModel,
        homeViewModel.getRecentItems(),
        homeViewModel.getPromotionItems(),
        listOf(
            requireContext().getString(R.string.home_tab_primary),
            requireContext().getString(R.string.home_tab_secondary)
        ),
        homeViewModel.pageCount,
        homeViewModel.selectedIndex,
        secondaryPageCallback,
        tertiaryPageCallback
    )

    /**
     * Rebuilds every dot on each call. For length 3 and initPos 1, the dots are unselected,
     * selected, unselected, each with 4 dp of margin on each side, so neighbours sit 8 dp apart. A
     * length of 0 leaves the row empty, and an initPos outside 0 until length selects no dot.
     */
    private fun updateTabIndicators(length: Int, initPos: Int = 0) {
        binding.tabIndicators.removeAllViews()
        for (index in 0 until length) {
            AppCompatImageView(requireContext()).apply {
                setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        if (index == initPos) R.drawable.indicator_selected else R.drawable.indicator_unselected
                    )
                )
                layoutParams = LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(
                        ScreenUtils.dpToPx(requireContext(), 4f).toInt(), 0,
                        ScreenUtils.dpToPx(requireContext(), 4f).toInt(), 0
                    )
                }
            }.also {
                binding.tabIndicators.addView(it, index)
            }
        }
    }

    private fun setupViewPager() {
        // Pushes the tabs down from the container's top by the host's top inset; the set must
        // clone the current constraints before it changes them and applies them back.
        if (mainActivity.topInset > 0) {
            ConstraintSet().apply {
                clone(binding.tabsContainer)
                connect(
                    binding.tabs.id,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP,
                    mainActivity.topInset
                )
                applyTo(binding.tabsContainer)
            }
        }
        tabsAdapter = createTabsAdapter()
        binding.viewpager2.run {
            adapter = tabsAdapter
            // Swiping is off, so pages change only through the tabs.
            isUserInputEnabled = false
            registerOnPageChangeCallback(primaryPageCallback)
        }
        binding.tabs.setupTabStyle()
        // Attached after the adapter is set; it creates one custom tab per adapter page, with the
        // title taken from `getTabTitle` for that position.
        TabLayoutMediator(binding.tabs, binding.viewpager2) { tab, position ->
            tab.setCustomView(R.layout.item_home_tab)
            tab.customView?.apply {
                findViewById<AppCompatImageView>(R.id.icon).apply {
                    setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_home_tab))
                }
                findViewById<AppCompatTextView>(R.id.title).apply {
                    text = tabsAdapter.getTabTitle(position)
                }
            }
        }.attach()
    }

    private fun registerCampaignObserver() {
        mainActivity.accountSettingViewModel.profileResult.observe(
            viewLifecycleOwner,
            campaignObserver
        )
    }

    private fun unregisterCampaignObserver() {
        mainActivity.accountSettingViewModel.profileResult.removeObserver(campaignObserver)
    }

    override fun showCampaignPromotion(item: CampaignPromotionItem) {
        mainActivity.openCampaign(item)
        analyticsTracker.trackPromotionClick(item)
    }

    override fun navigateBack() {
        val activity = mainActivity
        if (activity.isIdle()) {
            activity.popToRootScreen(false)
        }
    }

    /**
     * All three codes are ignored; the host's search dialog opens with null parameters.
     */
    override fun showNearbyHotelSearchDialog(
        groupCode: String?,
        promotionCode: String?,
        corporateCode: String?
    ) {
        if (mainActivity.isIdle()) {
            submitSearch(null)
        }
    }

    override fun openSearchResults(parameters: SearchParameters?) {
        // The result is tracked before the idle check, so it is counted even when no dialog opens.
        analyticsTracker.trackSearchResults(homeViewModel.pageCount)
        if (mainActivity.isIdle()) {
            submitSearch(parameters)
        }
    }

    override fun showCityNameSearchDialog(
        cityName: String?,
        latitude: Double?,
        longitude: Double?,
        groupCode: String?,
        promotionCode: String?,
        corporateCode: String?
    ) {
        analyticsTracker.trackSearchSelection(homeViewModel.selectedIndex)
        if (mainActivity.isIdle()) {
            val parameters = run {
                // A city search is built only when the name and both coordinates are present.
                // Otherwise, the stored parameters are loaded and all three codes are overwritten,
                // including with null.
                if (cityName != null && latitude != null && longitude != null) {
                    SearchParameters(
                        type = SearchParameters.SearchType.CITY,
                        city = cityName,
                        cityLat = latitude,
                        cityLng = longitude,
                        groupCode = groupCode,
                        promotionCode = promotionCode,
                        corporateCode = corporateCode
                    )
                } else {
                    searchDialogViewModel.loadSearchParameters().copy(
                        groupCode = groupCode,
                        promotionCode = promotionCode,
                        corporateCode = corporateCode
                    )
                }
            }
            submitSearch(parameters)
        }
    }

    override fun showError() {
        // Unlike the other requests, this one opens the search dialog without checking whether the
        // host is idle.
        analyticsTracker.trackError()
        submitSearch(null)
    }

    private fun submitSearch(parameters: SearchParameters?) {
        mainActivity.showSearchDialog(parameters)
    }

    override fun showUnsupportedMessage() {
        if (mainActivity.isIdle()) {
            showDialog {
                content(R.string.home_link_unsupported)
                positiveText(R.string.hh_OK)
            }
        }
    }

    override fun dismiss() {
        val activity = mainActivity
        if (activity.isIdle()) {
            // Applies the background before popping back to the current screen, in the same way
            // `onResume` does before it navigates.
            BackgroundImageHelper.applyBackground(requireContext(), activity.window.decorView)
            activity.popToCurrentScreen(true)
        }
    }
}
