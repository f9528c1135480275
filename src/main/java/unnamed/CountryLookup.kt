/*
 * Reads the CountryLookUp.json asset into a JSONArray on first access and returns the cached array
 * afterwards.
 */
package unnamed

import org.json.JSONArray

object CountryLookup {
  /**
   * This field is public and mutable, so setting it to null forces a reload on the next read.
   */
  var cachedCountries: JSONArray? = null

  val countryLookup: JSONArray
    get() = cachedCountries ?: loadCountries().also { cachedCountries = it }

  fun loadCountries(): JSONArray {
    val json = AppLifecycleState.getApplication().assets
        .open("CountryLookUp.json").bufferedReader().use { it.readText() }
    return JSONArray(json)
  }
}
