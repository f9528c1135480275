/*
 * Helpers for sorting hotel availability results by price. Both find functions walk the list and
 * convert each hotel's lowest average rate into the requested currency type through CurrencyRates.
 * The rate is taken after tax when taxEnable is set, and otherwise comes from
 * lowestMoneyRateForResult using the current search's pamEnabled argument. Each returns the
 * extreme converted price paired with a currency code.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.shopavail.HotelShopAvail
import cn.syvizo.android.hhonors.lib.search.SearchHelper

fun isMultiCurrency(moreThanOneCurrency: Boolean, multiCurr: CurrencyType?) =
    moreThanOneCurrency
        || SearchHelper.factory.lazyInstance.isFlagSet()

fun List<HotelShopAvail>.findLowestPriceCurrency(
    taxEnable: Boolean,
    currencyType: CurrencyType,
    disablePriceSortByCurrencyExchange: Boolean,
): Pair<String, Int> {
    // Disabled sorting returns an empty code and 0 without scanning the list.
    if (disablePriceSortByCurrencyExchange) return "" to 0
    // Starting at Int.MAX_VALUE lets the first positive price win; if no price is positive, the
    // pair carries Int.MAX_VALUE.
    var minAverage = Int.MAX_VALUE
    var currency = ""
    forEach {
        val average = if (taxEnable) {
            CurrencyRates.instance.convertPrice(
                currencyType,
                it.currencyCode,
                it.summary?.lowest?.averageRateAfterTax ?: 0.0
            )
        } else {
            CurrencyRates.instance.convertPrice(
                currencyType,
                it.currencyCode,
                it.lowestMoneyRateForResult(SearchHelper.factory.lazyInstance.arguments.pamEnabled) ?: 0.0
            )
        }
        // Missing rates default to 0.0 and are skipped here, and strict comparison keeps the first
        // hotel among equal prices. Example: converted prices 500, 320 and 0 give 320 with the
        // second hotel's code.
        if (average > 0 && average < minAverage) {
            currency = it.currencyCode ?: ""
            minAverage = average
        }
    }
    // LOCAL reports the winning hotel's own code, which is empty when no hotel matched; CNY and
    // USD always report the fixed code.
    val code = when (currencyType) {
        CurrencyType.LOCAL -> currency
        CurrencyType.CNY -> "CNY"
        CurrencyType.USD -> "USD"
    }
    return code to minAverage
}

fun List<HotelShopAvail>.findHighestPriceCurrency(
    taxEnable: Boolean,
    currencyType: CurrencyType,
    disablePriceSortByCurrencyExchange: Boolean,
): Pair<String, Int> {
    if (disablePriceSortByCurrencyExchange) return "" to 0
    // Starting at 0 means only positive prices can win; with none, the pair carries 0.
    var minAverage = 0
    var currency = ""
    forEach {
        val average = if (taxEnable) {
            CurrencyRates.instance.convertPrice(
                currencyType,
                it.currencyCode,
                it.summary?.lowest?.averageRateAfterTax ?: 0.0
            )
        } else {
            CurrencyRates.instance.convertPrice(
                currencyType,
                it.currencyCode,
                it.lowestMoneyRateForResult(SearchHelper.factory.lazyInstance.arguments.pamEnabled) ?: 0.0
            )
        }
        // Strict comparison keeps the first hotel among equal highest prices.
        if (average > minAverage) {
            currency = it.currencyCode ?: ""
            minAverage = average
        }
    }
    val code = when (currencyType) {
        CurrencyType.LOCAL -> currency
        CurrencyType.CNY -> "CNY"
        CurrencyType.USD -> "USD"
    }
    return code to minAverage
}
