package cn.syvizo.android.hhonors.core.profile

import android.widget.TextView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.idle
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.requests
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.texts
import cn.syvizo.android.hhonors.TestScreens.typeView
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.views
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.profile.ProfileScreenActivity
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/**
 * Phones (job 9 of §7): from the profile's mobile row a member with no linked sign-in mobile adds a mobile, and changes and
 * deletes a second one, not yet verified; the server asks for the one-time code of the member's verified e-mail first.
 */
@RunWith(AppTestRunner::class)
class MobileScreenActivityTest {

    private lateinit var screen: MobileScreenActivity

    private fun phones() = entries("guests", "guestId", "1001")[0].getAsJsonObject("personalinfo").getAsJsonArray("phones")

    /**
     * Gives the member, with no linked sign-in mobile, a second mobile and opens the mobiles from the profile; waits until
     * the screen has reloaded the phones and the linked account, which rebuild its rows.
     */
    @Before
    fun openMobiles() {
        server()
        val guest = entries("guests", "guestId", "1001")[0]
        guest.add("linkedAccounts", JsonArray())
        phones().add(JsonParser.parseString("""{"phoneId": 17, "phoneCountry": "86", "phoneNumber": "13900005678", "phoneType": "mobile", "preferred": false, "validated": false}"""))
        val host = host()
        signIn(host)
        ProfileScreenActivity.start(host)
        launch(awaitStarted("ProfileScreenActivity")!!)
        val before = requests().size
        clickView(R.id.phoneItemView)
        screen = launch(awaitStarted("MobileScreenActivity")!!).get() as MobileScreenActivity
        assertTrue("the screen reloads", waitUntil {
            requests().drop(before).mapNotNull { it.query["type"] }.containsAll(listOf("guestInfo", "linkedAccount")) && screen.viewModel.loading.value == false
        })
        assertTrue(texts().toString(), awaitText("5678"))
    }

    /**
     * In the verification dialog that the server's demand for the code (996) opened, has the code sent to the member's
     * verified e-mail, types [code] and confirms.
     */
    private fun confirmCode(code: String = "123456") {
        assertTrue("the verification dialog opens", waitUntil { view(R.id.codeInput) != null })
        clickView(R.id.resendButton)
        assertNotNull("a code is sent to the member", awaitRequest("createGuest2FATotp"))
        typeView(R.id.codeInput, code)
        clickView(R.id.submitButton)
    }

    @Test
    fun anAddedMobileIsKeptByTheServer() {
        clickView(R.id.submitButton)
        assertTrue("a new row opens to edit", waitUntil { views().count { it.id == R.id.phoneInput } == 3 })
        typeView(R.id.phoneInput, "13700001111")
        clickView(R.id.editSaveButton)
        confirmCode()
        assertTrue(waitUntil { phones().size() == 3 })
        assertTrue("the screen lists it", awaitText("*******1111"))
    }

    /** A new mobile that is malformed, or that the member already has, gets its row's message and is not sent. */
    @Test
    fun aMalformedOrKnownMobileShowsItsMessageAndIsNotSent() {
        val app = RuntimeEnvironment.getApplication()
        clickView(R.id.submitButton)
        assertTrue("a new row opens to edit", waitUntil { views().count { it.id == R.id.phoneInput } == 3 })
        typeView(R.id.phoneInput, "1370000")
        clickView(R.id.editSaveButton)
        assertTrue(awaitText(app.getString(R.string.account_profile_phone_incorrect_hint)))
        typeView(R.id.phoneInput, "13900005678")
        clickView(R.id.editSaveButton)
        assertTrue(awaitText(app.getString(R.string.account_profile_phone_duplicated)))
        assertNull(awaitRequest("createGuestPhone", 2))
    }

    /** Types a new number into the second mobile's row and saves it at once (a reload of the rows puts the stored number back). */
    private fun changeSecondMobile() {
        (view(R.id.phoneInput) as TextView).text = "13900009999"
        clickView(R.id.editSaveButton)
    }

    @Test
    fun aChangedMobileIsKeptByTheServer() {
        changeSecondMobile()
        confirmCode()
        assertTrue(waitUntil { phones()[1].asJsonObject.get("phoneNumber").asString == "13900009999" })
        assertTrue("the screen shows the change", awaitText("*******9999"))
    }

    /** A change confirmed with the code that the server then fails to take shows the error, and the server keeps the number it had. */
    @Test
    fun aChangeTheServerFailsToTakeShowsTheError() {
        changeSecondMobile()
        assertTrue(waitUntil { view(R.id.codeInput) != null })
        StubServer.failures["updateGuestPhone"] = 500
        confirmCode()
        assertTrue(awaitText(RuntimeEnvironment.getApplication().getString(R.string.account_profile_phone_error_content)))
        assertEquals("13900005678", phones()[1].asJsonObject.get("phoneNumber").asString)
    }

    /** Back leaves the screen open while a request is still loading, and closes it once none is. */
    @Test
    fun backWaitsWhileARequestIsLoading() {
        screen.viewModel.loading.value = true
        idle()
        screen.onBackPressed()
        assertFalse(screen.isFinishing)
        screen.viewModel.loading.value = false
        idle()
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aMobileIsDeletedAfterConfirming() {
        clickView(R.id.saveButton)
        assertTrue(awaitText("Delete this item?"))
        clickText("OK")
        confirmCode()
        assertTrue(waitUntil { phones().size() == 1 })
        assertTrue("the screen no longer lists it", waitUntil { !shows("5678") })
    }

    /** A wrong code gets the dialog's message, the dialog stays for another try, and the phones stay as they were. */
    @Test
    fun aWrongCodeLeavesThePhonesUnchanged() {
        changeSecondMobile()
        confirmCode("654321")
        assertTrue(awaitText(RuntimeEnvironment.getApplication().getString(R.string.twofav_s4_2_inline)))
        assertEquals("13900005678", phones()[1].asJsonObject.get("phoneNumber").asString)
        assertNotNull("the dialog stays for another try", view(R.id.codeInput))
    }
}
