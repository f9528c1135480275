/*
 * Loads a list of discount-rate mappings, preferring a JSON string cached in preferences and
 * otherwise fetching it over GraphQL. loadDiscountRates parses a cached string at once. With no
 * cached string it goes through loadCachedString, and parseListOrError turns that result into
 * LoadSuccess, or into LoadError when it is empty. refreshDiscountRates refetches in the
 * background and only overwrites the cache.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.search.utils.DiscountRateMap
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Handles the final "listOrError" logic: if empty => error, else parse.
 */
private fun parseListOrError(
    finish: (LoadResult<List<DiscountRateMap>>) -> Unit,
    type: Type,
    asString: String
) {
    // An empty string arrives when the request failed or its body was null, since orEmpty maps
    // null to empty.
    if (asString.isEmpty()) {
        finish(LoadError(Exception()))
    } else {
        val parsed = Gson().fromJson<List<DiscountRateMap>>(asString, type)
        finish(LoadSuccess(parsed))
    }
}

/**
 * If there's a cached string, finish with it; otherwise fetch from network,
 * store in prefs, and finish with the newly fetched string (or an empty
 * string if the request fails).
 */
fun loadCachedString(
    vm: ViewModel,
    finish: (String) -> Unit
) {
    val prefs = PrefsHolder.getInstance()

    val existing = prefs.getDiscountRateMapping()
    if (existing.isNotEmpty()) {
        // If we already have data, finish immediately with it
        finish(existing)
    } else {
        // Otherwise fetch from network
        vm.viewModelScope.launch(Dispatchers.IO) {
            RequestHelper.launchRequest(
                this,
                {
                    GraphQlQueries.getInstance().graphQlClient.getDiscountRateMapping().body()
                },
                { array ->
                    val jsonString = array?.toString().orEmpty()
                    // An empty result is stored too, so the next load sees an empty cache and
                    // fetches again.
                    prefs.setDiscountRateMapping(jsonString)
                    finish(jsonString)
                },
                { _: Exception ->
                    finish("")
                }
            )
        }
    }
}

fun loadDiscountRates(
    vm: ViewModel,
    finish: (LoadResult<List<DiscountRateMap>>) -> Unit
) {
    val prefsInstance = PrefsHolder.getInstance()

    val asString = prefsInstance.getDiscountRateMapping()
    // The TypeToken subclass keeps the List element type so Gson builds DiscountRateMap objects;
    // both parse paths reuse it.
    val type = object : TypeToken<List<DiscountRateMap>>() {}.type

    if (asString.isNotEmpty()) {
        val existingList = Gson().fromJson<List<DiscountRateMap>>(asString, type)
        finish(LoadSuccess(existingList))
        return
    }
    // Reached only with an empty cache, so loadCachedString repeats that check and goes to the
    // network.
    loadCachedString(vm) { finalString ->
        parseListOrError(finish, type, finalString)
    }
}

fun refreshDiscountRates(vm: ViewModel) {

    val prefsInstance = PrefsHolder.getInstance()
    vm.viewModelScope.launch(Dispatchers.IO) {
        try {
            val response = GraphQlQueries.getInstance().graphQlClient.getDiscountRateMapping()
            // Non-200 responses and exceptions leave the cached string as it was and report
            // nothing.
            if (response.code() == 200) {
                val mapArray = response.body()
                val mapArrayString = mapArray.toString()
                withContext(Dispatchers.Main) {
                    prefsInstance.setDiscountRateMapping(mapArrayString)
                }
            }
        } catch (ex: Exception) {
            // swallow
        }
    }
}
