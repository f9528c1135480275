/*
 * Runs a hotel search results screen in which a sliding list panel sits over a map, and keeps the
 * list, the map markers, the filter sheet, the filter tag row and the currency mode in step with
 * the current search arguments. New arguments come from SearchHelper's observer into
 * bindSearchArguments. It either runs a new search through performSearch or, when only the pam
 * toggle changed, reuses the cached hotels. The view model's hotelsResult then feeds
 * onHotelsChanged, which pushes the same list into both the map view and the adapter. Filter
 * changes reach view-model state from the sheet through applyFilter, or from the tag row through
 * onFilterTagClick, onTagClick and onApplyFilter. Several flags (pamChanged, skipResumeRefresh,
 * pendingHotelSelect, mapToggleClicked, filterApplied) are set in one callback and read and
 * cleared in a later one, so the order of those steps matters.
 */
package cn.syvizo.android.hhonors.core.search.result

import unnamed.AnalyticsPage
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.snapshotFlow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.IntOffset
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseNewActivity
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.common.layout.ScrollLayout
import cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenActivity
import cn.syvizo.android.hhonors.core.search.picker.date.SearchDatePickerScreenActivity
import cn.syvizo.android.hhonors.core.search.picker.guest.SearchGuestRoomNumberPickerScreenActivity
import cn.syvizo.android.hhonors.core.worker.SortByBrandWorker
import cn.syvizo.android.hhonors.lib.search.SearchArguments
import cn.syvizo.android.hhonors.lib.search.SearchHotelArguments
import cn.syvizo.android.hhonors.lib.search.SearchLocationArguments
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import cn.syvizo.android.hhonors.lib.search.SearchPoiArguments
import unnamed.CurrencyRates
import unnamed.ActivitySearchResultsScreenNewBinding
import unnamed.CurrencyType
import unnamed.FilterTagType
import unnamed.showCurrencyPopup
import unnamed.ColorResourceHelper
import unnamed.Resource
import unnamed.SearchResultsEmptyView
import unnamed.SearchResultsErrorView
import unnamed.Empty
import unnamed.Failure
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.TrackingCenter.SearchTracker
import unnamed.TrackingCenter
import unnamed.TopBarAnimator
import unnamed.screenHeight
import unnamed.handleResult
import unnamed.showIconLeftToastNoShow
import unnamed.dpToPx
import unnamed.showToastRes
import unnamed.onSingleClick
import cn.syvizo.android.hhonors.core.extension.orFalse
import unnamed.orZero
import unnamed.LocationPermissionHelper

/**
 * 搜索结果页：把地图浮层、酒店列表、筛选面板、币种切换和搜索参数变化串在一起。
 */
