/*
 * Renders the logged-in account screen as a ConstraintLayout that combines an inflated binding
 * layout with two Compose trees: a header added to headerContainer and a menu list shown in
 * listComposeView. The view is its own LifecycleOwner. Its registry follows window attach, detach
 * and visibility, so the upgrade red-dot LiveData is delivered only while the view is shown.
 * Scrolling writes a shared Compose alpha state that fades the header out, and it also fades the
 * top card in. Header touches are forwarded to the Compose header only near the top. bind must run
 * after construction to supply the fragment and view models; until then, clicks that need them do
 * nothing.
 */
package cn.syvizo.android.hhonors.core.account.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.*
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import b1.TierIconMapper
import b5.SemanticsTags
import b5.composeClickable
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.AccountScreenViewModel
import cn.syvizo.android.hhonors.core.account.campaign.AccountCampaignActivity
import cn.syvizo.android.hhonors.core.account.member.NewMemberBenefitsScreenActivity
import cn.syvizo.android.hhonors.core.account.mydkskin.MyDKSkinLogActivity
import cn.syvizo.android.hhonors.core.efapiao.EFapiaoHistoryScreenActivity
import cn.syvizo.android.hhonors.core.main.AccountHostFragment
import cn.syvizo.android.hhonors.core.model.Tier
import com.bumptech.glide.integration.compose.GlideImage
import d1.AnalyticsTracker
import kotlinx.coroutines.launch
import n4.AccountNavigator
import n4.ResourceCounter
import n5.AccountConfig
import org.json.JSONArray
import r0.AccountStatus
import cn.syvizo.android.hhonors.common.AppUtils
import r2.MemberUtils
import unnamed.AccountScreenBinding
import unnamed.AccountManager
import x4.AppLogger

class AccountScreenLoggedInView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),LifecycleOwner {

    /**
     * Lifecycle driven only by this view's window callbacks. The red-dot observers registered in
     * init and onAttachedToWindow are tied to it, so they receive LiveData updates only while it
     * is at least STARTED.
     */
    private val registry = LifecycleRegistry(this)
    override fun getLifecycle(): Lifecycle = registry

    /**
     * Held as one instance so the same observer can be removed on detach and added again on
     * attach.
     */
    private val redDotObserver = Observer<Boolean> { showRedDot(it) }

    /**
     * Inflated in init. Every method below assumes it is already initialized.
     */
    lateinit var mBinding: AccountScreenBinding; private set
    /**
     * Null until bind runs. Every use goes through ?., so taps on the settings icon and member
     * card are ignored before binding.
     */
    private var accountFragment: AccountHostFragment?= null
    /**
     * Null before bind. MyList then has no promo LiveData to observe and always adds the 120dp
     * bottom spacer.
     */
    private var myStatusViewModel: MyStatusViewModel? = null
    /**
     * Public and settable outside bind. While it is null, the points taps and the MyWay list
     * entry's view model call do nothing.
     */
    var accountScreenViewModel: AccountScreenViewModel? = null

    init {
        init(context)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Moves the registry to CREATED before observing. The ON_START and ON_RESUME events sent
        // from onWindowVisibilityChanged then advance from a created lifecycle.
        registry.currentState = Lifecycle.State.CREATED
        AccountManager.getInstance().showUpgradeRedDot().observe(this, redDotObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The red-dot observer is removed here and registered again in onAttachedToWindow.
        AccountManager.getInstance().showUpgradeRedDot().removeObserver(redDotObserver)
        // Drops back to CREATED rather than DESTROYED. A destroyed owner would be ignored by
        // LiveData.observe, so the observer could not be re-registered on re-attach.
        registry.currentState = Lifecycle.State.CREATED
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // VISIBLE moves the registry to RESUMED, which makes the red-dot observer active and
        // delivers the latest value. INVISIBLE or GONE brings it back to CREATED, so updates stop
        // while the view is hidden.
        if (visibility == View.VISIBLE) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
            registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        } else if (visibility == INVISIBLE || visibility == GONE) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
    }



    /**
     * Written by the scroll listener in init and read by MyHeaderView. Because it is Compose
     * state, each write recomposes the header column with the new alpha.
     */
    private var composeHeaderAlpha = mutableStateOf(1f)

