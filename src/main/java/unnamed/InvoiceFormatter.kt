package unnamed

import java.util.Locale

/** Formats the amounts and dates that the invoice screens show. */
object InvoiceFormatter {

    /** "¥" and two decimals; a missing amount shows as "¥0.00". */
    fun formatAmount(amount: Double?): String = String.format(Locale.US, "¥%.2f", amount ?: 0.0)

    /**
     * The date part of an ISO date or date-time ("2024-05-01T10:00:00" gives "2024-05-01"); a
     * missing date shows as an empty string.
     */
    fun formatDate(date: String?): String {
        if (date.isNullOrBlank()) return ""
        return date.substringBefore('T').substringBefore(' ')
    }
}
