package cn.syvizo.android.hhonors.core.account.campaign

import android.view.View
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.openLink
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.home.campaign.lp.CampaignLandingPageScreenActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import cn.syvizo.android.hhonors.AppTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import unnamed.AppLocalStorage
import unnamed.getEligiblePromotions
import unnamed.getLoyaltyCampaignData

/**
 * The account's seasonal campaigns (job 11 of §3): the loyalty campaigns of the app's start-up data that the member
 * may join, the local campaigns, and joining one. Opened as a seasonalCampaign link opens it.
 */
@RunWith(AppTestRunner::class)
class AccountCampaignActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** A fresh install each test: the app's settings store (a singleton of this JVM) starts empty. */
    @Before
    fun setUp() {
        server()
        AppLocalStorage.getInstance().preferences.edit().clear().commit()
    }

    /** The app opened by a tapped seasonalCampaign link (its start-up data stored on the way), the member [signedIn] before. */
    private fun open(signedIn: Boolean = true): AccountCampaignActivity {
        if (signedIn) signIn(host())
        openLink("appscheme://android.app.example/?type=seasonalCampaign")
        // The screen reads the member's promotions and the start-up data's campaigns once, as stored by the guest work that the
        // main screen starts beside the link and by the start-up load. No promotions stored read as one empty code.
        val store = AppLocalStorage.getInstance()
        if (signedIn) check(waitUntil { store.getEligiblePromotions().any { it.isNotEmpty() } && store.getLoyaltyCampaignData().isNotEmpty() }) {
            "the member's promotions or the campaigns were not stored"
        }
        return launch(awaitStarted("AccountCampaignActivity")!!).get() as AccountCampaignActivity
    }

    @Test
    fun eligibleCampaignIsListedAndJoiningRegistersIt() {
        val screen = open()
        clickText(app.getString(R.string.hh_campaign_empty_un_register))
        assertTrue(awaitText("Double points on every stay"))
        assertTrue(shows(app.getString(R.string.hh_see_detail)))
        clickText(app.getString(R.string.hh_active_register_campaign))
        assertEquals("DOUBLE", json(awaitRequest("createCampaignRegistration")!!).getAsJsonObject("variables").get("promotionCode").asString)
        assertTrue("the registered tab comes to the front", waitUntil { screen.binding.viewPager.currentItem == 2 })
        val active = entries("guests", "guestId", "1001")[0].getAsJsonObject("hhonors").getAsJsonObject("promotions").getAsJsonArray("active")
        assertTrue(active.any { it.asJsonObject.get("promotionCode").asString == "DOUBLE" })
    }

    /** A campaign the member has joined, listed on the registered tab, offers no join button. */
    @Test
    fun joinedCampaignOffersNoJoinButton() {
        entries("guests", "guestId", "1001")[0].getAsJsonObject("hhonors").getAsJsonObject("promotions").getAsJsonArray("active")
            .add(JsonParser.parseString("""{"promotionCode": "DOUBLE"}"""))
        val screen = open()
        clickText(app.getString(R.string.hh_campaign_empty_register))
        assertTrue(waitUntil { screen.binding.viewPager.currentItem == 2 })
        val card = { screen.supportFragmentManager.fragments.filterIsInstance<CampaignTabFragment>().singleOrNull { it.arguments?.getInt("type") == 2 }?.binding?.recyclerView?.getChildAt(0) }
        assertTrue(waitUntil { card()?.findViewById<View>(R.id.goDetail)?.isShown == true })
        assertFalse(card()!!.findViewById<View>(R.id.register).isShown)
    }

    /** A join the server fails registers nothing, leaves the registered tab closed and asks the member to sign in. */
    @Test
    fun failedJoinRegistersNothingAndAsksToSignIn() {
        StubServer.failures["createCampaignRegistration"] = 500
        val screen = open()
        clickText(app.getString(R.string.hh_campaign_empty_un_register))
        assertTrue(awaitText("Double points on every stay"))
        clickView(R.id.register)
        assertNotNull(awaitRequest("createCampaignRegistration"))
        assertNotNull(awaitStarted("LoginScreenActivity"))
        assertNotEquals(2, screen.binding.viewPager.currentItem)
        val active = entries("guests", "guestId", "1001")[0].getAsJsonObject("hhonors").getAsJsonObject("promotions").getAsJsonArray("active")
        assertFalse(active.any { it.asJsonObject.get("promotionCode").asString == "DOUBLE" })
    }

    @Test
    fun localCampaignOpensItsLandingPage() {
        val screen = open()
        assertEquals("LocalCampaign", json(awaitRequest("marketingActivities")!!).get("query").asString.substringAfter("tags: [\"").substringBefore("\""))
        assertTrue("the screen opens on the special offers", waitUntil { screen.binding.viewPager.currentItem == 1 })
        assertTrue(awaitText("Weekend in Hangzhou"))
        clickText("Weekend in Hangzhou")
        assertEquals("DOUBLE", awaitStarted("CampaignLandingPageScreenActivity")!!.getStringExtra(CampaignLandingPageScreenActivity.KEY_CAMPAIGN_LANDING_PAGE_CODE))
    }

    @Test
    fun signedOutVisitorHasNoCampaignsToJoin() {
        open(signedIn = false)
        clickText(app.getString(R.string.hh_campaign_empty_un_register))
        assertTrue(awaitText(app.getString(R.string.hh_campaign_empty_eligible_tips)))
    }
}
