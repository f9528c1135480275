package cn.syvizo.android.hhonors.core.model

import cn.syvizo.android.hhonors.core.graphql.home.HolidayQuery

/** A public holiday as the date pickers mark it: its date (yyyy-MM-dd), name and colour. */
data class HolidayItem(val date: String?, val name: String?, val color: String?)

object HolidayMapper {
    fun interface Converter {
        fun convert(holiday: HolidayQuery.Holiday): HolidayItem
    }

    val converter = Converter { HolidayItem(it.date(), it.name(), it.color()) }
}
