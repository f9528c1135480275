package cn.syvizo.android.hhonors.core.twofa

import android.app.Activity
import android.widget.TextView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.typeView
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.twofa.TwoFaVerificationScreenActivity.Item
import cn.syvizo.android.hhonors.core.twofa.TwoFaVerificationScreenActivity.ItemType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AccountHelper

/** The 2FA verification (job 13 of §2): a one-time code sent to the member's e-mail or phone (V4:createGuest2FATotp), typed, handed back. */
@RunWith(AppTestRunner::class)
class TwoFaVerificationScreenActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)

    @Before
    fun setUp() {
        server()
        AccountHelper.instance.logOut()
        signIn(host(), "900000001")
    }

    /** Opens the screen as the digital-key share does, for a code to the member's e-mail (id 11 in the seed). */
    private fun open(item: Item = Item(ItemType.EMAIL, 11, "lei.wang@mail.example")): Activity =
        launch(TwoFaVerificationScreenActivity.createIntent(app, item, false)).get()

    @Test
    fun codeSentToTheEmailIsTypedAndHandedBack() {
        val screen = open()
        assertTrue((view(R.id.descriptionText) as TextView).text.contains("@mail.example"))
        clickView(R.id.resendButton)
        val input = json(awaitRequest("createGuest2FATotp")!!).getAsJsonObject("variables").getAsJsonObject("input")
        assertEquals(11, input.get("deliveryId").asInt)
        assertEquals("email", input.get("deliveryMethod").asString)
        assertTrue("the resend countdown runs", waitUntil { (view(R.id.countdownText) as TextView).text.isNotEmpty() })
        assertFalse(view(R.id.resendButton)!!.isEnabled)
        typeView(R.id.codeInput, "123456")
        assertTrue(waitUntil { view(R.id.submitButton)!!.isEnabled })
        clickView(R.id.submitButton)
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("123456", shadowOf(screen).resultIntent.getStringExtra(TwoFaVerificationScreenActivity.RESULT_TOTP_KEY))
    }

    @Test
    fun refusedDeliveryAsksToContactSupport() {
        open(Item(ItemType.MOBILE, 99, "13800001234"))
        clickView(R.id.resendButton)
        assertTrue(awaitText(text(R.string.twofav_s5_2)))
        assertTrue(view(R.id.resendButton)!!.isEnabled)
    }

    @Test
    fun leavingAsksFirstAndReturnsNothing() {
        val screen = open()
        screen.onBackPressed()
        assertTrue(awaitText(text(R.string.core_discard_changes_alert)))
        assertFalse(screen.isFinishing)
        clickText(text(R.string.core_yes_label))
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }
}
