package cn.syvizo.android.hhonors.core.main

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickComposeText
import cn.syvizo.android.hhonors.TestScreens.clickTag
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.data
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.startMain
import cn.syvizo.android.hhonors.TestScreens.removeEntries
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.startedIntents
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import cn.syvizo.android.hhonors.core.reservation.ReservationDetailsScreenActivity
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import cn.syvizo.android.hhonors.core.web.base.WebViewScreenActivity
import com.google.gson.JsonParser
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import cn.syvizo.android.hhonors.AppTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import unnamed.KeyValueStores
import unnamed.StaysViewModelHolder
import unnamed.isRoomQrCodeReminderEnabled

/** The stays tab (jobs 1-3, 4's entry, 5-8, 10, 11 and 13's entry of §5): a signed-in member's upcoming stays and their cards. */
@RunWith(AppTestRunner::class)
class StayPageFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = server()

    /** A stay of the seeded member at [ctyhocn] from today+[from] to today+[to]. */
    private fun addStay(stayId: Int, confNumber: String, ctyhocn: String, from: Long, to: Long) = data.getAsJsonArray("stays").add(JsonParser.parseString(
        """{"stayId": $stayId, "confNumber": "$confNumber", "gnrNumber": ${stayId + 2000}, "guestId": "1001", "ctyhocn": "$ctyhocn",
           "arrivalDate": "${LocalDate.now().plusDays(from)}", "departureDate": "${LocalDate.now().plusDays(to)}", "roomTypeCode": "K1",
           "ratePlanCode": "RACK", "numAdults": 1, "numChildren": 0, "checkin": {"checkinCompleted": ${from <= 0}, "roomAssigned": ${if (from <= 0) "\"1208\"" else "null"}},
           "dKeys": [], "ota": false}"""))

    /** Opens the app, signs the member in and goes to the stays tab; gives the stays page. */
    private fun openStays(): StayPageFragment {
        val main = startMain().get() as MainActivity
        // As in a fresh process: the stays view model that the app shares outlives a test in this JVM.
        StaysViewModelHolder.viewModel.resetState()
        signIn(main)
        clickView(R.id.nav_stays)
        assertTrue(waitUntil { main.supportFragmentManager.fragments.any { it is StayPageFragment && it.isResumed } })
        return main.supportFragmentManager.fragments.filterIsInstance<StayPageFragment>().single()
    }

    // ---- job 1: upcoming stays ----

    @Test
    fun upcomingStaysShowOnePageEachAndNotThePastOrCancelledOnes() {
        addStay(5101, "3000051", "HGHWLGI", 3, 4)
        val page = openStays()
        assertNotNull(awaitRequest("upcomingStays"))
        assertTrue("the nearest stay comes first", awaitText("West Lake Garden Inn Hangzhou"))
        assertTrue(shows("3000051"))
        assertTrue(shows(app.getString(R.string.hh_coming_soon)))
        assertEquals(2, page.dataBinding.viewPager.adapter!!.itemCount)
        page.dataBinding.viewPager.currentItem = 1
        assertTrue(awaitText("3000021"))
        assertTrue(shows("Riverside Grand Shanghai"))
        assertFalse("past stay", shows("3000011"))
        assertFalse("cancelled stay", shows("3000031"))
    }

    @Test
    fun noUpcomingStaysShowsTheEmptyPage() {
        removeEntries("stays", "confNumber", "3000021")
        val page = openStays()
        assertNotNull(awaitRequest("upcomingStays"))
        assertTrue(waitUntil { page.dataBinding.emptyLayout.isShown })
        assertFalse(page.dataBinding.staysContent.isShown)
        // Its book button opens the search panel, whose search lists the hotels of the place chosen.
        SearchHelper.getInstance().setCity("Hangzhou")
        clickView(R.id.emptyBookButton)
        assertTrue(awaitText("Hangzhou"))
        clickTag("searchButton")
        assertNotNull(awaitStarted("SearchResultsScreenActivity"))
    }

    @Test
    fun refreshingWithoutAConnectionShowsTheErrorPage() {
        val page = openStays()
        assertTrue(awaitText("3000021"))
        StubServer.stop()
        // The member pulls the page down; the swipe ends in the listener that the page set.
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(page.dataBinding.refreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(waitUntil { page.dataBinding.errorLayout.isShown })
        assertFalse(page.dataBinding.staysContent.isShown)
        assertFalse(page.dataBinding.emptyLayout.isShown)
    }

    // ---- job 2: the cards of a stay ----

    @Test
    fun cardsFollowTheServerLayoutAndTheStay() {
        entries("hotels", "ctyhocn", "SHARVHI").single().getAsJsonObject("extended").getAsJsonObject("hotelExtension")
            .addProperty("inRoomDiningLink", "https://digital.example/ird")
        openStays()
        assertEquals("ANDROID_STAY_CARD_PAGE", json(awaitRequest("stayCardLayoutConfig")!!).getAsJsonObject("variables").get("code").asString)
        assertTrue(awaitText("My booking"))
        assertTrue(shows("Brand benefits"))
        assertTrue(shows("Contact the hotel"))
        assertTrue(shows("Ride to the hotel"))
        assertFalse("no QR code before check-in", shows("Room QR code"))
        assertFalse("no room service before check-in", shows("In-room dining"))
    }

    @Test
    fun withoutAServerLayoutTheDefaultCardsShow() {
        removeEntries("layoutConfigs", "code", "ANDROID_STAY_CARD_PAGE")
        openStays()
        assertTrue(awaitText("3000021"))
        assertTrue(awaitText(app.getString(R.string.tile_reservation)))
        assertTrue(shows(app.getString(R.string.tile_benefit)))
        assertTrue(shows(app.getString(R.string.tile_hotel_messaging)))
    }

    // ---- job 3: weather ----

    @Test
    fun weatherCardShowsTheCityTemperatureAndOpensTheForecast() {
        openStays()
        assertNotNull(awaitRequest("weatherNow"))
        assertTrue(awaitText("26°"))
        clickText("26°")
        val forecast = awaitStarted("WeatherForecastActivity")
        assertNotNull(forecast)
    }

    // ---- job 4 (entry): the room QR code of a stay in house ----

    @Test
    fun roomQrCardOfAStayInHouseOpensItsQrCode() {
        entries("hotels", "ctyhocn", "HGHWLGI").single().getAsJsonObject("extended").getAsJsonObject("hotelExtension")
            .getAsJsonObject("roomQRState").addProperty("eligible", true)
        addStay(5103, "3000053", "HGHWLGI", 0, 2)
        openStays()
        assertTrue(awaitText(app.getString(R.string.hh_in_house)))
        assertTrue(awaitText("Room QR code"))
        clickText("Room QR code")
        val qr = awaitStarted("StayRoomQRCodeActivity")!!
        val stays = qr.getParcelableArrayListExtra("stays", UpcomingStay::class.java)!!
        assertEquals(listOf("3000053"), stays.map { it.confNumber })
    }

    @Test
    fun aStayInHouseWithAKeyShowsTheRoomQrGuideOnce() {
        entries("hotels", "ctyhocn", "SHARVHI").single().getAsJsonObject("extended").getAsJsonObject("hotelExtension")
            .getAsJsonObject("roomQRState").addProperty("eligible", true)
        removeEntries("stays", "confNumber", "3000021")
        addStay(5106, "3000056", "SHARVHI", 0, 2)
        entries("stays", "confNumber", "3000056").single().addProperty("dkeyEligible", true)
        openStays()
        assertTrue(awaitText(app.getString(R.string.room_qr_code_reminder)))
        // "Got it" lies clear of the spot over the room QR code card, which opens the QR code.
        val spot = Rect().also { view(R.id.viewPlace)!!.getHitRect(it) }
        val gotIt = Rect().also { view(R.id.tv_btn_gone)!!.getHitRect(it) }
        assertFalse("$spot $gotIt", spot.isEmpty || gotIt.isEmpty || Rect.intersects(spot, gotIt))
        clickText(app.getString(R.string.hh_got_it))
        assertTrue(KeyValueStores.defaultStore().isRoomQrCodeReminderEnabled())
    }

    // ---- job 5: in-room dining ----

    @Test
    fun inRoomDiningAsksForNotificationsThenOpensTheHotelMenuWithTheStaySealed() {
        entries("hotels", "ctyhocn", "HGHWLGI").single().getAsJsonObject("extended").getAsJsonObject("hotelExtension")
            .addProperty("inRoomDiningLink", "https://digital.example/ird")
        removeEntries("stays", "confNumber", "3000021")
        addStay(5105, "3000055", "HGHWLGI", -1, 1)
        openStays()
        assertTrue(awaitText("In-room dining"))
        clickText("In-room dining")
        assertTrue(awaitText(app.getString(R.string.ird_enable_push_2)))
        clickText(app.getString(R.string.ird_enable_push_3))
        val sealed = awaitRequest("encryptData")!!.body
        assertTrue(sealed, sealed.contains("3000055") && sealed.contains("900000001"))
        val menu = Uri.parse(awaitStarted("WebViewScreenActivity")!!.getStringExtra(WebViewScreenActivity.EXTRA_URL))
        assertEquals("digital.example", menu.host)
        assertEquals("3000055", menu.getQueryParameter("confNumber"))
        assertEquals("HGHWLGI", menu.getQueryParameter("ctyhocn"))
        assertFalse(menu.getQueryParameter("transactionId").isNullOrEmpty())
    }

    @Test
    fun inRoomDiningWhoseSealingRequestFailsShowsTheErrorAndOpensNoMenu() {
        entries("hotels", "ctyhocn", "HGHWLGI").single().getAsJsonObject("extended").getAsJsonObject("hotelExtension")
            .addProperty("inRoomDiningLink", "https://digital.example/ird")
        removeEntries("stays", "confNumber", "3000021")
        addStay(5107, "3000057", "HGHWLGI", -1, 1)
        // The sealing request gets no answer.
        StubServer.failures["encryptData"] = 0
        openStays()
        assertTrue(awaitText("In-room dining"))
        clickText("In-room dining")
        assertTrue(awaitText(app.getString(R.string.ird_enable_push_2)))
        clickText(app.getString(R.string.ird_enable_push_3))
        assertNotNull(awaitRequest("encryptData"))
        assertTrue(awaitText(app.getString(R.string.error_unknown)))
        assertFalse(startedIntents().any { it.component?.className?.endsWith(".WebViewScreenActivity") == true })
    }

    // ---- job 6: brand benefits ----

    @Test
    fun benefitsCardOfAGoldMemberOpensTheBenefitsOfTheHotelsBrand() {
        openStays()
        assertTrue(awaitText("Brand benefits"))
        clickText("Brand benefits")
        assertNotNull(awaitStarted("HotelBrandMyWayActivity"))
    }

    // ---- job 7: ride-hailing ----

    @Test
    fun rideCardWithoutALinkedAccountOpensTheCampaign() {
        openStays()
        assertNotNull(awaitRequest("didiPartnership"))
        assertTrue(awaitText("Ride to the hotel"))
        clickText("Ride to the hotel")
        assertTrue(waitUntil { startedIntents().any { it.action == Intent.ACTION_VIEW } })
        assertEquals(Uri.parse("https://campaign-portal.example/didi"), startedIntents().last { it.action == Intent.ACTION_VIEW }.data)
    }

    // ---- job 8: the co-brand card ----

    /** Puts the co-brand card, which opens the seasonal campaign, in the server's stay card layout. */
    private fun addCoBrandCard() = entries("layoutConfigs", "code", "ANDROID_STAY_CARD_PAGE").single().getAsJsonObject("body").getAsJsonArray("children").add(JsonParser.parseString(
        """{"id": "sc-bocom", "type": "STAY_CARD", "data": {"type": "bocom", "bocom_campaign_link": "type=seasonalCampaign", "bocom_campaign_text": "Co-brand card", "bocom_campaign_joined_text": "Get the co-brand card"}}"""))

    @Test
    fun coBrandCardOfAMemberWithoutTheCardOpensItsCampaign() {
        addCoBrandCard()
        openStays()
        assertNotNull(awaitRequest("cobrand"))
        assertTrue(awaitText("Get the co-brand card"))
        clickText("Get the co-brand card")
        assertNotNull(awaitStarted("AccountCampaignActivity"))
    }

    @Test
    fun aMemberWhoHoldsTheCoBrandCardIsNotOfferedIt() {
        addCoBrandCard()
        data.add("cobrand", JsonParser.parseString("""{"bocom": {"hhonorsNumber": "900000001"}}"""))
        openStays()
        assertNotNull(awaitRequest("cobrand"))
        assertTrue(awaitText("My booking"))
        assertFalse(shows("Get the co-brand card"))
    }

    // ---- job 11: contacting the hotel ----

    @Test
    fun contactCardOffersHotelMessagingCloseToArrivalAtAHotelThatHasIt() {
        entries("hotels", "ctyhocn", "HGHWLGI").single().getAsJsonObject("config").getAsJsonObject("messaging").addProperty("chinaAppKipsuEnabled", true)
        removeEntries("stays", "confNumber", "3000021")
        addStay(5104, "3000054", "HGHWLGI", 1, 2)
        openStays()
        assertTrue(awaitText("Contact the hotel"))
        clickText("Contact the hotel")
        assertTrue(awaitText(app.getString(R.string.contact_hotel_popup_hotel_messaging)))
        assertFalse(shows(app.getString(R.string.contact_hotel_popup_hotel_messaging_disable_tips)))
        clickComposeText(app.getString(R.string.contact_hotel_popup_hotel_messaging))
        assertNotNull(awaitStarted("HotelMessagingWebViewScreenActivity"))
    }

    @Test
    fun hotelMessagingIsNotOfferedAWeekAhead() {
        entries("hotels", "ctyhocn", "SHARVHI").single().getAsJsonObject("config").getAsJsonObject("messaging").addProperty("chinaAppKipsuEnabled", true)
        openStays()
        assertTrue(awaitText("Contact the hotel"))
        clickText("Contact the hotel")
        assertTrue(awaitText(app.getString(R.string.contact_hotel_popup_hotel_messaging_disable_tips)))
    }

    // ---- job 10: clean stay ----

    @Test
    fun cleanStayCardOpensTheCleanStayPage() {
        openStays()
        assertTrue(awaitText("CleanStay"))
        clickText("CleanStay")
        assertTrue(waitUntil { startedIntents().any { it.action == Intent.ACTION_VIEW } })
        assertEquals(Uri.parse(app.getString(R.string.hh_clean_stay_url)), startedIntents().last { it.action == Intent.ACTION_VIEW }.data)
    }

    // ---- job 13 (entry): reservation details ----

    @Test
    fun bookingCardOpensTheReservationDetails() {
        openStays()
        assertTrue(awaitText("My booking"))
        clickText("My booking")
        assertEquals("3000021", json(awaitRequest("reservation")!!).getAsJsonObject("variables").get("confNumber").asString)
        val details = awaitStarted("ReservationDetailsScreenActivity")!!
        val reservation = details.getParcelableExtra(ReservationDetailsScreenActivity.KEY_RESERVATION, Reservation::class.java)!!
        assertEquals("3000021", reservation.confNumber)
        assertEquals("Riverside Grand Shanghai", reservation.hotel?.name)
    }

    // ---- job 12 (entry) ----

    @Test
    fun allStaysOpensThePastAndCancelledList() {
        val page = openStays()
        assertTrue(awaitText("3000021"))
        page.dataBinding.allStaysText.performClick()
        assertNotNull(awaitStarted("StaysListScreenActivity"))
    }
}
