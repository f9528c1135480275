package cn.syvizo.android.hhonors.core.profile

import android.widget.TextView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.texts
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

/** E-mails (job 10 of §7): from the profile's e-mail row the member adds or changes an address, which the server keeps once the one-time code is given. */
@RunWith(AppTestRunner::class)
class EmailScreenActivityTest {

    private fun emails(field: String = "emailAddress") = entries("guests", "guestId", "1001")[0].getAsJsonObject("personalinfo").getAsJsonArray("emails").map { it.asJsonObject.get(field)?.asString }

    private val app get() = RuntimeEnvironment.getApplication()

    /** Signs the member in and opens their e-mails from the profile. */
    private fun openEmails() {
        server()
        val host = host()
        signIn(host)
        ProfileScreenActivity.start(host)
        launch(awaitStarted("ProfileScreenActivity")!!)
        clickView(R.id.emailItemView)
        launch(awaitStarted("EmailScreenActivity")!!)
    }

    /** Opens the e-mails, taps add and types [address] into the new row. */
    private fun typeNewEmail(address: String) {
        openEmails()
        clickView(R.id.submitButton)
        assertTrue("a new row opens to edit", waitUntil { view(R.id.editRow) != null })
        typeView(R.id.emailInput, address)
    }

    /** As typeNewEmail, then saves the row. */
    private fun addEmail(address: String) {
        typeNewEmail(address)
        clickView(R.id.editRow)
    }

    /** Types [code] into the code dialog, which the server's ask for the one-time code opens, and confirms it. */
    private fun enterCode(code: String) {
        assertTrue("the code dialog opens", waitUntil { view(R.id.codeInput) != null })
        typeView(R.id.codeInput, code)
        clickView(R.id.submitButton)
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
        enterCode("123456")
        assertTrue(waitUntil { emails().size == 2 })
        assertEquals("lei.wang@work.example", emails()[1])
        assertTrue("the screen lists it, masked", awaitText("l***@work.example"))
    }

    /** The member changes their verified address through its row's more button; the change takes the code. */
    @Test
    fun aChangedAddressIsKeptByTheServer() {
        openEmails()
        clickView(R.id.moreButton)
        assertTrue("a change of a verified address is confirmed first", waitUntil { texts().contains(app.getString(R.string.hh_Change)) })
        clickText(app.getString(R.string.hh_Change))
        assertTrue("the row opens to edit", waitUntil { view(R.id.editRow) != null })
        typeView(R.id.emailInput, "lei.wang@home.example")
        clickView(R.id.editRow)
        enterCode("123456")
        assertTrue(waitUntil { emails() == listOf("lei.wang@home.example") })
        assertTrue("the screen lists it, masked", awaitText("l***@home.example"))
    }

    /** Ticking "Set as preferred email" on the second address makes it the preferred one, once the code is given. */
    @Test
    fun aTickedAddressBecomesThePreferredOne() {
        addEmail("lei.wang@work.example")
        enterCode("123456")
        assertTrue(awaitText("l***@work.example"))
        clickView(R.id.checkBox)
        enterCode("123456")
        assertTrue(waitUntil { emails("preferred") == listOf("false", "true") })
    }

    /** A wrong code is marked in the dialog and adds nothing; with the right one, an address the member holds in another case is taken. */
    @Test
    fun aWrongCodeOrATakenAddressAddsNothing() {
        addEmail("LEI.WANG@mail.example")
        enterCode("654321")
        assertTrue(awaitText(app.getString(R.string.twofav_s4_2_inline)))
        enterCode("123456")
        assertTrue(awaitText(app.getString(R.string.pes_s5_1)))
        assertTrue(shows(app.getString(R.string.pes_s5_2)))
        assertEquals(listOf("lei.wang@mail.example"), emails())
    }

    /** A new address that is empty, malformed or already the member's gets its row's message, and nothing is sent. */
    @Test
    fun anEmptyMalformedOrKnownAddressIsMarkedAndNothingIsSent() {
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
