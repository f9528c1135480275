package cn.syvizo.android.hhonors.core.twofa

import cn.syvizo.android.hhonors.AppTestRunner
import android.content.Intent
import android.widget.TextView
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.requests
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.texts
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.WebViewScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import unnamed.AccountHelper

/** The 2FA status (job 15 of §2): the verified contact or the way to turn 2FA on; the account page, then a refresh. */
@RunWith(AppTestRunner::class)
class TwoFaStatusScreenActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server()
        AccountHelper.instance.logOut()
    }

    private fun guestLoads() = requests().count { it.query["type"] == "guestInfo" }

    private fun open() = launch(Intent(app, TwoFaStatusScreenActivity::class.java)).get()

    @Test
    fun memberWithAVerifiedEmailSeesItAndCanUpdateIt() {
        signIn(host(), "900000001")
        val loads = guestLoads()
        open()
        val item = view(R.id.item) as TextView
        assertTrue(item.text.toString(), item.text.endsWith("@mail.example"))
        clickView(R.id.update2fa)
        assertEquals(app.getString(R.string.arguments_url_ohw), awaitStarted("WebViewScreenActivity")!!.getStringExtra(WebViewScreenActivity.URL_KEY))
        assertTrue("the guest is loaded again after the page opened", waitUntil { guestLoads() > loads })
    }

    @Test
    fun memberWithoutAVerifiedContactIsOfferedToTurnItOn() {
        // the member's phone was validated elsewhere, so they sign in without the SMS step; their e-mail is not verified
        entries("members", "username", "900000002").single().addProperty("status", "valid")
        signIn(host(), "900000002")
        open()
        assertTrue("2FA shows as off", texts().contains(app.getString(R.string.twofas_s3_0)))
        assertNull("no verified contact to show", view(R.id.item))
        clickView(R.id.enable2fa)
        assertEquals(app.getString(R.string.arguments_url_ohw), awaitStarted("WebViewScreenActivity")!!.getStringExtra(WebViewScreenActivity.URL_KEY))
    }

    /** 2FA turned on at the web page shows once the member is back, though the screen's first load came too early. */
    @Test
    fun twoFaTurnedOnAtTheWebPageShowsOnReturn() {
        entries("members", "username", "900000002").single().addProperty("status", "valid")
        signIn(host(), "900000002")
        val screen = launch(Intent(app, TwoFaStatusScreenActivity::class.java))
        val before = AccountHelper.currentGuest()
        clickView(R.id.enable2fa)
        assertNotNull(awaitStarted("WebViewScreenActivity"))
        assertTrue("the guest is loaded again after the page opened", waitUntil { AccountHelper.currentGuest() !== before })
        entries("guests", "guestId", "1002").single().getAsJsonObject("personalinfo").getAsJsonArray("emails")[0].asJsonObject.addProperty("validated", true)
        screen.pause().stop().restart().start().resume()
        assertTrue(texts().toString(), waitUntil { (view(R.id.item) as TextView?)?.text?.endsWith("@mail.example") == true })
    }
}
