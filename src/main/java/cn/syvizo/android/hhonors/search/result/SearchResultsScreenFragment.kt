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
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.app.android.modules.core.base.BaseFragment2
import com.app.android.modules.core.contract.AccountScreenContract
import cn.syvizo.android.hhonors.core.model.SearchParameters
import com.app.android.modules.core.tracking.FilterTracking
import com.app.android.modules.core.util.NavigationHelper
import cn.syvizo.android.hhonors.core.util.ScreenUtils
import cn.syvizo.android.hhonors.core.work.WorkFailure
import cn.syvizo.android.hhonors.R
import unnamed.SearchResultsScreenBinding
import com.app.android.modules.search.format.SearchParameterFormatter
import com.app.android.modules.search.results.FilterPopupWindow
import com.app.android.modules.search.results.ResortPopupWindow
import com.app.android.modules.search.results.ResultsListFragment
import com.app.android.modules.search.results.ResultsMapFragment
import unnamed.LoadState
import cn.syvizo.android.hhonors.core.common.SearchDialogViewModel
import cn.syvizo.android.hhonors.core.worker.CityInfoWorker
import di.annotation.FieldInjection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchResultsScreenFragment : BaseFragment2(), FragmentManager.OnBackStackChangedListener,
  SearchResultsScreenViewModel.ViewModelNavigator, AccountScreenContract {
  @FieldInjection
  lateinit var workManager: WorkManager

  private val resultsViewModel: SearchResultsScreenViewModel by viewModels(
    ownerProducer = { this },
    factoryProducer = { viewModelFactory() })
  /**
   * Scoped to the host activity, so the search parameters are shared with the other search screens
   * rather than owned by this fragment.
   */
  private val searchDialogViewModel: SearchDialogViewModel by viewModels(
    ownerProducer = { requireHostActivity() },
    factoryProducer = { viewModelFactory() })
  private lateinit var binding: SearchResultsScreenBinding

  private val backPressCallback by lazy {
    object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        goBack()
      }
    }
  }

  private lateinit var mapFragment: ResultsMapFragment
  private lateinit var fragList: ResultsListFragment
  private var popupWindow: PopupWindow? = null

  private fun dismissPopup() {
    popupWindow?.dismiss()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Registered with this fragment as owner, so the callback is only active while the fragment is
    // at least started, and it is removed when the fragment is destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
    childFragmentManager.addOnBackStackChangedListener(this)
  }

  override fun onPause() {
    super.onPause()
    dismissPopup()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.search_results_screen, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    resultsViewModel.bindViewModelNavigator(this)
    binding.apply {
      viewmodel = resultsViewModel
      lifecycleOwner = this@SearchResultsScreenFragment
    }

    // The field outlives the view, so the list fragment is added only once per fragment instance;
    // a recreated view reuses the one the child manager already holds.
    if (!::fragList.isInitialized) {
      fragList = ResultsListFragment.newInstance()
      childFragmentManager.beginTransaction().add(R.id.viewFragment, fragList)
        .commit()
    }

    resultsPresenter.load(searchDialogViewModel.searchParameters.value, resultsViewModel.sortOrder.value.toString())

    val hostActivity = requireHostActivity()
    hostActivity.showLoading()

    // The loading indicator shows at once, and the observers attach 300 ms later on the host
    // activity's scope.
    hostActivity.lifecycleScope.launch {
      delay(300L)
      observeViewModel()
    }
  }

  @Deprecated("Not need anymore HAPP-2984")
  override suspend fun awaitLoad() {
    withContext(Dispatchers.Main) {
      searchDialogViewModel.standByAtSearchResultPage()
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()
    // Reapplies the map button state on every resume, including the first, when no back-stack
    // change has fired yet.
    onBackStackChanged()
  }

  private fun observeViewModel() {
    resultsViewModel.loading.observe(viewLifecycleOwner, {
      val hostActivity = requireHostActivity()
      if (it) {
        hostActivity.showLoading()
        fragList.showContentPopulatedView(0)
      } else {
        hostActivity.hideLoading()
      }
    })

    resultsViewModel.loadState.observe(viewLifecycleOwner, { state ->
      val hostActivity = requireHostActivity()
      if (state == LoadState.NETWORK_TIMEOUT) {
        hostActivity.showTimeout(this)
      } else if (state == LoadState.NETWORK_ISSUE) {
        hostActivity.showError(this)
      } else if (state == LoadState.DEFAULT) {
        hostActivity.hideError(this)
      }
    })

    searchDialogViewModel.searchParameters.observe(viewLifecycleOwner, SearchParametersObserver())

    binding.subtitleRoom.setOnClickListener {
      NavigationHelper.toRoomSelection(findNavController())
      requireHostActivity().resetSearchDateAutomatically()
    }

    binding.subtitleDate.setOnClickListener {
      NavigationHelper.toDateSelection(findNavController())
      requireHostActivity().resetSearchDateAutomatically()
    }

    // The sort label follows the position of the selected sort order
    resultsViewModel.sortOrder.observe(viewLifecycleOwner, {
      // Chosen by enum position: ordinal 1 and 2 map to the distance orders, and any other ordinal
      // or a null sort order shows lowest price. Reordering the enum changes the label.
      val textId = when (it?.ordinal) {
        1 -> R.string.search_sort_near_to_far
        2 -> R.string.search_sort_far_to_near
        else -> R.string.search_sort_lowest_price
      }
      binding.sortButton.text = getString(textId)
    })
  }

  private fun navigateToSearch(hotelCode: String) {
    requireHostActivity().performAuthAction {
      val controller = findNavController()
      NavigationHelper.toHotelDetail(
        controller,
        hotelCode,
        searchDialogViewModel.searchParameters.value!!
      )
    }
  }

  private inner class SearchParametersObserver : Observer<SearchParameters> {

    override fun onChanged(parameters: SearchParameters) {
      log("parameters $parameters")
      binding.subtitleRoom.text =
          SearchParameterFormatter.formatRoom(parameters, requireContext())
      binding.subtitleDate.text =
          SearchParameterFormatter.formatDate(parameters, requireContext())

      // Also keyed by ordinal. Ordinal 0 shows the loading text, and an ordinal with no branch
      // throws, so each new search type needs a case here.
      binding.searchButton.text = when (parameters.searchType().ordinal) {
        0 -> getString(R.string.search_loading)
        1 -> parameters.destinationName()
        2 -> parameters.locationName(requireContext())
        3 -> parameters.keyword()
        else -> throw NoWhenBranchMatchedException()
      }

      // Results reload only when the parameters differ from the ones already applied.
      // onParametersHandled below runs in either case.
      if (resultsViewModel.checkSearchParamsChanged(parameters)) {
        resultsViewModel.setSearchParams(parameters)
        resultsViewModel.loadSearchResults()
        if (parameters.needsHotelInfo()) {
          resultsViewModel.fetchHotelInformation(parameters) {
            if (parameters.searchType() == SearchParameters.SearchType.HOTEL && parameters.hotelCode() is String) {
              // Hotel detail opens only once this fragment is resumed, even if the hotel info
              // arrives while it is paused.
              lifecycleScope.launchWhenResumed {
                navigateToSearch(parameters.hotelCode()!!)
              }
            }
          }
        }
      }

      searchDialogViewModel.onParametersHandled()
    }
  }

  override fun onSortClick() {
    resultsPresenter.sort(searchDialogViewModel.searchParameters.value, resultsViewModel.sortOrder.value.toString())

    val popupWindow = ResortPopupWindow(requireContext(), resultsViewModel.sortOrder.value, resultsViewModel.isVip()) {
      resultsViewModel.run {
        sortOrder.value = it
        sortChanged.value = true
        fetchSearchResults()
      }
      resultsPresenter.resort(searchDialogViewModel.searchParameters.value, it.toString())
    }
    // Kept so onPause can dismiss whichever popup was shown last.
    this.popupWindow = popupWindow

    // Shifted 16 dp left and 8 dp down from the sort button, converted to pixels for the current
    // density.
    PopupWindowCompat.showAsDropDown(popupWindow, binding.sortButton,
      -(ScreenUtils.dpToPx(requireContext(), 16f).toInt()),
      ScreenUtils.dpToPx(requireContext(), 8f).toInt(),
      Gravity.BOTTOM)
  }

  override fun onCityListClick() {
    val hostActivity = requireHostActivity()
    hostActivity.performAuthAction {
      if (searchDialogViewModel.hasCityInfo()) {
        NavigationHelper.toCityList(findNavController())
      } else {
        val request: WorkRequest = OneTimeWorkRequest.Builder(CityInfoWorker::class.java).build()
        workManager.enqueue(request)
        // Observed with the fragment as lifecycle owner. Only RUNNING, SUCCEEDED and FAILED act;
        // other states leave the UI unchanged.
        workManager.getWorkInfoByIdLiveData(request.id).observe(this, { info ->
          when (info.state) {
            WorkInfo.State.RUNNING -> hostActivity.showLoading()
            WorkInfo.State.SUCCEEDED -> {
              hostActivity.hideLoading()
              NavigationHelper.toCityList(findNavController())
            }
            WorkInfo.State.FAILED -> {
              hostActivity.hideLoading()
              // The failure cause travels as an enum ordinal. If the key is missing, it reads as
              // UNKNOWN, and the error view is hidden rather than shown.
              when (info.outputData.getInt("int_failure_cause", WorkFailure.Cause.UNKNOWN.ordinal)) {
                WorkFailure.Cause.TIMEOUT.ordinal -> hostActivity.showTimeout(this)
                WorkFailure.Cause.NETWORK.ordinal -> hostActivity.showError(this)
                else -> hostActivity.hideError(this)
              }
            }
            else -> Unit
          }
        })
      }
    }
  }

  override fun showAccountDialog() {
    requireHostActivity().showMaterialDialog {
      title(R.string.hms_result_list_account_dialog_title)
      content(R.string.hms_result_list_account_dialog_text)
      canceledOnTouchOutside(false)
      autoDismiss(true)
      positiveText(R.string.common_action_ok)
      // Dismissing the dialog in any way also leaves this screen.
      dismissListener { findNavController().popBackStack() }
    }
  }

  override fun onFilterClick() {
    resultsPresenter.filter(searchDialogViewModel.searchParameters.value, resultsViewModel.sortOrder.value.toString())

    val context = requireContext()
    // These values are used when the view model has no value yet.
    val filterPopupWindow = FilterPopupWindow(
      context,
      resultsViewModel.currencyCode.value ?: "CNY",
      resultsViewModel.priceMin.value ?: 100,
      resultsViewModel.priceMax.value ?: 1000,
      resultsViewModel.priceProgressValue.value ?: 100,
      resultsViewModel.resortFilterEnableValue.value ?: false,
      resultsViewModel.showAvailableOnly.value ?: false,
      { price: Int ->
        resultsViewModel.priceProgressValue.value = price
        // Price and availability changes are reported to tracking. The resort toggle below only
        // refetches.
        resultsViewModel.shouldSendScreenshot.value = true

        resultsPresenter
            .filterChanged(searchDialogViewModel.searchParameters.value, resultsViewModel.sortOrder.value.toString(), FilterTracking.Type.PRICE)

        resultsViewModel.fetchSearchResults()
      },
      { enabled: Boolean ->
        resultsViewModel.resortFilterEnableValue.value = enabled
        resultsViewModel.shouldSendScreenshot.value = true

        resultsViewModel.fetchSearchResults()
      },
      { availableOnly: Boolean ->
        resultsViewModel.showAvailableOnly.value = availableOnly
        resultsViewModel.shouldSendScreenshot.value = true

        resultsPresenter
            .filterChanged(searchDialogViewModel.searchParameters.value, resultsViewModel.sortOrder.value.toString(), FilterTracking.Type.AVAILABILITY)

        resultsViewModel.fetchSearchResults()
      },
      resultsViewModel.getMainlandOnlyParam().value == true
    )

    popupWindow = filterPopupWindow

    PopupWindowCompat.showAsDropDown(filterPopupWindow, binding.btnFilter, 0, 0, Gravity.BOTTOM)
  }

  override fun onNoFilterResults() {
    ScreenUtils.showToast(requireHostActivity(), R.string.filter_no_results)
  }

  override fun goBack() {
    lifecycleScope.launch {
      findNavController().popBackStack()
    }
  }

  override fun onBackStackChanged() {
    // An empty child back stack means the list is showing, so the button offers the map view;
    // otherwise the map is showing and the button offers the list.
    if (childFragmentManager.backStackEntryCount == 0) {
      resultsViewModel.isMapMode.value = true
      binding.mapButton.run {
        text = requireContext().getString(R.string.search_map_view)
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_map_view, 0, 0, 0)
        setTextColor(ContextCompat.getColor(requireContext(), R.color.map_button_map_view))
      }
    } else {
      resultsViewModel.isMapMode.value = false
      binding.mapButton.run {
        text = requireContext().getString(R.string.search_list_view)
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_list_view, 0, 0, 0)
        setTextColor(ContextCompat.getColor(requireContext(), R.color.map_button_list_view))
      }
    }
  }

  override fun onMapClick() {
    // While the map is visible, a tap returns to the list by popping the map instead of stacking
    // another map fragment.
    if (::mapFragment.isInitialized && mapFragment.isVisible) {
      childFragmentManager.popBackStack()
      return
    }

    // The map height is the screen height minus the results container's top, e.g. 2000 px − 400 px
    // = 1600 px.
    mapFragment = ResultsMapFragment.newInstance(
        ScreenUtils.screenHeight(requireActivity()) - binding.resultsContainer.top
    )

    // Added to the back stack so back, or a second tap, restores the list, and onBackStackChanged
    // flips the button.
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

  private val resultsPresenter by lazy {
    requireHostActivity().dependencies().allocateRepository()
  }
}