    @Composable
    fun MyHeaderView() {
        // These states are passed to the block launched below. Until they change, the header shows
        // the blue backgrounds, an empty name and number, no points text, and the points row.
        val bgId = remember { mutableStateOf(R.drawable.shape_gradient_header_bg_blue) }
        val bgHHId = remember { mutableStateOf(R.drawable.shape_account_header_hh_bg_blue) }
        val userName = remember { mutableStateOf("") }
        val pointText = remember { mutableStateOf<String?>(null) }
        val hhNumber = remember { mutableStateOf("") }
        // remember returns the shared state object itself, so the scroll listener's writes reach
        // this composition.
        val headerAlpha = remember { composeHeaderAlpha }
        val isShowPointsContainer = remember { mutableStateOf(true) }
        // Keyed on Unit, so the block starts once when the header enters composition and is
        // cancelled when it leaves. It is not restarted on recomposition.
        LaunchedEffect(
            Unit,
            block = AccountStateObserveLambda(bgId, bgHHId, userName, pointText, hhNumber, isShowPointsContainer,this@AccountScreenLoggedInView)
        )

        // Read as Compose state, so the 8dp dot below appears and disappears with the LiveData.
        // This is separate from the binding's appUpgradeRedDot view, which showRedDot handles.
        val hasUpgradeDot = AccountManager.getInstance().showUpgradeRedDot().observeAsState()

        Box(modifier = Modifier
            .height(210.dp)
            .fillMaxWidth()) {
            // 背景
            Image(
                painter = painterResource(bgId.value),
                contentDescription = "Bg",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds)

            // Top padding is the status bar height converted to dp, plus 16dp. This matches the
            // margins given to the binding's settingsButton in init.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .semantics { SemanticsTags.apply(this, "settingBtn") }
                    .padding(
                        start = 16.dp,
                        top = (AppUtils.px2dp(context, AppUtils.getStatusBarHeight(context)) + 16f).dp,
                        end = 16.dp,
                        bottom = 0.dp
                    )) {
                // 設定
                Image(
                    painter = painterResource(R.drawable.ic_vec_settings),
                    modifier = Modifier
                        .size(24.dp)
                        .composeClickable {
                            accountFragment?.openSettings()
                        },
                    contentDescription = "Setting",
                    colorFilter = ColorFilter.tint(Color.Black)
                )
            }

            if (hasUpgradeDot.value == true) {
                // Padded 4dp less than the settings box on top and end. The 8dp dot therefore
                // overlaps the 24dp icon's top-right corner.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(
                            start = 12.dp,
                            top = (AppUtils.px2dp(context, AppUtils.getStatusBarHeight(context)) + 12f).dp,
                            end = 12.dp,
                            bottom = 0.dp
                        )
                ) {
                    GlideImage(
                        model = R.drawable.bg_tab_badge_red,
                        modifier = Modifier
                            .size(8.dp)
                            .semantics { SemanticsTags.apply(this, "appUpgradeRedDotImg") }
                            .align(Alignment.TopEnd),
                        contentDescription = "redDot",
                    )
                }
            }

            // Only this column fades with headerAlpha; the background, settings icon and red dot
            // stay opaque while scrolling. Arrangement.Bottom stacks name, points and member card
            // at the bottom of the 210dp box.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = 16.dp,
                        top = 42.dp,
                        end = 16.dp,
                        bottom = 0.dp
                    )
                    .alpha(headerAlpha.value),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = userName.value,
                    color = colorResource(R.color.black),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.semantics { SemanticsTags.apply(this, "userName") })
                Spacer(modifier = Modifier.height(6.dp))

                // 当前积分text & 詳情
                if (isShowPointsContainer.value) {
                    // A tap anywhere in the row launches AccountLoadLambda in the view model's
                    // scope, so the job is cancelled with the view model. Nothing happens before a
                    // view model is set.
                    Row(modifier = Modifier.composeClickable {
                        accountScreenViewModel?.let {
                            it.viewModelScope.launch(
                                block = AccountLoadLambda(this@AccountScreenLoggedInView)
                            )
                        }
                    }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {

                        Text(
                            text = "当前积分",
                            color = colorResource(R.color.black),
                            fontSize = 14.sp,
                            modifier = Modifier.semantics { SemanticsTags.apply(this, "pointsTitle") })

                        Spacer(modifier = Modifier.width(6.dp))
                        // A null points text is shown as an empty string.
                        Text(
                            text = pointText.value?:"",
                            color = colorResource(R.color.black),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.semantics { SemanticsTags.apply(this, "pointsText") })

                        Spacer(modifier = Modifier.width(12.dp))
                        Text(
                            text = "查看详情",
                            color = colorResource(R.color.black),
                            fontSize = 14.sp,
                            modifier = Modifier.semantics { SemanticsTags.apply(this, "pointsDetailText") })

                        Spacer(modifier = Modifier.width(3.dp))
                        // 詳情ic
                        Image(
                            painter = painterResource(R.drawable.ic_vec_chevron_right),
                            modifier = Modifier
                                .width(14.dp)
                                .height(20.dp)
                                .semantics { SemanticsTags.apply(this, "pointsRight") },
                            contentDescription = "Right",
                            colorFilter = ColorFilter.tint(Color.Black)
                        )
                    }
                }

                Spacer(modifier = Modifier.height(20.dp))
                // Member card strip: the FillWidth background image sets the height, and the logo
                // and number row is centred over it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .composeClickable {
                            accountFragment?.openMemberCard()
                        },
                    contentAlignment = Alignment.Center // 子容器内的控件居中
                ) {
                    // bg
                    Image(
                        painter = painterResource(bgHHId.value),
                        contentDescription = "Image",
                        contentScale = ContentScale.FillWidth,
                        modifier = Modifier.fillMaxWidth()
                    )
                    // logo，hhNumber
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Spacer(modifier = Modifier.width(16.dp))
                        Image(
                            painter = painterResource(R.drawable.icon_account_head_logo),
                            contentDescription = "logo",
                            modifier = Modifier
                                .width(63.dp)
                                .height(34.dp)
                        )
                        // The weighted spacer pushes the number to the end, 16dp from the edge.
                        Spacer(modifier = Modifier.weight(1f))
                        Text(
                            text = hhNumber.value,
                            modifier = Modifier.semantics { SemanticsTags.apply(this, "hhNumberText") },
                            color = colorResource(R.color.hh_white),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(modifier = Modifier.width(16.dp))
                    }
                }
            }
        }
    }

    /**
     * Each entry pairs a label with its icon and also serves as the key that MyList's click
     * handler matches on. Pair equality is structural, so two entries with the same label and icon
     * could not be told apart.
     */
    companion object {
        val TYPE_POINTS_AUCTION = Pair("积分竞拍", R.drawable.ic_setting_points_auction)
        val TYPE_MY_CAMPAIGN = Pair("当季活动", R.drawable.ic_setting_my_campaign)
        val TYPE_BENEFIT = Pair("会员礼遇", R.drawable.ic_setting_my_benefits)
        val TYPE_MY_WAY = Pair("“MyWay 我的方式”酒店礼遇", R.drawable.ic_setting_my_way)
        val TYPE_MY_DK_SKIN_LOG = Pair("电子房卡纪念册", R.drawable.ic_my_dk_skin_log)
        val TYPE_E_FAPIAO_HISTORY = Pair("我的发票", R.drawable.ic_vec_amenity_e_fapiao_2)
    }

    @Composable
    fun MyList() {
        // Rebuilt on every composition from the current config and tier, and the order of the adds
        // is the display order. Benefits, DK skin log and e-fapiao history are always shown; the
        // other three depend on config or tier.
        val itemList = ArrayList<Pair<String, Int>>().apply {
            if (MemberUtils.isPointsAuctionEnabled(AccountConfig.getConfig())) add(TYPE_POINTS_AUCTION)
            if (!MemberUtils.isCampaignDisabled(AccountConfig.getConfig())) add(TYPE_MY_CAMPAIGN)
            add(TYPE_BENEFIT)
            // Compares tier indices, so GOLD and any tier with a higher index get the MyWay entry.
            // A tier whose index is below GOLD's skips it.
            if (AccountManager.getInstance().tier().index >= Tier.GOLD.index) {
                add(TYPE_MY_WAY)
            }
            add(TYPE_MY_DK_SKIN_LOG)
            add(TYPE_E_FAPIAO_HISTORY)
        }

        Column(modifier = Modifier
            .background(color = Color(0xFFF7F7F8))
            .fillMaxWidth()
            .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            for (item in itemList) {
                // The click modifier comes before the padding, so the 8dp vertical gap is part of
                // the tap area. Clip and the white background apply inside the padding, which
                // yields separate rounded cards on the grey column.
                Card(modifier = Modifier
                    .semantics { SemanticsTags.apply(this, "itemLayout") }
                    .fillMaxWidth()
                    .composeClickable {
                        // Some branches record analytics before navigating and others after. The
                        // else branch is unreachable in practice, because every list item is one
                        // of the companion pairs.
                        when (item) {
                            TYPE_POINTS_AUCTION -> {
                                AnalyticsTracker.getInstance().accountEvents().trackPointsAuction()
                                AppUtils.openPointsAuction(context)
                            }
                            TYPE_MY_CAMPAIGN -> {
                                AccountCampaignActivity.start(context)
                                AnalyticsTracker.getInstance().accountEvents().trackMyCampaign()
                            }
                            TYPE_BENEFIT -> {
                                NewMemberBenefitsScreenActivity.start(context)
                                AnalyticsTracker.getInstance().accountEvents().trackBenefits()
                            }
                            TYPE_MY_WAY -> {
                                // Opens MyWay through the view model instead of an activity. With
                                // no view model, only the analytics event is sent.
                                accountScreenViewModel?.showMyWay()
                                AnalyticsTracker.getInstance().accountEvents().trackMyWay()
                            }
                            TYPE_MY_DK_SKIN_LOG -> {
                                MyDKSkinLogActivity.start(context)
                                AnalyticsTracker.getInstance().accountEvents().trackMyDkSkinLog()
                            }
                            TYPE_E_FAPIAO_HISTORY -> {
                                AnalyticsTracker.getInstance().accountEvents().trackEFapiaoHistory()
                                EFapiaoHistoryScreenActivity.start(context)
                            }
                            else -> {
                            }
                        }
                    }
                    .padding(vertical = 8.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.White)) {
                    // A new TierRowComposable is created for each item on every composition to
                    // draw the row.
                    TierRowComposable(item).RowContent()
                }
            }
            // 更新ui 要像下滚动，之前的效果没有了，所以下面增加了一个view
            val productPromoLiveData = myStatusViewModel?.showProductPromo()
            val productPromoState = productPromoLiveData?.observeAsState()
            if (productPromoState?.value != true) {
                Spacer(modifier = Modifier.height(120.dp))
            }
        }
    }



    private fun init(context: Context) {
        // With attachToParent set to true, the inflated layout becomes this view's child. All
        // binding views used below exist only after this call.
        mBinding = AccountScreenBinding.inflate(LayoutInflater.from(context), this, true)

        // 设置ComposeView
        val composeHeaderView = ComposeView(context)
        composeHeaderView.setContent {
            MyHeaderView()
        }
        // Content is set before bind, so the list's first composition sees null view models.
        mBinding.listComposeView.setContent {
            MyList()
        }


        // 210dp converted to pixels matches the Box height in MyHeaderView. topToTop 0 is
        // ConstraintLayout's parent id, which pins the header to the top.
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT, AppUtils.dp2px(context,210f).toInt()
        )
        params.topToTop = 0
        // Index 0 puts the header first in the container's children, so it draws beneath the
        // others.
        mBinding.headerContainer.addView(composeHeaderView, 0, params)



        // The binding's settings button and the Compose settings icon both open settings through
        // the fragment.
        mBinding.settingsButton.setOnClickListener {
            accountFragment?.openSettings()
        }


        /// 点击积分、查看详情时共用的点击回调
        val onPointClickFun = {
            accountScreenViewModel?.let {
                // These four binding views launch AccountRefreshLambda with this view, unlike the
                // Compose points row, which launches AccountLoadLambda.
                it.viewModelScope.launch(block = AccountRefreshLambda(this))
            }
        }
        mBinding.pointsTitle.setOnClickListener {
            onPointClickFun.invoke()
        }
        mBinding.pointsText.setOnClickListener {
            onPointClickFun.invoke()
        }
        mBinding.pointsDetail.setOnClickListener {
            onPointClickFun.invoke()
        }
        mBinding.pointsRight.setOnClickListener {
            onPointClickFun.invoke()
        }


        // 拦截点击事件
        mBinding.topCard.setOnClickListener {

        }

        // Read once from the current LiveData values. A null account info leaves the texts null,
        // and this class never refreshes them.
        mBinding.userNameText.text = AccountManager.getInstance().accountInfo().value?.getUserName()
        mBinding.pointsText.text = AccountManager.getInstance().accountInfo().value?.getPointsText()
        mBinding.tierBadge.setBackgroundResource(TierIconMapper.tierBackground(AccountManager.getInstance().tier()))
        // Formats the summary string with ResourceCounter.count() once, at construction.
        mBinding.summaryText.setText(context.getString(R.string.as_t3_0, ResourceCounter.count()))

        // Touches reach the Compose header only while the scroll is under 40dp. Beyond that the
        // listener returns false and does not consume the touch. For example, 30dp forwards and
        // 45dp does not.
        mBinding.headerTouchArea.setOnTouchListener { _, motionEvent ->
            return@setOnTouchListener if (AppUtils.px2dp(context, mBinding.scrollView.scrollY) < 40.0) {
                composeHeaderView.dispatchTouchEvent(motionEvent)
            } else {
                false
            }
        }




        // 初始化时先隐藏顶部卡片
        mBinding.topCard.alpha = 0f

        // Runs on every scroll change and drives both fades from the same offset t, first
        // converted to dp.
        mBinding.scrollView.setOnScrollChangeListener { _: View?, _: Int, t: Int, _: Int, _: Int ->
            val headerHeightAlphaThresholdRange = 50f //header高度超出此值会全透明
            val scrollHeightPx = AppUtils.px2dp(context, t)
            // Header alpha falls linearly over the first 50dp of scroll: 0dp gives 1, 25dp gives
            // 0.5, 50dp gives 0.
            val headerAlpha = 1f - (scrollHeightPx / headerHeightAlphaThresholdRange)
            composeHeaderAlpha.value = headerAlpha
            AppLogger.log("scroll: $t",AccountScreenLoggedInView::class.java.simpleName)

            // 滚动超过45后，顶部卡片逐渐显示
            if (scrollHeightPx > 45f) {
                // The card fades in over the 60dp after 45dp: a 75dp scroll gives (75-45)/60 =
                // 0.5, and 105dp gives 1. Between 45dp and 50dp, header and card are both partly
                // visible.
                val headerAlphaTop = (scrollHeightPx - 45) / 60f
                if (headerAlphaTop >= 1f) {
                    // 卡片elevation 在最接近透明的时候开始显示，不然会有一层阴影
                    mBinding.topCard.cardElevation = AppUtils.dp2px(context, 5f)
                } else {
                    mBinding.topCard.cardElevation = 0f
                }
                mBinding.topCard.alpha = headerAlphaTop
            } else {
                // At or below 45dp, the card is reset to invisible with no shadow, even after a
                // quick scroll back.
                mBinding.topCard.cardElevation = 0f
                mBinding.topCard.alpha = 0f
            }

            // Re-applies the red dot from the current LiveData value on every scroll, treating
            // null as hidden.
            showRedDot(AccountManager.getInstance().showUpgradeRedDot().value == true)
        }

        // 调整Settings按钮位置
        (mBinding.settingsButton.layoutParams as MarginLayoutParams).setMargins(
            /* left = */ 0,
            /* top = */ (AppUtils.getStatusBarHeight(context) + AppUtils.dp2px(context, 16f)).toInt(),
            /* right = */ AppUtils.dp2px(context, 16f).toInt(),
            /* bottom = */ 0
        )
        (mBinding.appUpgradeRedDot.layoutParams as MarginLayoutParams).setMargins(
            /* left = */ 0,
            /* top = */ (AppUtils.getStatusBarHeight(context) + AppUtils.dp2px(context, 12f)).toInt(),
            /* right = */ AppUtils.dp2px(context, 12f).toInt(),
            /* bottom = */ 0
        )

        /// appUpgradeRedDotImg
        AccountManager.getInstance().showUpgradeRedDot().observe(this, redDotObserver)
    }


    /**
     * Changes visibility only when it differs, so repeated calls from the observer and the scroll
     * listener do not reassign it.
     */
    fun showRedDot(isShow: Boolean) {
        if (isShow) {
            if (mBinding.appUpgradeRedDot.visibility != VISIBLE) {
                mBinding.appUpgradeRedDot.visibility = VISIBLE
            }
        } else {
            if (mBinding.appUpgradeRedDot.visibility != GONE) {
                mBinding.appUpgradeRedDot.visibility = GONE
            }
        }
    }

    /**
     * Must be called after construction. It stores the fragment and view models used by the click
     * handlers and MyList, then passes the same owner, view models and jsonArray to the meter and
     * detail child views.
     */
    fun bind(
        owner: AccountHostFragment,
        accountViewModel: AccountScreenViewModel,
        statusViewModel: MyStatusViewModel,
        jsonArray: JSONArray?
    ) {
        accountFragment = owner
        myStatusViewModel = statusViewModel
        accountScreenViewModel = accountViewModel
        mBinding.setAccountViewModel(accountViewModel)
        mBinding.setStatusViewModel(statusViewModel)
        mBinding.tierMeter.bind(owner, accountViewModel, statusViewModel, jsonArray)
        mBinding.statusSummary.bind(owner, statusViewModel)
        mBinding.meterMarkers.bind(owner, accountViewModel, statusViewModel)
        mBinding.meterOverlay.bind(owner, accountViewModel, statusViewModel, jsonArray)
        mBinding.programDetail.bind(owner, accountViewModel, statusViewModel)
        // The binding's lifecycle owner is the fragment, not this view's own registry, so binding
        // expressions follow the fragment's lifecycle.
        mBinding.setLifecycleOwner(owner)
    }


    /**
     * Removes the top card's elevation first so its shadow does not show above the mask.
     * dismissOverlay restores it.
     */
    fun showOverlay(bg: View?) {
        mBinding.topCard.cardElevation = 0f
        mBinding.overlayMask.visibility = VISIBLE
        mBinding.meterOverlay.moveBeforeFadeIn(
            mBinding.tierMeter,
            mBinding.meterMarkers, bg
        )
    }

    fun dismissOverlay() {
        mBinding.overlayMask.visibility = GONE
        mBinding.meterOverlay.moveBeforeFadeOut(
            mBinding.tierMeter,
            mBinding.meterMarkers
        )
        // Calls again the select method that matches the current meter type, re-applying that
        // selection after the overlay closes. A null or other value selects nothing.
        myStatusViewModel?.let { viewModel ->
            when (viewModel.selectedMeterType().value) {
                AccountStatus.NIGHTS -> {
                    viewModel.selectNights()
                }
                AccountStatus.STAYS -> {
                    viewModel.selectStays()
                }
                AccountStatus.POINTS -> {
                    viewModel.selectPoints()
                }
                else -> {}
            }
        }
        // Posted on meterOverlay, so the card's 5dp elevation returns 100ms after the fade-out
        // starts.
        mBinding.meterOverlay.postDelayed({
            mBinding.topCard.cardElevation = AppUtils.dp2px(context, 5f)
        }, 100)
    }

    /**
     * Passes bg to AccountNavigator.handleBackground only when it is non-null, then swaps the
     * overlay out for the program detail.
     */
    fun slideOverlayOutDetailIn(bg: View?) {
        bg?.let {AccountNavigator.handleBackground(context, it)}
        mBinding.meterOverlay.fadeOutForProgramDetail()
        mBinding.programDetail.fadeIn()
    }


    /**
     * Reverse of slideOverlayOutDetailIn: the detail fades out and the overlay fades back in, with
     * no background handling.
     */
    fun slideDetailOutOverlayIn() {
        mBinding.programDetail.fadeOut()
        mBinding.meterOverlay.fadeInForProgramDetail()
    }
}
