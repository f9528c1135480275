/*
 * Lets the user pick a search destination by typed keyword, suggestion or history entry, popular
 * city, or device location, and writes the choice into the shared SearchHelper singleton. Each
 * choice path ends in finishOrOpenDatePicker, which either opens the date picker (when launched
 * from home) or closes the screen. The activity registers itself as the view model's Navigator, so
 * the view model can call back into it for searching, closing and loading. The two Compose areas
 * are built only from the trailing callback that handleResult receives once the popular-cities
 * request reports back. flowState drives both the Compose content and the loading flag.
 */
package cn.syvizo.android.hhonors.core.search.picker.location

import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.runtime.CompositionLocalProvider
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.asLiveData
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.autocomplete.Prediction
import cn.syvizo.android.hhonors.core.bean.autocomplete.StructuredFormatting
import cn.syvizo.android.hhonors.core.search.picker.date.SearchDatePickerScreenActivity
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import unnamed.AppContainer
import unnamed.ContextUtils
import unnamed.FragmentSearchLocationScreenBinding
import unnamed.LocationPermissionHelper
import unnamed.LocationRepository
import unnamed.Resource
import unnamed.SearchLocationScreenComposable
import unnamed.SearchLocationSuggestionsComposable
import unnamed.SearchLocationUiState
import unnamed.SearchRepositoryProvider
import unnamed.handleResult

class SearchLocationScreenActivity : CoreBaseActivity(), SearchLocationScreenViewModel.Navigator {

    val binding by lazy {
        FragmentSearchLocationScreenBinding.inflate(layoutInflater, null, false)
    }

    val viewModel by viewModels<SearchLocationScreenViewModel>()

    /**
     * Read once on first use; a missing extra or a null intent both count as false, so a plain
     * start finishes the screen after a choice.
     */
    private val isFromHome: Boolean by lazy {
        intent?.getBooleanExtra(KEY_IS_FROM_HOME, false) ?: false
    }

    companion object {

        const val KEY_IS_FROM_HOME = "KEY_IS_FROM_HOME"

        fun start(context: Context, isFromHome: Boolean = false) =
                context.startActivity(createIntent(context, isFromHome))

        /**
         * Callers that only need the Intent, for example to launch it themselves, use this; start
         * just wraps it.
         */
        fun createIntent(context: Context, isFromHome: Boolean = false) =
                Intent(context, SearchLocationScreenActivity::class.java).apply {
                    putExtra(KEY_IS_FROM_HOME, isFromHome)
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.viewModel = viewModel

        // Required so data-binding expressions that read LiveData from viewModel refresh with this
        // activity's lifecycle.
        binding.lifecycleOwner = this
        viewModel.setNavigator(this)

        observeViewModel()

        /* 日志统计 */
        AppContainer.getInstance().statistics.pickerLocationEnter()

        // The views are not built here; they are set up once this request's result reaches
        // handleLocationEvent.
        viewModel.loadPopularCities()
    }

    override fun onResume() {
        super.onResume()
        // Locating starts only when permission is already granted and no location is cached, so
        // returning to the screen does not re-trigger a lookup that already produced a fix.
        if (with(LocationPermissionHelper) { hasLocationPermission() } && LocationRepository.getInstance().location.value == null) {
            LocationRepository.getInstance().startLocating(this)
        }
        viewModel.resetState()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // location permission request code
        if (requestCode == 3344) {
            // Only an already cached location is used; if none is available yet, nothing is saved
            // and the user stays on this screen.
            LocationRepository.getInstance().location.value?.let {
                saveLocation(it)
            }
        }
    }

    override fun close() {
        finish()
    }

    /**
     * Despite its name, this opens the official-site URL from resources in an external viewer
     * through ACTION_VIEW rather than navigating back.
     */
    override fun goBack() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(getString(R.string.arguments_url_official_site))
        startActivity(intent, null)
    }

    override fun search(keyword: String) {
        ContextUtils.hideKeyboard(this, binding.searchInput)

        // Wraps the free-text keyword in a Prediction tagged "inputKeyword" so it can be stored in
        // history next to chosen suggestions.
        val prediction = Prediction(
                null,
                StructuredFormatting(keyword, null),
                keyword,
                "inputKeyword",
                null
        )
        SearchRepositoryProvider.provide().saveHistory(prediction)

        SearchHelper.getInstance().setKeyword(keyword)

        finishOrOpenDatePicker()
    }

