package cn.syvizo.android.hhonors.core.dk

import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.data
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.typeView
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import com.google.gson.JsonParser
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import unnamed.LockStatus

/** The key manager (job 7 of §6): the stay's keys from the server and sharing the room's key. */
@RunWith(AppTestRunner::class)
class DkKeyManagerScreenActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = server()

    /** An in-house stay with room 1208 assigned at the key hotel, its key shareable. */
    private fun addInHouseStay() = data.getAsJsonArray("stays").add(JsonParser.parseString(
        """{"stayId": 5401, "confNumber": "3000081", "gnrNumber": 7401, "guestId": "1001", "ctyhocn": "SHARVHI",
           "arrivalDate": "${LocalDate.now()}", "departureDate": "${LocalDate.now().plusDays(2)}", "roomTypeCode": "K1", "ratePlanCode": "RACK",
           "numAdults": 1, "numChildren": 0, "checkin": {"checkinCompleted": true, "roomAssigned": "1208"}, "dKeys": [],
           "dkeyShareCount": 0, "dkeyShareEligible": true, "ota": false}"""))

    @Test
    fun sharingTheRoomKeySendsTheInvitation() {
        addInHouseStay()
        val host = host()
        val unity = Dk.loadStays(host, "3000081")
        // The key is on the phone and ready (what the lock SDK reports for an installed key; the stand-in SDK holds none).
        unity.items.first().updateLockStatus(LockStatus.Ready())
        DkKeyManagerScreenActivity.start(host, "3000081")
        launch(awaitStarted("DkKeyManagerScreenActivity")!!)
        assertTrue(waitUntil { view(R.id.keyButton) != null })
        clickView(R.id.keyButton)
        assertNotNull("the stay's keys are fetched", awaitRequest("upComingStay"))
        // The share tips first (when enabled), then the name.
        if (shows(app.getString(R.string.hh_dk_share_dialog_btn_1))) clickView(R.id.confirmButton)
        typeView(R.id.inputEdit, "Alice")
        clickView(R.id.confirmButton)
        val input = json(awaitRequest("createDKInvitation")!!).getAsJsonObject("variables").getAsJsonObject("input")
        assertEquals("5401", input["stayId"].asString)
        assertEquals("Alice", input["shareName"].asString)
        assertTrue(waitUntil { data.getAsJsonArray("dkInvitations").any { it.asJsonObject["shareName"]?.asString == "Alice" } })
    }

    @Test
    fun openingTheKeyManagerAsksForTheHotelsLockSignalSettings() {
        addInHouseStay()
        val host = host()
        Dk.loadStays(host, "3000081")
        DkKeyManagerScreenActivity.start(host, "3000081")
        launch(awaitStarted("DkKeyManagerScreenActivity")!!)
        val filters = json(awaitRequest("allKeySSIConfigsQuery")!!).getAsJsonObject("variables").getAsJsonObject("filters")
        assertEquals(listOf("SHARVHI"), filters.getAsJsonArray("ctyhocnIn").map { it.asString })
        assertTrue(filters["deviceId"].asString.isNotEmpty())
    }
}
