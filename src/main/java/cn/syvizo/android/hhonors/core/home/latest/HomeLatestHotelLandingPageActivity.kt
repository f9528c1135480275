/*
 * Shows a campaign landing page in Compose: the marketing data for a campaign is fetched by
 * keyword, turned into a list with an optional cover carousel at the top and one card per new
 * hotel, and drawn under an app bar that changes style as the list scrolls. Data flows onCreate →
 * showTheContent → loadMarketingData → LatestHotelList, which hands the cover row to
 * AndroidVideoAndCoverView and each hotel row to CardItem. The carousel's update step stores
 * coverAdapter, pageChangeCallback and dotViews, and the lifecycle callbacks later read them to
 * pause, reset or release the player. campaignName and returnFromDetail are also shared: one is
 * written during loading and read on card clicks, the other is set on a card click and cleared in
 * onResume.
 */
package cn.syvizo.android.hhonors.core.home.latest

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.compose.setContent
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.scrollBy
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.viewpager2.widget.ViewPager2
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.common.KeyVisual
import cn.syvizo.android.hhonors.core.bean.latesthotel.LatestHotelMarketingData
import cn.syvizo.android.hhonors.core.bean.startup.MarketingData
import cn.syvizo.android.hhonors.core.search.hotel.video.SingleVideoPlayer
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import kotlinx.coroutines.launch
import unnamed.AppContainer
import unnamed.CampaignLoadingStarted
import unnamed.ComposeLoadingView
import unnamed.ContextUtils
import unnamed.DeepLinkHelper
import unnamed.Empty
import unnamed.FormType
import unnamed.GraphQlQueries
import unnamed.HotelDetailCoverAdapter
import unnamed.Resource
import unnamed.Success
import unnamed.noRippleClickable
import unnamed.throttleClicks

/**
 * 首页最新酒店页面
 */
class HomeLatestHotelLandingPageActivity : CoreBaseActivity() {
    /**
     * One list row. The list built in showTheContent gives each row only one of the two fields:
     * the cover row has keyVisuals and no hotel, and hotel rows have a hotel and null keyVisuals.
     */
    class LatestItem(
        val keyVisuals: List<KeyVisual>?,
        val hotel: LatestHotelMarketingData? = null
    )

    /**
     * Read once, on first access. A missing extra or a null keyword gives "", and
     * loadMarketingData then takes the first campaign instead of matching by code.
     */
    val keyword: String by lazy {
        intent?.extras?.getString(KEY_KEYWORD) ?: ""
    }
    /**
     * Set by the carousel's update step and used by onPause, onResume and onDestroy. It stays null
     * when the data has no key visuals, because the cover row is then never composed.
     */
    private var coverAdapter: HotelDetailCoverAdapter? = null
    /**
     * Kept so the callback registered on an earlier run of the carousel update can be unregistered
     * before a new one is added.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Indicator dots in page order. onResume finds the current carousel page by looking for the
     * selected dot.
     */
    val dotViews = ArrayList<ImageView>()
    /**
     * Set when a hotel card is tapped and cleared in the next onResume, so the scroll-to-top runs
     * once per return from a card's target.
     */
    private var returnFromDetail = false
    /**
     * Filled in by loadMarketingData, and "" when no campaign matched. It is sent along with each
     * hotel-card tap event.
     */
    private var campaignName = ""

    companion object {
        const val KEY_KEYWORD = "KEY_KEY_WORD"

        /**
         * Passing no keyword leads to the first available campaign being shown.
         */
        fun startActivity(context: Context, keyword: String? = null) {
            context.startActivity(createIntent(context, keyword))
        }

        /**
         * The keyword is put into the extras even when it is null. The keyword property maps that
         * null to "".
         */
        fun createIntent(context: Context, keyword: String?): Intent {
            return Intent(context, HomeLatestHotelLandingPageActivity::class.java)
                .apply {
                    putExtra(KEY_KEYWORD, keyword)
                }
        }
    }

