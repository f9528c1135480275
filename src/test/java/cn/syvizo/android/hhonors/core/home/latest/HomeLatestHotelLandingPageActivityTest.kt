package cn.syvizo.android.hhonors.core.home.latest

import android.app.Activity
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickComposeText
import cn.syvizo.android.hhonors.TestScreens.clickTag
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.lastStarted
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.views
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenActivity
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.zenmenex.hohoplayer.widget.videoview.VideoView

/**
 * The latest hotels landing page (job 7 of §3): the new-hotel promotion's cover (video and pictures) and its hotel
 * cards. Nothing in the app starts it; it is started through its own startActivity function.
 */
@RunWith(AppTestRunner::class)
class HomeLatestHotelLandingPageActivityTest {

    @Before
    fun setUp() = server()

    private fun open(keyword: String? = null): Activity {
        HomeLatestHotelLandingPageActivity.startActivity(host(), keyword)
        return launch(lastStarted()!!).get()
    }

    @Test
    fun aNewHotelsCardOpensThatHotel() {
        open()
        val query = json(awaitRequest("newHotelPromotion")!!)["query"].asString
        assertTrue(query.contains("NEW_HOTEL_PROMOTION"))
        assertTrue(awaitText("Capital Business Suites Beijing"))
        assertTrue(shows("Newly opened"))
        assertTrue(shows("Opened " + LocalDate.now().minusDays(30)))
        assertTrue(shows("1,000 bonus points on your first stay"))

        clickComposeText("View hotel")

        val detail = awaitStarted("SearchHotelDetailScreenActivity")!!
        assertEquals("PEKCBES", detail.getStringExtra(SearchHotelDetailScreenActivity.KEY_CTYHOCN))
    }

    @Test
    fun theCoverPlaysThePromotionsVideoWhenItsCoverIsTapped() {
        open()
        assertTrue(waitUntil { view(R.id.videoMobileNetworkCover) != null })
        // One dot a cover page: the video and the one picture.
        assertEquals(2, (view(R.id.coverDotLayout) as android.view.ViewGroup).childCount)

        clickView(R.id.videoMobileNetworkCover)

        assertTrue(waitUntil {
            views().filterIsInstance<VideoView>().any { it.dataSource?.data?.endsWith("static/newhotels.mp4") == true }
        })
    }

    @Test
    fun aCampaignCodeWithoutAPromotionShowsNoHotelsAndBackCloses() {
        val page = open("NO_SUCH_CAMPAIGN")
        assertTrue(awaitRequest("newHotelPromotion") != null)
        assertTrue(waitUntil { !shows("Capital Business Suites Beijing") })
        assertFalse(shows("Newly opened"))

        clickTag("back")

        assertTrue(page.isFinishing)
    }
}
