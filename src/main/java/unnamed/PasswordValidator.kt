package unnamed

/**
 * The rules of an account password: 8 to 32 characters, at least one letter, at least one digit,
 * and only letters, digits and the allowed symbols.
 */
object PasswordValidator {
    const val MIN_LENGTH = 8
    const val MAX_LENGTH = 32

    @JvmField
    val letterRegex = Regex(".*[A-Za-z].*")

    @JvmField
    val digitRegex = Regex(".*[0-9].*")

    private val allowedChars = Regex("[A-Za-z0-9!@#\$%^&*()_+\\-=\\[\\]{};':\",./<>?|`~\\\\]*")

    @JvmStatic
    fun isLengthValid(password: String): Boolean = password.length in MIN_LENGTH..MAX_LENGTH

    @JvmStatic
    fun hasNoInvalidChars(password: String): Boolean = allowedChars.matches(password)

    @JvmStatic
    fun isValid(password: String): Boolean =
        isLengthValid(password) && letterRegex.matches(password) && digitRegex.matches(password) && hasNoInvalidChars(password)

    @JvmStatic
    fun isRule1Met(password: String): Boolean = isLengthValid(password)

    @JvmStatic
    fun isRule2Met(password: String): Boolean = letterRegex.matches(password)

    @JvmStatic
    fun isRule3Met(password: String): Boolean = digitRegex.matches(password)

    @JvmStatic
    fun isRule4Met(password: String): Boolean = hasNoInvalidChars(password)

    @JvmStatic
    fun checkRuleOne(password: String): Boolean = isRule1Met(password)

    @JvmStatic
    fun checkRuleTwo(password: String): Boolean = isRule2Met(password)

    @JvmStatic
    fun checkRuleThree(password: String): Boolean = isRule3Met(password)

    @JvmStatic
    fun checkRuleFour(password: String): Boolean = isRule4Met(password)
}
