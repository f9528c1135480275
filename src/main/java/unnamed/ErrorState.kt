package unnamed

/** What went wrong in a form or request, as a screen reports it to the user. */
enum class ErrorState {
    UNKNOWN,
    TOO_MANY_TOTP_REQUEST_ATTEMPTS,
    REACH_TWILIO_DAILY_LIMIT,
    EMAIL_DUPLICATED_ERROR,
    PHONE_DUPLICATED_ERROR,
    EMAIL_UNAVAILABILITY,
    TOTP_NO_ITEM,
    PAYMENT_CARD_NOT_SUPPORTED,
    PAYMENT_INVALID_CARD,
    POINTS_NOT_ENOUGH,
    POINTS_CANNOT_PAY_ALL,
    SOMEONE_UPDATING,
    CUR_ERROR,
    NOT_REQUEST,
    DISMATCH,
    WRONG_CAPTCHA,
    CAPTCHA_EXPIRED,
    CAPTCHA_EXPIRED_NEW,
    LIMIT_TIMES,
}

typealias PhoneErrorType = ErrorState

typealias PointsErrorType = ErrorState