    fun showTheContent() {
        // The status-bar height is read once, in pixels. AppBar converts it to dp for its top
        // spacer.
        val statusBarHeight = ContextUtils.getStatusBarHeight(this)
        setContent {
            // The page state starts as Empty, which draws nothing until the load effect runs.
            val listResource = remember { mutableStateOf<Resource<MarketingData?>>(Empty) }
            val listState = rememberLazyListState()

            // Keyed on Unit, so the load runs once while this content stays composed. The state
            // moves to loading and then to Success after the suspend call returns, even when the
            // result is null.
            LaunchedEffect(Unit) {
                listResource.value = CampaignLoadingStarted
                listResource.value = Success(loadMarketingData(keyword))
            }

            Box(modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(R.color.hh_E5E5E5))) {
                // Each resource state picks one body. Empty draws nothing, the loading state draws
                // a full-screen spinner, and Success draws the list.
                when (val resource = listResource.value) {
                    is Empty -> {
                    }
                    is CampaignLoadingStarted -> ComposeLoadingView(Modifier.fillMaxSize())
                    is Success -> {
                        val data = resource.data
                        // The row list is rebuilt only when data changes. Example: 3 key visuals
                        // and 2 new hotels give 3 rows (one cover row holding all 3 visuals, then
                        // 2 hotel rows). No visuals and 2 hotels give 2 rows. Null data gives an
                        // empty list.
                        val dataList = remember(data) {
                            val list = ArrayList<LatestItem>()
                            if (!data?.keyVisuals.isNullOrEmpty()) {
                                list.add(LatestItem(data?.keyVisuals, null))
                            }
                            val hotelItems = data?.newHotels?.map { hotelItem ->
                                LatestItem(null, hotelItem)
                            }
                            if (!hotelItems.isNullOrEmpty()) {
                                list.addAll(hotelItems)
                            }
                            list.toList()
                        }
                        LatestHotelList(dataList, listState)
                    }
                    else -> LaunchedEffect(Unit) {
                        finish()
                    }
                }
                // The bar is drawn after the list inside the same Box, so it overlays the list's
                // top. It gets the live resource so its style follows the loading state.
                AppBar(statusBarHeight, listResource.value, listState)
            }
        }
    }

    @Composable
    fun AppBar(
        statusBarHeight: Int, state: Resource<MarketingData?>, lst: LazyListState
    ) {
        // derivedStateOf makes this recompose only when the boolean flips, not on every scrolled
        // pixel. Example: first item at offset 99 → true; offset 100 → false; any later first item
        // → false.
        val atTop by remember {
            derivedStateOf {
                lst.firstVisibleItemIndex == 0 &&
                        lst.firstVisibleItemScrollOffset < 100
            }
        }
        // Style depends on both flags. The transparent bar with white title and icon is used only
        // when data has loaded and the list is at the top. Otherwise the bar is white with 3dp
        // elevation and black content.
        val isSuccess = remember(state) { state is Success }
        // 列表在顶部且数据已加载时标题栏透明，状态栏使用浅色图标
        setStatusBarLightMode(!isSuccess || !atTop)
        val density = LocalDensity.current
        Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(0.dp),
            backgroundColor = if (isSuccess && atTop) Color.Transparent else Color.White,
            contentColor = Color.Transparent,
            elevation = if (isSuccess && atTop) 0.dp else 3.dp) {
            Column {
                // Converts the status-bar pixels to dp and drops the fraction. Example: 75 px at
                // density 2.75 → 27.27 → 27dp. The bar content therefore starts just below the
                // status bar.
                Spacer(
                    modifier = Modifier.height((statusBarHeight / density.density).toInt().dp)
                )
                Spacer(modifier = Modifier.height(12.dp))
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 14.dp)) {
                    // The title stays empty until a Success state with non-null data arrives.
                    Text(
                        text = state.data?.title ?: "",
                        modifier = Modifier.align(Alignment.Center),
                        color = if (isSuccess && atTop) Color.White else Color.Black,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // The back icon follows the same tint rule as the title, and tapping it closes
                    // the page.
                    Image(painter = painterResource(R.drawable.ic_back_black),
                        contentDescription = "Close",
                        modifier = Modifier
                            .size(18.dp)
                            .semantics { testTag = "back" }
                            .align(Alignment.CenterStart)
                            .noRippleClickable {
                                finish()
                            },
                        colorFilter = ColorFilter.tint(
                            if (isSuccess && atTop) Color.White
                            else Color.Black
                        )
                    )
                }
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }

    /**
     * Shows the cover carousel as an inflated XML layout inside Compose. The layout is inflated
     * once in factory. Each run of update builds a new adapter from the key visuals, re-registers
     * the page callback, rebuilds one dot per adapter item, and stores the adapter for the
     * lifecycle callbacks.
     */
    @Composable
    fun AndroidVideoAndCoverView(y: List<KeyVisual>, state: LazyListState) {
        val coroutineScope = rememberCoroutineScope()
        Box {
            AndroidView(factory = { context ->
                LayoutInflater.from(context)
                    .inflate(R.layout.layout_video_and_cover_view_page_view, null)
            }, modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.9f), update = { view ->
                val coverImageShadow = view.findViewById<View>(
                    R.id.coverImageShadow
                )
                val coverViewPage = view.findViewById<ViewPager2>(
                    R.id.coverViewPage
                )
                val coverDotLayout = view.findViewById<LinearLayoutCompat>(
                    R.id.coverDotLayout
                )
                coverImageShadow.setBackgroundResource(
                    R.drawable.shape_hotel_detail_cover_single_top
                )
                val source = y.filter { it.type == "image" }
                val images =
                    source.mapNotNull { item -> item.url }.filterNot { it.isEmpty() }
                        .map {
                            it to null
                        }
                val video = y.firstOrNull {
                    it.type == "video"
                }
                val videoUrl = video?.url
                val posterUrl = video?.postURL

                val func = { offset: Float ->
                    coroutineScope.launch {
                        state.scrollBy(offset)
                    }
                    Unit
                }
                HotelDetailCoverAdapter(
                    this@HomeLatestHotelLandingPageActivity,
                    images,
                    videoUrl,
                    posterUrl,
                    null,
                    FormType.HOTEL_LANDING_PAGE,
                    func
                ).let { adapter ->
                    coverViewPage.adapter = adapter
                    // A new adapter always starts on its first page, with no animation, so the dot
                    // selected below matches the shown page.
                    coverViewPage.setCurrentItem(0, false)
                    // Without this, every update run would add another callback to the same
                    // ViewPager2.
                    pageChangeCallback?.let { coverViewPage.unregisterOnPageChangeCallback(it) }
                    pageChangeCallback =
                        IndicatorPageChangeCallback(this@HomeLatestHotelLandingPageActivity)
                    coverViewPage.registerOnPageChangeCallback(pageChangeCallback!!)
                    // 封面轮播的指示点
                    dotViews.clear()
                    coverDotLayout.removeAllViews()
                    adapter.items.indices.forEach { pos ->
                        ImageView(this@HomeLatestHotelLandingPageActivity).apply {
                            setBackgroundResource(
                                R.drawable.selector_hotel_detail_cover_dot
                            )
                            isSelected = pos == 0
                            // Tapping a dot jumps to its page with animation.
                            throttleClicks {
                                coverViewPage.setCurrentItem(pos, true)
                            }
                        }.let {
                            // A 6dp size in pixels sets the dot's width, height and side padding,
                            // and its side margins are twice that. Example at density 3: 18 px
                            // dots with 36 px margins on each side.
                            val size = ContextUtils.dpToPx(this@HomeLatestHotelLandingPageActivity, 6f).toInt()
                            it.setPadding(size, 0, size, 0)
                            val params =
                                LinearLayoutCompat.LayoutParams(size, size).apply {
                                    setMargins(size * 2, 0, size * 2, 0)
                                }
                            coverDotLayout.addView(it, params)
                            dotViews.add(it)
                        }
                    }
                    coverAdapter = adapter
                }
            })
        }
    }

    @Composable
    fun LatestHotelList(
        y: List<LatestItem>, state: LazyListState
    ) {
        LazyColumn(modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 0.dp), state = state) {
            // Rows are keyed by each item's toString value.
            itemsIndexed(y, key = { _, item -> item.toString() }) { _, item ->
                val header = item.keyVisuals
                val hotel = item.hotel
                // The cover check comes first, so a row with both fields set would show only the
                // carousel.
                if (header != null) {
                    AndroidVideoAndCoverView(header, state)
                } else if (hotel != null) {
                    // The opening text is the prefix followed by the time, with each null part
                    // treated as "". If both are null the result is "", and CardItem then hides
                    // the label.
                    CardItem(
                        hotel.hotelId,
                        hotel.hotelCover,
                        hotel.link,
                        hotel.tag,
                        hotel.hotelName,
                        hotel.hotelDescription,
                        (hotel.hotelOpeningTimePrefix ?: "") + (hotel.hotelOpeningTime ?: ""),
                        hotel.hotelPromotion,
                        getString(R.string.hh_home_list_latest_hotel_btn)
                    )
                }
            }
        }
    }

    // 预览 组件
    @Preview
    @Composable
    fun mockCardItem() {
        // Fixed sample values so the card layout can be previewed without data.
        CardItem(
            "SHAWSCI",
            "https://images.example/1600.20220812101424052tKQxFYm.jpg",
            "appscheme://app.example/?type=searchByHotelCythocn&ctyhocn=SHAWSCI",
            "https://images.example/cp/u8czfpij.png",
            "深圳机场示例公寓",
            "鹏城宝安，机场空港商圈，宠物友好，房间均配有厨...",
            "开业时间 2021-08-08",
            "预订即享1,000示例会员开业奖励积分,暖心曲奇和店宠...",
            "即刻预订"
        )
    }

    /**
     * Draws one hotel card: a cropped cover image with a dark top gradient, an optional badge and
     * an optional opening label, then the name, an optional promotion line, and a row with the
     * description and a button. Tapping anywhere on the card opens its deep link and records a
     * tracking event.
     */
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    private fun CardItem(
        ctyhocn: String?,
        imageUrl: String?,
        deepLink: String?,
        iconUrl: String?,
        title: String?,
        description: String?,
        opening: String?,
        promotionDesc: String?,
        cta: String?
    ) {
        // 圆角组件
        Card(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .noRippleClickable {
                // The flag is set before the deep link is dispatched, so the next onResume knows
                // the user is coming back from a card.
                returnFromDetail = true
                DeepLinkHelper.instance.dispatchDeepLink(deepLink, this)
                // A null hotel id is sent as "", together with the campaign name stored during
                // loading.
                AppContainer.get().launchHomeTracker.trackCampaignHotelView(
                    ctyhocn.orEmpty(),
                    campaignName
                )
            }, shape = RoundedCornerShape(12.dp),
            backgroundColor = Color.White,
            elevation = 3.dp) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box {
                    // A null image url is passed to Glide as "". The image fills the card width at
                    // a 1.8 width-to-height ratio, cropped to fit.
                    GlideImage(model = imageUrl ?: "",
                        contentDescription = "Image",
                        modifier = Modifier
                            .fillMaxWidth()
                            .semantics { testTag = "hotelCover" }
                            .aspectRatio(1.8f),
                        contentScale = ContentScale.Crop)
                    // 顶部渐变遮罩
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .height(80.dp)
                        .background(
                            brush = Brush.verticalGradient(
                                colors = listOf(
                                    Color.Black.copy(0.5f),
                                    Color.Black.copy(0.25f),
                                    Color.Transparent
                                )
                            )
                        ))
                    // The badge icon is drawn only for a non-empty url, at the top-left over the
                    // gradient.
                    if (!iconUrl.isNullOrEmpty()) {
                        GlideImage(model = iconUrl,
                            contentDescription = "New",
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .width(120.dp)
                                .height(40.dp)
                                .align(Alignment.TopStart))
                    }
                    // The opening label sits at the top-right, in white, on one line. It is left
                    // out when the combined text is empty.
                    if (!opening.isNullOrEmpty()) {
                        Text(
                            text = opening,
                            modifier = Modifier
                                .semantics { testTag = "hotelOpeningTime" }
                                .padding(start = 0.dp, top = 19.dp, end = 12.dp)
                                .align(Alignment.TopEnd),
                            color = Color.White,
                            fontSize = 10.sp,
                            maxLines = 1
                        )
                    }
                }

                Spacer(modifier = Modifier.height(9.dp))
                // A null name shows as an empty single line, so the card keeps its height.
                Text(
                    text = title ?: "",
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .fillMaxWidth()
                        .semantics { testTag = "hotelName" },
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The promotion line and its 4dp spacer are both left out when there is no
                // promotion text, so those cards are shorter.
                if (!promotionDesc.isNullOrEmpty()) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Box(modifier = Modifier.padding(horizontal = 12.dp)) {
                        Text(
                            text = promotionDesc,
                            modifier = Modifier
                                .semantics { testTag = "hotelPromotion" }
                                .fillMaxWidth(),
                            color = colorResource(R.color.secondaryColor),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
                Spacer(modifier = Modifier.height(6.dp))
                Row(
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                ) {
                    // The description takes the width left beside the button. minLines and
                    // maxLines are both 2, so every card saves two lines and the button lines up
                    // across cards.
                    Column(modifier = Modifier
                        .weight(1f)) {
                        Text(
                            text = description ?: "",
                            modifier = Modifier
                                .padding(end = 14.dp)
                                .semantics { testTag = "hotelDesc" },
                            color = colorResource(R.color.secondaryTextColor),
                            fontSize = 10.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            minLines = 2
                        )
                    }
                    // The button is aligned to the bottom of the row. It has no click handler of
                    // its own, so a tap on it counts as a tap on the card.
                    Card(
                        modifier = Modifier.align(Alignment.Bottom),
                        shape = RoundedCornerShape(4.dp),
                        backgroundColor = colorResource(R.color.secondaryColor),
                        elevation = 0.dp
                    ) {
                        Text(
                            text = cta ?: "",
                            modifier = Modifier
                                .padding(horizontal = 12.dp, vertical = 4.dp)
                                .semantics { testTag = "goDetail" },
                            color = Color.White,
                            fontSize = 12.sp
                        )
                    }
                }
                Spacer(modifier = Modifier.height(14.dp))
            }
        }
        // This spacer follows each card and forms the gap between list rows, since the LazyColumn
        // sets no spacing.
        Spacer(modifier = Modifier.height(16.dp))
    }

    // 按关键字选出活动；没有封面也没有新酒店时返回 null
    private suspend fun loadMarketingData(keyword: String): MarketingData? {
        // Any exception from the query is caught and gives a null activity, handled the same as
        // when no campaign matches.
        val activity = try {
            val response = GraphQlQueries.getInstance().queryNewHotelPromotion()
            val activities = response?.body()?.data?.marketingActivities
            // An empty keyword takes the first campaign. Otherwise the campaign code must equal
            // the keyword exactly.
            if (keyword.isEmpty()) {
                activities?.firstOrNull()
            } else {
                activities?.firstOrNull { it.campaignCode == keyword }
            }
        } catch (e: Exception) {
            null
        }
        // Set before the emptiness check, so the name is stored even when null is returned.
        campaignName = activity?.campaignName ?: ""
        // Example: a matched campaign with no key visuals but one new hotel passes this check.
        // With neither, the result is null, which leads to an empty list and not a closed page.
        if (activity?.data?.keyVisuals.isNullOrEmpty() &&
            activity?.data?.newHotels.isNullOrEmpty()
        ) {
            return null
        }
        return activity?.data
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Status-bar mode is set before content exists. AppBar sets it again on each composition.
        setStatusBarLightMode(true)
        showTheContent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter is null if the cover row was never shown, and then only the shared video
        // player state is reset.
        coverAdapter?.releasePlayer()
        SingleVideoPlayer.resetState()
    }

    override fun onPause() {
        super.onPause()
        // The carousel is paused whenever the page leaves the foreground, whether or not a card
        // was tapped.
        coverAdapter?.pauseOrStop()
    }

    override fun onResume() {
        super.onResume()
        // Consumed once, so only a return from a card's deep link scrolls the carousel adapter to
        // the top, not every resume.
        if (returnFromDetail) {
            returnFromDetail = false
            coverAdapter?.scrollToTop()
        }
        // Posted to the main looper, so this runs after onResume has returned and not inside it.
        Handler(Looper.getMainLooper()).post {
            coverAdapter?.takeIf {
                // The current page index is taken from whichever dot is selected. resetFullScreen
                // is called only when the adapter reports view type 2 for that index.
                val pageIndex = dotViews.indexOfFirst { view ->
                    view.isSelected
                }
                it.getItemViewType(pageIndex) == 2
            }?.resetFullScreen()
        }
    }
}
