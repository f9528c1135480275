package cn.syvizo.android.hhonors.core.account

import android.app.Activity
import android.content.ClipboardManager
import android.hardware.biometrics.BiometricManager
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.idle
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.startMain
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import android.widget.TextView
import unnamed.AccountHelper

/**
 * The welcome that follows a successful enrolment (job 7 of §2), on the main screen that the enrolment hands the new
 * member's number and password to (MainActivity.startForEnroll): go home signed in, go to sign-in, or copy the number.
 */
@RunWith(AppTestRunner::class)
class EnrollmentOnBoardDialogFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server()
        AccountHelper.instance.logOut()
        // no fingerprint reader: sign-in goes to the password screen
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
    }

    /** The main screen as the enrolment leaves it: started for the enrolled member, the welcome on top. */
    private fun welcomeOnMain(): Activity {
        val main = startMain()
        MainActivity.startForEnroll(main.get(), "900000001", "Passw0rd!")
        main.newIntent(awaitStarted("cn.syvizo.android.hhonors.core.main.MainActivity")!!)
        idle()
        assertTrue("the welcome shows the new number", waitUntil { (view(R.id.hhonorsNumberText) as? TextView)?.text?.toString() == "900000001" })
        return main.get()
    }

    @Test
    fun goingHomeSignsTheNewMemberIn() {
        welcomeOnMain()
        clickView(R.id.continueText)
        assertEquals("900000001", json(awaitRequest("app-middleware/api/guests/login")!!).get("username").asString)
        assertTrue(waitUntil { AccountHelper.instance.isLoggedIn && AccountHelper.instance.storedGuestId == 1001L })
        assertNull("the welcome is gone", view(R.id.continueText))
    }

    @Test
    fun signInOpensTheSignInScreen() {
        welcomeOnMain()
        clickView(R.id.signInText)
        assertNotNull(awaitStarted("LoginScreenActivity"))
        assertTrue(waitUntil { view(R.id.signInText) == null })
    }

    @Test
    fun refusedSignInAfterGoingHomeSaysToSignInWithTheNewAccount() {
        welcomeOnMain()
        entries("members", "username", "900000001").single().addProperty("password", "Changed123")
        clickView(R.id.continueText)
        assertTrue(awaitText(app.getString(R.string.enrollment_success_but_login_failed_content)))
        assertFalse(AccountHelper.instance.isLoggedIn)
        assertEquals("the number is kept to paste", "900000001",
            app.getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text?.toString())
    }

    @Test
    fun closeCopiesTheNumberAndKeepsTheWelcome() {
        welcomeOnMain()
        clickView(R.id.closeImage)
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip
        assertEquals("900000001", clip?.getItemAt(0)?.text?.toString())
        assertNotNull("still open", view(R.id.continueText))
        assertFalse(AccountHelper.instance.isLoggedIn)
        assertNull(request("app-middleware/api/guests/login"))
    }
}
