package cn.syvizo.android.hhonors.core.twofa

import cn.syvizo.android.hhonors.core.bean.profile.DeleteGuestPhoneData
import unnamed.PhoneErrorType

internal class DeleteGuestPhoneHandler(
    private val viewModel: TwoFaDialogFragmentViewModel,
) {
    suspend operator fun invoke(data: DeleteGuestPhoneData?) {
        // A missing result is an unknown error; a missing error gives a null code, which counts as sent.
        if (data?.deleteGuestPhone == null) return viewModel.postError(PhoneErrorType.UNKNOWN)
        val code = data?.deleteGuestPhone?.error?.code
        // No error code means the code was sent successfully.
        when (code) {
            null -> viewModel.codeSent.postValue(true)
            // 996 raises its own event rather than posting an error.
            996 -> viewModel.tooManyAttemptsEvent.postValue(true)

            995 -> viewModel.postError(PhoneErrorType.TOO_MANY_TOTP_REQUEST_ATTEMPTS)

            1002 -> viewModel.postError(PhoneErrorType.REACH_TWILIO_DAILY_LIMIT)

            else -> {
                viewModel.postError(PhoneErrorType.UNKNOWN)
            }
        }
    }
}
