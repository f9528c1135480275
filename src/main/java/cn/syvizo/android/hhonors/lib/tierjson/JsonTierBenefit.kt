/*
 * Benefit record whose equality and hash depend only on id, so description, footnote and label
 * never affect them.
 */
package cn.syvizo.android.hhonors.lib.tierjson

import androidx.annotation.Keep

@Keep
data class JsonTierBenefit(
    val description: String? = null,
    val footnote: String? = null,
    val id: String? = null,
    val label: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as JsonTierBenefit
        // Two non-empty ids are equal when both contain "Wifi" or both end with "Bonus", ignoring
        // case; for example, "freeWifi" equals "WIFI_PREMIUM".
        if (!this.id.isNullOrEmpty() && !other.id.isNullOrEmpty()) {
            if (this.id.contains("Wifi", true) && other.id.contains("Wifi", true)) return true
            if (this.id.endsWith("Bonus", true) && other.id.endsWith("Bonus", true)) return true
        }
        // Otherwise the ids must match exactly, so two null ids are equal, while a null id and an
        // empty id are not.
        return this.id == other.id
    }

    // Ids that equals() groups together share one fixed hash code.
    override fun hashCode(): Int {
        return when {
            !this.id.isNullOrEmpty() && this.id.contains("Wifi", true) -> 2_695_989
            !this.id.isNullOrEmpty() && this.id.endsWith("Bonus", true) -> 64_368_639
            else -> id?.hashCode() ?: 0
        }
    }
}
