package cn.syvizo.android.hhonors.login

import android.content.Intent
import android.net.Uri
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.current
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.legacyHome
import cn.syvizo.android.hhonors.TestScreens.requests
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.typeView
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import unnamed.AccountHelper

/**
 * The legacy host's first-time phone validation (job 21 of §2): a member whose phone the server has not validated
 * signs in, is asked to validate the phone, asks for an SMS code, then signs in with the code and their phone.
 */
@RunWith(AppTestRunner::class)
class FirstTimePhoneValidationScreenFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val sendSms = "app-middleware/api/guests/sendSms"
    private val loginPath = "app-middleware/api/guests/login"

    @Before
    fun setUp() {
        server()
        AccountHelper.getInstance().logOut()
    }

    /**
     * The legacy host, past its splash to its home screen; a tapped sign-in link opens the sign-in screen, where a
     * member whose phone the server has not validated signs in and is taken on to the phone validation.
     */
    private fun openValidation(): MainActivity {
        val controller = legacyHome()
        val main = controller.get()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("appscheme://android.app.example/login")))
        assertTrue(waitUntil(step = 0) { (main.current() as? LoginScreenFragment)?.isResumed == true })
        typeView(R.id.username, "900000002")
        typeView(R.id.password, "Passw0rd!")
        clickView(R.id.loginButton)
        assertTrue("the validation screen opens", waitUntil(step = 0) { (main.current() as? FirstTimePhoneValidationScreenFragment)?.isResumed == true })
        return main
    }

    private fun sendCode() {
        typeView(R.id.phoneEditText, "13900002222")
        clickView(R.id.resendButton)
        assertEquals("13900002222", json(awaitRequest(sendSms)!!).get("mobile").asString)
        assertTrue("the code was sent", awaitText(app.getString(R.string.enrollment_get_captcha_countdown, "60")))
    }

    @Test
    fun codeSentAndVerifiedSignsInAndLeavesForHome() {
        val main = openValidation()
        sendCode()
        typeView(R.id.codeEditText, "123456")
        clickView(R.id.submitButton)
        // The second sign-in: the first, without a code, was turned down for the phone's validation.
        assertTrue(waitUntil { requests().count { it.path == loginPath } == 2 })
        val login = json(requests().last { it.path == loginPath })
        assertEquals("900000002", login.get("username").asString)
        assertEquals("123456", login.get("code").asString)
        assertEquals("13900002222", login.get("mobile").asString)
        assertTrue("the member's profile is loaded", waitUntil { AccountHelper.getInstance().guestLiveData.value?.guestId == 1002L })
        assertTrue("the validation and sign-in screens close", waitUntil { main.getCurrentDestinationId() == R.id.homeScreen })
    }

    @Test
    fun wrongCodeIsRefusedAndTheMemberStaysSignedOut() {
        val main = openValidation()
        sendCode()
        typeView(R.id.codeEditText, "654321")
        clickView(R.id.submitButton)
        assertTrue(awaitText(app.getString(R.string.error_unknown)))
        assertFalse(AccountHelper.getInstance().isLoggedIn)
        assertEquals(R.id.firstTimePhoneValidationScreen, main.getCurrentDestinationId())
    }
}