    override fun normalize() {
        binding.searchInput.clearFocus()
        ContextUtils.hideKeyboard(this, binding.searchInput)
    }

    override fun showLoading() {
        binding.contentLayout.visibility = View.INVISIBLE
        binding.loadingView.showLoading()
    }

    override fun hideLoading() {
        binding.contentLayout.visibility = View.VISIBLE
        binding.loadingView.hideLoading()
    }

    private fun observeViewModel() {

        viewModel.popularCitiesHolder.liveData.observe(this) {
            handleLocationEvent(it)
        }

        // 统一 loading 刷新监听
        viewModel.flowState.asLiveData().observe(this) {
            handleLoadingState(it)
        }
    }

    private fun handleLocationEvent(state: Resource<Boolean>) {
        // The first lambda is empty, so this screen reacts to nothing but the trailing callback.
        state.handleResult(this, { }) { setUpViews() }
    }

    private fun handleLoadingState(uiState: SearchLocationUiState) {
        // Loading while the suggestions are being fetched.
        viewModel.loading2.postValue(uiState.suggestions === Resource.Loading)
    }

    private fun setUpViews() {
        setUpTabs()
        setUpSuggestionRecyclerView()
    }

    fun setUpSuggestionRecyclerView() {
        binding.bottomCompose.setContent {
            SearchLocationSuggestionsComposable(viewModel.flowState, ::savePrediction)
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    fun setUpTabs() {
        binding.topCompose.setContent {
            CompositionLocalProvider(
                    LocalOverscrollConfiguration provides null
            ) {
                // History taps go through savePrediction, and popular-city taps go through
                // selectPrediction, which also records the item in history.
                SearchLocationScreenComposable(
                        viewModel = viewModel.flowState,
                        onNearbyClick = ::requestLocation,
                        onHistoryClick = ::savePrediction,
                        onClearHistoryClick = viewModel::clearSelection,
                        onPopularClick = ::selectPrediction
                )
            }
        }
    }

    fun selectPrediction(item: Prediction) {
        /* 日志统计 */
        AppContainer.getInstance().statistics.pickerLocationSuggestionConfirm()

        SearchRepositoryProvider.provide().saveHistory(item)

        SearchHelper.getInstance().setPrediction2(item)

        finishOrOpenDatePicker()
    }

    fun requestLocation() {
        /* 日志统计 */
        AppContainer.getInstance().statistics.pickerLocationCurrentClick()

        // Three outcomes: a cached fix is used at once; with location services on, a lookup starts
        // and a tip is shown, but this call saves nothing; with services off, the settings dialog
        // is shown instead.
        if (with(LocationPermissionHelper) { hasLocationPermission() }) {
            val location = LocationRepository.getInstance().location.value
            if (location != null) {
                saveLocation(location)
            } else if (LocationManagerCompat.isLocationEnabled(ContextUtils.getLocationManager(this))) {
                LocationRepository.getInstance().startLocating(this)
                showLocationPermissionTipMd()
            } else {
                showPermissionSettingsDialog()
            }
        } else {
            // Without permission, only the permission dialog is shown; the result comes back
            // through onRequestPermissionsResult.
            with(LocationPermissionHelper) { showPermissionDialog() }
        }
    }

    private fun saveLocation(location: Location) {

        // save location
        SearchHelper.getInstance().setLocation(location)

        finishOrOpenDatePicker()
    }

    /**
     * Unlike selectPrediction, this does not save history here. It hands the item to
     * selectSuggestion instead.
     */
    fun savePrediction(item: Prediction) {

        /* 日志统计 */
        AppContainer.getInstance().statistics.pickerLocationChanged()

        SearchHelper.getInstance().selectSuggestion(item)

        finishOrOpenDatePicker()
    }

    private fun finishOrOpenDatePicker() {
        // For example, a screen launched with start(context, true) goes on to the date picker
        // after a choice. A plain launch returns to the caller.
        if (isFromHome) {
            SearchDatePickerScreenActivity.start(this, true, true)
        } else {
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // Calls finish even after the default back handling, so the screen closes whatever the
        // superclass does.
        finish()
    }
}
