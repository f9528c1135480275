package cn.syvizo.android.hhonors.core.home.seasonal

import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.latesthotel.CampaignHotel
import cn.syvizo.android.hhonors.core.splash.SplashScreenViewModel
import unnamed.AppContainer
import unnamed.DeepLinkHelper
import unnamed.SeasonalLandingContent
import unnamed.SemanticsTagHelper

class SeasonalHotelLandingPageActivity : CoreBaseActivity() {

    /**
     * Empty when the extra is missing. onHotelClick then omits the campaignCode parameter.
     */
    private val keyWord: String by lazy {
        intent.getStringExtra(KEY_WORD) ?: ""
    }

    /**
     * Anything other than a List under this key is treated as an empty list.
     */
    private val policyTerms: List<PiplTermData> by lazy {
        (intent.getSerializableExtra(KEY_POLICY_TERMS) as? List<PiplTermData>) ?: emptyList<PiplTermData>()
    }

    /**
     * True only when at least one policy term was passed in.
     */
    private val hasHotels: Boolean by lazy { policyTerms.isNotEmpty() }

    private val landingViewModel by viewModels<SeasonalLandingViewModel>()
    private val splashViewModel by viewModels<SplashScreenViewModel>()
    private var appBarWidthPx = mutableIntStateOf(0)
    private var headerHeightPx = mutableIntStateOf(0)
    private var currentTabIndex = mutableIntStateOf(0)
    private var isHeaderCollapsed = mutableStateOf(false)
    private var filterBarStuck = mutableStateOf(false)
    private val filterSelected = mutableStateMapOf<String, Boolean>()

    // Set once a hotel card has been opened
    private var clicked = false
    private var firstLoad = true
    private var scrollOffset = 0f
    private val tabTextSizes = hashMapOf<String, TextUnit>()
    private val itemHeights = hashMapOf<Int, Int>()

    /**
     * The campaign keyword is added as campaignCode only when it is non-empty, and
     * appLocalFrom=fromSclp is always added. A hotel with no deeplink still opens, with an empty
     * base URL.
     */
    private fun onHotelClick(hotel: CampaignHotel) {
        clicked = true
        val url = if (keyWord.length > 0) {
            DeepLinkHelper.instance.appendQueryParams(
                hotel.deeplink ?: "",
                listOf("campaignCode" to keyWord)
            )
        } else {
            hotel.deeplink ?: ""
        }
        DeepLinkHelper.instance.open(
            DeepLinkHelper.instance.appendQueryParams(url, listOf("appLocalFrom" to "fromSclp")),
            this
        )
        AppContainer.instance.tracker.trackSclpHotelClick(hotel.ctyhocn ?: "", landingViewModel.campaignName)
    }

    private fun SemanticsPropertyReceiver.goDetailSemantics() {
        SemanticsTagHelper.setTag(this, "goDetail")
    }

    private fun showFilterSheet(
        onShow: () -> Unit,
        title: String,
        filter: SeasonalHotelLandingPageUIState.Filter,
        multiSelect: Boolean,
        selected: String
    ) {
        // onShow runs before the sheet is created and shown.
        onShow()
        // The sheet's callback marks the filter field as selected when at least one value was
        // chosen, and clears the mark when none was.
        FilterBottomSheetDialogFragment.newInstance(title, filter, multiSelect, selected) { field, _, values ->
            filterSelected[filter.field] = values.isNotEmpty()
            AppContainer.instance.tracker.trackSclpFilter(landingViewModel.campaignName, filter.displayName)
            landingViewModel.applyFilter(field, values)
        }.show(supportFragmentManager, "Share")
    }

    private fun LazyListScope.renderCampaignItems(
        uiStates: List<SeasonalHotelLandingPageUIState>,
        content: SeasonalLandingContent,
        listState: LazyListState,
        carouselIndex: MutableIntState,
        bannerOffset: Float,
        hotelIndex: MutableIntState
    ) {
        // The header item is always emitted, so it is empty when the campaign has no key visuals.
        item(contentType = LIST_TYPE_HEADER) {
            if (content.campaign.keyVisuals != null) {
                Column {
                    // Header area; its measured height is kept for the scroll effects
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(0.9f)
                            .onSizeChanged { headerHeightPx.intValue = it.height }
                    ) {
                        // The carousel sits at the bottom of the 0.9 aspect header box, lifted
                        // 60dp, and is narrower in height at 1.76.
                        KeyVisualCarousel(
                            Modifier
                                .padding(bottom = 60.dp)
                                .fillMaxWidth()
                                .aspectRatio(1.76f)
                                .align(Alignment.BottomCenter),
                            listState,
                            0,
                            carouselIndex.intValue,
                            { carouselIndex.intValue = 0 },
                            content.campaign.keyVisuals
                        )
                    }
                    Spacer(Modifier.height(16.dp))
                }
            }
        }
        // The tab row appears only when there is more than one tab state.
        if (uiStates.size > 1) {
            item(contentType = LIST_TYPE_TAB) {
                SeasonalTabs()
            }
        }
        if (uiStates.isNotEmpty()) {
            // getOrNull means a selected tab index outside uiStates skips the banner, filter and
            // hotel items instead of throwing.
            if (!uiStates.getOrNull(landingViewModel.selectedTabIndex.intValue)?.tab?.keyVisuals.isNullOrEmpty()) {
                item(contentType = LIST_TYPE_TAB_BANNER) {
                    TabBanner(uiStates, bannerOffset)
                }
            }
            if (!uiStates.getOrNull(landingViewModel.selectedTabIndex.intValue)?.filters.isNullOrEmpty()) {
                item(contentType = LIST_TYPE_FILTER_LAYOUT) {
                    FilterLayout(uiStates, carouselIndex)
                }
            }
            if (!uiStates.getOrNull(landingViewModel.selectedTabIndex.intValue)?.hotels.isNullOrEmpty()) {
                val hotels = uiStates.getOrNull(landingViewModel.selectedTabIndex.intValue)?.hotels ?: emptyList()
                itemsIndexed(hotels, key = { index, hotel -> hotelItemKey(index, hotel) }) { index, hotel ->
                    HotelCard(listState, index, hotels.size, { hotelIndex.intValue = it }, hotel)
                }
            }
        }
    }

    /**
     * The LIST_TYPE values serve as lazy-list content types, so items are reused only with items
     * of the same type.
     */
    companion object {
        const val KEY_WORD = "KEY_KEY_WORD"
        const val KEY_POLICY_TERMS = "KEY_POLICY_TERMS"
        const val LIST_TYPE_HEADER = "LIST_TYPE_HEADER"
        const val LIST_TYPE_TAB = "LIST_TYPE_TAB"
        const val LIST_TYPE_TAB_BANNER = "LIST_TYPE_TAB_BANNER"
        const val LIST_TYPE_FILTER_LAYOUT = "LIST_TYPE_FILTER_LAYOUT"
        const val LIST_TYPE_HOTEL_CARD = "LIST_TYPE_HOTEL_CARD"
    }
}
