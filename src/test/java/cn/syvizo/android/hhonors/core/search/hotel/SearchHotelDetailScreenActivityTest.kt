package cn.syvizo.android.hhonors.core.search.hotel

import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickComposeText
import cn.syvizo.android.hhonors.TestScreens.clickTag
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.openLink
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.TestScreens.texts
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import cn.syvizo.android.hhonors.core.search.hotel.info.SearchHotelInfoScreenActivity
import cn.syvizo.android.hhonors.core.search.hotel.rate.SearchHotelRateDetailScreenActivity
import cn.syvizo.android.hhonors.core.search.reservation.Booking
import cn.syvizo.android.hhonors.core.home.campaign.lp.CampaignLandingPageScreenActivity
import cn.syvizo.android.hhonors.core.search.reservation.ReservationFormScreenActivity
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import java.time.LocalDate
import java.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import cn.syvizo.android.hhonors.AppTestRunner
import org.robolectric.RuntimeEnvironment

/** The hotel detail page (job 9 of §4), opened for a hotel code as the results list opens it. */
@RunWith(AppTestRunner::class)
class SearchHotelDetailScreenActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = server()

    /** The search's rooms outlive a test; they are set back to one room for one adult. */
    @After
    fun tearDown() = SearchHelper.getInstance().setRooms(arrayListOf(GuestRoomInfo()))

    private fun open(ctyhocn: String) = launch(SearchHotelDetailScreenActivity.createIntent(app, ctyhocn)).get()

    @Test
    fun showsTheHotelTheServerDescribes() {
        open("SHARVHI")
        assertEquals("SHARVHI", json(awaitRequest("hotelDetail")!!).getAsJsonObject("variables").get("ctyhocn").asString)
        assertTrue(awaitText("Riverside Grand Shanghai"))
        assertTrue(shows("+86-21-5000-0001"))
    }

    /** The dining tab shows the food and beverage promotion and the hotel's restaurants in place of the rooms; the promotion opens its link. */
    @Test
    fun theDiningTabShowsThePromotionAndRestaurantsAndThePromotionOpensItsLink() {
        open("SHARVHI")
        assertTrue(awaitText("King Room"))
        assertTrue(awaitText(app.getString(R.string.f_and_b_dining_tab)))
        clickComposeText(app.getString(R.string.f_and_b_dining_tab))
        assertTrue("the page: ${texts()}", awaitText("River Cafe"))
        assertTrue(awaitText(app.getString(R.string.f_and_b_discount_section)))
        assertFalse(shows("King Room"))
        clickTag("hotelCover")
        val campaign = awaitStarted("CampaignLandingPageScreenActivity")!!
        assertEquals("DOUBLE", campaign.getStringExtra(CampaignLandingPageScreenActivity.KEY_CAMPAIGN_LANDING_PAGE_CODE))
    }

    /** The name opens the hotel's information, the address its map; a points-and-money search's line opens that information. */
    @Test
    fun theNameAddressAndPointsAndMoneyLineOpenTheirPages() {
        SearchHelper.getInstance().setPamEnabled(true)
        try {
            open("SHARVHI")
            assertTrue(awaitText("Riverside Grand Shanghai"))
            clickText("Riverside Grand Shanghai")
            assertEquals("SHARVHI", awaitStarted("SearchHotelInfoScreenActivity")!!.getParcelableExtra<HotelDetail>(SearchHotelInfoScreenActivity.HOTEL_DETAIL_KEY)!!.ctyhocn)
            clickText("250 Riverside Road, Pudong, Shanghai, SH, 200120, CN")
            assertNotNull(awaitStarted("HotelDetailsMapScreenActivity"))
            clickText(app.getString(R.string.pam_info))
            assertNotNull(awaitStarted("SearchHotelPointsInfoScreenActivity"))
        } finally {
            SearchHelper.getInstance().setPamEnabled(false)
        }
    }

    @Test
    fun anUnknownHotelIsReportedAndThePageGoesBack() {
        val page = open("NOSUCH")
        assertTrue(awaitText(app.getString(R.string.search_reservation_submit_error_reservation_tips_title)))
        clickText(app.getString(R.string.search_error_get_detail_fail_ok))
        assertTrue(waitUntil { page.isFinishing })
    }

    /** A city searched from a link: a listed hotel's page lists its rooms for the dates; a room opens its rates. */
    @Test
    fun aSearchedHotelListsItsRoomsAndARoomOpensItsRates() {
        val arrival = LocalDate.now().plusDays(10)
        openLink("appscheme://android.app.example/?type=searchByCity&city=Shanghai&arrival=$arrival&departure=${arrival.plusDays(2)}")
        launch(awaitStarted("SearchResultsScreenActivity")!!)
        assertTrue(awaitText("Riverside Grand Shanghai"))
        clickText("Riverside Grand Shanghai")
        launch(awaitStarted("SearchHotelDetailScreenActivity")!!)
        val avail = json(awaitRequest("shopAvail")!!).getAsJsonObject("variables")
        assertEquals(arrival.toString(), avail.get("arrivalDate").asString)
        assertEquals(arrival.plusDays(2).toString(), avail.get("departureDate").asString)
        assertTrue("the rooms: ${texts()}", awaitText("King Room"))
        clickText("King Room")
        assertTrue("the room's sheet", awaitText("One king bed, 40 sqm"))
        clickView(R.id.selectButton)
        launch(awaitStarted("SearchHotelRateListScreenActivity")!!)
        assertTrue("the rates: ${texts()}", awaitText("Best Available Rate"))
        assertTrue(shows("Member Rate"))
    }

    /** A rate tapped on the page opens its detail, which shows the rate's total for the stay. */
    @Test
    fun aTappedRatesDetailShowsItsTotal() {
        val arrival = LocalDate.now().plusDays(10)
        SearchHelper.getInstance().setDates(arrival, arrival.plusDays(1))
        open("SHARVHI")
        assertTrue(awaitText("King Room"))
        clickText(texts().first { it.startsWith("Best Available Rate") })
        val detail = launch(awaitStarted("SearchHotelRateDetailScreenActivity")!!).get() as SearchHotelRateDetailScreenActivity
        // A night at 1,080.00 with 6% taxes and a 10% service charge.
        assertTrue("the total: ${detail.binding.totalPriceText.text}", detail.binding.totalPriceText.text.contains("1,252.80"))
    }

    /** No room holds the searched guests for the dates: the page says the hotel is sold out and lists no room. */
    @Test
    fun aHotelWithNoRoomForTheSearchSaysItIsSoldOut() {
        SearchHelper.getInstance().setRooms(arrayListOf(GuestRoomInfo(adultNum = 4)))
        open("SHARVHI")
        assertTrue(awaitText("Riverside Grand Shanghai"))
        assertTrue("the page: ${texts()}", awaitText(app.getString(R.string.search_hotel_full)))
        assertFalse(shows("King Room"))
    }

    /** The rate of a room, tapped, is chosen for the search's next room; with each room's rate chosen, the booking form opens priced. */
    @Test
    fun tappedRatesForEachRoomOpenTheBookingFormWithTheirPaymentOptions() {
        SearchHelper.getInstance().setRooms(arrayListOf(GuestRoomInfo(), GuestRoomInfo()))
        val page = open("SHARVHI")
        assertTrue(awaitText("King Room"))
        assertTrue(shows(app.getString(R.string.search_choose_room_text, "1")))
        Booking.bookRate(page, texts().first { it.startsWith("Best Available Rate") })
        assertTrue(shows(app.getString(R.string.search_choose_room_text, "2")))
        Booking.bookRate(page, texts().last { it.startsWith("Best Available Rate") })
        val codes = json(awaitRequest("shopPaymentOptions")!!).getAsJsonObject("variables").getAsJsonArray("selectedRoomRateCodes")
        assertEquals(listOf("K1", "T2"), codes.map { it.asJsonObject.get("roomTypeCode").asString })
        val form = launch(awaitStarted("ReservationFormScreenActivity")!!).get() as ReservationFormScreenActivity
        assertEquals(2, form.viewModel.shopPaymentOptions?.totals?.roomRates?.size)
        Booking.ready(form)
    }

    /** A points-and-money rate also gets its increments, which the booking form is handed. */
    @Test
    fun aPointsAndMoneyRateIsBookedWithItsIncrements() {
        val page = open("SHARVHI")
        assertTrue(awaitText("King Room"))
        Booking.bookRate(page, texts().first { it.startsWith("Member Rate") })
        assertTrue(awaitRequest("shopPaymentIncrements") != null)
        val form = launch(awaitStarted("ReservationFormScreenActivity")!!).get() as ReservationFormScreenActivity
        assertEquals(5, form.viewModel.pamIncrements?.single()?.increments?.size)
        Booking.ready(form)
    }

    /** A member with a room upgrade coupon who books a rate that allows an upgrade gets the hotel's upgrade offer on the form. */
    @Test
    fun aMembersUpgradeCouponBringsTheUpgradeOfferToTheBookingForm() {
        Booking.signIn()
        val page = open("HGHWLGI") as SearchHotelDetailScreenActivity
        assertTrue(awaitText("King Room") && waitUntil { page.viewModel.smartCoupons.value?.anyAvailable() == true })
        Booking.bookRate(page, texts().first { it.startsWith("Best Available Rate") })
        assertTrue(awaitRequest("generatedOffersCUR") != null)
        val form = launch(awaitStarted("ReservationFormScreenActivity")!!).get() as ReservationFormScreenActivity
        assertEquals("Two Queen Room", form.viewModel.getOffer()?.offeredRoomTypeName)
        Booking.ready(form)
    }

    /** An hour after the rooms were loaded, the page asks whether the user is still there; closing the question drops the chosen room. */
    @Test
    fun anHourAfterTheRoomsLoadedTheInactivityDialogDropsTheChosenRoom() {
        SearchHelper.getInstance().setRooms(arrayListOf(GuestRoomInfo(), GuestRoomInfo()))
        val controller = launch(SearchHotelDetailScreenActivity.createIntent(app, "SHARVHI"))
        val page = controller.get() as SearchHotelDetailScreenActivity
        assertTrue(awaitText("King Room"))
        Booking.bookRate(page, texts().first { it.startsWith("Best Available Rate") })
        assertTrue(shows(app.getString(R.string.search_choose_room_text, "2")))
        page.viewModel.postInactivityStatus.value!!.updateAtStr = LocalDateTime.now().minusMinutes(61).toString()
        controller.pause().resume()
        assertTrue(awaitText(app.getString(R.string.search_reservation_inactivity_title)))
        clickText(app.getString(R.string.hh_OK))
        assertTrue("the page: ${texts()}", awaitText(app.getString(R.string.search_choose_room_text, "1")))
        assertEquals(null, SearchHelper.getInstance().getOrCreateRooms().first().roomType)
    }
}
