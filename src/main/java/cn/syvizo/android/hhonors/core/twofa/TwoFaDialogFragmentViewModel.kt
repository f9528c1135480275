/*
 * View model for a two-factor code dialog: each public action launches a coroutine in
 * viewModelScope that sends or checks a one-time code for mobile, email, reservation, phone
 * binding or account unlinking, often by handing the inputs and this view model to a helper block
 * or to a screen view model. Results come back through LiveData: codeSent on success,
 * tooManyAttemptsEvent for attempt limits, errorEvent for failed code sends, plus the base class's
 * events and loading via postError and postLoading. runVerification and requestWithCallbacks wrap
 * the createGuest2FATotp mutation and route GraphQL errors, data and exceptions to caller
 * callbacks. onPhoneCreateResult and reservationResultHandler turn server error results into error
 * kinds.
 */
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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.launchBindMobile
import unnamed.launchUnlinkAccount
import unnamed.AccountLockUtil
import unnamed.ApiException
import unnamed.CoroutineBuilders
import unnamed.EmailFormState
import unnamed.ErrorKind
import unnamed.GraphQlQueries
import unnamed.isCreditCardMessage
import unnamed.isDepositRequirementMismatch
import unnamed.isInvalidCorporateClientNumber
import unnamed.isInvalidEmailAddress
import unnamed.isInvalidExpirationDate
import unnamed.isRatePlanUnavailable
import unnamed.isTotpInvalid
import unnamed.isTotpInvalidated
import unnamed.PhoneErrorType
import unnamed.RequestHelper
import unnamed.ServiceHolder
import unnamed.TwoFaModel
import unnamed.VerificationType

class TwoFaDialogFragmentViewModel() : BaseScreenViewModel() {

    /**
     * Set to 0 in init; nothing else in this class writes it.
     */
    val deliverySeconds = MutableLiveData<Int>()
    val codeSent = MutableLiveData<Boolean>()
    val resendEnabled = MediatorLiveData<Boolean>(false)
    /**
     * Reset to false in init, then set true for phone code 996 and for an invalid-TOTP reservation
     * error instead of posting an error.
     */
    val tooManyAttemptsEvent = SingleLiveEvent<Boolean>()
    /**
     * Set true by sendVerificationCode when creating the TOTP returns GraphQL errors or throws.
     */
    val errorEvent = MutableLiveData<Boolean>()

    /**
     * Seeds initial values so observers see 0 and false before any request has run.
     */
    init {
        deliverySeconds.value = 0
        tooManyAttemptsEvent.value = false
    }

    fun verifyMobileCode(inputCode: String, twoFaModel: TwoFaModel, mobileScreenViewModel: MobileScreenViewModel) {
        // The block object is the launch body, so it is a suspending CoroutineScope function built
        // from the inputs and this view model.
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
        // Runs the body in the view model's own context, which for viewModelScope means the main
        // dispatcher, while the caller suspends until it ends.
        withContext(viewModelScope.coroutineContext) {
            try {
                preTry()
                val response = GraphQlQueries.getInstance().createGuest2FATotp(deliveryId, deliveryMethod)
                if (RequestHelper.hasGraphQLErrors(response)) {
                    // A null body or null error list becomes an empty list, so onErrors never
                    // receives null here.
                    onErrors(response.body()?.errors.orEmpty())
                } else {
                    // When data is null, neither onData nor onErrors runs and only onFinal
                    // follows.
                    response.body()?.data?.let { onData(it) }
                }
            } catch (e: Exception) {
                // Exceptions thrown by preTry, onData or onErrors land here as well; a
                // CancellationException is also an Exception, so cancellation reaches onCatch.
                onCatch(e)
            } finally {
                // Runs after data, GraphQL errors or a caught exception alike.
                onFinal()
            }
        }
    }

    fun submitMobileCode(inputCode: String, twoFaModel: TwoFaModel, mobileScreenViewModel: MobileScreenViewModel) {
        viewModelScope.launch {
            // The runner is called with the launched coroutine's scope as its argument.
            TotpRequestRunner(twoFaModel, mobileScreenViewModel, inputCode, this@TwoFaDialogFragmentViewModel)(this)
        }
    }

