package cn.syvizo.android.hhonors.core.account.profile

import android.app.Activity
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.widget.TextView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.idle
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.typeView
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Change password (job 14 of §7): from the profile's password row, V4:updateGuestPassword; the profile passes the change on (job 8 of §7). */
@RunWith(AppTestRunner::class)
class ChangeDwpScreenActivityTest {

    @Before
    fun setUp() = server()

    private lateinit var profile: Activity
    private lateinit var opened: Intent

    /** The signed-in member's profile, its password row tapped: the change-password screen. */
    private fun passwordScreen(): Activity {
        val host = host()
        signIn(host)
        ProfileScreenActivity.start(host)
        profile = launch(awaitStarted("ProfileScreenActivity")!!).get()
        clickView(R.id.change_dwp_item_view)
        opened = awaitStarted("ChangeDwpScreenActivity")!!
        return launch(opened).get()
    }

    private fun submit(current: String, new: String) {
        typeView(R.id.passwordEditText, current)
        typeView(R.id.newPasswordEditText, new)
        typeView(R.id.confirmPasswordEditText, new)
        clickView(R.id.submitButton)
    }

    private fun memberPassword() = entries("members", "guestId", "1001").firstOrNull()?.get("password")?.asString

    @Test
    fun memberChangesTheirPassword() {
        val screen = passwordScreen()
        submit("Passw0rd!", "Newpass123")
        val sent = awaitRequest("updateGuestPassword")
        assertNotNull(sent)
        val input = json(sent!!).getAsJsonObject("variables").getAsJsonObject("input")
        assertEquals("Passw0rd!", input.get("password").asString)
        assertEquals("Newpass123", input.get("newPassword").asString)
        assertTrue(waitUntil { screen.isFinishing })
        assertEquals("Newpass123", memberPassword())
        // The profile, handed the screen's result, passes on that the password changed and closes.
        shadowOf(profile).receiveResult(opened, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        assertTrue(waitUntil { profile.isFinishing })
        assertTrue(shadowOf(profile).resultIntent.getBooleanExtra("KEY_LOG_OUT_UPDATE_PASSWORD", false))
        // The member signs in with the new password.
        signIn(host(), password = "Newpass123")
    }

    /** The new password's rules show while it is typed; once it is valid, the match rule shows while the confirmation is typed. */
    @Test
    fun passwordRulesShowAsThePasswordIsTyped() {
        passwordScreen()
        assertNull(view(R.id.lengthRuleText))
        view(R.id.newPasswordEditText)!!.requestFocus()
        idle()
        assertTrue(waitUntil { view(R.id.lengthRuleText) != null })
        assertNull(view(R.id.matchRuleText))
        typeView(R.id.newPasswordEditText, "Newpass123")
        view(R.id.confirmPasswordEditText)!!.requestFocus()
        idle()
        assertTrue(waitUntil { view(R.id.matchRuleText) != null && view(R.id.lengthRuleText) == null })
    }

    /** A confirmation that differs from the new password, or a new password equal to the current one, turns submit off; the latter is shown. */
    @Test
    fun mismatchedConfirmationOrUnchangedPasswordCannotBeSubmitted() {
        passwordScreen()
        typeView(R.id.passwordEditText, "Passw0rd!")
        typeView(R.id.newPasswordEditText, "Newpass123")
        typeView(R.id.confirmPasswordEditText, "Newpass123")
        assertTrue("a complete form can be submitted", waitUntil { view(R.id.submitButton)!!.isEnabled })
        typeView(R.id.confirmPasswordEditText, "Newpass124")
        assertTrue("a mismatched confirmation cannot", waitUntil { !view(R.id.submitButton)!!.isEnabled })
        typeView(R.id.confirmPasswordEditText, "Newpass123")
        assertTrue(waitUntil { view(R.id.submitButton)!!.isEnabled })
        assertNull(view(R.id.samePasswordErrorText))
        typeView(R.id.passwordEditText, "Newpass123")
        assertTrue("the unchanged password is shown", waitUntil { view(R.id.samePasswordErrorText) != null })
        assertFalse(view(R.id.submitButton)!!.isEnabled)
    }

    /** Each show-password box shows, and hides again, the password field it sits under. */
    @Test
    fun eachShowPasswordBoxMasksItsOwnField() {
        passwordScreen()
        typeView(R.id.newPasswordEditText, "Newpass123")
        clickView(R.id.passwordToggleCheckBox)
        clickView(R.id.passwordToggleCheckBox)
        assertTrue((view(R.id.newPasswordEditText) as TextView).transformationMethod is PasswordTransformationMethod)
        assertNull((view(R.id.confirmPasswordEditText) as TextView).transformationMethod)
        clickView(R.id.repeatPasswordToggleCheckBox)
        clickView(R.id.repeatPasswordToggleCheckBox)
        assertTrue((view(R.id.confirmPasswordEditText) as TextView).transformationMethod is PasswordTransformationMethod)
    }

    @Test
    fun wrongCurrentPasswordIsShownAndNothingChanges() {
        val screen = passwordScreen()
        assertNull(view(R.id.currentPasswordErrorText))
        submit("Wrong0pass", "Newpass123")
        assertNotNull(awaitRequest("updateGuestPassword"))
        assertTrue(waitUntil { view(R.id.currentPasswordErrorText) != null })
        assertTrue(!screen.isFinishing)
        assertEquals("Passw0rd!", memberPassword())
    }
}
