/*
 * Keeps the fetched currency rate list and the chosen display mode in state holders, and converts
 * hotel prices into whole LOCAL, CNY or USD amounts. refreshCurrencies fills currenciesState
 * through a GraphQL call, reusing the data for 10 minutes after a successful fetch. The conversion
 * and check functions only read that state. Wherever a needed rate is missing, the conversion
 * returns the price truncated, without converting it.
 */
package unnamed

import cn.syvizo.android.hhonors.core.currency.CurrencyData
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Currency rate cache and conversion utilities.
 *
 * Rates are fetched from the API and held in a state holder.
 * Cache expires after 10 minutes.
 */
object CurrencyRates {
    /** Cache validity: 10 minutes */
    const val CACHE_TTL_MS = 600_000L

    /** Currency data list with resources */
    val currenciesState = StateFactory.create<Resource<List<CurrencyData>>>(StabilityMarker.Empty)

    /** Current currency display mode */
    val currencyModeState = StateFactory.create(CurrencyType.LOCAL)

    /**
     * Holds the epoch milliseconds taken just before the last successful request, so the TTL
     * counts from request time. The initial 0 makes the first age check fail, which forces a
     * fetch.
     */
    var lastFetchTime: Long = 0

    // ── Pure conversion functions ──

    fun isLocalMode(outType: CurrencyType?): Boolean {
        // An explicit type wins, and a null type falls back to the global display mode.
        return outType == CurrencyType.LOCAL
            || (outType == null && currencyModeState.value == CurrencyType.LOCAL)
    }

    /** Whether rate data is loaded and, when [outType] is given, it isn't LOCAL */
    fun isConversionNeeded(outType: CurrencyType?): Boolean {
        // With a null type the display mode is not consulted, so this is true even in LOCAL mode
        // once data is loaded.
        return if (outType == null) hasCurrencyData()
        else !isLocalMode(outType) && hasCurrencyData()
    }

    /** Get display currency symbol */
    fun currencyCodeFor(currencyMode: CurrencyType, hotelCurrencyCode: String?): String {
        return when (currencyMode) {
            CurrencyType.LOCAL -> PriceUtil.getCurrencySymbol(hotelCurrencyCode)
            CurrencyType.CNY -> PriceUtil.getCurrencySymbol("CNY")
            CurrencyType.USD -> PriceUtil.getCurrencySymbol("USD")
        }
    }

    /**
     * Convert hotel price to target currency.
     * Returns converted price.
     */
    fun convertPrice(currencyMode: CurrencyType, hotelCurrencyCode: String?, hotelPrice: Double?): Int {
        // A null code compares as CNY in the checks below, and a null price converts as 0.
        val code = hotelCurrencyCode ?: "CNY"
        val price = hotelPrice ?: 0.0
        val result = when (currencyMode) {
            // toInt truncates toward zero, e.g. 199.99 becomes 199.
            CurrencyType.LOCAL -> price.toInt()
            CurrencyType.CNY -> {
                if (code.equals("CNY", ignoreCase = true)) {
                    price.toInt()
                } else {
                    // Each elvis return exits convertPrice itself, so a missing rate returns the
                    // unconverted, truncated price.
                    val cnyRate = currenciesState.value.data
                        ?.firstOrNull { it.currencyCode.equals("CNY", ignoreCase = true) }
                        ?.conversionFactor
                        ?: return price.toInt()
                    val localRate = currenciesState.value.data
                        ?.firstOrNull { it.currencyCode.equals(hotelCurrencyCode, ignoreCase = true) }
                        ?.conversionFactor
                        ?: return price.toInt()
                    // String forms avoid binary double artifacts. For example, 700 with local
                    // factor 7.0 and CNY factor 7.1 gives 700 / 7.0 = 100.000, then × 7.1 = 710.1,
                    // then floor = 710. A zero local factor makes divide throw
                    // ArithmeticException.
                    BigDecimal(price.toString())
                        .divide(BigDecimal(localRate.toString()), 3, RoundingMode.HALF_EVEN)
                        .multiply(BigDecimal(cnyRate.toString()))
                        .setScale(0, RoundingMode.FLOOR)
                        .toInt()
                }
            }
            CurrencyType.USD -> {
                if (code.equals("USD", ignoreCase = true)) {
                    price.toInt()
                } else {
                    val localRate = currenciesState.value.data
                        ?.firstOrNull { it.currencyCode.equals(hotelCurrencyCode, ignoreCase = true) }
                        ?.conversionFactor
                        ?: return price.toInt()
                    // Only the local factor is applied, with no USD factor, and floor rounds to a
                    // whole number, e.g. 710 / 7.1 = 100 and 100.9 becomes 100.
                    BigDecimal(price.toString())
                        .divide(BigDecimal(localRate.toString()), 0, RoundingMode.FLOOR)
                        .toInt()
                }
            }
        }
        return result
    }

    /** Format price with currency symbol */
    fun formatPrice(currencyMode: CurrencyType, hotelCurrencyCode: String?, hotelPrice: Double?): String {
        val result = convertPrice(currencyMode, hotelCurrencyCode, hotelPrice)
        return PriceUtil.formatInteger(result)
    }

    fun hasCurrencyData(): Boolean {
        // Failures, a Success with an empty list and a Success with null data all count as no
        // data.
        return currenciesState.value is Success
            && !currenciesState.value.data.isNullOrEmpty()
    }

    // ── Cache management functions ──

    /** Refresh rates from API */
    fun refreshCurrencies(scope: CoroutineScope, cb: () -> Unit) {
        val now = System.currentTimeMillis()
        val cached = currenciesState.value.data

        // Use cache if available and not expired
        if (!cached.isNullOrEmpty() && (now - lastFetchTime) < CACHE_TTL_MS) {
            cb()
            return
        }

        // cb runs inside the coroutine after either success or failure, not before the fetch
        // completes.
        scope.launch {
            try {
                val resp = GraphQlQueries.getInstance().fetchCurrencies()
                // A null body stores an empty Success, and hasCurrencyData reports that as no
                // data.
                currenciesState.value = Success(resp.body()?.data?.currencies ?: emptyList())
                lastFetchTime = now
            } catch (e: Exception) {
                // A failure replaces any earlier rates and leaves lastFetchTime unchanged.
                currenciesState.value = FailException(e)
            }
            cb()
        }
    }
}
