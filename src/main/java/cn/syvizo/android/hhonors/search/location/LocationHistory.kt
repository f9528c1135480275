package cn.syvizo.android.hhonors.search.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.android.shared.lib.core.model.LocationItem
import app.android.shared.lib.core.model.SearchResult
import cn.syvizo.android.hhonors.core.graphql.search.SAYTQuery
import cn.syvizo.android.hhonors.core.storage.HolidayStorage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.realm.Realm
import unnamed.AppLocalStorage

/**
 * The destination picker's history, kept with the legacy screens' cached content: the places and
 * hotels last picked (newest first, at most [MAX_RECENT]), told to the picker as they change.
 */
private const val KEY_RECENT = "json_recent_locations"
private const val MAX_RECENT = 10
private val gson = Gson()
private val recent = MutableLiveData<List<LocationItem>>()

private fun storedItems(): List<LocationItem> =
    AppLocalStorage.getInstance().getString(KEY_RECENT, "").takeIf { it.isNotBlank() }
        ?.let { gson.fromJson<List<LocationItem>>(it, object : TypeToken<List<LocationItem>>() {}.type) } ?: emptyList()

private fun store(items: List<LocationItem>) {
    AppLocalStorage.getInstance().setString(KEY_RECENT, gson.toJson(items))
    recent.postValue(items)
}

@Suppress("UNUSED_PARAMETER")
fun HolidayStorage.recentItems(realm: Realm): LiveData<List<LocationItem>> = recent.also { it.value = storedItems() }

/** The places among the recent picks. */
@Suppress("UNUSED_PARAMETER")
fun HolidayStorage.recentCities(realm: Realm): LiveData<List<SearchResult>> =
    MutableLiveData(storedItems().filter { !it.isHotel() }.map { SearchResult(it.name) })

/** The home screen's top cities. */
fun HolidayStorage.favoriteCities(realm: Realm): LiveData<List<SearchResult>> =
    MutableLiveData(topCities(realm).mapNotNull { it.name }.map { SearchResult(it) })

@Suppress("UNUSED_PARAMETER")
fun HolidayStorage.clearHistory(realm: Realm) = store(emptyList())

@Suppress("UNUSED_PARAMETER")
fun HolidayStorage.saveLocation(realm: Realm, item: LocationItem) =
    store((listOf(item) + storedItems().filter { it != item }).take(MAX_RECENT))

fun HolidayStorage.saveSayt(realm: Realm, sayt: SAYTQuery.Sayt) =
    saveLocation(realm, LocationItem(sayt.name().orEmpty(), sayt.type().orEmpty(), sayt.ctyhocn()))
