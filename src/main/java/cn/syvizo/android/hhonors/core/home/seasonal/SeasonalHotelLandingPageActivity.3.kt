package cn.syvizo.android.hhonors.core.home.seasonal

import android.content.Context
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.viewinterop.AndroidView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.latesthotel.CampaignHotel
import cn.syvizo.android.hhonors.core.bean.pipl.PiplTermData
import cn.syvizo.android.hhonors.core.search.hotel.video.SingleVideoPlayer
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import kotlin.jvm.internal.Ref
import org.zenmenex.hohoplayer.core.render.AspectRatio
import org.zenmenex.hohoplayer.widget.videoview.VideoView
import unnamed.AppContainer
import unnamed.DeepLinkHelper
import unnamed.ImageLoader
import unnamed.PlaybackState
import unnamed.SeasonalLandingContent
import unnamed.UrlTemplate
import unnamed.withTestTag

// Landing page listing seasonal campaign hotels with image and video covers.
class SeasonalHotelLandingPageActivity : CoreBaseActivity() {

    var deepLinkOpened = false

    /**
     * The terms are read from the launch intent on first access, not when the activity is created.
     */
    val policyTerms: List<PiplTermData> by lazy { loadPolicyTerms(this) }

    lateinit var appBarWidthPx: MutableIntState

    lateinit var secondaryIntState: MutableIntState

    lateinit var filterBarStuck: MutableState<Boolean>

    lateinit var isHeaderCollapsed: MutableState<Boolean>

    val filterSelected: SnapshotStateMap<String, Boolean> = mutableStateMapOf()

    var firstLoad = false

