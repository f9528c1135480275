package cn.syvizo.android.hhonors.home

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.current
import cn.syvizo.android.hhonors.TestScreens.data
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.launcherIntent
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.typeView
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.app.MainActivity
import cn.syvizo.android.hhonors.app.SplashScreenFragment
import cn.syvizo.android.hhonors.app.SplashScreenViewModel
import cn.syvizo.android.hhonors.core.common.SearchDialogViewModel
import cn.syvizo.android.hhonors.home.campaign.CampaignRegistrationScreenFragment
import cn.syvizo.android.hhonors.search.location.SearchLocationScreenFragment
import cn.syvizo.android.hhonors.search.result.SearchResultsScreenFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.threeten.bp.LocalDate

/**
 * The legacy home screen (job 14 of §3) and the search form that it opens (job 2): a tap on a promotion follows
 * its link, as the splash saved it.
 */
@RunWith(AppTestRunner::class)
class HomeScreenFragmentTest {

    @Before
    fun setUp() = server()

    private fun MainActivity.splash(): SplashScreenFragment? =
        supportFragmentManager.findFragmentById(R.id.navController)?.childFragmentManager?.fragments
            ?.filterIsInstance<SplashScreenFragment>()?.singleOrNull()?.takeIf { it.isResumed }

    /** Starts the legacy host with the home promotion linking to [link], skips the splash once its content is saved, and taps the promotion. */
    private fun tapPromotion(link: String): MainActivity {
        data.getAsJsonArray("promotions")[0].asJsonObject.addProperty("link", link)
        val main = launch(launcherIntent(MainActivity::class.java)).get() as MainActivity
        // The clock stands still (step 0) so the splash's countdown does not move on by itself.
        assertTrue(waitUntil(step = 0) {
            main.splash()?.let { ViewModelProvider(it)[SplashScreenViewModel::class.java].homeContent.value } != null &&
                main.splash()?.view?.findViewById<View>(R.id.skip)?.isShown == true
        })
        main.splash()!!.requireView().findViewById<View>(R.id.skip).performClick()
        assertTrue(waitUntil(step = 0) { shows("City breaks in Shanghai") })
        clickText("City breaks in Shanghai")
        return main
    }

    /** A search link's unreadable arrival becomes today, and a departure not after it the next day. */
    @Test
    fun searchLinkWithAnUnreadableArrivalAndAnEarlierDepartureSearchesOneNightFromToday() {
        val main = tapPromotion("appscheme://android.app.example/search?type=searchByCity&city=Shanghai&arrival=2026-02-30&departure=2020-01-01")
        val search = ViewModelProvider(main, main.viewModelFactory)[SearchDialogViewModel::class.java]
        assertTrue(waitUntil(step = 0) { search.currentParameters().city == "Shanghai" })
        assertEquals(LocalDate.now(), search.currentParameters().departureDate)
        assertEquals(LocalDate.now().plusDays(1), search.currentParameters().leaveDate)
    }

    /** A campaign link whose campaign the app does not hold is not followed: the member is told so. */
    @Test
    fun campaignLinkOfNoKnownCampaignSaysItCannotBeOpened() {
        val main = tapPromotion("appscheme://android.app.example/campaign?type=campaignRegister&campaignCode=NOSUCH")
        assertTrue(waitUntil(step = 0) { shows(main.getString(R.string.home_link_unsupported)) })
        assertNull(main.supportFragmentManager.findFragmentByTag("Search"))
    }

    /** A campaign link of a campaign that the splash saved opens that campaign's registration. */
    @Test
    fun campaignLinkOfASavedCampaignOpensItsRegistration() {
        val main = tapPromotion("appscheme://android.app.example/campaign?type=campaignRegister&campaignCode=DOUBLE")
        assertTrue(waitUntil(step = 0) {
            (main.supportFragmentManager.findFragmentById(R.id.navController)?.childFragmentManager?.primaryNavigationFragment
                as? CampaignRegistrationScreenFragment)?.isResumed == true
        })
    }

    /** A link that is neither a search nor a campaign opens the search form without a place. */
    @Test
    fun linkOfAnotherKindOpensTheSearchWithoutAPlace() {
        val main = tapPromotion("https://www.example.com/offers")
        assertTrue(waitUntil(step = 0) { main.supportFragmentManager.findFragmentByTag("Search") != null })
        assertNull(main.supportFragmentManager.findFragmentByTag("Search")!!.arguments)
    }

    /** The search form that a link opens: its place opens the destination picker, whose city it then shows, and its Search lists that city. */
    @Test
    fun searchFormTakesAPickedCityAndSearchesIt() {
        signIn(host())
        val main = tapPromotion("https://www.example.com/offers")
        assertTrue(waitUntil { view(R.id.searchDialogPlace) != null })
        clickView(R.id.searchDialogPlace)
        assertTrue(waitUntil { (main.current() as? SearchLocationScreenFragment)?.isResumed == true && view(R.id.searchDialogPlace) == null })
        typeView(R.id.searchText, "Hangzhou")
        val list = main.current()!!.requireView().findViewById<RecyclerView>(R.id.recentList)
        fun row() = (0 until list.childCount).map { list.getChildAt(it) as TextView }.firstOrNull { it.text == "Hangzhou" }
        assertTrue("the city is suggested", waitUntil { row() != null })
        row()!!.performClick()
        assertTrue("the form shows the city", waitUntil { (view(R.id.searchDialogPlace) as? TextView)?.text == "Hangzhou" })
        clickView(R.id.searchDialogSearch)
        assertTrue("the results are of the city", waitUntil {
            (main.current() as? SearchResultsScreenFragment)?.isResumed == true && (view(R.id.searchButton) as? TextView)?.text == "Hangzhou"
        })
    }
}
