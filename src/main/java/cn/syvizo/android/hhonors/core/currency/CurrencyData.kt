/*
 * Holds one currency's conversion factor, code, symbol, symbol format and description; every field
 * is nullable.
 */
package cn.syvizo.android.hhonors.core.currency

import androidx.annotation.Keep

@Keep
data class CurrencyData(
    val conversionFactor: Double? = 0.0,
    val currencyCode: String? = null,
    val currencySymbol: String? = null,
    val currencySymbolFormat: String? = null,
    val description: String? = null
)
