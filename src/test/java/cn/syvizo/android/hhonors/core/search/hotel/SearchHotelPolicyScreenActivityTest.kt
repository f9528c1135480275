package cn.syvizo.android.hhonors.core.search.hotel

import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.lastStarted
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import com.google.gson.Gson
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import cn.syvizo.android.hhonors.AppTestRunner
import org.robolectric.RuntimeEnvironment
import cn.syvizo.android.hhonors.TestScreens.launch

/** The hotel policy page (job 15 of §4), started as the reservation pages start it. */
@RunWith(AppTestRunner::class)
class SearchHotelPolicyScreenActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Starts the page through its start helper, from an activity as the reservation page does. */
    private fun start(reservation: Reservation?) =
        Robolectric.buildActivity(android.app.Activity::class.java).setup().get().let { host ->
            SearchHotelPolicyScreenActivity.start(host, reservation)
            launch(lastStarted()!!).get()
        }

    @Test
    fun showsTheHotelsCheckInAndOutTimesAndPhone() {
        val reservation = Gson().fromJson(
            """{"confNumber":"3000001","hotel":{"name":"Riverside Grand Shanghai","registration":{"checkinTime":"14:00","checkoutTime":"12:00"},
               "contactInfo":{"phoneNumber":"+86-21-5000-0001"}}}""", Reservation::class.java)
        start(reservation)
        assertTrue(awaitText("14:00"))
        assertTrue(shows("12:00"))
        assertTrue(shows("+86-21-5000-0001"))
    }

    @Test
    fun withoutAReservationThePageCloses() {
        val page = start(null)
        assertTrue(waitUntil { page.isFinishing })
    }
}
