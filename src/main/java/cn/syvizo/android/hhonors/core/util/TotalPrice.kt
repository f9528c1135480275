package cn.syvizo.android.hhonors.core.util

import android.content.Context
import unnamed.PriceFormatter

/** The booking's total: its cash [total] in [currencyCode] and its [points], as the price texts show them. */
fun formatTotalPrice(context: Context, total: Double, currencyCode: String, points: Long): String =
    PriceFormatter.formatPriceAndPoints(context, total, currencyCode, points)
