package cn.syvizo.android.hhonors.core.search.hotel.video

import android.content.pm.ActivityInfo
import android.view.ViewGroup
import androidx.media3.exoplayer.ExoPlayer
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.TestScreens.lastStarted
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import cn.syvizo.android.hhonors.AppTestRunner
import org.zenmenex.hohoplayer.widget.videoview.VideoView
import stubserver.StubServer

/** The full-screen hotel video (job 12 of §4), opened as the inline player opens it. */
@RunWith(AppTestRunner::class)
class SearchHotelVideoScreenActivityTest {

    @Before
    fun setUp() = server()

    private fun open(url: String, landscape: Boolean) =
        Robolectric.buildActivity(android.app.Activity::class.java).setup().get().let { host ->
            SearchHotelVideoScreenActivity.launch(host, null, url, "", landscape, "hotel-video")
            launch(lastStarted()!!).get()
        }

    @Test
    fun aLandscapeVideoPlaysInLandscape() {
        val page = open(StubServer.url() + "static/hotel.mp4", landscape = true)
        assertFalse(page.isFinishing)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.requestedOrientation)
    }

    @Test
    fun withoutAVideoThePageCloses() {
        val page = open("", landscape = false)
        assertTrue(waitUntil { page.isFinishing })
    }

    @Test
    fun theMuteToggleMutesTheVideoUntilTappedAgain() {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        SearchHotelVideoScreenActivity.launch(host, null, StubServer.url() + "static/hotel.mp4", "", false, "hotel-video")
        val page = launch(lastStarted()!!)
        val video = page.get().findViewById<VideoView>(R.id.baseVideoView)
        // The controls over the video: title, play, mute and full-screen buttons, in that order.
        val mute = (video.bridge.getAdapter("ControllerCoverAdapter").view as ViewGroup).getChildAt(2)
        mute.performClick()
        page.pause().resume()
        assertEquals(0f, volume(video), 0f)
        mute.performClick()
        assertEquals(1f, volume(video), 0f)
    }

    /** The volume of the player that the video view plays through. */
    private fun volume(video: VideoView): Float {
        val decoder = VideoView::class.java.getDeclaredField("player").apply { isAccessible = true }.get(video)
        return (decoder.javaClass.getDeclaredField("player").apply { isAccessible = true }.get(decoder) as ExoPlayer).volume
    }
}
