package cn.syvizo.android.hhonors.core.reservation

import android.app.Activity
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
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.signIn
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
import stubserver.StubServer

/** Reservation details, the rates of its rooms and cancelling it (jobs 13-15 of §5); the stays tab test covers the booking card that opens it. */
@RunWith(AppTestRunner::class)
class ReservationDetailsScreenActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)

    @Before
    fun setUp() = server()

    /** Opens reservation 3000021 as the stays tab's booking card does, with the reservation it loaded. */
    private fun openDetails(): Activity {
        val host = host()
        signIn(host)
        ReservationDetailsScreenActivity.start(host, Stays.reservation("3000021"), false)
        return launch(awaitStarted("ReservationDetailsScreenActivity")!!).get()
    }

    private fun status(confNumber: String) = entries("stays", "confNumber", confNumber).single().get("stayStatus")?.asString

    // ---- job 13: the details ----

    @Test
    fun detailsShowTheHotelAndTheConfirmationNumber() {
        openDetails()
        assertTrue(awaitText("3000021"))
        assertTrue(shows("Riverside Grand Shanghai"))
        assertTrue(shows(text(R.string.reservation_cancel_reservation)))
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
        data.getAsJsonArray("stays").add(JsonParser.parseString(entries("stays", "confNumber", "3000021").single().deepCopy()
            .apply { addProperty("stayId", 5106); addProperty("gnrNumber", 7106); addProperty("roomTypeCode", "T2") }.toString()))
        openDetails()
        assertTrue(awaitText(text(R.string.reservation_house_type_and_house_price)))
        clickTag("roomTypeDisplayIcon")
        assertTrue(awaitText(text(R.string.reservation_check_detail)))
        clickComposeText(text(R.string.reservation_check_detail))
        assertNotNull(awaitStarted("ReservationRateDetailListActivity"))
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
