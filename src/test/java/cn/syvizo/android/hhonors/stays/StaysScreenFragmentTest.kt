package cn.syvizo.android.hhonors.stays

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens.current
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.legacyHome
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.app.MainActivity
import cn.syvizo.android.hhonors.core.worker.UpcomingStaysWorker
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.DatabaseProvider
import unnamed.RealmUtils

/**
 * The legacy stays tab (§5 job 17): the legacy host's bottom bar opens it; its pages list the member's upcoming, past
 * and cancelled stays as the host's sync keeps them.
 */
@RunWith(AppTestRunner::class)
class StaysScreenFragmentTest {

    @Before
    fun setUp() = server()

    private fun View.views(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).views() } } ?: emptyList())

    /** Only the page of the selected tab is resumed. */
    private fun MainActivity.shows(text: String): Boolean =
        current()?.childFragmentManager?.fragments?.firstOrNull { it.isResumed }?.view?.views().orEmpty()
            .filterIsInstance<TextView>().any { it.text.contains(text) }

    @Test
    fun aMemberSeesTheirUpcomingPastAndCancelledStays() {
        signIn(host())
        val main = legacyHome().get()
        main.reload()
        assertTrue("the host's sync keeps the stays", waitUntil(step = 0) {
            RealmUtils.pastStays().isNotEmpty() && RealmUtils.cancelledStays().isNotEmpty() &&
                DatabaseProvider.getDatabase().getString(UpcomingStaysWorker.KEY_UPCOMING_STAYS, "").isNotBlank()
        })
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.nav_stays
        assertTrue(waitUntil { (main.current() as? StaysScreenFragment)?.isResumed == true })
        assertTrue("upcoming", waitUntil { main.shows("3000021") })
        val tabs = main.current()!!.requireView().findViewById<TabLayout>(R.id.tabLayout)
        tabs.getTabAt(1)!!.select()
        assertTrue("past", waitUntil { main.shows("3000011") })
        tabs.getTabAt(2)!!.select()
        assertTrue("cancelled", waitUntil { main.shows("3000031") })
    }

    @Test
    fun aReloadShowsTheStaysThatItsSyncStoresOnThePagesAlreadyMade() {
        listOf(UpcomingStaysWorker.KEY_UPCOMING_STAYS, "json_past_stays").forEach { DatabaseProvider.getDatabase().remove(it) }
        signIn(host())
        val main = legacyHome().get()
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.nav_stays
        assertTrue(waitUntil { (main.current() as? StaysScreenFragment)?.childFragmentManager?.fragments.orEmpty().size >= 2 })
        // Stays that the member's pages don't list yet.
        entries("stays", "confNumber", "3000021")[0].addProperty("confNumber", "3000022")
        entries("stays", "confNumber", "3000011")[0].addProperty("confNumber", "3000012")
        main.reload()
        assertTrue("upcoming", waitUntil { main.shows("3000022") })
        main.current()!!.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        assertTrue("past", waitUntil { main.shows("3000012") })
    }
}
