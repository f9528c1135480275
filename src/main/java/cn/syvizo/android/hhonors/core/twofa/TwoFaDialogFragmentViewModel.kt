package cn.syvizo.android.hhonors.core.twofa

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.syvizo.android.hhonors.core.SingleLiveEvent
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.profile.CreateGuest2FATotpMutationData
import cn.syvizo.android.hhonors.core.bean.profile.CreateGuestPhoneData
import cn.syvizo.android.hhonors.core.bean.profile.Guest2FADeliveryMethod
import cn.syvizo.android.hhonors.core.bean.search.CreateReservationMutationData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLErrors
import cn.syvizo.android.hhonors.core.profile.EmailScreenViewModel
import cn.syvizo.android.hhonors.core.profile.MobileScreenViewModel
import cn.syvizo.android.hhonors.core.search.reservation.SearchReservationScreenViewModel

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.AccountLinkActions
import unnamed.AccountLockUtil
import unnamed.ApiException
import unnamed.CoroutineBuilders
import unnamed.EmailFormState
import unnamed.ErrorKind
import unnamed.ErrorMatchers
import unnamed.PhoneErrorType
import unnamed.RequestHelper
import unnamed.ServiceHolder
import unnamed.TwoFaModel
import unnamed.VerificationType
import unnamed.ql5
import unnamed.xp3

/**
 * Shared state for the two-factor dialog; the request blocks launched below take this instance and
 * report back through its LiveData and its post helpers.
 */
class TwoFaDialogFragmentViewModel() : BaseScreenViewModel() {

    val deliverySeconds = MutableLiveData<Int>()
    val codeSent = MutableLiveData<Boolean>()
    /**
     * Starts false, so resending stays off until a source sets it.
     */
    val resendEnabled = MediatorLiveData<Boolean>(false)
    val tooManyAttemptsEvent = SingleLiveEvent<Boolean>()
    val errorEvent = MutableLiveData<Boolean>()

    /**
     * Gives observers a defined countdown of 0 and no pending too-many-attempts signal before any
     * request runs.
     */
    init {
        deliverySeconds.value = 0
        tooManyAttemptsEvent.value = false
    }

    fun verifyMobileCode(inputCode: String, twoFaModel: TwoFaModel, mobileScreenViewModel: MobileScreenViewModel) {
        viewModelScope.launch(
            block = SendMobileCodeBlock(
                twoFaModel, mobileScreenViewModel, inputCode, this
            )
        )
    }

    fun verifyEmailCode(inputCode: String, twoFaModel: TwoFaModel, emailScreenViewModel: EmailScreenViewModel) {
        viewModelScope.launch(
            block = SendEmailCodeBlock(
                twoFaModel, emailScreenViewModel, inputCode, this
            )
        )
    }

    // Creates a 2FA TOTP for the given delivery, reporting through the callbacks
    suspend fun runVerification(
        deliveryId: Int,
        deliveryMethod: Guest2FADeliveryMethod,
        onData: suspend (CreateGuest2FATotpMutationData) -> Unit = {},
        onErrors: suspend (List<GraphQLErrors>) -> Unit = {},
        preTry: suspend () -> Unit = {},
        onCatch: suspend (Exception) -> Unit = {},
        onFinal: suspend () -> Unit = {},
    ) {
        // Runs in the ViewModel scope's context, so clearing the ViewModel cancels the request;
        // the caller suspends until the block finishes.
        withContext(
            viewModelScope.coroutineContext,
            TotpCreationBlock(
                preTry, this, deliveryId, deliveryMethod, onCatch, onFinal, onErrors, onData
            )
        )
    }

    fun submitMobileCode(inputCode: String, twoFaModel: TwoFaModel, mobileScreenViewModel: MobileScreenViewModel) {
        viewModelScope.launch(
            block = TotpRequestRunner(
                twoFaModel, mobileScreenViewModel, inputCode, this
            )
        )
    }

    /**
     * The countdown length defaults to 60 seconds; the flow is built in the context returned by
     * xp3.a().
     */
    suspend fun fetchCountdown(seconds: Int = 60): ql5<Int> {
        return withContext(
            xp3.a(),
            CountdownFlowBuilder(seconds)
        )
    }

    fun bindMobile(code: String, bindMobileItem: BindMobileItem) {
        AccountLinkActions.launchBindMobile(
            viewModelScope,
            bindMobileItem,
            code,
            { postLoading(it) },
            onSuccess = {
                codeSent.value = true
            },
            onError = {
                postError(it)
            },
        )
    }

    fun verifyItem(item: VerificationItem) {
        viewModelScope.launch(block = SendVerificationCode(item, this))
    }

    /**
     * postValue lets any thread call this; several posts before the main thread runs keep only the
     * last.
     */
    fun postError(error: ApiException) {
        events.postValue(error)
    }

    /**
     * Same postValue rule: only the latest loading state reaches observers.
     */
    fun postLoading(isLoading: Boolean) {
        loading.postValue(isLoading)
    }

    fun verifyReservationCode(
        code: String,
        reservationScreenViewModel: SearchReservationScreenViewModel,
        twoFaModel: TwoFaModel
    ) {
        viewModelScope.launch(
            block = ReservationMfaRequest(
                reservationScreenViewModel, this, twoFaModel, code
            )
        )
    }

    fun unlinkAccount(code: String) {
        AccountLinkActions.launchUnlinkAccount(
            viewModelScope,
            code,
            { postLoading(it) },
            onSuccess = { codeSent.value = true },
            onError = { postError(it) }
        )
    }

    fun submitEmailCode(inputCode: String, twoFaModel: TwoFaModel, emailScreenViewModel: EmailScreenViewModel) {
        viewModelScope.launch(
            block = EmailVerificationRequest(
                twoFaModel, emailScreenViewModel, inputCode, this
            )
        )
    }

    fun submitMobileItem(inputCode: String, twoFaModel: TwoFaModel, mobileScreenViewModel: MobileScreenViewModel) {
        // bindMobileItem may be null, and that null is passed straight to SubmitPhoneCoroutine.
        viewModelScope.launch(
            block = SubmitPhoneCoroutine(
                twoFaModel.bindMobileItem?.asMobileScreenItem(), twoFaModel, mobileScreenViewModel, inputCode, this
            )
        )
    }

    fun submitEmailCodeAlt(inputCode: String, twoFaModel: TwoFaModel, emailScreenViewModel: EmailScreenViewModel) {
        viewModelScope.launch(
            block = SubmitCodeAction(
                twoFaModel, emailScreenViewModel, inputCode, this
            )
        )
    }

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
