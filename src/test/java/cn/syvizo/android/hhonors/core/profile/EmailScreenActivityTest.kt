package cn.syvizo.android.hhonors.core.profile

import android.widget.TextView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.typeView
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.profile.ProfileScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** E-mails (job 10 of §7): from the profile's e-mail row the member adds an address, which the server keeps. */
@RunWith(AppTestRunner::class)
class EmailScreenActivityTest {

    private fun emails() = entries("guests", "guestId", "1001")[0].getAsJsonObject("personalinfo").getAsJsonArray("emails").map { it.asJsonObject.get("emailAddress").asString }

    /** Opens the e-mails from the profile, taps add and types [address] into the new row. */
    private fun typeNewEmail(address: String) {
        server()
        val host = host()
        signIn(host)
        ProfileScreenActivity.start(host)
        launch(awaitStarted("ProfileScreenActivity")!!)
        clickView(R.id.emailItemView)
        launch(awaitStarted("EmailScreenActivity")!!)
        clickView(R.id.submitButton)
        assertTrue("a new row opens to edit", waitUntil { view(R.id.editRow) != null })
        typeView(R.id.emailInput, address)
    }

    /** As typeNewEmail, then saves the row. */
    private fun addEmail(address: String) {
        typeNewEmail(address)
        clickView(R.id.editRow)
    }

    /** Editing a row while the new address is unsaved asks to finish that change first. */
    @Test
    fun anUnsavedNewAddressIsFinishedBeforeAnotherEdit() {
        typeNewEmail("lei.wang@work.example")
        clickView(R.id.moreButton)
        assertTrue(awaitText("Unsaved changes"))
        assertTrue(shows("Please save or cancel the change you are making first."))
    }

    @Test
    fun anAddedAddressIsKeptByTheServer() {
        addEmail("lei.wang@work.example")
        assertTrue(waitUntil { emails().size == 2 })
        assertEquals("lei.wang@work.example", emails()[1])
        assertTrue("the screen lists it, masked", awaitText("l***@work.example"))
    }

    /** A new address that is empty, malformed or already the member's gets its row's message, and nothing is sent. */
    @Test
    fun anEmptyMalformedOrKnownAddressIsMarkedAndNothingIsSent() {
        val app = RuntimeEnvironment.getApplication()
        fun message() = (view(R.id.errorText) as? TextView)?.text?.toString()
        addEmail("")
        assertTrue(waitUntil { message() == app.getString(R.string.pes_s7_0) })
        typeView(R.id.emailInput, "lei.wang@work")
        clickView(R.id.editRow)
        assertTrue(waitUntil { message() == app.getString(R.string.pes_s7_1) })
        typeView(R.id.emailInput, "lei.wang@mail.example")
        clickView(R.id.editRow)
        assertTrue(waitUntil { message() == app.getString(R.string.pes_s10_0) })
        assertNull(request("createGuestEmail"))
    }
}
