package cn.syvizo.android.hhonors.account.profile

import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens.openAccountScreen
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.current
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.legacyHome
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.typeView
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The legacy change-password screen (§7 job 26, V4:updateGuestPassword): a destination of the legacy host's account
 * graph, reached through the host's NavController with the seeded member signed in.
 */
@RunWith(AppTestRunner::class)
class ChangePasswordScreenFragmentTest {

    @Before
    fun setUp() = server()

    @Test
    fun memberChangesTheirPasswordAndTheScreenCloses() {
        signIn(host())
        val main = legacyHome().get()
        // Nothing built opens it, so the account graph starts here.
        main.openAccountScreen<ChangePasswordScreenFragment>(R.id.changePasswordScreen)
        typeView(R.id.currentPasswordEdit, "Passw0rd!")
        typeView(R.id.passwordEdit, "Newpass123")
        typeView(R.id.repeatPasswordEdit, "Newpass123")
        assertTrue(waitUntil { view(R.id.submitButton)?.isEnabled == true })
        clickView(R.id.submitButton)
        val sent = awaitRequest("updateGuestPassword")
        assertNotNull(sent)
        assertEquals("Newpass123", json(sent!!).getAsJsonObject("variables").getAsJsonObject("input").get("newPassword").asString)
        assertTrue(waitUntil { main.current() !is ChangePasswordScreenFragment })
        assertEquals("Newpass123", entries("members", "guestId", "1001").first().get("password").asString)
    }
}
