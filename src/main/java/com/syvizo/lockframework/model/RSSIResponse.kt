/*
 * Holds per-property signal readings, each keyed by ctyhocn with free-form string attributes.
 */
package com.syvizo.lockframework.model

data class RSSIResponse(
        val data: List<RSSIForProperty>
) {
    data class RSSIForProperty(
            val ctyhocn: String,
            val attributes: Map<String, String>
    )
}
