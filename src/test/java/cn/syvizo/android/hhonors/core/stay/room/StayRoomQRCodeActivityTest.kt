package cn.syvizo.android.hhonors.core.stay.room

import android.app.Activity
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickTag
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.data
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.nodes
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.requests
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import cn.syvizo.android.hhonors.core.stay.Stays
import com.google.gson.JsonParser
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import cn.syvizo.android.hhonors.AppTestRunner
import stubserver.StubServer

/** The room QR code of a stay in house (job 4 of §5); the stays tab test covers the card that opens it. */
@RunWith(AppTestRunner::class)
class StayRoomQRCodeActivityTest {

    @Before
    fun setUp() {
        server()
        entries("hotels", "ctyhocn", "HGHWLGI").single().getAsJsonObject("extended").getAsJsonObject("hotelExtension")
            .getAsJsonObject("roomQRState").addProperty("eligible", true)
        removeSeedStay()
    }

    private fun removeSeedStay() = cn.syvizo.android.hhonors.TestScreens.removeEntries("stays", "confNumber", "3000021")

    /** A room of reservation 3000081 in house at HGHWLGI, in room [room]. */
    private fun addRoom(stayId: Int, room: String) = data.getAsJsonArray("stays").add(JsonParser.parseString(
        """{"stayId": $stayId, "confNumber": "3000081", "gnrNumber": ${stayId + 2000}, "guestId": "1001", "ctyhocn": "HGHWLGI",
           "arrivalDate": "${LocalDate.now().minusDays(1)}", "departureDate": "${LocalDate.now().plusDays(1)}", "roomTypeCode": "K1",
           "ratePlanCode": "RACK", "numAdults": 1, "numChildren": 0, "checkin": {"checkinCompleted": true, "roomAssigned": "$room"}, "dKeys": [], "ota": false}"""))

    /** Opens the QR codes of reservation 3000081 as its card on the stays tab does, with its rooms in house. */
    private fun openQrCode(): Activity {
        val host = host()
        signIn(host)
        StayRoomQRCodeActivity.start(host, Stays.upcoming("3000081"))
        return launch(awaitStarted("StayRoomQRCodeActivity")!!).get()
    }

    private fun showsQrCode() = nodes().any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("roomQrCode") == true }

    @Test
    fun qrCodeOfTheRoomShowsForEachRoomInHouse() {
        addRoom(5401, "1208")
        addRoom(5402, "1210")
        openQrCode()
        assertEquals("5401", json(awaitRequest("reservationQrCode")!!).getAsJsonObject("variables").getAsJsonObject("input").get("stayId").asString)
        assertTrue(waitUntil { showsQrCode() })
        assertTrue(awaitText("1208"))
        clickTag("roomTab1")
        assertTrue(waitUntil { requests().count { it.query["type"] == "reservationQrCode" } == 2 })
        assertTrue(waitUntil { showsQrCode() })
    }

    @Test
    fun aCodeThatCannotBeHadOffersARefresh() {
        addRoom(5401, "1208")
        StubServer.failures["reservationQrCode"] = 500
        openQrCode()
        assertTrue(waitUntil { nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "refreshQrCode" } })
        StubServer.failures.clear()
        clickTag("refreshQrCode")
        assertTrue(waitUntil { showsQrCode() && nodes().none { it.config.getOrNull(SemanticsProperties.TestTag) == "refreshQrCode" } })
    }
}
