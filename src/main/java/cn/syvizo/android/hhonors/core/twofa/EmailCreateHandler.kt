/*
 * Maps the outcome of a guest email creation request onto the two-factor dialog's view model.
 * Success marks the code as sent, and known error codes post a matching event or error. Any other
 * error falls back to unknown, unless a notification flags the email as unavailable.
 */
package cn.syvizo.android.hhonors.core.twofa

import cn.syvizo.android.hhonors.core.bean.profile.CreateGuestEmailData

import unnamed.PhoneErrorType

/**
 * Handles the result of creating the guest's email.
 */
class EmailCreateHandler(val model: TwoFaDialogFragmentViewModel) : suspend (CreateGuestEmailData?) -> Unit {

    override suspend fun invoke(result: CreateGuestEmailData?) {
        // A missing result is an unknown error; a missing error or null error code counts as success.
        if (result?.createGuestEmail == null) return model.postError(PhoneErrorType.UNKNOWN)
        val code = result?.createGuestEmail?.error?.code
            ?: return model.codeSent.postValue(true)
        when (code) {
            // 996 is the one code sent to a dedicated event rather than through postError.
            996 -> model.tooManyAttemptsEvent.postValue(true)
            409 -> model.postError(PhoneErrorType.EMAIL_DUPLICATED_ERROR)
            1002 -> model.postError(PhoneErrorType.REACH_TWILIO_DAILY_LIMIT)
            995 -> model.postError(PhoneErrorType.TOO_MANY_TOTP_REQUEST_ATTEMPTS)
            else -> {
                try {
                    val list = result.createGuestEmail?.error?.notifications
                    if (!list.isNullOrEmpty()) {
                        // A notification with code 34 anywhere in the list decides that the email
                        // is unavailable.
                        list.find { it.code == 34 }
                            ?.let { model.postError(PhoneErrorType.EMAIL_UNAVAILABILITY) }
                            ?: model.postError(PhoneErrorType.UNKNOWN)
                    } else {
                        model.postError(PhoneErrorType.UNKNOWN)
                    }
                } catch (_: Exception) {
                    model.postError(PhoneErrorType.UNKNOWN)
                }
            }
        }
    }
}
