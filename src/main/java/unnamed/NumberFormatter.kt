package unnamed

import java.text.NumberFormat
import java.util.Locale

/** Writes numbers with thousands separators, as points and amounts are shown: 12,345. */
object NumberFormatter {
    @JvmStatic
    fun format(value: Long): String = NumberFormat.getIntegerInstance(Locale.US).format(value)

    @JvmStatic
    fun format(value: Int): String = format(value.toLong())
}
