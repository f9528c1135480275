package cn.syvizo.android.hhonors.core.twofa

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.syvizo.android.hhonors.core.SingleLiveEvent
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.profile.CreateGuest2FATotpMutationData
import cn.syvizo.android.hhonors.core.bean.profile.Guest2FADeliveryMethod
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLErrors
import cn.syvizo.android.hhonors.core.profile.EmailScreenViewModel
import cn.syvizo.android.hhonors.core.profile.MobileScreenViewModel
import cn.syvizo.android.hhonors.core.search.reservation.SearchReservationScreenViewModel

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.AccountLinkActions
import unnamed.ApiException
import unnamed.TwoFaModel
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
}
