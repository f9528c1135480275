package client.android.app.modules.account.tier

import org.json.JSONArray
import org.json.JSONObject

/** The thresholds of a tier in the stored tiers array; null when the array holds no such tier. */
object TierThresholds {
    private fun of(tiers: JSONArray, level: String): JSONObject? =
        (0 until tiers.length()).map { tiers.getJSONObject(it) }.firstOrNull { it.optString("tierLevel") == level }?.optJSONObject("thresholds")

    fun silver(tiers: JSONArray): JSONObject? = of(tiers, "S")

    fun gold(tiers: JSONArray): JSONObject? = of(tiers, "G")

    fun diamond(tiers: JSONArray): JSONObject? = of(tiers, "D")
}
