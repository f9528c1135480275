package cn.syvizo.android.hhonors.login

import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.current
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.fingerprintPhone
import cn.syvizo.android.hhonors.TestScreens.legacyHome
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.typeView
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.app.MainActivity
import cn.syvizo.android.hhonors.login.web.LoginWebViewScreenFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AccountHelper
import unnamed.Analytics

/**
 * The legacy host's sign-in screen (job 21 of §2): a tapped sign-in link opens it over the host's home screen; the
 * member signs in with number and password, and wrong entries get their messages.
 */
@RunWith(AppTestRunner::class)
class LoginScreenFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server()
        AccountHelper.getInstance().logOut()
    }

    /** The legacy host, past its splash to its home screen; then a sign-in link is tapped, as a member does. */
    private fun openSignIn(): MainActivity {
        val controller = legacyHome()
        val main = controller.get()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("appscheme://android.app.example/login")))
        assertTrue("the sign-in screen opens", waitUntil(step = 0) { (main.current() as? LoginScreenFragment)?.isResumed == true })
        return main
    }

    private fun signIn(number: String, password: String) {
        typeView(R.id.username, number)
        typeView(R.id.password, password)
        clickView(R.id.loginButton)
    }

    @Test
    fun memberSignsInWithNumberAndPasswordAndIsTakenBack() {
        val main = openSignIn()
        signIn("900000001", "Passw0rd!")
        assertEquals("900000001", json(awaitRequest("app-middleware/api/guests/login")!!).get("username").asString)
        assertTrue("the member is signed in", waitUntil { AccountHelper.getInstance().isLoggedIn })
        assertTrue("the sign-in screen closes once the member's data is loaded", waitUntil { main.getCurrentDestinationId() != R.id.loginScreen })
        assertEquals(R.id.homeScreen, main.getCurrentDestinationId())
    }

    /** The sign-in above goes straight back home on a phone without fingerprint hardware; on one with a fingerprint it offers fingerprint sign-in. */
    @Test
    fun onAPhoneWithAFingerprintSigningInOffersFingerprintSignIn() {
        fingerprintPhone()
        openSignIn()
        signIn("900000001", "Passw0rd!")
        assertTrue("the offer to turn fingerprint sign-in on shows", waitUntil { view(R.id.enableButton) != null })
    }

    /** "Not now" on that offer says that fingerprint sign-in is not turned on, not that the phone lacks a fingerprint, leaves it off, and its OK goes home. */
    @Test
    fun decliningFingerprintSignInSaysItIsNotTurnedOn() {
        fingerprintPhone()
        val main = openSignIn()
        signIn("900000001", "Passw0rd!")
        assertTrue(waitUntil { view(R.id.disableButton) != null })
        clickView(R.id.disableButton)
        assertTrue(awaitText("Fingerprint sign-in not turned on"))
        assertTrue(shows("You can keep signing in with your password."))
        clickText(app.getString(R.string.hh_OK))
        assertTrue("OK leaves the offer for home", waitUntil { main.getCurrentDestinationId() == R.id.homeScreen })
        assertFalse(Analytics.fingerprintLoginEnabled == true)
    }

    @Test
    fun wrongEntriesShowTheirMessages() {
        val main = openSignIn()
        signIn("90", "Passw0rd!")
        assertTrue("a number too short", awaitText(app.getString(R.string.loading_error_login_username_body)))
        assertNull("is not sent", request("app-middleware/api/guests/login"))
        main.getCurrentDialog()?.dismiss()
        signIn("900000001", "Wrong1234")
        assertTrue("a password the server refuses", awaitText(app.getString(R.string.login_invalid_username_password)))
        assertFalse(AccountHelper.getInstance().isLoggedIn)
        assertEquals(R.id.loginScreen, main.getCurrentDestinationId())
    }

    @Test
    fun privacyLinkOpensItsPageInTheHost() {
        val main = openSignIn()
        val urls = main.current()!!.requireView().findViewById<android.widget.TextView>(R.id.urls)
        val text = urls.text as Spanned
        val at = text.indexOf("Global Privacy Statement")
        text.getSpans(at, at + 1, ClickableSpan::class.java).single().onClick(urls)
        assertTrue(waitUntil(step = 0) { (main.current() as? LoginWebViewScreenFragment)?.isResumed == true })
        val page = main.current()!!.requireView()
        assertEquals("https://digital.example/static/terms/privacy/", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals("Global Privacy Statement", page.findViewById<android.widget.TextView>(R.id.titleView).text.toString())
    }
}
