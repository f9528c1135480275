package cn.syvizo.android.hhonors.core.home.seasonal

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseDialogFragment
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.pipl.PiplTermData
import cn.syvizo.android.hhonors.core.search.hotel.video.SingleVideoPlayer
import cn.syvizo.android.hhonors.core.share.ShareBottomSheetDialogFragment
import cn.syvizo.android.hhonors.core.splash.NewSupportPolicyDialog
import cn.syvizo.android.hhonors.core.splash.SplashScreenViewModel
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import java.time.LocalDate
import unnamed.SeasonalLandingContent
import unnamed.Resource
import unnamed.withTestTag
import unnamed.ContextUtils
import unnamed.AutoSizeText
import unnamed.ThemeColors
import unnamed.clickAction
import unnamed.EncryptedPrefs
import unnamed.AppContainer
import unnamed.EncryptedPrefsProvider

class SeasonalHotelLandingPageActivity : CoreBaseActivity() {
    val pageTitle: String by lazy { setupPageTitle() }
    private var clicked = false
    private var bannerHeight = 0f

    val viewModel: SeasonalLandingViewModel by viewModels()
    val isPolicyRequired: Boolean by lazy { initializePolicyState() }
    val splashViewModel: SplashScreenViewModel by viewModels()
    private var carouselIndex: MutableIntState = mutableIntStateOf(0)

    /**
     * One map is shared by every tab's AutoSizeText and lives as long as the activity, so it is
     * kept across recompositions.
     */
    private val tabTextSizes: HashMap<String, TextUnit> = hashMapOf()

    @Composable
    fun renderTabView(modifier: Modifier = Modifier) {
        // Renders nothing until the UI state carries data, so the tab row stays absent while
        // loading or on failure.
        val seasonalLandingContent = viewModel.uiState.collectAsState().value.data() ?: return

        val tabViewData = seasonalLandingContent.tabs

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
                    // A null title renders as an empty label, but the tab still takes its share of
                    // the width and stays clickable.
                    val tabName = tabItem.originalData.title ?: ""
                    AutoSizeText(
                        text = tabName,
                        modifier = Modifier
                            .withTestTag("tab$index")
                            .padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 16.dp)
                            .clickAction { reportPageTitle(index, tabItem) },
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                            fontSize = 14.sp,
                        ),
                        color = ThemeColors.secondary,
                        maxLines = 1,
                        minFontSize = 6.sp,
                        textSizeLevelDict = tabTextSizes
                    )
                }
            }
        }
    }

    val policyTerms: List<PiplTermData> by lazy { setupPolicyTerms() }

    @Composable
    fun renderAppBar(listState: LazyListState, scrollConfig: SeasonalLandingContent? = null) {
        val uiState = viewModel.uiState.collectAsState().value
        val data = uiState.data()
        // This is true only when loaded data has a non-null date. Without data, the app bar is
        // always opaque white.
        val isInitialScrollPosition = data?.date != null
        // derivedStateOf recomposes only when the at-top result flips, not on every scroll offset
        // change.
        val atTop by remember {
            derivedStateOf { isListAtTop(listState) }
        }

        if (!LocalInspectionMode.current) {
            // Light status bar icons are requested unless the transparent bar sits over the top of
            // dated content. Preview mode skips this call.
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
                activity = this,
                scrollConfig = scrollConfig,
                uiData = data,
                initialState = isInitialScrollPosition,
                atTop = atTop
            )
        }
    }

    /**
     * This must be assigned before renderAppBar first composes.
     */
    private lateinit var isHeaderCollapsed: MutableState<Boolean>

    private var filterBarStuck: MutableState<Boolean> = mutableStateOf(false)

    fun shareLandingPage(shareLink: String, contentTitle: String, icUrl: String?) {
        // A missing icon URL is passed as an empty string, and the title is always empty.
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
                            AppContainer.appComponent.tracking.trackShareToFriends(viewModel.campaignName)
                        ShareBottomSheetDialogFragment.ShareButton.MOMENTS ->
                            AppContainer.appComponent.tracking.trackShareToMoments(viewModel.campaignName)
                    }
                }

                override fun shareType(): Int {
                    return 1
                }
            }
        )
        // This generic share event fires as soon as the dialog is requested, whether or not a
        // button is tapped. Per-channel events come from the listener.
        AppContainer.appComponent.tracking.trackShare(viewModel.campaignName)
    }

    // While the new policy still needs consent, the policy dialog is shown instead of running the action
    fun runWithPolicyCheck(action: () -> Unit) {
        // This value is lazy, so it is evaluated once per activity instance. Consent given later
        // does not change it for this instance.
        if (isPolicyRequired) {
            // The tag check keeps repeated taps from stacking a second dialog. The action is
            // dropped, not queued.
            if (supportFragmentManager.findFragmentByTag("NewPolicyAlert") != null) {
                return
            }
            val fragment: BaseDialogFragment =
                NewSupportPolicyDialog.newInstance(policyTerms, { onLoadingDismissed() })
            fragment.show(supportFragmentManager, "NewPolicyAlert")
            return
        }
        action()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarLightMode(true)
        bannerHeight = ContextUtils.dpToPx(this, 16f)
        setContent { composeLandingContent() }
        observePolicyState()
    }

    override fun onBackPressed() {
        // Cleanup below runs after the superclass handles back, even if that finishes the
        // activity.
        super.onBackPressed()

        if (clicked) {
            // The cast throws if the provider returns a different prefs type.
            val prefs = EncryptedPrefsProvider.getPrefs() as EncryptedPrefs
            // Search dates are reset to today through tomorrow only when the marker says the visit
            // came from this page. The marker is then cleared, so the reset happens once.
            if (prefs.getString("appLocalFrom", "") == "fromSclp") {
                val search = SearchHelper.getLazyInstance()
                search.setDates(LocalDate.now(), LocalDate.now().plusDays(1))
                prefs.setString("appLocalFrom", "")
            }
            // The click flag is cleared on every back press after a click, whether or not the
            // dates were reset.
            clicked = false
        }
    }


    private fun observePolicyState() {
        // Because observation is tied to this activity's lifecycle, it is removed automatically
        // when the activity is destroyed.
        splashViewModel.splashState.isPolicyState.observe(
            this,
            Observer<Resource> { state ->
                handleNavigationEvent(state)
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared video player is released only after the superclass teardown has run.
        SingleVideoPlayer.release()
    }
}
