package cn.syvizo.android.hhonors.search.reservation

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.current
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.legacyHome
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.app.MainActivity
import cn.syvizo.android.hhonors.core.pay.PaymentType
import cn.syvizo.android.hhonors.search.hotel.SearchHotelDetailScreenFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The legacy host's booking form, opened by the book button of a room rate on the legacy hotel page. */
@RunWith(AppTestRunner::class)
class SearchReservationScreenFragmentTest {

    @Before
    fun setUp() = server()

    /** Opens the hotel link over the legacy home, books the first rate of the first room and gives the form once it shows. */
    private fun openForm(): SearchReservationScreenFragment {
        val controller = legacyHome()
        val main = controller.get()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("appscheme://android.app.example/?type=searchByHotelCtyhocn&ctyhocn=SHARVHI")))
        check(waitUntil { (main.current() as? SearchHotelDetailScreenFragment)?.isResumed == true }) { "the hotel page did not show" }
        val rooms = main.current()!!.requireView().findViewById<ViewGroup>(R.id.roomTypeContainer)
        check(waitUntil { rooms.childCount > 0 }) { "the hotel page shows no rooms" }
        (rooms.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        check(waitUntil { (main.current() as? SearchReservationScreenFragment)?.isResumed == true }) { "the booking form did not show" }
        return main.current() as SearchReservationScreenFragment
    }

    @Test
    fun bookOnTheHotelPageOpensTheForm() {
        val form = openForm()
        assertEquals("Riverside Grand Shanghai", form.requireView().findViewById<TextView>(R.id.hotelName).text.toString())
        val rooms = form.requireView().findViewById<ViewGroup>(R.id.roomInfoRv)
        assertTrue("the room booked shows", waitUntil { rooms.childCount == 1 })
        assertEquals("King Room", (rooms.getChildAt(0).findViewById<TextView>(android.R.id.text1)).text.toString())
    }

    @Test
    fun memberBookingReachesTheServer() {
        signIn(host())
        val stays = entries("stays", "ctyhocn", "SHARVHI").size
        val form = openForm()
        form.requireView().findViewById<android.view.View>(R.id.submit).performClick()
        assertNotNull("the booking was sent", awaitRequest("createReservation"))
        assertTrue("the server holds the stay", waitUntil { entries("stays", "ctyhocn", "SHARVHI").size == stays + 1 })
    }

    /** The room sold out by the time the member pays with Alipay: the alert's OK goes back to the hotel page for the same hotel and search. */
    @Test
    fun okOnTheSoldOutAlertReturnsToTheHotelPage() {
        signIn(host())
        val form = openForm()
        val searched = form.requireArguments().get("searchParameters")
        entries("hotels", "ctyhocn", "SHARVHI").single().getAsJsonArray("roomTypes").forEach { it.asJsonObject.addProperty("count", 0) }
        // The form has no control that picks the wallet (nothing calls setSelectedPaymentType); Alipay is picked as one would.
        ViewModelProvider(form)[SearchReservationScreenViewModel::class.java].setSelectedPaymentType(PaymentType.ALI_PAY.value)
        form.requireView().findViewById<android.view.View>(R.id.submit).performClick()
        assertTrue("the sold-out alert shows", awaitText(form.getString(R.string.reservation_room_sold_out)))
        clickText("OK")
        val main = form.requireActivity() as MainActivity
        assertTrue("the hotel page shows", waitUntil { (main.current() as? SearchHotelDetailScreenFragment)?.isResumed == true })
        assertEquals("SHARVHI", main.current()!!.requireArguments().getString("ctyhocn"))
        assertEquals(searched, main.current()!!.requireArguments().get("searchParameters"))
    }
}
