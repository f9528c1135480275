/*
 * Drives a location search screen: it shows a tabbed pager, a list fed from searchResults and a
 * list fed from recent, and it acts as the view model's SearchNavigator. onCreateView inflates the
 * binding and binds the view model. onViewCreated then registers the fragment as navigator, loads
 * data through the presenter and starts location updates, and sets up the lists only once the view
 * is resumed. Each pick (city, origin city, SAYT entry, location item or the device location) is
 * written to the activity-scoped SearchDialogViewModel before the fragment pops itself off the
 * back stack. Location updates are stopped in onStop.
 */
package cn.syvizo.android.hhonors.search.location

import android.annotation.SuppressLint
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import cn.syvizo.android.hhonors.core.base.AccountActivity
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import cn.syvizo.android.hhonors.core.graphql.search.CitiesQuery.City
import app.android.shared.lib.core.model.LocationItem
import app.hhonors.android.common.core.presenter.SearchLocationScreenPresenter
import cn.syvizo.android.hhonors.core.util.ScreenUtils
import cn.syvizo.android.hhonors.search.AppResourceIds
import unnamed.SearchLocationScreenBinding as FragmentSearchLocationScreenBinding
import app.android.shared.lib.ui.origin.OriginType
import app.hhonors.android.common.search.ui.RecentAdapter
import app.hhonors.android.common.search.ui.SearchPagerAdapter
import app.hhonors.android.common.search.ui.SuggestionAdapter
import cn.syvizo.android.hhonors.core.common.SearchDialogViewModel
import cn.syvizo.android.hhonors.core.graphql.search.SAYTQuery
import cn.syvizo.android.hhonors.common.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchLocationScreenFragment : BaseFragment2(), SearchLocationScreenViewModel.SearchNavigator {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentSearchLocationScreenBinding

    /**
     * Scoped to the host activity, so values set here remain after this fragment is popped.
     */
    private val dialogViewModel by viewModels<SearchDialogViewModel>(ownerProducer = { hostActivity() }) {
        viewModelFactory
    }

    private val viewModel by viewModels<SearchLocationScreenViewModel> { viewModelFactory }

    /**
     * Built on first access, which can come from an observer before setupRecentList attaches it,
     * so an adapter may already hold data when attached.
     */
    private val pagerAdapter by lazy {
        SearchPagerAdapter(requireContext(), childFragmentManager)
    }

    private val recentAdapter by lazy {
        RecentAdapter(this, viewModel)
    }

    private val suggestionAdapter by lazy {
        SuggestionAdapter(viewModel)
    }

    internal val locationPresenter: SearchLocationScreenPresenter by lazy {
        SearchLocationScreenPresenter(this, viewModel)
    }

    private fun setupRecentList() {
        mBinding.recentList.apply {
            setHasFixedSize(false)
            adapter = recentAdapter
        }
    }

    private fun setupSuggestionList() {
        mBinding.suggestionList.apply {
            setHasFixedSize(false)
            adapter = suggestionAdapter
        }
    }

    private fun setupViewPager() {
        mBinding.viewPager.adapter = pagerAdapter
        // Setting the limit to the page count keeps every page attached, so switching tabs does
        // not recreate child fragments; with 2 pages the limit is 2.
        mBinding.viewPager.offscreenPageLimit = pagerAdapter.count
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        mBinding.tabLayout.setupTabStyle(
            listOf(AppResourceIds.TabIds.searchTabFirst, AppResourceIds.TabIds.searchTabSecond)
        )

        // Only a selection is forwarded, with the tab's zero-based position; reselecting a tab
        // does nothing.
        mBinding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
            override fun onTabSelected(tab: TabLayout.Tab) {
                locationPresenter.selectTab(tab.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        })
    }

    private fun bindEmptyMessage() {
        mBinding.empty.text = requireContext().getString(
            AppResourceIds.StringResources.searchEmptyMessage
        )
        AppUtils.setAccessibilityLabel(mBinding.empty,"mBinding.empty")
    }

    /**
     * Every observer here uses the fragment itself as lifecycle owner, so it stays registered
     * until the fragment is destroyed rather than its view.
     */
    override fun setupObservers() {
        // Gives events an active observer without reacting to any of its values.
        viewModel.events.observe(this, NoOpObserver.instance)

        viewModel.searchResults.observe(this, Observer {
            // A null list is skipped, so the adapter keeps its previous contents.
            if (it != null) {
                recentAdapter.submitList(it)
            }
        })

        // The emitted value is ignored: any emission runs the same decision. With permission and a
        // full last position, that position is returned; with location services on, updates start;
        // with them off, the settings dialog opens; without permission, the permission dialog
        // opens.
        viewModel.isLoading.observe(this, Observer {
            val accountActivity: AccountActivity = hostActivity()
            if (accountActivity.isLocationAvailable()) {
                // A known position with both coordinates is handed back right away
                if (accountActivity.lastLocation() is Location &&
                    accountActivity.lastLocation()?.latitude is Double &&
                    accountActivity.lastLocation()?.longitude is Double
                ) {
                    dialogViewModel.updateLocation(accountActivity.lastLocation()!!)
                    findNavController().popBackStack()
                    // Ends the lambda here, so no location updates are started after a position
                    // has been returned.
                    return@Observer
                }
                // Updates are requested only when location services are on (the permission is
                // already granted here); otherwise the user is sent to the system settings.
                if (accountActivity.getLocationManager().isLocationEnabled) {
                    accountActivity.startLocationUpdates(this)
                } else {
                    accountActivity.showLocationSettingsDialog(this)
                }
            } else {
                accountActivity.showLocationPermissionDialog(this)
            }
        })

        viewModel.selectedCities.observe(this, Observer { city: City ->
            dialogViewModel.setSelectedCity(city)
            // Both setters run before popBackStack, so the screen shown next already sees the
            // chosen city.
            dialogViewModel.setSelectedCityResult(city)
            findNavController().popBackStack()
        })

        viewModel.originCities.observe(this, Observer { city: City ->
            dialogViewModel.setOriginCity(city)
            dialogViewModel.setOriginCityResult(city)
            findNavController().popBackStack()
        })

        // The recent items fill the suggestion list, not the recent list.
        viewModel.recent.observe(this, Observer { items: List<LocationItem> ->
            suggestionAdapter.submitList(items)
        })

        viewModel.sayts.observe(this, Observer { sayt: SAYTQuery.Sayt ->
            dialogViewModel.setSelectedSayt(sayt)
            navController.popBackStack()
        })

        viewModel.selectedLocation.observe(this, Observer { item: LocationItem ->
            dialogViewModel.setSelectedItem(item)
            navController.popBackStack()
        })
    }

    /**
     * Only pops the back stack; nothing is opened here.
     */
    override fun openMapPicker() {
        navController.popBackStack()
    }

    /**
     * Clears focus and hides the keyboard without navigating; onDestroyView also calls it.
     */
    override fun goBack() {
        mBinding.searchText.clearFocus()
        ScreenUtils.hideKeyboard(requireContext(), mBinding.searchText)
    }

    /**
     * Switches to the main thread because a suspend caller may run elsewhere and view layout must
     * change on the main thread. New LayoutParams replace the old ones, so any weight or margins
     * are dropped and the height becomes 0.
     */
    override suspend fun collapseSuggestionSpace() {
        withContext(Dispatchers.Main) {
            mBinding.suggestionSpace.layoutParams =
                LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    0
                )
        }
    }

    /**
     * Reserves a space about as tall as the soft keyboard, again replacing all earlier layout
     * params.
     */
    override suspend fun expandSuggestionSpace() {
        withContext(Dispatchers.Main) {
            mBinding.suggestionSpace.layoutParams =
                LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    ScreenUtils.approximateSoftKeyboardHeight(requireContext())
                )
        }
    }

    override fun returnWithOrigin(origin: OriginType) {
        // Dispatches on the origin's position in its enum
        when (origin.ordinal) {
            0 -> locationPresenter.setLocationEnabled(true)
            1 -> locationPresenter.setLocationEnabled(false)
            2 -> locationPresenter.resetSelection()
            3 -> locationPresenter.resetSelection()
        }
    }

    /**
     * Opens the URL from the externalLinkUrl string in whatever app handles ACTION_VIEW; if none
     * does, startActivity throws ActivityNotFoundException.
     */
    override fun showError() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data =
            Uri.parse(requireContext().getString(AppResourceIds.StringResources.externalLinkUrl))
        hostActivity().startActivity(intent, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes false because the fragment manager attaches the returned view itself.
        mBinding = FragmentSearchLocationScreenBinding.inflate(inflater, container, false)

        mBinding.viewModel = viewModel
        // Layout expressions bound to LiveData update only while a lifecycle owner is set.
        mBinding.lifecycleOwner = this

        return mBinding.root
    }

    override fun onDestroyView() {
        // Runs before super while the binding's views still exist.
        goBack()
        super.onDestroyView()
    }

    @SuppressLint("MissingPermission")
    override fun onStop() {
        super.onStop()
        val accountActivity: AccountActivity = hostActivity()
        // The activity's view model is the registered listener, so location updates stop whenever
        // this fragment is stopped.
        accountActivity.stopLocationUpdates()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered before loading, so any navigator callback made during loading reaches this
        // fragment.
        viewModel.setNavigator(this)
        locationPresenter.loadInitialData()
        val accountActivity: AccountActivity = hostActivity()
        // Paired with stopLocationUpdates in onStop.
        accountActivity.startLocationUpdates(this)
        // Runs in the view's scope and waits until the view is resumed plus 300 ms. The
        // coroutine is tied to this fragment's view, not the activity.
        viewLifecycleOwner.lifecycleScope.launch {
            // Suspends until the view is resumed and is cancelled with the view, so setup never
            // touches a destroyed binding. It runs once per created view, and the loading
            // indicator is hidden only after all setup finishes.
            viewLifecycleOwner.whenResumed {
                delay(300)
                setupViewPager()
                setupRecentList()
                setupSuggestionList()
                bindEmptyMessage()
                accountActivity.hideLoading()
            }
        }
    }
}
