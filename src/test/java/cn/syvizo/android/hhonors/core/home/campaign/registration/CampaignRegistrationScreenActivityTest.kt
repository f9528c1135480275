package cn.syvizo.android.hhonors.core.home.campaign.registration

import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.idle
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.openLink
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.startup.MarketingActivity
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import cn.syvizo.android.hhonors.AppTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import unnamed.AccountHelper

/**
 * Campaign registration (job 10 of §3), opened with a loyalty campaign of the app's start-up data as a campaign
 * deep link or the account's campaign list opens it; the member's eligible and joined promotions come from their profile.
 */
@RunWith(AppTestRunner::class)
class CampaignRegistrationScreenActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = server()

    /** The seeded loyalty campaign, as the start-up call hands it to the app, with its code set to [code]. */
    private fun campaign(code: String = "DOUBLE"): MarketingActivity =
        Gson().fromJson(entries("marketingActivities", "id", "ma-loyalty-1")[0].deepCopy().apply {
            addProperty("campaignCode", code); getAsJsonObject("data").addProperty("code", code)
        }, MarketingActivity::class.java)

    /** Signs the member in and loads their profile (with its promotions) as the home tab does. */
    private fun signedIn() {
        val host = host()
        signIn(host)
        var done = false
        AccountHelper.getInstance().fetchGuestInfo(host.lifecycleScope, false, { done = true })
        assertTrue(waitUntil { done })
    }

    private fun open(item: MarketingActivity): CampaignRegistrationScreenActivity {
        CampaignRegistrationScreenActivity.start(host(), item)
        return (launch(awaitStarted("CampaignRegistrationScreenActivity")!!).get() as CampaignRegistrationScreenActivity).also { idle() }
    }

    private fun CampaignRegistrationScreenActivity.shows(id: Int) = findViewById<View>(id).isShown

    @Test
    fun signedInEligibleMemberIsRegisteredOnOpeningTheCampaignsLink() {
        signedIn()
        openLink("appscheme://android.app.example/?type=campaign&campaignRegisterCode=DOUBLE")
        val screen = launch(awaitStarted("CampaignRegistrationScreenActivity")!!).get() as CampaignRegistrationScreenActivity
        val vars = json(awaitRequest("createCampaignRegistration")!!).getAsJsonObject("variables")
        assertEquals("DOUBLE", vars.get("promotionCode").asString)
        assertTrue("the screen turns to its registered state", waitUntil { screen.shows(R.id.registeredLayout) && !screen.shows(R.id.enrollmentLayout) })
        val promotions = entries("guests", "guestId", "1001")[0].getAsJsonObject("hhonors").getAsJsonObject("promotions")
        assertTrue("the server holds the registration", promotions.getAsJsonArray("active").any { it.asJsonObject.get("promotionCode").asString == "DOUBLE" })
    }

    @Test
    fun campaignAlreadyJoinedShowsTheRegisteredState() {
        signedIn()
        val screen = open(campaign("SPRING"))
        assertTrue(waitUntil { screen.shows(R.id.registeredLayout) })
        assertTrue(!screen.shows(R.id.enrollmentLayout))
    }

    /** The FAQ and terms links of the screen name themselves and open their texts. */
    @Test
    fun faqAndTermsLinksOpenTheirTexts() {
        signedIn()
        open(campaign("SPRING"))
        clickText(app.getString(R.string.hh_faq))
        assertTrue(awaitText("Register, then stay twice before the end date."))
        clickText(app.getString(R.string.hh_got_it))
        clickText(app.getString(R.string.hh_applied_terms))
        assertTrue(awaitText("Terms apply."))
    }

    @Test
    fun campaignTheMemberIsNotEligibleForIsRefusedWithoutAsking() {
        signedIn()
        val screen = open(campaign("WINTER"))
        assertTrue(screen.shows(R.id.registerGroup))
        clickView(R.id.registerButton)
        assertTrue(awaitText(app.getString(R.string.error_campaign_ineligible)))
        assertNull(request("createCampaignRegistration"))
    }

    @Test
    fun registrationTheServerAlreadyHoldsShowsTheDuplicateMessage() {
        val promotions = entries("guests", "guestId", "1001")[0].getAsJsonObject("hhonors").getAsJsonObject("promotions")
        promotions.getAsJsonArray("eligible").add(JsonParser.parseString("{\"promotionCode\":\"AUTUMN\"}"))
        signedIn()
        // Joined meanwhile on another device: the server holds it, the app's stored promotions do not.
        promotions.getAsJsonArray("active").add(JsonParser.parseString("{\"promotionCode\":\"AUTUMN\"}"))
        val screen = open(campaign("AUTUMN"))
        assertNotNull(awaitRequest("createCampaignRegistration"))
        assertTrue(awaitText(app.getString(R.string.error_campaign_duplication)))
        assertTrue(screen.shows(R.id.enrollmentLayout))
    }

    /** A registration the server fails: the member is told so and the screen keeps its enrolment steps. */
    @Test
    fun failedRegistrationSaysSoAndLeavesTheEnrolmentSteps() {
        StubServer.failures["createCampaignRegistration"] = 500
        signedIn()
        val screen = open(campaign())
        assertNotNull(awaitRequest("createCampaignRegistration"))
        assertTrue(awaitText(app.getString(R.string.error_campaign_failure)))
        assertTrue(screen.shows(R.id.enrollmentLayout))
        assertFalse(screen.shows(R.id.registeredLayout))
    }

    @Test
    fun signedOutVisitorIsSentToSignIn() {
        val screen = open(campaign())
        assertTrue(screen.shows(R.id.loggedOutGroup))
        clickView(R.id.signInButton)
        assertNotNull(awaitStarted("LoginScreenActivity"))
        assertNull(request("createCampaignRegistration"))
    }
}
