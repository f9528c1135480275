package cn.syvizo.android.hhonors.core.touchid

import android.app.Activity
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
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
import cn.syvizo.android.hhonors.TestScreens.openMain
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.startedIntents
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.lib.LocalCe
import cn.syvizo.android.hhonors.login.FirstTimePhoneValidationScreenActivity
import cn.syvizo.android.hhonors.login.LoginScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import cn.syvizo.android.hhonors.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadow.api.Shadow
import unnamed.AccountHelper
import unnamed.Analytics

/**
 * Fingerprint sign-in (job 9 of §2): the biometric check, then a sign-in with the credentials that the member's
 * last sign-in stored; a refusal or a failed scan leads to the sign-in screen. Robolectric's biometric shadows
 * stand in for the sensor.
 */
@RunWith(AppTestRunner::class)
class LoginTouchIdAlertScreenActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)

    @Before
    fun setUp() {
        server()
        AccountHelper.instance.logOut()
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        signIn(host())
        server()
    }

    /** Opens the alert as BaseNewActivity.goToLoginScreen does when fingerprint sign-in is on; the scan starts. */
    private fun openAlert(): Activity = launch(Intent(app, LoginTouchIdAlertScreenActivity::class.java)
        .putExtra(LoginTouchIdAlertScreenActivity.EXTRA_IS_401_FLAG, false)).get()
        .also { assertTrue("the scan starts", waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }) }

    /** A signed-out visitor with fingerprint sign-in on taps sign in on the account tab: the alert opens, not the password screen. */
    @Test
    fun signInFromTheAccountTabOpensTheAlertWhenFingerprintSignInIsOn() {
        Analytics.fingerprintLoginEnabled = true
        AccountHelper.instance.logOut() // the credentials of the last sign-in stay stored
        openMain()
        clickView(R.id.nav_account)
        assertTrue(awaitText(text(R.string.login_lord)))
        clickComposeText(text(R.string.login_lord))
        val alert = awaitStarted("LoginTouchIdAlertScreenActivity")!!
        assertEquals(false, alert.getBooleanExtra(LoginTouchIdAlertScreenActivity.EXTRA_IS_401_FLAG, true))
        assertTrue(startedIntents().none { it.component?.className == LoginScreenActivity::class.java.name })
    }

    @Test
    fun recognisedFingerprintSignsInWithTheStoredCredentials() {
        val alert = openAlert()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        val login = json(awaitRequest("app-middleware/api/guests/login")!!)
        assertEquals("900000001", login.get("username").asString)
        assertEquals("Passw0rd!", login.get("password").asString)
        assertNotNull(awaitRequest("guestInfo"))
        assertTrue(waitUntil { alert.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(alert).resultCode)
    }

    @Test
    fun passwordChangedElsewhereSendsTheMemberToTheSignInScreen() {
        entries("members", "username", "900000001").single().addProperty("password", "Changed123")
        openAlert()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertTrue(awaitText(text(R.string.ls_s12_4)))
        clickText(text(R.string.hh_OK))
        assertNotNull(awaitStarted("LoginScreenActivity"))
    }

    /** A member whose phone the server wants validated first is sent to the phone validation with the stored credentials. */
    @Test
    fun memberAskedToValidateThePhoneIsSentToItsValidation() {
        entries("members", "username", "900000001").single().addProperty("status", "phoneRequired")
        val alert = openAlert()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        val next = awaitStarted("FirstTimePhoneValidationScreenActivity")!!
        assertEquals("900000001", next.getParcelableExtra(FirstTimePhoneValidationScreenActivity.EXTRA_LOCAL_CE, LocalCe::class.java)!!.hhNumber)
        assertTrue(alert.isFinishing)
    }

    @Test
    fun threeUnrecognisedScansEndTheAttemptWithoutSigningIn() {
        openAlert()
        repeat(3) { ShadowBiometricPrompt.failCurrentSessionOnce(); waitUntil(1) { false } }
        assertTrue(awaitText(text(R.string.ls_s12_4)))
        clickText(text(R.string.hh_OK))
        assertNotNull(awaitStarted("LoginScreenActivity"))
        assertNull(request("app-middleware/api/guests/login"))
    }

    @Test
    fun cancelledScanOpensTheSignInScreen() {
        val alert = openAlert()
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled")
        val login = awaitStarted("LoginScreenActivity")!!
        assertTrue(alert.isFinishing)
        idle()
        assertEquals(false, login.getBooleanExtra("KEY_IS_ACCOUNT_ADMIN_LOCKED", true))
        assertNull(request("app-middleware/api/guests/login"))
    }
}
