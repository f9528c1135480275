package cn.syvizo.android.hhonors.core.twofa

import cn.syvizo.android.hhonors.core.bean.profile.UpdateGuestPhoneData
import unnamed.PhoneErrorType

/**
 * Handle the result callback of a guest phone update
 */
internal fun phoneUpdateResultHandler(
    model: TwoFaDialogFragmentViewModel,
    updateProfilePhoneData: UpdateGuestPhoneData?
) {
    val errorCode = updateProfilePhoneData?.updateGuestPhone?.error?.code
    // A missing result is an unknown error; no error code means success, signalled through codeSent.
    if (updateProfilePhoneData?.updateGuestPhone == null) {
        model.postError(PhoneErrorType.UNKNOWN)
    } else if (errorCode == null) {
        model.codeSent.postValue(true)
    } else {
        // Same mapping as the email handler, but without a notifications lookup. Unlisted codes
        // report UNKNOWN.
        when (errorCode) {
            409->{
                model.postError(PhoneErrorType.PHONE_DUPLICATED_ERROR)
            }
            // Sent as an event, not through postError.
            996-> model.tooManyAttemptsEvent.postValue(true)
            995 -> model.postError(PhoneErrorType.TOO_MANY_TOTP_REQUEST_ATTEMPTS)
            1002 -> model.postError(
                PhoneErrorType.REACH_TWILIO_DAILY_LIMIT
            )
            else -> model.postError(
                PhoneErrorType.UNKNOWN
            )
        }
    }
}

/** Passed as the data callback of a phone update: reports the result to the dialog model. */
internal class PhoneUpdateResultHandler(private val model: TwoFaDialogFragmentViewModel) :
    suspend (UpdateGuestPhoneData?) -> Unit {
    override suspend fun invoke(data: UpdateGuestPhoneData?) {
        phoneUpdateResultHandler(model, data)
    }
}
