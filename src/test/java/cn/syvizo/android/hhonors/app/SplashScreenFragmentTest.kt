package cn.syvizo.android.hhonors.app

import android.view.View
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.launcherIntent
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.common.SearchDialogFragment
import cn.syvizo.android.hhonors.core.model.SearchParameters
import cn.syvizo.android.hhonors.home.HomeScreenFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServer

/** The legacy splash (job 15 of §1): the first destination of the legacy host, its content loads, its ad and the way on. */
@RunWith(AppTestRunner::class)
class SplashScreenFragmentTest {

    @Before
    fun setUp() = server()

    private fun start(): MainActivity =
        launch(launcherIntent(MainActivity::class.java)).get() as MainActivity

    private fun MainActivity.splash(): SplashScreenFragment? =
        supportFragmentManager.findFragmentById(R.id.navController)?.childFragmentManager?.fragments
            ?.filterIsInstance<SplashScreenFragment>()?.singleOrNull()?.takeIf { it.isResumed }

    private fun MainActivity.splashView(): View? = splash()?.view

    private fun MainActivity.currentFragment() =
        supportFragmentManager.findFragmentById(R.id.navController)?.childFragmentManager?.primaryNavigationFragment

    @Test
    fun splashLoadsItsContentThenShowsTheAdWithItsCountdown() {
        val main = start()
        // The clock stands still (step 0): the content and the ad image arrive, the countdown does not run out.
        assertTrue("alerts, toggles, campaigns, banners and home content are asked for", waitUntil(step = 0) {
            listOf("Alerts", "AppStartupData", "CampaignPromotions", "Banners", "HomeContent").all { request(it) != null }
        })
        assertTrue("the ad shows with its skip button", waitUntil(step = 0) {
            main.splashView()?.let { it.findViewById<View>(R.id.ad).isShown && it.findViewById<View>(R.id.skip).isShown } == true
        })
        assertTrue(main.splashView()!!.findViewById<View>(R.id.countdownView).isShown)
    }

    @Test
    fun skipOpensTheHomeScreenWithItsTabsAndSignIn() {
        val main = start()
        assertTrue(waitUntil(step = 0) { main.splashView()?.findViewById<View>(R.id.skip)?.isShown == true })
        main.splashView()!!.findViewById<View>(R.id.skip).performClick()
        assertTrue("home is shown", waitUntil(step = 0) {
            main.getCurrentDestinationId() == R.id.homeScreen &&
                main.currentFragment()?.let { it is HomeScreenFragment && it.isResumed } == true
        })
        val home = main.currentFragment()!!.requireView()
        val tabs = home.findViewById<TabLayout>(R.id.tabs)
        assertEquals(2, tabs.tabCount)
        assertTrue(shows(main.getString(R.string.home_tab_primary)) && shows(main.getString(R.string.home_tab_secondary)))
        // Signed out: the sign-in line shows instead of the greeting, and the tab bar is back.
        assertTrue(home.findViewById<View>(R.id.login).isShown)
        assertFalse(home.findViewById<View>(R.id.greeting).isShown)
        assertTrue(main.findViewById<View>(R.id.navigation).isShown)
    }

    @Test
    fun skipSignedInGreetsTheMemberByNameInsteadOfSignIn() {
        signIn(host())
        val main = start()
        assertTrue(waitUntil(step = 0) { main.splashView()?.findViewById<View>(R.id.skip)?.isShown == true })
        main.splashView()!!.findViewById<View>(R.id.skip).performClick()
        assertTrue(waitUntil(step = 0) { (main.currentFragment() as? HomeScreenFragment)?.isResumed == true })
        val home = main.currentFragment()!!.requireView()
        assertTrue(home.findViewById<View>(R.id.greeting).isShown)
        assertTrue(shows(main.getString(R.string.home_greeting, "Lei")))
        assertFalse(home.findViewById<View>(R.id.login).isShown)
    }

    /** Starts the host, waits for the splash's home content (saved before it is posted), skips and taps the promotion. */
    private fun tapHomePromotion(): MainActivity {
        val main = start()
        assertTrue(waitUntil(step = 0) {
            main.splash()?.let { ViewModelProvider(it)[SplashScreenViewModel::class.java].homeContent.value } != null &&
                main.splashView()?.findViewById<View>(R.id.skip)?.isShown == true
        })
        main.splashView()!!.findViewById<View>(R.id.skip).performClick()
        assertTrue(waitUntil(step = 0) { shows("City breaks in Shanghai") })
        clickText("City breaks in Shanghai")
        return main
    }

    @Test
    fun homePromotionFromTheSplashsContentOpensTheSearchItLinksTo() {
        val main = tapHomePromotion()
        val search = main.supportFragmentManager.findFragmentByTag("Search") as SearchDialogFragment
        val parameters = search.requireArguments().getParcelable<SearchParameters>(SearchDialogFragment.ARG_PARAMETERS)!!
        assertEquals(SearchParameters.SearchType.CITY, parameters.type)
        assertEquals("Shanghai", parameters.city)
    }

    @Test
    fun homePromotionOfACampaignOpensItsRegistration() {
        TestScreens.data.getAsJsonArray("promotions")[0].asJsonObject
            .addProperty("link", "appscheme://android.app.example/campaign?type=campaignRegister&campaignCode=DOUBLE")
        val main = tapHomePromotion()
        assertTrue(waitUntil(step = 0) { main.currentFragment() is cn.syvizo.android.hhonors.home.campaign.CampaignRegistrationScreenFragment })
    }

    @Test
    fun failedAlertsShowAnErrorWhoseOkClosesTheHost() {
        StubServer.failures["Alerts"] = 500
        val main = start()
        assertTrue(waitUntil(step = 0) { shows(main.getString(R.string.error_unknown)) })
        clickText(main.getString(android.R.string.ok))
        assertTrue(main.isFinishing)
    }

}
