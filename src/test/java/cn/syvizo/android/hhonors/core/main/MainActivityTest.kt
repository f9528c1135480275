package cn.syvizo.android.hhonors.core.main

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.fragment.app.Fragment
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickComposeText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.idle
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.launchApp
import cn.syvizo.android.hhonors.TestScreens.noLaunchTerms
import cn.syvizo.android.hhonors.TestScreens.removeEntries
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.requests
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.startedIntents
import cn.syvizo.android.hhonors.TestScreens.typeView
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.profile.LinkedAccount
import cn.syvizo.android.hhonors.login.EnrollmentScreenActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import unnamed.AccountHelper
import unnamed.AppPreferences
import unnamed.PageSource
import unnamed.PrefsHolder
import unnamed.SessionSourceState
import unnamed.StaysViewModelHolder
import unnamed.UserManager
import unnamed.isBindPromptShown
import java.time.Instant
import unnamed.setBindPromptShown

/** The main container (jobs 7, 8, 9 and 10 of §1): its tabs, intent routing, and the sign-in after enrolment. */
@RunWith(AppTestRunner::class)
class MainActivityTest {

    @Before
    fun setUp() {
        server()
        PrefsHolder.getGuestRepository().saveGuest(null, false) // a fresh install: no member's profile kept from an earlier start
        // What the sign-in flows below leave in the app's stores: no member signed in, no sign-in scene, no prompt shown.
        AccountHelper.getInstance().logOut()
        idle()
        SessionSourceState.reset()
        AppPreferences.get().setBindPromptShown(false)
    }

    /** Starts the app from its launcher icon and follows the splash (no consent to ask, no ad) to the main screen. */
    @Suppress("UNCHECKED_CAST")
    private fun openMain(): ActivityController<MainActivity> {
        noLaunchTerms()
        removeEntries("marketingActivities", "id", "ma-splash-1")
        launchApp()
        val controller = launch(awaitStarted("cn.syvizo.android.hhonors.core.main.MainActivity")!!) as ActivityController<MainActivity>
        waitUntil { controller.get().page() != null }
        return controller
    }

    /** The page of the pager that is in front (resumed) and shown. */
    private fun MainActivity.page(): Fragment? = supportFragmentManager.fragments
        .filter { it is HomePageFragment || it is StayPageFragment || it is AccountPageFragment }
        .singleOrNull { it.isResumed && it.view?.isShown == true }

    private fun MainActivity.awaitPage(type: Class<out Fragment>, index: Int) =
        waitUntil { mBinding.viewPager.currentItem == index && type.isInstance(page()) }

    private fun Fragment.shows(id: Int) = view?.findViewById<View>(id)?.isShown == true

    // ---- job 7: tabs ----

    @Test
    fun homeTabBringsBackTheHomePage() {
        val main = openMain().get()
        assertTrue("the main screen opens on home", main.awaitPage(HomePageFragment::class.java, 0))
        clickView(R.id.nav_account)
        assertTrue(main.awaitPage(AccountPageFragment::class.java, 2))
        clickView(R.id.nav_home)
        assertTrue(main.awaitPage(HomePageFragment::class.java, 0))
        assertTrue(main.page()!!.shows(R.id.ryHome))
    }

    /** A token that the server refuses tells the signed-in member that their account can't be loaded; OK closes the dialog. */
    @Test
    fun aTokenTheServerRefusesShowsTheExpiredSessionDialog() {
        val main = openMain().get()
        signIn(main)
        StubServer.failures["guestInfo"] = 401
        AccountHelper.getInstance().refreshGuestInfo()
        assertTrue(awaitText(main.getString(R.string.hh_guest_info_failure_title)))
        assertTrue(AccountHelper.getInstance().forceLogout.value == true)
        // Its one button only closes it (show401Md is called without a callback), back onto the main screen.
        clickText(main.getString(R.string.hh_OK))
        assertTrue(waitUntil { !shows(main.getString(R.string.hh_guest_info_failure_title)) })
        assertTrue(main.page() != null)
    }

    @Test
    fun staysTabShowsTheStaysPageWithItsSignInPrompt() {
        val main = openMain().get()
        clickView(R.id.nav_stays)
        assertTrue(main.awaitPage(StayPageFragment::class.java, 1))
        assertTrue("a signed-out member is asked to sign in", waitUntil { main.page()!!.shows(R.id.loginLayout) })
        assertEquals(R.id.nav_stays, main.mBinding.navigationView.selectedItemId)
    }

