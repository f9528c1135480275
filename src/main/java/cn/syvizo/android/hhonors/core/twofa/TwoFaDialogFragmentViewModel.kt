package cn.syvizo.android.hhonors.core.twofa

import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.bean.profile.CreateGuest2FATotpMutationData
import cn.syvizo.android.hhonors.core.bean.profile.CreateGuestPhoneData
import cn.syvizo.android.hhonors.core.bean.profile.Guest2FADeliveryMethod
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLErrors
import cn.syvizo.android.hhonors.core.profile.EmailScreenViewModel
import kotlinx.coroutines.launch
import unnamed.EmailFormState
import unnamed.PhoneErrorType
import unnamed.RequestHelper

class TwoFaDialogFragmentViewModel(): CoreViewModel() {

    /**
     * Loading is switched on through onLoading and off in onFinish, whatever the outcome.
     */
    private fun submitCode(user: EmailFormState, viewModel: EmailScreenViewModel, code: String) {
        viewModelScope.launch {
            viewModel.createEmailWithTotp(
                    email = user.emailItem,
                    totp = code,
                    onSuccess = ::onEmailCreateResult,
                    onFailure = { postError(PhoneErrorType.UNKNOWN) },
                    onFinish = { postLoading(false) },
                    onError = ::onErrorsUnknown,
                    onLoading = ::onLoadingOn
            )
        }
    }

    /**
     * Requests a one-time password through the given delivery method.
     *
     * Results from this call are reported through the given callbacks;
     * onFinish runs after the request whether it succeeded or not.
     */
    fun requestWithCallbacks(
            apiRequest: suspend () -> Unit,
            status: Int,
            deliveryMedium2FAOptionItem: Guest2FADeliveryMethod,
            onFailure: suspend (Exception) -> Unit,
            onFinish: suspend () -> Unit,
            onError: suspend (List<GraphQLErrors>?) -> Unit,
            onSuccess: suspend (CreateGuest2FATotpMutationData?) -> Unit
    ) {
        viewModelScope.launch {
            // apiRequest runs outside the try block, so an exception from it reaches neither
            // onFailure nor onFinish.
            apiRequest()

            try {
                val response = graphQlQueries.createGuest2FATotp2(
                        status,
                        deliveryMedium2FAOptionItem
                )

                // GraphQL errors go to onError, not onFailure; a null body passes null to either
                // callback.
                if (RequestHelper.hasGraphQLErrors(response)) {
                    onError(response.body()?.errors)
                } else {
                    onSuccess(response.body()?.data)
                }
            } catch (e: Exception) {
                onFailure(e)
            } finally {
                onFinish()
            }
        }
    }

    private fun onPhoneCreateResult(data: CreateGuestPhoneData?) {
        when {
            // A null code, including a null data or result, counts as success.
            data?.createGuestPhone?.error?.code == null -> codeSent.postValue(true)
            data?.createGuestPhone?.error?.code == 409 -> postError(PhoneErrorType.PHONE_DUPLICATED_ERROR)
            // Code 996 raises tooManyAttemptsEvent rather than an error; unlisted codes become
            // UNKNOWN.
            data?.createGuestPhone?.error?.code == 996 -> tooManyAttemptsEvent.postValue(true)
            data?.createGuestPhone?.error?.code == 995 -> postError(PhoneErrorType.TOO_MANY_TOTP_REQUEST_ATTEMPTS)
            data?.createGuestPhone?.error?.code == 1002 -> postError(PhoneErrorType.REACH_TWILIO_DAILY_LIMIT)
            else -> postError(PhoneErrorType.UNKNOWN)
        }
    }

    /**
     * The error list is ignored; any GraphQL error maps to UNKNOWN.
     */
    private fun onErrorsUnknown(errors: List<GraphQLErrors>?) {
        postError(PhoneErrorType.UNKNOWN)
    }

    private fun onLoadingOn() {
        postLoading(true)
    }
}
