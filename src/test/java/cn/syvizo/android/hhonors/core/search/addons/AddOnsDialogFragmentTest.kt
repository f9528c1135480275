package cn.syvizo.android.hhonors.core.search.addons

import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickComposeText
import cn.syvizo.android.hhonors.TestScreens.clickTag
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.nodes
import cn.syvizo.android.hhonors.TestScreens.requests
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.shows
import cn.syvizo.android.hhonors.TestScreens.texts
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.search.reservation.Booking
import cn.syvizo.android.hhonors.core.search.reservation.ReservationFormScreenActivity
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import cn.syvizo.android.hhonors.AppTestRunner
import stubserver.StubServer

/** Choosing add-ons on the booking form (job 24 of §4). */
@RunWith(AppTestRunner::class)
class AddOnsDialogFragmentTest {

    @Before
    fun setUp() = server()

    /** Signs in, opens the booking form of a two-night stay with the hotel's add-ons and opens their dialog. */
    private fun openAddOnsOfATwoNightStay(): ReservationFormScreenActivity {
        assertTrue(Booking.signIn())
        val form = Booking.openForm(Booking.choose(nights = 2))
        clickView(R.id.addOnsEntry)
        assertTrue("the dialog lists the hotel's add-ons: ${texts()}", awaitText("Breakfast for two"))
        return form
    }

    @Test
    fun breakfastChosenOnTheFormIsPricedIntoTheTotal() {
        val form = openAddOnsOfATwoNightStay()
        val before = form.viewModel.shopPaymentOptions!!.totals!!.guestTotalCostAfterTax!!
        assertTrue(texts().any { it.contains("Parking") })
        clickTag("addOnsItemCheckBoxBRKF")
        // The chosen add-on is priced by the server for the stay's two nights, and the dialog shows the new total.
        val asked = json(awaitRequest("shopPaymentOptionsForAddOn")!!).getAsJsonObject("variables").getAsJsonObject("shopPaymentOptionsQueryInput")
        assertEquals("BRKF", asked.getAsJsonArray("selectedRoomRateCodes")[0].asJsonObject.getAsJsonObject("addOns")
            .getAsJsonArray("addOnDetails")[0].asJsonObject.get("addOnCode").asString)
        assertTrue("the dialog's total: ${texts()}", awaitText(String.format("%,.2f", before + 2 * 198.0)))
        clickComposeText(form.getString(R.string.hh_OK))
        assertTrue("the form's total takes the breakfast: ${form.viewModel.shopPaymentOptions?.totals?.guestTotalCostAfterTax}",
            waitUntil { form.viewModel.shopPaymentOptions?.totals?.guestTotalCostAfterTax == before + 2 * 198.0 })
        assertEquals(true, form.viewModel.addOnsUI!!.addOnDetails.single { it.addOnCode == "BRKF" }.isSelected)
    }

    /** A rotation with the dialog open closes it, as its callbacks went with the old form; it opens anew from the form. */
    @Test
    fun aRotationClosesTheDialogAndTheFormOpensItAgain() {
        val form = openAddOnsOfATwoNightStay()
        form.recreate()
        assertTrue("the dialog closes: ${texts()}", waitUntil { !shows("Breakfast for two") })
        clickView(R.id.addOnsEntry)
        assertTrue("the dialog lists the hotel's add-ons: ${texts()}", awaitText("Breakfast for two"))
    }

    /** A breakfast the server cannot price says so, and neither the dialog nor the form takes it. */
    @Test
    fun aBreakfastThatCannotBePricedSaysSoAndIsNotTaken() {
        val form = openAddOnsOfATwoNightStay()
        val before = form.viewModel.shopPaymentOptions!!.totals!!.guestTotalCostAfterTax!!
        StubServer.failures["shopPaymentOptionsForAddOn"] = 500
        clickTag("addOnsItemCheckBoxBRKF")
        assertNotNull(awaitRequest("shopPaymentOptionsForAddOn"))
        assertTrue("the error: ${texts()}", awaitText(form.getString(R.string.error_unknown)))
        assertEquals(before, form.viewModel.shopPaymentOptions!!.totals!!.guestTotalCostAfterTax!!, 0.0)
        assertNotEquals(true, form.viewModel.addOnsUI!!.addOnDetails.single { it.addOnCode == "BRKF" }.isSelected)
    }

    /**
     * A member with an upgrade coupon books a rate that allows an upgrade: the dialog offers the upgraded room, whose link
     * shows its info; checking it asks for the offer, and the form marks the upgrade used at the booked room's price.
     */
    @Test
    fun aMembersUpgradeCheckedInTheDialogIsUsedOnTheForm() {
        assertTrue(Booking.signIn())
        val form = Booking.openForm(Booking.choose(ctyhocn = "HGHWLGI", roomType = "K1", ratePlan = "RACK"))
        val before = form.viewModel.shopPaymentOptions!!.totals!!.guestTotalCostAfterTax!!
        clickView(R.id.addOnsEntry)
        assertTrue("the dialog offers the upgrade: ${texts()}", awaitText("Two Queen Room"))
        clickTag("toCurRoomTypeDetail")
        assertTrue("the upgraded room's info: ${texts()}", awaitText("Two queen beds, 34 sqm"))
        clickView(R.id.closeButton)
        assertTrue(waitUntil { !texts().contains("Two queen beds, 34 sqm") })
        // The detail page asked for the rate's add-ons with the same query before the form opened.
        fun shops() = requests().filter { it.query["type"] == "shopAddOnAvailCategoriesAndPaymentOptions" }
        val shopped = shops().size
        clickTag("curCheck")
        assertTrue(waitUntil { shops().size > shopped })
        val asked = json(shops().last()).getAsJsonObject("variables")
        assertEquals(form.viewModel.getOffer()!!.offerId, asked.getAsJsonObject("shopPaymentOptionsQueryInput")
            .getAsJsonArray("selectedRoomRateCodes")[0].asJsonObject.get("offerId").asLong)
        assertEquals("Q2", asked.getAsJsonObject("shopAddOnAvailCategoryQueryInput").get("roomTypeCode").asString)
        assertTrue("the dialog takes the upgrade", waitUntil { nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "addOnsPopConfirmButton" &&
            SemanticsProperties.Disabled !in it.config } })
        clickTag("addOnsPopConfirmButton")
        assertTrue("the form shows the upgrade used: ${texts()}",
            waitUntil { form.findViewById<TextView>(R.id.curStatus).text == form.getString(R.string.hh_cur_used) })
        // The upgrade is free: the total stays that of the booked room.
        assertEquals(before, form.viewModel.shopPaymentOptions!!.totals!!.guestTotalCostAfterTax!!, 0.0)
    }
}