    /**
     * The countdown length defaults to 60 seconds; the flow is built on
     * Dispatchers.Default.
     */
    suspend fun fetchCountdown(seconds: Int = 60): Flow<Int> {
        // Only building the Flow happens on Dispatchers.Default; where values are emitted depends
        // on how the flow is built and collected.
        return withContext(Dispatchers.Default) { CountdownFlowBuilder(seconds)(this) }
    }

    fun bindMobile(code: String, bindMobileItem: BindMobileItem) {
        // onSuccess uses value rather than postValue, so it must run on the main thread.
        launchBindMobile(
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
        viewModelScope.launch { sendVerificationCode(item) }
    }

    /**
     * postValue allows calls from any thread; several posts before the main thread runs may
     * collapse to the last one.
     */
    fun postError(error: ApiException) {
        events.postValue(error)
    }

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
        launchUnlinkAccount(
            viewModelScope,
            code,
            { postLoading(it) },
            onSuccess = { codeSent.value = true },
            onError = { postError(it) }
        )
    }

    /**
     * The email screen view model receives this dialog view model so it can report results through
     * it.
     */
    fun submitEmailCode(inputCode: String, twoFaModel: TwoFaModel, emailScreenViewModel: EmailScreenViewModel) {
        viewModelScope.launch {
            emailScreenViewModel.emailVerificationRequest(twoFaModel, this@TwoFaDialogFragmentViewModel, inputCode)
        }
    }

    /**
     * If the model has no bindMobileItem, null is passed on to SubmitPhoneCoroutine.
     */
    fun submitMobileItem(inputCode: String, twoFaModel: TwoFaModel, mobileScreenViewModel: MobileScreenViewModel) {
        viewModelScope.launch(
            block = SubmitPhoneCoroutine(
                twoFaModel.bindMobileItem?.asMobileScreenItem(), twoFaModel, mobileScreenViewModel, inputCode, this
            )
        )
    }

    fun submitEmailCodeAlt(inputCode: String, twoFaModel: TwoFaModel, emailScreenViewModel: EmailScreenViewModel) {
        // twoFaModel is passed where an EmailFormState is expected, so TwoFaModel is one.
        submitCode(twoFaModel, emailScreenViewModel, inputCode)
    }

