package unnamed

import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelRestaurantsHoursOfOperationDay

/**
 * A day's opening windows in order, each as "open-close" ("06:30 AM-11:00 AM"), joined by ", ".
 * A window missing one end shows the other alone; a window with neither is left out, so a day
 * without hours gives "".
 */
fun List<HotelRestaurantsHoursOfOperationDay>.formatHours(): String =
    mapNotNull { window ->
        listOfNotNull(window.open?.trim()?.takeIf { it.isNotEmpty() }, window.close?.trim()?.takeIf { it.isNotEmpty() })
            .takeIf { it.isNotEmpty() }
            ?.joinToString("-")
    }.joinToString(", ")
