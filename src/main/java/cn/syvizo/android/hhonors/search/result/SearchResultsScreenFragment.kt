/*
 * Runs the hotel search results screen: a header with room, date and destination labels plus sort,
 * filter and map buttons, above a child container that holds a list fragment or a map fragment
 * pushed on the child back stack. Header clicks go to the results view model, which calls back
 * through the navigator methods here to open popups, swap child fragments or leave; most of these
 * also pass the current parameters and sort order to resultsPresenter. Search parameters live in a
 * view model scoped to the host activity, so edits made on other screens reach
 * SearchParametersObserver, which refreshes the labels and starts a new search. The depth of the
 * child back stack drives the map button and the view model's mapVisible flag.
 */
package cn.syvizo.android.hhonors.search.result

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.work.WorkManager
import cn.syvizo.android.hhonors.app.MainActivity
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import cn.syvizo.android.hhonors.core.extension.navigateToDatePicker
import cn.syvizo.android.hhonors.core.extension.navigateToRoomGuestEditor
import cn.syvizo.android.hhonors.core.contract.AccountScreenContract
import cn.syvizo.android.hhonors.core.model.SearchParameters
import unnamed.NavigationHelper
import cn.syvizo.android.hhonors.core.search.result.SortOptionsPopup
import cn.syvizo.android.hhonors.core.search.result.SearchResultsScreenViewModel.SortOption
import cn.syvizo.android.hhonors.search.util.SearchParameterFormatter
import cn.syvizo.android.hhonors.core.util.ScreenUtils
import cn.syvizo.android.hhonors.R
import unnamed.SearchResultsScreenBinding
import unnamed.LoadState
import cn.syvizo.android.hhonors.core.common.SearchDialogViewModel
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkRequest
import cn.syvizo.android.hhonors.core.work.WorkFailure
import cn.syvizo.android.hhonors.core.worker.CityInfoWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lets a recreated fragment find the list fragment that its child manager restored.
 */
private const val LIST_FRAGMENT_TAG = "results_list"

