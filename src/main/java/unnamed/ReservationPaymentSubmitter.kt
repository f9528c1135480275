/*
 * Submits hotel reservations, with or without online payment, through GraphQlQueries and reports
 * results to a SearchReservationScreenViewModel through its events and loading LiveData. A paid
 * booking flows from submitPaymentReservation, which fills special-rate input from the view
 * model's search arguments, into handlePaymentOptions, which hands WeChat or Alipay parameters to
 * the view model's payment manager. Order status is then polled by startOrderStatusQuery through
 * runPaymentQuery until a COMPLETE or FAILED status or a reported error stops it. Network calls go
 * through request, which runs callbacks in the view model scope's context in a fixed preTry,
 * errors or data, catch, final order. The errorPosted flag, reset at the start of each polling
 * session, lets reportError post only the first error of that session.
 */
package unnamed

import cn.syvizo.android.hhonors.core.util.BooleanUtils
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.bean.profile.CreateGuestPaymentMethodData
import cn.syvizo.android.hhonors.core.bean.search.CreatePaymentReservationMutationData
import cn.syvizo.android.hhonors.core.bean.search.CreatePaymentReservationMutationData1
import cn.syvizo.android.hhonors.core.bean.search.CreateReservationMfaInput
import cn.syvizo.android.hhonors.core.bean.search.CreateReservationMutationData
import cn.syvizo.android.hhonors.core.bean.search.PaymentReservationInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationInput
import cn.syvizo.android.hhonors.core.bean.search.ShopSpecialRateInput
import cn.syvizo.android.hhonors.core.bean.shopavail.ShopSpecialRateType
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLErrors
import cn.syvizo.android.hhonors.core.bean.stay.PaymentReservationQueryData
import cn.syvizo.android.hhonors.core.bean.stay.PaymentReservationQueryInput
import cn.syvizo.android.hhonors.core.bean.stay.PaymentsReservationStatus
import cn.syvizo.android.hhonors.core.bean.profile.GuestPaymentMethod
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import retrofit2.Response
import cn.syvizo.android.hhonors.core.search.reservation.SearchReservationScreenViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReservationPaymentSubmitter(
    @Deprecated("stop use vm in repository, repository should not hold a view model")
    val viewModel: SearchReservationScreenViewModel,
    val apiManager: GraphQlQueries,
) {
    /**
     * Set by reportError and cleared only in startOrderStatusQuery, so within one polling session
     * the first reported error is posted and later ones are dropped; for example, a FAILED status
     * followed by a network error posts PAYMENT_FAILED alone.
     */
    private var errorPosted = false

    /**
     * Special rates are filled only when the search arguments report one as valued. isQuickEnroll
     * is passed on to handlePaymentOptions and from there into the payment callback.
     */
    suspend fun submitPaymentReservation(input: PaymentReservationInput, isQuickEnroll: Boolean = false) {
        if (viewModel.searchArguments.specialRateInputValued()) {
            val shopSpecialRateInput = ShopSpecialRateInput().apply {
                val hhonors = viewModel.searchArguments.pamEnabled
                val promoCode = viewModel.searchArguments.promotionCode
                val corporateId = viewModel.searchArguments.corporateCode
                val groupCode = viewModel.searchArguments.groupCode
                val senior = viewModel.searchArguments.seniorEnable

                // Flags are copied only when true, so a false or null value leaves that
                // ShopSpecialRateInput field at its default.
                if (BooleanUtils.isTrue(hhonors)) {
                    this.hhonors = hhonors
                }

                // the corporate id is only sent when one of the room rates is a corporate rate
                viewModel.shopPaymentOptions?.totals?.roomRates?.any {
                    // any stops at the first corporate rate. The id is set only when that rate
                    // exists and the code is non-empty, and nothing is set when
                    // shopPaymentOptions, its totals or its rates are null.
                    if (it.ratePlan?.specialRateType == ShopSpecialRateType.CORPORATE) {
                        if (!corporateId.isNullOrEmpty()) {
                            this.corporateId = corporateId
                        }
                        return@any true
                    }
                    false
                }

                // the group code is only sent when one of the chosen rooms has a group rate
                viewModel.guestRoomInfoList.any {
                    val requestSpecialRateType =
                        it.roomRate?.ratePlan?.specialRateType

                    // Both conditions must hold for a room to end the search, so with an empty
                    // group code every room is checked and no code is set.
                    if (requestSpecialRateType == ShopSpecialRateType.GROUP && !groupCode.isNullOrEmpty()) {
                        this.groupCode = groupCode
                        return@any true
                    }

                    false
                }

                if (!promoCode.isNullOrEmpty()) {
                    this.promoCode = promoCode
                }

                if (BooleanUtils.isTrue(senior)) {
                    this.senior = senior
                }

                // TMTP and FFTP are copied from the search arguments only when the guest's isTMFP
                // or isFFTP check is true. The guest is read through currentGuest in the first
                // check and through guestLiveData in the second.
                if (BooleanUtils.isTrue(AccountHelper.currentGuest()?.isTMFP())) {
                    this.teamMember = viewModel.searchArguments.TMTP
                }

                if (BooleanUtils.isTrue(AccountHelper.instance.guestLiveData.value?.isFFTP())) {
                    this.familyAndFriends = viewModel.searchArguments.FFTP
                }

            }
            // Replaces any special rates the caller already put on input; when no special rate is
            // valued, the input is sent unchanged.
            input.specialRates = shopSpecialRateInput
        }

        // preTry shows the submitting message and a thrown exception posts SEARCH_ERROR. onFinal
        // clears loading on every path, since request runs it in finally.
        runPaymentReservation(
            input,
            onData = { data ->
                val paymentData = data.createPaymentReservation?.data
                if (paymentData != null) {
                    // A reply without payment data counts as an error even when it carried no
                    // GraphQL errors.
                    handlePaymentOptions(paymentData, isQuickEnroll)
                } else {
                    viewModel.events.postValue(ReservationResultType.ERROR)
                }
            },
            onErrors = { errors ->
                val statusCode = errors.firstOrNull()?.extensions?.code?.toIntOrNull()
                val code = errors.firstOrNull()?.message ?: ""
                when (statusCode) {
                    // The first error's extensions code is parsed as an Int: "406" gives
                    // NOT_ACCEPTABLE and "0" or "401" give ERROR. A missing or non-numeric code
                    // falls to else, where RetrofitHelper.isError406 on the message text chooses
                    // between NOT_ACCEPTABLE and ERROR.
                    406 -> {
                        viewModel.events.postValue(ReservationResultType.NOT_ACCEPTABLE)
                    }
                    0 -> {
                        viewModel.events.postValue(ReservationResultType.ERROR)
                    }
                    401 -> {
                        viewModel.events.postValue(ReservationResultType.ERROR)
                    }
                    else -> if (RetrofitHelper.isError406(code)) {
                        viewModel.events.postValue(ReservationResultType.NOT_ACCEPTABLE)
                    } else {
                        viewModel.events.postValue(ReservationResultType.ERROR)
                    }
                }
            },
            preTry = {
                viewModel.setLoading(
                    true, AppLifecycleState.getApplication().getString(
                        cn.syvizo.android.hhonors.core.R.string.search_reservation_submiting_reservation
                    )
                )
            },
            onCatch = {
                viewModel.events.postValue(ReservationResultType.SEARCH_ERROR)
                viewModel.setLoading(false)
            },
            onFinal = {
                viewModel.loading.postValue(false)
            }
        )
    }

    /**
     * Sends the reservation with no MFA input. No onFinal is passed, so loading is switched off
     * here only in onCatch.
     */
    suspend fun submitReservation(input: ReservationInput, isQuickEnroll: Boolean = false) {
        runReservation(
            input,
            null,
            onData = { result ->
                val confirmationNumber = result.createReservation?.data?.confNumber

                if (result.createReservation?.error == null && confirmationNumber != null) {
                    // Success requires a confirmation number and no error; otherwise an error is reported.
                    viewModel.showConfirmation(confirmationNumber, isQuickEnroll)
                    viewModel.events.postValue(ReservationResultType.SUCCESS)
                } else {
                    viewModel.events.postValue(ReservationResultType.ERROR)
                }
            },
            onErrors = { list ->
                val errorCode = list.firstOrNull()?.extensions?.code?.toIntOrNull()
                if (errorCode != null) {
                    // A numeric error code shows the dialog of the booking status it stands for.
                    // Without one, a generic error is posted.
                    viewModel.events.postValue(when (errorCode) {
                        // For example, code "65102" posts the sold-out result, "500" posts
                        // RESERVATION_FAILED, and "E1" parses to null and takes the ERROR branch.
                        999 -> ReservationResultType.RESERVATION_INVALID_PERSONAL_INFO
                        65102 -> ReservationResultType.RESERVATION_ROOM_AND_RATE_SOLD_OUT
                        else -> ReservationResultType.RESERVATION_FAILED
                    })
                } else {
                    viewModel.events.postValue(ReservationResultType.ERROR)
                }
            },
            preTry = {
                viewModel.setLoading(
                    true, AppLifecycleState.getApplication().getString(
                        cn.syvizo.android.hhonors.core.R.string.search_reservation_submiting_reservation
                    )
                )
            },
            onCatch = { e ->
                viewModel.events.postValue(ReservationResultType.SEARCH_ERROR)
                viewModel.setLoading(false)
            }
        )
    }

    /**
     * create guest payment method
     */
    suspend fun createGuestPaymentMethod(
        token: String,
        expireMonth: String,
        expireYear: String,
        code: String,
        isSuccess: suspend (Boolean) -> Unit,
        onData: suspend (CreateGuestPaymentMethodData) -> Unit = { },
        onErrors: suspend (List<GraphQLErrors>) -> Unit = { },
        preTry: suspend () -> Unit = { },
        onCatch: suspend (Exception) -> Unit = { },
        onFinal: suspend () -> Unit = { },
    ){
        // The expiry date is built as the year string, a hyphen, then the month string, both used
        // exactly as given. The card token goes into cardNumber.
        val method = GuestPaymentMethod(cardCode = code, cardExpireDate = "$expireYear-$expireMonth", cardNumber = token)
        // Guest id 0 is used when currentGuest() is null. isSuccess is called with true only after
        // onData returns. Errors and exceptions go to the caller's callbacks without calling
        // isSuccess.
        request({ apiManager.createGuestPaymentMethod2(AccountHelper.currentGuest()?.guestId ?: 0L, method) }, onData = { data ->
            onData.invoke(data)
            isSuccess.invoke(true)
        }, onErrors, preTry, onCatch, onFinal)
    }

    suspend fun runPaymentReservation(
        input: PaymentReservationInput,
        onData: suspend (CreatePaymentReservationMutationData) -> Unit = { },
        onErrors: suspend (List<GraphQLErrors>) -> Unit = { },
        preTry: suspend () -> Unit = { },
        onCatch: suspend (Exception) -> Unit = { },
        onFinal: suspend () -> Unit = { },
    ) {
        // Sends the payment reservation mutation through request, so the callbacks follow its
        // preTry, result, catch and final order.
        request({ apiManager.createPaymentReservation2(input) }, onData, onErrors, preTry, onCatch, onFinal)
    }

    suspend fun runReservation(
        input: ReservationInput, mfaInput: CreateReservationMfaInput? = null,
        onData: suspend (CreateReservationMutationData) -> Unit = { },
        onErrors: suspend (List<GraphQLErrors>) -> Unit = { },
        preTry: suspend () -> Unit = { },
        onCatch: suspend (Exception) -> Unit = { },
        onFinal: suspend () -> Unit = { },
    ) {
        // Runs ReservationMfaSubmitLambda in the view model scope's context and invokes it with
        // that coroutine scope. A null error list reaches onErrors as an empty list, and null data
        // never reaches onData.
        withContext(viewModel.viewModelScope.coroutineContext) {
            ReservationMfaSubmitLambda(preTry, this@ReservationPaymentSubmitter, input, mfaInput, onCatch, onFinal, { onErrors(it.orEmpty()) }, { it?.let { data -> onData(data) } })(this)
        }
    }

    fun sendPaymentResult(data: PaymentOrderRequest, orderId: String, isQuickEnroll: Boolean) {
        // The payment manager receives the order data together with a PaymentCallback that holds
        // the view model, this submitter, the order id and the quick-enroll flag.
        viewModel.paymentManager.submitResult(data, PaymentCallback(viewModel, this, orderId, isQuickEnroll))
    }

    private fun reportError(error: ReservationResultType, stopCallback: (() -> Unit)? = null) {
        // The stop callback runs on every call, even after an error was already posted, so a later
        // failure still halts polling.
        stopCallback?.invoke()
        if (!errorPosted) {
            errorPosted = true
            viewModel.events.postValue(error)
        }
    }

    private fun handlePaymentOptions(data: CreatePaymentReservationMutationData1, isQuickEnroll: Boolean) {
        val orderId = data.orderId
        // run is inline, so return leaves handlePaymentOptions: WeChat options win when both are
        // present. With neither present, nothing is sent and no event is posted.
        data.wechatPaymentOptions?.run {
            // A missing partnerId, prepayId or sign becomes an empty string. A missing orderId is
            // also sent as an empty string.
            val requestData = WeChatPayData(
                this.partnerId ?: "",
                this.prepayId ?: "",
                this.nonceStr,
                this.timeStamp,
                this.sign ?: ""
            )
            sendPaymentResult(requestData, orderId ?: "", isQuickEnroll)
            return
        }
        data.alipayPaymentOptions?.run {
            val requestData = AlipayPayParams(this.sign)
            sendPaymentResult(requestData, orderId ?: "", isQuickEnroll)
            return
        }
    }

    /**
     * Returns at once, because both the polling and the loading-message timer run in the view
     * model scope.
     */
    fun startOrderStatusQuery(orderId: String, forQuickEnroll: Boolean) {
        viewModel.setLoading(
            true, AppLifecycleState.getApplication().getString(
                cn.syvizo.android.hhonors.core.R.string.search_reservation_submit_query_order_status
            )
        )
        // The timer is cancelled only in onCancel, once polling ends.
        val timer = createPoller()

        val queryInput = PaymentReservationQueryInput(orderId)
        // Cleared before polling starts, so this session can post its own first error even if an
        // earlier session posted one.
        errorPosted = false

        viewModel.viewModelScope.let {
            // action receives stopPolling, which runPaymentQuery or reportError call to end the
            // session. onCancel then learns through completed whether it finished normally.
            TaskRunner().startPolling(
                scope = it,
                interval = QUERY_INTERVAL,
                retryCount = QUERY_RETRY_COUNT,
                timeOut = QUERY_TIMEOUT,
                timeoutCount = QUERY_TIMEOUT_COUNT,
                action = { stopPolling ->
                    try {
                        runPaymentQuery(
                            queryInput,
                            forQuickEnroll,
                            stopPolling
                        )
                    } catch (e: Exception) {
                        // Timeouts are ignored and do not stop polling. Network errors and all
                        // other exceptions post an error and stop polling.
                        when {
                            RequestExecutor.isTimeoutError(e) -> {
                                // ignore
                            }
                            RequestExecutor.isNetworkError(e) ->
                                reportError(
                                    ReservationResultType.QUERY_STATUS_NETWORK_DISCONNECT,
                                    stopPolling
                                )
                            else ->
                                reportError(ReservationResultType.QUERY_STATUS_FAILED, stopPolling)
                        }
                    }
                },
                onCancel = { completed ->
                    timer.cancel()
                    viewModel.loading.postValue(false)
                    if (!completed) {
                        // reportError still drops this event if an error was already posted, so
                        // stopping after PAYMENT_FAILED does not add a disconnect event.
                        reportError(ReservationResultType.QUERY_STATUS_NETWORK_DISCONNECT)
                    }
                }
            )
        }
    }

    suspend fun fetchPaymentQueryResult(
        input: PaymentReservationQueryInput,
        onData: suspend (PaymentReservationQueryData) -> Unit = { },
        onErrors: suspend (List<GraphQLErrors>) -> Unit = { },
        preTry: suspend () -> Unit = { },
        onCatch: suspend (Exception) -> Unit = { },
        onFinal: suspend () -> Unit = { },
    ) {
        // Queries the payment reservation by order id through request, with the same callback
        // order as the other calls.
        request({ apiManager.getPaymentReservation(input) }, onData, onErrors, preTry, onCatch, onFinal)
    }

    /**
     * Runs one GraphQL call in the view model scope's context, so it is cancelled along with that
     * scope: preTry first, then onErrors when the reply carries errors, else onData with its data
     * (a reply without data calls neither). Exceptions other than cancellation, also those of the callbacks, reach onCatch;
     * onFinal always runs.
     */
    private suspend fun <T> request(
        call: suspend () -> Response<GraphQLResData<T>>?,
        onData: suspend (T) -> Unit,
        onErrors: suspend (List<GraphQLErrors>) -> Unit,
        preTry: suspend () -> Unit,
        onCatch: suspend (Exception) -> Unit,
        onFinal: suspend () -> Unit,
    ) {
        withContext(viewModel.viewModelScope.coroutineContext) {
            try {
                preTry()
                val body = call()?.body()
                val errors = body?.errors
                // Errors take precedence: a reply with non-empty errors reaches only onErrors,
                // even if it also holds data.
                if (!errors.isNullOrEmpty()) onErrors(errors) else body?.data?.let { onData(it) }
            } catch (e: CancellationException) {
                // CancellationException is an Exception, so without this rethrow the next catch
                // would swallow cancellation and onCatch would report a cancelled scope as a
                // failure.
                throw e
            } catch (e: Exception) {
                onCatch(e)
            } finally {
                onFinal()
            }
        }
    }

    private fun runPaymentQuery(
        input: PaymentReservationQueryInput,
        forQuickEnroll: Boolean = false,
        stopRefresh: () -> Unit,
    ) {
        // launch returns at once, so failures inside the query reach the onCatch below rather than
        // the try in startOrderStatusQuery's action.
        viewModel.viewModelScope.launch {
            fetchPaymentQueryResult(
                input,
                onData = { result ->
                    result.paymentReservation?.run {
                        val resultType = this.status
                        // Statuses other than COMPLETE and FAILED (PENDING) leave polling running
                        // for the next attempt.
                        when {
                            // COMPLETE stops polling first. With a null confNum, no event is
                            // posted and loading is not cleared here.
                            resultType == PaymentsReservationStatus.COMPLETE -> {
                                stopRefresh()

                                val reservationId = this.confNum
                                reservationId?.let {
                                    viewModel.loading.postValue(false)

                                    // The order id goes along with the conf number, unlike the
                                    // unpaid path in submitReservation.
                                    viewModel.showConfirmation(reservationId, forQuickEnroll, input.orderId)

                                    viewModel.events.postValue(ReservationResultType.SUCCESS)
                                }
                            }
                            resultType == PaymentsReservationStatus.FAILED -> {
                                // reportError stops polling even when an earlier error already
                                // used up this session's single event.
                                reportError(ReservationResultType.PAYMENT_FAILED, stopCallback = stopRefresh)
                            }
                            else -> {
                            }
                        }
                    }
                },
                onErrors = {
                    reportError(ReservationResultType.QUERY_STATUS_FAILED, stopRefresh)
                },
                onCatch = { exception ->
                    when {
                        // Uses the same timeout, network and other split as the action in
                        // startOrderStatusQuery.
                        RequestExecutor.isTimeoutError(exception) -> {
                            // ignore
                        }
                        RequestExecutor.isNetworkError(exception) ->
                            reportError(
                                ReservationResultType.QUERY_STATUS_NETWORK_DISCONNECT,
                                stopRefresh
                            )
                        else ->
                            reportError(ReservationResultType.QUERY_STATUS_FAILED, stopRefresh)
                    }
                }
            )
        }
    }

    /**
     * Returns a TaskRunner scheduled in the view model scope whose task sets the querying loading
     * message again. The caller owns the runner and must cancel it, as startOrderStatusQuery does
     * in onCancel.
     */
    fun createPoller(): TaskRunner {
        val timer = TaskRunner()
        viewModel.viewModelScope.let {
            timer.schedule(it, 1000, 57, {
                viewModel.setLoading(
                    true, AppLifecycleState.getApplication().getString(
                        cn.syvizo.android.hhonors.core.R.string.search_reservation_submit_query_order_status
                    )
                )
            })
        }
        return timer
    }

    companion object {
        /**
         * These four values are passed unchanged to TaskRunner.startPolling as interval,
         * retryCount, timeOut and timeoutCount.
         */
        const val QUERY_INTERVAL = 3000L
        const val QUERY_RETRY_COUNT = 5
        const val QUERY_TIMEOUT = 6000L
        const val QUERY_TIMEOUT_COUNT = 7
    }
}
