package cn.syvizo.android.hhonors.search.hotel

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.current
import cn.syvizo.android.hhonors.TestScreens.legacyHome
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.TestScreens.weChatRequests
import cn.syvizo.android.hhonors.app.MainActivity
import cn.syvizo.android.hhonors.core.map.HotelDetailsMapScreenFragment
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The legacy host's hotel page (job 9 of §4): a hotel link, opened over the host's home screen, shows the hotel
 * and its rooms as the server has them for the stay; its map opens the hotel's map page with its name and address.
 */
@RunWith(AppTestRunner::class)
class SearchHotelDetailScreenFragmentTest {

    @Before
    fun setUp() = server()

    /** Opens the hotel link with [query] over the legacy home screen and gives the page once it shows. */
    private fun openHotel(query: String): SearchHotelDetailScreenFragment {
        val controller = legacyHome()
        val main = controller.get()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("appscheme://android.app.example/?type=searchByHotelCtyhocn&$query")))
        check(waitUntil { (main.current() as? SearchHotelDetailScreenFragment)?.isResumed == true }) { "the hotel page did not show" }
        return main.current() as SearchHotelDetailScreenFragment
    }

    /** The first line (the room type's name) of each room on the page. */
    private fun rooms(page: SearchHotelDetailScreenFragment): List<String> =
        page.view?.findViewById<ViewGroup>(R.id.roomTypeContainer)?.let { list ->
            (0 until list.childCount).map { ((list.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text.toString() }
        }.orEmpty()

    @Test
    fun hotelLinkShowsTheHotelAndItsRooms() {
        val page = openHotel("ctyhocn=SHARVHI")
        assertTrue("the rooms show", waitUntil { rooms(page).size == 3 })
        assertEquals(listOf("King Room", "Twin Room", "River View Suite"), rooms(page))
        assertEquals("Riverside Grand Shanghai", page.view!!.findViewById<TextView>(R.id.titleText).text.toString())
        assertTrue(request("ShopAvail") != null)
    }

    @Test
    fun theMapOpensTheHotelsMapPage() {
        val page = openHotel("ctyhocn=SHARVHI")
        assertTrue(waitUntil { rooms(page).isNotEmpty() })
        page.view!!.findViewById<View>(R.id.miniMapView).performClick()
        assertTrue(waitUntil { (page.requireActivity() as MainActivity).current() is HotelDetailsMapScreenFragment })
        assertTrue(awaitText("250 Riverside Road"))
        assertTrue(shows("Riverside Grand Shanghai"))
    }

    @Test
    fun sharingTheHotelToMomentsSendsItsPageToMoments() {
        val sent = weChatRequests()
        val page = openHotel("ctyhocn=SHARVHI")
        assertTrue(waitUntil { rooms(page).isNotEmpty() })
        page.view!!.findViewById<View>(R.id.shareImage).performClick()
        val moments = RuntimeEnvironment.getApplication().getString(R.string.share_to_wechat_timeline)
        assertTrue(awaitText(moments))
        clickText(moments)
        assertTrue(waitUntil { sent.isNotEmpty() })
        val share = sent.single() as SendMessageToWX.Req
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, share.scene)
        assertTrue(share.message.mediaObject is WXWebpageObject)
    }

    @Test
    fun noRoomForTheGuestsOffersToTryAgain() {
        val page = openHotel("ctyhocn=SHARVHI&numAdults=4")
        assertTrue("the page offers to try again", waitUntil { page.view!!.findViewById<TextView>(R.id.statusText).text.contains("Try again") })
        assertEquals(emptyList<String>(), rooms(page))
    }

    @Test
    fun unknownHotelTellsTheLoadFailed() {
        openHotel("ctyhocn=NOPE")
        assertTrue(awaitText("We couldn't load this hotel"))
    }
}
