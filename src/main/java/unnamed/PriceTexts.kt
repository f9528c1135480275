package unnamed

import android.content.Context

/** [PriceFormatter.formatPriceAndPoints] as a top-level function. */
fun formatPriceAndPoints(
    context: Context,
    price: Double? = null,
    currencyCode: String? = null,
    points: Long? = null,
): String = PriceFormatter.formatPriceAndPoints(context, price, currencyCode, points)

/** The price text of a rate: its price, its points, or both, as [PriceFormatter.formatPriceAndPoints] writes them. */
fun buildPriceText(
    context: Context,
    price: Double?,
    currencyCode: String?,
    points: Long?,
): CharSequence = PriceFormatter.formatPriceAndPoints(context, price, currencyCode, points)
