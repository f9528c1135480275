package cn.syvizo.android.hhonors.app

import android.content.Intent
import android.view.View
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** The legacy splash (job 15 of §1): the first destination of the legacy host, its content loads, its ad and the way on. */
@RunWith(AppTestRunner::class)
class SplashScreenFragmentTest {

    @Before
    fun setUp() = server()

    private fun start(): MainActivity =
        launch(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).get() as MainActivity

    private fun MainActivity.splashView(): View? =
        supportFragmentManager.findFragmentById(R.id.navController)?.childFragmentManager?.fragments
            ?.filterIsInstance<SplashScreenFragment>()?.singleOrNull()?.takeIf { it.isResumed }?.view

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
    fun failedAlertsShowAnErrorWhoseOkClosesTheHost() {
        StubServer.failures["Alerts"] = 500
        val main = start()
        assertTrue(waitUntil(step = 0) { shows(main.getString(R.string.error_unknown)) })
        clickText(main.getString(android.R.string.ok))
        assertTrue(main.isFinishing)
    }

}
