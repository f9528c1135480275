/*
 * Maps the email deletion response onto the dialog model: success posts codeSent, code 996 fires
 * the too-many-attempts event, and other known codes post specific error types.
 */
package cn.syvizo.android.hhonors.core.twofa

import cn.syvizo.android.hhonors.core.bean.profile.DeleteGuestEmailData
import java.net.HttpURLConnection
import unnamed.PhoneErrorType

internal class DeleteEmailResultHandler(private val model: TwoFaDialogFragmentViewModel) :
    suspend (DeleteGuestEmailData?) -> Unit {
    override suspend fun invoke(data: DeleteGuestEmailData?) {
        // A missing result is an unknown error; a null error object counts as success.
        if (data?.deleteGuestEmail == null) return model.postError(PhoneErrorType.UNKNOWN)
        // Matching uses only the numeric code, so an error object whose code is null also counts
        // as success.
        when (data.deleteGuestEmail?.error?.code) {
            // No error code: the request succeeded
            null -> {
                model.codeSent.postValue(true)
            }
            996 -> {
                model.tooManyAttemptsEvent.postValue(true)
            }
            // HTTP_CONFLICT is 409, which maps to the duplicated-email error.
            HttpURLConnection.HTTP_CONFLICT -> {
                model.postError(PhoneErrorType.EMAIL_DUPLICATED_ERROR)
            }
            1002 -> {
                model.postError(PhoneErrorType.REACH_TWILIO_DAILY_LIMIT)
            }
            995 -> {
                model.postError(PhoneErrorType.TOO_MANY_TOTP_REQUEST_ATTEMPTS)
            }
            else -> {
                model.postError(PhoneErrorType.UNKNOWN)
            }
        }
    }

}