    private fun submitCode(user: EmailFormState, viewModel: EmailScreenViewModel, code: String) {
        viewModelScope.launch {
            // A missing email item falls back to an empty item rather than aborting; failures and
            // GraphQL errors both post UNKNOWN, and loading is switched on before the request and
            // off at the end.
            viewModel.createEmailWithTotp(
                    item = user.emailItem ?: EmailScreenViewModel.EmailItem.emptyItem(),
                    totp = code,
                    onData = EmailCreateHandler(this@TwoFaDialogFragmentViewModel),
                    onCatch = { postError(PhoneErrorType.UNKNOWN) },
                    onFinal = { postLoading(false) },
                    onErrors = ::onErrorsUnknown,
                    preTry = ::onLoadingOn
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
            // apiRequest runs outside the try, so if it throws, neither onFailure nor onFinish
            // runs and the launched coroutine fails.
            apiRequest()

            try {
                // status is passed as the delivery id argument of the mutation.
                val response = GraphQlQueries.getInstance().createGuest2FATotp(
                        status,
                        deliveryMedium2FAOptionItem
                )

                if (RequestHelper.hasGraphQLErrors(response)) {
                    // Unlike runVerification, errors and data can reach the callbacks as null.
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

    internal fun onPhoneCreateResult(data: CreateGuestPhoneData?) {
        when {
            // Branches are tested in order, and this first one guarantees createGuestPhone is
            // present for the rest. For example, error code 409 posts PHONE_DUPLICATED_ERROR, 996
            // fires tooManyAttemptsEvent, 995 posts TOO_MANY_TOTP_REQUEST_ATTEMPTS, and any
            // unlisted code such as 500 posts UNKNOWN.
            data?.createGuestPhone == null -> postError(PhoneErrorType.UNKNOWN)
            // A null code on a present result counts as success.
            data.createGuestPhone?.error?.code == null -> codeSent.postValue(true)
            data?.createGuestPhone?.error?.code == 409 -> postError(PhoneErrorType.PHONE_DUPLICATED_ERROR)
            data?.createGuestPhone?.error?.code == 996 -> tooManyAttemptsEvent.postValue(true)
            data?.createGuestPhone?.error?.code == 995 -> postError(PhoneErrorType.TOO_MANY_TOTP_REQUEST_ATTEMPTS)
            data?.createGuestPhone?.error?.code == 1002 -> postError(PhoneErrorType.REACH_TWILIO_DAILY_LIMIT)
            else -> postError(PhoneErrorType.UNKNOWN)
        }
    }

    /**
     * The error list is ignored; its signature fits the onErrors reference in submitCode.
     */
    internal fun onErrorsUnknown(errors: List<GraphQLErrors>?) {
        postError(PhoneErrorType.UNKNOWN)
    }

    /**
     * Used as the preTry reference in submitCode.
     */
    internal fun onLoadingOn() {
        postLoading(true)
    }

    internal suspend fun reservationResultHandler(searchReservationScreenViewModel: SearchReservationScreenViewModel, data: CreateReservationMutationData?) {
        // Null data or a null createReservation posts nothing at all.
        data?.let {
            it.createReservation?.let { result ->
                if (result.error == null) {
                    // Success is reported to the reservation screen on the main dispatcher with
                    // the confirmation number, false and null.
                    CoroutineBuilders.withContext(kotlinx.coroutines.Dispatchers.Main) {
                        searchReservationScreenViewModel.onReservationCreated(data.createReservation?.data?.confNumber, false, null)
                    }
                } else if (result.error.isCreditCardMessage()) {
                    postError(ErrorKind.INVALID_CREDIT_CARD)
                } else if (result.error.isInvalidExpirationDate()) {
                    postError(ErrorKind.CARD_EXPIRED)
                } else if (result.error.isInvalidCorporateClientNumber()) {
                    postError(ErrorKind.INVALID_CLIENT)
                } else if (result.error.isDepositRequirementMismatch()) {
                    postError(ErrorKind.INVALID_MULTI_ROOM_RATE_AP)
                } else if (result.error.isInvalidEmailAddress()) {
                    postError(ErrorKind.INVALID_EMAIL)
                } else if (result.error.isRatePlanUnavailable()) {
                    postError(ErrorKind.RATE_PLAN_UNAVAILABLE)
                } else if (result.error.isTotpInvalidated()) {
                    postError(ErrorKind.TOTP_NEED_HELP)
                } else if (result.error.isTotpInvalid()) {
                    tooManyAttemptsEvent.postValue(true)
                } else {
                    postError(ErrorKind.UNKNOWN)
                }
            }
        }
    }

    private suspend fun sendVerificationCode(verificationItem: VerificationItem) {
        // The item's id is sent as the mutation's delivery id.
        val maskedString = verificationItem.id
        // This when is an expression, so it must cover every VerificationType: EMAIL maps to EMAIL
        // delivery, MOBILE to SMS.
        val deliveryMethod: Guest2FADeliveryMethod = when (verificationItem.type) {
            VerificationType.EMAIL -> Guest2FADeliveryMethod.EMAIL
            VerificationType.MOBILE -> Guest2FADeliveryMethod.SMS
        }

        // Positional lambdas fill onData, onErrors, preTry, onCatch and onFinal in that order;
        // error paths clear loading and set errorEvent, and onFinal clears loading again in every
        // case.
        runVerification(maskedString,
            deliveryMethod,
            { CreateTotpHandler(this)(it) },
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
        // Exceptions that AccountLockUtil counts as network errors post NETWORK; all others post
        // UNKNOWN.
        if (AccountLockUtil.isNetworkError(throwable)) {
            postError(ErrorKind.NETWORK)
        } else {
            postError(ErrorKind.UNKNOWN)
        }
    }

    private fun unknownErrorCallback(errors: List<GraphQLErrors>) {
        postError(ErrorKind.UNKNOWN)
    }

    /**
     * Same effect as onLoadingOn; sendVerificationCode uses it as preTry.
     */
    private fun showProgress() {
        postLoading(true)
    }
}
