/*
 * Reports flexible-date calendar interactions to an analytics tracker as three kinds of event:
 * plain link clicks with no extra context, screen states carrying search criteria, and actions
 * tagged with a hotel code. The two search state events build the same criteria layout. One takes
 * guest counts from a passed room list, and the other reads them from the shared SearchHelper
 * arguments. buildDateKey also reads the SearchHelper arrival date, so trackSearchRooms depends on
 * that shared state being set before it runs.
 */
package unnamed

import cn.syvizo.android.hhonors.lib.search.SearchHelper
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Every method builds a fresh map from tracker.createContextData(), so no keys leak from one event
 * into the next.
 */
class FlexibleDateAnalytics(val tracker: AnalyticsTracker2) {

    /**
     * A link event from hotel details that adds no keys beyond the base context map; the third
     * argument is always null in this class.
     */
    fun trackFlexibleCalendarOpen() {
        tracker.trackLink(
            "Find Hotel : Hotel Details > btn_Flexible date calendar",
            tracker.createContextData(),
            null
        )
    }

    /**
     * The room count is the number of list entries, and the adult and child totals sum the
     * effective counts of every room. For example, rooms with 2 and 1 adults and 0 and 1 children
     * give "2:3:1:N:N:N:X:X:X:X:X:X". An empty list gives "0:0:0:…".
     */
    fun trackSearchRooms(hotelCode: String, selectedDay: Long, roomOccupancies: ArrayList<GuestOccupancy>) {
        val numOfRooms = roomOccupancies.size
        val adultNumOfNight = roomOccupancies.sumOf { it.effectiveAdults }
        val childrenNumOfNight = roomOccupancies.sumOf { it.effectiveChildren }
        val analInfoMap = tracker.createContextData()
        analInfoMap["s.pagename"] = "Flexible Date Calendar"
        // selectedDay is treated as a day count added to the arrival date, not as a date itself.
        analInfoMap["hm.search.results.date"] = buildDateKey(selectedDay)
        analInfoMap["hm.search.results.criteria"] =
            "$numOfRooms:$adultNumOfNight:$childrenNumOfNight:N:N:N:X:X:X:X:X:X"
        analInfoMap["hm.hotel.propertycode"] = hotelCode
        // The hotel code is prefixed with a semicolon, the same products format used by every
        // hotel-tagged event here.
        analInfoMap["&&products"] = ";$hotelCode"
        tracker.trackState("Flexible Date Calendar", analInfoMap)
    }

    fun trackSearchResultsOpen() {
        tracker.trackLink(
            "Find Hotel : Search Results > btn_Flexible date calendar",
            tracker.createContextData(),
            null
        )
    }

    fun trackHotelMapOpen() {
        tracker.trackLink(
            "Find Hotel : Search Results : Hotel Map >  btn_Flexible date calendar",
            tracker.createContextData(),
            null
        )
    }

    /**
     * Sends the same state as trackSearchRooms, but the date string and the room, adult and child
     * counts all come from the current SearchHelper arguments.
     */
    fun trackSearchResults(hotelCode: String) {
        val searchArgument = SearchHelper.getInstance().getArguments()
        val analInfoMap = tracker.createContextData()
        analInfoMap["s.pagename"] = "Flexible Date Calendar"
        analInfoMap["hm.search.results.date"] =
            searchArgument.getAnalyticsSearResultDateString()
        analInfoMap["hm.search.results.criteria"] =
            "${searchArgument.roomsNumber}:${searchArgument.adultsNumber}:${searchArgument.childrenNumber}:N:N:N:X:X:X:X:X:X"
        analInfoMap["hm.hotel.propertycode"] = hotelCode
        analInfoMap["&&products"] = ";$hotelCode"
        tracker.trackState("Flexible Date Calendar", analInfoMap)
    }

    fun trackSearchEntryFormOpen() {
        tracker.trackLink(
            "Find Hotel : Search Entry Form : Select Dates > btn_Flexible date calendar",
            tracker.createContextData(),
            null
        )
    }

    /**
     * Edit is recorded as a state under its own page name, not as an action.
     */
    fun trackEditClick(hotelCode: String) {
        val analInfoMap = tracker.createContextData()
        analInfoMap["hm.hotel.propertycode"] = hotelCode
        analInfoMap["&&products"] = ";$hotelCode"
        tracker.trackState("Flexible Date Calendar : Edit", analInfoMap)
    }

    fun trackStartDateClick(hotelCode: String) {
        val analInfoMap = tracker.createContextData()
        analInfoMap["hm.hotel.propertycode"] = hotelCode
        analInfoMap["&&products"] = ";$hotelCode"
        // Start-date and confirm clicks go through trackAction with the hotel keys, unlike the
        // plain trackLink clicks.
        tracker.trackAction(
            "Flexible Date Calendar > btn_Select start date",
            analInfoMap
        )
    }

    fun trackPamClick() {
        tracker.trackLink(
            "Flexible Date Calendar > btn_PAM toggle",
            tracker.createContextData(),
            null
        )
    }

    fun trackConfirmClick(hotelCode: String) {
        val tAnalInfoMap = tracker.createContextData()
        tAnalInfoMap["hm.hotel.propertycode"] = hotelCode
        tAnalInfoMap["&&products"] = ";$hotelCode"
        tracker.trackAction(
            "Flexible Date Calendar > btn_Confirm and update",
            tAnalInfoMap
        )
    }

    fun trackCurrencyClick(hotelCode: String, currencyType: CurrencyType?) {
        val tAnalInfoMap = tracker.createContextData()
        tAnalInfoMap["hm.hotel.propertycode"] = hotelCode
        tAnalInfoMap["&&products"] = ";$hotelCode"
        // A null type or any other value falls through to "Disclaimer". For example, USD yields "…
        // : Currency exchange : USD".
        val currency = when (currencyType) {
            CurrencyType.LOCAL -> "Local currency"
            CurrencyType.CNY -> "CNY"
            CurrencyType.USD -> "USD"
            else -> "Disclaimer"
        }
        tracker.trackAction(
            "Flexible Date Calendar > btn_Currency exchange : $currency",
            tAnalInfoMap
        )
    }

    /**
     * Builds today:arrival:departure:numOfDays:todayToArrival,
     * with the dates formatted as MMddyyyy.
     */
    fun buildDateKey(numOfDays: Long): String {
        // Both the arrival and departure dates come from the shared search arguments, not from any
        // parameter other than the day count.
        val argument = SearchHelper.getInstance().getArguments()
        // Dates are zero-padded month, day and four-digit year with no separators.
        val dayOfYear = DateTimeFormatter.ofPattern("MMddyyyy")
        // LocalDate.now() uses the device's default time zone, so "today" is the local calendar
        // date.
        val now = LocalDate.now()
        val today = now.format(dayOfYear)
        val day1 = argument.arrivalDate.format(dayOfYear)
        // The departure date is the arrival date plus numOfDays. For example, with numOfDays 3 the
        // third field is three days after the second.
        val day2 = argument.arrivalDate.plusDays(numOfDays).format(dayOfYear)
        // The last field is the gap from today to arrival as computed by
        // HotelDateUtils.daysBetween. With arrival five days ahead and numOfDays 3, the key ends
        // ":3:5".
        val todayToDay1 = HotelDateUtils.daysBetween(now, argument.arrivalDate)
        return "$today:$day1:$day2:$numOfDays:$todayToDay1"
    }
}
