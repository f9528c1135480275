package cn.syvizo.android.hhonors.core.home.seasonal

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickComposeText
import cn.syvizo.android.hhonors.TestScreens.clickTag
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.nodes
import cn.syvizo.android.hhonors.TestScreens.openLink
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.startedIntents
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.pipl.PiplTermData
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenActivity
import cn.syvizo.android.hhonors.core.search.hotel.vr.VRViewScreenActivity
import cn.syvizo.android.hhonors.core.share.ShareBottomSheetDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import cn.syvizo.android.hhonors.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import stubserver.StubServer

/** The seasonal / new-hotel promotion landing page (job 8 of §3), opened as a newHotelPromotion deep link opens it. */
@RunWith(AppTestRunner::class)
class SeasonalHotelLandingPageActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val viewHotel get() = app.getString(R.string.hh_home_list_latest_hotel_btn)

    @Before
    fun setUp() = server()

    /** Opened by a tapped newHotelPromotion link; with [terms], as the splash opens it while a policy consent is open. */
    private fun open(keyword: String, terms: ArrayList<PiplTermData>? = null): FragmentActivity {
        if (terms == null) openLink("appscheme://android.app.example/?type=newHotelPromotion&keyword=$keyword")
        else SeasonalHotelLandingPageActivity.start(host(), keyword, terms)
        return launch(awaitStarted("SeasonalHotelLandingPageActivity")!!).get() as FragmentActivity
    }

    @Test
    fun showsTheCampaignsHotelsAndOpensTheChosenOne() {
        open("NEWHOTELS")
        val input = json(awaitRequest("querySCLP")!!).getAsJsonObject("variables").getAsJsonObject("input")
        assertEquals("NEWHOTELS", input.get("campaignCode").asString)
        assertTrue(awaitText("Capital Business Suites Beijing"))
        clickComposeText(viewHotel)
        val detail = awaitStarted("SearchHotelDetailScreenActivity")
        assertNotNull("the hotel's detail opens", detail)
        assertEquals("NEWHOTELS", detail!!.getStringExtra(SearchHotelDetailScreenActivity.KEY_CAMPAIGN_CODE))
    }

    @Test
    fun theCityFilterShowsTheChosenCitysHotelsOnApply() {
        open("NEWHOTELS")
        assertTrue(awaitText("Capital Business Suites Beijing"))
        clickTag("filter1FilterButton")
        assertTrue(awaitText(app.getString(R.string.search_filter_apply)))
        clickComposeText("Shanghai")
        clickComposeText(app.getString(R.string.search_filter_apply))
        assertTrue(waitUntil { !shows("Capital Business Suites Beijing") })
        // The list scrolls to its first hotel (after the key visual and the filter row).
        nodes().first { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }.config[SemanticsActions.ScrollToIndex].action!!.invoke(2)
        assertTrue(awaitText("Riverside Grand Shanghai"))
    }

    /** A filter sheet open across a rotation closes, so no pick is dropped on it; the filter opens anew and applies. */
    @Test
    fun aFilterSheetOpenAcrossARotationClosesAndTheFilterStillApplies() {
        val page = open("NEWHOTELS")
        assertTrue(awaitText("Capital Business Suites Beijing"))
        clickTag("filter1FilterButton")
        assertTrue(awaitText(app.getString(R.string.search_filter_apply)))
        page.recreate()
        assertTrue("the sheet closes", waitUntil { !shows(app.getString(R.string.search_filter_apply)) && shows("Capital Business Suites Beijing") })
        clickTag("filter1FilterButton")
        assertTrue(awaitText(app.getString(R.string.search_filter_apply)))
        clickComposeText("Shanghai")
        clickComposeText(app.getString(R.string.search_filter_apply))
        assertTrue(waitUntil { !shows("Capital Business Suites Beijing") })
    }

    @Test
    fun shareOpensTheShareSheet() {
        val page = open("NEWHOTELS")
        assertTrue(awaitText("Capital Business Suites Beijing"))
        // The share icon takes one tap each half second of the clock (singleClick); the page has been up that long.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        clickTag("share")
        assertTrue(waitUntil { page.supportFragmentManager.findFragmentByTag(ShareBottomSheetDialogFragment.TAG) != null })
    }

    @Test
    fun theVrIconOfAHotelOpensItsTour() {
        open("NEWHOTELS")
        assertTrue(waitUntil { nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "linkIcon" } })
        clickTag("linkIcon")
        val tour = awaitStarted("VRViewScreenActivity")!!
        val hotel = tour.getParcelableExtra<HotelDetail>(VRViewScreenActivity.HOTEL_DETAIL_KEY)!!
        assertTrue(hotel.extended!!.hotelExtension!!.vrLinkString!!.endsWith("static/vr/pekcbes.html"))
    }

    @Test
    fun whilePolicyConsentIsOpenAHotelTapAsksForItFirst() {
        val page = open("NEWHOTELS", arrayListOf(PiplTermData(termId = "1", description = "Privacy policy")))
        assertTrue(awaitText("Capital Business Suites Beijing"))
        clickComposeText(viewHotel)
        assertTrue(waitUntil { page.supportFragmentManager.findFragmentByTag("NewPolicyAlert") != null })
        assertTrue(startedIntents().none { it.component?.className?.endsWith("SearchHotelDetailScreenActivity") == true })
    }

    @Test
    fun failedLoadShowsAnErrorThatClosesThePage() {
        StubServer.failures["querySCLP"] = 500
        val page = open("NEWHOTELS")
        assertTrue(awaitText(app.getString(R.string.error_unknown)))
        clickText(app.getString(R.string.hh_confirm))
        assertTrue(waitUntil { page.isFinishing })
    }
}
