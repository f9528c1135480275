package cn.syvizo.android.hhonors.core.search.reservation

import android.content.DialogInterface
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.idle
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.nodes
import cn.syvizo.android.hhonors.TestScreens.requests
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.texts
import cn.syvizo.android.hhonors.TestScreens.typeView
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import unnamed.AccountHelper

/** A guest who is not signed in books on the form's guest tab and guarantees the rooms with a card (job 27 of §4). */
@RunWith(AppTestRunner::class)
class ReservationSignedOutCardTest {

    @Before
    fun setUp() = server()

    /** Opens the signed-out form, takes the guest tab and fills in the guest's name, [phone], e-mail, address and card. */
    private fun fillGuestForm(phone: String = "13800138000"): ReservationFormScreenActivity {
        AccountHelper.getInstance().logOut()
        val form = Booking.openForm(Booking.choose(nights = 1))
        assertTrue("the guest tab: ${texts()}", waitUntil { view(R.id.secondaryText) != null })
        Booking.ready(form)
        clickView(R.id.secondaryText)
        typeView(R.id.lastNameInput, "张")
        typeView(R.id.firstNameInput, "三")
        typeView(R.id.lastPinYinInput, "zhang")
        typeView(R.id.firstPinYinInput, "san")
        typeView(R.id.phoneInput, phone)
        typeView(R.id.emailInput, "zhang.san@example.com")
        typeView(R.id.addressEdit, "1 Zhongshan Road")
        typeView(R.id.g, "4111111111111111")
        // The expiry is the month picker's first choice.
        clickView(R.id.h)
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        Booking.tickTerms()
        return form
    }

    @Test
    fun aGuestWhoIsNotSignedInBooksWithTheirCardAndTheStayIsStored() {
        val form = fillGuestForm()
        clickView(R.id.submitButton)
        assertNotNull(awaitRequest("api/v4/card/tokens"))
        val input = json(awaitRequest("createReservation")!!).getAsJsonObject("variables").getAsJsonObject("input")
        val card = input.getAsJsonObject("guarantee").getAsJsonObject("paymentCard")
        assertTrue(card.get("cardNumber").asString.startsWith("tok_"))
        assertEquals("ZHANG", input.getAsJsonObject("guest").getAsJsonObject("name").get("lastName").asString)
        val confirmation = launch(awaitStarted("ReservationFormDetailsScreenActivity")!!).get()
        assertTrue(entries("stays", "roomTypeCode", "K1").any { it.get("guestId") == null || it.get("guestId").isJsonNull })
        val confNumber = entries("stays", "roomTypeCode", "K1").last().get("confNumber").asString
        // The confirmation page shows the hotel and the confirmation number the server gave.
        fun shown(tag: String) = nodes().filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
            .map { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { t -> t.text } }
        assertTrue("the confirmation page: ${texts()}", waitUntil {
            shown("hotelName") == listOf("Riverside Grand Shanghai") && shown("confNumberText") == listOf(confNumber)
        })
        confirmation.finish()
        form.finish()
    }

    @Test
    fun aPhoneNumberItsCountryDoesNotHaveIsMarkedAndNothingIsSent() {
        val form = fillGuestForm(phone = "1380013")
        clickView(R.id.submitButton)
        assertTrue("the phone is marked", waitUntil { (view(R.id.phoneInput) as TextView).currentTextColor == form.getColor(R.color.hh_error) })
        assertTrue(requests().none { it.path == "api/v4/card/tokens" || it.query["type"] == "createReservation" })
        form.finish()
    }

    /** A card number that the card service refuses (its check digit is wrong) marks the card's expiry and books nothing. */
    @Test
    fun aCardTheCardServiceRefusesIsMarkedAndNothingIsBooked() {
        val form = fillGuestForm()
        // The card's last four digits open its number again, which the guest mistypes.
        clickView(R.id.i)
        typeView(R.id.g, "4111111111111112")
        clickView(R.id.submitButton)
        assertNotNull(awaitRequest("api/v4/card/tokens"))
        assertTrue("the card is marked", waitUntil { (view(R.id.h) as TextView).currentTextColor == form.getColor(R.color.hh_error) })
        assertTrue(requests().none { it.query["type"] == "createReservation" })
        form.finish()
    }

    /** The quick-enrollment row of [form]'s guest tab. */
    private fun enrolRow(form: ReservationFormScreenActivity): android.view.View =
        form.window.decorView.findViewWithTag<android.view.View>("quickEnroll")!!

    /**
     * Enrol-and-book (job 30 of §4): the guest tab shows the enrollment's banner; with the SMS code sent to the mobile
     * typed in the form and typed back, and a password chosen, the guest is enrolled, signed in as the new member and
     * the stay is booked for them.
     */
    @Test
    fun theGuestEnrolsWithTheCodeAndTheNewMemberBooks() {
        val form = fillGuestForm()
        assertTrue("the enrollment banner", waitUntil { enrolRow(form).findViewById<android.view.View>(R.id.quickEnrollBanner).visibility == android.view.View.VISIBLE })
        clickView(R.id.showQuickEnroll)
        Booking.ready(form)
        enrolRow(form).findViewById<TextView>(R.id.headerText).performClick()
        assertEquals("13800138000", json(awaitRequest("app-middleware/api/guests/sendSms")!!).get("mobile").asString)
        Booking.ready(form)
        val code = enrolRow(form).findViewById<TextView>(R.id.headerText)
        assertTrue("the countdown: ${code.text}", waitUntil { code.text.toString() != form.getString(R.string.enrollment_get_captcha) })
        typeView(R.id.inputField, "123456")
        typeView(R.id.secondInputField, "Welcome2027")
        typeView(R.id.thirdInputField, "Welcome2027")
        clickView(R.id.submitButton)
        val enrol = json(awaitRequest("enroll")!!).getAsJsonObject("variables").getAsJsonObject("enrollInput")
        assertEquals("123456", enrol.get("code").asString)
        assertEquals("Welcome2027", enrol.get("password").asString)
        assertTrue("the new member is stored", waitUntil { entries("members", "password", "Welcome2027").isNotEmpty() })
        val number = entries("members", "password", "Welcome2027").single().get("username").asString
        assertTrue("the welcome: ${texts()}", waitUntil { view(R.id.continueText) != null })
        clickView(R.id.continueText)
        assertEquals(number, json(awaitRequest("app-middleware/api/guests/login")!!).get("username").asString)
        assertNotNull("booked: ${texts()}", awaitRequest("createReservation"))
        val guestId = entries("members", "username", number).single().get("guestId").asString
        assertTrue("the stay is the new member's", waitUntil { entries("stays", "guestId", guestId).isNotEmpty() })
        form.finish()
    }

    /** Without the SMS code the enrollment is marked and nobody is enrolled. */
    @Test
    fun enrollingWithoutTheCodeIsMarkedAndNothingIsSent() {
        val form = fillGuestForm()
        clickView(R.id.showQuickEnroll)
        Booking.ready(form)
        typeView(R.id.secondInputField, "Welcome2027")
        typeView(R.id.thirdInputField, "Welcome2027")
        clickView(R.id.submitButton)
        assertTrue("the code is marked", waitUntil { (view(R.id.inputField) as TextView).currentTextColor == form.getColor(R.color.hh_error) })
        assertTrue(requests().none { it.query["type"] == "enroll" || it.query["type"] == "createReservation" })
        form.finish()
    }
}
