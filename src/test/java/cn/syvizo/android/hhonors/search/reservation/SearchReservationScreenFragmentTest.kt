package cn.syvizo.android.hhonors.search.reservation

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.current
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.legacyHome
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.app.MainActivity
import cn.syvizo.android.hhonors.search.hotel.SearchHotelDetailScreenFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.AccountHelper
import unnamed.AppLocalStorage
import java.time.LocalDateTime

/** The legacy host's booking form, opened by the book button of a room rate on the legacy hotel page. */
@RunWith(AppTestRunner::class)
class SearchReservationScreenFragmentTest {

    @Before
    fun setUp() = server()

    /** Opens the hotel link over the legacy home, books the first room's rate named [rate] (else its first) and gives the form once it shows. */
    private fun openForm(rate: String? = null): SearchReservationScreenFragment {
        val controller = legacyHome()
        val main = controller.get()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("appscheme://android.app.example/?type=searchByHotelCtyhocn&ctyhocn=SHARVHI")))
        check(waitUntil { (main.current() as? SearchHotelDetailScreenFragment)?.isResumed == true }) { "the hotel page did not show" }
        val rooms = main.current()!!.requireView().findViewById<ViewGroup>(R.id.roomTypeContainer)
        check(waitUntil { rooms.childCount > 0 }) { "the hotel page shows no rooms" }
        val room = rooms.getChildAt(0) as ViewGroup
        if (rate == null) room.getChildAt(1).performClick()
        else {
            // The rates past the first two show after a tap on the room's last row ("+n").
            room.getChildAt(room.childCount - 1).performClick()
            room.children.first { (it as TextView).text.startsWith(rate) }.performClick()
        }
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

    /** The form of a signed-out guest told again that nobody is signed in keeps its two tabs, member and guest. */
    @Test
    fun aSecondSignedOutNoticeKeepsTheTwoTabs() {
        AccountHelper.instance.logOut()
        val form = openForm()
        val tabs = form.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs)
        assertTrue("the two tabs show", waitUntil { tabs.tabCount == 2 })
        AccountHelper.instance.logOut()
        waitUntil(seconds = 2) { tabs.tabCount != 2 }
        assertEquals(listOf(form.getString(R.string.reservation_tab_member), form.getString(R.string.reservation_tab_guest)),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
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
        val form = openForm("Pay Now and Save")
        val searched = form.requireArguments().get("searchParameters")
        entries("hotels", "ctyhocn", "SHARVHI").single().getAsJsonArray("roomTypes").forEach { it.asJsonObject.addProperty("count", 0) }
        clickText(form.getString(R.string.payment_alipay))
        form.requireView().findViewById<android.view.View>(R.id.submit).performClick()
        assertTrue("the sold-out alert shows", awaitText(form.getString(R.string.reservation_room_sold_out)))
        clickText("OK")
        val main = form.requireActivity() as MainActivity
        assertTrue("the hotel page shows", waitUntil { (main.current() as? SearchHotelDetailScreenFragment)?.isResumed == true })
        assertEquals("SHARVHI", main.current()!!.requireArguments().getString("ctyhocn"))
        assertEquals(searched, main.current()!!.requireArguments().get("searchParameters"))
    }

    /** On a pay-now rate that takes both wallets the member taps Book with none chosen: nothing is ordered, the form scrolls to the wallets and asks for a payment method; with WeChat Pay chosen the line goes and the order is made for WeChat. */
    @Test
    fun bookWithNoWalletChosenPointsAtTheWallets() {
        signIn(host())
        val form = openForm("Pay Now and Save")
        assertTrue("both wallets show", waitUntil { shows(form.getString(R.string.payment_alipay)) && shows(form.getString(R.string.payment_wechat)) })
        val scroll = form.requireView().findViewById<android.view.View>(R.id.scrollView)
        val wallets = form.requireView().findViewById<android.view.View>(R.id.paymentTypeLayout)
        form.requireView().findViewById<android.view.View>(R.id.submit).performClick()
        assertTrue("the form scrolls to the wallets", waitUntil { wallets.top in scroll.scrollY until scroll.scrollY + scroll.height })
        assertNull("no order is made", request("createPaymentReservation"))
        assertTrue("the form asks for a payment method", awaitText(form.getString(R.string.hh_choose_payment_method)))
        clickText(form.getString(R.string.payment_wechat))
        assertTrue("the request is gone", waitUntil { !shows(form.getString(R.string.hh_choose_payment_method)) })
        form.requireView().findViewById<android.view.View>(R.id.submit).performClick()
        val input = json(awaitRequest("createPaymentReservation")!!).getAsJsonObject("variables").getAsJsonObject("input")
        assertEquals("WECHAT", input.getAsJsonObject("guarantee").getAsJsonObject("alternativePayment").get("altPaymentType").asString)
    }

    /** An hour after the hotel page loaded the rooms, the form's inactivity timer takes the member back to the hotel page for the same hotel and search. */
    @Test
    fun anHourAfterTheRoomsLoadedTheFormReturnsToTheHotelPage() {
        val storage = AppLocalStorage.getInstance()
        storage.setString("json_avail_SHARVHI", "")
        val controller = legacyHome()
        val main = controller.get()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("appscheme://android.app.example/?type=searchByHotelCtyhocn&ctyhocn=SHARVHI")))
        check(waitUntil { (main.current() as? SearchHotelDetailScreenFragment)?.isResumed == true }) { "the hotel page did not show" }
        val page = main.current()!!
        val rooms = page.requireView().findViewById<ViewGroup>(R.id.roomTypeContainer)
        // The page stamps the time the rooms were loaded before it keeps them; that time is set an hour back.
        check(waitUntil { rooms.childCount > 0 && storage.getString("json_avail_SHARVHI", "").isNotEmpty() }) { "the hotel page shows no rooms" }
        storage.setString("time_hotel_SHARVHI", LocalDateTime.now().minusMinutes(61).toString())
        (rooms.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        assertTrue("the hotel page shows again", waitUntil { main.current().let { it is SearchHotelDetailScreenFragment && it !== page && it.isResumed } })
        val args = main.current()!!.requireArguments()
        assertEquals("SHARVHI", args.getString("ctyhocn"))
        assertTrue("it was opened by the form", args.getBoolean("fromBooking"))
    }
}
