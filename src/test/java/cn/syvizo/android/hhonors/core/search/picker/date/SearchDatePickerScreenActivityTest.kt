package cn.syvizo.android.hhonors.core.search.picker.date

import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickComposeText
import cn.syvizo.android.hhonors.TestScreens.clickTag
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.idle
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.search.form.SearchFormActivity
import cn.syvizo.android.hhonors.core.search.picker.location.SearchLocationScreenActivity
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import cn.syvizo.android.hhonors.AppTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/** The date picker (job 2 of §4): a stay picked by two taps, flexible dates, the one-year limit, the server's holidays in the calendar. */
@RunWith(AppTestRunner::class)
class SearchDatePickerScreenActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val today = LocalDate.now()

    @Before
    fun setUp() {
        server()
        SearchHelper.getInstance().setDates(today, today.plusDays(1))
    }

    /** The flexible-dates choice outlives a test; it is set back for the tests that follow. */
    @After
    fun tearDown() = SearchHelper.getInstance().setFlag(false)

    /**
     * Opens the picker from the search form's arrival day or, when [flexible], as the home's place picker opens it once a
     * city is picked, with the flexible-dates box.
     */
    private fun open(flexible: Boolean = false): SearchDatePickerScreenActivity {
        if (flexible) {
            launch(SearchLocationScreenActivity.createIntent(app, true))
            assertTrue(awaitText("Hangzhou"))
            clickComposeText("Hangzhou")
        } else {
            launch(android.content.Intent(app, SearchFormActivity::class.java))
            clickTag("arriveDay")
        }
        val screen = launch(awaitStarted("SearchDatePickerScreenActivity")!!).get() as SearchDatePickerScreenActivity
        assertTrue("the calendar is shown", waitUntil { screen.mBinding.calendarRecycler.childCount > 0 && screen.mBinding.contentLayout.visibility == View.VISIBLE })
        return screen
    }

    /** The day cell of [date], its month scrolled into the calendar. */
    private fun SearchDatePickerScreenActivity.cell(date: LocalDate): View {
        val recycler = mBinding.calendarRecycler
        val title = YearMonth.from(date).format(DateTimeFormatter.ofPattern("yyyy-MM"))
        fun month() = (0 until recycler.childCount).map { recycler.getChildAt(it) as LinearLayout }.firstOrNull { (it.getChildAt(0) as TextView).text == title }
        if (month() == null) {
            recycler.scrollToPosition(ChronoUnit.MONTHS.between(YearMonth.now(), YearMonth.from(date)).toInt())
            waitUntil { month() != null }
        }
        val grid = month()!!.getChildAt(1) as GridLayout
        return grid.getChildAt(date.withDayOfMonth(1).dayOfWeek.value % 7 + date.dayOfMonth - 1)
    }

    private fun tap(cell: View) {
        var v: View? = cell
        while (v != null && !v.isClickable) v = (v as? ViewGroup)?.getChildAt(0)
        v!!.performClick()
        idle()
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun twoTappedDaysBecomeTheStayWhenConfirmed() {
        val screen = open()
        val arrival = today.plusDays(3)
        val leave = today.plusDays(5)
        tap(screen.cell(arrival))
        tap(screen.cell(leave))
        assertTrue(waitUntil { screen.viewModel.leaveDate.value == leave })
        clickView(R.id.confirmButton)
        assertTrue(waitUntil { screen.isFinishing })
        assertEquals(arrival, SearchHelper.getInstance().getArguments().arrivalDate)
        assertEquals(leave, SearchHelper.getInstance().getArguments().leaveDate)
    }

    @Test
    fun confirmButtonReadsTheNightsOfTheChosenStay() {
        val screen = open()
        tap(screen.cell(today.plusDays(3)))
        tap(screen.cell(today.plusDays(4)))
        assertTrue(waitUntil { screen.viewModel.leaveDate.value == today.plusDays(4) })
        idle()
        assertEquals("Confirm (1 night(s))", screen.mBinding.confirmButton.text.toString())
    }

    @Test
    fun flexibleDatesTickedAreKeptWithTheStay() {
        val screen = open(flexible = true)
        clickView(R.id.flexibleCalendarCk)
        tap(screen.cell(today.plusDays(3)))
        tap(screen.cell(today.plusDays(4)))
        assertTrue(waitUntil { screen.viewModel.leaveDate.value == today.plusDays(4) })
        clickView(R.id.confirmButton)
        assertNotNull(awaitStarted("SearchFormActivity"))
        assertTrue(SearchHelper.getInstance().isFlagSet())
    }

    @Test
    fun anArrivalMoreThanAYearAheadIsRefused() {
        val screen = open()
        tap(screen.cell(today.plusDays(380)))
        assertTrue(awaitText(app.getString(R.string.sdps_s4_1)))
        assertEquals(today, screen.viewModel.arrivalDate.value)
    }

    @Test
    fun aDayBeforeTheChosenArrivalBecomesTheArrivalInstead() {
        val screen = open()
        tap(screen.cell(today.plusDays(5)))
        tap(screen.cell(today.plusDays(3)))
        assertTrue(waitUntil { screen.viewModel.arrivalDate.value == today.plusDays(3) })
        assertEquals(null, screen.viewModel.leaveDate.value)
    }

    @Test
    fun theServersHolidaysAreMarkedInTheCalendar() {
        val screen = open()
        val holiday = today.plusDays(14)
        assertTrue(waitUntil { "Holiday" in texts(screen.cell(holiday)) })
    }
}
