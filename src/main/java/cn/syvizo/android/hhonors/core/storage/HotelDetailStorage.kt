package cn.syvizo.android.hhonors.core.storage

import cn.syvizo.android.hhonors.core.graphql.search.HotelDetailQuery
import cn.syvizo.android.hhonors.core.graphql.search.ShopAvailQuery
import com.google.gson.Gson
import io.realm.Realm
import java.time.LocalDateTime
import unnamed.AppLocalStorage

/** What the legacy hotel page keeps of a hotel besides its details: when it was loaded, and its last rooms and rates. */

private fun timeKey(ctyhocn: String?) = "time_hotel_$ctyhocn"

/** Marks [ctyhocn] as loaded now; the page's inactivity check counts from this time. */
@Suppress("UNUSED_PARAMETER")
fun HolidayStorage.recordHotelView(realm: Realm, ctyhocn: String) =
    AppLocalStorage.getInstance().setString(timeKey(ctyhocn), LocalDateTime.now().toString())

/** Keeps [hotel] again after its rates came; [keepTime] leaves the time it was first loaded as it was. */
fun HolidayStorage.updateHotelDetail(realm: Realm, hotel: HotelDetailQuery.Hotel, keepTime: Boolean) {
    saveHotelDetail(realm, hotel)
    if (!keepTime) recordHotelView(realm, hotel.ctyhocn())
}

@Suppress("UNUSED_PARAMETER")
fun HolidayStorage.saveShopAvail(realm: Realm, ctyhocn: String, avail: ShopAvailQuery.ShopAvail) =
    AppLocalStorage.getInstance().setString("json_avail_$ctyhocn", Gson().toJson(avail))

/** When the hotel was last loaded (ISO date-time), or null if never. */
val HotelDetailQuery.Hotel.savedTime: String?
    get() = AppLocalStorage.getInstance().getString(timeKey(ctyhocn()), "").takeIf { it.isNotEmpty() }
