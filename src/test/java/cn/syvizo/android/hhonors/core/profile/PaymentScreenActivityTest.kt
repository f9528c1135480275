package cn.syvizo.android.hhonors.core.profile

import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.idle
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.typeView
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.views
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.profile.ProfileScreenActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** Payment cards (job 11 of §7): the member's saved cards, from the profile's payment row; adding one, making one preferred and deleting one. */
@RunWith(AppTestRunner::class)
class PaymentScreenActivityTest {

    @Before
    fun setUp() = server()

    private fun cards() = entries("guests", "guestId", "1001")[0].getAsJsonObject("personalinfo").getAsJsonArray("paymentMethods").map { it.asJsonObject }

    /** Gives the member a second card, not preferred. */
    private fun secondCard() = entries("guests", "guestId", "1001")[0].getAsJsonObject("personalinfo").getAsJsonArray("paymentMethods").add(JsonParser.parseString(
        """{"paymentId": 16, "cardCode": "MC", "cardName": "Lei Wang", "cardNumber": "5555555555554444", "cardExpireDate": "0931", "expired": false, "preferred": false}"""))

    /** Opens the cards from the profile's payment row, once the member's card shows. */
    private fun openCards() {
        val host = host()
        signIn(host)
        ProfileScreenActivity.start(host)
        launch(awaitStarted("ProfileScreenActivity")!!)
        clickView(R.id.cdtItemView)
        launch(awaitStarted("PaymentScreenActivity")!!)
        assertTrue(awaitText("4111111111111111"))
    }

    @Test
    fun paymentRowListsTheMembersCards() {
        openCards()
        assertTrue(shows("08/30"))
    }

    /** Opens the add-card form, types [number], picks the offered expiry and saves. */
    private fun saveCard(number: String) {
        clickView(R.id.submitButton)
        assertTrue("the form opens, its number field focused", waitUntil { view(R.id.cardNumberInput)?.isFocused == true })
        typeView(R.id.cardNumberInput, number)
        clickView(R.id.expiryText)
        assertTrue("the expiry picker opens", waitUntil { views().any { it is android.widget.DatePicker } })
        clickText("OK")
        assertTrue(waitUntil { (view(R.id.expiryText) as? android.widget.TextView)?.text?.isNotEmpty() == true })
        clickView(R.id.saveButton)
    }

    @Test
    fun anAddedCardIsTokenizedAndKeptByTheServer() {
        openCards()
        saveCard("5555555555554444")
        assertNotNull(awaitRequest("api/v4/card/tokens"))
        assertNotNull(awaitRequest("createGuestPaymentMethod"))
        assertTrue(waitUntil { cards().size == 2 })
        assertEquals("the card keeps the number behind its token", "5555555555554444", cards()[1].get("cardNumber").asString)
    }

    /** A card number that fails the number check gets the form's message and is never sent to be tokenized. */
    @Test
    fun anInvalidCardNumberIsMarkedAndNotTokenized() {
        openCards()
        saveCard("4111111111111112")
        assertTrue(awaitText(RuntimeEnvironment.getApplication().getString(R.string.ppm_s4_0)))
        assertNull(request("api/v4/card/tokens"))
    }

    @Test
    fun aSecondCardIsMadePreferred() {
        secondCard()
        openCards()
        assertTrue(awaitText("5555555555554444"))
        clickView(R.id.checkBox)
        assertNotNull(awaitRequest("updateGuestPaymentMethod"))
        assertTrue(waitUntil { cards().single { it.get("preferred").asBoolean }.get("paymentId").asInt == 16 })
    }

    /** A long press on an expired card's row shows the expired notice; on a current card's row, none. */
    @Test
    fun aLongPressOnAnExpiredCardShowsItsNotice() {
        entries("guests", "guestId", "1001")[0].getAsJsonObject("personalinfo").getAsJsonArray("paymentMethods").add(JsonParser.parseString(
            """{"paymentId": 17, "cardCode": "MC", "cardName": "Lei Wang", "cardNumber": "5105105105105100", "cardExpireDate": "0121", "expired": true, "preferred": false}"""))
        openCards()
        assertTrue(awaitText("5105105105105100"))
        val notice = RuntimeEnvironment.getApplication().getString(R.string.ppm_s6_0)
        val row = { number: String -> views().filterIsInstance<android.widget.TextView>().first { it.text.toString() == number }.parent as android.view.View }
        row("4111111111111111").performLongClick()
        idle()
        assertTrue(!shows(notice))
        row("5105105105105100").performLongClick()
        assertTrue(awaitText(notice))
    }

    @Test
    fun aSecondCardIsDeletedAfterConfirming() {
        secondCard()
        openCards()
        assertTrue(awaitText("5555555555554444"))
        clickView(R.id.deleteBox)
        assertTrue(awaitText("确定要删除吗？"))
        clickText("OK")
        assertNotNull(awaitRequest("deleteGuestPaymentMethod"))
        assertTrue(waitUntil { cards().map { it.get("paymentId").asInt } == listOf(14) })
        assertTrue(waitUntil { !shows("5555555555554444") })
    }
}
