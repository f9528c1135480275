package cn.syvizo.android.hhonors.login

import android.hardware.biometrics.BiometricManager
import android.view.View
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.launcherIntent
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.requests
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.app.MainActivity
import cn.syvizo.android.hhonors.app.SplashScreenFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import unnamed.AccountHelper
import unnamed.Analytics

/**
 * The fingerprint alert of the legacy nav-graph host (job 11 of §2): a signed-in member with fingerprint sign-in on
 * comes back to the host, the alert asks for the fingerprint, then signs in with the credentials that the member's
 * last sign-in stored. Robolectric's biometric shadows stand in for the sensor.
 */
@RunWith(AppTestRunner::class)
class LoginTouchIdAlertScreenFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)

    @Before
    fun setUp() {
        server()
        AccountHelper.instance.logOut()
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        signIn(host())
        Analytics.fingerprintLoginEnabled = true
        server()
    }

    /**
     * Starts the host as MainActivityTest does and leaves its splash for home (the splash's clock stands still
     * meanwhile); the member then leaves the app and comes back, the host opens the alert and the scan starts.
     */
    @Suppress("UNCHECKED_CAST")
    private fun openAlert(): MainActivity {
        val controller = launch(launcherIntent(MainActivity::class.java)) as ActivityController<MainActivity>
        val main = controller.get()
        fun skip(): View? = main.supportFragmentManager.findFragmentById(R.id.navController)?.childFragmentManager?.fragments
            ?.filterIsInstance<SplashScreenFragment>()?.singleOrNull()?.view?.findViewById<View>(R.id.skip)?.takeIf { it.isShown }
        assertTrue(waitUntil(step = 0) { skip() != null })
        skip()!!.performClick()
        assertTrue(waitUntil(step = 0) { main.getCurrentDestinationId() == R.id.homeScreen && main.isIdle() })
        main.getCurrentDialog()?.dismiss()
        controller.pause().stop().restart().start().resume()
        assertTrue("the scan starts", waitUntil {
            main.getCurrentDestinationId() == R.id.touchIdAlertScreenFragment && ShadowBiometricPrompt.getCurrentPrompt() != null
        })
        return main
    }

    @Test
    fun recognisedFingerprintSignsInWithTheStoredCredentialsAndLeavesTheAlert() {
        val main = openAlert()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        val login = json(awaitRequest("app-middleware/api/guests/login")!!)
        assertEquals("900000001", login.get("username").asString)
        assertEquals("Passw0rd!", login.get("password").asString)
        assertTrue("the host loads the guest's promotions", waitUntil { requests().any { it.query["type"] == "GuestPromotion" } })
        assertTrue("back on home", waitUntil { main.getCurrentDestinationId() == R.id.homeScreen })
        assertTrue(AccountHelper.instance.isLoggedIn)
    }

    @Test
    fun passwordChangedElsewhereTellsTheMemberToUseTheirPassword() {
        entries("members", "username", "900000001").single().addProperty("password", "Changed123")
        val main = openAlert()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertTrue(awaitText(text(R.string.touch_id_error_message)))
        assertEquals(R.id.homeScreen, main.getCurrentDestinationId())
        clickText(text(R.string.common_confirm))
        assertTrue(waitUntil { !shows(text(R.string.touch_id_error_message)) })
    }

    /** A member whose phone the server wants validated first is sent to the phone validation with the stored credentials. */
    @Test
    fun memberAskedToValidateThePhoneIsSentToItsValidation() {
        entries("members", "username", "900000001").single().addProperty("status", "phoneRequired")
        val main = openAlert()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertTrue(waitUntil { main.getCurrentDestinationId() == R.id.firstTimePhoneValidationScreen })
        assertEquals("900000001", main.navController.currentBackStackEntry?.arguments?.getString("username"))
    }

    @Test
    fun threeUnrecognisedScansEndTheAlertWithoutSigningIn() {
        val main = openAlert()
        repeat(3) { ShadowBiometricPrompt.failCurrentSessionOnce() }
        assertTrue(awaitText(text(R.string.touch_id_error_message)))
        assertEquals(R.id.homeScreen, main.getCurrentDestinationId())
        assertNull(request("app-middleware/api/guests/login"))
    }
}
