package unnamed

import java.util.Locale

/**
 * Checks on what members type: passwords, membership numbers, phones, emails and the special-rate
 * codes of the search form.
 */
object TextComparator {

    private const val PASSWORD_MIN_LENGTH = 8
    private const val PASSWORD_MAX_LENGTH = 32

    private val hhNumberRegex = Regex("^\\d{9,10}$")
    private val chineseRegex = Regex("[\\u4e00-\\u9fa5]")
    private val promotionCodeRegex = Regex("^[A-Z0-9]{1,10}$")
    private val corporateCodeRegex = Regex("^\\d{1,10}$")

    /** A password is 8 to 32 characters long. */
    fun hasValidLength(password: String?): Boolean =
        (password?.length ?: 0) in PASSWORD_MIN_LENGTH..PASSWORD_MAX_LENGTH

    /** A password holds both letters and digits, and only printable ASCII without spaces. */
    fun hasValidCharacters(password: String?): Boolean {
        val value = password.orEmpty()
        return value.any { it.isAsciiLetter() } && value.any { it in '0'..'9' } &&
            value.all { it in '!'..'~' }
    }

    fun checkPasswordLength(password: String?): Boolean = hasValidLength(password)

    fun checkPasswordCharacters(password: String?): Boolean = hasValidCharacters(password)

    /** A membership number is 9 or 10 digits. */
    fun isValidHhNumber(hhNumber: String?): Boolean = hhNumberRegex.matches(hhNumber.orEmpty())

    fun containsChinese(text: String?): Boolean = chineseRegex.containsMatchIn(text.orEmpty())

    /** A mainland mobile number: 11 digits starting with 1. */
    fun isValidPhone(phone: String?): Boolean = PhoneEmailValidator.isValidPhone(phone)

    fun isValidPhone(countryCode: String?, phone: String?): Boolean =
        PhoneEmailValidator.isValidPhone(countryCode, phone)

    /** Promotion and group codes: 1 to 10 letters or digits. */
    fun isValidPromotionCode(code: String?): Boolean = promotionCodeRegex.matches(code.orEmpty())

    fun isValidGroupCode(code: String?): Boolean = promotionCodeRegex.matches(code.orEmpty())

    fun isValidRateCode(code: String?): Boolean = promotionCodeRegex.matches(code.orEmpty())

    /** Corporate codes: 1 to 10 digits. */
    fun isValidCorporateCode(code: String?): Boolean = corporateCodeRegex.matches(code.orEmpty())

    fun isPromotionCodeValid(code: String?): Boolean = code.isNullOrEmpty() || isValidPromotionCode(code)

    fun isGroupCodeValid(code: String?): Boolean = code.isNullOrEmpty() || isValidGroupCode(code)

    fun isCorporateCodeValid(code: String?): Boolean = code.isNullOrEmpty() || isValidCorporateCode(code)

    /** A rate code as it is stored: trimmed and upper case; null when blank. */
    fun formatRateCode(code: String?): String? = codeFormatter.format(code)

    /** Formats the special-rate codes as they are stored. */
    object codeFormatter {
        fun format(code: String?): String? =
            code?.trim()?.uppercase(Locale.ENGLISH)?.takeIf { it.isNotEmpty() }
    }

    fun isValid(email: String?): Boolean = PhoneEmailValidator.isValid(email)

    fun isInvalid(email: String?): Boolean = !PhoneEmailValidator.isFormatValid(email)

    /** An email with characters outside ASCII, such as Chinese or emoji, is not accepted. */
    fun isRestricted(email: String?): Boolean = email.orEmpty().any { it.code > 0x7E }

    private fun Char.isAsciiLetter(): Boolean = this in 'a'..'z' || this in 'A'..'Z'

    /** Phones and emails, and the sign-in mobile an account is linked to. */
    object PhoneEmailValidator {
        private val emailRegex = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
        private val chinaMobileRegex = Regex("^1\\d{10}$")
        private val phoneRegex = Regex("^\\d{4,15}$")

        /** Enrollment password: letters and digits only. */
        val patternRegex = Regex("^(?=.*[A-Za-z])(?=.*\\d).+$")

        /** Enrollment password: no spaces and only printable ASCII. */
        val symbolRegex = Regex("^[!-~]+$")

        fun isLengthValid(password: String?): Boolean = hasValidLength(password)

        /** Letters, digits and nothing else outside the accepted symbols. */
        fun isCombinationValid(password: String?): Boolean =
            patternRegex.matches(password.orEmpty()) && symbolRegex.matches(password.orEmpty())

        fun isFormatValid(email: String?): Boolean = emailRegex.matches(email.orEmpty().trim())

        fun isValid(email: String?): Boolean = isFormatValid(email) && !isRestricted(email)

        fun isEmailInvalid(email: String?): Boolean = !isFormatValid(email)

        fun isValidPhone(phone: String?): Boolean = chinaMobileRegex.matches(phone.orEmpty())

        /** Mainland numbers (86) are 11-digit mobiles; others 4 to 15 digits. */
        fun isValidPhone(countryCode: String?, phone: String?): Boolean {
            val code = countryCode.orEmpty().removePrefix("+")
            return if (code == "86") chinaMobileRegex.matches(phone.orEmpty()) else phoneRegex.matches(phone.orEmpty())
        }

        /** Whether [linkedAccountId] ("+" country code and number) is this phone. */
        fun matches(linkedAccountId: String?, phoneCountry: String?, phoneNumber: String?): Boolean =
            !linkedAccountId.isNullOrEmpty() &&
                linkedAccountId == "+" + phoneCountry.orEmpty().removePrefix("+") + phoneNumber.orEmpty()
    }
}

/** Email checks, under the name the enrollment and rate-code screens use. */
typealias EmailValidator = TextComparator

/** Phone and email checks, under the name the enrollment and booking screens use. */
typealias PhoneEmailValidator = TextComparator.PhoneEmailValidator
