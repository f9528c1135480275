package cn.syvizo.android.hhonors.core.reservation

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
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
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.nodes
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.startMain
import cn.syvizo.android.hhonors.TestScreens.startedIntents
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.stay.Stays
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import cn.syvizo.android.hhonors.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import stubserver.StubServer
import unnamed.StaysViewModelHolder

/** Reservation details, the rates and add-ons of its rooms, its room info and cancelling it or one room (jobs 13-16 of §5); the stays tab test covers the booking card that opens it. */
@RunWith(AppTestRunner::class)
class ReservationDetailsScreenActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)
    private fun hasTag(tag: String) = nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
    private fun tagged(tag: String) = nodes().filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        .map { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { t -> t.text } }

    @Before
    fun setUp() = server()

    /** Opens reservation 3000021 as the stays tab's booking card does, with the reservation it loaded. */
    private fun openDetails(): Activity {
        val host = host()
        signIn(host)
        ReservationDetailsScreenActivity.start(host, Stays.reservation("3000021"), false)
        return launch(awaitStarted("ReservationDetailsScreenActivity")!!).get()
    }

    /** From the main screen, signed in, opens the stays tab's booking, reservation 3000021. */
    private fun openDetailsFromStaysTab() {
        val main = startMain().get()
        StaysViewModelHolder.viewModel.resetState()
        signIn(main)
        clickView(R.id.nav_stays)
        assertTrue(awaitText("My booking"))
        clickText("My booking")
        launch(awaitStarted("ReservationDetailsScreenActivity")!!)
    }

    /** From the open details, opens the room's rates; gives their intent and screen. */
    private fun openRates(): Pair<Intent, ActivityController<Activity>> {
        assertTrue(awaitText(text(R.string.reservation_house_type_and_house_price)))
        clickTag("roomTypeDisplayIcon")
        assertTrue(awaitText(text(R.string.reservation_check_detail)))
        clickComposeText(text(R.string.reservation_check_detail))
        val opened = awaitStarted("ReservationRateDetailActivity")!!
        return opened to launch(opened)
    }

    /** From the open details, opens the room's rates and their add-ons dialog with the room's breakfast; gives the rates' intent and screen. */
    private fun openAddOns(): Pair<Intent, ActivityController<Activity>> {
        val (opened, rates) = openRates()
        assertTrue(awaitText(text(R.string.add_ons_change_tips)))
        clickComposeText(text(R.string.add_ons_change_tips))
        assertTrue(waitUntil { hasTag("addOnsItemCheckBoxBRKF") })
        return opened to rates
    }

    private fun status(confNumber: String) = entries("stays", "confNumber", confNumber).single().get("stayStatus")?.asString

    /** Books a second room, a twin, under reservation 3000021. */
    private fun addSecondRoom() = data.getAsJsonArray("stays").add(JsonParser.parseString(entries("stays", "confNumber", "3000021").single().deepCopy()
        .apply { addProperty("stayId", 5106); addProperty("gnrNumber", 7106); addProperty("roomTypeCode", "T2") }.toString()))

    private fun room(gnrNumber: String) = entries("stays", "gnrNumber", gnrNumber).single()

    // ---- job 13: the details ----

    @Test
    fun detailsShowTheHotelAndTheConfirmationNumber() {
        openDetails()
        assertTrue(awaitText("3000021"))
        assertTrue(shows("Riverside Grand Shanghai"))
        assertTrue(shows(text(R.string.reservation_cancel_reservation)))
    }

    // ---- job 16: the room info sheet ----

    @Test
    fun aRoomUpgradedWithACertificateExplainsItsRoomType() {
        room("7001").add("certificates", JsonParser.parseString("""[{"certType": "CONFUPGRADE", "totalPoints": 0}]"""))
        val details = openDetails() as FragmentActivity
        assertTrue(awaitText(text(R.string.reservation_house_type_and_house_price)))
        clickTag("roomTypeDisplayIcon")
        assertTrue(waitUntil { hasTag("upgradeRoomTypeDesIcon") })
        clickTag("upgradeRoomTypeDesIcon")
        assertTrue(waitUntil { details.supportFragmentManager.fragments.any { it is HotelRoomInfoBottomSheetDialogFragment } })
        assertTrue(awaitText("One king bed, 40 sqm"))
    }

    // ---- job 15: the rates of the rooms ----

    @Test
    fun checkingTheDetailOfAOneRoomReservationOpensItsRates() {
        openDetails()
        assertTrue(awaitText(text(R.string.reservation_house_type_and_house_price)))
        clickTag("roomTypeDisplayIcon")
        assertTrue(awaitText(text(R.string.reservation_check_detail)))
        clickComposeText(text(R.string.reservation_check_detail))
        assertNotNull(awaitStarted("ReservationRateDetailActivity"))
    }

    @Test
    fun checkingTheDetailOfATwoRoomReservationOpensTheListOfRooms() {
        addSecondRoom()
        openDetails()
        assertTrue(awaitText(text(R.string.reservation_house_type_and_house_price)))
        clickTag("roomTypeDisplayIcon")
        assertTrue(awaitText(text(R.string.reservation_check_detail)))
        clickComposeText(text(R.string.reservation_check_detail))
        assertNotNull(awaitStarted("ReservationRateDetailListActivity"))
    }

    @Test
    fun removingAnAddOnOfTheRoomTellsTheServerAndTheDetails() {
        room("7001").add("addOnCodes", JsonParser.parseString("""["BRKF"]"""))
        val details = openDetails()
        val (opened, rates) = openAddOns()
        clickTag("addOnsItemCheckBoxBRKF")
        assertEquals(0, json(awaitRequest("reservationRoomAddOns")!!).getAsJsonObject("variables").getAsJsonObject("input").getAsJsonArray("addOnDetails").size())
        assertTrue("the room is priced without it", waitUntil { hasTag("addOnsItemUnCheckTipsBRKF") })
        clickComposeText(text(R.string.hh_update))
        val update = json(awaitRequest("updateReservationRoomAddOns")!!).getAsJsonObject("variables")
        assertEquals(7001L, update.get("gnrNumber").asLong)
        assertTrue(waitUntil { room("7001").getAsJsonArray("addOnCodes").isEmpty })
        // The member goes back: the details hear of the change, and the room's rates offer no add-on to change any more.
        val result = shadowOf(rates.get())
        assertTrue(waitUntil { result.resultCode == Activity.RESULT_OK })
        rates.pause().stop().destroy()
        shadowOf(details).receiveResult(opened, result.resultCode, result.resultIntent)
        clickComposeText(text(R.string.reservation_check_detail))
        assertTrue(waitUntil { startedIntents().count { it.component?.className?.endsWith(".ReservationRateDetailActivity") == true } == 2 })
        launch(awaitStarted("ReservationRateDetailActivity")!!)
        assertTrue(awaitText(text(R.string.search_hotel_rate_detail_cancel_policy)))
        assertFalse(shows(text(R.string.add_ons_change_tips)))
    }

    @Test
    fun aRoomTakesAnAddOnItHadNotAndTheRatesShowTheServersTotal() {
        room("7001").add("addOnCodes", JsonParser.parseString("""["BRKF"]"""))
        openDetailsFromStaysTab()
        openAddOns()
        clickTag("addOnsItemCheckBoxBRKF")
        assertTrue("the hotel's other add-on is offered", waitUntil { hasTag("addOnsItemCheckBoxPARK") })
        clickTag("addOnsItemCheckBoxPARK")
        assertTrue(waitUntil { !hasTag("addOnsItemUnCheckTipsPARK") })
        clickComposeText(text(R.string.hh_update))
        assertTrue(waitUntil { room("7001").getAsJsonArray("addOnCodes").map { it.asString } == listOf("PARK") })
        // The room's 2,255.04 with parking for two nights, as the server now prices it, not with the breakfast it had.
        assertTrue(waitUntil { "¥2,415.04" in tagged("totalPriceText") })
    }

    @Test
    fun aBookedRoomsRatesShowEachNightTheSubtotalAndTheTaxes() {
        openDetailsFromStaysTab()
        openRates()
        assertTrue(awaitText(text(R.string.search_hotel_rate_detail_cancel_policy)))
        // The King Room's Member Rate, 972.00 a night for two nights as the server prices it, and its 6% taxes.
        assertEquals(listOf("¥972.00", "¥972.00"), tagged("pricePerNightText"))
        assertEquals(listOf("¥1,944.00"), tagged("subtotalPriceText"))
        assertEquals(listOf("¥116.64"), tagged("taxText"))
        assertEquals(listOf("¥194.40"), tagged("serviceFeeText"))
    }

    @Test
    fun aFailedSaveOfTheAddOnsSaysSoAndKeepsThemAsTheyWere() {
        room("7001").add("addOnCodes", JsonParser.parseString("""["BRKF"]"""))
        StubServer.failures["updateReservationRoomAddOns"] = 500
        openDetails()
        val (_, rates) = openAddOns()
        clickTag("addOnsItemCheckBoxBRKF")
        assertNotNull(awaitRequest("reservationRoomAddOns"))
        assertTrue(waitUntil { hasTag("addOnsItemUnCheckTipsBRKF") })
        clickComposeText(text(R.string.hh_update))
        assertNotNull(awaitRequest("updateReservationRoomAddOns"))
        assertTrue(awaitText(text(R.string.error_unknown)))
        assertEquals(listOf("BRKF"), room("7001").getAsJsonArray("addOnCodes").map { it.asString })
        assertTrue("the details hear of no change", shadowOf(rates.get()).resultCode != Activity.RESULT_OK)
    }

    // ---- job 14: cancelling ----

    @Test
    fun cancellingTheReservationTellsTheServerAndConfirms() {
        val details = openDetails()
        assertTrue(awaitText(text(R.string.reservation_cancel_reservation)))
        clickTag("cancelButton")
        assertTrue(awaitText(text(R.string.hh_cancel_order)))
        clickText(text(R.string.hh_cancel_order))
        val cancel = json(awaitRequest("cancelReservation")!!).getAsJsonObject("variables")
        assertEquals("3000021", cancel.get("confNumber").asString)
        assertTrue(awaitText(text(R.string.stays_cancel_success_title)))
        assertEquals("CANCELLED", status("3000021"))
        clickText(text(R.string.hh_OK))
        assertTrue(waitUntil { details.isFinishing })
    }

    @Test
    fun removingOneRoomOfATwoRoomReservationTellsTheServerAndKeepsTheOther() {
        addSecondRoom()
        openDetails()
        assertTrue(awaitText(text(R.string.reservation_house_type_and_house_price)))
        clickTag("roomTypeDisplayIcon")
        assertTrue(waitUntil { hasTag("removeRoomIcon") })
        clickTag("removeRoomIcon")
        assertTrue(awaitText(text(R.string.stays_room_remove_message)))
        clickText(text(R.string.stays_room_remove_ok))
        val remove = json(awaitRequest("deleteReservationRoom")!!).getAsJsonObject("variables")
        assertEquals("3000021", remove.get("confNumber").asString)
        assertEquals(7106L, remove.get("gnrNumber").asLong)
        assertTrue(awaitText(text(R.string.stays_remove_success_title)))
        assertEquals("CANCELLED", room("7106").get("stayStatus")?.asString)
        assertNull(room("7001").get("stayStatus"))
    }

    @Test
    fun keepingTheReservationSendsNothing() {
        openDetails()
        assertTrue(awaitText(text(R.string.reservation_cancel_reservation)))
        clickTag("cancelButton")
        assertTrue(awaitText(text(R.string.hh_think_again)))
        clickText(text(R.string.hh_think_again))
        waitUntil(2) { false }
        assertNull(request("cancelReservation"))
        assertFalse(shows(text(R.string.hh_cancel_order)))
    }

    @Test
    fun failedCancellationSaysSoAndKeepsTheReservation() {
        StubServer.failures["cancelReservation"] = 500
        openDetails()
        assertTrue(awaitText(text(R.string.reservation_cancel_reservation)))
        clickTag("cancelButton")
        assertTrue(awaitText(text(R.string.hh_cancel_order)))
        clickText(text(R.string.hh_cancel_order))
        assertTrue(awaitText(text(R.string.stays_cancel_error_title)))
        assertEquals(null, status("3000021"))
    }
}
