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

/** E-mails (job 10 of §7): from the profile's e-mail row the member adds an address, which the server keeps. */
@RunWith(AppTestRunner::class)
class EmailScreenActivityTest {

    private fun emails() = entries("guests", "guestId", "1001")[0].getAsJsonObject("personalinfo").getAsJsonArray("emails").map { it.asJsonObject.get("emailAddress").asString }

    /** Opens the e-mails from the profile, taps add, types [address] into the new row and saves it. */
    private fun addEmail(address: String) {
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
        clickView(R.id.editRow)
    }

    @Test
    fun anAddedAddressIsKeptByTheServer() {
        addEmail("lei.wang@work.example")
        assertTrue(waitUntil { emails().size == 2 })
        assertEquals("lei.wang@work.example", emails()[1])
    }

    @Test
    fun aMalformedAddressIsMarkedAndNothingIsSent() {
        addEmail("lei.wang@work")
        assertTrue(waitUntil { (view(R.id.errorText) as? TextView)?.text?.isNotEmpty() == true })
        assertNull(request("createGuestEmail"))
    }
}
