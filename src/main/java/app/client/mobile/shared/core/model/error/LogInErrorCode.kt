package app.client.mobile.shared.core.model.error

/** Why a sign-in on the legacy sign-in screen failed; each has its own message there. */
enum class LogInErrorCode {
    /** The number or e-mail is too short to be one. */
    USERNAME_TOO_SHOT_ERROR,

    /** The password is shorter or longer than the accepted range. */
    PASSWORD_LEN_RANGE_ERROR,

    /** The password holds characters that are not accepted. */
    PASSWORD_VALIDATION_ERROR,

    /** The server did not accept the number and password. */
    SERVICE_HILTON_AUTH_ERROR,

    /** The server did not accept the credentials kept for biometric sign-in. */
    SERVICE_HILTON_AUTH_TOUCH_ID_ERROR,

    /** Biometric sign-in is locked after too many failed attempts. */
    TOUCH_ID_LOCKOUT_ERROR,
}
