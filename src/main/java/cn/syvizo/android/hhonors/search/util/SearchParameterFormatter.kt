package cn.syvizo.android.hhonors.search.util

import android.content.Context
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.core.model.SearchParameters
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

/** The lines of a search's summary: its rooms and guests, and its dates. */
object SearchParameterFormatter {

    fun formatRooms(parameters: SearchParameters, context: Context): String =
        context.getString(R.string.hh_flexible_calendar_edit_room_person_num,
            parameters.roomsNumber.toString(), parameters.adultsNumber.toString(), parameters.childrenNumber.toString())

    fun formatDates(parameters: SearchParameters, context: Context): String {
        val format = DateTimeFormatter.ofPattern("MM/dd")
        val nights = ChronoUnit.DAYS.between(parameters.departureDate, parameters.leaveDate)
        return "${parameters.departureDate.format(format)} - ${parameters.leaveDate.format(format)}, " +
            context.getString(R.string.hotel_reservation_night, nights.toString())
    }
}
