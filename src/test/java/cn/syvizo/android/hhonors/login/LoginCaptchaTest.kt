package cn.syvizo.android.hhonors.login

import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.webkit.WebView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.clickComposeText
import cn.syvizo.android.hhonors.TestScreens.clickTag
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.requests
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.typeTag
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import com.aliyun.captcha.CaptchaWebViewDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import unnamed.AccountHelper

/** A sign-in that the firewall in front of the backend stops with a captcha (job 1 of §2): the captcha shows, and once passed the sign-in goes through. */
@RunWith(AppTestRunner::class)
class LoginCaptchaTest {

    @Test
    fun captchaDemandShowsTheCaptchaAndThePassedCaptchaSignsIn() {
        server()
        AccountHelper.instance.logOut()
        val app = RuntimeEnvironment.getApplication()
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        StubServer.captchas += "app-middleware/api/guests/login"
        val login = launch(Intent(app, LoginScreenActivity::class.java)).get()
        clickComposeText(app.getString(R.string.login_account_login))
        typeTag("accountNameEdit", "900000001")
        typeTag("accountPasswordEdit", "Passw0rd!")
        clickTag("loginCheckbox")
        clickComposeText(app.getString(R.string.login_lord))

        assertTrue("the captcha shows", waitUntil { (ShadowDialog.getLatestDialog() as? CaptchaWebViewDialog)?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog() as CaptchaWebViewDialog
        assertFalse(login.isFinishing)
        // The captcha page reports that the member passed it.
        val page = shadowOf(dialog.findViewById<WebView>(com.aliyun.captcha.R.id.web_view)).getJavascriptInterface("AndroidInterface")
        page.javaClass.getMethod("onSuccess", String::class.java).apply { isAccessible = true }.invoke(page, """{"code":"passed"}""")

        assertTrue("signed in", waitUntil { login.isFinishing && AccountHelper.instance.isLoggedIn })
        assertFalse(dialog.isShowing)
        assertEquals(2, requests().count { it.path == "app-middleware/api/guests/login" })
    }
}
