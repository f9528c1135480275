package cn.syvizo.android.hhonors.core.search.hotel.rate

import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.startedIntents
import cn.syvizo.android.hhonors.TestScreens.texts
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.reservation.ReservationRateDetail
import cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenActivity
import cn.syvizo.android.hhonors.core.search.reservation.Booking
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The rate list of the chosen rooms, and a listed rate's detail (job 22 of §4). */
@RunWith(AppTestRunner::class)
class SearchHotelRateListScreenActivityTest {

    @Before
    fun setUp() = server()

    /** The rooms' rates as the search holds them after a room and rate are picked; a listed rate opens its detail. */
    @Test
    fun aListedRateOpensItsDetail() {
        val choice = Booking.choose(ratePlan = "RACK", nights = 1)
        val rates = ReservationRateDetail.fromGuestRoomInfos("SHARVHI", LocalDate.now().plusDays(11), choice.rooms)
        val list = launch(SearchHotelRateListScreenActivity.createIntent(Booking.host, choice.hotel, rates)).get() as SearchHotelRateListScreenActivity
        assertTrue("the room's rate: ${texts()}", awaitText("Best Available Rate"))
        clickText("Best Available Rate")
        val detail = launch(awaitStarted("SearchHotelRateDetailScreenActivity")!!).get() as SearchHotelRateDetailScreenActivity
        assertEquals("Best Available Rate", detail.binding.ratePlanName.text.toString())
        // One room: the rate's total is the list's total.
        assertEquals(list.priceText.text.toString(), detail.binding.totalPriceText.text.toString())
    }

    /** On the hotel page, a room's sheet and its Select list the room's rates, each with its price for the stay. */
    @Test
    fun theRatesOfARoomSelectedOnTheHotelPageShowTheirPrices() {
        val arrival = LocalDate.now().plusDays(10)
        SearchHelper.getInstance().setDates(arrival, arrival.plusDays(1))
        launch(SearchHotelDetailScreenActivity.createIntent(Booking.host, "SHARVHI"))
        assertTrue("the rooms: ${texts()}", awaitText("King Room"))
        clickText("King Room")
        assertTrue("the room's sheet", awaitText("One king bed, 40 sqm"))
        clickView(R.id.selectButton)
        launch(awaitStarted("SearchHotelRateListScreenActivity")!!)
        assertTrue("the rates: ${texts()}", awaitText("Best Available Rate"))
        // A night at 1,080.00 with 6% taxes and a 10% service charge; the member rate is 10% less.
        assertTrue("the rates: ${texts()}", shows("1,252.80") && shows("1,127.52"))
    }

    /** A rate that is one of a joint booking's says the rate no longer exists and opens no detail. */
    @Test
    fun aJointBookingsRateSaysItNoLongerExistsAndOpensNoDetail() {
        val choice = Booking.choose(ratePlan = "RACK", nights = 1)
        val rates = ReservationRateDetail.fromGuestRoomInfos("SHARVHI", LocalDate.now().plusDays(11), choice.rooms)
            .mapTo(ArrayList()) { it.copy(fromJoint = true) }
        val list = launch(SearchHotelRateListScreenActivity.createIntent(Booking.host, choice.hotel, rates)).get()
        assertTrue("the room's rate: ${texts()}", awaitText("Best Available Rate"))
        clickText("Best Available Rate")
        assertTrue("the message: ${texts()}", awaitText(list.getString(R.string.hotel_rate_not_exist)))
        assertTrue(startedIntents().none { it.component?.className?.endsWith("SearchHotelRateDetailScreenActivity") == true })
    }
}
