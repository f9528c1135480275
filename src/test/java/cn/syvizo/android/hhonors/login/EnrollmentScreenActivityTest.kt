package cn.syvizo.android.hhonors.login

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickComposeText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.fillEnrolmentForm
import cn.syvizo.android.hhonors.TestScreens.idle
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.typeView
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.country.ChooseCountryActivity
import cn.syvizo.android.hhonors.core.model.Country
import com.google.gson.JsonObject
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
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import java.time.Instant
import java.util.concurrent.TimeUnit

/** Joining (job 4 of §2): the form and its checks, the SMS code, AM:enroll and its error codes, the country and offer steps. */
@RunWith(AppTestRunner::class)
class EnrollmentScreenActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)

    @Before
    fun setUp() = server()

    /** Opens the form as the sign-in screen's join link does (EnrollmentScreenActivity.launch(login, true, true)). */
    private fun openEnrollment(): Activity = launch(Intent(app, EnrollmentScreenActivity::class.java)
        .putExtra(EnrollmentScreenActivity.FROM_LOG_IN_SCREEN_KEY, true)
        .putExtra(EnrollmentScreenActivity.GO_TO_MAIN_AFTER_ENROLL_SUCCESS_KEY, true)).get()

    /** A moment passes, as between a member's taps (the button takes one tap per half second). */
    private fun moments() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    private fun enrollInput(): JsonObject = json(awaitRequest("enroll")!!).getAsJsonObject("variables").getAsJsonObject("enrollInput")

    @Test
    fun mainlandMemberJoinsWithTheSmsCodeAndIsSignedInOnTheMainScreen() {
        val screen = openEnrollment()
        fillEnrolmentForm("xiaoming.wang@mail.example", "13900003333", "123456")
        assertEquals("enroll", json(request("app-middleware/api/guests/sendSms")!!).get("type").asString)
        clickView(R.id.enrollButton)
        val input = enrollInput()
        assertEquals("123456", input.get("code").asString)
        assertEquals("13900003333", input.getAsJsonObject("phone").get("phoneNumber").asString)
        assertTrue(waitUntil { entries("members", "guestId", "1101").isNotEmpty() })
        val member = entries("members", "guestId", "1101").single()
        assertEquals("Passw0rd2", member.get("password").asString)
        val main = awaitStarted("cn.syvizo.android.hhonors.core.main.MainActivity")!!
        assertEquals(member.get("username").asString, main.getStringExtra("KEY_ENROLL_HH_NUMBER"))
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("xiaoming.wang@mail.example", entries("guests", "guestId", "1101").single()
            .getAsJsonObject("personalinfo").getAsJsonArray("emails")[0].asJsonObject.get("emailAddress").asString)
    }

    @Test
    fun serverRefusalsShowTheirMessages() {
        val screen = openEnrollment()
        fillEnrolmentForm("lei.wang@mail.example", "13900003333", "123456")
        clickView(R.id.enrollButton)
        assertTrue("an e-mail already in use: a dialog", awaitText(text(R.string.error_enroll_email_exist)))
        clickText(text(R.string.hh_OK))
        moments()
        typeView(R.id.emailInput, "xiaoming.wang@mail.example")
        typeView(R.id.codeInput, "654321")
        clickView(R.id.enrollButton)
        assertTrue("a wrong SMS code: on the form", waitUntil { (view(R.id.errorEventView) as? TextView)?.text?.toString() == text(R.string.enrollment_captcha_invalid) })
        assertFalse(screen.isFinishing)
        assertTrue(entries("members", "guestId", "1101").isEmpty())
    }

    /** The SMS code's refusals show on the form: a code never asked for, one asked for another number, a third wrong one, an expired one. */
    @Test
    fun smsCodeRefusalsShowTheirMessagesOnTheForm() {
        openEnrollment()
        fun refusedWith(message: Int): Boolean {
            clickView(R.id.enrollButton)
            return waitUntil { (view(R.id.errorEventView) as? TextView)?.text?.toString() == text(message) }.also { moments() }
        }
        fillEnrolmentForm("xiaoming.wang@mail.example", "13900003333", "654321", sendCode = false)
        assertTrue("no code asked for", refusedWith(R.string.error_enroll_phone_not_verified))
        clickView(R.id.captchaButton)
        assertTrue("the code was sent", waitUntil { view(R.id.captchaButton)?.isEnabled == false })
        assertTrue("a wrong code", refusedWith(R.string.enrollment_captcha_invalid))
        typeView(R.id.phoneInput, "13900004444")
        assertTrue("the code asked for another number", refusedWith(R.string.error_form_id_mismatch))
        typeView(R.id.phoneInput, "13900003333")
        assertTrue("a second wrong code", refusedWith(R.string.enrollment_captcha_invalid))
        assertTrue("a third wrong code", refusedWith(R.string.error_enroll_code_limit_times))
        entries("smsCodes", "mobile", "13900003333").single().addProperty("sentAt", Instant.now().minusSeconds(601).toString())
        typeView(R.id.codeInput, "123456")
        assertTrue("a code sent more than ten minutes ago", refusedWith(R.string.error_enroll_code_expired))
        assertTrue(entries("members", "guestId", "1101").isEmpty())
    }

    /** A code that could not be sent, or a second one within the server's minute, is told in a dialog. */
    @Test
    fun refusedCodeRequestsShowTheirDialogs() {
        openEnrollment()
        typeView(R.id.phoneInput, "13900003333")
        StubServer.failures["app-middleware/api/guests/sendSms"] = 500
        clickView(R.id.captchaButton)
        assertTrue("the code could not be sent", awaitText(text(R.string.error_captcha_send_error)))
        clickText(text(R.string.hh_OK))
        StubServer.failures.clear()
        moments()
        clickView(R.id.captchaButton)
        assertTrue("the code was sent", waitUntil { view(R.id.captchaButton)?.isEnabled == false })
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        assertTrue("the form's countdown is over", waitUntil { view(R.id.captchaButton)?.isEnabled == true })
        clickView(R.id.captchaButton)
        assertTrue("a second code within the server's minute", awaitText(text(R.string.error_captcha_send_often)))
    }

    @Test
    fun incompleteOrMalformedFormIsNotSent() {
        openEnrollment()
        clickView(R.id.enrollButton)
        assertTrue("missing fields are flagged", waitUntil { view(R.id.errorLabel) != null })
        moments()
        fillEnrolmentForm("not-an-email", "13900003333", "123456", sendCode = false)
        clickView(R.id.enrollButton)
        assertTrue("the e-mail is flagged", waitUntil { view(R.id.emailFormatErrorView) != null })
        assertNull(awaitRequest("enroll", 2))
    }

    /** The confirmation's rule shows once the password is valid, while the confirmation is typed; the SMS code is asked for only of a phone in mainland China. */
    @Test
    fun confirmationRuleAndSmsCodeShowWhenTheyApply() {
        val screen = openEnrollment()
        assertNull(view(R.id.confirmText))
        typeView(R.id.passwordInput, "Passw0rd2")
        view(R.id.confirmPasswordInput)!!.requestFocus()
        idle()
        assertTrue(waitUntil { view(R.id.confirmText) != null })
        assertNotNull(view(R.id.codeInput))
        clickView(R.id.countryNameText)
        val australia = Country.fromJson("{\"code\":\"AU\",\"labelCn\":\"澳大利亚\",\"prefix\":\"61\"}")
        shadowOf(screen).receiveResult(awaitStarted("ChooseCountryActivity")!!, Activity.RESULT_OK, Intent().putExtra(ChooseCountryActivity.EXTRA_COUNTRY, australia))
        assertTrue(waitUntil { view(R.id.codeInput) == null && view(R.id.captchaButton) == null })
    }

    @Test
    fun memberAbroadPicksTheCountryAndConsentsToOffersBeforeJoining() {
        val screen = openEnrollment()
        clickView(R.id.countryNameText)
        val picker = awaitStarted("ChooseCountryActivity")!!
        val australia = Country.fromJson("{\"code\":\"AU\",\"labelCn\":\"澳大利亚\",\"prefix\":\"61\"}")
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra(ChooseCountryActivity.EXTRA_COUNTRY, australia))
        assertTrue(waitUntil { (view(R.id.countryPrefixText) as? TextView)?.text?.toString() == "+61" })
        typeView(R.id.lastNameInput, "Smith")
        typeView(R.id.firstNameInput, "Anna")
        typeView(R.id.emailInput, "anna.smith@mail.example")
        typeView(R.id.phoneInput, "412345678")
        typeView(R.id.passwordInput, "Passw0rd2")
        typeView(R.id.confirmPasswordInput, "Passw0rd2")
        clickComposeText(text(R.string.enrollment_terms_program))
        clickComposeText(text(R.string.enrollment_terms_privacy))
        clickComposeText(text(R.string.enrollment_terms_personalized))
        clickView(R.id.enrollButton)
        val offer = awaitStarted("PersonalizedOfferDialogActivity")!!
        assertNull("the offer is asked for first", request("enroll"))
        shadowOf(screen).receiveResult(offer, Activity.RESULT_OK, offer)
        val input = enrollInput()
        assertTrue(input.get("personalizedOffers").asBoolean)
        assertEquals("AU", input.getAsJsonObject("address").get("country").asString)
        assertNotNull(awaitStarted("cn.syvizo.android.hhonors.core.main.MainActivity"))
    }
}
