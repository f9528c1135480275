package cn.syvizo.android.hhonors.core.search.reservation

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickTag
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.data
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.idle
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.nodes
import cn.syvizo.android.hhonors.TestScreens.requests
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.texts
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.profile.MobileScreenActivity
import cn.syvizo.android.hhonors.core.reservation.ReservationDetailsScreenActivity
import cn.syvizo.android.hhonors.core.stay.Stays
import com.alipay.sdk.app.PayTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import unnamed.AccountHelper

/** The booking form (job 26 of §4) and submitting a reservation from it (job 27). */
@RunWith(AppTestRunner::class)
class ReservationFormScreenActivityTest {

    @Before
    fun setUp() = server()



    @Test
    fun signedInMemberBooksTwoNightsWithTheirCardAndTheStayIsStored() {
        assertTrue(Booking.signIn())
        val choice = Booking.choose(nights = 2, rooms = 2)
        val form = Booking.openForm(choice)
        assertTrue("the form shows the hotel: ${texts()}", awaitText("Riverside Grand Shanghai"))
        Booking.ready(form)
        Booking.tickTerms()
        clickView(R.id.submitButton)
        val sent = json(awaitRequest("createReservation")!!)
        val input = sent.getAsJsonObject("variables").getAsJsonObject("input")
        assertEquals("SHARV", input.get("propCode").asString)
        assertEquals("K1", input.getAsJsonArray("roomStays")[0].asJsonObject.get("roomTypeCode").asString)
        assertNotNull("the member is taken to their stays", awaitStarted("cn.syvizo.android.hhonors.core.main.MainActivity"))
        fun booked() = entries("stays", "roomTypeCode", "K1").last().get("confNumber").asString
        assertTrue("a stay a room", waitUntil { entries("stays", "confNumber", booked()).size == 2 })
        val confNumber = booked()
        // The member's stays list the reservation's two rooms, priced at the rate for two nights each.
        assertEquals(2, Stays.upcoming(confNumber).size)
        val hotel = entries("hotels", "ctyhocn", "SHARVHI").single()
        val nightly = Math.round(hotel.getAsJsonArray("roomTypes").map { it.asJsonObject }.single { it.get("roomTypeCode").asString == "K1" }.get("rate").asDouble *
            (hotel.getAsJsonArray("ratePlans").map { it.asJsonObject }.single { it.get("ratePlanCode").asString == "RACK" }.get("factor")?.asDouble ?: 1.0))
        val perRoom = nightly * 2 * (1 + hotel.get("taxRate").asDouble + hotel.get("serviceChargeRate").asDouble)
        assertEquals(2 * perRoom, Stays.reservation(confNumber).cost!!.guestTotalCostAfterTax!!, 0.05)
        form.finish()
    }

    /** A signed-in member who submits without ticking the terms is asked to agree, and no reservation is sent. */
    @Test
    fun submittingWithoutTickingTheTermsAsksForThemAndSendsNoReservation() {
        assertTrue(Booking.signIn())
        val form = Booking.openForm(Booking.choose(nights = 1))
        assertTrue(awaitText("Riverside Grand Shanghai"))
        Booking.ready(form)
        clickView(R.id.submitButton)
        assertTrue(waitUntil(5) { ShadowToast.getTextOfLatestToast() == form.getString(R.string.enrollment_terms_required) })
        assertNull(awaitRequest("createReservation", 3))
        form.finish()
    }

    @Test
    fun aGuestWhoIsNotSignedInIsOfferedTheSignIn() {
        AccountHelper.getInstance().logOut()
        val form = Booking.openForm(Booking.choose(nights = 1))
        assertTrue("the signed-out form: ${texts()}", waitUntil { view(R.id.loginButton) != null })
        clickView(R.id.loginButton)
        assertNotNull(awaitStarted("LoginScreenActivity"))
        assertTrue(requests().none { it.query["type"] == "createReservation" })
        form.finish()
    }

