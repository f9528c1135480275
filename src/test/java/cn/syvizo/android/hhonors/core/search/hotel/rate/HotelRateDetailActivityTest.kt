package cn.syvizo.android.hhonors.core.search.hotel.rate

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickComposeText
import cn.syvizo.android.hhonors.TestScreens.clickTag
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.nodes
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.texts
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.search.reservation.Booking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import cn.syvizo.android.hhonors.AppTestRunner
import org.robolectric.Shadows.shadowOf

/** The rate detail of a chosen room and its "Book now" (job 23 of §4). */
@RunWith(AppTestRunner::class)
class HotelRateDetailActivityTest {

    @Before
    fun setUp() = server()

    /** The booking form's rate detail button opens the screen with the form's payment options (goToRateDetail). */
    @Test
    fun theFormsRateDetailShowsTheChosenRateAndItsTotal() {
        assertTrue(Booking.signIn())
        val choice = Booking.choose(ratePlan = "MEMBER", nights = 3)
        launch(HotelRateDetailActivity.createIntent(Booking.host, "SHARVHI", shopPaymentOptions = choice.options))
        assertTrue("the rate's name: ${texts()}", awaitText("Member Rate"))
        assertTrue(awaitText("King Room"))
        // Three nights, each listed with its price, and the total that the server computed for them.
        val total = choice.options!!.totals!!.guestTotalCostAfterTax!!
        assertTrue("the total ${total}: ${texts()}", texts().any { it.replace(",", "").contains("%.2f".format(total)) || it.replace(",", "").contains(total.toLong().toString()) })
    }

    @Test
    fun bookNowAsksForTheRatesPaymentOptionsAndReturnsTheChoice() {
        val choice = Booking.choose(ratePlan = "RACK", nights = 1)
        val detail = launch(HotelRateDetailActivity.createIntent(Booking.host, "SHARVHI", hotel = choice.hotel,
            guestRoomInfo = choice.rooms.first(), rooIndex = 0, showBooking = true)).get()
        val asked = json(awaitRequest("shopPaymentOptions")!!).getAsJsonObject("variables")
        assertEquals("RACK", asked.getAsJsonArray("selectedRoomRateCodes")[0].asJsonObject.get("ratePlanCode").asString)
        assertTrue(awaitText("Best Available Rate"))
        clickComposeText(detail.getString(R.string.search_hotel_room_rate_book_now_btn))
        assertTrue(waitUntil { detail.isFinishing })
        val result = shadowOf(detail)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertTrue(result.resultIntent.getBooleanExtra(HotelRateDetailActivity.EXTRA_BOOK_NOW, false))
    }

    /** The second of two rooms: the screen loads that room's rate alone and shows it. */
    @Test
    fun theSecondRoomsRateDetailLoadsAndShowsItsRate() {
        val choice = Booking.choose(ratePlan = "RACK", nights = 1, rooms = 2)
        launch(HotelRateDetailActivity.createIntent(Booking.host, "SHARVHI", hotel = choice.hotel,
            guestRoomInfo = choice.rooms[1], rooIndex = 1, showBooking = true))
        assertTrue("the rate's name: ${texts()}", awaitText("Best Available Rate"))
    }

    @Test
    fun aRateTheHotelNoLongerOffersShowsTheErrorAndClosesTheScreen() {
        val choice = Booking.choose(ratePlan = "RACK", nights = 1)
        Booking.removeRatePlan("SHARVHI", "RACK")
        val detail = launch(HotelRateDetailActivity.createIntent(Booking.host, "SHARVHI", hotel = choice.hotel,
            guestRoomInfo = choice.rooms.first(), showBooking = true)).get()
        assertTrue("the error dialog: ${texts()}", awaitText(detail.getString(R.string.error_unknown)))
        clickText(detail.getString(R.string.hh_confirm))
        assertTrue(waitUntil { detail.isFinishing })
    }

    /** A room for one adult: the rate detail that the booking form opens counts its guests as "1 adult(s)". */
    @Test
    fun theFormsRateDetailOfARoomForOneAdultCountsItsGuests() {
        assertTrue(Booking.signIn())
        val form = Booking.openForm(Booking.choose(ratePlan = "RACK", nights = 1))
        Booking.ready(form)
        clickView(R.id.rateDetailButton)
        launch(awaitStarted("HotelRateDetailActivity")!!)
        fun guests() = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "numPersonText" }
            ?.config?.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
        assertTrue("the guests: ${texts()}", waitUntil { guests() != null })
        assertEquals("1 adult(s)", guests())
    }

    /** For two rooms the form's rate detail button lists each room's rate; a room of the list opens that room's detail. */
    @Test
    fun theFormsRateDetailOfTwoRoomsListsEachRoomAndOpensItsDetail() {
        assertTrue(Booking.signIn())
        val form = Booking.openForm(Booking.choose(ratePlan = "RACK", nights = 1, rooms = 2))
        Booking.ready(form)
        clickView(R.id.rateDetailButton)
        launch(awaitStarted("HotelRateDetailListActivity")!!)
        fun rows() = nodes().filter { it.config.getOrNull(SemanticsProperties.TestTag) == "roomTypeText" }
        assertTrue("a row a room: ${texts()}", waitUntil { rows().size == 2 })
        clickTag("roomTypeText")
        val detail = awaitStarted("HotelRateDetailActivity")!!
        assertEquals(1, detail.getIntExtra(HotelRateDetailActivity.EXTRA_GUEST_ROOM_INDEX, -1))
    }
}
