package cn.syvizo.android.hhonors.core.home.seasonal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import unnamed.AppContainer
import unnamed.ComposeLoadingView
import unnamed.Initialized
import unnamed.Loading
import unnamed.ScrollPositionTracker
import unnamed.SeasonalLandingContent
import unnamed.Success

class SeasonalHotelLandingPageActivity : CoreBaseActivity() {
    var clicked: Boolean = false
    var firstLoad = false
    var carouselIndex: MutableIntState? = null

    @Composable
    fun HotelListLandingPageScreen() {
        val uiState = getLandingViewModel().mutableUiState.collectAsState().value
        val state = rememberLazyListState()
        val isCampaignLoading = getSplashViewModel().campaignLoading.state.value is Loading
        // Runs the load and campaign tracking once when this screen first enters composition.
        LaunchedEffect(Unit) {
            getViewModel().load(
                pageTitle
            )
            AppContainer.instance.get().tracker.trackCampaign(getViewModel().campaignName)
        }
        Box(
            Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.hh_white)),
            contentAlignment = Alignment.TopStart,
        ) {
            when (uiState) {
                is Initialized -> {
                    SeasonalTopAppBar(state)
                }

                is Success -> {
                    // Throws ClassCastException if the success data is not SeasonalLandingContent.
                    val content = uiState.data as SeasonalLandingContent
                    MainScreen(content, state)
                    SeasonalTopAppBar(state, content)
                }

                is Loading -> {
                    ComposeLoadingView(Modifier.fillMaxSize())
                    SeasonalTopAppBar(state)
                }

                else -> {
                    // Keyed on Unit, so the error dialog is shown once on entering this branch
                    // rather than on every recomposition. Both callbacks close the screen.
                    LaunchedEffect(Unit) {
                        showGeneralErrorMd(true, { finish() }) { finish() }
                    }
                    SeasonalTopAppBar(state)
                }
            }
            // Full-screen loading overlay while the splash view model is still loading
            if (isCampaignLoading) {
                ComposeLoadingView(Modifier.fillMaxSize())
            }
        }
    }

    @Composable
    fun MainScreen(
        content: SeasonalLandingContent,
        state: LazyListState,
    ) {
        val density = LocalDensity.current.density
        val list = content.items
        val carouselPosition = remember {
            mutableStateMapOf<Any, Any>()
        }
        // The initial scroll offset and index are captured only on first composition; the tracker
        // updates them afterwards.
        val scrollValue = remember {
            mutableIntStateOf(state.firstVisibleItemScrollOffset)
        }
        val firstVisibleItemIndex = remember {
            mutableIntStateOf(state.firstVisibleItemIndex)
        }
        val tracker = ScrollPositionTracker(
            state,
            scrollValue,
            firstVisibleItemIndex,
            carouselPosition,
            list,
            this@SeasonalHotelLandingPageActivity
        )
        LaunchedEffect(content) {
            tracker()
        }
        // Runs during composition, so the tracker fires on every recomposition while a scroll is
        // in progress, not only at the start or end.
        if (state.isScrollInProgress) {
            tracker()
        }
        val currentCarouselIndex = remember {
            mutableIntStateOf(-1)
        }
        LaunchedEffect(content) {
            // The carousel is reset to -1 (no selection) and firstLoad is cleared only while the
            // screen is in the foreground.
            if (getInForeground()) {
                firstLoad = false
                currentCarouselIndex.intValue = -1
            }
        }
        val scrollF = remember {
            mutableIntStateOf(-1)
        }
        // Keyed on the index value, so setting the same index twice in a row does not jump again.
        // A negative index means no pending jump.
        LaunchedEffect(getLandingViewModel().scrollIndex.intValue) {
            val index = getLandingViewModel().scrollIndex.intValue
            if (index >= 0) {
                scrollF.intValue = index
                state.scrollToItem(index)
                // Refreshes the tracked positions after the jump, since nothing else triggers the
                // tracker for that move.
                tracker()
            }
        }
        LazyColumn(
            state = state,
        ) {
            list.buildLazyList(
                this@SeasonalHotelLandingPageActivity,
                content,
                state,
                currentCarouselIndex,
                density,
                scrollF,
                this
            )
        }
    }
}
