package cn.syvizo.android.hhonors.core.dk

import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.data
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.requests
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.typeView
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.TestScreens.lastStarted
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.startedIntents
import cn.syvizo.android.hhonors.core.twofa.TwoFaVerificationScreenActivity
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import com.google.gson.JsonParser
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** The key manager (job 7 of §6): the stay's keys from the server and sharing the room's key; the share link (job 8). */
@RunWith(AppTestRunner::class)
class DkKeyManagerScreenActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The tests share as a member whom the server does not ask for a one-time code (it asks the seeded one), unless they say so. */
    @Before
    fun setUp() {
        server()
        entries("guests", "guestId", "1001").first().remove("dkShareValidation")
    }

    /**
     * An in-house stay with room 1208 assigned at the key hotel, its key shareable, on this phone (LSN 601) and
     * provisioned; [shared] are the keys shared from it.
     */
    private fun addInHouseStay(shared: String = "", shares: Int = 0) = data.getAsJsonArray("stays").add(JsonParser.parseString(
        """{"stayId": 5401, "confNumber": "3000081", "gnrNumber": 7401, "guestId": "1001", "ctyhocn": "SHARVHI",
           "arrivalDate": "${LocalDate.now()}", "departureDate": "${LocalDate.now().plusDays(2)}", "roomTypeCode": "K1", "ratePlanCode": "RACK",
           "numAdults": 1, "numChildren": 0, "checkin": {"checkinCompleted": true, "roomAssigned": "1208"}, "dKeys": [
           {"dkeyId": 9000, "lsn": 601, "permType": "primary", "dkeyStatus": "provisioned", "accessCategories": ["ROOM"]}$shared],
           "dkeyShareCount": $shares, "dkeyShareEligible": true, "ota": false}"""))

    /** Opens the key manager on the in-house stay whose room key is on this phone, shared once with Bob (the key 9001). */
    private fun openSharedKey(more: String = "") {
        addInHouseStay(""",
            {"dkeyId": 9001, "lsn": 9001, "parentLsn": 601, "permType": "share", "dkeyStatus": "provisioned", "dkeyAlias": "Bob", "accessCategories": ["ROOM"]}$more""", if (more.isEmpty()) 1 else 2)
        Dk.keyManager("3000081")
        assertTrue(waitUntil { view(R.id.keyButton) != null })
    }

    /** Taps the room's key to share it; past the share tips (when enabled) the dialog asks for a name. */
    private fun tapKeyToShare() {
        clickView(R.id.keyButton)
        if (shows(app.getString(R.string.hh_dk_share_dialog_btn_1))) clickView(R.id.confirmButton)
    }

    @Test
    fun sharingTheRoomKeySendsTheInvitation() {
        addInHouseStay()
        Dk.keyManager("3000081")
        assertTrue(waitUntil { view(R.id.keyButton) != null })
        val sent = requests().size
        clickView(R.id.keyButton)
        assertTrue("the stay's keys are fetched", waitUntil { requests().drop(sent).any { it.query["type"] == "upComingStay" } })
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
    fun aMemberAskedForACodeSharesWithTheOneSentToThePhoneOnly() {
        entries("guests", "guestId", "1001").first().addProperty("dkShareValidation", true)
        addInHouseStay()
        val manager = Dk.keyManager("3000081").get()
        assertTrue(waitUntil { view(R.id.keyButton) != null })
        tapKeyToShare()
        typeView(R.id.inputEdit, "Alice")
        clickView(R.id.confirmButton)
        // Each share without the right code opens the verification for the member's phone (********1234) anew.
        fun enterCode(code: String, opened: Int) {
            assertTrue(waitUntil { startedIntents().count { it.component?.className == TwoFaVerificationScreenActivity::class.java.name } == opened })
            val verify = awaitStarted("TwoFaVerificationScreenActivity")!!
            val screen = launch(verify).get()
            assertTrue((view(R.id.descriptionText) as TextView).text.contains("1234"))
            clickView(R.id.resendButton)
            typeView(R.id.codeInput, code)
            clickView(R.id.submitButton)
            shadowOf(manager).receiveResult(verify, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        }
        enterCode("000000", 1)
        enterCode("123456", 2)
        assertTrue(waitUntil { data.getAsJsonArray("dkInvitations").any { it.asJsonObject["shareName"]?.asString == "Alice" } })
    }

    @Test
    fun openingTheKeyManagerAsksForTheHotelsLockSignalSettings() {
        addInHouseStay()
        Dk.keyManager("3000081")
        val filters = json(awaitRequest("allKeySSIConfigsQuery")!!).getAsJsonObject("variables").getAsJsonObject("filters")
        assertEquals(listOf("SHARVHI"), filters.getAsJsonArray("ctyhocnIn").map { it.asString })
        assertTrue(filters["deviceId"].asString.isNotEmpty())
    }

    @Test
    fun aNameWithASpaceOrOneAlreadyGivenIsNotSent() {
        openSharedKey()
        tapKeyToShare()
        typeView(R.id.inputEdit, "Room 1")
        clickView(R.id.confirmButton)
        // Bob has the key already; names match whatever their case.
        typeView(R.id.inputEdit, "bob")
        assertNotNull(view(R.id.duplicateHint))
        clickView(R.id.confirmButton)
        assertNull(awaitRequest("createDKInvitation", seconds = 2))
    }

    @Test
    fun theShareLinkGoesOutByEmailWithTheInvitationsId() {
        openSharedKey()
        tapKeyToShare()
        typeView(R.id.inputEdit, "Carol")
        clickView(R.id.confirmButton)
        assertTrue(waitUntil { view(R.id.shareEmailButton) != null })
        clickView(R.id.shareEmailButton)
        val mail = lastStarted()!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        val shareId = data.getAsJsonArray("dkInvitations").map { it.asJsonObject }.first { it["shareName"]?.asString == "Carol" }["shareId"].asString
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT), mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("link.example/dkst/?shareId=$shareId"))
    }

    @Test
    fun aShareTheServerFailsSaysSoAndGivesNoLink() {
        StubServer.failures["createDKInvitation"] = 500
        openSharedKey()
        tapKeyToShare()
        typeView(R.id.inputEdit, "Carol")
        clickView(R.id.confirmButton)
        assertNotNull(awaitRequest("createDKInvitation"))
        assertTrue(awaitText(app.getString(R.string.hh_dk_share_dialog_share_request_failed_content)))
        assertNull(view(R.id.shareEmailButton))
        assertTrue(data.getAsJsonArray("dkInvitations").none { it.asJsonObject["shareName"]?.asString == "Carol" })
    }

    @Test
    fun aSecondShareAsksForItsOwnName() {
        openSharedKey()
        tapKeyToShare()
        typeView(R.id.inputEdit, "Carol")
        clickView(R.id.confirmButton)
        assertTrue(waitUntil { view(R.id.shareEmailButton) != null })
        clickView(R.id.closeButton)
        tapKeyToShare()
        assertNotNull("the name is asked for anew", view(R.id.inputEdit))
        assertNull(view(R.id.shareEmailButton))
    }

    @Test
    fun cancellingOneOfTwoSharesDeletesOnlyThatGuestsKey() {
        openSharedKey(""",
            {"dkeyId": 9002, "lsn": 9002, "parentLsn": 601, "permType": "share", "dkeyStatus": "provisioned", "dkeyAlias": "Dan", "accessCategories": ["ROOM"]}""")
        clickView(R.id.shareManage)
        assertTrue(awaitText("Bob"))
        clickView(R.id.cancelCheckbox1)
        clickView(R.id.cancelBtn)
        clickText(app.getString(R.string.hh_dk_share_dialog_cancellation_waring_ok))
        val delete = json(awaitRequest("deleteDKInvitation")!!).getAsJsonObject("variables")
        assertEquals("9001", delete["lsn"].asString)
        assertTrue(awaitText(app.getString(R.string.hh_dk_share_dialog_cancellation_successful_title)))
        val left = entries("stays", "stayId", "5401").first().getAsJsonArray("dKeys").map { it.asJsonObject["lsn"].asString }
        assertEquals(listOf("601", "9002"), left)
    }
}
