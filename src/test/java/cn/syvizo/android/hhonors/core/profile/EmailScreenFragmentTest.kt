package cn.syvizo.android.hhonors.core.profile

import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.current
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.legacySettings
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.typeView
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.account.profile.ProfileScreenFragment
import cn.syvizo.android.hhonors.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The e-mails page of the legacy host's account graph, opened by the legacy profile's e-mail row. */
@RunWith(AppTestRunner::class)
class EmailScreenFragmentTest {

    @Before
    fun setUp() = server()

    private fun emails() = entries("guests", "guestId", "1001")[0].getAsJsonObject("personalinfo").getAsJsonArray("emails").map { it.asJsonObject.get("emailAddress").asString }

    /** From the legacy settings' personal information opens the e-mails, adds an address and waits for the code dialog. */
    private fun addUpToTheCode(): MainActivity {
        val main = legacySettings()
        clickView(R.id.personalInfoSettingView)
        assertTrue(waitUntil { (main.current() as? ProfileScreenFragment)?.isResumed == true })
        clickView(R.id.emailItem)
        assertTrue(waitUntil { (main.current() as? EmailScreenFragment)?.isResumed == true })
        assertTrue("the stored address shows, masked", awaitText("l***@mail.example"))
        clickView(R.id.add)
        assertTrue("a new row opens to edit", waitUntil { view(R.id.editRow) != null })
        typeView(R.id.emailInput, "lei.wang@work.example")
        clickView(R.id.editRow)
        assertNotNull(awaitRequest("createGuestEmail"))
        assertTrue("the code dialog opens", waitUntil { view(R.id.codeInput) != null })
        return main
    }

    @Test
    fun anAddedAddressIsKeptByTheServer() {
        addUpToTheCode()
        typeView(R.id.codeInput, "123456")
        clickView(R.id.submitButton)
        assertTrue(waitUntil { emails() == listOf("lei.wang@mail.example", "lei.wang@work.example") })
        assertTrue("the page lists it, masked", awaitText("l***@work.example"))
    }

    @Test
    fun closingTheCodeDialogAddsNothing() {
        val main = addUpToTheCode()
        clickView(R.id.closeButton)
        assertTrue("closing asks to confirm", awaitText("Discard your changes?"))
        clickText("Yes")
        assertTrue("the dialog closes", waitUntil { view(R.id.codeInput) == null })
        assertTrue("the page stays", (main.current() as? EmailScreenFragment)?.isResumed == true)
        assertEquals(listOf("lei.wang@mail.example"), emails())
    }
}
