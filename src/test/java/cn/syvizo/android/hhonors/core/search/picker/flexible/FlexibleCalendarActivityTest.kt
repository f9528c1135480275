package cn.syvizo.android.hhonors.core.search.picker.flexible

import android.app.Activity
import android.webkit.WebView
import cn.syvizo.android.hhonors.AppTestRunner
import cn.syvizo.android.hhonors.TestScreens.awaitRequest
import cn.syvizo.android.hhonors.TestScreens.awaitStarted
import cn.syvizo.android.hhonors.TestScreens.awaitText
import cn.syvizo.android.hhonors.TestScreens.clickText
import cn.syvizo.android.hhonors.TestScreens.clickView
import cn.syvizo.android.hhonors.TestScreens.json
import cn.syvizo.android.hhonors.TestScreens.launch
import cn.syvizo.android.hhonors.TestScreens.removeEntries
import cn.syvizo.android.hhonors.TestScreens.requests
import cn.syvizo.android.hhonors.TestScreens.server
import cn.syvizo.android.hhonors.TestScreens.texts
import cn.syvizo.android.hhonors.TestScreens.views
import cn.syvizo.android.hhonors.TestScreens.waitUntil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenActivity
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import com.aliyun.captcha.CaptchaWebViewDialog
import com.google.gson.JsonObject
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** The flexible-date price calendar (job 3 of §4), opened from a hotel's detail page as the search results open it. */
@RunWith(AppTestRunner::class)
class FlexibleCalendarActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The searched stay: two nights from the 10th of next month. */
    private val arrival = LocalDate.now().plusMonths(1).withDayOfMonth(10)

    @Before
    fun setUp() {
        server()
        SearchHelper.getInstance().setDates(arrival, arrival.plusDays(2))
        SearchHelper.getInstance().setPamEnabled(false)
    }

    /**
     * The hotel detail page that the results open for the calendar, and the calendar it starts for [ctyhocn]; [before]
     * runs once the detail page shows the hotel.
     */
    private fun open(ctyhocn: String, before: () -> Unit = {}): Activity {
        launch(SearchHotelDetailScreenActivity.createIntent(app, ctyhocn, goFlexibleCalendar = true))
        assertTrue(awaitText("Riverside Grand Shanghai"))
        before()
        return launch(awaitStarted("FlexibleCalendarActivity")!!).get()
    }

    private fun calendarRequests(): List<JsonObject> =
        requests().filter { it.query["type"] == "shopCalendarPropAvail" }.map { json(it).getAsJsonObject("variables") }

    @Test
    fun aDayPickedFromTheMonthsPricesBecomesTheSearchedStay() {
        val page = open("SHARVHI")
        val sent = json(awaitRequest("shopCalendarPropAvail")!!).getAsJsonObject("variables")
        assertEquals("SHARVHI", sent["ctyhocn"].asString)
        assertEquals(YearMonth.from(arrival).toString(), sent["firstArrivalDate"].asString)
        assertEquals(2, sent["lengthOfStay"].asInt)
        // The lowest nightly rate of the hotel: a twin room at the pay-now rate, on the calendar's days (the hotel page
        // beneath reads "¥784.00" already).
        assertTrue(waitUntil { texts().contains("784") })

        clickText("20")
        assertTrue(awaitText("Pay Now and Save"))
        clickView(R.id.checkRoom)

        assertTrue(page.isFinishing)
        assertEquals("shopCalendar", shadowOf(page).resultIntent.getStringExtra(FlexibleCalendarActivity.EXTRA_X_SOURCE))
        val searched = SearchHelper.getInstance().getArguments()
        assertEquals(arrival.withDayOfMonth(20), searched.arrivalDate)
        assertEquals(arrival.withDayOfMonth(22), searched.leaveDate)
    }

    @Test
    fun aMonthStartingOnSundayHasNoBlankFirstRow() {
        val month = (1..12L).map { YearMonth.now().plusMonths(it) }.first { it.atDay(1).dayOfWeek == DayOfWeek.SUNDAY }
        SearchHelper.getInstance().setDates(month.atDay(10), month.atDay(12))
        val page = open("SHARVHI") as FlexibleCalendarActivity
        assertTrue(waitUntil { page.adapter.firstDayOfMonth == month.atDay(1) })

        // Day 1 takes the first cell, so the grid holds just the month's days.
        assertEquals(month.lengthOfMonth(), page.adapter.itemCount)
    }

    @Test
    fun withPointsTheDaysArePricedInPoints() {
        open("SHARVHI")
        assertTrue(awaitText("784"))

        clickView(R.id.pamCheck)

        assertTrue(waitUntil { calendarRequests().size == 2 })
        assertTrue(calendarRequests().last().getAsJsonObject("specialRates")["hhonors"].asBoolean)
        // The fewest points a night: 45,000, shown in thousands.
        assertTrue(awaitText("45k"))
    }

    @Test
    fun theNextMonthArrowPricesTheNextMonth() {
        open("SHARVHI")
        assertTrue(awaitText("784"))

        clickView(R.id.nextMonth)

        assertTrue(waitUntil { calendarRequests().size == 2 })
        assertEquals(YearMonth.from(arrival).plusMonths(1).toString(), calendarRequests().last()["firstArrivalDate"].asString)
    }

    @Test
    fun moreNightsChosenInTheRoomsSheetArePricedAgain() {
        open("SHARVHI")
        assertTrue(awaitText("784"))

        clickView(R.id.tvRoomDes)
        // The sheet's first counter is the nights: the two searched, and one more.
        views().first { it.id == R.id.btnAdd }.performClick()
        clickText(app.getString(R.string.hh_confirm))

        assertTrue(waitUntil { calendarRequests().size == 2 })
        assertEquals(3, calendarRequests().last()["lengthOfStay"].asInt)
    }

    @Test
    fun nightsChosenBeforeTheScreenIsRecreatedAreKept() {
        launch(SearchHotelDetailScreenActivity.createIntent(app, "SHARVHI", goFlexibleCalendar = true))
        assertTrue(awaitText("Riverside Grand Shanghai"))
        val calendar = launch(awaitStarted("FlexibleCalendarActivity")!!)
        assertTrue(awaitText("784"))
        clickView(R.id.tvRoomDes)
        views().first { it.id == R.id.btnAdd }.performClick()
        clickText(app.getString(R.string.hh_confirm))
        assertTrue(waitUntil { calendarRequests().size == 2 })

        calendar.recreate()

        assertTrue(waitUntil { calendarRequests().size == 3 })
        assertEquals(3, calendarRequests().last()["lengthOfStay"].asInt)
    }

    @Test
    fun aHotelThatCannotBeLoadedShowsTheErrorAndClosesTheCalendar() {
        val page = open("SHARVHI") { removeEntries("hotels", "ctyhocn", "SHARVHI") }
        assertTrue(awaitText(app.getString(R.string.error_unknown)))

        clickText(app.getString(R.string.hh_confirm))

        assertTrue(waitUntil { page.isFinishing })
    }

    @Test
    fun aCaptchaDemandedForThePricesIsShownAndOncePassedTheMonthIsPriced() {
        open("SHARVHI") { StubServer.captchas += "shopCalendarPropAvail" }
        assertTrue("the captcha shows", waitUntil { (ShadowDialog.getLatestDialog() as? CaptchaWebViewDialog)?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog() as CaptchaWebViewDialog
        // The captcha page reports that the guest passed it.
        val page = shadowOf(dialog.findViewById<WebView>(com.aliyun.captcha.R.id.web_view)).getJavascriptInterface("AndroidInterface")
        page.javaClass.getMethod("onSuccess", String::class.java).apply { isAccessible = true }.invoke(page, """{"code":"passed"}""")

        assertTrue("the prices are asked again", waitUntil { calendarRequests().size == 2 })
        assertTrue(awaitText("784"))
    }
}
