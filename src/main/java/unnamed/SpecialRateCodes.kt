package unnamed

/*
 * Checks of the special-rate codes a guest types into the search (callers pass them upper-cased):
 * a corporate code is the corporate account number, digits only; promotion and group codes are
 * letters and digits. Each is 1 to 10 characters; null or blank is not a valid code.
 */

private val corporateCodePattern = Regex("[0-9]{1,10}")
private val promotionCodePattern = Regex("[A-Z0-9]{1,10}")
private val groupCodePattern = Regex("[A-Z0-9]{1,10}")

fun isValidCorporateCode(code: String?): Boolean = code != null && corporateCodePattern.matches(code)

fun isValidPromotionCode(code: String?): Boolean = code != null && promotionCodePattern.matches(code)

fun isValidGroupCode(code: String?): Boolean = code != null && groupCodePattern.matches(code)
