package cn.syvizo.android.hhonors.core.util

import java.text.NumberFormat
import java.util.Locale

object PointsFormatter {
    /** Points with thousands separators, e.g. 12345 as "12,345". */
    @JvmStatic
    fun format(points: Number): String = NumberFormat.getIntegerInstance(Locale.US).format(points)
}
