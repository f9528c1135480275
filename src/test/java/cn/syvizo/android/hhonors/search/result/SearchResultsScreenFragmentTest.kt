package cn.syvizo.android.hhonors.search.result

import android.content.Intent
import android.net.Uri
import android.widget.ListView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.core.search.result.HotelSearchMapView
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.current
import cn.syvizo.android.hhonors.TestScreens.legacyHome
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.search.SearchGuestRoomNumberPickerScreenFragment
import cn.syvizo.android.hhonors.search.date.SearchDatePickerScreenFragment
import cn.syvizo.android.hhonors.search.hotel.SearchHotelDetailScreenFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The legacy host's search results (job 34 of §4): a city search link, opened over the host's home screen, lists
 * the city's hotels that the server finds, with their availability asked for; a listed hotel opens its page, and its date and rooms rows open the host's pickers.
 * The map page marks the found hotels, and a marker opens its hotel.
 */
@RunWith(AppTestRunner::class)
class SearchResultsScreenFragmentTest {

    @Before
    fun setUp() = server()

    @Test
    fun citySearchFromHomeListsTheCitysHotelsAndATapOpensOne() {
        val controller = legacyHome()
        val main = controller.get()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("appscheme://android.app.example/?type=searchByCity&city=Shanghai")))
        // The names on the results screen's list page.
        fun listed() = (main.current() as? SearchResultsScreenFragment)?.childFragmentManager?.fragments
            ?.filterIsInstance<ResultsListFragment>()?.firstOrNull()?.view?.let { (it as ListView).adapter }
            ?.let { a -> (0 until a.count).map { a.getItem(it) } }.orEmpty()
        assertTrue("the results list the Shanghai hotel", waitUntil { "Riverside Grand Shanghai" in listed() })
        assertEquals(listOf("Riverside Grand Shanghai"), listed())
        assertTrue(request("shopMultiPropAvail") != null)
        // The date row opens the date picker and the rooms row the rooms picker; back returns to the results.
        clickView(R.id.subtitleDate)
        assertTrue(waitUntil { main.current() is SearchDatePickerScreenFragment })
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitUntil { view(R.id.subtitleRoom)?.hasOnClickListeners() == true })
        clickView(R.id.subtitleRoom)
        assertTrue(waitUntil { main.current() is SearchGuestRoomNumberPickerScreenFragment })
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitUntil { "Riverside Grand Shanghai" in listed() })
        // A tap on a listed hotel opens its page.
        (main.current() as SearchResultsScreenFragment).childFragmentManager.fragments.filterIsInstance<ResultsListFragment>().first()
            .view.let { (it as ListView).performItemClick(it.getChildAt(0), 0, 0) }
        assertTrue(waitUntil { (main.current() as? SearchHotelDetailScreenFragment)?.arguments?.getString("ctyhocn") == "SHARVHI" })
    }

    /** The results screen made again (a rotation) shows one list page, not a second one over the kept one. */
    @Test
    fun theResultsMadeAgainShowOneListPage() {
        val controller = legacyHome()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("appscheme://android.app.example/?type=searchByCity&city=Shanghai")))
        fun lists() = (controller.get().current() as? SearchResultsScreenFragment)?.childFragmentManager?.fragments
            ?.filterIsInstance<ResultsListFragment>().orEmpty()
        assertTrue("the results list shows", waitUntil { lists().singleOrNull()?.view != null })
        controller.recreate()
        assertTrue("the results show again", waitUntil { (controller.get().current() as? SearchResultsScreenFragment)?.isResumed == true && lists().any { it.view != null } })
        assertFalse("no second list page is added", waitUntil(seconds = 2) { lists().size > 1 })
        assertEquals(1, lists().size)
    }

    @Test
    fun theMapPageMarksEachFoundHotelAndAMarkerTapOpensIt() {
        val controller = legacyHome()
        val main = controller.get()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("appscheme://android.app.example/?type=searchByCity&city=Shanghai")))
        assertTrue(waitUntil { view(R.id.mapButton)?.hasOnClickListeners() == true })
        clickView(R.id.mapButton)
        // The markers of the results screen's map page, by hotel code.
        fun markers() = (main.current() as? SearchResultsScreenFragment)?.childFragmentManager?.fragments
            ?.filterIsInstance<ResultsMapFragment>()?.firstOrNull()?.view?.let { (it as HotelSearchMapView).mMapViewBaidu?.map?.markers }.orEmpty()
        assertTrue("the map marks the Shanghai hotel", waitUntil { markers().isNotEmpty() })
        // The Shanghai hotel, then the hotels that the search found in other cities.
        assertEquals(listOf("SHARVHI", "HGHWLGI", "PEKCBES"), markers().map { it.extraInfo.getString("ctyhocn") })
        markers().first().performClick()
        assertTrue(waitUntil { (main.current() as? SearchHotelDetailScreenFragment)?.arguments?.getString("ctyhocn") == "SHARVHI" })
    }
}
