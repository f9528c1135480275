package cn.syvizo.android.hhonors.core.reservation

import android.widget.TextView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.current
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.legacyHome
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.views
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.app.MainActivity
import cn.syvizo.android.hhonors.core.worker.UpcomingStaysWorker
import cn.syvizo.android.hhonors.search.hotel.SearchHotelDetailScreenFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.DatabaseProvider

/** The legacy reservation page: a stay tapped on the legacy stays tab opens it; it cancels the reservation and opens the hotel's page. */
@RunWith(AppTestRunner::class)
class ReservationDetailsScreenFragmentTest {

    @Before
    fun setUp() = server()

    /** Opens stay 3000021's page from the legacy stays tab. */
    private fun openStay(): MainActivity {
        signIn(host())
        val main = legacyHome().get()
        main.reload()
        assertTrue(waitUntil(step = 0) { DatabaseProvider.getDatabase().getString(UpcomingStaysWorker.KEY_UPCOMING_STAYS, "").isNotBlank() })
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.nav_stays
        fun stay() = views().filterIsInstance<TextView>().lastOrNull { it.text.startsWith("3000021") }
        assertTrue(waitUntil { stay() != null })
        stay()!!.performClick()
        assertTrue(waitUntil { (main.current() as? ReservationDetailsScreenFragment)?.isResumed == true })
        return main
    }

    @Test
    fun aTappedStayShowsItsReservationAndCancelsIt() {
        val main = openStay()
        assertEquals("3000021", (view(R.id.confNumText) as TextView).text.toString())
        assertTrue(shows("Cancel reservation"))
        clickView(R.id.cancelTitle)
        val cancel = json(awaitRequest("cancelStay")!!).getAsJsonObject("variables")
        assertEquals("3000021", cancel.get("confNumber").asString)
        assertTrue("the stay is cancelled", waitUntil { entries("stays", "confNumber", "3000021").single().get("stayStatus")?.asString == "CANCELLED" })
        assertTrue("the page closes", waitUntil { main.current() !is ReservationDetailsScreenFragment })
    }

    @Test
    fun theHotelButtonOpensTheStaysHotel() {
        val main = openStay()
        clickView(R.id.gotoHotelButton)
        assertTrue(waitUntil { (main.current() as? SearchHotelDetailScreenFragment)?.isResumed == true })
        assertTrue(awaitText("Riverside Grand Shanghai"))
    }
}
