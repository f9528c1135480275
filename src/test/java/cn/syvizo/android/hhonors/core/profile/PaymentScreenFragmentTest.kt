package cn.syvizo.android.hhonors.core.profile

import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.current
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.idle
import cn.syvizo.android.hhonors.TestScreens.legacySettings
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.typeView
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.views
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.account.profile.ProfileScreenFragment
import com.google.gson.JsonParser
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The payment cards page of the legacy host's account graph, opened by the legacy profile's payment row. */
@RunWith(AppTestRunner::class)
class PaymentScreenFragmentTest {

    @Before
    fun setUp() = server()

    private fun cards() = entries("guests", "guestId", "1001")[0].getAsJsonObject("personalinfo").getAsJsonArray("paymentMethods").map { it.asJsonObject }

    /** Opens the cards from the legacy profile's payment row, once the member's card shows. */
    private fun openCards(): cn.syvizo.android.hhonors.app.MainActivity {
        val main = legacySettings()
        clickView(R.id.personalInfoSettingView)
        assertTrue(waitUntil { (main.current() as? ProfileScreenFragment)?.isResumed == true })
        clickView(R.id.paymentItem)
        assertTrue(waitUntil { (main.current() as? PaymentScreenFragment)?.isResumed == true })
        assertTrue(awaitText("4111111111111111"))
        return main
    }

    @Test
    fun anAddedCardIsKeptByTheServer() {
        openCards()
        clickView(R.id.add)
        assertTrue("the form opens, its number field focused", waitUntil { view(R.id.cardNumberInput)?.isFocused == true })
        typeView(R.id.cardNumberInput, "5555555555554444")
        clickView(R.id.expiryMonthText)
        assertTrue("the expiry picker opens", waitUntil { views().any { it is android.widget.DatePicker } })
        clickText("OK")
        assertTrue(waitUntil { (view(R.id.expiryMonthText) as? android.widget.TextView)?.text?.isNotEmpty() == true })
        clickView(R.id.saveButton)
        assertNotNull(awaitRequest("createGuestPaymentMethod"))
        assertTrue(waitUntil { cards().size == 2 })
    }

    /** The form's fields show only while it is open, the add button only while it is closed; the spacer grows in place, below the form. */
    @Test
    fun theFormsFieldsShowOnlyWhileItIsOpen() {
        openCards()
        assertNull(view(R.id.cardNumberInput))
        assertNull(view(R.id.saveButton))
        val space = view(R.id.space)!!
        clickView(R.id.add)
        assertTrue(waitUntil { view(R.id.cardNumberInput)?.isFocused == true })
        assertTrue(waitUntil { space.height > 300 * space.resources.displayMetrics.density })
        assertNotNull(view(R.id.saveButton))
        assertNull(view(R.id.add))
        val top = { v: android.view.View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        assertTrue("the spacer stays below the form", top(space) >= top(view(R.id.layout)!!))
    }

    @Test
    fun aSecondCardIsDeletedAfterConfirming() {
        entries("guests", "guestId", "1001")[0].getAsJsonObject("personalinfo").getAsJsonArray("paymentMethods").add(JsonParser.parseString(
            """{"paymentId": 16, "cardCode": "MC", "cardName": "Lei Wang", "cardNumber": "5555555555554444", "cardExpireDate": "0931", "expired": false, "preferred": false}"""))
        val main = openCards()
        assertTrue(awaitText("5555555555554444"))
        views().filter { it.id == R.id.deleteBox }[1].performClick()
        idle()
        assertTrue(awaitText("确定要删除吗？"))
        clickText(main.getString(R.string.dialog_ok))
        assertNotNull(awaitRequest("deleteGuestPaymentMethod"))
        assertTrue(waitUntil { cards().map { it.get("paymentId").asInt } == listOf(14) })
        assertTrue(waitUntil { !shows("5555555555554444") })
    }
}
