/*
 * Formats hotel prices and points into localized strings and styled spans. The plain formatters
 * fill the hotel_points and hotel_price string templates with values formatted by PriceUtil. The
 * combined formatters choose between price plus points, points only and price only by testing
 * which values are positive. formatPriceSpannable builds its text from formatPrice and
 * formatPoints and then colours, sizes and bolds each part by character offset, so its span ranges
 * depend on the exact text those helpers return. The tax helpers style the hh_tax_price text in
 * the same grey at 12dp used for the prefix.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import cn.syvizo.android.hhonors.core.R

object PriceFormatter {

    @JvmStatic
    fun formatPoints(context: Context, points: Long): String {
        // points go through PriceUtil.formatLong before filling the template; formatPointsText
        // below takes text that is already formatted and skips that step.
        return context.getString(R.string.hotel_points, PriceUtil.formatLong(points))
    }

    @JvmStatic
    fun formatPointsText(context: Context, pointsFmt: String): String {
        return context.getString(R.string.hotel_points, pointsFmt)
    }

    @JvmStatic
    fun formatPrice(context: Context, price: Double, currency: String?): String {
        return context.getString(
            R.string.hotel_price,
            PriceUtil.getCurrencySymbol(currency),
            PriceUtil.formatDecimal(price),
        )
    }

    @JvmStatic
    fun formatIntPrice(context: Context, price: Int, currency: String?): String {
        return context.getString(
            R.string.hotel_price,
            PriceUtil.getCurrencySymbol(currency),
            PriceUtil.formatInteger(price),
        )
    }

    /**
     * Gives "price + points" when both are positive, points alone when only points are positive,
     * and otherwise price alone, passed through orZeroDouble. For example, price 0.0 with 500
     * points gives only the points text, and price 120.0 with null points gives only the price.
     */
    @JvmStatic
    fun formatPriceAndPoints(
        context: Context,
        price: Double? = null,
        currencyCode: String? = null,
        points: Long? = null,
    ): String {
        return when {
            price != null && price > 0.0 && points != null && points > 0 ->
                TextJoiner.join(formatPrice(context, price, currencyCode), " + ", formatPoints(context, points))
            points != null && points > 0 -> formatPoints(context, points)
            else -> formatPrice(context, orZeroDouble(price), currencyCode)
        }
    }

    @JvmStatic
    fun formatPriceAndPointsText(
        context: Context,
        price: Double? = null,
        currencyCode: String? = null,
        points: String? = null,
    ): String {
        return when {
            // points is text here, so only the exact string "0" counts as zero; "00" or "0.0"
            // would take the price-plus-points branch.
            price != null && price > 0.0 && !points.isNullOrEmpty() && points != "0" ->
                TextJoiner.join(
                    formatPrice(context, price, currencyCode),
                    " + ",
                    context.getString(R.string.hotel_points, points),
                )
            !points.isNullOrEmpty() && points != "0" -> context.getString(R.string.hotel_points, points)
            else -> formatPrice(context, orZeroDouble(price), currencyCode)
        }
    }

    @JvmStatic
    fun formatIntPriceAndPoints(
        context: Context,
        price: Int? = null,
        currencyCode: String? = null,
        points: Long? = null,
    ): String {
        return when {
            // Applies the same three-way choice as formatPriceAndPoints, but uses formatIntPrice
            // with orZeroInt for whole-number prices.
            price != null && price > 0 && points != null && points > 0 ->
                TextJoiner.join(
                    formatIntPrice(context, price, currencyCode),
                    " + ",
                    formatPoints(context, points),
                )
            points != null && points > 0 -> formatPoints(context, points)
            else -> formatIntPrice(context, orZeroInt(price), currencyCode)
        }
    }

    @JvmStatic
    fun formatPriceSpannable(
        context: Context,
        price: Double? = null,
        currencyCode: String? = null,
        points: Long? = null,
        newLine: Boolean? = false,
    ): SpannableString {
        // isFree is true only for a null price or exactly 0.0; a negative price is not free and
        // keeps the tax prefix.
        val isFree = (price ?: 0.0) == 0.0
        // The tax label plus one trailing space is dropped when newLine is true or the price is
        // free; a null or false newLine keeps it.
        val taxPrefix =
            if (newLine ==
                true || isFree
            ) {
                ""
            } else {
                "${context.getString(R.string.hh_tax_price)} "
            }
        val prefix = taxPrefix
        val prefixLength = taxPrefix.length
        return when {
            price != null && price > 0.0 && points != null && points > 0 -> {
                val formattedPoints = formatPoints(context, points)
                val formattedPrice = formatPrice(context, price, currencyCode)
                // The text is laid out as prefix, price, the three-character " + ", then points,
                // and each span below covers one of these ranges. For example, prefix length 4 and
                // price length 5 put the separator at 9 to 12 and the points from 12 to the end.
                val text = "$prefix$formattedPrice + $formattedPoints"
                val spannable = SpannableString(text)
                val taxColor = ForegroundColorSpan(context.getColor(R.color.hh_grey))
                val priceColor = ForegroundColorSpan(context.getColor(R.color.text_primary))
                val pointsColor = ForegroundColorSpan(context.getColor(R.color.pam_color))
                // With an empty prefix, this colour span and the 12dp span below cover no
                // characters.
                spannable.setSpan(taxColor, 0, prefixLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                spannable.setSpan(
                    priceColor,
                    prefixLength,
                    prefixLength + formattedPrice.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )
                spannable.setSpan(
                    AbsoluteSizeSpan(ContextUtils.dpToPx(context, 12f).toInt()),
                    0,
                    prefixLength,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )
                spannable.setSpan(
                    AbsoluteSizeSpan(ContextUtils.dpToPx(context, 20f).toInt()),
                    prefixLength,
                    prefixLength + formattedPrice.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    prefixLength,
                    prefixLength + formattedPrice.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )
                // The " + " separator between price and points
                spannable.setSpan(
                    AbsoluteSizeSpan(ContextUtils.dpToPx(context, 14f).toInt()),
                    prefixLength + formattedPrice.length,
                    prefixLength + formattedPrice.length + 3,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )
                // The points colour, bold and size all begin right after the three separator
                // characters.
                spannable.setSpan(
                    pointsColor,
                    prefixLength + formattedPrice.length + 3,
                    spannable.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
                )
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    prefixLength + formattedPrice.length + 3,
                    spannable.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )
                // The points range is split at length minus 2: the final two characters are drawn
                // at 12dp and the rest of the points at 20dp, whatever those two characters are.
                spannable.setSpan(
                    AbsoluteSizeSpan(ContextUtils.dpToPx(context, 20f).toInt()),
                    prefixLength + formattedPrice.length + 3,
                    spannable.length - 2,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
                )
                spannable.setSpan(
                    AbsoluteSizeSpan(ContextUtils.dpToPx(context, 12f).toInt()),
                    spannable.length - 2,
                    spannable.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )
                spannable
            }
            // In points-only text the colour and bold cover the whole string, prefix included, so
            // no grey tax colour is applied here.
            points != null && points > 0 -> {
                val formattedPoints = formatPoints(context, points)
                val spannable = SpannableString("$prefix$formattedPoints")
                val pointsColor = ForegroundColorSpan(context.getColor(R.color.pam_color))
                val boldStyle = StyleSpan(Typeface.BOLD)
                spannable.setSpan(pointsColor, 0, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                spannable.setSpan(boldStyle, 0, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                spannable.setSpan(
                    AbsoluteSizeSpan(ContextUtils.dpToPx(context, 20f).toInt()),
                    0,
                    spannable.length - 2,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )
                spannable.setSpan(
                    AbsoluteSizeSpan(ContextUtils.dpToPx(context, 12f).toInt()),
                    spannable.length - 2,
                    spannable.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )
                spannable
            }
            else -> {
                // Reached for a null, zero or negative price when points are not positive. The
                // price runs from prefixLength to the end and is drawn at 20dp bold.
                val formattedPrice = formatPrice(context, orZeroDouble(price), currencyCode)
                val text = "$prefix$formattedPrice"
                val spannable = SpannableString(text)
                val taxColor = ForegroundColorSpan(context.getColor(R.color.hh_grey))
                val priceColor = ForegroundColorSpan(context.getColor(R.color.text_primary))
                spannable.setSpan(taxColor, 0, prefixLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                spannable.setSpan(
                    priceColor,
                    prefixLength,
                    prefixLength + formattedPrice.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )
                spannable.setSpan(
                    AbsoluteSizeSpan(ContextUtils.dpToPx(context, 12f).toInt()),
                    0,
                    prefixLength,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )
                spannable.setSpan(
                    AbsoluteSizeSpan(ContextUtils.dpToPx(context, 20f).toInt()),
                    prefixLength,
                    spannable.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    prefixLength,
                    spannable.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )
                spannable
            }
        }
    }

    @JvmStatic
    fun formatTaxLabel(context: Context): SpannableString {
        val label = context.getString(R.string.hh_tax_price)
        val spannable = SpannableString(label)
        spannable.setSpan(
            ForegroundColorSpan(context.getColor(R.color.hh_grey)),
            0,
            spannable.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        spannable.setSpan(
            AbsoluteSizeSpan(ContextUtils.dpToPx(context, 12f).toInt()),
            0,
            spannable.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        return spannable
    }

    @JvmStatic
    fun formatTaxPrefix(context: Context, price: Double? = null): SpannableString {
        val isFree = (price ?: 0.0) == 0.0
        val prefix = if (isFree) "" else "${context.getString(R.string.hh_tax_price)} "
        val spannable = SpannableString(prefix)
        spannable.setSpan(
            ForegroundColorSpan(context.getColor(R.color.hh_grey)),
            0,
            spannable.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        spannable.setSpan(
            AbsoluteSizeSpan(ContextUtils.dpToPx(context, 12f).toInt()),
            0,
            spannable.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
        )
        return spannable
    }
}
