package cn.syvizo.android.hhonors.core.search.reservation

import android.view.View
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.entries
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.requests
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.startedIntents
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Submitting a reservation that spends points (job 27 of §4): the server asks for a one-time code, which the form
 * has sent to the member and takes in the 2FA code dialog. The points page blurs a snapshot of the form, which needs
 * real bitmaps (native graphics).
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReservationPointsCodeTest {

    @Before
    fun setUp() = server()



    /**
     * Opens the form for a room partly paid in points (a step confirmed on the points page) and submits it: the server
     * asks for a code, one is sent to the member, and the code dialog shows.
     */
    private fun submitPartlyInPoints() {
        assertTrue(Booking.signIn())
        val form = Booking.openForm(Booking.choose(ratePlan = "MEMBER", nights = 1))
        assertTrue(awaitText("Riverside Grand Shanghai"))
        Booking.ready(form)
        // A step of the room in points, confirmed on the points page, comes back to the form.
        clickView(R.id.usePointsButton)
        val pointsIntent = awaitStarted("PointsAllocateScreenActivity")!!
        val pointsPage = launch(pointsIntent)
        val points = pointsPage.get()
        clickView(R.id.plusButton)
        clickView(R.id.cancelButton)
        assertTrue(waitUntil { requests().any { it.query["type"] == "shopPaymentOptions" && json(it).toString().contains("pamIncrementIndex") } })
        clickView(R.id.confirmButton)
        shadowOf(form).receiveResult(pointsIntent, shadowOf(points).resultCode, shadowOf(points).resultIntent)
        pointsPage.pause().stop().destroy()
        Booking.ready(form)
        Booking.tickTerms()
        clickView(R.id.submitButton)
        // Spending points, the server asks for a code: one is sent to the member, who types it in the code dialog.
        assertNotNull(awaitRequest("createGuest2FATotp"))
        assertTrue("the code dialog: ${texts()}", waitUntil { view(R.id.codeInput) != null })
    }

    @Test
    fun aRoomPartlyPaidInPointsIsBookedWithTheCodeTheServerAsksFor() {
        submitPartlyInPoints()
        typeView(R.id.codeInput, "123456")
        clickView(R.id.submitButton)
        assertNotNull("the confirmation page opens", awaitStarted("ReservationFormDetailsScreenActivity"))
        val sent = requests().filter { it.query["type"] == "createReservation" }.map { json(it).getAsJsonObject("variables") }
        assertEquals("123456", sent.last().getAsJsonObject("mfaInput").get("totp").asString)
        assertTrue(sent.first().getAsJsonObject("input").toString().contains("totalPoints"))
        assertTrue(entries("stays", "ratePlanCode", "MEMBER").isNotEmpty())
    }

    /** A code other than the one sent is refused by the server: the code dialog marks it and nothing is booked. */
    @Test
    fun aWrongCodeIsMarkedInTheCodeDialogAndBooksNothing() {
        val stays = entries("stays", "ratePlanCode", "MEMBER").size
        submitPartlyInPoints()
        typeView(R.id.codeInput, "654321")
        clickView(R.id.submitButton)
        assertTrue("the code is marked: ${texts()}", waitUntil { view(R.id.errorText)?.visibility == View.VISIBLE })
        assertEquals("654321", json(requests().last { it.query["type"] == "createReservation" }).getAsJsonObject("variables")
            .getAsJsonObject("mfaInput").get("totp").asString)
        assertEquals(stays, entries("stays", "ratePlanCode", "MEMBER").size)
        assertTrue(startedIntents().none { it.component?.className?.endsWith("ReservationFormDetailsScreenActivity") == true })
    }
}
