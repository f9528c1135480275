package cn.syvizo.android.hhonors.login

import android.app.Activity
import android.content.Intent
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickComposeText
import cn.syvizo.android.hhonors.TestScreens.clickTag
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.typeTag
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.web.base.WebViewScreenActivity
import cn.syvizo.android.hhonors.lib.LocalCe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import cn.syvizo.android.hhonors.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import android.hardware.biometrics.BiometricManager
import unnamed.AccountHelper
import unnamed.getAccessToken

/** Sign-in (jobs 1 and 2 of §2): member number or phone with password, its errors, and the forgotten-details pages. */
@RunWith(AppTestRunner::class)
class LoginScreenActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)

    @Before
    fun setUp() {
        server()
        AccountHelper.instance.logOut()
        // a phone without a fingerprint reader: no offer of fingerprint sign-in after signing in (TouchIdPromptScreenFragmentTest)
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
    }

    /** The terms box, ticked once a screen: the ticks stay across attempts and tabs. */
    private var ticked = false

    /** Opens the sign-in screen as LoginScreenActivity.launch does from the main screen. */
    private fun openLogin(): Activity = launch(Intent(app, LoginScreenActivity::class.java)
        .putExtra(LoginScreenActivity.EXTRA_IS_401_FLAG, false)
        .putExtra(LoginScreenActivity.EXTRA_IS_ACCOUNT_ADMIN_LOCKED, false)
        .putExtra(LoginScreenActivity.EXTRA_RECEIVE_ENROLL_SUCCESS, false)).get()

    /** Fills the password tab with [number] and [password], ticks the terms and signs in. */
    private fun signInWithNumber(number: String, password: String) {
        clickComposeText(text(R.string.login_account_login))
        typeTag("accountNameEdit", number)
        typeTag("accountPasswordEdit", password)
        tickTerms()
        clickComposeText(text(R.string.login_lord))
    }

    private fun signInWithPhone(phone: String, password: String) {
        clickComposeText(text(R.string.login_mobile_login))
        typeTag("accountPhoneEdit", phone)
        typeTag("accountPasswordEdit", password)
        tickTerms()
        clickComposeText(text(R.string.login_lord))
    }

    private fun tickTerms() {
        if (!ticked) clickTag("loginCheckbox")
        ticked = true
    }

    // ---- job 1: sign in ----

    @Test
    fun memberNumberSignInStoresTheSessionLoadsTheGuestAndReturns() {
        val login = openLogin()
        signInWithNumber("900000001", "Passw0rd!")
        val body = json(awaitRequest("app-middleware/api/guests/login")!!)
        assertEquals("900000001", body.get("username").asString)
        assertEquals("Passw0rd!", body.get("password").asString)
        assertNotNull(awaitRequest("guestInfo"))
        assertTrue("the screen returns to its caller", waitUntil { login.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        val account = AccountHelper.instance
        assertTrue(account.isLoggedIn)
        assertEquals(1001L, account.storedGuestId)
        assertEquals("900000001", account.loadCe()?.hhNumber)
        assertNotNull("the device is registered for the member", awaitRequest("hMSLoginMutation"))
        assertNotNull(request("hMSLoginMutation")!!.authorization)
    }

    @Test
    fun phoneSignInKeepsTheMemberSignedIn() {
        val login = openLogin()
        signInWithPhone("13800001234", "Passw0rd!")
        assertEquals("+8613800001234", json(awaitRequest("app-middleware/api/guests/login")!!).get("username").asString)
        assertTrue(waitUntil { login.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals(1001L, AccountHelper.instance.storedGuestId)
        assertTrue(AccountHelper.instance.accountInfo.getAccessToken().isNotEmpty())
    }

    @Test
    fun refusedSignInsShowTheirMessages() {
        val login = openLogin()
        signInWithNumber("900000001", "Wrong1234")
        assertTrue("a wrong password by number", awaitText(text(R.string.ls_s12_2)))
        signInWithPhone("13800001234", "Wrong1234")
        assertTrue("a wrong password by phone", awaitText(text(R.string.ls_s12_5)))
        assertFalse(login.isFinishing)
        assertNull(request("guestInfo"))
    }

    @Test
    fun lockedAccountShowsTheLockedMessage() {
        entries("members", "username", "900000001").single().addProperty("status", "locked")
        openLogin()
        signInWithNumber("900000001", "Passw0rd!")
        assertTrue(awaitText(text(R.string.ls_s10_2)))
        assertNull(request("guestInfo"))
    }

    @Test
    fun memberWithoutValidatedPhoneIsSentToThePhoneValidation() {
        openLogin()
        signInWithNumber("900000002", "Passw0rd!")
        val next = awaitStarted("FirstTimePhoneValidationScreenActivity")!!
        val ce = next.getParcelableExtra(FirstTimePhoneValidationScreenActivity.EXTRA_LOCAL_CE, LocalCe::class.java)!!
        assertEquals("900000002", ce.hhNumber)
        assertEquals("Passw0rd!", ce.wp)
        assertTrue(next.getBooleanExtra(FirstTimePhoneValidationScreenActivity.EXTRA_FROM_LOG_IN_SCREEN, false))
    }

    @Test
    fun malformedFormIsRefusedWithoutAsking() {
        openLogin()
        signInWithNumber("12ab", "Passw0rd!")
        assertTrue("a malformed member number", awaitText(text(R.string.ls_s9_2)))
        signInWithPhone("", "Passw0rd!")
        assertTrue("no phone number", awaitText(text(R.string.ls_s9_21)))
        signInWithNumber("900000001", "short")
        assertTrue("a password too short", awaitText(text(R.string.ls_s10_2)))
        assertNull(request("app-middleware/api/guests/login"))
    }

    @Test
    fun termsNotTickedSendsNothing() {
        openLogin()
        clickComposeText(text(R.string.login_account_login))
        typeTag("accountNameEdit", "900000001")
        typeTag("accountPasswordEdit", "Passw0rd!")
        clickComposeText(text(R.string.login_lord))
        waitUntil(2) { false }
        assertNull(request("app-middleware/api/guests/login"))
    }

    // ---- job 2: forgotten details ----

    @Test
    fun forgottenNumberAndPasswordOpenTheirPages() {
        openLogin()
        clickComposeText(text(R.string.login_account_login))
        clickTag("forgotId")
        assertEquals(text(R.string.arguments_forgot_id_url), awaitStarted("WebViewScreenActivity")!!.getStringExtra(WebViewScreenActivity.EXTRA_URL))
        clickTag("forgotPassword")
        assertTrue(waitUntil { lastWebUrl() == text(R.string.arguments_forgot_password_url) })
    }

    private fun lastWebUrl() = awaitStarted("WebViewScreenActivity", 1)?.getStringExtra(WebViewScreenActivity.EXTRA_URL)

    @Test
    fun joinLinkOpensTheEnrolmentFromSignIn() {
        openLogin()
        clickTag("enroll")
        val enrol = awaitStarted("EnrollmentScreenActivity")!!
        assertTrue(enrol.getBooleanExtra(EnrollmentScreenActivity.FROM_LOG_IN_SCREEN_KEY, false))
    }
}
