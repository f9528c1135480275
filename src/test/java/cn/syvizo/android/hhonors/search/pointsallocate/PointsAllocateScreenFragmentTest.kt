package cn.syvizo.android.hhonors.search.pointsallocate

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.current
import cn.syvizo.android.hhonors.TestScreens.host
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.legacyHome
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.signIn
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.app.MainActivity
import cn.syvizo.android.hhonors.core.common.SearchDialogViewModel
import cn.syvizo.android.hhonors.search.hotel.SearchHotelDetailScreenFragment
import cn.syvizo.android.hhonors.search.reservation.SearchReservationScreenFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The legacy points page, a destination of the host's home graph opened over the booking form of a points-and-money rate: the points given to the room reach the search. */
@RunWith(AppTestRunner::class)
class PointsAllocateScreenFragmentTest {

    @Before
    fun setUp() = server()

    @Test
    fun pointsGivenToTheRoomReachTheSearch() {
        signIn(host())
        val controller = legacyHome()
        val main = controller.get()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("appscheme://android.app.example/?type=searchByHotelCtyhocn&ctyhocn=SHARVHI")))
        check(waitUntil { (main.current() as? SearchHotelDetailScreenFragment)?.isResumed == true })
        val rooms = main.current()!!.requireView().findViewById<ViewGroup>(R.id.roomTypeContainer)
        check(waitUntil { rooms.childCount > 0 })
        val room = rooms.getChildAt(0) as ViewGroup
        (0 until room.childCount).map { room.getChildAt(it) }.first { (it as TextView).text.startsWith("Member Rate") }.performClick()
        check(waitUntil { (main.current() as? SearchReservationScreenFragment)?.isResumed == true })
        val form = main.current() as SearchReservationScreenFragment

        main.openPointsAllocate(form, "SHARVHI", "SHARV", PointsAllocateScreenFragment.REQUEST_CODE_POINTS)
        fun page() = main.current() as? PointsAllocateScreenFragment
        assertTrue("the points page lists the room", waitUntil { page()?.view?.findViewById<RecyclerView>(R.id.listview)?.childCount == 1 })
        main.getCurrentDialog()?.dismiss()
        val row = page()!!.requireView().findViewById<RecyclerView>(R.id.listview).getChildAt(0)
        row.findViewById<android.view.View>(R.id.plusButton).performClick()
        assertEquals("the room takes the first step of its points", "12,500 points", row.findViewById<TextView>(R.id.pointsText).text.toString())
        row.findViewById<android.view.View>(R.id.submitButton).performClick()
        assertTrue("the room is priced on its step", json(awaitRequest("shopPaymentOptionsForUpdate")!!).toString().contains("pamIncrementIndex"))
        val points = ViewModelProvider(page()!!)[PointsAllocateScreenViewModel::class.java]
        check(waitUntil { points.loading.value == false })
        clickView(R.id.confirmButton)
        val search = ViewModelProvider(main, main.viewModelFactory)[SearchDialogViewModel::class.java]
        assertTrue("the points reach the search", waitUntil { search.selectedPoints.value?.firstOrNull()?.allocatedPoints() ?: 0 > 0 })
        assertTrue("the booking form shows again", waitUntil { main.current() is SearchReservationScreenFragment })
    }
}
