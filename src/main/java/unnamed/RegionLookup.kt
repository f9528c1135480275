package unnamed

import org.json.JSONArray
import org.json.JSONObject

/**
 * Looks up countries, their states and the states' cities in the region list: an array of country
 * objects, each holding its states under "children", each state its cities under "children".
 */
object RegionLookup {

    private fun codeOf(entry: JSONObject): String =
        entry.optString("code").ifEmpty { entry.optString("value") }.ifEmpty { entry.optString("RegionOrStateCode") }

    /** The country with the code, or null. */
    @JvmStatic
    fun findCountry(code: String?, countries: JSONArray?): JSONObject? {
        if (code.isNullOrEmpty() || countries == null) return null
        for (i in 0 until countries.length()) {
            val country = countries.optJSONObject(i) ?: continue
            if (codeOf(country).equals(code, ignoreCase = true)) return country
        }
        return null
    }

    @JvmStatic
    fun findRegionObject(code: String?, countries: JSONArray?): JSONObject? = findCountry(code, countries)

    /** The country's states, or null when it lists none. */
    @JvmStatic
    fun getStateArray(country: JSONObject): JSONArray? = country.optJSONArray("children")

    @JvmStatic
    fun getChildRegions(country: JSONObject): JSONArray? = getStateArray(country)

    /** The country's state with the code, or null. */
    @JvmStatic
    fun findState(code: String?, country: JSONObject): JSONObject? {
        val states = getStateArray(country) ?: return null
        if (code.isNullOrEmpty()) return null
        for (i in 0 until states.length()) {
            val state = states.optJSONObject(i) ?: continue
            if (state.optString("RegionOrStateCode").equals(code, ignoreCase = true) || codeOf(state).equals(code, ignoreCase = true)) {
                return state
            }
        }
        return null
    }
}
