package cn.syvizo.android.hhonors.login

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.current
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.fillEnrolmentForm
import cn.syvizo.android.hhonors.TestScreens.fingerprintPhone
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.legacyHome
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.app.MainActivity
import cn.syvizo.android.hhonors.core.storage.HolidayStorage
import cn.syvizo.android.hhonors.home.campaign.CampaignRegistrationScreenFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import unnamed.AccountHelper

/**
 * The legacy host's enrolment (job 4 of §2, legacy part): a signed-out member taps "join now" on a campaign and
 * joins on the host's enrolment screen; the host then welcomes and signs in the new member.
 */
@RunWith(AppTestRunner::class)
class EnrollmentScreenFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server()
        AccountHelper.getInstance().logOut()
    }

    private fun openEnrolment(): MainActivity {
        val main = legacyHome().get()
        main.openCampaign(HolidayStorage.findCampaign(main.accountSettingViewModel.realm(), "DOUBLE")!!)
        assertTrue(waitUntil(step = 0) { (main.current() as? CampaignRegistrationScreenFragment)?.isResumed == true })
        main.current()!!.requireView().findViewById<View>(R.id.groupOut).findViewById<View>(R.id.joinNow).performClick()
        assertTrue("the enrolment screen opens", waitUntil { (main.current() as? EnrollmentScreenFragment)?.isResumed == true })
        return main
    }

    @Test
    fun memberJoinsFromACampaignAndIsSignedIn() {
        openEnrolment()

        fillEnrolmentForm("xiaoming.wang@mail.example", "13900003333", "123456")
        clickView(R.id.enrollButton)
        assertEquals("123456", json(awaitRequest("enroll")!!).getAsJsonObject("variables").getAsJsonObject("enrollInput").get("code").asString)
        assertTrue(waitUntil { entries("members", "guestId", "1101").isNotEmpty() })
        val number = entries("members", "guestId", "1101").single().get("username").asString
        assertTrue("the host welcomes the new member", waitUntil { (view(R.id.hhonorsNumberText) as? TextView)?.text?.toString() == number })
        clickView(R.id.continueText)
        assertEquals(number, json(awaitRequest("app-middleware/api/guests/login")!!).get("username").asString)
        assertTrue("the new member is signed in", waitUntil { AccountHelper.getInstance().isLoggedIn })
    }

    /** On a phone that can check a fingerprint, the new member signed in after the welcome is offered fingerprint sign-in. */
    @Test
    fun onAPhoneWithAFingerprintJoiningOffersFingerprintSignIn() {
        fingerprintPhone()
        openEnrolment()
        fillEnrolmentForm("li.na@mail.example", "13900004444", "123456")
        clickView(R.id.enrollButton)
        assertTrue(waitUntil { view(R.id.continueText) != null })
        clickView(R.id.continueText)
        assertTrue("the new member is signed in", waitUntil { AccountHelper.getInstance().isLoggedIn })
        assertTrue("the offer to turn fingerprint sign-in on shows", waitUntil { view(R.id.enableButton) != null })
    }

    @Test
    fun personalizedOffersLinkOpensItsExplanation() {
        val main = openEnrolment()
        val customized = main.current()!!.requireView().findViewById<TextView>(R.id.customizedText)
        val text = customized.text as Spanned
        val at = text.indexOf("personalized offers")
        text.getSpans(at, at + 1, ClickableSpan::class.java).single().onClick(customized)
        assertTrue(waitUntil { (main.current() as? EnrollmentExplanationScreenFragment)?.isResumed == true })
        assertTrue(shows(app.getString(R.string.enrollment_primary_content)))
    }

    @Test
    fun failedMemberDataAfterTheWelcomeSignsTheNewMemberOutAndSaysSo() {
        val main = legacyHome().get()
        StubServer.failures["GuestPromotion"] = 500
        // What the host shows once an enrolment has succeeded.
        main.showOnBoardDialog("900000001", "Passw0rd!")
        assertTrue(waitUntil { view(R.id.continueText) != null })
        clickView(R.id.continueText)
        assertTrue(awaitText(app.getString(R.string.enrollment_success_but_login_failed_content)))
        assertNotNull(awaitRequest("app-middleware/api/guests/1001/logout"))
        assertTrue(waitUntil { !AccountHelper.getInstance().isLoggedIn })
        assertNotNull(request("hMSLogoutMutation"))
    }
}