class SearchResultsScreenActivity : BaseNewActivity(), HotelSearchMapView.InfoWindowListener,
    SearchResultsScreenViewModel.SearchResultsListener, SearchResultsScreenViewModel.ViewModelNavigator {

    /**
     * Working copy that openFilterSheet fills from view-model state. Its tagFilterWindow flag
     * tells onApplyFilter whether to copy the whole model back or to apply only selectedFilterTag.
     */
    private val filterModel = FilterModel()
    /**
     * Set by onPamClick just before SearchHelper.setPamEnabled. When the arguments observer next
     * runs bindSearchArguments, this flag makes it reuse the cached hotels instead of searching
     * again, and it is cleared there.
     */
    private var pamChanged = false
    /**
     * Built lazily on first access, so createAdapter reads the pam and tax-included flags as they
     * are at that moment. Later changes reach the adapter only through updateData.
     */
    val adapter by lazy {
        createAdapter()
    }

    // 点击地图切换按钮进入地图时为 true，此时不再上报滑动进入地图的埋点。
    var mapToggleClicked = false
    /**
     * Kept so that showFilterToast can cancel the previous toast before showing a new one, and so
     * that finish can cancel it.
     */
    private var toast: Toast? = null
    private var filtersReset = false
    /**
     * Last tag tapped in the tag row. onApplyFilter applies it through viewModel.applyTag whenever
     * tagFilterWindow is false.
     */
    private var selectedFilterTag = FilterTagModel()
    /**
     * Reference to the open filter sheet, so that onHotelsChanged can dismiss it when results
     * change without a filter having been applied.
     */
    private var filterDialog: SearchFilterDialog? = null
    private lateinit var mBinding: ActivitySearchResultsScreenNewBinding
    val viewModel by viewModels<SearchResultsScreenViewModel>()
    /**
     * Mirrors viewModel.showMore and is written by the showMore observer, so that
     * updateFilterBadge can read the current value without going through LiveData.
     */
    private val showMoreFlag = AtomicBoolean(false)
    /**
     * Panel state from the previous onStatusChanged call; EXIT means map mode. It starts at OPENED
     * to match the setToOpen call in setupViews, and onToggleClick and openFilterSheet branch on
     * it.
     */
    private var scrollStatus = ScrollLayout.ScrollState.OPENED
    /**
     * Set to true in onApplyFilter and back to false in applyFilter. While it is true,
     * onHotelsChanged leaves the filter sheet open and keeps tagFilterWindow as it is.
     */
    private var filterApplied = false
    /**
     * Eight percent of the screen height, computed in setupViews; for example 2000 px gives 160
     * px. It is used as the list's bottom padding only while the panel is OPENED.
     */
    private var bottomPadding = 0
    /**
     * Holds the point flash popup so that dismissPopupWindow can close it. The currency popup is
     * not stored here.
     */
    private var popupWindow: PointFlashPopup? = null
    /**
     * Set by bindSearchArguments, which has already searched or updated the results, so that the
     * next onResume does not post a second reload. onResume clears it every time, so it suppresses
     * one resume only.
     */
    private var skipResumeRefresh = false
    /**
     * Set when the user opens location search from the search button. If the next performSearch
     * gets SearchHotelArguments, it opens that hotel's detail page at once. performSearch clears
     * it whether or not it searched.
     */
    private var pendingHotelSelect = false
    /**
     * Currency mode captured in openHotelDetail and compared in onHotelDetailResult to detect a
     * change made while the detail page was open.
     */
    private var currentCurrency: CurrencyType? = null

    // 列表面板滑动时切换顶部栏、背景透明度以及地图/列表切换按钮。
    private val scrollListener: ScrollLayout.ScrollChangedListener = object : ScrollLayout.ScrollChangedListener {
        // Progress is scaled to 0–255. Below 44 (progress under about 0.17) the full top bar shows
        // and the collapsed bar hides; at 44 or above they swap. For example, 0.1 gives 25.5,
        // which shows the top bar, and 0.5 gives 127.5, which shows the collapsed bar. Negative
        // progress is ignored.
        override fun onProgressChanged(currentProgress: Float) {
            if (currentProgress >= 0f) {
                val alpha = currentProgress * 255
                if (alpha < 44f) {
                    // The visibility checks here and on the hide branch mean the show or hide
                    // animation starts only when the threshold is crossed, not on every progress
                    // tick.
                    if (mBinding.topBar.visibility == View.GONE) {
                        TopBarAnimator.show(mBinding.topBar)
                    }
                    mBinding.collapsedBar.visibility = View.GONE
                } else {
                    if (mBinding.topBar.visibility == View.VISIBLE) {
                        TopBarAnimator.hide(mBinding.topBar)
                        mBinding.topBar.visibility = View.GONE
                    }
                    mBinding.collapsedBar.visibility = View.VISIBLE
                }
                // Clamps the value, since progress above 1 would give alpha above 255.
                val fixAlpha = when {
                    alpha > 255f -> 255f
                    alpha < 0f -> 0f
                    else -> alpha
                }
                // Background opacity runs inverse to progress. Progress 0 leaves it at 255
                // (opaque), and 0.4 gives alpha 102 and so 153.
                mBinding.scrollLayout.background.alpha = (255 - fixAlpha).toInt()
            }
        }

        override fun onTopChanged(top: Int) {
        }

        override fun onStatusChanged(currentStatus: ScrollLayout.ScrollState) {
            // Bottom padding is kept only in the OPENED state; every other state sets it to 0.
            when (currentStatus) {
                ScrollLayout.ScrollState.OPENED -> {
                    mBinding.recyclerView.setPadding(0, 0, 0, bottomPadding)
                }
                else -> {
                    mBinding.recyclerView.setPadding(0, 0, 0, 0)
                }
            }

            // Both animation checks compare against the previous scrollStatus, so each one fires
            // once per transition into or out of EXIT. Leaving map mode slides the floating button
            // back to 0 over 500 ms.
            if (scrollStatus == ScrollLayout.ScrollState.EXIT && currentStatus != ScrollLayout.ScrollState.EXIT) {
                ObjectAnimator.ofFloat(
                    mBinding.floatingButton,
                    "translationY",
                    mBinding.floatingButton.translationY,
                    0F,
                ).apply {
                    this.duration = 500
                    start()
                }
            }

            // Entering map mode lifts the floating button by 15% of the screen height, for example
            // 300 px on a 2000 px screen.
            if (scrollStatus != ScrollLayout.ScrollState.EXIT && currentStatus == ScrollLayout.ScrollState.EXIT) {
                ObjectAnimator.ofFloat(
                    mBinding.floatingButton,
                    "translationY",
                    mBinding.floatingButton.translationY,
                    -(this@SearchResultsScreenActivity.screenHeight * 0.15).toFloat(),
                ).apply {
                    this.duration = 500
                    start()
                }
            }

            if (currentStatus == ScrollLayout.ScrollState.EXIT) {
                mBinding.toggleButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@SearchResultsScreenActivity,
                        R.drawable.icon_search_results_toggle_chart_list,
                    ),
                )
                // Map view is tracked on every transition into EXIT, with the current arguments
                // and sort option.
                TrackingCenter.getInstance().search.trackMapView(
                    SearchHelper.getInstance().getArguments(),
                    viewModel.sortOption.value.toString(),
                )

                // A swipe into the map is tracked only when onToggleClick did not set
                // mapToggleClicked first. The flag is reset here in either case.
                if (!mapToggleClicked) {
                    TrackingCenter.getInstance().search.trackMapSwipe()
                }
                mapToggleClicked = false
            } else {
                mBinding.toggleButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@SearchResultsScreenActivity,
                        R.drawable.icon_search_results_toggle_map,
                    ),
                )
            }

            // Must stay last, because the animation checks above compare the new state with the
            // previous one.
            scrollStatus = currentStatus
        }
    }

    override fun openDatePicker() {
        // Open DateUpdateDialog fragments are dismissed before the date picker launches.
        dismissFilterFragments()
        SearchDatePickerScreenActivity.start(this)
    }

    override fun dismissPopupWindow() {
        popupWindow?.dismiss()
    }

    override fun onMapDismiss() {
    }

    override fun showCityMap(city: String?) {
        TrackingCenter.getInstance().navigator.openCity(this, city)
    }

    /**
     * Cancels any filter toast that is still showing so it does not stay up after the screen
     * closes.
     */
    override fun finish() {
        toast?.cancel()
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Worker is enqueued once for each creation of the activity.
        SortByBrandWorker.enqueueWork()
        // Listener and navigator are registered before setupViews and observeData attach any
        // observers.
        viewModel.setListener(this)
        viewModel.setViewModelNavigator(this)
        // Inflated without a parent and then set as the content view; every later view access goes
        // through mBinding.
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_search_results_screen_new, null, false)
        setContentView(mBinding.root)
        // setupViews calls mapView.onCreate, so it runs before any mapView.update from the
        // observers that observeData attaches.
        setupViews(savedInstanceState)
        observeData()

        // snapshotFlow turns the Compose state into a flow, and asLiveData ties it to this
        // activity's lifecycle. Each change of the currency state runs onCurrencyChanged.
        snapshotFlow { CurrencyRates.currenciesState.value }.asLiveData().observe(this) { currencyResource ->
            onCurrencyChanged(currencyResource)
        }
        // Starts a currency refresh in lifecycleScope; the completion callback is empty, so
        // results arrive only through the observer above.
        CurrencyRates.refreshCurrencies(lifecycleScope) {}
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.mapView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    /**
     * 返回结果页时先对齐含税价设置；若需要重新加载且本次没有刚更新过搜索参数，则延迟刷新一次。
     */
    override fun onResume() {
        super.onResume()
        // If the tax-included preference in SearchHelper no longer matches the view model's flag,
        // syncTaxPrice copies it over, marks needsRefresh and re-applies filters.
        if (viewModel.taxIncludedFlag.value != SearchHelper.getInstance().isPreferenceSet()) {
            syncTaxPrice()
        }
        if (viewModel.needsReload.value == true && !skipResumeRefresh) {
            // Reload is posted to the root view's queue rather than called inline. It is skipped
            // when bindSearchArguments has just run.
            mBinding.root.post {
                viewModel.reload()
            }
        }
        skipResumeRefresh = false
        mBinding.mapView.onResume()
    }

    override fun onStart() {
        super.onStart()
        mBinding.mapView.onStart()
    }

    /**
     * 把地图容器、列表、滑动面板、筛选入口和 Compose 筛选标签接起来。
     */
    fun setupViews(savedInstanceState: Bundle?) {
        // Map view gets the saved state here; the lifecycle overrides above forward the later
        // calls.
        mBinding.mapView.onCreate(this, savedInstanceState)
        mBinding.toggleButton.setOnClickListener {
            onToggleClick()
        }
        mBinding.mapView.setMapHeightWhenCreate(screenHeight)
        mBinding.backButton.onSingleClick {
            finish()
        }
        mBinding.mapView.setClickListener(this)

        // On a shopAvails error the adapter rebinds every row; on success nothing happens here.
        viewModel.resultsState.shopAvails
            .observe(
                this,
            ) { resource ->
                resource.handleResult(this, onError = {
                    adapter.notifyDataSetChanged()
                }, onSuccess = {
                })
            }
        // Computed before the recycler's padding below and before the scroll listener can read it.
        bottomPadding = (screenHeight * 0.08).toInt()
        mBinding.scrollLayout.apply {
            // Offset 0 lets the panel be dragged fully up, and exit support adds the EXIT state
            // that the rest of the class treats as map mode.
            setMinOffset(0)
            setIsSupportExit(true)
            setOnScrollChangedListener(scrollListener)
            // Mutated first: white backgrounds share one drawable state, so fading the shared one
            // would clear the white ground of every page of the app.
            background.mutate().alpha = 0
            // Maximum offset is 87% of the screen height, for example 1740 px on a 2000 px screen.
            setMaxOffset((this@SearchResultsScreenActivity.screenHeight * 0.87).toInt())
            // 布局完成后再按实际高度计算进入地图模式的退出阈值。
            post {
                val height = mBinding.searchBarLayout.height
                // Exit offset is the senior-rate bar height plus the search bar height plus 42 dp.
                // With heights of 120 and 150 px at density 3, that is 120 + 150 + 126 = 396 px.
                setExitOffset(
                    mBinding.seniorRateLayout.height + height +
                        this@SearchResultsScreenActivity.dpToPx(42f).toInt(),
                )
            }
            // Starts in list mode, which matches the initial scrollStatus of OPENED.
            setToOpen()
        }
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@SearchResultsScreenActivity)
            // No item animator, so updateData and notifyItemRangeChanged redraw rows without
            // change animations.
            itemAnimator = null
            adapter = this@SearchResultsScreenActivity.adapter
            setPadding(
                0,
                0,
                0,
                bottomPadding,
            )
        }
        viewModel.isFiltered.observe(
            this@SearchResultsScreenActivity,
        ) {
            updateFilterBadge()
        }
        // Disables four controls while the view model reports interactive as false. The other
        // click handlers check interactive.value when they are clicked.
        viewModel.interactive.observe(
            this@SearchResultsScreenActivity,
        ) { enabled ->
            mBinding.pamEnableImg.isClickable = enabled
            mBinding.filter.isClickable = enabled
            mBinding.toggleButton.isClickable = enabled
            mBinding.seniorRateLayout.isClickable = enabled
        }
        mBinding.seniorRateLayout.onSingleClick {
            goToSearchRateCode(AnalyticsPage.SEARCH_RESULT_PAGE)
        }
        mBinding.filter.onSingleClick {
            // First lambda drives the loading overlay from the loading flag; the second opens the
            // filter sheet.
            viewModel.loadFilterOptions({ loading ->
                if (loading) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }, {
                openFilterSheet()
            })
        }

        // Tag row reads the view model's state flows while it composes.
        mBinding.filterTagsView.setContent {
            FilterTags()
        }

        mBinding.emptyLayout.setContent {
            SearchResultsEmptyView()
        }
        mBinding.errorLayout.setContent {
            SearchResultsErrorView()
        }
    }

    /**
     * Starts with an empty hotel list and the current pam and tax flags; onHotelsChanged supplies
     * the real data through updateData.
     */
    private fun createAdapter(): SearchResultsAdapter =
        SearchResultsAdapter(
            viewModel,
            SearchHelper.getInstance().getArguments().pamEnabled,
            viewModel.taxIncludedFlag.value == true,
            emptyList(),
            viewModel.filteredOutHotels,
            viewModel.hotelDistances,
            viewModel.shopAvails,
            { hotel, goFlexibleCalendar ->
                if (goFlexibleCalendar) {
                    TrackingCenter.getInstance().hotel.trackFlexibleCalendar()
                    openHotelDetail(hotel.ctyhocn ?: "", true)
                } else {
                    openHotelDetail(hotel.ctyhocn ?: "", false)
                }
            },
            {
                toggleShowMore()
            },
        )

    private fun toggleShowMore() {
        // Flips the value, treating null as false: null or false becomes true.
        viewModel.showMore.value = viewModel.showMore.value != true
        if (viewModel.showMore.value == true) {
            // Scrolls the list down by 500 px only when it expands.
            mBinding.recyclerView.smoothScrollBy(0, 500)
        }
    }

    private fun onToggleClick() {
        if (scrollStatus == ScrollLayout.ScrollState.EXIT) {
            mBinding.scrollLayout.setToOpen()
        } else {
            // mapToggleClicked is set before setToExit, so it is already true whenever
            // onStatusChanged next sees EXIT and skips swipe tracking.
            mapToggleClicked = true
            TrackingCenter.getInstance().search.trackMapButtonClick()
            mBinding.scrollLayout.setToExit()
        }
    }

    override fun onSearchInfoWindowClick(hotel: HotelDetail?, goFlexibleCalendar: Boolean) {
        if (goFlexibleCalendar) {
            openHotelDetail(hotel?.ctyhocn ?: "", true)
        } else {
            openHotelDetail(hotel?.ctyhocn ?: "", false)
        }
    }

    // 打开详情前记下当前币种，返回时据此判断是否需要切换列表币种。
    fun openHotelDetail(ctyhocn: String, goFlexibleCalendar: Boolean = false) {
        // Currency snapshot is taken even when interactive is false and nothing is launched.
        currentCurrency = CurrencyRates.currencyModeState.value
        if (viewModel.interactive.value == true) {
            // Callback is assigned just before the launch; onHotelDetailResult clears it when the
            // result comes in.
            activityResultCallback = { result ->
                onHotelDetailResult(result)
            }
            startActivityLauncher.launch(
                SearchHotelDetailScreenActivity.createIntent(
                    this,
                    ctyhocn,
                    viewModel.hotelArguments(ctyhocn),
                    goFlexibleCalendar = goFlexibleCalendar,
                ),
            )
        }
    }

    // 详情页返回后只同步币种。
    private fun onHotelDetailResult(result: ActivityResult) {
        activityResultCallback = null
        // Both OK and CANCELED results are handled; any other result code leaves the currency
        // untouched.
        if (result.resultCode == Activity.RESULT_OK || result.resultCode == Activity.RESULT_CANCELED) {
            val currencyTag = viewModel.filterTags.firstOrNull {
                it.type == FilterTagType.CURR_EXCHANGE
            }
            if (currentCurrency != CurrencyRates.currencyModeState.value) {
                // force is required here, because currType is passed as currencyModeState.value
                // itself. Without it, switchCurrencyType's early return would always skip the list
                // refresh.
                switchCurrencyType(CurrencyRates.currencyModeState.value, currencyTag, true)
            }
        }
    }

    private fun observeData() {
        // Every new filtered hotel list goes through onHotelsChanged.
        viewModel.hotelsResult.observe(this) { hotels ->
            onHotelsChanged(hotels)
        }
        viewModel.resultsState.hotels.observe(this) { resource ->
            resource.handleResult(this, onError = {
                if (resource is Empty) {
                    mBinding.errorLayout.visibility = View.GONE
                    mBinding.emptyLayout.visibility = View.VISIBLE
                    mBinding.recyclerView.visibility = View.INVISIBLE
                    showSeniorRateLayout()
                } else if (resource is Failure<*>) {
                    mBinding.errorLayout.visibility = View.VISIBLE
                    mBinding.emptyLayout.visibility = View.GONE
                    mBinding.recyclerView.visibility = View.INVISIBLE
                    showSeniorRateLayout()
                }
            }, onSuccess = {
                mBinding.errorLayout.visibility = View.GONE
                mBinding.emptyLayout.visibility = View.GONE
                mBinding.recyclerView.visibility = View.VISIBLE
                showSeniorRateLayout()
            })
        }
        mBinding.subtitleRoom.onSingleClick {
            if (viewModel.interactive.value == true) {
                SearchGuestRoomNumberPickerScreenActivity.launch(this)
            }
        }
        mBinding.searchButton.onSingleClick {
            if (viewModel.interactive.value == true) {
                goToSearchLocation()
                // Flag is read by performSearch when the location search produces new arguments.
                pendingHotelSelect = true
            }
        }
        mBinding.checkInOutDate.onSingleClick {
            if (viewModel.interactive.value == true) {
                goToSearchDates(true)
            }
        }
        observeListState()
        // Each argument emission that this lifecycle observes runs bindSearchArguments.
        SearchHelper.getInstance().observeArguments(this) { sa ->
            bindSearchArguments(sa)
        }
        viewModel.onHotelsLoaded = {
        }
    }

    private fun observeListState() {
        // List events are forwarded to the adapter unchanged.
        viewModel.listEvent.observe(this) { event ->
            adapter.onListEvent(event)
        }
        viewModel.showMore.observe(this) { showMore ->
            showMoreFlag.set(showMore)
            // 刷新列表时保留滚动位置。
            val state = mBinding.recyclerView.layoutManager?.onSaveInstanceState()
            // If no hotels have arrived yet, only the flag changes and the adapter is left as it
            // is.
            viewModel.hotelsResult.value?.let { hotels ->
                adapter.updateData(
                    SearchHelper.getInstance().getArguments().pamEnabled,
                    viewModel.taxIncludedFlag.value == true,
                    showMore,
                    hotels,
                    viewModel.filteredOutHotels,
                    viewModel.hotelDistances,
                    viewModel.shopAvails,
                )
            }
            if (state != null) {
                mBinding.recyclerView.layoutManager?.onRestoreInstanceState(state)
            }
        }
    }

    // 列表数据变化时同步地图中心点和标记，以及列表内容。
    private fun onHotelsChanged(list: List<HotelDetail>) {
        // A new result that did not come from an applied filter closes any open sheet.
        // dismissAllowingStateLoss also works after the state has been saved.
        if (!filterApplied) {
            filterDialog?.dismissAllowingStateLoss()
            filterDialog = null
            filterModel.tagFilterWindow = false
        }
        // POI and hotel searches centre on the view model's coordinate, with a null coordinate
        // becoming 0.0 through orZero. Location searches use their own latitude and longitude, and
        // any other argument type gets (0.0, 0.0).
        val center = when (val arguments = SearchHelper.getInstance().getArguments()) {
            is SearchPoiArguments -> Pair(
                viewModel.coordinate?.latitude.orZero(),
                viewModel.coordinate?.longitude.orZero(),
            )
            is SearchHotelArguments -> Pair(
                viewModel.coordinate?.latitude.orZero(),
                viewModel.coordinate?.longitude.orZero(),
            )
            is SearchLocationArguments -> Pair(arguments.latitude, arguments.longitude)
            else -> Pair(0.0, 0.0)
        }
        // Last argument is read before needsRefresh is cleared below. After a currency or tax
        // change the map therefore receives false once, and true on later updates.
        mBinding.mapView.update(
            center,
            list,
            viewModel.filteredOutHotels,
            viewModel.shopAvails,
            SearchHelper.getInstance().getArguments().pamEnabled,
            !viewModel.needsRefresh,
        )
        adapter.updateData(
            SearchHelper.getInstance().getArguments().pamEnabled,
            viewModel.taxIncludedFlag.value == true,
            viewModel.showMore.value == true,
            list,
            viewModel.filteredOutHotels,
            viewModel.hotelDistances,
            viewModel.shopAvails,
        )
        // Cleared only after both the map and the adapter have the new list.
        filtersReset = false
        viewModel.needsRefresh = false
        mBinding.emptyLayout.visibility = View.GONE
        mBinding.recyclerView.visibility = View.VISIBLE
    }

    private fun onCurrencyChanged(resource: Resource<List<Any>>) {
        // Exchange rates are applied only when both the cached hotel list and the currency data
        // are non-null and non-empty; otherwise a currency update does nothing here.
        val cache = viewModel.resultsState.hotels.value?.data
        val exchangeHotelList = resource.data
        if (!cache.isNullOrEmpty() && !exchangeHotelList.isNullOrEmpty()) {
            viewModel.applyExchangeRates(cache)
        }
    }

    private fun resetFilters() {
        // Restores the defaults: price slider at 100, NEAREST sort, all hotels rather than only
        // available ones, and no brand filters. performSearch calls this before each new search.
        filtersReset = true
        mBinding.filterState.visibility = View.GONE
        viewModel.sliderProgress.value = 100
        viewModel.sortOption.value = SearchResultsScreenViewModel.SortOption.NEAREST
        viewModel.availableOnlyFilter.value = false
        viewModel.brandFilters.value = emptyList()
    }

    // 用当前筛选状态填充筛选面板并弹出。
    private fun openFilterSheet() {
        // Fills the model from current view-model values. Null values fall back to the same
        // defaults that resetFilters uses.
        filterModel.apply {
            sortOption = viewModel.sortOption.value ?: SearchResultsScreenViewModel.SortOption.NEAREST
            showAvailableOnly = viewModel.availableOnlyFilter.value == true
            taxPriceEnable = viewModel.taxIncludedFlag.value == true
            tagFilterWindow = true
            priceProgressValue = viewModel.sliderProgress.value ?: 100
            multiCurr = CurrencyRates.currencyModeState.value
            filterSortByBrand = viewModel.brandFilters.value?.deepCopy() ?: emptyList()
            // Holds copy() of each view-model tag, not the same instances.
            filterTags = viewModel.filterTags.map {
                it.copy()
            }
        }
        // Applying the sheet runs applyFilter; the second callback only refreshes the badge.
        filterDialog = SearchFilterDialog({ applyModel ->
            applyFilter(applyModel)
        }, {
            updateFilterBadge()
        }).setup(
            viewModel.sliderProgress.value ?: 100,
            viewModel.shopAvails.values.toList(),
            viewModel.sortOption.value ?: SearchResultsScreenViewModel.SortOption.NEAREST,
            viewModel.availableOnlyFilter.value.orFalse(),
            scrollStatus != ScrollLayout.ScrollState.EXIT,
            viewModel.priceFilterEnabled,
            viewModel.taxIncludedFlag.value == true,
            CurrencyRates.currencyModeState.value,
            viewModel.allHotels,
            viewModel.availableFilterTags(),
            if (!viewModel.brandFilters.value.isNullOrEmpty()) {
                viewModel.brandFilters.value ?: emptyList()
            } else {
                ColorResourceHelper.groupHotelsByBrand(viewModel.allHotels)
            },
        ).showSheet(supportFragmentManager, SearchResultsScreenActivity::class.simpleName)
        updateFilterBadge()
    }

    private fun applyFilter(applyModel: FilterModel) {
        // Currency is switched first, using the current CURR_EXCHANGE tag, before setFilterTags
        // replaces the tag list.
        switchCurrencyType(
            applyModel.multiCurr,
            viewModel.filterTags.firstOrNull {
                it.type == FilterTagType.CURR_EXCHANGE
            },
        )
        viewModel.setFilterTags(applyModel.filterTags)
        viewModel.availableOnlyFilter.value = applyModel.showAvailableOnly
        viewModel.sortOption.value = applyModel.sortOption
        viewModel.sliderProgress.value = applyModel.priceProgressValue
        viewModel.brandFilters.value = applyModel.filterSortByBrand
        // Makes the next onApplyFilter take the whole-model branch and clears filterApplied.
        filterModel.tagFilterWindow = true
        filterApplied = false
        // Preference is stored before syncTaxPrice compares it with the view model's flag, so that
        // the comparison sees the new value.
        SearchHelper.getInstance().setPreferenceFlag(applyModel.taxPriceEnable)
        syncTaxPrice()
    }

    override fun showDateConfirmDialog(onSelectDateClick: (() -> Unit)?, onConfirmClick: (() -> Unit)?) {
        DateUpdateDialog.create(
            onSelectDateClick,
            onConfirmClick,
        ).showDefault(supportFragmentManager)
    }

    private fun onPamClick(sa: SearchArguments) {
        // Set before setPamEnabled, so a bindSearchArguments call caused by that change finds it
        // true.
        pamChanged = true
        if (mBinding.pamEnableImg.isSelected) {
            mBinding.pamEnableImg.isSelected = false
            SearchHelper.getInstance().setPamEnabled(false)
        } else {
            mBinding.pamEnableImg.isSelected = true
            SearchHelper.getInstance().setPamEnabled(true)
            // Tracked only when pam is switched on. sa is the argument set captured when
            // bindSearchArguments last ran.
            TrackingCenter.getInstance().search.trackPamEnabled(
                sa,
                viewModel.sortOption.value.toString(),
            )
        }
    }

    // 搜索参数变化后刷新顶部展示；仅切换 PAM 时复用已有结果，否则重新搜索。
    private fun bindSearchArguments(sa: SearchArguments) {
        mBinding.subtitleRoom.text = sa.getSearchResultDisPlayRoomAndPeopleString(this)
        mBinding.checkInOutDate.text = sa.getSearchResultDisPlayCheckInOutDateString(this)
        // Display text depends on whether location permission is currently granted.
        mBinding.searchButton.text = sa.getSearchQueryDisplayText(this, true, with(LocationPermissionHelper) { hasLocationPermission() })
        mBinding.pamEnableImg.isSelected = sa.pamEnabled
        mBinding.seniorRateText.text =
            getString(
                if (sa.hasSpecialRate()) {
                    R.string.hh_home_list_search_room_special_rate
                } else {
                    R.string.hh_home_list_search_room_special_rate_tips
                },
            )
        mBinding.seniorRateEnable.visibility = if (sa.hasSpecialRate()) View.VISIBLE else View.GONE
        // Listener is registered again on each emission so that onPamClick receives the latest
        // arguments.
        mBinding.pamEnableImg.onSingleClick {
            onPamClick(sa)
        }
        // Set before any loading begins, so the next onResume will not queue an extra reload.
        skipResumeRefresh = true
        // Applied to the view model before either branch uses it.
        viewModel.applySearchArguments(sa)
        if (pamChanged) {
            // With no cached hotels, nothing is updated or tracked, but pamChanged is still
            // cleared.
            viewModel.resultsState.hotels.value?.data?.let {
                // In map mode the loading view is shown while the hotel list is updated in a
                // posted step, and it is hidden once that update has run.
                if (mBinding.scrollLayout.currentStatus == ScrollLayout.ScrollState.EXIT) {
                    showLoading()
                    mBinding.root.post {
                        viewModel.updateHotels(it)
                        hideLoading()
                    }
                } else {
                    viewModel.updateHotels(it)
                }
                viewModel.trackResults(it, sa)
            }
            pamChanged = false
        } else {
            performSearch(sa)
        }
    }

    fun performSearch(searchArguments: SearchArguments) {
        // Invalid arguments start no search, but pendingHotelSelect is still cleared below.
        if (searchArguments.isValidToSearch()) {
            // Opens the chosen hotel's detail page directly, with SearchHelper's flag passed as
            // goFlexibleCalendar.
            if (pendingHotelSelect && searchArguments is SearchHotelArguments) {
                if (SearchHelper.getInstance().isFlagSet()) {
                    openHotelDetail(searchArguments.ctyhocn, true)
                } else {
                    openHotelDetail(searchArguments.ctyhocn, false)
                }
            }
            // Filters go back to their defaults before every new search.
            resetFilters()
            viewModel.searchHotels(searchArguments)
        }
        pendingHotelSelect = false
    }

    fun syncTaxPrice() {
        // Only a real mismatch marks needsRefresh; applyFilters runs every time. onResume calls
        // this only on a mismatch, so on that path the flag always changes.
        if (viewModel.taxIncludedFlag.value != SearchHelper.getInstance().isPreferenceSet()) {
            viewModel.taxIncludedFlag.value = SearchHelper.getInstance().isPreferenceSet()
            viewModel.needsRefresh = true
        }
        viewModel.applyFilters()
    }

    override fun showLoading() {
        mBinding.loadingView.visibility = View.VISIBLE
        mBinding.loadingView.showLoading()
    }

    override fun hideLoading() {
        mBinding.loadingView.visibility = View.GONE
        mBinding.loadingView.hideLoading()
    }

    override fun showEmptyState() = showNoResults()

    override fun navigateBack() = finish()

    /**
     * Same view switch as the Empty branch in observeData, but it does not call
     * showSeniorRateLayout.
     */
    override fun showNoResults() {
        mBinding.errorLayout.visibility = View.GONE
        mBinding.emptyLayout.visibility = View.VISIBLE
        mBinding.recyclerView.visibility = View.INVISIBLE
    }

    override fun showNoHotelToast() {
        showToastRes(R.string.search_results_no_this_hotel)
    }

    fun showFilterToast() {
        // Cancelling first stops a new toast from queueing behind one that is still showing.
        toast?.cancel()
        toast = showIconLeftToastNoShow(R.string.search_filter_apply_toast, true)
        toast?.show()
    }

    override fun onApplyFilter() {
        // Marks that results are about to change because of a filter, so onHotelsChanged keeps the
        // sheet open.
        filterApplied = true
        showFilterToast()
        // Sheet path: every value in filterModel, including currency and tax-included, is written
        // back and applied. The currency is written to currencyModeState directly. Otherwise only
        // selectedFilterTag is applied.
        if (filterModel.tagFilterWindow) {
            viewModel.sortOption.value = filterModel.sortOption
            viewModel.availableOnlyFilter.value = filterModel.showAvailableOnly
            viewModel.taxIncludedFlag.value = filterModel.taxPriceEnable
            viewModel.sliderProgress.value = filterModel.priceProgressValue
            viewModel.brandFilters.value = filterModel.filterSortByBrand
            CurrencyRates.currencyModeState.value = filterModel.multiCurr
            viewModel.setFilterTags(filterModel.filterTags)
            viewModel.applyFilterModel()
        } else {
            viewModel.applyTag(selectedFilterTag)
        }
        // Reset, so the next call takes the tag branch unless applyFilter sets the flag again.
        filterModel.tagFilterWindow = false
    }

    /**
     * 币种和积分闪购标签需要弹窗：把 Compose 布局坐标换算成屏幕坐标后在标签下方弹出。
     */
    fun onFilterTagClick(
        context: Context,
        it: FilterTagModel,
        view: View,
        currencyExchangeCoordinates: LayoutCoordinates?,
        pointsFlashCoordinates: LayoutCoordinates?,
    ) {
        val tagClick = {
            onTagClick(it)
        }
        // Taps do nothing while the view model reports interactive as false.
        if (viewModel.interactive.value.orFalse()) {
            if (it.type == FilterTagType.CURR_EXCHANGE) {
                // If the tag has not been laid out yet, its coordinates are null and the tap does
                // nothing.
                if (currencyExchangeCoordinates != null) {
                    val location = IntArray(2)
                    view.getLocationOnScreen(location)

                    // Screen position is the host view's on-screen offset plus the tag's position
                    // in the Compose root, shifted left by 6 dp. For example, a tag at (100, 20)
                    // in a host at (0, 300) with height 40 at density 3 gives x = 100 + 0 − 18 =
                    // 82 and y = 40 + 320 = 360.
                    val currExchangeX =
                        currencyExchangeCoordinates.positionInRoot().x.toInt() + location[0] -
                            context.dpToPx(6f).toInt()
                    val currExchangeY = currencyExchangeCoordinates.positionInRoot().y.toInt() + location[1]

                    showCurrencyPopup(
                        context,
                        view,
                        IntOffset(
                            currExchangeX,
                            currencyExchangeCoordinates.size.height + currExchangeY,
                        ),
                        CurrencyRates.currencyModeState.value,
                        { currType ->
                            switchCurrencyType(currType, it)
                            TrackingCenter.getInstance().search.trackCurrency(currType)
                        },
                        {
                            dismissPopupWindow()
                            TrackingCenter.getInstance().search.trackCurrency(null)
                        },
                    )
                }
            } else if (it.type == FilterTagType.POINT_FLASH) {
                // With more than one option, a checked tag is reset to the "all" label and
                // applied, and an unchecked tag opens the option popup. With one option or none, a
                // tap just applies the tag.
                if (viewModel.pointFlashOptions.size > 1) {
                    if (it.checked) {
                        it.checkedPointFlash = getString(R.string.hh_point_flash_all)
                        tagClick.invoke()
                    } else if (pointsFlashCoordinates != null) {
                        val location = IntArray(2)
                        view.getLocationOnScreen(location)

                        val pointFlashX =
                            pointsFlashCoordinates.positionInRoot().x.toInt() + location[0] -
                                context.dpToPx(6f).toInt()
                        val pointFlashY = pointsFlashCoordinates.positionInRoot().y.toInt() + location[1]

                        // Stored so that dismissPopupWindow can close it. Picking an item sets the
                        // tag's choice before applying and tracking it.
                        popupWindow = showPointFlashPopup(
                            this,
                            view,
                            IntOffset(
                                pointFlashX,
                                pointsFlashCoordinates.size.height + pointFlashY,
                            ),
                            viewModel.pointFlashOptions,
                        ) { item ->
                            it.checkedPointFlash = item
                            tagClick.invoke()
                            TrackingCenter.getInstance().search.trackFilter(
                                SearchTracker.FilterEvent.POINT_FLASH.toString(),
                                it.checkedPointFlash,
                            )
                        }
                    }
                } else {
                    tagClick.invoke()
                    // Tracked only if it.checked reads false after the tag has been applied.
                    if (!it.checked) {
                        TrackingCenter.getInstance().search.trackFilter(
                            SearchTracker.FilterEvent.POINT_FLASH.toString(),
                            it.checkedPointFlash,
                        )
                    }
                }
            } else {
                tagClick.invoke()
            }
        }
    }

    fun onTagClick(tag: FilterTagModel) {
        // Order matters: the tag is stored before onApplyFilter, which reads selectedFilterTag on
        // the tag branch.
        selectedFilterTag = tag
        viewModel.selectFilterTag(tag)
        onApplyFilter()
        trackFilterTag(tag)
    }

    // 切换币种后整表刷新并回到顶部。
    fun switchCurrencyType(
        currType: CurrencyType = CurrencyType.LOCAL,
        filterTagModel: FilterTagModel? = null,
        force: Boolean = false,
    ) {
        // Returns early when the mode is already current and force is false.
        if (!force && currType == CurrencyRates.currencyModeState.value) {
            return
        }
        // Makes the next onHotelsChanged pass false as the map's last argument.
        viewModel.needsRefresh = true
        CurrencyRates.currencyModeState.value = currType
        viewModel.selectFilterTag(filterTagModel)
        // Every row is rebound for the new currency. The scroll back to the top is posted so it
        // runs after that rebind.
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
        mBinding.recyclerView.post {
            mBinding.recyclerView.smoothScrollToPosition(0)
        }
    }

    fun trackFilterTag(tag: FilterTagModel) {
        // POINT_FLASH is tracked inside onFilterTagClick instead; the last group sends no event.
        when (tag.type) {
            FilterTagType.POINT_FLASH -> {
            }
            FilterTagType.HOTEL_PREAUTHORIZE -> {
                TrackingCenter.getInstance().search.trackFilter(SearchTracker.FilterEvent.ALI_PREAUTH.toString())
            }
            FilterTagType.HOTEL_PARKING -> {
                TrackingCenter.getInstance().search.trackFilter(SearchTracker.FilterEvent.PARKING.toString())
            }
            FilterTagType.DIGITAL_KEY -> {
                TrackingCenter.getInstance().search.trackFilter(SearchTracker.FilterEvent.DK.toString())
            }
            FilterTagType.HOTEL_EVCHARGING -> {
                TrackingCenter.getInstance().search.trackFilter(SearchTracker.FilterEvent.EV_CHARGING.toString())
            }
            FilterTagType.HOTEL_RESORT -> {
                TrackingCenter.getInstance().search.trackFilter(SearchTracker.FilterEvent.RESORT.toString())
            }
            FilterTagType.HOTEL_ADJOINING -> {
                TrackingCenter.getInstance().search.trackFilter(SearchTracker.FilterEvent.CONNECTING_ROOMS.toString())
            }
            FilterTagType.HOTEL_POLICY_PET_ALLOWED -> {
                TrackingCenter.getInstance().search.trackFilter(SearchTracker.FilterEvent.PET_FRIENDLY.toString())
            }
            FilterTagType.CURR_EXCHANGE,
            FilterTagType.PAM_ENABLE,
            FilterTagType.ROOM_TYPE,
            FilterTagType.UNKNOWN,
            -> {
            }
        }
    }

    override fun dismissFilterFragments() {
        // Only DateUpdateDialog fragments are dismissed; other fragments are left in place.
        supportFragmentManager.fragments.forEach {
            if (it is DateUpdateDialog) {
                it.dismiss()
            }
        }
    }

    fun showSeniorRateLayout() {
        mBinding.floatingButton.visibility = View.VISIBLE
        mBinding.seniorRateLayout.visibility = View.VISIBLE
    }

    // 筛选按钮上的圆点：有筛选条件时显示普通圆点，否则按展开状态决定是否显示红点。
    fun updateFilterBadge() {
        // Filtered: a normal dot is shown. Not filtered with showMore off: a red dot is shown. Not
        // filtered with showMore on: the dot is hidden.
        val flagOn = showMoreFlag.get()
        var badgeVisible = true
        var badgeRed = !flagOn

        if (viewModel.isFiltered.value == true) {
            badgeRed = false
        } else {
            badgeVisible = !flagOn
        }

        mBinding.filterState.visibility = if (!badgeVisible) View.GONE else View.VISIBLE

        if (badgeRed) {
            mBinding.filterState.background = ContextCompat.getDrawable(
                this,
                R.drawable.dot_feature_red,
            )
        } else {
            mBinding.filterState.background = ContextCompat.getDrawable(
                this,
                R.drawable.dot_filtered,
            )
        }
    }

    // 横向筛选标签；币种标签的标题显示当前币种。
    @Composable
    fun FilterTags() {
        // Currency tag is copied before its tile is replaced with the current currency's label, so
        // the view model's instance is left unchanged.
        val filterTags = viewModel.visibleFilterTags.collectAsState().value.map {
            if (it.type == FilterTagType.CURR_EXCHANGE) {
                it.copy().apply {
                    this.tile = getString(CurrencyRates.currencyModeState.value.stringRes())
                }
            } else {
                it
            }
        }
        val context = LocalContext.current
        // Coordinates are remembered across recompositions and updated on each layout pass, so a
        // tap uses the tag's latest position.
        var currencyExchangeCoordinates by remember {
            mutableStateOf<LayoutCoordinates?>(null)
        }
        var pointsFlashCoordinates by remember {
            mutableStateOf<LayoutCoordinates?>(null)
        }
        val localView = LocalView.current
        val listState = rememberLazyListState()
        // Each change of filterTagsVersion scrolls the row back to its first tag.
        LaunchedEffect(viewModel.filterTagsVersion.intValue) {
            listState.scrollToItem(0)
        }
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            horizontalArrangement = Arrangement.Start,
        ) {
            items(filterTags) { filterTag ->
                when (filterTag.type) {
                    FilterTagType.POINT_FLASH -> {
                        // Only the point flash and currency tags record their coordinates, because
                        // only their taps open popups.
                        FlagTag(filterTag, modifier = Modifier.onGloballyPositioned {
                            pointsFlashCoordinates = it
                        }) {
                            onFilterTagClick(
                                context,
                                filterTag,
                                localView,
                                currencyExchangeCoordinates,
                                pointsFlashCoordinates,
                            )
                        }
                    }

                    FilterTagType.CURR_EXCHANGE -> {
                        FlagTag(filterTag, modifier = Modifier.onGloballyPositioned {
                            currencyExchangeCoordinates = it
                        }) {
                            onFilterTagClick(
                                context,
                                filterTag,
                                localView,
                                currencyExchangeCoordinates,
                                pointsFlashCoordinates,
                            )
                        }
                    }
                    else -> {
                        FlagTag(filterTag) {
                            onFilterTagClick(
                                context,
                                filterTag,
                                localView,
                                currencyExchangeCoordinates,
                                pointsFlashCoordinates,
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        fun start(context: Context) {
            // Intent carries no extras; the screen reads its search arguments from SearchHelper.
            context.startActivity(newIntent(context))
        }

        fun newIntent(context: Context): Intent =
            Intent(context, SearchResultsScreenActivity::class.java)
    }
}