    @Test
    fun aRoomSoldOutBeforeSubmittingShowsTheServersSoldOutMessage() {
        assertTrue(Booking.signIn())
        val form = Booking.openForm(Booking.choose(nights = 1))
        assertTrue(awaitText("Riverside Grand Shanghai"))
        Booking.ready(form)
        val stays = data.getAsJsonArray("stays").size()
        // The hotel's last K1 rooms go to other guests while the member fills in the form.
        entries("hotels", "ctyhocn", "SHARVHI").single().getAsJsonArray("roomTypes").map { it.asJsonObject }
            .single { it.get("roomTypeCode").asString == "K1" }.addProperty("count", 0)
        Booking.tickTerms()
        clickView(R.id.submitButton)
        assertNotNull(awaitRequest("createReservation"))
        assertTrue("the sold-out message: ${texts()}", awaitText(form.getString(R.string.search_reservation_submit_error_reservation_room_and_rate_sold_out)))
        assertEquals(stays, data.getAsJsonArray("stays").size())
    }

    // ---- job 28: paying now with a wallet ----

    @Test
    fun aPrepaidRateLeftUnpaidInAlipayShowsTheCancelledPaymentAndBooksNothing() {
        assertTrue(Booking.signIn())
        val form = Booking.openForm(Booking.choose(ratePlan = "ADVPAY", nights = 2))
        assertTrue(awaitText("Riverside Grand Shanghai"))
        Booking.ready(form)
        Booking.tickTerms()
        clickView(R.id.submitButton)
        val input = json(awaitRequest("createPaymentReservation")!!).getAsJsonObject("variables").getAsJsonObject("input")
        assertEquals("ALIPAY", input.getAsJsonObject("guarantee").getAsJsonObject("alternativePayment").get("altPaymentType").asString)
        assertTrue("the payment was left: ${texts()}", awaitText(form.getString(R.string.search_reservation_submit_error_wechat_user_canceled)))
        assertEquals("PENDING", data.getAsJsonArray("orders").last().asJsonObject.get("status").asString)
        assertTrue(entries("stays", "ratePlanCode", "ADVPAY").isEmpty())
    }

    @Test
    fun aPaidAlipayOrderIsBookedAndItsConfirmationShown() {
        assertTrue(Booking.signIn())
        PayTask.setAnswerForTest(mapOf("resultStatus" to "9000", "result" to "paid", "memo" to ""))
        try {
            val form = Booking.openForm(Booking.choose(ratePlan = "ADVPAY", nights = 1))
            assertTrue(awaitText("Riverside Grand Shanghai"))
            Booking.ready(form)
            Booking.tickTerms()
            clickView(R.id.submitButton)
            assertNotNull(awaitRequest("createPaymentReservation"))
            // The app asks for the order's state until the payment service reports it paid.
            assertNotNull(awaitRequest("paymentReservation"))
            val orderId = data.getAsJsonArray("orders").last().asJsonObject.get("orderId").asString
            val confNumber = StubServer.backend.settle(orderId, StubServer.backend.tokenOf("900000001")!!)
            assertNotNull("the confirmation page opens", awaitStarted("ReservationFormDetailsScreenActivity", 30))
            assertTrue(entries("stays", "confNumber", confNumber).single().get("ratePlanCode").asString == "ADVPAY")
        } finally {
            PayTask.setAnswerForTest(null)
        }
    }

    /** On a prepaid rate the form offers Alipay first; WeChat Pay, picked in the payment sheet, is the wallet the order is made for. */
    @Test
    fun aWalletPickedInThePaymentSheetIsTheOneTheOrderIsMadeFor() {
        assertTrue(Booking.signIn())
        val form = Booking.openForm(Booking.choose(ratePlan = "ADVPAY", nights = 1))
        assertTrue(awaitText("Riverside Grand Shanghai"))
        Booking.ready(form)
        clickView(R.id.row3)
        assertTrue("the sheet lists the hotel's ways to pay: ${texts()}", awaitText(form.getString(R.string.payment_wechat)))
        assertTrue(shows(form.getString(R.string.payment_credit_card)))
        clickText(form.getString(R.string.payment_wechat))
        Booking.tickTerms()
        clickView(R.id.submitButton)
        val input = json(awaitRequest("createPaymentReservation")!!).getAsJsonObject("variables").getAsJsonObject("input")
        assertEquals("WECHAT", input.getAsJsonObject("guarantee").getAsJsonObject("alternativePayment").get("altPaymentType").asString)
    }

