package cn.syvizo.android.hhonors.core.main

import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickComposeText
import cn.syvizo.android.hhonors.TestScreens.clickDescribed
import cn.syvizo.android.hhonors.TestScreens.clickTag
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.data
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.fillEnrolmentForm
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.nodes
import cn.syvizo.android.hhonors.TestScreens.openMain
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.texts
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.home.campaign.lp.CampaignLandingPageScreenActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.AccountScreenLoggedInView
import unnamed.AppLocalStorage

/** The account tab (job 1 of §7): the signed-out page, and a member's name, points, card and entries. */
@RunWith(AppTestRunner::class)
class AccountPageFragmentTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** A fresh install each test: the app's settings store (a singleton of this JVM) starts empty. */
    @Before
    fun setUp() {
        server()
        AppLocalStorage.getInstance().preferences.edit().clear().commit()
    }

    /** The main screen, the member signed in or not, with its account tab chosen. */
    private fun accountTab(signedIn: Boolean): MainActivity {
        val main = openMain().get() as MainActivity
        if (signedIn) signIn(main)
        clickView(R.id.nav_account)
        return main
    }

    /** Opens the signed-in member's meter to its tabs and milestones. */
    private fun expandMeter() {
        assertTrue(waitUntil { nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "downwardText" } })
        clickTag("downwardText")
    }

    @Test
    fun signedOutVisitorIsAskedToSignIn() {
        accountTab(signedIn = false)
        assertTrue(awaitText(app.getString(R.string.as_s1_0)))
        clickComposeText(app.getString(R.string.login_lord))
        assertNotNull(awaitStarted("LoginScreenActivity"))
    }

    @Test
    fun signedOutVisitorMayJoin() {
        accountTab(signedIn = false)
        assertTrue(awaitText(app.getString(R.string.as_s4_0)))
        clickComposeText(app.getString(R.string.as_s4_0))
        assertNotNull(awaitStarted("EnrollmentScreenActivity"))
    }

    /** A visitor who joins from the account tab and goes on from the welcome finds their own page there. */
    @Test
    fun visitorWhoJoinsAndGoesOnFromTheWelcomeSeesTheirPage() {
        val main = accountTab(signedIn = false)
        assertTrue(awaitText(app.getString(R.string.as_s4_0)))
        clickComposeText(app.getString(R.string.as_s4_0))
        val intent = awaitStarted("EnrollmentScreenActivity")!!
        val form = launch(intent)
        fillEnrolmentForm("xiaoming.wang@mail.example", "13900003333", "123456")
        clickView(R.id.enrollButton)
        assertTrue(waitUntil { form.get().isFinishing })
        shadowOf(main).receiveResult(intent, shadowOf(form.get()).resultCode, shadowOf(form.get()).resultIntent)
        form.pause().stop().destroy()
        assertTrue("the welcome", waitUntil { view(R.id.continueText) != null })
        clickView(R.id.continueText)
        val number = entries("members", "guestId", "1101").single().get("username").asString
        assertTrue(texts().toString(), waitUntil { shows(number) && !shows(app.getString(R.string.login_lord)) })
    }

    @Test
    fun signedOutVisitorMayReadTheMemberBenefits() {
        accountTab(signedIn = false)
        assertTrue(awaitText(app.getString(R.string.as_s2_0)))
        clickComposeText(app.getString(R.string.as_s2_0))
        assertNotNull(awaitStarted("NewMemberBenefitsScreenActivity"))
    }

    @Test
    fun memberSeesTheirNamePointsAndCardNumber() {
        accountTab(signedIn = true)
        assertNotNull("the tiers come from the static tier file", awaitRequest("static/example-tiers.json"))
        assertTrue(awaitText("Wang Lei"))
        val points = entries("guests", "guestId", "1001")[0].getAsJsonArray("activities").sumOf { it.asJsonObject.get("totalPoints").asLong }
        assertTrue(shows(app.getString(R.string.hotel_points, String.format("%,d", points))))
        assertTrue(shows("900000001"))
    }

    /** The expanded meter's upgrade tab gives the nights and stays the server says the next tier still needs. */
    @Test
    fun meterUpgradeTabShowsWhatTheNextTierStillNeeds() {
        accountTab(signedIn = true)
        expandMeter()
        clickTag("MeterUpgradeTitle")
        val summary = entries("guests", "guestId", "1001")[0].getAsJsonObject("hhonors").getAsJsonObject("summary")
        assertTrue(awaitText("您还需${summary.get("qualifiedNightsNext").asInt}晚/${summary.get("qualifiedStaysNext").asInt}次入住"))
    }

    /** At 110 nights the 120-night milestone takes the member's reward choice, which the server keeps. */
    @Test
    fun earningPreferenceIsChosenAtTheHundredTwentyNightMilestone() {
        val guest = entries("guests", "guestId", "1001")[0]
        guest.getAsJsonObject("hhonors").getAsJsonObject("summary").addProperty("qualifiedNights", 110)
        accountTab(signedIn = true)
        expandMeter()
        clickTag("milestone120")
        assertTrue(awaitText("20,000 里程碑奖励积分 + 客房升级确认奖励"))
        clickComposeText("20,000 里程碑奖励积分 + 客房升级确认奖励")
        clickTag("confirmButton")
        assertTrue(waitUntil { guest.getAsJsonObject("preferences").getAsJsonObject("earningprefs").get("firstMilestone").asString.equals("cuc", true) })
    }

    @Test
    fun memberPageShowsWhenTheTiersFailToLoad() {
        StubServer.failures["static/example-tiers.json"] = 500
        accountTab(signedIn = true)
        assertNotNull(awaitRequest("static/example-tiers.json"))
        assertTrue(awaitText("Wang Lei"))
        assertTrue(shows("900000001"))
    }

    @Test
    fun memberCardEntryShowsTheCard() {
        val main = accountTab(signedIn = true)
        assertTrue(awaitText(AccountScreenLoggedInView.memberCardItem.first))
        clickTag("MyCard")
        assertTrue(waitUntil { main.supportFragmentManager.findFragmentByTag("MemberCardScreenFragment") != null })
    }

    @Test
    fun tappingTheNameOpensTheAccountSettings() {
        accountTab(signedIn = true)
        assertTrue(awaitText("Wang Lei"))
        clickComposeText("Wang Lei")
        assertNotNull(awaitStarted("AccountSettingScreenActivity"))
    }

    @Test
    fun tappingTheCardOpensTheMemberCardPage() {
        accountTab(signedIn = true)
        assertTrue(awaitText("900000001"))
        clickDescribed("MemberCard")
        assertNotNull(awaitStarted("MemberCardScreenActivity"))
    }

    /** A member holding a room-upgrade coupon (the seeded one) gets the coupon mark on the card, which opens the coupon list. */
    @Test
    fun couponMarkOpensTheCouponList() {
        accountTab(signedIn = true)
        assertTrue(awaitText("900000001"))
        clickDescribed("CurMark")
        assertNotNull(awaitStarted("CurListScreenActivity"))
    }

    @Test
    fun memberWithoutCouponsHasNoCouponMark() {
        entries("guests", "guestId", "1001")[0].getAsJsonObject("hhonors").getAsJsonObject("smartCoupons").getAsJsonArray("issued").apply { while (size() > 0) remove(0) }
        accountTab(signedIn = true)
        assertTrue(awaitText("900000001"))
        assertFalse(nodes().any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("CurMark") == true })
    }

    /** The member zone shows the server's items; tapping one opens what its link names (here the DOUBLE campaign page). */
    @Test
    fun memberZoneItemOpensItsLink() {
        accountTab(signedIn = true)
        val items = data.getAsJsonObject("CTAResources").getAsJsonArray("MemberZone")[0].asJsonObject.getAsJsonArray("items").map { it.asJsonObject.get("text").asString }
        assertTrue(awaitText(items[0]))
        assertTrue(items.all { shows(it) })
        clickComposeText("Double points offer")
        assertEquals("DOUBLE", awaitStarted("CampaignLandingPageScreenActivity")!!.getStringExtra(CampaignLandingPageScreenActivity.KEY_CAMPAIGN_LANDING_PAGE_CODE))
    }
}
