package cn.syvizo.android.hhonors.search

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.current
import cn.syvizo.android.hhonors.TestScreens.idle
import cn.syvizo.android.hhonors.TestScreens.legacyHome
import cn.syvizo.android.hhonors.TestScreens.request
import cn.syvizo.android.hhonors.TestScreens.requests
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.app.MainActivity
import cn.syvizo.android.hhonors.search.hotel.SearchHotelDetailScreenFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The legacy host's rooms and guests picker, opened from the hotel page's rooms row: the rooms picked there reach the page. */
@RunWith(AppTestRunner::class)
class SearchGuestRoomNumberPickerScreenFragmentTest {

    @Before
    fun setUp() = server()

    /** Opens the hotel page by its link, taps its rooms row and gives the host once the picker lists its rooms. */
    private fun openPicker(): MainActivity {
        val controller = legacyHome()
        val main = controller.get()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("appscheme://android.app.example/?type=searchByHotelCtyhocn&ctyhocn=SHARVHI")))
        check(waitUntil { (main.current() as? SearchHotelDetailScreenFragment)?.isResumed == true && request("ShopAvail") != null })
        clickView(R.id.subtitleRoom)
        check(waitUntil { (main.current() as? SearchGuestRoomNumberPickerScreenFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.childCount ?: 0 > 0 })
        return main
    }

    /** Taps the row below the middle of [picker], which brings up its next value. */
    private fun tapNext(picker: View) {
        val y = maxOf(1f, picker.height / 3f) * 2.5f
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { picker.dispatchTouchEvent(MotionEvent.obtain(t, t, it, 1f, y, 0)) }
        idle()
    }

    private fun shopAvails() = requests().count { it.query["type"] == "ShopAvail" || it.path == "ShopAvail" }

    @Test
    fun pickedGuestsReachTheHotelPage() {
        val main = openPicker()
        val asked = shopAvails()
        val rooms = main.current()!!.view!!.findViewById<RecyclerView>(R.id.recyclerView)
        tapNext(rooms.getChildAt(0).findViewById(R.id.adultPicker))
        clickView(R.id.confirmButton)
        assertTrue("the hotel page shows again", waitUntil { (main.current() as? SearchHotelDetailScreenFragment)?.isResumed == true })
        assertEquals(main.getString(R.string.hh_flexible_calendar_edit_room_person_num, "1", "2", "0"),
            main.current()!!.view!!.findViewById<TextView>(R.id.subtitleRoom).text.toString())
        assertTrue("the rooms are asked for the new guests", waitUntil { shopAvails() > asked })
    }

    @Test
    fun noMoreThanFourRoomsCanBeAdded() {
        val main = openPicker()
        repeat(3) { clickView(R.id.addRoom) }
        val page = main.current()!!.view!!
        assertEquals(4, page.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        assertEquals(View.INVISIBLE, page.findViewById<View>(R.id.addRoom).visibility)
    }
}
