/*
 * Shows a seasonal campaign landing page as one lazy list: a key-visual header, an optional tab
 * row, a per-tab banner, a filter row and hotel cards, where the header and cards can each hold an
 * image-and-video pager. HotelListLandingPageScreen asks the view model to load the campaign for
 * the launch keyword and, on success, hands the content to MainScreen. MainScreen's scroll tracker
 * turns list positions and measured heights into the isHeaderCollapsed and filterBarStuck flags,
 * and these decide whether the app bar shows its own copy of the tabs and filters. Tab taps and
 * filter sheets write the selected tab and filter values back to the view model, which re-emits
 * the page state. Hotel, cover and VR taps go through runWithPolicyCheck, which shows a policy
 * dialog instead whenever policy terms came with the intent; a later splash-state success or
 * failure moves on to MainActivity. Video pages own their players and pause, resume and release
 * them with the activity lifecycle and the list position.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseDialogFragment
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.common.KeyVisual
import cn.syvizo.android.hhonors.core.bean.latesthotel.CampaignHotel
import cn.syvizo.android.hhonors.core.bean.pipl.PiplTermData
import cn.syvizo.android.hhonors.core.main.MainActivity
import cn.syvizo.android.hhonors.core.search.hotel.video.SingleVideoPlayer
import cn.syvizo.android.hhonors.core.search.hotel.vr.VRViewScreenActivity
import cn.syvizo.android.hhonors.core.share.ShareBottomSheetDialogFragment
import cn.syvizo.android.hhonors.core.share.showShareDialogWithListener
import cn.syvizo.android.hhonors.core.splash.NewSupportPolicyDialog
import cn.syvizo.android.hhonors.core.splash.SplashScreenViewModel
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import java.time.LocalDate
import kotlin.jvm.internal.Ref
import org.zenmenex.hohoplayer.core.render.AspectRatio
import org.zenmenex.hohoplayer.widget.videoview.VideoView
import unnamed.AppContainer
import unnamed.AppLifecycleState
import unnamed.AutoScrollBanner
import unnamed.AutoSizeView
import unnamed.BannerItemContent
import unnamed.ComposeLoadingView
import unnamed.ContextUtils
import unnamed.DeepLinkHelper
import unnamed.EncryptedPrefs
import unnamed.ExpandableText
import unnamed.FailData
import unnamed.HExpandedButton
import unnamed.HeightSpacer
import unnamed.ImageLoader
import unnamed.Empty
import unnamed.PlayerHolderHelper
import unnamed.PrefsHolder
import unnamed.Loading
import unnamed.PlaybackState
import unnamed.Resource
import unnamed.SeasonalLandingContent
import unnamed.SemanticsTagHelper
import unnamed.Success
import unnamed.StartupReporter
import unnamed.StartupStage
import unnamed.ThemeColors
import unnamed.UrlTemplate
import unnamed.clickAction
import unnamed.clickableItem
import unnamed.singleClick
import unnamed.withTestTag

// Landing page listing seasonal campaign hotels with image and video covers.
class SeasonalHotelLandingPageActivity : CoreBaseActivity() {

    /**
     * Launch keyword, read once on first use; an absent extra gives the empty string, which
     * onHotelClick treats as no campaign code to add.
     */
    private val keyWord: String by lazy {
        intent.getStringExtra(KEY_WORD) ?: ""
    }

    /**
     * Policy terms passed as a serializable extra; a missing extra or a value that is not a List
     * yields an empty list. The cast checks only that the value is a List, not the type of its
     * elements.
     */
    private val policyTerms: List<PiplTermData> by lazy {
        (intent.getSerializableExtra(KEY_POLICY_TERMS) as? List<PiplTermData>) ?: emptyList<PiplTermData>()
    }

    /**
     * True as soon as the intent carried at least one policy term; isPolicyRequired copies it, so
     * a non-empty list both hides the share button and routes taps through the policy dialog.
     */
    private val hasHotels: Boolean by lazy { policyTerms.isNotEmpty() }

    /**
     * This delegate and viewModel further down ask the activity's ViewModelProvider for the same
     * class under the default key, so they resolve to one instance and share uiState,
     * selectedTabIndex and campaignName.
     */
    private val landingViewModel by viewModels<SeasonalLandingViewModel>()
    /**
     * Supplies the splash state observed in observePolicyState and the scheduleNavigation call
     * made when the policy dialog is dismissed.
     */
    private val splashViewModel by viewModels<SplashScreenViewModel>()
    /**
     * Mirrors whether the observed splash state is Loading; while true, HotelListLandingPageScreen
     * draws a full-screen loading view over everything else.
     */
    private val campaignLoading = mutableStateOf(false)
    /**
     * Measured app bar height in pixels, written by AppBar through appBarHeight and read by
     * updateScrollState as the top offset in both the collapse test and the sticky-filter test.
     */
    private var appBarWidthPx = mutableIntStateOf(0)
    /**
     * Measured height in pixels of the header box in the first list item; updateScrollState reads
     * it through bannerWidth as the height that must scroll away before the header counts as
     * collapsed.
     */
    private var headerHeightPx = mutableIntStateOf(0)
    private var currentTabIndex = mutableIntStateOf(0)
    /**
     * Written by updateScrollState; while true the app bar shows its own tab row and gets 1 dp of
     * elevation.
     */
    private var isHeaderCollapsed = mutableStateOf(false)
    /**
     * Written by updateScrollState; while true the app bar shows its own filter row for the
     * selected tab.
     */
    private var filterBarStuck = mutableStateOf(false)

    // Whether each filter (keyed by its field) currently has a selection
    val filterSelected: SnapshotStateMap<String, Boolean> = mutableStateMapOf()

    // Set once a hotel card has been opened
    private var clicked = false
    /**
     * Starts true and is cleared by MainScreen when it shows its first content, so the carousel
     * index reset there happens once per activity instance.
     */
    private var firstLoad = true
    private var scrollOffset = 0f

    /**
     * Handed to every AutoSizeView in the tab row as its fontSizeMap, so it lives as long as the
     * activity and not just one composition.
     */
    private val tabTextSizes: HashMap<String, TextUnit> = hashMapOf()

    /**
     * Banner height in pixels per tab index, written by KeyVisualSection's size callback; once a
     * tab has an entry, its banner is held at that height.
     */
    private val itemHeights = hashMapOf<Int, Int>()

    /**
     * Sets clicked so onBackPressed knows to check the preference marker, then builds and
     * dispatches the link and tracks the view. With keyword "SPRING", the hotel deeplink goes
     * through buildDeepLinkUrl with campaignCode=SPRING, and then again with
     * appLocalFrom=fromSclp, the same marker value onBackPressed looks for in preferences. A null
     * deeplink becomes the empty string and is still dispatched.
     */
    private fun onHotelClick(hotel: CampaignHotel) {
        clicked = true
        val url = if (keyWord.length > 0) {
            DeepLinkHelper.instance.buildDeepLinkUrl(
                hotel.deeplink ?: "",
                listOf("campaignCode" to keyWord)
            )
        } else {
            hotel.deeplink ?: ""
        }
        DeepLinkHelper.instance.dispatchDeepLink(
            DeepLinkHelper.instance.buildDeepLinkUrl(url, listOf("appLocalFrom" to "fromSclp")),
            this
        )
        // A null ctyhocn is tracked as the empty string, so the tracker always receives a non-null
        // code.
        AppContainer.getInstance().launchHomeTracker.trackCampaignHotelView(hotel.ctyhocn ?: "", landingViewModel.campaignName)
    }

    private fun SemanticsPropertyReceiver.goDetailSemantics() {
        SemanticsTagHelper.setTag(this, "goDetail")
    }

    /**
     * Calls onShow before the sheet opens; from FilterSection this resets the carousel index to
     * -1. FilterLayout passes whether the filter is a city filter as multiSelect and the search
     * hint as selected.
     */
    private fun showFilterSheet(
        onShow: () -> Unit,
        title: String,
        filter: SeasonalHotelLandingPageUIState.Filter,
        multiSelect: Boolean,
        selected: String
    ) {
        onShow()
        // A result does three things in order: the dot state for filter.field becomes whether any
        // value was chosen, so an empty list clears it; the click is tracked under the filter's
        // display name; and the view model gets the field and values reported by the sheet and
        // re-emits the page state.
        FilterBottomSheetDialogFragment.newInstance(title, filter, multiSelect, selected) { field, _, values ->
            filterSelected[filter.field] = values.isNotEmpty()
            AppContainer.getInstance().launchHomeTracker.trackFilterClick(landingViewModel.campaignName, filter.displayName)
            landingViewModel.updateSelectedFilter(field, values)
        }.show(supportFragmentManager, "Share")
    }

    /**
     * Emits the list items in a fixed order: header, tab row when there is more than one tab,
     * banner when the selected tab has key visuals, filter row when it has filters, then that
     * tab's hotels. Every section reads landingViewModel.selectedTabIndex, so a tab tap swaps
     * banner, filters and hotels together; an index past the end of uiStates makes getOrNull
     * return null and those sections are skipped.
     */
    private fun LazyListScope.renderCampaignItems(
        uiStates: List<SeasonalHotelLandingPageUIState>,
        content: SeasonalLandingContent,
        listState: LazyListState,
        carouselIndex: MutableIntState,
        bannerOffset: Float,
        hotelIndex: MutableIntState
    ) {
        // The header item is always emitted, and is empty when there are no key visuals, so the
        // position arithmetic for hotel cards can always count it as one item.
        item(contentType = LIST_TYPE_HEADER) {
            if (content.originalCampaignContent.keyVisuals != null) {
                Column {
                    // Header area; its measured height is kept for the scroll effects
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(0.9f)
                            .onSizeChanged { headerHeightPx.intValue = it.height }
                    ) {
                        // Position 0 puts the page dots at the top and lets the video play only
                        // while the first list item is the first visible one; a player that
                        // becomes ready sets carouselIndex to 0.
                        AndroidVideoAndCoverViewForItem(
                            Modifier
                                .padding(bottom = 60.dp)
                                .fillMaxWidth()
                                .aspectRatio(1.76f)
                                .align(Alignment.BottomCenter),
                            listState,
                            0,
                            carouselIndex.intValue,
                            { carouselIndex.intValue = 0 },
                            content.originalCampaignContent.keyVisuals
                        )
                    }
                    Spacer(Modifier.height(16.dp))
                }
            }
        }
        // A single tab needs no tab row, so this item appears only from two tabs up; the
        // firstHotelIndex sum uses the same test.
        if (uiStates.size > 1) {
            item(contentType = LIST_TYPE_TAB) {
                MeasuredHeaderItem(this)
            }
        }
        if (uiStates.isNotEmpty()) {
            if (!uiStates.getOrNull(landingViewModel.selectedTabIndex.intValue)?.originalData?.keyVisuals.isNullOrEmpty()) {
                item(contentType = LIST_TYPE_TAB_BANNER) {
                    KeyVisualSection(this@SeasonalHotelLandingPageActivity, uiStates, bannerOffset, this)
                }
            }
            if (!uiStates.getOrNull(landingViewModel.selectedTabIndex.intValue)?.filters.isNullOrEmpty()) {
                item(contentType = LIST_TYPE_FILTER_LAYOUT) {
                    FilterSection(this@SeasonalHotelLandingPageActivity, uiStates, carouselIndex, this)
                }
            }
            if (!uiStates.getOrNull(landingViewModel.selectedTabIndex.intValue)?.hotels.isNullOrEmpty()) {
                val hotels = uiStates.getOrNull(landingViewModel.selectedTabIndex.intValue)?.hotels ?: emptyList()
                // List position of the first hotel card: the header, plus the tab, banner and filter
                // items when they are shown.
                val firstHotelIndex = 1 + (if (uiStates.size > 1) 1 else 0) +
                    (if (!uiStates.getOrNull(landingViewModel.selectedTabIndex.intValue)?.originalData?.keyVisuals.isNullOrEmpty()) 1 else 0) +
                    (if (!uiStates.getOrNull(landingViewModel.selectedTabIndex.intValue)?.filters.isNullOrEmpty()) 1 else 0)
                // With three tabs and a selected tab that has key visuals and filters,
                // firstHotelIndex is 1+1+1+1 = 4, so hotel 0 sits at list position 4 and hotel 2
                // at 6; the card compares that position with the first visible index to decide
                // whether its video plays. Keys join the hotel's string form with its index, so
                // two equal hotels still get distinct keys, and whatever index a card reports is
                // stored in hotelIndex.
                itemsIndexed(hotels, key = { index, hotel -> buildItemKey(index, hotel) }) { index, hotel ->
                    cardItem(listState, firstHotelIndex + index, hotels.size, { hotelIndex.intValue = it }, hotel)
                }
            }
        }
    }

    companion object {
        /**
         * createIntent, getSearchKeyword and loadPolicyTerms spell these keys as literals rather
         * than through the constants, so a renamed key has to change in each of those places.
         */
        const val KEY_WORD = "KEY_KEY_WORD"
        const val KEY_POLICY_TERMS = "KEY_POLICY_TERMS"
        /**
         * Content types of the list items; updateScrollState matches visible items against the
         * same strings written as literals.
         */
        const val LIST_TYPE_HEADER = "LIST_TYPE_HEADER"
        const val LIST_TYPE_TAB = "LIST_TYPE_TAB"
        const val LIST_TYPE_TAB_BANNER = "LIST_TYPE_TAB_BANNER"
        const val LIST_TYPE_FILTER_LAYOUT = "LIST_TYPE_FILTER_LAYOUT"
        const val LIST_TYPE_HOTEL_CARD = "LIST_TYPE_HOTEL_CARD"

        private fun onLayoutCoordinatesChanged(coordinates: LayoutCoordinates) {
        }

        /**
         * Banner for the selected tab. screenDensity is the density MainScreen reads from
         * LocalDensity and turns stored pixel heights into dp: a stored 540 px at density 3.0
         * becomes 180.dp. A tab's first composition has no entry and lets the banner size itself;
         * after that its recorded height is applied, so coming back to a tab keeps the banner
         * height it had before. Null key visuals are removed before they reach AutoScrollBanner.
         */
        @Composable
        private fun KeyVisualSection(activity: SeasonalHotelLandingPageActivity, itemsList: List<SeasonalHotelLandingPageUIState>, screenDensity: Float, items: LazyItemScope) {
            Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                val bannerModifier = Modifier
                    .padding(horizontal = 16.dp)
                    .onSizeChanged { size ->
                        activity.itemHeights[activity.landingViewModel.selectedTabIndex.intValue] = size.height
                    }
                    .then(
                        activity.itemHeights[activity.landingViewModel.selectedTabIndex.intValue]?.let {
                            Modifier.height((it / screenDensity).dp)
                        } ?: Modifier
                    )
                val keyVisuals = itemsList.getOrNull(activity.landingViewModel.selectedTabIndex.intValue)
                    ?.originalData?.keyVisuals?.filterNotNull() ?: emptyList()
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

        /**
         * Filter row item for the selected tab, with 12 dp below. Its callback runs just before a
         * filter sheet opens and sets the MutableIntState passed as listState, which
         * renderCampaignItems supplies as the carousel index, to -1.
         */
        @Composable
        private fun FilterSection(activity: SeasonalHotelLandingPageActivity, itemsList: List<SeasonalHotelLandingPageUIState>, listState: MutableIntState, items: LazyItemScope) {
            Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                activity.FilterLayout(Modifier.onGloballyPositioned { coordinates ->
                    onFilterRowPositioned(coordinates)
                }, itemsList.getOrNull(activity.landingViewModel.selectedTabIndex.intValue)?.filters ?: emptyList()) {
                    resetSelectedTab(listState)
                }
                Spacer(modifier = Modifier.height(12.dp))
            }
        }

        private fun resetSelectedTab(state: MutableIntState) {
            state.intValue = -1
        }

        private fun onFilterRowPositioned(coordinates: LayoutCoordinates) {
        }

        private fun countItems(items: List<SeasonalHotelLandingPageUIState>) = items.size

        /**
         * Registers a VideoLifecycleObserver for the given player state and list on the activity
         * lifecycle and returns the dispose result that removes it, so it has to be called inside
         * a DisposableEffect whose scope is passed in.
         */
        private fun observeLifecycle(activity: SeasonalHotelLandingPageActivity, listScrollState: MutableState<SingleVideoPlayer?>, scrollY: LazyListState, offsetY: Int, currentPlayer: Ref.ObjectRef<PlaybackState>, disposableScope: DisposableEffectScope): DisposableEffectResult {
            val mainVideoLifecycleObserver = VideoLifecycleObserver(listScrollState, scrollY, offsetY, currentPlayer)
            activity.lifecycle.addObserver(mainVideoLifecycleObserver)
            return disposableScope.onDispose {
                activity.lifecycle.removeObserver(mainVideoLifecycleObserver)
            }
        }

        private fun buildItemKey(index: Int, hotel: CampaignHotel): Any = hotel.toString() + index.toString()

        /**
         * Pager page for one UrlTemplate; only the current page draws anything, and every other
         * page stays empty. Type 1 is an image whose tap can open its deeplink; any other type is
         * a video bound to the shared playerState. The video is paused once another item is
         * reported visible, and leaving the composition stops it and clears playerState, so the
         * next bind creates a new player.
         */
        @OptIn(ExperimentalGlideComposeApi::class)
        @Composable
        fun videoCoverPagerItem(
            pagerState: PagerState,
            mediaList: List<UrlTemplate>,
            activity: SeasonalHotelLandingPageActivity,
            visibleIndex: Int,
            itemIndex: Int,
            listState: LazyListState,
            playerState: MutableState<SingleVideoPlayer?>,
            playbackRef: Ref.ObjectRef<PlaybackState?>,
            modifier: Modifier,
            onItemSelected: (Int) -> Unit,
            pagerScope: PagerScope,
            page: Int
        ) {
            if (pagerState.currentPage == page) {
                val media = mediaList[page]
                if (media.type == 1) {
                    GlideImage(
                        model = media.url,
                        contentDescription = "Image",
                        modifier = Modifier.fillMaxSize()
                            .withTestTag("hotelCover")
                            .clickable { onCoverClicked(media, activity) },
                        contentScale = ContentScale.Crop
                    )
                } else {
                    // Reruns whenever visibleIndex changes; when it still equals itemIndex nothing
                    // happens, so playback is never started from here.
                    LaunchedEffect(visibleIndex, Unit) {
                        // Only the list item in view keeps playing
                        if (visibleIndex != itemIndex) {
                            playerState.value?.pauseOrStop()
                        }
                    }
                    // Keyed on Unit, so the player is stopped and cleared only when this page
                    // leaves the composition, not on every recomposition.
                    DisposableEffect(Unit) {
                        createPlayerDisposer(listState, playerState, itemIndex, playbackRef, this)
                    }
                    Box(
                        modifier = Modifier.fillMaxSize()
                            .withTestTag("hotelVideo")
                            .background(colorResource(R.color.video_bg))
                    ) {
                        Log.e("bbb", "sea: init view compose \u4e2d  \u5f53\u524d item $itemIndex")
                        // The factory inflates the item view once; update runs on each
                        // recomposition, and bindVideoView builds a player only while playerState
                        // is null.
                        AndroidView(
                            factory = { context -> createVideoItemView(context) },
                            modifier = modifier,
                            update = { view ->
                                bindVideoView(
                                    activity,
                                    playerState,
                                    media,
                                    listState,
                                    itemIndex,
                                    playbackRef,
                                    onItemSelected,
                                    view
                                )
                            }
                        )
                    }
                }
            }
        }

        /**
         * The tab switch is just this write to selectedTabIndex; renderCampaignItems and
         * renderTabView read it and recompose for the new tab. A null tab title is tracked as the
         * empty string.
         */
        fun reportPageTitle(
            activity: SeasonalHotelLandingPageActivity,
            i: Int,
            state: SeasonalHotelLandingPageUIState
        ) {
            activity.landingViewModel.selectedTabIndex.intValue = i

            AppContainer.get().launchHomeTracker.trackTabClick(
                activity.landingViewModel.campaignName,
                state.originalData.title ?: ""
            )
        }

        fun emptyAction() {}

        /**
         * A missing or blank "deeplink" entry in the template's extra map makes the tap do
         * nothing; otherwise the link opens through runWithPolicyCheck, so pending policy terms
         * show the dialog instead.
         */
        fun onCoverClicked(media: UrlTemplate, activity: SeasonalHotelLandingPageActivity) {
            val deeplink = media.other["deeplink"]?.takeIf { !it.isBlank() }
            if (deeplink != null) {
                activity.runWithPolicyCheck { openDeepLink(activity, deeplink) }
            }
        }

        /**
         * Forwards to cardItem: visibleIndex becomes the card's list position and itemIndex its
         * size argument.
         */
        @Composable
        fun renderHotelList(
            activity: SeasonalHotelLandingPageActivity,
            state: LazyListState,
            visibleIndex: Int,
            itemIndex: Int,
            onItemSelected: (Int) -> Unit,
            hotel: CampaignHotel
        ) {
            activity.cardItem(state, visibleIndex, itemIndex, onItemSelected, hotel)
        }

        /**
         * Reads the terms as a Parcelable ArrayList under the same key, using the class-typed
         * getter from API 33 (TIRAMISU) and the untyped one below that. No intent, no extras or no
         * list under the key each give an empty list.
         */
        fun loadPolicyTerms(activity: SeasonalHotelLandingPageActivity): List<PiplTermData> {
            val intent = activity.intent
            if (intent != null) {
                val terms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.extras?.getParcelableArrayList("KEY_POLICY_TERMS", PiplTermData::class.java)
                } else {
                    intent.extras?.getParcelableArrayList<PiplTermData>("KEY_POLICY_TERMS")
                }
                if (terms != null) {
                    return terms
                }
            }
            return emptyList()
        }

        /**
         * Sets deepLinkOpened, then dispatches the URL with appLocalFrom=fromSclp added, the same
         * marker onHotelClick adds.
         */
        fun openDeepLink(activity: SeasonalHotelLandingPageActivity, url: String) {
            activity.deepLinkOpened = true
            DeepLinkHelper.instance.dispatchDeepLink(
                DeepLinkHelper.instance.buildDeepLinkUrl(url, listOf("appLocalFrom" to "fromSclp")),
                activity
            )
        }

        /**
         * Returns appBarWidthPx, the state AppBar fills with the measured app bar height.
         */
        fun getCurrentPageState(activity: SeasonalHotelLandingPageActivity) = activity.appBarWidthPx

        /**
         * Same key as KEY_WORD; a missing intent or extra gives the empty string, which pageTitle
         * then passes to loadCampaign.
         */
        fun getSearchKeyword(activity: SeasonalHotelLandingPageActivity): String {
            val kw = activity.intent?.extras?.getString("KEY_KEY_WORD")
            return kw ?: ""
        }

        /**
         * Only the dispose callback acts: it pauses or stops the player and clears playerState,
         * and that is what lets bindVideoView attach a fresh player the next time the view is
         * bound.
         */
        fun createPlayerDisposer(
            listState: LazyListState,
            playerState: MutableState<SingleVideoPlayer?>,
            itemIndex: Int,
            playbackRef: Ref.ObjectRef<PlaybackState?>,
            scope: DisposableEffectScope
        ): DisposableEffectResult = scope.onDispose {
            playerState.value?.pauseOrStop()
            playerState.value = null
        }

        /**
         * Reports firstLoad, which stays true until MainScreen shows its first content.
         */
        fun getInForeground(activity: SeasonalHotelLandingPageActivity): Boolean = activity.firstLoad

        /**
         * Inflated without a parent, so the layout root's own layout params are not applied; the
         * AndroidView modifier sizes the view instead.
         */
        fun inflateVideoItem(context: Context): View =
            LayoutInflater.from(context).inflate(R.layout.item_hotel_media_video, null)

        fun getViewModel(activity: SeasonalHotelLandingPageActivity) = activity.landingViewModel

        @Composable
        fun composeLandingContent(activity: SeasonalHotelLandingPageActivity) {
            activity.HotelListLandingPageScreen()
        }

        /**
         * Does nothing once the activity is finishing or destroyed, and nothing while playerState
         * already holds a player, so repeated AndroidView updates attach at most one player per
         * item view until it is disposed. On the first bind it loads the placeholder into the
         * cover and builds updatePlayback, which sends every state through updatePlaybackViews
         * with the shared playbackRef. It then attaches the player with onPlayerCreated as its
         * setup callback and forces INIT so cover, play button and video all show before playback.
         */
        fun bindVideoView(
            activity: SeasonalHotelLandingPageActivity,
            playerState: MutableState<SingleVideoPlayer?>,
            media: UrlTemplate,
            listState: LazyListState,
            itemIndex: Int,
            playbackRef: Ref.ObjectRef<PlaybackState?>,
            onItemSelected: (Int) -> Unit,
            view: View
        ) {
            if (!activity.isDestroyed && !activity.isFinishing) {
                // The player is created once per item view
                if (playerState.value == null) {
                    val videoView: VideoView = view.findViewById(R.id.baseVideoView)
                    val cover: ImageView = view.findViewById(R.id.videoMobileNetworkCover)
                    val playButton: ImageView = view.findViewById(R.id.videoMobileNetworkPlay)
                    // A null placeholder is loaded as the empty string.
                    ImageLoader.load(activity, media.placeHolder ?: "", cover)
                    val updatePlayback: (PlaybackState) -> Unit = { state ->
                        updatePlaybackViews(playbackRef, cover, playButton, videoView, state)
                    }
                    playerState.value = SingleVideoPlayer.attachPlayer(
                        cover,
                        playButton,
                        videoView,
                        activity,
                        null,
                        media.placeHolder,
                        media.url,
                        "SearchHotelDetailCoverAdapter",
                        {},
                        { player -> onPlayerCreated(playButton, updatePlayback, itemIndex, onItemSelected, player) }
                    )
                    updatePlayback(PlaybackState.INIT)
                    val firstVisibleItemIndex = listState.firstVisibleItemIndex
                    Log.e(
                        "bbb",
                        "sea: init list\u7b2c\u4e00\u4e2a\u5b8c\u5168\u663e\u793a\u7684 $firstVisibleItemIndex " +
                            "${playerState.value?.hashCode() ?: 0} \u5f53\u524d item $itemIndex"
                    )
                }
            }
        }

        fun getItemVisibility(activity: SeasonalHotelLandingPageActivity): SnapshotStateMap<String, Boolean> =
            activity.filterSelected

        /**
         * Maps each playback state to the visibility of cover, play button and video, then stores
         * the state in playbackRef so the next call can see what came before. Typical path: a tap
         * on a playing video sends ACTIVE_PAUSE, which hides the cover and shows the play button;
         * if the player then reports a pause, onPlaybackToggled sends PAUSE, finds ACTIVE_PAUSE
         * stored and leaves the views alone. A PAUSE that follows RESUME brings the cover back.
         * States not listed change no view.
         */
        fun updatePlaybackViews(
            playbackRef: Ref.ObjectRef<PlaybackState?>,
            cover: ImageView,
            playButton: ImageView,
            videoView: VideoView,
            state: PlaybackState
        ) {
            val previous = playbackRef.element
            when (state) {
                PlaybackState.INIT -> {
                    cover.visibility = View.VISIBLE
                    playButton.visibility = View.VISIBLE
                    videoView.visibility = View.VISIBLE
                }

                PlaybackState.ACTIVE_PAUSE -> {
                    cover.visibility = View.GONE
                    playButton.visibility = View.VISIBLE
                    videoView.visibility = View.VISIBLE
                }

                PlaybackState.PAUSE -> {
                    // A pause the user triggered keeps the cover hidden
                    if (previous != PlaybackState.ACTIVE_PAUSE) {
                        cover.visibility = View.VISIBLE
                        playButton.visibility = View.VISIBLE
                        videoView.visibility = View.VISIBLE
                    }
                }

                PlaybackState.RESUME -> {
                    cover.visibility = View.GONE
                    playButton.visibility = View.GONE
                    videoView.visibility = View.VISIBLE
                }

                PlaybackState.COMPLETE -> {
                    cover.visibility = View.GONE
                    playButton.visibility = View.VISIBLE
                    videoView.visibility = View.VISIBLE
                }

                else -> {}
            }
            // Stored even when no view changed, so after ACTIVE_PAUSE then PAUSE the stored state
            // is PAUSE, and a second PAUSE would show the cover.
            playbackRef.element = state
        }

        /**
         * Returns isHeaderCollapsed, the same state showTabBar exposes.
         */
        fun getVideoReady(activity: SeasonalHotelLandingPageActivity): MutableState<Boolean> =
            activity.isHeaderCollapsed

        @Composable
        fun renderListItem(
            activity: SeasonalHotelLandingPageActivity,
            content: SeasonalLandingContent,
            state: LazyListState
        ) {
            activity.MainScreen(content, state)
        }

        fun doNothing() {}

        /**
         * Returns filterBarStuck, the same state showFilterBar exposes.
         */
        fun getIsScrolling(activity: SeasonalHotelLandingPageActivity): MutableState<Boolean> =
            activity.filterBarStuck

        fun countItems2(list: List<*>): Int = list.size

        /**
         * Makes the video fill its view, then connects the three player callbacks: a tap goes to
         * onVideoClicked, pause changes to onPlaybackToggled and completion to onPlaybackComplete,
         * and all of them report through updatePlayback.
         */
        fun onPlayerCreated(
            playButton: ImageView,
            updatePlayback: (PlaybackState) -> Unit,
            itemIndex: Int,
            onItemSelected: (Int) -> Unit,
            player: SingleVideoPlayer
        ) {
            player.baseVideoView.setAspectRatio(AspectRatio.AspectRatio_FILL_PARENT)
            player.setupFullControls(
                false,
                true,
                { onVideoClicked(playButton, updatePlayback, player, itemIndex, onItemSelected) },
                { paused -> onPlaybackToggled(updatePlayback, paused) },
                { completed -> onPlaybackComplete(updatePlayback, completed) }
            )
        }

        fun setInForeground(activity: SeasonalHotelLandingPageActivity, value: Boolean) {
            activity.firstLoad = value
        }

        @Composable
        fun renderContent(activity: SeasonalHotelLandingPageActivity) {
            activity.mockCardItem()
        }

        /**
         * ACTIVE_PAUSE is stored before pauseOrStop, so a pause report that reaches
         * onPlaybackToggled afterwards finds a user pause and keeps the cover hidden. When
         * starting, itemIndex is reported through onItemSelected before play is called.
         */
        fun onVideoClicked(
            playButton: ImageView,
            updatePlayback: (PlaybackState) -> Unit,
            player: SingleVideoPlayer,
            itemIndex: Int,
            onItemSelected: (Int) -> Unit
        ) {
            // A hidden play button means the video is playing
            if (playButton.visibility == View.GONE) {
                updatePlayback(PlaybackState.ACTIVE_PAUSE)
                player.pauseOrStop()
            } else {
                Log.e("bbb", "sea: \u6211\u70b9\u51fb\u4e86 \u5f53\u524d item $itemIndex")
                onItemSelected(itemIndex)
                player.play(true, false)
            }
        }

        fun applySemantics2(receiver: SemanticsPropertyReceiver) = SemanticsTagHelper.setTag(receiver, "share")

        /**
         * Turns the player's paused flag into PAUSE or RESUME for updatePlaybackViews.
         */
        fun onPlaybackToggled(viewAction: (PlaybackState) -> Unit, paused: Boolean) {
            if (paused) {
                viewAction.invoke(PlaybackState.PAUSE)
            } else {
                viewAction.invoke(PlaybackState.RESUME)
            }
        }

        fun createVideoItemView(context: Context): View = inflateVideoItem(context)

        /**
         * A false flag is ignored, so only a true flag leads to COMPLETE, which hides the cover
         * and shows the play button.
         */
        fun onPlaybackComplete(viewAction: (PlaybackState) -> Unit, completed: Boolean) {
            if (completed) {
                viewAction.invoke(PlaybackState.COMPLETE)
            }
        }

        /**
         * True only while the first item is on top and scrolled less than 100 px: index 0 at
         * offset 99 counts, while index 0 at offset 100 or any later index does not. renderAppBar
         * uses it to keep the bar transparent over the header.
         */
        private fun isListAtTop(state: LazyListState) = state.firstVisibleItemIndex == 0 && state.firstVisibleItemScrollOffset < 100

        @JvmStatic
        fun hotelNameSemantics(receiver: SemanticsPropertyReceiver) {
            SemanticsTagHelper.setTag(receiver, "hotelName")
        }

        @JvmStatic
        fun hotelPromotionSemantics(receiver: SemanticsPropertyReceiver) {
            SemanticsTagHelper.setTag(receiver, "hotelPromotion")
        }

        @JvmStatic
        fun descriptionSemantics(receiver: SemanticsPropertyReceiver) {
            SemanticsTagHelper.setTag(receiver, "description")
        }

        /**
         * Booking taps go through the policy check first; with terms pending, the dialog appears
         * and the hotel is not opened.
         */
        @JvmStatic
        fun onHotelItemClick(activity: SeasonalHotelLandingPageActivity, hotel: CampaignHotel) {
            activity.runWithPolicyCheck { activity.onHotelClick(hotel) }
        }

        fun start(
            context: Context,
            keyword: String? = null,
            termsData: ArrayList<PiplTermData>? = null
        ) {
            context.startActivity(createIntent(context, keyword, termsData))
        }

        /**
         * Both extras are written even when null; a null keyword reads back as the empty string
         * and null terms as an empty list.
         */
        fun createIntent(
            context: Context,
            keyword: String?,
            termsData: ArrayList<PiplTermData>? = null
        ): Intent {
            return Intent(context, SeasonalHotelLandingPageActivity::class.java).apply {
                putExtra("KEY_KEY_WORD", keyword)
                putExtra("KEY_POLICY_TERMS", termsData)
            }
        }
    }

    /**
     * Holds the measured height in pixels of the tab row inside the list, written by
     * MeasuredHeaderItem and added to the app bar height in the sticky-filter threshold.
     */
    private var carouselIndex: MutableIntState = mutableIntStateOf(0)

    /**
     * Reads headerHeightPx, the height of the header box.
     */
    val bannerWidth: MutableIntState get() = headerHeightPx
    /**
     * Set in onCreate to 16 dp in pixels, for example 48f at density 3.0; updateScrollState
     * subtracts it from the summed offset in the collapse test and adds a quarter of it to the
     * sticky threshold.
     */
    var bannerHeight = 0f

    /**
     * Tab row item in the list with 8 dp below; its measured height goes into carouselIndex for
     * the sticky-filter threshold.
     */
    @Composable
    private fun MeasuredHeaderItem(items: LazyItemScope) {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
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
        // Both MutableIntStates are remembered by MainScreen, so the values written here persist
        // between calls even though each call wraps them in new Ref objects.
        storedIndex.element.intValue = firstVisibleItemIndex
        storedScrollY.element.intValue = firstVisibleItemScrollOffset

        // One entry per first-visible index, overwritten whenever that index leads the list again,
        // so the map keeps the last offset seen for every item that has been on top.
        scrollItemsMap[storedIndex.element.intValue] = storedScrollY.element.intValue

        // The collapse flag is only recomputed with two or more tabs; with one tab it keeps its
        // previous value.
        if (itemsList.size > 1) {
            var totalOffset = 0
            // Adds the recorded offsets whose position in the map's value sequence is at or below
            // the current first-visible index.
            scrollItemsMap.values.forEachIndexed { index, offsetValue ->
                if (index <= storedIndex.element.intValue) {
                    totalOffset += offsetValue
                }
            }
            val topBannerHeight = activity.appBarWidthPx.intValue
            val contentHeight = activity.bannerWidth.intValue
            // Collapsed once the summed offset minus bannerHeight reaches the header height minus
            // the app bar height. Example: header 1000 px, app bar 200 px and bannerHeight 48 px
            // give 800 <= total − 48, which is true from a total of 848 px.
            activity.isHeaderCollapsed.value = (contentHeight - topBannerHeight) <= (totalOffset - activity.bannerHeight)
        }

        // These two flags decide filterBarStuck when the filter row is not among the visible
        // items.
        var headerVisible = false
        var filterLayoutMissing = true

        listState.layoutInfo.visibleItemsInfo.forEachIndexed { _, itemInfo ->
            if (itemInfo.contentType == "LIST_TYPE_FILTER_LAYOUT") {
                val filterTop = itemInfo.offset
                val topBarHeight = activity.appBarWidthPx.intValue
                val bannerTop = (activity.carouselIndex.intValue + topBarHeight).toFloat()
                val stickyThreshold = (activity.bannerHeight / 4f) + bannerTop
                // Stuck once the filter row's top rises above the app bar height plus the tab row
                // height plus a quarter of bannerHeight. Example: app bar 200, tab row 150 and
                // bannerHeight 48 give a threshold of 362, so a row at 361 px is stuck and one at
                // 362 is not.
                activity.filterBarStuck.value = filterTop < stickyThreshold
                filterLayoutMissing = false
            }
            if (!headerVisible) {
                headerVisible = itemInfo.contentType == "LIST_TYPE_HEADER" || itemInfo.contentType == "LIST_TYPE_TAB" || itemInfo.contentType == "LIST_TYPE_TAB_BANNER"
            }
        }
        // With no filter row on screen, the bar is stuck only when no header, tab or banner item
        // is visible either, as when the list shows only hotel cards; with top items visible it is
        // released.
        if (filterLayoutMissing) {
            activity.filterBarStuck.value = !headerVisible
        }
    }

    var deepLinkOpened = false

    lateinit var secondaryIntState: MutableIntState

    // Card for one hotel: cover image or video carousel, tag, opening time, VR link,
    // name, promotion, description and booking button.
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun CardItem(
        hotel: CampaignHotel,
        activity: SeasonalHotelLandingPageActivity,
        carouselState: LazyListState,
        carouselIndex: Int,
        sizeCarousel: Int,
        onIndexChange: (Int) -> Unit
    ) {
        // The carousel arguments go on to AndroidVideoAndCoverViewForItem: carouselIndex is this
        // card's list position, so its video autoplays only while the card is the first visible
        // item, and sizeCarousel is the value a ready player hands back through onIndexChange.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .withTestTag("hotelCard"),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // 酒店图片
            Box(contentAlignment = Alignment.TopStart) {
                // A card with a non-empty carousel gets the pager; otherwise it shows a single
                // cover image with a scrim, and a cover without a URL is loaded as the empty
                // string.
                when {
                    !hotel.carousel.isNullOrEmpty() -> Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1.8f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        activity.AndroidVideoAndCoverViewForItem(
                            Modifier
                                .fillMaxSize()
                                .withTestTag("hotelVideo"), carouselState, carouselIndex, sizeCarousel, onIndexChange,
                            hotel.carousel
                        )
                    }


                    else ->  {
                        GlideImage(
                            model = hotel.coverImage?.url ?: "",
                            contentDescription = "Image",
                            modifier = Modifier
                                .fillMaxWidth()
                                .withTestTag("hotelCover")
                                .aspectRatio(1.8f),
                            contentScale = ContentScale.Crop
                        )
                        // The nine stops darken the top and bottom edges and leave the middle
                        // clear; those edges are where the white opening-time text and the VR icon
                        // sit.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(1.8f)
                                .background(
                                    brush = Brush.verticalGradient(
                                        colors = listOf(
                                            Color.Black.copy(alpha = 0.5f),
                                            Color.Black.copy(alpha = 0.25f),
                                            Color.Black.copy(alpha = 0.1f),
                                            Color.Transparent,
                                            Color.Transparent,
                                            Color.Transparent,
                                            Color.Black.copy(alpha = 0.1f),
                                            Color.Black.copy(alpha = 0.25f),
                                            Color.Black.copy(alpha = 0.5f)
                                        )
                                    )
                                )
                        )
                    }
                }
                // 大小标
                if (!hotel.tagImage?.url.isNullOrEmpty()) GlideImage(
                    model = hotel.tagImage?.url ?: "",
                    contentDescription = "New",
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .width(120.dp)
                        .height(40.dp)
                        .align(Alignment.TopStart)
                )
                // 出现时间
                Text(
                    "${hotel.open?.prefix ?: ""} ${hotel.open?.time ?: ""}",
                    modifier = Modifier
                        .semantics { }
                        .padding(top = 19.dp, end = 12.dp)
                        .align(Alignment.TopEnd),
                    color = Color.White,
                    fontSize = 10.sp,
                    maxLines = 1
                )
                // Vr image
                val vrImageUrl = hotel.vr?.icon?.url
                val vrLinkUrl = hotel.vr?.link
                // The icon appears only when both the icon URL and the link are non-empty; the tap
                // passes the link, not the icon, to openVrView, which goes through the policy
                // check.
                if (!vrImageUrl.isNullOrEmpty() && !vrLinkUrl.isNullOrEmpty()) {
                    GlideImage(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(end = 16.dp, bottom = 8.dp)
                            .size(24.dp)
                            .withTestTag("linkIcon")
                            .clickableItem { openVrView(vrLinkUrl) },
                        model = vrImageUrl,
                        contentDescription = "ConfigIcon",
                    )
                }
            }
            Text(
                text = hotel.name ?: "",
                modifier = Modifier
                    .padding(start = 12.dp, top = 9.dp, end = 12.dp)
                    .fillMaxWidth()
                    .semantics { },
                fontWeight = FontWeight.Bold,
                fontSize = 14.sp,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // With a null or empty promotion the whole box is left out, padding included.
            if (!hotel.promotion.isNullOrEmpty()) Box(
                modifier = Modifier.padding(
                    start = 12.dp,
                    top = 4.dp,
                    end = 12.dp
                ), contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = hotel.promotion,
                    fontWeight = FontWeight.Bold,
                    color = Color(0xFF007293),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier
                        .semantics { }
                        .fillMaxWidth(),
                )
            }
            // 描述及预定
            Spacer(modifier = Modifier.height(6.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                // Weight 1f gives the description whatever width the booking button leaves over,
                // so the button keeps its own width.
                ExpandableText(
                    text = hotel.description ?: "",
                    textStyle = TextStyle(color = ThemeColors.textSecondary, fontSize = 10.sp),
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 12.dp)
                        .semantics { }

                )
                // The background and the click modifier come before the padding, so both the
                // colored area and the tap target include the 12 by 4 dp padding. Taps go through
                // onHotelItemClick and therefore through the policy check.
                Text(
                    activity.getString(R.string.hh_home_list_latest_hotel_btn),
                    modifier = Modifier
                        .background(
                            color = Color(0xFF002F61),
                            shape = RoundedCornerShape(4.dp),
                        )
                        .clickableItem { onHotelItemClick(activity, hotel) }
                        .padding(horizontal = 12.dp, vertical = 4.dp)
                        .semantics { },
                    color = Color.White,
                    fontSize = 12.sp,
                )
            }
            Spacer(modifier = Modifier.height(14.dp))
        }

    }

    // Measured height of the app bar in pixels
    val appBarHeight: MutableIntState get() = appBarWidthPx

    // Whether the tab bar is shown below the app bar
    val showTabBar: MutableState<Boolean> get() = isHeaderCollapsed

    // Whether the filter bar is shown below the app bar
    val showFilterBar: MutableState<Boolean> get() = filterBarStuck

    /**
     * Draws the title bar with back and share icons, plus its own copies of the tab and filter
     * rows once the scroll flags ask for them. The two parameters only choose the icon and title
     * color: white when both are true, which renderAppBar arranges for loaded content near the
     * top, and black otherwise. landingState decides whether the filter row may show, while its
     * filters come from the current uiState.
     */
    @Composable
    fun AppBar(
        landingState: SeasonalLandingContent?,
        content: SeasonalLandingContent?,
        isHeaderCollapsed: Boolean,
        isFilterBarStuck: Boolean
    ) {
        val backIconColor: Color = (
            if (isHeaderCollapsed && isFilterBarStuck) {
                Color.White
            } else {
                Color.Black
            }
            )
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // onSizeChanged comes before statusBarsPadding, so the recorded appBarHeight includes
            // the status bar inset as well as the title row, and the scroll thresholds use that
            // full height.
            Column(modifier = Modifier
                    .onSizeChanged { size ->
                        appBarHeight.intValue = size.height
                    }
                    .statusBarsPadding()

                , verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Spacer(modifier = Modifier.height(12.dp))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 14.dp, end = 14.dp
                        ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The 48 dp side padding keeps the centred title clear of the back and share
                    // icons.
                    Text(
                        text = content?.originalCampaignContent?.title ?: "",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(
                                start = 48.dp, end = 48.dp
                            ),
                        color = backIconColor,
                        fontWeight = FontWeight.Bold,
                        fontSize = 18.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )

                    Image(painter = painterResource(id = R.drawable.ic_back_black),
                        contentDescription = "Close",
                        modifier = Modifier
                            .size(18.dp)
                            .semantics {
                                testTag = "back"
                            }
                            .align(Alignment.CenterStart)
                            .singleClick { closeScreen() },
                        colorFilter = ColorFilter.tint(backIconColor))

                    // Share is hidden whenever policy terms came with the intent.
                    if (!isPolicyRequired) {
                        Image(painter = painterResource(id = R.drawable.ic_share),
                            contentDescription = "Share",
                            modifier = Modifier
                                .padding(end = 15.dp)
                                .size(24.dp)
                                .semantics {
                                    testTag = "share"
                                }
                                .align(Alignment.CenterEnd)
                                .singleClick { shareHotelPage(content) },
                            colorFilter = ColorFilter.tint(backIconColor))
                    }
                }
                Spacer(modifier = Modifier.height(12.dp))
            }


            // A second renderTabView without a size callback, so showing it here does not
            // overwrite the height measured for the in-list tab row.
            if (showTabBar.value) {
                renderTabView()
            }

            // Only drawn on Success, because landingState is null in every other state, and only
            // when the selected tab has filters. Its callback is empty, so opening a sheet from
            // here leaves the carousel index as it is.
            if (showFilterBar.value) {
                val currentFilters = landingState?.tabStates
                    ?.getOrNull(landingViewModel.selectedTabIndex.intValue)?.filters
                if (!currentFilters.isNullOrEmpty()) {
                    Spacer(modifier = Modifier.height(4.dp))
                    val latestContent =
                        landingViewModel.uiState.collectAsState().value.data as SeasonalLandingContent?
                    FilterLayout(Modifier,
                        filterList = latestContent?.tabStates
                            ?.getOrNull(landingViewModel.selectedTabIndex.intValue)?.filters
                            ?: emptyList(),
                        callback = {

                        })
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }

        }
    }

    private fun closeScreen() {
        finish()
    }

    /**
     * Falls back to a fixed page path when the campaign has no sharing link; the share image is
     * the first key visual's poster URL, or empty when there is none.
     */
    private fun shareHotelPage(content: SeasonalLandingContent?) {
        val shareLink = if (content?.originalCampaignContent?.sharingLink.isNullOrEmpty()) {
            "pages/SearchEntryFormPage/index"
        } else content?.originalCampaignContent?.sharingLink ?: ""
        val shareTitle = content?.originalCampaignContent?.title ?: ""
        val shareImageUrl = content?.originalCampaignContent?.keyVisuals?.firstOrNull()?.postURL ?: ""
        shareLandingPage(
            shareLink, shareTitle, shareImageUrl
        )
    }

    /**
     * Dismiss callback of the policy dialog: it schedules navigation in the splash view model and
     * reports the current startup stage; observePolicyState then handles whatever state follows.
     */
    private fun onLoadingDismissed() {
        splashViewModel.scheduleNavigation()
        StartupReporter.report(StartupStage.current())
    }


    /**
     * Success and failure both open MainActivity and finish this page; Loading, any other state
     * and null leave the page as it is.
     */
    private fun handleNavigationEvent(it: Resource<*>?) {
        when (it) {
            is Success<*>, is FailData -> {
                MainActivity.start(this@SeasonalHotelLandingPageActivity)
                finish()
            }

            else -> {
            }
        }
    }

    /**
     * The parameter carries the VR link from CardItem; opening it waits behind the policy check.
     */
    private fun openVrView(vrImageUrl: String) {
        runWithPolicyCheck {
            openVrViewerActivity(vrImageUrl)
        }
    }

    private fun openVrViewerActivity(vrImageUrl: String) {
        VRViewScreenActivity.startWithVrLink(this, vrImageUrl)
    }


    /**
     * Preview of one card built from an empty CampaignHotel at list position 1.
     */
    @Preview
    @Composable
    private fun mockCardItem() {

        val state = rememberLazyListState()
        cardItem(
            state, 1, 0, {}, CampaignHotel()
        )
    }

    lateinit var intState: MutableIntState

    /**
     * Row of equal-width filter buttons for one tab, 10 dp apart with no trailing gap. The dot
     * comes from filterSelected, which is seeded from each filter's selected values and updated by
     * the filter sheet. callback runs just before a sheet opens; the city filter gets a search
     * hint and every other filter gets the empty string.
     */
    @Composable
    fun FilterLayout(
        modifier: Modifier,
        filterList: List<SeasonalHotelLandingPageUIState.Filter>,
        callback: () -> Unit
    ) {
        Row(
            modifier = modifier.fillMaxWidth().withTestTag("filterLayout")
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            filterList.forEachIndexed { index, filter ->
                val title = stringResource(R.string.filter_title, filter.displayName)
                val isCityFilter = filter.isCityFilter()
                val hint = if (filter.isCityFilter()) "搜索城市名称" else ""
                // Keyed on filter.selected, so view-model data overwrites a dot set by the sheet
                // only when that selection list changes.
                LaunchedEffect(filter.selected) {
                    getItemVisibility(this@SeasonalHotelLandingPageActivity)[filter.field] = filter.selected.isNotEmpty()
                }
                // A field that was never written counts as unselected.
                val selected = (filterSelected[filter.field] == true)
                HExpandedButton(
                    modifier = Modifier
                        .weight(1f)
                        .height(33.dp),
                    text = filter.displayName,
                    showDot = selected,
                    expanded = false,
                    testTag = filter.field + "FilterButton",
                    dotColor = colorResource(R.color.hh_dot_green),
                    onClick = {
                        showFilterSheet(callback, title, filter, isCityFilter, hint)
                    }
                )
                if (index != filterList.size - 1) {
                    Spacer(modifier = Modifier.width(10.dp))
                }
            }
        }
    }

    /**
     * Preview with a single-select city filter and a multi-select brand filter, each with one
     * preselected value.
     */
    @Preview
    @Composable
    fun FilterLayoutPreview() {
        FilterLayout(
            modifier = Modifier,
            filterList = listOf(
                SeasonalHotelLandingPageUIState.Filter(
                    field = "filter1",
                    type = "city",
                    displayName = "城市",
                    multipleSelect = false,
                    options = listOf("全部", "上海", "北京"),
                    selected = listOf("上海")
                ),
                SeasonalHotelLandingPageUIState.Filter(
                    field = "filter2",
                    type = "brandCode",
                    displayName = "品牌",
                    multipleSelect = true,
                    options = listOf("WA", "HP"),
                    selected = listOf("WA")
                ),
            ),
            callback = remember{ {} }
        )
    }

    /**
     * Top-level screen. It loads the campaign once when first composed, passing pageTitle (the
     * launch keyword), and tracks the page view. Each state draws the app bar last so it sits
     * above the content in the Box; any state other than Empty, Success and Loading shows the
     * general error dialog once and finishes on its callback. The splash loading overlay is drawn
     * after everything and covers it all.
     */
    @Composable
    fun HotelListLandingPageScreen() {
        val uiState = landingViewModel.uiState.collectAsState().value
        val state = rememberLazyListState()
        val isCampaignLoading = campaignLoading.value
        LaunchedEffect(Unit) {
            landingViewModel.loadCampaign(
                pageTitle
            )
            AppContainer.getInstance().launchHomeTracker.trackCampaignPage(landingViewModel.campaignName)
        }
        Box(
            Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.hh_white)),
            contentAlignment = Alignment.TopStart,
        ) {
            when (uiState) {
                is Empty -> {
                    renderAppBar(state)
                }

                is Success<*> -> {
                    // The Success data is read as SeasonalLandingContent and goes both to the list
                    // and, as scrollConfig, to the app bar, which only then can show its filter
                    // row.
                    val content = uiState.data as SeasonalLandingContent
                    MainScreen(content, state)
                    renderAppBar(state, content)
                }

                is Loading -> {
                    ComposeLoadingView(Modifier.fillMaxSize())
                    renderAppBar(state)
                }

                else -> {
                    LaunchedEffect(Unit) {
                        showGeneralErrorMd { finish() }
                    }
                    renderAppBar(state)
                }
            }
            // Full-screen loading overlay while the splash view model is still loading
            if (isCampaignLoading) {
                ComposeLoadingView(Modifier.fillMaxSize())
            }
        }
    }

    /**
     * Hosts the LazyColumn and keeps the scroll flags current. carouselPosition holds the per-item
     * offsets for updateScrollState, and the tracker wraps the remembered states in fresh Ref
     * objects on each call. It runs when new content arrives, after each programmatic jump and
     * during composition while a scroll is in progress; because it reads list state then, the
     * screen recomposes as the list moves and the flags follow.
     */
    @Composable
    fun MainScreen(
        content: SeasonalLandingContent,
        state: LazyListState,
    ) {
        val density = LocalDensity.current.density
        val list = content.tabStates
        val carouselPosition = remember {
            mutableStateMapOf<Int, Int>()
        }
        val scrollValue = remember {
            mutableIntStateOf(state.firstVisibleItemScrollOffset)
        }
        val firstVisibleItemIndex = remember {
            mutableIntStateOf(state.firstVisibleItemIndex)
        }
        val tracker = {
            updateScrollState(
                state,
                Ref.ObjectRef<MutableIntState>().apply { element = scrollValue },
                Ref.ObjectRef<MutableIntState>().apply { element = firstVisibleItemIndex },
                carouselPosition,
                list,
                this@SeasonalHotelLandingPageActivity
            )
        }
        // Runs once per new content, so the flags match the list before the user scrolls.
        LaunchedEffect(content) {
            tracker()
        }
        if (state.isScrollInProgress) {
            tracker()
        }
        val currentCarouselIndex = remember {
            mutableIntStateOf(-1)
        }
        // Only the first content shown while firstLoad is true resets the carousel index to -1 and
        // clears firstLoad.
        LaunchedEffect(content) {
            if (getInForeground(this@SeasonalHotelLandingPageActivity)) {
                firstLoad = false
                currentCarouselIndex.intValue = -1
            }
        }
        val scrollF = remember {
            mutableIntStateOf(-1)
        }
        // The view model asks for a jump by setting scrollIndex, and a negative value means no
        // jump. The index is stored in scrollF, which renderCampaignItems receives as hotelIndex;
        // the list then jumps and the tracker runs so the flags match the new position.
        LaunchedEffect(landingViewModel.scrollIndex.intValue) {
            val index = landingViewModel.scrollIndex.intValue
            if (index >= 0) {
                scrollF.intValue = index
                state.scrollToItem(index)
                tracker()
            }
        }
        LazyColumn(
            state = state,
        ) {
            renderCampaignItems(
                list,
                content,
                state,
                currentCarouselIndex,
                density,
                scrollF
            )
        }
    }

    // Pager of key visuals (images and videos) with a dark gradient overlay and page dots.
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun AndroidVideoAndCoverViewForItem(
        modifier: Modifier,
        listState: LazyListState,
        position: Int,
        extraIndex: Int,
        onPageChange: (Int) -> Unit,
        videos: List<KeyVisual>
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // Each call site owns at most one ExoPlayer, created for the first video page
            // composed; lastPlayerState goes from INIT to START when it is made.
            var myPlayer: ExoPlayer? by remember { mutableStateOf(null) }
            var lastPlayerState by remember { mutableStateOf(PlaybackState.INIT) }
            // Keyed on the activity lifecycle, so the observer and the player survive
            // recompositions and are released only when this composable leaves the composition.
            DisposableEffect(lifecycle) {
                val observer = LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_RESUME -> {
                            // Resumes only when this item is again the first visible list item and
                            // its player was started here.
                            if (listState.firstVisibleItemIndex == position &&
                                lastPlayerState == PlaybackState.START
                            ) {
                                myPlayer?.play()
                            }
                        }
                        // Any pause of the activity pauses the player, whatever the list position.
                        Lifecycle.Event.ON_PAUSE -> myPlayer?.pause()
                        else -> Unit
                    }
                }
                lifecycle.addObserver(observer)
                // Releasing and clearing myPlayer here means a later composition builds a new
                // player instead of reusing a released one.
                onDispose {
                    lifecycle.removeObserver(observer)
                    myPlayer?.release()
                    myPlayer = null
                }
            }
            // 1 = image with its deeplink, 2 = video with its poster
            val templates = videos.mapNotNull { item ->
                if (item.type == "image") {
                    // Entries without a URL are dropped, so templates can be shorter than videos;
                    // any type other than "image" is treated as a video.
                    if (!item.url.isNullOrEmpty()) {
                        UrlTemplate(
                            1,
                            item.url,
                            other = mapOf("deeplink" to item.deeplink.orEmpty())
                        )
                    } else {
                        null
                    }
                } else {
                    if (!item.url.isNullOrEmpty()) {
                        UrlTemplate(
                            2,
                            item.url,
                            item.postURL
                        )
                    } else {
                        null
                    }
                }
            }
            // The page count follows the converted templates, so dropped entries get no page.
            val pagerState = rememberPagerState(pageCount = { templates.size })
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxSize()
            ) { index ->
                val item = templates[index]
                when (item.type) {
                    1 -> {
                        GlideImage(
                            model = item.url,
                            contentDescription = "KeyVisual",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    }
                    2 -> {
                        // Only the first video page composed creates the player; later video pages
                        // in the same pager bind whatever myPlayer holds, and nothing new is
                        // created once lastPlayerState is STOP.
                        if (myPlayer == null && lastPlayerState != PlaybackState.STOP) {
                            lastPlayerState = PlaybackState.START
                            myPlayer = PlayerHolderHelper.getPlayerHolder(
                                url = item.url,
                                context = this@SeasonalHotelLandingPageActivity
                            )
                            myPlayer?.addListener(object : Player.Listener {
                                override fun onPlaybackStateChanged(playbackState: Int) {
                                    // Readiness is reported only when the player's current media
                                    // URI equals this page's URL; extraIndex then goes to
                                    // onPageChange, which the header maps to carouselIndex 0 and a
                                    // hotel card to its hotelIndex setter.
                                    if (playbackState == Player.STATE_READY &&
                                        myPlayer?.currentMediaItem?.localConfiguration?.uri?.toString()
                                            .orEmpty() ==
                                        item.url
                                    ) {
                                        onPageChange(extraIndex)
                                    }
                                }
                            })
                            // Autoplay happens only when the list position passed in is the first
                            // visible item, so a card further down gets its player but stays
                            // paused.
                            if (listState.firstVisibleItemIndex == position) {
                                myPlayer?.play()
                            }
                        }
                        // The poster is drawn first and the PlayerView on top of it, in the same
                        // page.
                        val poster = item.placeHolder
                        GlideImage(
                            model = poster.orEmpty(),
                            contentDescription = "Video",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                        // No player controls are shown; update rebinds the view to the current
                        // myPlayer, which is null until it is created and again after release.
                        AndroidView(
                            factory = {
                                PlayerView(it).apply {
                                    useController = false
                                    setBackgroundColor(Color.Black.toArgb())
                                }
                            },
                            modifier = modifier.fillMaxSize(),
                            update = {
                                it.player = myPlayer
                            }
                        )
                    }
                    else -> {
                    }
                }
            }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                Color.Black.copy(alpha = 0.6f),
                                Color.Black.copy(alpha = 0.3f),
                                Color.Black.copy(alpha = 0.15f),
                                Color.Transparent,
                                Color.Transparent,
                                Color.Transparent,
                                Color.Black.copy(alpha = 0.15f),
                                Color.Black.copy(alpha = 0.3f),
                                Color.Black.copy(alpha = 0.6f)
                            )
                        )
                    )
            )
            // Dots appear only when the raw list has more than one entry, and there is one dot per
            // converted template. Position 0, the campaign header, puts them at the top with 10 dp
            // gaps; hotel cards put them at the bottom with 3 dp gaps.
            if (videos.size > 1) {
                when (position) {
                    0 -> {
                        Row(
                            modifier = Modifier
                                .align(alignment = Alignment.TopCenter)
                                .padding(vertical = 92.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            templates.forEachIndexed { index, _ ->
                                Spacer(modifier = Modifier.width(10.dp))
                                if (pagerState.currentPage == index) {
                                    GlideImage(
                                        model = R.drawable.shape_hotel_detail_cover_dot_enable,
                                        contentDescription = "DotEnable",
                                        modifier = Modifier.size(6.dp)
                                    )
                                } else {
                                    GlideImage(
                                        model = R.drawable.shape_hotel_detail_cover_dot_disable,
                                        contentDescription = "DotDisable",
                                        modifier = Modifier.size(6.dp)
                                    )
                                }
                                HeightSpacer(height = 10.dp, modifier = Modifier)
                            }
                        }
                    }
                    else -> {
                        Row(
                            modifier = Modifier
                                .align(alignment = Alignment.BottomCenter)
                                .padding(vertical = 12.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            templates.forEachIndexed { index, _ ->
                                Spacer(modifier = Modifier.width(3.dp))
                                if (pagerState.currentPage == index) {
                                    GlideImage(
                                        model = R.drawable.shape_hotel_detail_cover_dot_enable,
                                        contentDescription = "DotEnable",
                                        modifier = Modifier.size(6.dp)
                                    )
                                } else {
                                    GlideImage(
                                        model = R.drawable.shape_hotel_detail_cover_dot_disable,
                                        contentDescription = "DotDisable",
                                        modifier = Modifier.size(6.dp)
                                    )
                                }
                                HeightSpacer(height = 3.dp, modifier = Modifier)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The launch keyword, read once and passed to loadCampaign.
     */
    val pageTitle: String by lazy { getSearchKeyword(this) }

    val viewModel: SeasonalLandingViewModel by viewModels()
    /**
     * Copies hasHotels, so it is true whenever policy terms came with the intent.
     */
    val isPolicyRequired: Boolean by lazy { hasHotels }

    /**
     * Draws nothing until uiState has data. Each tab takes an equal share of the width; the one
     * matching viewModel.selectedTabIndex is bold and gets a rounded gradient background. A tap
     * calls reportPageTitle, which switches the tab and tracks it.
     */
    @Composable
    fun renderTabView(modifier: Modifier = Modifier) {
        val seasonalLandingContent = viewModel.uiState.collectAsState().value.data ?: return

        val tabViewData = seasonalLandingContent.tabStates

        Row(
            modifier = modifier
                .fillMaxWidth()
                .withTestTag("tabLayout")
                .background(colorResource(R.color.hh_white))
                .padding(horizontal = 16.dp),
            horizontalArrangement = if (tabViewData.size > 2) {
                Arrangement.SpaceBetween
            } else {
                Arrangement.SpaceAround
            },
            verticalAlignment = Alignment.Top,
        ) {
            tabViewData.forEachIndexed { index, tabItem ->
                val isSelected = index == viewModel.selectedTabIndex.value
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(52.dp)
                        .then(
                            // The selected tab gets rounded top corners and a fading gradient
                            if (isSelected) {
                                Modifier
                                    .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                                    .background(
                                        Brush.verticalGradient(
                                            listOf(Color(0xFFF0E9E6), Color(0x009C27B0))
                                        )
                                    )
                            } else {
                                Modifier
                            }
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    val tabName = tabItem.originalData.title ?: ""
                    AutoSizeView(
                        text = tabName,
                        modifier = Modifier
                            .withTestTag("tab$index")
                            .padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 16.dp)
                            .clickAction { reportPageTitle(this@SeasonalHotelLandingPageActivity, index, tabItem) },
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                            fontSize = 14.sp,
                        ),
                        color = ThemeColors.secondary,
                        maxLines = 1,
                        minFontSize = 6.sp,
                        fontSizeMap = tabTextSizes
                    )
                }
            }
        }
    }

    /**
     * Picks the bar's look from two conditions: campaign content is loaded, and isListAtTop holds.
     * With both true the bar is transparent over the header, the icons are white and light
     * status-bar mode is off; in every other case the bar is white with black icons. Elevation is
     * 1 dp while either scroll flag is set.
     */
    @Composable
    fun renderAppBar(listState: LazyListState, scrollConfig: SeasonalLandingContent? = null) {
        val uiState = viewModel.uiState.collectAsState().value
        val data = uiState.data
        val isInitialScrollPosition = data?.originalCampaignContent != null
        // derivedStateOf makes the bar recompose only when this boolean flips, not on every
        // scrolled pixel.
        val atTop by remember {
            derivedStateOf { isListAtTop(listState) }
        }

        // Skipped in previews, where there is no real window to change.
        if (!LocalInspectionMode.current) {
            setStatusBarLightMode(!isInitialScrollPosition || !atTop)
        }

        val appBarBkColor =
            if (isInitialScrollPosition && atTop) {
                if (!LocalInspectionMode.current) {
                    Color.Transparent
                } else { // for compose live preview
                    Color.Black
                }
            } else {
                Color.White
            }

        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(0.dp),
            backgroundColor = appBarBkColor,
            contentColor = Color.Transparent,
            elevation =
            if (isHeaderCollapsed.value || filterBarStuck.value) {
                1.dp
            } else {
                0.dp
            },
        ) {
            AppBar(
                landingState = scrollConfig,
                content = data,
                isHeaderCollapsed = isInitialScrollPosition,
                isFilterBarStuck = atTop
            )
        }
    }

    /**
     * Opens the share sheet with the link as both share URL and landing URL and the title as
     * description; a FRIENDS or MOMENTS pick is tracked separately. The general share event is
     * tracked right after the dialog is requested, whether or not anything is shared.
     */
    fun shareLandingPage(shareLink: String, contentTitle: String, icUrl: String?) {
        showShareDialogWithListener(
            shareUrl = shareLink,
            description = contentTitle,
            title = "",
            shareUrlLandingPage = shareLink,
            imageBytes = null,
            imageUrl = icUrl ?: "",
            shareButtonListener = object : ShareBottomSheetDialogFragment.ShareListener {
                override fun extraParams(): Map<String, String> {
                    return emptyMap()
                }

                override fun onShareButtonClicked(shareButton: ShareBottomSheetDialogFragment.ShareButton) {
                    when (shareButton) {
                        ShareBottomSheetDialogFragment.ShareButton.FRIENDS ->
                            AppContainer.getInstance().launchHomeTracker.trackShareToChat(viewModel.campaignName)
                        ShareBottomSheetDialogFragment.ShareButton.MOMENTS ->
                            AppContainer.getInstance().launchHomeTracker.trackShareToMoment(viewModel.campaignName)
                    }
                }

                override fun shareType(): Int {
                    return 1
                }
            }
        )
        AppContainer.getInstance().launchHomeTracker.trackShare(viewModel.campaignName)
    }

    // While the new policy still needs consent, the policy dialog is shown instead of running the action
    fun runWithPolicyCheck(action: () -> Unit) {
        if (isPolicyRequired) {
            // With a dialog already shown under this tag, repeat taps return silently; in both
            // branches the action is dropped, not queued.
            if (supportFragmentManager.findFragmentByTag("NewPolicyAlert") != null) {
                return
            }
            val fragment: BaseDialogFragment =
                NewSupportPolicyDialog.create(policyTerms, { onLoadingDismissed() })
            fragment.show(supportFragmentManager, "NewPolicyAlert")
            return
        }
        action()
    }

    /**
     * The status bar starts in light mode; bannerHeight is computed before setContent, so the
     * first scroll tracking already sees it, and the policy observer is registered last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarLightMode(true)
        bannerHeight = ContextUtils.dpToPx(this, 16f)
        setContent { composeLandingContent(this) }
        observePolicyState()
    }

    /**
     * When a hotel was opened from this page and preferences still hold the fromSclp marker, the
     * search dates are reset to today and tomorrow and the marker is cleared. clicked is reset in
     * either case, so this runs once per opened hotel.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        if (clicked) {
            val prefs = PrefsHolder.getPreferences() as EncryptedPrefs
            if (prefs.getString("appLocalFrom", "") == "fromSclp") {
                val search = SearchHelper.getInstance()
                search.setDates(LocalDate.now(), LocalDate.now().plusDays(1))
                prefs.setString("appLocalFrom", "")
            }
            clicked = false
        }
    }


    /**
     * Observed with the activity as owner, so updates arrive only while it is started; each update
     * sets campaignLoading and may navigate away.
     */
    private fun observePolicyState() {
        splashViewModel.getSplashState().tierJsonETag.observe(
            this,
            Observer<Resource<Unit>> { state ->
                campaignLoading.value = state is Loading
                handleNavigationEvent(state)
            }
        )
    }

    /**
     * Clears SingleVideoPlayer's shared state when the page is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        SingleVideoPlayer.resetState()
    }

    @Preview
    @Composable
    fun AppBarPreview() {
        val state = rememberLazyListState()
        renderAppBar(state)
    }

    /**
     * Wraps CardItem in a white card with 16 dp side margins, 6 dp corners and 3 dp elevation, and
     * adds 16 dp below it. index is the card's list position, and size is the value its player
     * hands back through click.
     */
    @Composable
    fun cardItem(state: LazyListState, index: Int, size: Int, click: ((Int) -> Unit), hotel: CampaignHotel) {
        //边距
        val cardModifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp)
        val shape = RoundedCornerShape(6.dp)
        Card(
            modifier = cardModifier,
            shape = shape,
            backgroundColor = Color.White,
            elevation = 3.dp
        ) {
            CardItem(hotel, this@SeasonalHotelLandingPageActivity, state, index, size, click)
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}