    companion object {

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
            // Only the current page draws anything. Every other page is left empty, so at most one
            // cover or player exists per pager at a time.
            if (pagerState.currentPage == page) {
                val media = mediaList[page]
                // Type 1 is drawn as an image. Any other type is treated as video.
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
                    // This effect runs again each time visibleIndex changes. The Unit key adds
                    // nothing to that.
                    LaunchedEffect(visibleIndex, Unit) {
                        // Only the list item in view keeps playing
                        if (visibleIndex != itemIndex) {
                            playerState.value?.pause()
                        }
                    }
                    // The Unit key means the disposer is registered once for each time this video
                    // branch enters composition.
                    DisposableEffect(Unit) {
                        createPlayerDisposer(listState, playerState, itemIndex, playbackRef, this)
                    }
                    Box(
                        modifier = Modifier.fillMaxSize()
                            .withTestTag("hotelVideo")
                            .background(colorResource(R.color.video_bg))
                    ) {
                        Log.e("bbb", "sea: init view compose \u4e2d  \u5f53\u524d item $itemIndex")
                        // The view is inflated once by the factory. The update callback can run
                        // many times, which is why bindVideoView only builds a player while none
                        // exists.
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

        fun reportPageTitle(
            activity: SeasonalHotelLandingPageActivity,
            i: Int,
            state: SeasonalHotelLandingPageUIState
        ) {
            // The selected tab is updated before the click is tracked.
            activity.getLandingViewModel().selectedTabIndex.intValue = i

            AppContainer.get().launchHomeTracker.trackTabClick(
                activity.getLandingViewModel().campaignName,
                state.originalData.title ?: ""
            )
        }

        fun emptyAction() {}

        fun onCoverClicked(media: UrlTemplate, activity: SeasonalHotelLandingPageActivity) {
            // A missing or blank deeplink makes a cover click do nothing.
            val deeplink = media.params["deeplink"]?.takeIf { !it.isBlank() }
            if (deeplink != null) {
                // The link is opened only from inside the runAfterPolicyCheck callback.
                activity.runAfterPolicyCheck { openDeepLink(activity, deeplink) }
            }
        }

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

        fun loadPolicyTerms(activity: SeasonalHotelLandingPageActivity): List<PiplTermData> {
            val intent = activity.intent
            if (intent != null) {
                // On API 33 and later the typed getParcelableArrayList is used. Older releases
                // only offer the untyped form.
                val terms = if (Build.VERSION.SDK_INT >= 33) {
                    intent.extras?.getParcelableArrayList("KEY_POLICY_TERMS", PiplTermData::class.java)
                } else {
                    intent.extras?.getParcelableArrayList<PiplTermData>("KEY_POLICY_TERMS")
                }
                // A missing intent, missing extras or missing key all give an empty list, never
                // null.
                if (terms != null) {
                    return terms
                }
            }
            return emptyList()
        }

        fun openDeepLink(activity: SeasonalHotelLandingPageActivity, url: String) {
            // The flag is set before the link is opened.
            activity.deepLinkOpened = true
            // Every link opened from this page gets the query pair appLocalFrom=fromSclp added.
            DeepLinkHelper.getInstance().open(
                DeepLinkHelper.getInstance().appendQueryParameters(url, listOf("appLocalFrom" to "fromSclp")),
                activity
            )
        }

        fun getCurrentPageState(activity: SeasonalHotelLandingPageActivity) = activity.appBarWidthPx

        fun getSearchKeyword(activity: SeasonalHotelLandingPageActivity): String {
            // A missing keyword extra gives an empty string.
            val kw = activity.intent?.extras?.getString("KEY_KEY_WORD")
            return kw ?: ""
        }

        fun createPlayerDisposer(
            listState: LazyListState,
            playerState: MutableState<SingleVideoPlayer?>,
            itemIndex: Int,
            playbackRef: Ref.ObjectRef<PlaybackState?>,
            scope: DisposableEffectScope
        ): DisposableEffectResult = scope.onDispose {
            // When the item leaves composition, the player is paused and the state is cleared. The
            // null check in bindVideoView then builds a new player for the next view of this item.
            playerState.value?.pause()
            playerState.value = null
        }

        fun getInForeground(activity: SeasonalHotelLandingPageActivity): Boolean = activity.firstLoad

        fun inflateVideoItem(context: Context): View =
            LayoutInflater.from(context).inflate(R.layout.item_hotel_media_video, null)

        fun getViewModel(activity: SeasonalHotelLandingPageActivity) = activity.getLandingViewModel()

        @Composable
        fun composeLandingContent(activity: SeasonalHotelLandingPageActivity) {
            activity.HotelListLandingPageScreen()
        }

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
            // No player is created while the activity is finishing or destroyed, because the
            // player is given the activity.
            if (!activity.isDestroyed && !activity.isFinishing) {
                // The player is created once per item view
                if (playerState.value == null) {
                    val videoView: VideoView = view.findViewById(R.id.baseVideoView)
                    val cover: ImageView = view.findViewById(R.id.videoMobileNetworkCover)
                    val playButton: ImageView = view.findViewById(R.id.videoMobileNetworkPlay)
                    // A missing cover URL is passed to the loader as an empty string.
                    ImageLoader.load(activity, media.coverUrl ?: "", cover)
                    val updatePlayback: (PlaybackState) -> Unit = { state ->
                        updatePlaybackViews(playbackRef, cover, playButton, videoView, state)
                    }
                    // Controls are attached in onPlayerCreated, only after the player exists.
                    playerState.value = SingleVideoPlayer.create(
                        cover,
                        playButton,
                        videoView,
                        activity,
                        null,
                        media.coverUrl,
                        media.url,
                        "SearchHotelDetailCoverAdapter",
                        {},
                        { player -> onPlayerCreated(playButton, updatePlayback, itemIndex, onItemSelected, player) }
                    )
                    // The views start with cover, play button and video all visible. The stored
                    // state becomes INIT, so a later PAUSE is not treated as a user pause.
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

        fun updatePlaybackViews(
            playbackRef: Ref.ObjectRef<PlaybackState?>,
            cover: ImageView,
            playButton: ImageView,
            videoView: VideoView,
            state: PlaybackState
        ) {
            val previous = playbackRef.element
            when (state) {
                // INIT shows all three views, with the cover sitting over the video.
                PlaybackState.INIT -> {
                    cover.visibility = View.VISIBLE
                    playButton.visibility = View.VISIBLE
                    videoView.visibility = View.VISIBLE
                }

                // A user pause hides the cover and shows the play button over the paused frame.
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

                // During playback both the cover and the play button are hidden. onVideoClicked
                // relies on the hidden play button to tell that the video is playing.
                PlaybackState.RESUME -> {
                    cover.visibility = View.GONE
                    playButton.visibility = View.GONE
                    videoView.visibility = View.VISIBLE
                }

                // At the end of the video the play button comes back over the last frame, and the
                // cover stays hidden.
                PlaybackState.COMPLETE -> {
                    cover.visibility = View.GONE
                    playButton.visibility = View.VISIBLE
                    videoView.visibility = View.VISIBLE
                }
            }
            // The new state is stored even when the PAUSE branch changed nothing. After
            // ACTIVE_PAUSE, only the first PAUSE that follows is skipped. A second PAUSE shows the
            // cover again.
            playbackRef.element = state
        }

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

        fun getIsScrolling(activity: SeasonalHotelLandingPageActivity): MutableState<Boolean> =
            activity.filterBarStuck

        fun countItems2(list: List<*>): Int = list.size

        fun onPlayerCreated(
            playButton: ImageView,
            updatePlayback: (PlaybackState) -> Unit,
            itemIndex: Int,
            onItemSelected: (Int) -> Unit,
            player: SingleVideoPlayer
        ) {
            // The video fills its container instead of keeping its own aspect ratio.
            player.videoView.setAspectRatio(AspectRatio.AspectRatio_FILL_PARENT)
            player.bindControls(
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

        fun onVideoClicked(
            playButton: ImageView,
            updatePlayback: (PlaybackState) -> Unit,
            player: SingleVideoPlayer,
            itemIndex: Int,
            onItemSelected: (Int) -> Unit
        ) {
            // A hidden play button means the video is playing
            if (playButton.visibility == View.GONE) {
                // The state is set to ACTIVE_PAUSE before the player is paused. Any PAUSE reported
                // after this point then finds ACTIVE_PAUSE as the previous state, so the cover
                // stays hidden and the paused frame remains visible.
                updatePlayback(PlaybackState.ACTIVE_PAUSE)
                player.pause()
            } else {
                Log.e("bbb", "sea: \u6211\u70b9\u51fb\u4e86 \u5f53\u524d item $itemIndex")
                // The owner is told which item is starting before playback begins.
                onItemSelected(itemIndex)
                player.play(true, false)
            }
        }

        fun applySemantics2(receiver: SemanticsPropertyReceiver) = applyShareSemantics(receiver)

        /**
         * A true flag means the player paused and false means it resumed.
         */
        fun onPlaybackToggled(viewAction: (PlaybackState) -> Unit, z: Boolean) {
            if (z) {
                viewAction.invoke(PlaybackState.PAUSE)
            } else {
                viewAction.invoke(PlaybackState.RESUME)
            }
        }

        fun createVideoItemView(context: Context): View = inflateVideoItem(context)

        /**
         * A false completion flag is ignored, so the views keep their current state.
         */
        fun onPlaybackComplete(viewAction: (PlaybackState) -> Unit, z: Boolean) {
            if (z) {
                viewAction.invoke(PlaybackState.COMPLETE)
            }
        }
    }
}
