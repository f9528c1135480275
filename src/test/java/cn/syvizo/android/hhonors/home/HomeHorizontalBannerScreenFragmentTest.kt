package cn.syvizo.android.hhonors.home

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens.data
import cn.syvizo.android.hhonors.TestScreens.lastStarted
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.launcherIntent
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.app.MainActivity
import cn.syvizo.android.hhonors.app.SplashScreenFragment
import cn.syvizo.android.hhonors.app.SplashScreenViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The legacy banner list (job 6 of §3): a destination of the legacy host's home graph that nothing in the app
 * navigates to, so it is reached through the host's NavController. It lists the promotions the splash saved.
 */
@RunWith(AppTestRunner::class)
class HomeHorizontalBannerScreenFragmentTest {

    @Before
    fun setUp() = server()

    private fun MainActivity.current() =
        supportFragmentManager.findFragmentById(R.id.navController)?.childFragmentManager?.primaryNavigationFragment

    @Test
    fun listsTheSavedPromotionsAndATapOpensItsLink() {
        val main = launch(launcherIntent(MainActivity::class.java)).get() as MainActivity
        // The clock stands still (step 0) so the splash's countdown does not move on; it saves its home content, then
        // its skip button leads to home, beside which the banner list sits in the home graph.
        val splash = { main.current() as? SplashScreenFragment }
        assertTrue(waitUntil(step = 0) {
            splash()?.let { ViewModelProvider(it)[SplashScreenViewModel::class.java].homeContent.value } != null &&
                splash()?.view?.findViewById<View>(R.id.skip)?.isShown == true
        })
        splash()!!.requireView().findViewById<View>(R.id.skip).performClick()
        assertTrue(waitUntil(step = 0) { main.getCurrentDestinationId() == R.id.homeScreen })
        main.getCurrentDialog()?.dismiss()
        main.navController.navigate(R.id.homeHorizontalBannerScreen)
        // Away from the splash the clock may run again: the list is laid out on the next frames.
        assertTrue(waitUntil { (main.current() as? HomeHorizontalBannerScreenFragment)?.isResumed == true })
        val list = main.current()!!.requireView().findViewById<RecyclerView>(R.id.recycler)
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(waitUntil { list.childCount == 1 })
        val promotion = data.getAsJsonArray("promotions")[0].asJsonObject
        assertEquals(promotion["title"].asString, list.getChildAt(0).findViewById<TextView>(R.id.title).text.toString())
        list.getChildAt(0).performClick()
        val opened = lastStarted()!!
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(promotion["link"].asString, opened.dataString)
    }
}
