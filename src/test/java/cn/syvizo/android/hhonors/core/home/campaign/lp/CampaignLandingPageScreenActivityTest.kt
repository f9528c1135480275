package cn.syvizo.android.hhonors.core.home.campaign.lp

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.openLink
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import cn.syvizo.android.hhonors.AppTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** The campaign landing page (job 9 of §3), opened as a campaignLP deep link opens it. */
@RunWith(AppTestRunner::class)
class CampaignLandingPageScreenActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = server()

    private fun open(code: String): Activity {
        openLink("appscheme://android.app.example/?type=campaignLP&campaignLPCode=$code")
        return launch(awaitStarted("CampaignLandingPageScreenActivity")!!).get()
    }

    /** The hotel cards of the page's recommendation sections. */
    private fun CampaignLandingPageScreenActivity.hotelCards(): List<android.view.View> {
        val sections = mBinding.collectionList
        return (0 until sections.childCount).flatMap { i ->
            val list = sections.getChildAt(i).findViewById<RecyclerView>(R.id.recyclerView)
            (0 until list.childCount).map { list.getChildAt(it) }
        }
    }

    @Test
    fun theHotelListShowsTheCampaignsHotelsAndATapOpensTheHotel() {
        val page = open("DOUBLE") as CampaignLandingPageScreenActivity
        assertNotNull(awaitRequest("campaignLandings"))
        assertTrue("the hotel cards", waitUntil { page.hotelCards().size == 2 })
        assertTrue(shows("Shanghai"))
        page.hotelCards()[1].performClick()
        val detail = awaitStarted("SearchHotelDetailScreenActivity")!!
        assertEquals("HGHWLGI", detail.getStringExtra(SearchHotelDetailScreenActivity.KEY_CTYHOCN))
    }

    @Test
    fun faqAndTermsOpenTheirTexts() {
        open("DOUBLE")
        assertTrue(waitUntil { view(R.id.tvFaq) != null })
        clickView(R.id.tvFaq)
        assertTrue(awaitText("Register, then stay twice before the end date."))
        clickText(app.getString(R.string.hh_got_it))
        clickView(R.id.tvTerms)
        assertTrue(awaitText("Terms apply."))
    }

    /** The search box of a campaign that enables searching opens the search panel. */
    @Test
    fun searchOpensTheSearchPanel() {
        val page = open("DOUBLE") as CampaignLandingPageScreenActivity
        assertTrue("the page has loaded", waitUntil { page.hotelCards().isNotEmpty() })
        clickView(R.id.flSearch)
        assertTrue(waitUntil { page.supportFragmentManager.findFragmentByTag("SearchDialogFragment") != null })
    }

    @Test
    fun unknownCampaignClosesThePage() {
        val page = open("NOSUCH")
        assertTrue(waitUntil { page.isFinishing })
    }

    @Test
    fun failedLoadClosesThePage() {
        StubServer.failures["campaignLandings"] = 500
        val page = open("DOUBLE")
        assertTrue(waitUntil { page.isFinishing })
    }
}