    // ---- job 31: the special requests and the member's details sheets ----

    /** Clicks the row that holds the visible view [id], as a tap on the row does. */
    private fun tapRow(id: Int) {
        var row = view(id) ?: error("No visible row; the screen shows ${texts()}")
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        idle()
    }

    /**
     * Closing the special requests sheet with a change asks first, and leaving drops the change; the bed type picked by
     * its words and applied with the room requirement goes with the reservation, and the stay's details read it.
     */
    @Test
    fun specialRequestsAppliedInTheSheetGoWithTheReservation() {
        assertTrue(Booking.signIn())
        val form = Booking.openForm(Booking.choose(nights = 1))
        assertTrue(awaitText("Riverside Grand Shanghai"))
        Booking.ready(form)
        tapRow(R.id.tvSpecialRequestHint)
        assertTrue("the sheet: ${texts()}", waitUntil { view(R.id.roomRequirementToggle) != null })
        clickView(R.id.roomRequirementToggle)
        clickView(R.id.close)
        assertTrue("asked first: ${texts()}", awaitText(form.getString(R.string.reservation_special_requirement_dialog_save_title)))
        clickText(form.getString(R.string.reservation_special_requirement_dialog_save_ok))
        assertTrue(waitUntil { view(R.id.roomRequirementToggle) == null })
        tapRow(R.id.tvSpecialRequestHint)
        assertTrue("the change was dropped", waitUntil { (view(R.id.roomRequirementToggle) as? CompoundButton)?.isChecked == false })
        clickView(R.id.roomRequirementToggle)
        val kingBed = form.getString(R.string.reservation_special_requirement_dialog_room_requirement_bed_content_1)
        clickText(kingBed)
        clickText(form.getString(R.string.common_confirm))
        assertTrue(waitUntil { view(R.id.roomRequirementToggle) == null })
        Booking.tickTerms()
        clickView(R.id.submitButton)
        val input = json(awaitRequest("createReservation")!!).getAsJsonObject("variables").getAsJsonObject("input")
        assertEquals("KING_BED", input.getAsJsonObject("requests").getAsJsonObject("specialRequests").get("bedType").asString)
        assertNotNull(awaitStarted("cn.syvizo.android.hhonors.core.main.MainActivity"))
        // The stays tab's booking card opens the stay's details, whose special requests unfold.
        val confNumber = entries("stays", "roomTypeCode", "K1").last().get("confNumber").asString
        ReservationDetailsScreenActivity.start(Booking.host, Stays.reservation(confNumber), false)
        TestScreens.launch(awaitStarted("ReservationDetailsScreenActivity")!!)
        assertTrue("the details: ${texts()}", waitUntil { nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "specialRequestTypeDisplayIcon" } })
        clickTag("specialRequestTypeDisplayIcon")
        assertTrue("the stay's bed: ${texts()}", awaitText(kingBed))
    }

    /** The member's details sheet shows who books, and its mobile row opens the member's mobiles to pick one from. */
    @Test
    fun theDetailsSheetShowsTheMemberAndOpensTheirMobilesToPickFrom() {
        assertTrue(Booking.signIn())
        val form = Booking.openForm(Booking.choose(nights = 1))
        assertTrue(awaitText("Riverside Grand Shanghai"))
        Booking.ready(form)
        tapRow(R.id.guestNameText)
        assertTrue("the sheet: ${texts()}", waitUntil { (view(R.id.hhonorsNumberText) as? TextView)?.text?.toString() == "900000001" })
        assertTrue((view(R.id.phoneText) as TextView).text.endsWith("1234"))
        tapRow(R.id.phoneContainer)
        val picker = awaitStarted("MobileScreenActivity")!!
        assertTrue(picker.getBooleanExtra(MobileScreenActivity.EXTRA_CHOSEN_MOBILE_KEY, false))
        val mobiles = TestScreens.launch(picker).get()
        assertTrue(waitUntil { view(R.id.chooseCard) != null })
        clickView(R.id.chooseCard)
        assertTrue("a tapped mobile is handed back", waitUntil { mobiles.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(mobiles).resultCode)
    }
}
