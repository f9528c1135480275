package cn.syvizo.android.hhonors.core.home.seasonal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.common.KeyVisual
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import unnamed.HeightSpacer
import unnamed.PlaybackState
import unnamed.UrlTemplate

class SeasonalHotelLandingPageActivity : CoreBaseActivity() {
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
            var myPlayer: ExoPlayer? by remember { mutableStateOf(null) }
            var lastPlayerState = remember { PlaybackState.INIT }
            // Keyed on the lifecycle, so the observer is registered once per lifecycle and removed
            // together with the player when this composable leaves composition.
            DisposableEffect(lifecycle) {
                val observer = LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_RESUME -> {
                            // Resumes only when this row is the first visible list item and
                            // playback had been started, so returning to the screen never starts a
                            // video that is scrolled away.
                            if (listState.firstVisibleItemIndex == position &&
                                lastPlayerState == PlaybackState.START
                            ) {
                                myPlayer?.play()
                            }
                        }
                        // Pauses on every ON_PAUSE, whether or not this row is visible.
                        Lifecycle.Event.ON_PAUSE -> myPlayer?.pause()
                        else -> Unit
                    }
                }
                lifecycle.addObserver(observer)
                onDispose {
                    lifecycle.removeObserver(observer)
                    myPlayer?.release()
                    // Clearing the reference lets the video page create a fresh player if it is
                    // composed again.
                    myPlayer = null
                }
            }
            // 1 = image with its deeplink, 2 = video with its poster
            val templates = videos.mapNotNull { item ->
                if (item.type == "image") {
                    if (!item.url.isNullOrEmpty()) {
                        UrlTemplate(
                            1,
                            item.url,
                            extras = mapOf("deeplink" to item.deeplink.orEmpty())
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
            // The page count follows the filtered list, so the pager has zero pages when every
            // item was dropped.
            val pagerState = rememberPagerState(pageCount = { templates.size })
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxSize()
            ) { index ->
                val item = templates[index]
                when (item.itemCategory) {
                    1 -> {
                        GlideImage(
                            model = item.collectionLinks.firstOrNull()?.url.orEmpty(),
                            contentDescription = "KeyVisual",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    }
                    2 -> {
                        // Only one player exists per composable; the first video page composed
                        // creates it, and every video page's PlayerView is bound to that same
                        // instance.
                        if (myPlayer == null && lastPlayerState != PlaybackState.STOP) {
                            lastPlayerState = PlaybackState.START
                            myPlayer = PlayerHolderHelper.getPlayerHolder(
                                url = item.collectionLinks.firstOrNull()?.url.orEmpty(),
                                context = this@SeasonalHotelLandingPageActivity
                            )
                            // Fires onPageChange only once the player is ready and its current
                            // media uri equals this page's url, so readiness of some other media
                            // does not report this page.
                            myPlayer?.addListener(object : Player.Listener {
                                override fun onPlaybackStateChanged(playbackState: Int) {
                                    if (playbackState == Player.STATE_READY &&
                                        myPlayer?.currentMediaItem?.localConfiguration?.uri?.toString()
                                            .orEmpty() ==
                                        item.collectionLinks.firstOrNull()?.url.orEmpty()
                                    ) {
                                        onPageChange(extraIndex)
                                    }
                                }
                            })
                            // Playback starts at creation only if this row is the first visible
                            // list item; otherwise it waits for a later ON_RESUME.
                            if (listState.firstVisibleItemIndex == position) {
                                myPlayer?.play()
                            }
                        }
                        val poster = item.collectionLinks.firstOrNull()?.posterImage
                        GlideImage(
                            model = poster.orEmpty(),
                            contentDescription = "Video",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                        // This is the only place the caller's modifier is applied.
                        AndroidView(
                            factory = {
                                PlayerView(it).apply {
                                    // Playback controls are hidden.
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
            // Drawn after the pager so it sits on top. The nine stops are evenly spaced, so the
            // image fades from 0.6 alpha at the top edge to clear at 37.5%, stays clear to 62.5%,
            // and darkens again to 0.6 at the bottom edge.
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
            // The check counts the unfiltered list, while one dot is drawn for each kept template.
            if (videos.size > 1) {
                when (position) {
                    // The row at position 0 shows its dots near the top with 92dp padding and 10dp
                    // gaps; every other row shows them at the bottom with 12dp padding and 3dp
                    // gaps.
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
                                // The filled dot tracks the pager's current page.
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
}
