package cn.syvizo.android.hhonors.core.home.seasonal

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.latesthotel.CampaignHotel
import cn.syvizo.android.hhonors.core.main.MainActivity
import cn.syvizo.android.hhonors.core.search.hotel.vr.VRViewScreenActivity
import unnamed.SeasonalLandingContent
import unnamed.Resource
import unnamed.Success
import unnamed.AppLifecycleState
import unnamed.AppInitializer
import unnamed.FailData
import unnamed.singleClick

class SeasonalHotelLandingPageActivity : CoreBaseActivity() {

    // Measured height of the app bar in pixels
    lateinit var appBarHeight: MutableIntState

    // Whether the tab bar is shown below the app bar
    lateinit var showTabBar: MutableState<Boolean>

    // Whether the filter bar is shown below the app bar
    lateinit var showFilterBar: MutableState<Boolean>

    /**
     * appBarHeight, showTabBar and showFilterBar are lateinit and must be assigned before this
     * composes, or access throws.
     */
    @Composable
    fun AppBar(
        landingState: SeasonalLandingContent?,
        content: SeasonalLandingContent?,
        isHeaderCollapsed: Boolean,
        isFilterBarStuck: Boolean
    ) {
        // White only when the header is collapsed and the filter bar is stuck at once; this colour
        // tints the title, back and share icons alike.
        val backIconColor: Color = (
            if (isHeaderCollapsed && isFilterBarStuck) {
                Color.White
            } else {
                Color.Black
            }
            )
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // onSizeChanged sits before statusBarsPadding, so the stored height includes the
            // status bar inset and both 12dp spacers.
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
                    // The 48dp side padding keeps the centred title clear of the back icon (18dp)
                    // and the share icon (24dp plus 15dp end padding = 39dp).
                    Text(
                        text = content?.pageInfo?.title ?: "",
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

                    // The share icon is not shown while the policy is still required.
                    if (!isPolicyRequired()) {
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


            if (showTabBar.value) {
                renderTabView()
            }

            if (showFilterBar.value) {
                // getOrNull keeps an out-of-range selected tab index from throwing; a missing tab
                // or null or empty filters hides the filter bar and both spacers.
                val currentFilters = landingState?.tabStates
                    ?.getOrNull(getLandingViewModel().selectedTabIndex.intValue)?.filters
                if (!currentFilters.isNullOrEmpty()) {
                    Spacer(modifier = Modifier.height(4.dp))
                    // Filters are read from the collected uiState, so this composable recomposes
                    // when the view model publishes new data; landingState only decides whether
                    // the bar and its spacers appear.
                    val latestContent =
                        getLandingViewModel().uiState.collectAsState().value.data as SeasonalLandingContent?
                    FilterLayout(Modifier,
                        filters = latestContent?.tabStates
                            ?.getOrNull(getLandingViewModel().selectedTabIndex.intValue)?.filters
                            ?: emptyList(),
                        onClick = {

                        })
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }

        }
    }

    private fun closeScreen() {
        finish()
    }

    private fun shareHotelPage(content: SeasonalLandingContent?) {
        // A null or empty sharing link falls back to the fixed search entry page path.
        val shareLink = if (content?.pageInfo?.sharingLink.isNullOrEmpty()) {
            "pages/SearchEntryFormPage/index"
        } else content?.pageInfo?.sharingLink ?: ""
        val shareTitle = content?.pageInfo?.title ?: ""
        // Uses the first key visual's image, or an empty string when there is none.
        val shareImageUrl = content?.pageInfo?.keyVisuals?.firstOrNull()?.postURL ?: ""
        shareLandingPage(
            shareLink, shareTitle, shareImageUrl
        )
    }

    private fun onLoadingDismissed() {
        getSplashViewModel().updateSplashVisibility(false)
        AppInitializer.initialize(AppLifecycleState.current())
    }


    private fun handleNavigationEvent(it: Resource<*>?) {
        when (it) {
            is Success, is FailData<*> -> {
                MainActivity.start(this@SeasonalHotelLandingPageActivity)
                finish()
            }

            else -> {
            }
        }
    }

    private fun openVrView(vrImageUrl: String) {
        // The viewer opens only through runAfterPolicyCheck, never directly.
        runAfterPolicyCheck {
            openVrViewerActivity(vrImageUrl)
        }
    }

    private fun openVrViewerActivity(vrImageUrl: String) {
        VRViewScreenActivity.start(this, vrImageUrl)
    }

    companion object {
        /**
         * Counts as top only on the first item scrolled under 100 px: an offset of 99 passes, 100
         * does not.
         */
        private fun isListAtTop(state: LazyListState) = state.firstVisibleItemIndex == 0 && state.firstVisibleItemScrollOffset < 100
    }


    @Preview
    @Composable
    private fun mockCardItem() {

        val state = rememberLazyListState()
        cardItem(
            state, 1, 0, {}, CampaignHotel()
        )
    }
}
