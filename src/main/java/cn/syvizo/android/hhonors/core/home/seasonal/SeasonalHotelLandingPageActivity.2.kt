package cn.syvizo.android.hhonors.core.home.seasonal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.common.KeyVisual
import cn.syvizo.android.hhonors.core.bean.latesthotel.CampaignHotel
import kotlin.jvm.internal.Ref
import unnamed.AutoScrollBanner
import unnamed.BannerItemContent

/**
 * Measured heights in pixels, keyed by selected tab index, so each tab keeps its own key visual
 * height.
 */
class SeasonalHotelLandingPageActivity : CoreBaseActivity() {

    val itemHeights = HashMap<Int, Int>()

    lateinit var appBarWidthPx: MutableIntState
    lateinit var isHeaderCollapsed: MutableState<Boolean>
    lateinit var filterBarStuck: MutableState<Boolean>
    lateinit var carouselIndex: MutableIntState
    lateinit var bannerWidth: MutableIntState
    var bannerHeight = 0f

    @Composable
    private fun MeasuredHeaderItem(items: LazyItemScope) {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The tab view's measured height is stored in carouselIndex and later added to the top
            // bar height for the sticky filter threshold.
            renderTabView(Modifier.onSizeChanged { size ->
                carouselIndex.intValue = size.height
            })
            Spacer(modifier = Modifier.height(8.dp))
        }
    }

    // Records the scroll offset per list and updates the collapsed header and sticky filter bar flags.
    private fun updateScrollState(
        listState: LazyListState,
        storedScrollY: Ref.ObjectRef<MutableIntState>,
        storedIndex: Ref.ObjectRef<MutableIntState>,
        scrollItemsMap: SnapshotStateMap<Int, Int>,
        itemsList: List<SeasonalHotelLandingPageUIState>,
        activity: SeasonalHotelLandingPageActivity
    ) {
        val firstVisibleItemIndex = listState.firstVisibleItemIndex
        val firstVisibleItemScrollOffset = listState.firstVisibleItemScrollOffset
        storedScrollY.element.intValue
        storedIndex.element.intValue = firstVisibleItemIndex
        storedScrollY.element.intValue = firstVisibleItemScrollOffset

        // Keeps one offset per first-visible index; returning to an index overwrites its earlier
        // value.
        scrollItemsMap[storedIndex.element.intValue] = storedScrollY.element.intValue

        // With a single item the collapsed flag is never updated here.
        if (itemsList.size > 1) {
            var totalOffset = 0
            scrollItemsMap.values.forEachIndexed { index, offsetValue ->
                if (index <= storedIndex.element.intValue) {
                    totalOffset += offsetValue
                }
            }
            val topBannerHeight = activity.appBarWidthPx.intValue
            val contentHeight = activity.bannerWidth.intValue
            // The header collapses once the summed offsets minus bannerHeight reach bannerWidth
            // minus appBarWidthPx. For example, 900 - 200 = 700 is reached when totalOffset is 800
            // and bannerHeight is 100.
            activity.isHeaderCollapsed.value = (contentHeight - topBannerHeight) <= (totalOffset - activity.bannerHeight)
        }

        var headerVisible = false
        var filterLayoutMissing = true

        listState.layoutInfo.visibleItemsInfo.forEachIndexed { _, itemInfo ->
            if (itemInfo.contentType == "LIST_TYPE_FILTER_LAYOUT") {
                val filterTop = itemInfo.offset
                val topBarHeight = activity.appBarWidthPx.intValue
                val bannerTop = (activity.carouselIndex.intValue + topBarHeight).toFloat()
                // A quarter of bannerHeight is added below the tab view and top bar. For example,
                // carouselIndex 120, appBarWidthPx 200 and bannerHeight 80 give 320 + 20 = 340, so
                // the bar sticks while the filter item's offset is under 340.
                val stickyThreshold = (activity.bannerHeight / 4f) + bannerTop
                activity.filterBarStuck.value = filterTop < stickyThreshold
                filterLayoutMissing = false
            }
            if (!headerVisible) {
                headerVisible = itemInfo.contentType == "LIST_TYPE_HEADER" || itemInfo.contentType == "LIST_TYPE_TAB" || itemInfo.contentType == "LIST_TYPE_TAB_BANNER"
            }
        }
        // With the filter item off screen, the bar counts as stuck only when no header, tab or tab
        // banner item is visible either.
        if (filterLayoutMissing) {
            activity.filterBarStuck.value = !headerVisible
        }
    }

    private companion object {
        private fun onLayoutCoordinatesChanged(coordinates: LayoutCoordinates) {
        }

        @Composable
        private fun KeyVisualSection(activity: SeasonalHotelLandingPageActivity, itemsList: List<SeasonalHotelLandingPageUIState>, screenDensity: Float, items: LazyItemScope) {
            Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // After the first measure for a tab, the cached height is applied, pinning the
                // banner to it.
                val bannerModifier = Modifier
                    .padding(horizontal = 16.dp)
                    .onSizeChanged { size ->
                        activity.itemHeights[activity.getLandingViewModel().selectedTabIndex.intValue] = size.height
                    }
                    .then(
                        activity.itemHeights[activity.getLandingViewModel().selectedTabIndex.intValue]?.let {
                            // Converts pixels to dp: 600 px at density 3 gives 200 dp.
                            Modifier.height((it / screenDensity).dp)
                        } ?: Modifier
                    )
                // Missing tab data or an out-of-range tab index gives an empty banner list rather
                // than throwing.
                val keyVisuals = itemsList.getOrNull(activity.getLandingViewModel().selectedTabIndex.intValue)
                    ?.tab?.keyVisuals?.filterNotNull() ?: emptyList()
                AutoScrollBanner(
                    keyVisuals,
                    bannerModifier,
                    5000L,
                    true,
                    onItemClick = { visual: KeyVisual -> onKeyVisualItem(visual) },
                    itemContent = BannerItemContent,
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        }

        private fun onKeyVisualItem(visual: KeyVisual) {
        }

        @Composable
        private fun FilterSection(activity: SeasonalHotelLandingPageActivity, itemsList: List<SeasonalHotelLandingPageUIState>, listState: MutableIntState, items: LazyItemScope) {
            Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                activity.FilterLayout(Modifier.onGloballyPositioned { coordinates ->
                    onFilterRowPositioned(coordinates)
                }, itemsList.getOrNull(activity.getLandingViewModel().selectedTabIndex.intValue)?.filters ?: emptyList()) {
                    resetSelectedTab(listState)
                }
                Spacer(modifier = Modifier.height(12.dp))
            }
        }

        private fun resetSelectedTab(state: MutableIntState) {
            // The filter layout's callback sets the passed state to -1.
            state.intValue = -1
        }

        private fun onFilterRowPositioned(coordinates: LayoutCoordinates) {
        }

        private fun countItems(items: List<SeasonalHotelLandingPageUIState>) = items.size

        private fun observeLifecycle(activity: SeasonalHotelLandingPageActivity, listScrollState: MutableState<Boolean>, scrollY: LazyListState, offsetY: Int, currentPlayer: Ref.ObjectRef<*>, disposableScope: DisposableEffectScope): DisposableEffectResult {
            val mainVideoLifecycleObserver = VideoLifecycleObserver(listScrollState, scrollY, offsetY, currentPlayer)
            activity.lifecycle.addObserver(mainVideoLifecycleObserver)
            // Removing the observer on dispose stops each effect run from leaving one more
            // observer on the activity lifecycle.
            return disposableScope.onDispose {
                activity.lifecycle.removeObserver(mainVideoLifecycleObserver)
            }
        }

        /**
         * Appends the index so equal hotel strings at different positions give different keys,
         * e.g. "H" at 12 becomes "H12".
         */
        private fun buildItemKey(index: Int, hotel: CampaignHotel): Any = hotel.toString() + index.toString()
    }
}
