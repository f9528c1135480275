package unnamed

/** Where a two-factor verification code is delivered. */
enum class VerificationType {
    EMAIL,
    MOBILE,
}

typealias VerificationItemType = VerificationType