    @Test
    fun accountTabShowsTheAccountPage() {
        val main = openMain().get()
        clickView(R.id.nav_account)
        assertTrue(main.awaitPage(AccountPageFragment::class.java, 2))
        assertTrue(main.page()!!.shows(R.id.contentContainer))
        assertEquals(R.id.nav_account, main.mBinding.navigationView.selectedItemId)
    }

    @Test
    fun supportItemOpensTheChatAndKeepsTheTab() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_WEBVIEW, true)
        val main = openMain().get()
        clickView(R.id.nav_support)
        assertNotNull(awaitStarted("ChatWebViewScreenActivity"))
        assertEquals(0, main.mBinding.viewPager.currentItem)
        assertEquals(R.id.nav_home, main.mBinding.navigationView.selectedItemId)
    }

    // ---- job 8: intent routing ----

    @Test
    fun startToAccountBringsTheRunningMainScreenToTheAccountTab() {
        val controller = openMain()
        val main = controller.get()
        MainActivity.startToAccount(main)
        controller.newIntent(awaitStarted("cn.syvizo.android.hhonors.core.main.MainActivity")!!)
        assertTrue(main.awaitPage(AccountPageFragment::class.java, 2))
        assertEquals(R.id.nav_account, main.mBinding.navigationView.selectedItemId)
    }

    // ---- job 10: enrolment, then sign-in ----

    @Test
    fun afterEnrolmentTheNewMemberIsSignedInWithTheNewNumber() {
        val controller = openMain()
        val main = controller.get()
        MainActivity.startForEnroll(main, "900000001", "Passw0rd!")
        controller.newIntent(awaitStarted("cn.syvizo.android.hhonors.core.main.MainActivity")!!)
        assertTrue("the welcome dialog shows the new number", awaitText("900000001"))
        clickView(R.id.continueText)
        val login = json(awaitRequest("app-middleware/api/guests/login")!!)
        assertEquals("900000001", login.get("username").asString)
        assertEquals("Passw0rd!", login.get("password").asString)
    }

    /** An enrolment opened from the account tab that comes back without the new number or password signs nobody in. */
    @Test
    fun enrolmentResultWithoutNumberOrPasswordSignsNobodyIn() {
        val main = openMain().get()
        clickView(R.id.nav_account)
        val join = RuntimeEnvironment.getApplication().getString(R.string.as_s4_0)
        assertTrue(awaitText(join))
        fun enrol(number: String, password: String) {
            val before = startedIntents().size
            clickComposeText(join)
            assertTrue(waitUntil { startedIntents().drop(before).any { it.component?.className == EnrollmentScreenActivity::class.java.name } })
            shadowOf(main).receiveResult(startedIntents().last(), Activity.RESULT_OK,
                Intent().putExtra(MainActivity.KEY_ENROLL_HH_NUMBER, number).putExtra(MainActivity.KEY_ENROLL_DWP, password))
        }
        enrol("", "Passw0rd!")
        enrol("900000001", "")
        assertFalse("no welcome dialog", waitUntil(2) { view(R.id.continueText) != null })
        assertFalse(AccountHelper.getInstance().isLoggedIn)
        enrol("900000001", "Passw0rd!")
        assertTrue("the same result with both opens it", waitUntil { view(R.id.continueText) != null })
    }

    // ---- job 9: after the sign-in of an enrolment, the mobile for sign-in ----

    /** Enrols [number] from the main screen (as MainActivity.startForEnroll brings it back) and confirms the welcome dialog. */
    private fun signInAfterEnrolment(number: String = "900000001"): MainActivity {
        val controller = openMain()
        MainActivity.startForEnroll(controller.get(), number, "Passw0rd!")
        controller.newIntent(awaitStarted("cn.syvizo.android.hhonors.core.main.MainActivity")!!)
        assertTrue(awaitText(number))
        clickView(R.id.continueText)
        return controller.get()
    }

    @Test
    fun afterEnrolmentTheMemberIsAskedOnceToLinkTheirMobile() {
        AppPreferences.get().setBindPromptShown(false)
        SessionSourceState.reset()
        signInAfterEnrolment()
        assertTrue(awaitText("Link your mobile number to sign in with a text message code."))
        assertTrue("asked once per install", AppPreferences.get().isBindPromptShown())
        clickText("Link now")
        assertNotNull(awaitStarted("MobileScreenActivity"))
    }

    /**
     * As the enrolment form opened from the main screen leaves it for a mainland-China member who ticked "link mobile";
     * [totpSet] as the first-time phone check leaves it when its sign-in failed.
     */
    private fun mainlandLinkTicked(totpSet: Boolean = false) {
        SessionSourceState.reset()
        SessionSourceState.setSource(PageSource.MAINACTIVITY)
        SessionSourceState.enableTracingSession = true
        SessionSourceState.isMainlandChina = true
        SessionSourceState.refreshing = totpSet
    }

    /** The member's mobile (phone 12) is not validated yet: the server links it only with a one-time code. */
    private fun mobileNotValidated() = entries("guests", "guestId", "1001").single().getAsJsonObject("personalinfo")
        .getAsJsonArray("phones")[0].asJsonObject.addProperty("validated", false)

    private fun linkRequests() = requests().filter { it.query["type"] == "linkAccount" }

    @Test
    fun mainlandEnrolmentWithLinkTickedLinksTheMobileOnSignIn() {
        mainlandLinkTicked()
        signInAfterEnrolment()
        val phone = json(awaitRequest("linkAccount")!!).getAsJsonObject("variables").getAsJsonObject("input").getAsJsonObject("phone")
        assertEquals("13800001234", phone.get("phoneNumber").asString)
        assertTrue(awaitText("Your mobile number is now linked. You can use it to sign in."))
        clickText("OK")
        assertEquals("+8613800001234", (UserManager.get().linkedAccount.value?.data as LinkedAccount).id)
    }

    /** Types [code] into the open code dialog and sends it. */
    private fun enterCode(code: String) {
        typeView(R.id.codeInput, code)
        clickView(R.id.submitButton)
    }

    /** Signs in after a mainland enrolment with "link mobile" ticked while the mobile is not validated: the code dialog opens. */
    private fun signInToTheCodeDialog(totpSet: Boolean = false) {
        mobileNotValidated()
        mainlandLinkTicked(totpSet)
        signInAfterEnrolment()
        // The dialog opens on the server's answer to the link request, which the app sends once the sign-in is done.
        assertNotNull(awaitRequest("linkAccount"))
        assertTrue(awaitText("Enter the code we sent"))
    }

    @Test
    fun mobileNotYetValidatedIsLinkedWithTheCodeSentToIt() {
        signInToTheCodeDialog()
        val totp = json(awaitRequest("createGuest2FATotp")!!).getAsJsonObject("variables").getAsJsonObject("input")
        assertEquals("the code goes to the mobile by text message", 12, totp.get("deliveryId").asInt)
        enterCode("123456")
        assertTrue(awaitText("Your mobile number is now linked. You can use it to sign in."))
        val validation = json(linkRequests().last()).getAsJsonObject("variables").getAsJsonObject("input").getAsJsonObject("validation")
        assertEquals("123456", validation.get("code").asString)
        clickText("OK")
        assertEquals("+8613800001234", (UserManager.get().linkedAccount.value?.data as LinkedAccount).id)
    }

    @Test
    fun wrongCodesAreRefusedInTheDialogAndTheThirdLocksLinking() {
        signInToTheCodeDialog()
        for (code in listOf("000001", "000002")) {
            enterCode(code)
            assertTrue("the dialog stays open and says so", awaitText("The code is incorrect. Please try again."))
        }
        enterCode("000003")
        assertTrue("too many attempts: the member is sent to the hotline", awaitText("We couldn't verify the code. Please try again."))
        assertEquals(4, linkRequests().size)
        val guest = entries("guests", "guestId", "1001").single()
        assertNotNull("linking is locked", guest.get("linkLockedUntil"))
        assertFalse("the mobile is not validated", guest.getAsJsonObject("personalinfo").getAsJsonArray("phones")[0].asJsonObject.get("validated").asBoolean)
    }

    @Test
    fun whileLinkingIsLockedTheMemberIsToldToWaitAndNoCodeIsSent() {
        entries("guests", "guestId", "1001").single().addProperty("linkLockedUntil", Instant.now().plusSeconds(60).toString())
        mainlandLinkTicked()
        signInAfterEnrolment()
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "Too many requests. Please wait a minute and try again." })
        assertNull(request("createGuest2FATotp"))
        assertTrue(AccountHelper.getInstance().isLoggedIn)
    }

    @Test
    fun closingTheCodeDialogSignsTheMemberOut() {
        signInToTheCodeDialog()
        clickView(R.id.closeButton)
        clickText("Yes")
        assertTrue(waitUntil { !AccountHelper.getInstance().isLoggedIn && UserManager.get().guest.value == null })
    }

    @Test
    fun closingTheCodeDialogAfterAFailedPhoneSignInOffersTheMobileScreen() {
        signInToTheCodeDialog(totpSet = true)
        clickView(R.id.closeButton)
        clickText("Yes")
        assertTrue(awaitText("We couldn't link this mobile number. Please try again."))
        clickText("Link now")
        assertNotNull(awaitStarted("MobileScreenActivity"))
        assertTrue("the member stays signed in", AccountHelper.getInstance().isLoggedIn)
    }
}
