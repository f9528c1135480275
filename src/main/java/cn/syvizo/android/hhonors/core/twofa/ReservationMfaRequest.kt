/*
 * Resubmits the reservation with the verification code and opt-in flag. Handler objects bound to
 * the dialog model report the result, unknown and network errors, and progress.
 */
package cn.syvizo.android.hhonors.core.twofa

import cn.syvizo.android.hhonors.core.bean.search.CreateReservationMfaInput
import cn.syvizo.android.hhonors.core.search.reservation.SearchReservationScreenViewModel
import unnamed.ErrorKind
import unnamed.VerificationRequest

/**
 * Both 2FA verification and resubmit reservation
 */
internal suspend fun SearchReservationScreenViewModel.reservationMfaRequest(
    model: TwoFaDialogFragmentViewModel,
    it: VerificationRequest,
    verifyCode : String
) {
    try {
        val input = CreateReservationMfaInput(
            isOptIn = it.isOptIn,
            verifyCode = verifyCode,
        )
        // The trailing lambda turns loading off once the call is done.
        repo.runReservation(
            it.reservationInput,
            input,
            ReservationResultHandler(model = model, screenViewModel = this),
            UnknownErrorCallback(model = model),
            ShowProgress(model = model),
            NetworkErrorCallback(model = model),
        ) {
            model.postLoading(false)
        }
    } catch (e: java.lang.Exception) {
        // An exception while building the input or starting the call hides loading and reports an
        // unknown error, so the dialog does not stay in a loading state.
        model.postLoading(false)
        model.postError(ErrorKind.UNKNOWN)
    }
}
