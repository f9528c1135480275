/*
 * Sends the guest's new email together with the verification code and reports the result to the
 * dialog model. No error code posts codeSent. Known codes map to a specific error type or to the
 * too-many-attempts event, and anything else becomes an unknown error. Loading is switched on
 * before the request and off in the final callback.
 */
package cn.syvizo.android.hhonors.core.twofa

import cn.syvizo.android.hhonors.core.profile.EmailScreenViewModel
import unnamed.PhoneErrorType
import unnamed.VerificationRequest

/**
 * Both 2FA verification and update guest profile
 */
internal suspend fun EmailScreenViewModel.emailVerificationRequest(
    it: VerificationRequest,
    model: TwoFaDialogFragmentViewModel,
    verifyCode: String
) {
    // A missing email item falls back to an empty item instead of stopping the request.
    updateEmailWithTotp(
        item = it.emailItem ?: EmailScreenViewModel.EmailItem.emptyItem(),
        totp = verifyCode,
        onData = { response ->
            val errorCode = response?.updateGuestEmail?.error?.code
            if (errorCode == null) {
                model.codeSent.postValue(true)
            } else {
                // Need check update profile error code
                when (errorCode) {
                    // Code 996 fires its own event rather than going through postError.
                    996 -> model.tooManyAttemptsEvent.postValue(
                        true
                    )

                    409 -> model.postError(PhoneErrorType.EMAIL_DUPLICATED_ERROR)

                    1002 -> model.postError(PhoneErrorType.REACH_TWILIO_DAILY_LIMIT)

                    995 -> model.postError(PhoneErrorType.TOO_MANY_TOTP_REQUEST_ATTEMPTS)

                    else -> try {
                        // For any other code, a notification with code 34 marks the email as
                        // unavailable. Without one, the error is unknown.
                        val notification =
                            response?.updateGuestEmail?.error?.notifications?.find { item ->
                                item.code == 34
                            }
                        notification?.let {
                            model.postError(PhoneErrorType.EMAIL_UNAVAILABILITY)
                        } ?: model.postError(PhoneErrorType.UNKNOWN)
                    } catch (e: Exception) {
                        // A failure while reading the notifications is also reported as unknown.
                        model.postError(PhoneErrorType.UNKNOWN)
                    }
                }
            }
        },
        onErrors = { model.postError(PhoneErrorType.UNKNOWN) },
        preTry = { model.postLoading(true) },
        onCatch = { model.postError(PhoneErrorType.UNKNOWN) },
        onFinal = { model.postLoading(false) })
}
