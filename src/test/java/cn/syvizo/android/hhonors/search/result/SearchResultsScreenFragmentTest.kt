package cn.syvizo.android.hhonors.search.result

import android.content.Intent
import android.net.Uri
import android.widget.ListView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens.current
import cn.syvizo.android.hhonors.TestScreens.legacyHome
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The legacy host's search results (job 34 of §4): a city search link, opened over the host's home screen, lists
 * the city's hotels that the server finds, with their availability asked for.
 */
@RunWith(AppTestRunner::class)
class SearchResultsScreenFragmentTest {

    @Before
    fun setUp() = server()

    @Test
    fun citySearchFromHomeListsTheCitysHotels() {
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
    }
}
