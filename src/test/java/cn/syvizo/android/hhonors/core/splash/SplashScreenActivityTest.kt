package cn.syvizo.android.hhonors.core.splash

import android.app.Activity
import android.content.Intent
import android.net.Uri
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickComposeText
import cn.syvizo.android.hhonors.TestScreens.clickTag
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.launchApp
import cn.syvizo.android.hhonors.TestScreens.launcherIntent
import cn.syvizo.android.hhonors.TestScreens.noLaunchTerms
import cn.syvizo.android.hhonors.TestScreens.removeEntries
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.startedIntents
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import cn.syvizo.android.hhonors.AppTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** The launcher splash (jobs 2-6 of §1): startup config, consent, upgrade notices, the marketing ad and the way to main. */
@RunWith(AppTestRunner::class)
class SplashScreenActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)

    @Before
    fun setUp() = server()

    /** The server's upgrade notice of [type] is published. */
    private fun publishNotice(type: String) = entries("upgradeNotices", "type", type).forEach { it.addProperty("published", true) }

    // ---- job 2: startup config ----

    @Test
    fun startupLoadsConfigAndTermsThenAsksConsent() {
        launchApp()
        val startup = json(awaitRequest("getAppStartup")!!).getAsJsonObject("variables")
        assertTrue(startup.getAsJsonArray("featureNames").map { it.asString }
            .containsAll(listOf("suppressHonorsMeter", "suppressRatingToggleAndroid", "enableHotelListPageCache", "enableCaptchaAndroid", "Update_PersonalInfo_Phone_Android")))
        assertEquals("35.0", startup.getAsJsonObject("input").get("osVersion").asString)
        val terms = json(awaitRequest("operationTerms")!!).getAsJsonObject("variables").getAsJsonObject("input")
        assertEquals("appLaunch", terms.getAsJsonArray("guestOperations")[0].asString)
        assertTrue(awaitText(text(R.string.new_policy_alert_title)))
    }

    @Test
    fun failedStartupCallShowsErrorDialogThatClosesTheSplash() {
        StubServer.failures["getAppStartup"] = 500
        val splash = launchApp()
        assertTrue(awaitText(text(R.string.error_unknown)))
        clickText(text(R.string.hh_confirm))
        assertTrue(waitUntil { splash.isFinishing })
    }

    // ---- job 3: privacy consent ----

    @Test
    fun consentAcceptedAfterTickingTheTermsContinuesToTheAd() {
        launchApp()
        assertTrue(awaitText(text(R.string.new_policy_alert_title)))
        clickTag("accept")
        assertTrue("accepting unticked terms asks for them", awaitText(text(R.string.pipl_consent_required)))
        clickComposeText(text(R.string.pipl_consent_all))
        clickTag("accept")
        assertNotNull("after consent the splash asks for its ad", awaitRequest("splashAd"))
        assertFalse(shows(text(R.string.new_policy_alert_title)))
    }

    @Test
    fun consentDeniedLeavesTheSplashForTheBrowsingPage() {
        val splash = launchApp()
        assertTrue(awaitText(text(R.string.new_policy_alert_title)))
        clickComposeText(text(R.string.policy_alert_disagree))
        assertTrue(awaitText(text(R.string.usage_tips_content)))
        clickComposeText(text(R.string.usage_tips_browse))
        assertNotNull(awaitStarted("SeasonalHotelLandingPageActivity"))
        assertTrue(splash.isFinishing)
        assertNull(request("splashAd"))
    }

    // ---- job 4: upgrade notices ----

    @Test
    fun forcedUpgradeOpensTheStorePage() {
        noLaunchTerms()
        publishNotice("forceUpgrade")
        launchApp()
        assertTrue(awaitText("This version is no longer supported. Please update to continue."))
        clickText("Update")
        assertTrue(waitUntil { view(R.id.playStoreText) != null })
        clickView(R.id.playStoreText)
        assertTrue(waitUntil { lastView() != null })
        assertEquals(Uri.parse("market://details?id=cn.syvizo.android.hhonors"), lastView()!!.data)
        assertNull("a forced upgrade does not go on to the ad", request("splashAd"))
    }

    @Test
    fun recommendedUpgradeDismissedGoesOnAndIsNotShownAgainThatDay() {
        noLaunchTerms()
        publishNotice("recommendedUpgrade")
        val first = launch(launcherIntent())
        assertTrue(awaitText("A new version with improvements is available."))
        clickText("Later")
        assertNotNull(awaitRequest("splashAd"))
        assertFalse(shows("A new version with improvements is available."))

        first.pause().stop().destroy()
        server()
        noLaunchTerms()
        publishNotice("recommendedUpgrade")
        launchApp()
        assertNotNull("the next start goes straight on to the ad", awaitRequest("splashAd"))
        assertFalse(shows("A new version with improvements is available."))
    }

    // ---- job 5: marketing ad ----

    @Test
    fun adShownAndClickedOpensMainWithTheAdLink() {
        noLaunchTerms()
        launchApp()
        assertTrue("the ad and its skip button show", waitUntil { view(R.id.adImage) != null && view(R.id.skipButton) != null })
        clickView(R.id.adImage)
        val main = startedMain()
        assertEquals("appscheme://android.app.example/?type=seasonalCampaign", main?.getStringExtra(SplashScreenActivity.KEY_DEEP_LINK))
        launch(main!!)
        assertNotNull("the main screen opens the ad's page", awaitStarted("AccountCampaignActivity"))
        assertNotNull(request("promotionSlots"))
        assertNotNull(request("loyaltyCampaign"))
    }

    @Test
    fun adSkippedOpensMainAtOnce() {
        noLaunchTerms()
        val splash = launchApp()
        assertTrue(waitUntil { view(R.id.skipButton) != null })
        clickView(R.id.skipButton)
        val main = startedMain()
        assertNotNull("skipping does not wait for the countdown", main)
        assertNull(main!!.getStringExtra(SplashScreenActivity.KEY_DEEP_LINK))
        assertTrue(splash.isFinishing)
    }

    // ---- job 6: splash to main ----

    @Test
    fun splashStartedWithALinkHandsItToMainAndStartsTheSyncWork() {
        noLaunchTerms()
        removeEntries("marketingActivities", "id", "ma-splash-1")
        val link = "appscheme://android.app.example/?type=account"
        SplashScreenActivity.startWithDeepLink(app, link)
        val splash: Activity = launch(awaitStarted("SplashScreenActivity")!!).get()
        val main = awaitStarted("cn.syvizo.android.hhonors.core.main.MainActivity")!!
        assertEquals(link, main.getStringExtra(SplashScreenActivity.KEY_DEEP_LINK))
        assertTrue(splash.isFinishing)
        assertNotNull("HolidayInfoWorker ran", awaitRequest("holidays"))
        assertNotNull("SortByBrandWorker ran", awaitRequest("brandDisplayOrder"))
    }

    /** The main screen's intent, if the app has asked for it by now (the clock not moved on). */
    private fun startedMain(): Intent? = startedIntents().lastOrNull { it.component?.className == "cn.syvizo.android.hhonors.core.main.MainActivity" }

    /** The last ACTION_VIEW intent that the app sent. */
    private fun lastView(): Intent? = startedIntents().lastOrNull { it.action == Intent.ACTION_VIEW }
}
