package cn.syvizo.android.hhonors.login

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.requests
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.typeView
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.lib.LocalCe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.AccountHelper

/** The first sign-in of a member whose phone is not yet validated (job 3 of §2): SMS code sent, resent, verified. */
@RunWith(AppTestRunner::class)
class FirstTimePhoneValidationScreenActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)
    private val sendSms = "app-middleware/api/guests/sendSms"

    @Before
    fun setUp() {
        server()
        AccountHelper.instance.logOut()
    }

    /**
     * Opens the screen as the sign-in screen does after the server asked for the phone (USER_NOT_VALID), or, with
     * [is401], as the Touch ID sign-in of an expired session does (not from the sign-in screen).
     */
    private fun openValidation(is401: Boolean = false): Activity = launch(Intent(app, FirstTimePhoneValidationScreenActivity::class.java)
        .putExtra(FirstTimePhoneValidationScreenActivity.EXTRA_LOCAL_CE, LocalCe("", "", "900000002", "Passw0rd!"))
        .putExtra(FirstTimePhoneValidationScreenActivity.EXTRA_IS_401_FLAG, is401)
        .putExtra(FirstTimePhoneValidationScreenActivity.EXTRA_FROM_LOG_IN_SCREEN, !is401)).get()

    private fun message() = (view(R.id.messageView) as TextView).text.toString()

    /** Asks for a code for [phone] and waits until the screen counts down to the next one. */
    private fun sendCode(phone: String = "13900002222") {
        typeView(R.id.phoneEditText, phone)
        clickView(R.id.resendButton)
        val countdown = app.getString(R.string.enrollment_get_captcha_countdown, "60")
        assertTrue("the code was sent", waitUntil { (view(R.id.countdownText) as TextView).text.toString() == countdown })
    }

    @Test
    fun codeSentAndVerifiedSignsInWithTheNewPhone() {
        val screen = openValidation()
        sendCode()
        val sms = json(request(sendSms)!!)
        assertEquals("13900002222", sms.get("mobile").asString)
        assertEquals("login", sms.get("type").asString)
        typeView(R.id.codeEditText, "123456")
        assertEquals(text(R.string.ftpvs_code_sent), message())
        clickView(R.id.submitButton)
        val login = json(awaitRequest("app-middleware/api/guests/login")!!)
        assertEquals("900000002", login.get("username").asString)
        assertEquals("123456", login.get("code").asString)
        assertEquals("13900002222", login.get("mobile").asString)
        assertTrue(waitUntil { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(1002L, AccountHelper.instance.storedGuestId)
        val phones = entries("guests", "guestId", "1002").single().getAsJsonObject("personalinfo").getAsJsonArray("phones")
        assertEquals("13900002222", phones.last().asJsonObject.get("phoneNumber").asString)
    }

    @Test
    fun wrongCodeIsShownOnTheFormAndTheScreenStays() {
        val screen = openValidation()
        sendCode()
        typeView(R.id.codeEditText, "654321")
        clickView(R.id.submitButton)
        assertTrue(message(), waitUntil { message() == text(R.string.ftpvs_s7_1) })
        assertFalse(screen.isFinishing)
    }

    /** A code asked for one number but sent with another is refused in a dialog, not marked as a wrong code. */
    @Test
    fun codeAskedForAnotherNumberIsRefusedInADialog() {
        val screen = openValidation()
        sendCode()
        typeView(R.id.phoneEditText, "13900003333")
        typeView(R.id.codeEditText, "123456")
        clickView(R.id.submitButton)
        assertTrue(awaitText(text(R.string.ftpvs_s7_1)))
        clickText(text(R.string.hh_OK))
        assertFalse(screen.isFinishing)
        assertEquals(0L, AccountHelper.instance.storedGuestId)
    }

    @Test
    fun submittingBeforeAnyCodeWasSentAsksForThePhone() {
        openValidation()
        typeView(R.id.phoneEditText, "13900002222")
        typeView(R.id.codeEditText, "123456")
        clickView(R.id.submitButton)
        assertTrue(message(), waitUntil { message() == text(R.string.core_add_mobile_only_support_6) })
        assertNull(request("app-middleware/api/guests/login"))
    }

    @Test
    fun refusedCodeRequestsShowTheirDialogs() {
        openValidation()
        StubServer.failures[sendSms] = 500
        typeView(R.id.phoneEditText, "13900002222")
        clickView(R.id.resendButton)
        assertTrue("the code could not be sent", awaitText(text(R.string.ftpvs_s9_0)))
        clickText(text(R.string.hh_OK))
        StubServer.failures.clear()
        sendCode()
        clickView(R.id.resendButton)
        assertTrue("a second code within the minute", awaitText(text(R.string.ftpvs_s10_1)))
        assertEquals(3, requests().count { it.path == sendSms })
    }

    @Test
    fun cancelAfterAnExpiredSessionSignsOutAndGoesBackToMain() {
        signIn(host())
        val screen = openValidation(is401 = true)
        clickView(R.id.cancelButton)
        assertTrue(screen.isFinishing)
        assertEquals(0L, AccountHelper.instance.storedGuestId)
        assertNotNull(awaitStarted("cn.syvizo.android.hhonors.core.main.MainActivity"))
    }
}
