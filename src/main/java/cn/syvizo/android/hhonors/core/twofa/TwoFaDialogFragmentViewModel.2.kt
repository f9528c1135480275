package cn.syvizo.android.hhonors.core.twofa

import androidx.lifecycle.ViewModel
import cn.syvizo.android.hhonors.core.bean.profile.Guest2FADeliveryMethod
import cn.syvizo.android.hhonors.core.bean.search.CreateReservationMutationData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLErrors
import cn.syvizo.android.hhonors.core.search.reservation.SearchReservationScreenViewModel
import unnamed.AccountLockUtil
import unnamed.CoroutineBuilders
import unnamed.ErrorKind
import unnamed.ErrorMatchers
import unnamed.ServiceHolder
import unnamed.VerificationType

class TwoFaDialogFragmentViewModel : ViewModel() {

    /**
     * Null data or a null createReservation posts nothing, so no error or confirmation event fires
     * and loading is not cleared here.
     */
    private suspend fun reservationResultHandler(searchReservationScreenViewModel: SearchReservationScreenViewModel, data: CreateReservationMutationData?) {
        data?.let {
            it.createReservation?.let { result ->
                if (result.error == null) {
                    CoroutineBuilders.withContext(ServiceHolder.getLoggerService()) {
                        searchReservationScreenViewModel.showConfirmationDefault(data.createReservation?.data?.confNumber, false)
                    }
                } else if (ErrorMatchers.isCreditCardMessage(result.error)) {
                    postError(ErrorKind.INVALID_CREDIT_CARD)
                } else if (ErrorMatchers.isInvalidExpirationDate(result.error)) {
                    postError(ErrorKind.CARD_EXPIRED)
                } else if (ErrorMatchers.isInvalidCorporateClientNumber(result.error)) {
                    postError(ErrorKind.INVALID_CLIENT)
                } else if (ErrorMatchers.isDepositRequirementMismatch(result.error)) {
                    postError(ErrorKind.INVALID_MULTI_ROOM_RATE_AP)
                } else if (ErrorMatchers.isInvalidEmailAddress(result.error)) {
                    postError(ErrorKind.INVALID_EMAIL)
                } else if (ErrorMatchers.isRatePlanUnavailable(result.error)) {
                    postError(ErrorKind.RATE_PLAN_UNAVAILABLE)
                } else if (ErrorMatchers.isTotpInvalidated(result.error)) {
                    postError(ErrorKind.TOTP_NEED_HELP)
                } else if (ErrorMatchers.isTotpInvalid(result.error)) {
                    // An invalid code is reported through tooManyAttemptsEvent, not as an error
                    // kind.
                    tooManyAttemptsEvent.postValue(true)
                } else {
                    postError(ErrorKind.UNKNOWN)
                }
            }
        }
    }

    private suspend fun sendVerificationCode(verificationItem: VerificationItem) {
        val maskedString = verificationItem.id
        // This when is used as a value, so it must cover every VerificationType, and a new type
        // needs a delivery method here.
        val deliveryMethod: Guest2FADeliveryMethod = when (verificationItem.type) {
            VerificationType.EMAIL -> Guest2FADeliveryMethod.EMAIL
            VerificationType.MOBILE -> Guest2FADeliveryMethod.SMS
        }

        runVerification(maskedString,
            deliveryMethod,
            ::createTotpHandler,
            { errors ->
                postLoading(false)
                errorEvent.postValue(true)
            },
            { showProgress() },
            { exception ->
                postLoading(false)
                errorEvent.postValue(true)
            },
            { postLoading(false) })
    }

    private fun networkErrorCallback(throwable: Exception) {
        if (AccountLockUtil.isNetworkError(throwable)) {
            postError(ErrorKind.NETWORK)
        } else {
            postError(ErrorKind.UNKNOWN)
        }
    }

    /**
     * The error list is ignored; any list, even an empty one, gives UNKNOWN.
     */
    private fun unknownErrorCallback(errors: List<GraphQLErrors>) {
        postError(ErrorKind.UNKNOWN)
    }

    private fun showProgress() {
        postLoading(true)
    }
}
