/*
 * Wraps a list of CurrencyData entries under a single currencies property.
 */
package cn.syvizo.android.hhonors.core.currency

import androidx.annotation.Keep

@Keep
class CurrencyDataResponse(
    val currencies: List<CurrencyData>
)
