package cn.syvizo.android.hhonors.core.touchid

import cn.syvizo.android.hhonors.AppTestRunner
import android.app.Activity
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickComposeText
import cn.syvizo.android.hhonors.TestScreens.clickTag
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.typeTag
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.login.LoginScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import unnamed.AccountHelper
import unnamed.Analytics

/** The offer to turn fingerprint sign-in on after a password sign-in (job 10 of §2), on a phone that can read fingerprints. */
@RunWith(AppTestRunner::class)
class TouchIdPromptScreenFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)

    @Before
    fun setUp() {
        server()
        AccountHelper.instance.logOut()
        Analytics.fingerprintLoginEnabled = false
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
    }

    /** Signs in on the sign-in screen; the offer comes up once the guest is loaded. */
    private fun signInOnTheLoginScreen(): Activity {
        val login: Activity = launch(Intent(app, LoginScreenActivity::class.java)).get()
        clickComposeText(text(R.string.login_account_login))
        typeTag("accountNameEdit", "900000001")
        typeTag("accountPasswordEdit", "Passw0rd!")
        clickTag("loginCheckbox")
        clickComposeText(text(R.string.login_lord))
        assertTrue("the offer shows", waitUntil { view(R.id.enableButton) != null })
        return login
    }

    @Test
    fun acceptingTheOfferTurnsFingerprintSignInOn() {
        val login = signInOnTheLoginScreen()
        clickView(R.id.enableButton)
        assertTrue(awaitText(text(R.string.touch_id_prompt_6)))
        clickText(text(R.string.hh_OK))
        assertTrue(Analytics.fingerprintLoginEnabled == true)
        assertTrue(waitUntil { login.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
    }

    @Test
    fun closingTheOfferLeavesItOffAndReturns() {
        val login = signInOnTheLoginScreen()
        clickView(R.id.closeIcon)
        assertTrue(waitUntil { login.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertFalse(Analytics.fingerprintLoginEnabled == true)
    }
}
