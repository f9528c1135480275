package cn.syvizo.android.hhonors.app

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.work.WorkManager
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.launcherIntent
import cn.syvizo.android.hhonors.TestScreens.linkIntent
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.requests
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.storage.HolidayStorage
import cn.syvizo.android.hhonors.core.worker.Workers
import cn.syvizo.android.hhonors.home.campaign.CampaignRegistrationScreenFragment
import cn.syvizo.android.hhonors.home.web.HomeWebViewScreenFragment
import com.adobe.marketing.mobile.Griffon
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetwork
import unnamed.AccountHelper
import unnamed.AppLocalStorage
import unnamed.getAccessToken
import stubserver.StubServer

/**
 * The legacy nav-graph host (jobs 11–14 of §1): its graph, the sync work it enqueues, its keys and network warning,
 * the Adobe session and the expired-token receiver. Nothing in the app starts it; it is started by an explicit intent.
 * The main looper's clock stands still while these tests wait (step 0), so the splash's countdown does not run out.
 */
@RunWith(AppTestRunner::class)
class MainActivityTest {

    @Before
    fun setUp() = server()

    @Suppress("UNCHECKED_CAST")
    private fun start(link: String? = null): ActivityController<MainActivity> =
        launch(link?.let { Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).setData(Uri.parse(it)) } ?: launcherIntent(MainActivity::class.java)) as ActivityController<MainActivity>

    private fun awaitServer(seconds: Long = 20, done: () -> Boolean) = waitUntil(seconds, step = 0, done = done)

    private fun MainActivity.splash(): SplashScreenFragment? =
        supportFragmentManager.findFragmentById(R.id.navController)?.childFragmentManager?.fragments?.filterIsInstance<SplashScreenFragment>()?.singleOrNull()

    // ---- job 11: the host's graph ----

    @Test
    fun hostOpensOnTheSplashScreenWithTheTabBarHidden() {
        val main = start().get()
        assertTrue(awaitServer { main.getCurrentDestinationId() == R.id.splashScreen && main.splash()?.isResumed == true })
        assertTrue(main.splash()!!.requireView().isShown)
        assertFalse(main.findViewById<View>(R.id.navigation).isShown)
        assertFalse(main.findViewById<View>(R.id.chat).isShown)
    }

    private fun MainActivity.currentFragment() =
        supportFragmentManager.findFragmentById(R.id.navController)?.childFragmentManager?.primaryNavigationFragment

    /** From the splash to home, then the campaign that the home screen opens for a promotion: the seeded "Double points". */
    private fun openDoublePointsCampaign(): MainActivity {
        val main = start().get()
        assertTrue(awaitServer { main.splash()?.view?.findViewById<View>(R.id.skip)?.isShown == true })
        main.splash()!!.requireView().findViewById<View>(R.id.skip).performClick()
        assertTrue(awaitServer { main.getCurrentDestinationId() == R.id.homeScreen && main.isIdle() })
        main.getCurrentDialog()?.dismiss()
        main.openCampaign(HolidayStorage.findCampaign(main.accountSettingViewModel.realm(), "DOUBLE")!!)
        assertTrue(awaitServer { (main.currentFragment() as? CampaignRegistrationScreenFragment)?.isResumed == true })
        return main
    }

    @Test
    fun campaignTermsLinkOpensThemInTheCampaignsWebPage() {
        val main = openDoublePointsCampaign()
        main.currentFragment()!!.requireView().findViewById<View>(R.id.groupOut).findViewById<View>(R.id.terms).performClick()
        assertTrue(awaitServer { main.getCurrentDestinationId() == R.id.campaignWebViewScreen && main.currentFragment()?.isResumed == true })
        val page = (main.currentFragment() as HomeWebViewScreenFragment).requireView()
        assertEquals("Program Terms and Conditions", page.findViewById<TextView>(R.id.titleView).text.toString())
        assertEquals("https://digital.example/static/terms/program/", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun signedInMemberJoinsTheCampaignAndSeesItJoined() {
        signIn(host())
        val main = openDoublePointsCampaign()
        val page = main.currentFragment()!!.requireView()
        assertFalse("a member is offered no join link", page.findViewById<View>(R.id.groupOut).findViewById<View>(R.id.joinNow).isShown)
        main.reload() // the member's promotions come with the host's sync
        assertTrue(awaitServer { main.accountSettingViewModel.isCampaignAvailable("DOUBLE") && main.isIdle() })
        page.findViewById<View>(R.id.groupOut).findViewById<View>(R.id.campaignNow).performClick()
        assertTrue(awaitServer { request("createCampaignRegistration") != null })
        assertEquals("DOUBLE", JsonParser.parseString(request("createCampaignRegistration")!!.body).asJsonObject.getAsJsonObject("variables").get("promotionCode").asString)
        assertTrue("the joined state shows", awaitServer { page.findViewById<View>(R.id.groupIn).isShown && !page.findViewById<View>(R.id.groupOut).isShown })
    }

    @Test
    fun memberNotEligibleForTheCampaignIsToldSoWithoutARegistration() {
        entries("guests", "guestId", "1001")[0].getAsJsonObject("hhonors").getAsJsonObject("promotions").add("eligible", JsonArray())
        signIn(host())
        val main = openDoublePointsCampaign()
        main.reload()
        assertTrue(awaitServer { request("GuestPromotion") != null && main.isIdle() })
        main.currentFragment()!!.requireView().findViewById<View>(R.id.groupOut).findViewById<View>(R.id.campaignNow).performClick()
        assertTrue(awaitServer { shows(main.getString(R.string.error_campaign_ineligible)) })
        assertNull(request("createCampaignRegistration"))
    }

    // ---- job 12: sync work ----

    @Test
    fun reloadSignedOutRunsTheSearchDataWorkers() {
        // As in a fresh process: WorkManager outlives a test in this JVM, with the earlier apps' work on its threads.
        Workers.fresh()
        // Signed out, as on a fresh install: no member kept from an earlier test's sign-in.
        AccountHelper.getInstance().apply { logOut(); applyGuestInfo(null, false) }
        val main = start().get()
        val before = requests().size
        main.findViewById<View>(R.id.reloader).performClick()
        val work = WorkManager.getInstance(main).getWorkInfosForUniqueWork("name_search_data").get()
        assertEquals(3, work.size)
        fun sent(op: String) = requests().drop(before).any { it.query["type"] == op || it.path == op }
        assertTrue("HolidayWorker ran", awaitServer { sent("Holiday") })
        assertTrue("CityInfoWorker ran", awaitServer { sent("CitiesQuery") })
        assertTrue("HonorsTiersWorker ran", awaitServer { sent("static/example-tiers.json") })
    }

    @Test
    fun reloadSignedInLoadsTheGuestThenTheirPromotionsAndStays() {
        signIn(host())
        val main = start().get()
        val before = requests().size
        main.reload()
        fun sent(op: String) = requests().drop(before).any { it.query["type"] == op }
        assertTrue("the guest is fetched first", awaitServer { sent("guestInfo") })
        assertTrue("then their promotions", awaitServer { sent("GuestPromotion") })
        assertTrue("and their stays", awaitServer { sent("PastStays") && sent("upcomingStays") && sent("CancelledStays") })
    }

    // ---- job 13: keys and the network warning ----

    @Test
    fun mapAndWeChatKeysComeFromTheAppsResources() {
        val main = start().get()
        assertEquals(main.getString(R.string.BAIDU_MAP_API_KEY), main.getBaiduMapApiKey())
        assertEquals(main.getString(R.string.BAIDU_MAP_MCODE), main.getBaiduMapMcode())
        assertEquals(main.getString(R.string.GOOGLE_MAP_API_KEY), main.getGoogleMapApiKey())
        assertEquals(main.getString(R.string.WECHAT_APP_ID), main.getWechatAppId())
        assertTrue(main.getBaiduMapApiKey().isNotBlank() && main.getWechatAppId().startsWith("wx"))
    }

    @Test
    fun losingTheNetworkAwayFromTheSplashShowsTheWarning() {
        val main = start().get()
        assertTrue(awaitServer { main.splash()?.view?.findViewById<View>(R.id.skip)?.isShown == true })
        main.splash()!!.requireView().findViewById<View>(R.id.skip).performClick()
        assertTrue(awaitServer { main.getCurrentDestinationId() == R.id.homeScreen })
        // The home screen's first-time location prompt is put off.
        main.getCurrentDialog()?.dismiss()
        val warning = main.findViewById<View>(R.id.networkChecker)
        assertTrue(warning.translationY > 0)
        val connectivity = main.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        assertTrue("the warning slides in", waitUntil { warning.translationY < 0 })
    }

    // ---- job 14: Adobe session and the expired-token receiver ----

    @Test
    fun adobeLinkStartsTheSessionAndClosingTheHostEndsItAndItsReceiver() {
        val controller = start("hilton://adobe?adb_validation_sessionid=s1")
        assertEquals("hilton://adobe?adb_validation_sessionid=s1", Griffon.getSessionUrl())
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertTrue(app.registeredReceivers.any { it.broadcastReceiver is AccessTokenReceiver })
        controller.pause().stop().destroy()
        assertNull(Griffon.getSessionUrl())
        assertFalse(app.registeredReceivers.any { it.broadcastReceiver is AccessTokenReceiver })
    }

    @Test
    fun aTappedAdobeLinkOpensTheHostWhichStartsTheSession() {
        val link = "hilton://adobe?adb_validation_sessionid=s2"
        val tap = linkIntent(link)
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        launch(tap)
        assertEquals(link, Griffon.getSessionUrl())
    }

    @Test
    fun aTokenTheServerRefusesSignsTheMemberOut() {
        signIn(host())
        AccountHelper.getInstance().clearCe() // no stored credentials to sign in again with
        val main = start().get()
        // The server answers the member's token as expired (401) from now on.
        StubServer.failures["guestInfo"] = 401
        main.reload()
        assertTrue("the server is told", awaitServer { requests().any { it.path.endsWith("/logout") } })
        assertTrue(awaitServer { !AccountHelper.getInstance().isLoggedIn })
    }

    // ---- §2 job 17: the session's renewal ----

    /** A refused token with the member's credentials stored signs them in again after 3 s; their data then loads with the new token. */
    @Test
    fun aTokenTheServerRefusesIsRenewedWithTheStoredCredentials() {
        signIn(host())
        val main = start().get()
        val expired = AppLocalStorage.getInstance().getAccessToken()
        StubServer.failures["guestInfo"] = 401
        main.reload()
        assertTrue(awaitServer { WorkManager.getInstance(main).getWorkInfosForUniqueWork("name_mandatory_guest_data").get().all { it.state.isFinished } })
        StubServer.failures.clear()
        fun token() = AppLocalStorage.getInstance().getAccessToken()
        assertTrue(waitUntil { AccountHelper.getInstance().isLoggedIn && token() != expired && requests().any { it.query["type"] == "guestInfo" && it.authorization?.endsWith(token()) == true } })
        assertFalse("the member is not signed out", requests().any { it.path.endsWith("/logout") })
    }

    /** A stored password that the server now refuses ends the renewal in the sign-in error. */
    @Test
    fun aRenewalWithARefusedPasswordShowsTheSignInError() {
        signIn(host())
        val main = start().get()
        entries("members", "username", "900000001")[0].addProperty("password", "Changed1!")
        StubServer.failures["guestInfo"] = 401
        main.reload()
        assertTrue(waitUntil { shows(main.getString(R.string.error_unknown)) })
    }
}
