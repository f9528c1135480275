package cn.syvizo.android.hhonors.core.twofa

import android.app.Activity
import android.view.View
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.requests
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.typeView
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.profile.MobileScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import unnamed.AccountHelper

/**
 * The 2FA code dialog (job 14 of §2) in the unlinking of the member's sign-in mobile (job 22, V4:unlinkAccount): the
 * server asks for a code, the member has one sent, types it, and the mobile is unlinked; a wrong code is marked, and
 * the third one points to the hotline.
 */
@RunWith(AppTestRunner::class)
class TwoFaDialogFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server()
        AccountHelper.instance.logOut()
    }

    private fun linkedAccounts() = entries("guests", "guestId", "1001").single().getAsJsonArray("linkedAccounts")

    private fun unlinkRequests() = requests().filter { it.query["type"] == "unlinkAccount" }

    /**
     * Signs the member in, opens their phones as the profile does (MobileScreenActivity.start), taps the unlink button
     * of the linked mobile's row, and confirms; the code dialog opens on the server's demand.
     */
    private fun unlinkUpToTheCode(): ActivityController<Activity> {
        signIn(host())
        MobileScreenActivity.start(host(), false)
        val screen = launch(awaitStarted("MobileScreenActivity")!!)
        assertTrue("the linked mobile's row offers to unlink it", waitUntil { view(R.id.unbindButton) != null })
        assertTrue("the row shows the number", shows("1234"))
        clickView(R.id.unbindButton)
        clickText(app.getString(R.string.hh_mobile_login_unbind_mobile_btn))
        assertTrue("the code dialog opens", waitUntil { view(R.id.codeInput) != null })
        assertEquals("the first ask carries no code", 1, unlinkRequests().size)
        clickView(R.id.resendButton)
        assertNotNull("a code is sent to the member", awaitRequest("createGuest2FATotp"))
        return screen
    }

    private fun validationCode(r: Int) = json(unlinkRequests()[r]).getAsJsonObject("variables").getAsJsonObject("input")
        .getAsJsonObject("validation")?.get("code")?.asString

    @Test
    fun theCodeSentToTheMemberUnlinksTheMobile() {
        unlinkUpToTheCode()
        typeView(R.id.codeInput, "123456")
        clickView(R.id.submitButton)
        assertTrue(waitUntil { unlinkRequests().size == 2 })
        assertEquals("123456", validationCode(1))
        assertTrue("unlinked on the server", waitUntil { linkedAccounts().size() == 0 })
        assertTrue("the dialog closes", waitUntil { view(R.id.codeInput) == null })
        assertTrue("the screen reloads the link", waitUntil { requests().any { it.query["type"] == "linkedAccount" } })
    }

    @Test
    fun aWrongCodeIsMarkedAndTheMobileStaysLinked() {
        unlinkUpToTheCode()
        typeView(R.id.codeInput, "654321")
        clickView(R.id.submitButton)
        assertTrue(waitUntil { view(R.id.errorText)?.visibility == View.VISIBLE })
        assertEquals(1, linkedAccounts().size())
        assertNotNull("the dialog stays for another try", view(R.id.codeInput))
    }

    @Test
    fun aThirdWrongCodePointsToTheHotline() {
        unlinkUpToTheCode()
        for (attempt in 1..3) {
            typeView(R.id.codeInput, "65432$attempt")
            clickView(R.id.submitButton)
            // The next code is typed only once this one's answer is shown, as a member would.
            assertTrue(waitUntil { unlinkRequests().size == 1 + attempt && (attempt == 3 || view(R.id.errorText)?.visibility == View.VISIBLE) })
        }
        assertTrue(awaitText(app.getString(R.string.twofav_s5_1)))
        assertEquals(1, linkedAccounts().size())
    }

    /** A rotation with the code dialog open closes it, as its callbacks went with the old screen; unlinking asks anew. */
    @Test
    fun aRotationClosesTheCodeDialogAndUnlinkingOpensItAgain() {
        unlinkUpToTheCode().recreate()
        assertTrue("the dialog closes", waitUntil { view(R.id.codeInput) == null && view(R.id.unbindButton) != null })
        clickView(R.id.unbindButton)
        clickText(app.getString(R.string.hh_mobile_login_unbind_mobile_btn))
        assertTrue("the code dialog opens again", waitUntil { view(R.id.codeInput) != null })
    }
}