class SearchResultsScreenFragment : BaseFragment2(), FragmentManager.OnBackStackChangedListener,
  SearchResultsScreenViewModel.ViewModelNavigator, AccountScreenContract {
  /**
   * Lazy because requireContext needs an attached fragment; first used when the destination picker
   * has to fetch cities.
   */
  private val workManager by lazy { WorkManager.getInstance(requireContext()) }

  /**
   * Scoped to this fragment, built by the factory that BaseFragment2 supplies.
   */
  private val resultsViewModel: SearchResultsScreenViewModel by viewModels(
    ownerProducer = { this },
    factoryProducer = { viewModelFactory })
  /**
   * Scoped to the host activity, so every fragment there that asks for this type with the same
   * owner shares one instance and its parameters.
   */
  private val searchDialogViewModel: SearchDialogViewModel by viewModels(
    ownerProducer = { requireHostActivity() },
    factoryProducer = { viewModelFactory })
  /**
   * Set in onCreateView; reading it earlier throws.
   */
  private lateinit var binding: SearchResultsScreenBinding

  /**
   * Enabled from creation and registered in onCreate, so while this fragment is started, back
   * presses go to goBack instead of the activity's default handling.
   */
  private val backPressCallback by lazy {
    object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        goBack()
      }
    }
  }

  /**
   * Replaced by a new instance each time the map opens; showMapView checks whether it is set
   * before reading it.
   */
  private lateinit var mapFragment: ResultsMapFragment
  private lateinit var fragList: ResultsListFragment
  /**
   * Holds the last sort or filter popup shown; a new popup overwrites it, and only that one is
   * dismissed on pause.
   */
  private var popupWindow: PopupWindow? = null

  private fun dismissPopup() {
    popupWindow?.dismiss()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Passing the fragment as owner ties the callback to its lifecycle, so it is removed when the
    // fragment is destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
    // Registered on the child manager, so pushing or popping the map fragment updates the map
    // button.
    childFragmentManager.addOnBackStackChangedListener(this)
  }

  override fun onPause() {
    super.onPause()
    // Closes an open popup so it does not stay on screen while its anchor view is paused.
    dismissPopup()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = SearchResultsScreenBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Set again for each new view, so navigator calls reach the fragment whose binding is current.
    resultsViewModel.setViewModelNavigator(this)
    binding.sortButton.setOnClickListener { resultsViewModel.showSortOptions() }
    binding.btnFilter.setOnClickListener { resultsViewModel.showFilters() }
    binding.mapButton.setOnClickListener { resultsViewModel.showMap() }
    binding.searchButton.setOnClickListener { onCityListClick() }

    // The field outlives the view, and a recreated fragment finds the list fragment by tag, so it
    // is added only once; a recreated view reuses the one the child manager already holds.
    if (!::fragList.isInitialized) {
      val restored = childFragmentManager.findFragmentByTag(LIST_FRAGMENT_TAG) as? ResultsListFragment
      if (restored != null) {
        fragList = restored
      } else {
        fragList = ResultsListFragment.newInstance()
        childFragmentManager.beginTransaction().add(R.id.viewFragment, fragList, LIST_FRAGMENT_TAG)
          .commit()
      }
    }

    // If sortOrder has no value, toString on the null gives the text "null".
    resultsPresenter.load(searchDialogViewModel.searchParameters.value, resultsViewModel.sortOrder.value.toString())

    val hostActivity = requireHostActivity()
    // Shown before the observers exist; the loading observer hides it once it attaches and sees
    // false.
    hostActivity.showLoading()

    // The loading indicator shows at once, and the observers attach 300 ms later on the view's
    // lifecycle scope.
    viewLifecycleOwner.lifecycleScope.launch {
      delay(300L)
      observeViewModel()
    }
  }

  @Deprecated("Not need anymore HAPP-2984")
  override suspend fun awaitLoad() {
    withContext(Dispatchers.Main) {
      searchDialogViewModel.init()
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()
    onBackStackChanged()
  }

  private fun observeViewModel() {
    // fragList is always set in onViewCreated before this delayed call. A true value also calls
    // showContentPopulatedView(0) on the list fragment.
    resultsViewModel.loading.observe(viewLifecycleOwner, {
      val hostActivity = requireHostActivity()
      if (it) {
        hostActivity.showLoading()
        fragList.showContentPopulatedView(0)
      } else {
        hostActivity.hideLoading()
      }
    })

    // Only the timeout and network states open a dialog; every other state is ignored here.
    resultsViewModel.loadState.observe(viewLifecycleOwner, { state ->
      val hostActivity = requireHostActivity()
      if (state == LoadState.NETWORK_TIMEOUT) {
        hostActivity.openMessageDialog(viewLifecycleOwner) { content(R.string.error_timeout) }
      } else if (state == LoadState.NETWORK_ISSUE) {
        hostActivity.openMessageDialog(viewLifecycleOwner) { content(R.string.error_network) }
      }
    })

    // A new observer per view, removed with the view lifecycle.
    searchDialogViewModel.searchParameters.observe(viewLifecycleOwner, SearchParametersObserver())

    // Edits made in the room and guest editor come back through searchDialogViewModel and reach
    // SearchParametersObserver.
    binding.subtitleRoom.setOnClickListener {
      findNavController().navigateToRoomGuestEditor()
      (requireHostActivity() as MainActivity).onEditSearchClicked()
    }

    binding.subtitleDate.setOnClickListener {
      findNavController().navigateToDatePicker()
      (requireHostActivity() as MainActivity).onEditSearchClicked()
    }

    // The sort label follows the position of the selected sort order
    resultsViewModel.sortOrder.observe(viewLifecycleOwner, {
      // Chosen by enum position: ordinal 1 and 2 map to the price orders, and any other ordinal
      // or a null sort order shows distance. Reordering the enum changes the label.
      val textId = when (it?.ordinal) {
        1 -> R.string.search_sort_near_to_far
        2 -> R.string.search_sort_far_to_near
        else -> R.string.search_sort_lowest_price
      }
      binding.sortButton.text = getString(textId)
    })
  }

  /**
   * Opens hotel details for the code with the current parameters; the !! throws if no parameters
   * have been set yet.
   */
  internal fun navigateToSearch(hotelCode: String) {
    requireHostActivity().performAction {
      val controller = findNavController()
      NavigationHelper.toHotelDetails(
        controller,
        hotelCode,
        searchDialogViewModel.searchParameters.value!!
      )
    }
  }

  /**
   * Inner so it can reach binding and the two view models of the fragment that owns it.
   */
  private inner class SearchParametersObserver : Observer<SearchParameters> {

    override fun onChanged(parameters: SearchParameters) {
      logDebug("parameters $parameters")
      binding.subtitleRoom.text =
          SearchParameterFormatter.formatRooms(parameters, requireContext())
      binding.subtitleDate.text =
          SearchParameterFormatter.formatDates(parameters, requireContext())

      // Chosen by the type's ordinal: 0 shows the loading text, 1 the hotel name, 2 the city
      // string and 3 the region string.
      binding.searchButton.text = when (parameters.type.ordinal) {
        0 -> getString(R.string.search_loading)
        1 -> parameters.hotel
        2 -> parameters.getCityDisplayString(requireContext())
        3 -> parameters.getRegionDisplayString(requireContext())
        else -> throw NoWhenBranchMatchedException()
      }

      // Results reload only when the parameters differ from the ones already applied.
      // The search dialog is dismissed below in either case.
      if (resultsViewModel.hasParametersChanged(parameters)) {
        resultsViewModel.setParameters(parameters)
        resultsViewModel.search(parameters) {
          // Only a HOTEL search with a String hotelId navigates on; the is check also smart-casts
          // hotelId for the call below.
          if (parameters.type == SearchParameters.SearchType.HOTEL && parameters.hotelId is String) {
            // launchWhenResumed waits for the resumed state, so a search that ends while paused
            // opens details after the user returns.
            lifecycleScope.launchWhenResumed {
              navigateToSearch(parameters.hotelId)
            }
          }
        }
      }

      // Runs for every emission, including unchanged parameters.
      searchDialogViewModel.dismiss()
    }
  }

  /**
   * The popup's second argument is true only when priceSortActive is explicitly false; a null
   * value passes false. The current order is mapped to a SortOption by name, and valueOf throws if
   * no option has that name. A chosen option is mapped back by name; an option with no matching
   * order is ignored. Setting sortOrder lets the sort observer relabel the button.
   */
  override fun showSortView() {
    resultsPresenter.sort(searchDialogViewModel.searchParameters.value, resultsViewModel.sortOrder.value.toString())

    val popupWindow = SortOptionsPopup(requireContext(), resultsViewModel.priceSortActive.value == false,
      resultsViewModel.sortOrder.value?.let { SortOption.valueOf(it.name) }, false) { option ->
      val selectedOrder = SearchResultsScreenViewModel.SortOrder.values().firstOrNull { it.name == option.name } ?: return@SortOptionsPopup
      resultsViewModel.run {
        sortOrder.value = selectedOrder
        incrementRefreshCount()
      }
      resultsPresenter.resort(searchDialogViewModel.searchParameters.value, selectedOrder.toString())
    }
    this.popupWindow = popupWindow

    // Drops the popup below the sort button, shifted 16 dp left and 8 dp down.
    PopupWindowCompat.showAsDropDown(popupWindow, binding.sortButton,
      -(ScreenUtils.dpToPx(requireContext(), 16f).toInt()),
      ScreenUtils.dpToPx(requireContext(), 8f).toInt(),
      Gravity.BOTTOM)
  }

  /** The destination picker; the cities are fetched first when none are stored yet. */
  private fun onCityListClick() {
    val hostActivity = requireHostActivity()
    hostActivity.performAction {
      if (searchDialogViewModel.isNearbyAvailable()) {
        findNavController().navigate(R.id.searchLocationScreen)
      } else {
        val request: WorkRequest = OneTimeWorkRequest.Builder(CityInfoWorker::class.java).build()
        workManager.enqueue(request)
        // Observed with the fragment, not the view, as owner, so the observer lasts until the
        // fragment is destroyed; each click that needs cities enqueues a new request and adds
        // another observer. Enqueued, blocked and cancelled states fall to the else branch, and
        // the loading indicator is hidden only on success or failure.
        workManager.getWorkInfoByIdLiveData(request.id).observe(this, { info ->
          when (info?.state) {
            WorkInfo.State.RUNNING -> hostActivity.showLoading()
            WorkInfo.State.SUCCEEDED -> {
              hostActivity.hideLoading()
              findNavController().navigate(R.id.searchLocationScreen)
            }
            WorkInfo.State.FAILED -> {
              hostActivity.hideLoading()
              // The failure cause travels as an enum ordinal. If the key is missing, it reads as
              // UNKNOWN, and no message is shown.
              when (info.outputData.getInt("int_failure_cause", WorkFailure.FailureCause.UNKNOWN.ordinal)) {
                // For example, an output value equal to TIMEOUT's ordinal opens the timeout
                // dialog.
                WorkFailure.FailureCause.TIMEOUT.ordinal -> hostActivity.openMessageDialog(viewLifecycleOwner) { content(R.string.error_timeout) }
                WorkFailure.FailureCause.NETWORK.ordinal -> hostActivity.openMessageDialog(viewLifecycleOwner) { content(R.string.error_network) }
                else -> Unit
              }
            }
            else -> Unit
          }
        })
      }
    }
  }

  /**
   * Cannot be closed by touching outside; any dismissal, including OK, pops this screen off the
   * navigation stack.
   */
  private fun showAccountDialog() {
    requireHostActivity().showDialog {
      title(R.string.hms_result_list_account_dialog_title)
      content(R.string.hms_result_list_account_dialog_text)
      canceledOnTouchOutside(false)
      autoDismiss(true)
      positiveText(R.string.common_action_ok)
      dismissListener { findNavController().popBackStack() }
    }
  }

  /**
   * Unset view model values fall back to CNY, a 100 to 1000 price range, progress 100 and both
   * toggles off. The price and availability callbacks report filterChanged with their type before
   * bumping the refresh count; the resort toggle only updates its value and the count.
   */
  override fun showFilterView() {
    resultsPresenter.filter(searchDialogViewModel.searchParameters.value, resultsViewModel.sortOrder.value.toString())

    val context = requireContext()
    val filterPopupWindow = FilterPopupWindow(
      context,
      resultsViewModel.currency.value ?: "CNY",
      resultsViewModel.priceMin.value ?: 100,
      resultsViewModel.priceMax.value ?: 1000,
      resultsViewModel.priceProgress.value ?: 100,
      resultsViewModel.resortOnly.value ?: false,
      resultsViewModel.availableOnly.value ?: false,
      { price: Int ->
        resultsViewModel.priceProgress.value = price

        resultsPresenter
            .filterChanged(searchDialogViewModel.searchParameters.value, resultsViewModel.sortOrder.value.toString(), FilterTracking.Type.PRICE)

        resultsViewModel.incrementRefreshCount()
      },
      { enabled: Boolean ->
        resultsViewModel.resortOnly.value = enabled

        resultsViewModel.incrementRefreshCount()
      },
      { availableOnly: Boolean ->
        resultsViewModel.availableOnly.value = availableOnly

        resultsPresenter
            .filterChanged(searchDialogViewModel.searchParameters.value, resultsViewModel.sortOrder.value.toString(), FilterTracking.Type.AVAILABILITY)

        resultsViewModel.incrementRefreshCount()
      }
    )

    // Stored so onPause dismisses it like the sort popup.
    popupWindow = filterPopupWindow

    PopupWindowCompat.showAsDropDown(filterPopupWindow, binding.btnFilter, 0, 0, Gravity.BOTTOM)
  }

  /**
   * showNoResults shows this same toast.
   */
  override fun showEmptyState() {
    ScreenUtils.showToast(requireHostActivity(), R.string.filter_no_results)
  }

  /**
   * Pops this screen from the navigation stack, not the child stack.
   */
  override fun goBack() {
    lifecycleScope.launch {
      findNavController().popBackStack()
    }
  }

  /**
   * No child entries means the list is showing, so the button offers the map and mapVisible is
   * true; with the map on top the button offers the list. onResume calls this too, so the button
   * matches the child stack after returning.
   */
  override fun onBackStackChanged() {
    if (childFragmentManager.backStackEntryCount == 0) {
      resultsViewModel.mapVisible.value = true
      binding.mapButton.run {
        text = requireContext().getString(R.string.search_map_view)
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_map_view, 0, 0, 0)
        setTextColor(ContextCompat.getColor(requireContext(), R.color.map_button_map_view))
      }
    } else {
      resultsViewModel.mapVisible.value = false
      binding.mapButton.run {
        text = requireContext().getString(R.string.search_list_view)
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_list_view, 0, 0, 0)
        setTextColor(ContextCompat.getColor(requireContext(), R.color.map_button_list_view))
      }
    }
  }

  /**
   * Works as a toggle: tapping while the map is visible pops back to the list. Otherwise the map
   * gets the height below the results container, for example 2000 px screen minus a 400 px top
   * gives 1600. Replacing with a back stack entry lets back or a second tap restore the list with
   * the reverse animations.
   */
  override fun showMapView() {
    if (::mapFragment.isInitialized && mapFragment.isVisible) {
      childFragmentManager.popBackStack()
      return
    }

    mapFragment = ResultsMapFragment.newInstance(
        ScreenUtils.screenHeight(requireActivity()) - binding.resultsContainer.top
    )

    childFragmentManager.beginTransaction()
        .setCustomAnimations(
            R.anim.slide_in_up,
            R.anim.slide_out_down,
            R.anim.slide_in_down,
            R.anim.slide_out_up
        )
        .replace(R.id.viewFragment, mapFragment)
        .addToBackStack(null)
        .commit()

    resultsPresenter.showMapView(searchDialogViewModel.searchParameters.value, resultsViewModel.sortOrder.value.toString())
  }

  override fun showNoResults() = showEmptyState()

  /**
   * Nothing happens for the calendar request on this screen.
   */
  override fun showCalendarView() = Unit

  /**
   * Lazy, so the one presenter per fragment exists before the first navigator call that uses it.
   */
  private val resultsPresenter by lazy { SearchResultsPresenter() }
}
