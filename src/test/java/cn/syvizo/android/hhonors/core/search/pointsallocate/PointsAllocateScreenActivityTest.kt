package cn.syvizo.android.hhonors.core.search.pointsallocate

import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.requests
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.texts
import cn.syvizo.android.hhonors.TestScreens.view
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.search.reservation.Booking
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import cn.syvizo.android.hhonors.AppTestRunner

/**
 * Paying part of the rooms with points (job 25 of §4), opened from the booking form's points button. The form blurs a
 * snapshot of itself for the points page's background, which needs real bitmaps (native graphics).
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PointsAllocateScreenActivityTest {

    @Before
    fun setUp() = server()

    @Test
    fun aMemberOnAPointsAndMoneyRateAppliesAStepOfPointsToTheRoom() {
        assertTrue(Booking.signIn())
        val form = Booking.openForm(Booking.choose(ratePlan = "MEMBER", nights = 1))
        assertEquals("a quarter, half, three quarters or all of the room in points", 5, form.viewModel.pamIncrements?.single()?.increments?.size)
        assertTrue("the points button shows for a member with points", waitUntil { form.mBinding.usePointsButton.visibility == View.VISIBLE })
        clickView(R.id.usePointsButton)
        val points = launch(awaitStarted("PointsAllocateScreenActivity")!!).get() as PointsAllocateScreenActivity
        assertNotNull("the room's slider: ${texts()}", view(R.id.pointsSeekBar))
        assertTrue(!points.isFinishing)
        // A step of points for the room, applied: the server prices the room with that part paid in points.
        clickView(R.id.plusButton)
        clickView(R.id.cancelButton)
        assertTrue("the room is priced with points: ${requests().map { it.query["type"] }}", waitUntil {
            requests().any { it.query["type"] == "shopPaymentOptions" && json(it).toString().contains("pamIncrementIndex") }
        })
    }

    @Test
    fun aCashOnlyRateOffersNoPoints() {
        assertTrue(Booking.signIn())
        val form = Booking.openForm(Booking.choose(ratePlan = "RACK", nights = 1))
        assertTrue(waitUntil { form.mBinding.usePointsButton.visibility == View.INVISIBLE })
    }
}
