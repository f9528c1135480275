package unnamed

import java.util.Calendar

/**
 * Works out a card's brand code (the codes CardUtils names) from its number, and checks card
 * numbers and expiry dates.
 */
object CardBrandResolver {

    private class Brand(val code: String, val lengths: IntRange, val matches: (String) -> Boolean)

    private fun prefixIn(number: String, digits: Int, range: IntRange): Boolean =
        number.length >= digits && number.take(digits).toInt() in range

    private val brands = listOf(
        Brand("AX", 15..15) { it.startsWith("34") || it.startsWith("37") },
        Brand("DC", 14..19) { prefixIn(it, 3, 300..305) || it.startsWith("36") || it.startsWith("38") || it.startsWith("39") },
        Brand("JC", 16..19) { prefixIn(it, 4, 3528..3589) },
        Brand("DS", 16..19) { it.startsWith("6011") || prefixIn(it, 3, 644..649) || it.startsWith("65") },
        Brand("CU", 16..19) { it.startsWith("62") },
        Brand("MC", 16..16) { prefixIn(it, 2, 51..55) || prefixIn(it, 4, 2221..2720) },
        Brand("VI", 13..19) { it.startsWith("4") },
        Brand("MS", 12..19) { it.startsWith("50") || prefixIn(it, 2, 56..58) || it.startsWith("6") },
    )

    private fun digitsOf(cardNumber: String?): String = cardNumber?.filter { !it.isWhitespace() } ?: ""

    private fun brandOf(digits: String): Brand? =
        if (digits.isEmpty() || !digits.all { it.isDigit() }) null else brands.firstOrNull { it.matches(digits) }

    private fun passesLuhn(digits: String): Boolean {
        var sum = 0
        digits.reversed().forEachIndexed { index, c ->
            var d = c - '0'
            if (index % 2 == 1) {
                d *= 2
                if (d > 9) d -= 9
            }
            sum += d
        }
        return sum % 10 == 0
    }

    /** The brand code of the number, or null when no brand's numbers start like it. */
    @JvmStatic
    fun toBrandCode(cardNumber: String?): String? = brandOf(digitsOf(cardNumber))?.code

    fun resolveBrand(cardNumber: String?): String? = toBrandCode(cardNumber)

    /** The number has as many digits as its brand's numbers have. */
    @JvmStatic
    fun isCardNumberComplete(cardNumber: String?): Boolean {
        val digits = digitsOf(cardNumber)
        val brand = brandOf(digits) ?: return false
        return digits.length in brand.lengths
    }

    /** A complete number of a known brand whose check digit is right (UnionPay numbers carry none). */
    @JvmStatic
    fun isValidCardNumber(cardNumber: String?): Boolean {
        val digits = digitsOf(cardNumber)
        val brand = brandOf(digits) ?: return false
        return digits.length in brand.lengths && (brand.code == "CU" || passesLuhn(digits))
    }

    @JvmStatic
    fun isValidForBrand(cardNumber: String, brandCode: String?): Boolean =
        toBrandCode(cardNumber) == brandCode && isValidCardNumber(cardNumber)

    /** The number's brand is one of the accepted brand codes. */
    @JvmStatic
    fun matchesCardTypes(cardNumber: String?, cardTypes: List<String?>): Boolean {
        val code = toBrandCode(cardNumber) ?: return false
        return cardTypes.any { it == code }
    }

    /** A month from 1 to 12. */
    @JvmStatic
    fun isValidExpireMonth(month: String?): Boolean = month?.trim()?.toIntOrNull() in 1..12

    /** This year or a later one, given with four digits or two. */
    @JvmStatic
    fun isValidExpireYear(year: String?): Boolean {
        val value = year?.trim()?.toIntOrNull() ?: return false
        val full = if (year.trim().length == 2) 2000 + value else value
        return full >= Calendar.getInstance().get(Calendar.YEAR)
    }

    @JvmStatic
    val instance: CardBrandResolver get() = this
}
