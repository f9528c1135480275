package cn.syvizo.android.hhonors.search.date

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.TestScreens.awaitText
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
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/** The legacy host's date picker, opened from the hotel page's date row: the stay picked there reaches the page. */
@RunWith(AppTestRunner::class)
class SearchDatePickerScreenFragmentTest {
    private val today = LocalDate.now()

    @Before
    fun setUp() = server()

    /** Opens the hotel page by its link, taps its date row and gives the host once the calendar shows. */
    private fun openPicker(): MainActivity {
        val controller = legacyHome()
        val main = controller.get()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("appscheme://android.app.example/?type=searchByHotelCtyhocn&ctyhocn=SHARVHI")))
        check(waitUntil { (main.current() as? SearchHotelDetailScreenFragment)?.isResumed == true && request("ShopAvail") != null })
        clickView(R.id.subtitleDate)
        check(waitUntil { (main.current() as? SearchDatePickerScreenFragment)?.view?.findViewById<ViewGroup>(R.id.calendarRecycler)?.childCount ?: 0 > 0 })
        return main
    }

    /** Taps the day cell of [date], its month scrolled into the calendar. */
    private fun MainActivity.tap(date: LocalDate) {
        val recycler = current()!!.view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.calendarRecycler)
        val title = YearMonth.from(date).format(DateTimeFormatter.ofPattern("yyyy-MM"))
        fun month() = (0 until recycler.childCount).map { recycler.getChildAt(it) as LinearLayout }.firstOrNull { (it.getChildAt(0) as TextView).text == title }
        if (month() == null) {
            recycler.scrollToPosition(ChronoUnit.MONTHS.between(YearMonth.now(), YearMonth.from(date)).toInt())
            waitUntil { month() != null }
        }
        var v: View? = (month()!!.getChildAt(1) as GridLayout).getChildAt(date.withDayOfMonth(1).dayOfWeek.value % 7 + date.dayOfMonth - 1)
        while (v != null && !v.isClickable) v = (v as? ViewGroup)?.getChildAt(0)
        v!!.performClick()
        idle()
    }

    @Test
    fun pickedDatesReachTheHotelPage() {
        val main = openPicker()
        val arrival = today.plusDays(3)
        main.tap(arrival)
        main.tap(today.plusDays(5))
        clickView(R.id.confirmButton)
        assertTrue("the hotel page shows again", waitUntil { (main.current() as? SearchHotelDetailScreenFragment)?.isResumed == true })
        val shown = "${arrival.format(DateTimeFormatter.ofPattern("MM/dd"))} - ${today.plusDays(5).format(DateTimeFormatter.ofPattern("MM/dd"))}, 2 night(s)"
        assertTrue(waitUntil { main.current()?.view?.findViewById<TextView>(R.id.subtitleDate)?.text == shown })
        assertTrue("the rooms are asked for the new stay", waitUntil { requests().any { (it.query["type"] == "ShopAvail" || it.path == "ShopAvail") && arrival.toString() in it.body } })
    }

    @Test
    fun anArrivalMoreThanAYearAheadIsRefused() {
        val main = openPicker()
        main.tap(today.plusDays(380))
        assertTrue(awaitText(main.getString(R.string.sdps_s4_1)))
        assertTrue(main.current() is SearchDatePickerScreenFragment)
    }
}
