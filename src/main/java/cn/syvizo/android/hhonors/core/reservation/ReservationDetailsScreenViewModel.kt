/*
 * Backs the reservation details screen by turning cancel, modify-eligibility, hotel-detail and
 * payment-detail requests into Loading, Success or Error values on the fields of a
 * ReservationUiStateHolder. Each request goes through ReservationRepository, whose success,
 * failure and exception callbacks write the result state. Payment detail can also be loaded
 * through ApiManager and pushed to a registered Callback on the main thread, which skips the
 * holder. The payment helpers are pure when-chains over the passed values or over the loaded
 * paymentDetailState. A separate flow, exposed as testState, changes only through updateState.
 */
package cn.syvizo.android.hhonors.core.reservation

import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.bean.stay.PaymentDetail
import cn.syvizo.android.hhonors.core.bean.stay.PaymentDetailInput
import cn.syvizo.android.hhonors.core.bean.stay.ReservationResStatus
import cn.syvizo.android.hhonors.core.graphql.type.AltPaymentType
import unnamed.PaymentMethod
import unnamed.UiState as ReservationUiState
import unnamed.CampaignLoadingStarted as LoadingValue
import unnamed.Success as SuccessValue
import unnamed.FailDataError as ErrorValue
import cn.syvizo.android.hhonors.core.graphql.search.PaymentDetailQuery
import cn.syvizo.android.hhonors.core.api.ApiManager
import cn.syvizo.android.hhonors.core.extension.orFalse
import unnamed.orZero
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import cn.syvizo.android.hhonors.core.pay.PaymentType as PaymentMethodType
import unnamed.CancelError as ReservationErrorCode
import unnamed.ReservationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReservationDetailsScreenViewModel : BaseScreenViewModel() {

    /**
     * Each view model instance builds its own repository and passes its viewModelScope into every
     * call, so requests follow this model's lifecycle.
     */
    val repository: ReservationRepository = ReservationRepository()
    /**
     * Each state field here is written by one method below: cancelState, hotelDetailState,
     * paymentDetailState and modifyState.
     */
    val uiState = ReservationUiStateHolder()
    /**
     * Kept private so that updateState is the only writer, while testState gives collectors a
     * read-only view.
     */
    private val state = MutableStateFlow(ReservationUiState())
    val testState = state.asStateFlow()

    /** What the legacy reservation page shows of this model's answers. */
    interface Callback {
        // loadPaymentDetail calls this only with a non-null detail, despite the nullable
        // parameter.
        fun showPaymentDetail(paymentDetail: PaymentDetailQuery.PaymentDetail?)
    }

    /**
     * Stays null until setCallback is called, and results that arrive before then are dropped by
     * the safe call.
     */
    private var callback: Callback? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /** Loads how reservation [confNumber] was paid and hands it to the page; a failure leaves the row as it is. */
    fun loadPaymentDetail(confNumber: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // runCatching turns any thrown exception into null, so a failed request, a null data()
            // and a missing paymentDetail all look the same and produce no callback.
            val detail = runCatching { ApiManager.getInstance().fetchPaymentDetail(confNumber).data()?.paymentDetail() }.getOrNull()
            // The callback runs on the main dispatcher, and nothing is sent when the detail is
            // null.
            withContext(Dispatchers.Main) { if (detail != null) callback?.showPaymentDetail(detail) }
        }
    }

    fun cancelReservation(
        confNumber: String,
        guestInfo: Guest?,
        item: ReservationDetailsItem?,
        list: List<ReservationRoomInfo>
    ) {
        // Re-entry guard: while a cancel is in flight, later calls return without a new request,
        // because Loading is set before the repository call starts.
        val currentState = uiState.cancelState.value
        // avoid repeatedly loading
        if (currentState is LoadingValue) return
        uiState.cancelState.value = LoadingValue

        repository.cancelReservation(
            viewModelScope = viewModelScope,
            reservationId = confNumber,
            onSuccess = { reservationFragment ->
                val status = if (reservationFragment.cxlNumber != null) ReservationResStatus.CANCELLED else null
                val cxlNumber = reservationFragment.cxlNumber ?: ""
                if (status == ReservationResStatus.CONFIRMED || status == ReservationResStatus.CANCELLED) {
                    // The flag is true if any room costs points, and orZero treats null costs as
                    // 0. For example, room points [null, 0, 1200] give true, and an empty list
                    // gives false. The Triple carries the flag, the confirmation number and the
                    // cancellation number, in that order.
                    val isDisplayConfirmationCode =
                        list.any { it.cost?.totalCostPoints.orZero() > 0L }
                    uiState.cancelState.value = SuccessValue(
                        Triple(
                            isDisplayConfirmationCode,
                            confNumber,
                            cxlNumber
                        )
                    )
                } else {
                    // A success response without a cancellation number ends as the general cancel
                    // error.
                    uiState.cancelState.value = ErrorValue<Nothing>().apply {
                        tag = ReservationErrorCode.CANCEL_ERROR_GENERAL
                    }
                }
            },
            onError = {
                when (it?.code) {
                    // Server codes 1416 and 416 get their own tags so the screen can tell them
                    // apart. A null error or any other code falls to the general tag.
                    1416 -> uiState.cancelState.value =
                        ErrorValue<Nothing>().apply { tag = ReservationErrorCode.CANCEL_ERROR_1416 }

                    416 -> uiState.cancelState.value =
                        ErrorValue<Nothing>().apply { tag = ReservationErrorCode.CANCEL_ERROR_416 }

                    else -> uiState.cancelState.value =
                        ErrorValue<Nothing>().apply { tag = ReservationErrorCode.CANCEL_ERROR_GENERAL }
                }
            },
            onException = {
                uiState.cancelState.value =
                    ErrorValue<Nothing>().apply { tag = ReservationErrorCode.CANCEL_ERROR_GENERAL }
            }
        )
    }

    /**
     * Acts as a cache. The hotel is fetched only while the state holds no data, and goBlock runs
     * after a successful fetch or at once if data is already there. On exception goBlock is never
     * called.
     */
    fun loadHotelDetail(detailData: ReservationDetailsItem, goBlock: () -> Unit) {
        if (uiState.hotelDetailState.value?.data == null) {
            uiState.hotelDetailState.value = LoadingValue
            repository.fetchHotelDetail(
                viewModelScope = viewModelScope,
                hotelId = detailData.ctyhocn,
                onSuccess = {
                    uiState.hotelDetailState.value = SuccessValue(it)
                    goBlock()
                },
                onException = {
                    uiState.hotelDetailState.value =
                        ErrorValue<Nothing>().apply { tag = ReservationErrorCode.FETCH_ERROR_HOTEL_DETAIL }
                }
            )
        } else {
            goBlock()
        }
    }


    /**
     * Fetches payment detail for a reservation.
     *
     */
    fun fetchPaymentDetail(confNum: String) {
        // Failure writes an untagged error. isThirdPartyPayment reads this state, so a failure
        // there counts as not third-party.
        repository.fetchPaymentDetail(
            viewModelScope = viewModelScope,
            input = PaymentDetailInput(confNum = confNum),
            onSuccess = { paymentDetail ->
                uiState.paymentDetailState.value = SuccessValue(paymentDetail)
            },
            onFailure = {
                uiState.paymentDetailState.value = ErrorValue<Nothing>()
            }
        )
    }

    /**
     * Resolve the payment type for display and formatting.
     *
     * Decision tree:
     * 1. Reservation paid with WV_PAY -> WV_PAY
     * 2. PaymentDetail exists with AliPay -> PRE_AUTH or ALI_PAY
     * 3. PaymentDetail exists with WeChat -> WECHAT_PAY
     * 4. Otherwise -> CREDIT_CARD or UNSPECIFIED based on cardNumber
     *
     * @param paymentDetail Optional payment detail (may be null)
     * @param reservationDetailsItem The reservation detail item (source of the payment method and card info)
     */
    fun resolvePaymentType(
        paymentDetail: PaymentDetail?,
        reservationDetailsItem: ReservationDetailsItem?
    ): PaymentMethodType {
        // The first matching branch wins. A reservation with the WV_PAY code is WV_PAY even if
        // paymentDetail says ALIPAY, and an AliPay detail with PREAUTH becomes ALI_PAY_PRE_AUTH.
        // With neither, a card number of "   " gives UNSPECIFIED and "4111" gives CREDIT_CARD.
        return when {
            reservationDetailsItem?.paymentMethod == PaymentMethodType.WV_PAY.code ->
                PaymentMethodType.WV_PAY

            paymentDetail?.altPaymentType == AltPaymentType.ALIPAY ->
                if (paymentDetail?.paymentMethod == PaymentMethod.PREAUTH) {
                    PaymentMethodType.ALI_PAY_PRE_AUTH
                } else {
                    PaymentMethodType.ALI_PAY
                }

            paymentDetail?.altPaymentType == AltPaymentType.WECHAT ->
                PaymentMethodType.WECHAT_PAY

            // Fall back to card presence
            else -> reservationDetailsItem?.cardNumber?.takeUnless { it.isBlank() }
                ?.let { PaymentMethodType.CREDIT_CARD }
                ?: PaymentMethodType.UNSPECIFIED
        }
    }

    /**
     * Resolve payment method type based on reservation's paymentMethod field.
     *
     * Falls back to cardNumber to tell a card payment from an unspecified one.
     */
    fun resolvePaymentMethod(reservationDetailsItem: ReservationDetailsItem): PaymentMethodType {
        // Uses only the reservation's own paymentMethod code. WV_PAY has no branch here, so a
        // WV_PAY code falls through to the card check.
        return when {
            reservationDetailsItem.paymentMethod == PaymentMethodType.ALI_PAY_PRE_AUTH.code ->
                PaymentMethodType.ALI_PAY_PRE_AUTH

            reservationDetailsItem.paymentMethod == PaymentMethodType.ALI_PAY.code ->
                PaymentMethodType.ALI_PAY

            reservationDetailsItem.paymentMethod == PaymentMethodType.WECHAT_PAY.code ->
                PaymentMethodType.WECHAT_PAY

            // A non-blank card number yields CREDIT_CARD; a null or blank one goes to UNSPECIFIED.
            reservationDetailsItem.cardNumber?.takeUnless { it.isBlank() }
                ?.let { true } == true ->
                PaymentMethodType.CREDIT_CARD

            else -> PaymentMethodType.UNSPECIFIED
        }
    }

    // ==================== Payment Helpers ====================

    /**
     * Check if payment is AliPay Pre-Authorization.
     *
     * AliPay Pre-Auth = altPaymentType == AliPay AND paymentMethod == PREAUTH
     */
    fun isAlipayPreAuth(paymentDetail: PaymentDetail?): Boolean {
        // Both conditions must hold, and a null detail gives false through orFalse.
        return paymentDetail?.let {
            it.altPaymentType == AltPaymentType.ALIPAY &&
                    it.paymentMethod == PaymentMethod.PREAUTH
        }.orFalse()
    }

    /**
     * Uses the same Loading re-entry guard as cancelReservation. gnrNumber is sent to the
     * repository as rccNum.
     */
    fun loadReservationForModify(
        confNumber: String,
        gnrNumber: Long,
        isPam: Boolean
    ) {
        val currentState = uiState.modifyState.value
        if (currentState is LoadingValue) return

        // Loading is set before the request so that a second call sees it and returns.
        uiState.modifyState.value = LoadingValue
        repository.fetchReservationForModify(
            viewModelScope = viewModelScope,
            confirmationNumber = confNumber,
            rccNum = gnrNumber,
            success = {
                val status = if (it?.modifyEligible == true) ReservationResStatus.CONFIRMED else null
                if (status == ReservationResStatus.CONFIRMED) {
                    // Success only when modifyEligible is true. The Triple orders isPam, the
                    // confirmation number and gnrNumber.
                    uiState.modifyState.value = SuccessValue(
                        Triple(isPam, confNumber, gnrNumber)
                    )
                } else {
                    // A null response or false eligibility uses the same general tag as both
                    // failure paths, so the screen cannot tell these cases apart by tag.
                    uiState.modifyState.value = ErrorValue<Nothing>().apply {
                        tag = ReservationErrorCode.CANCEL_ERROR_GENERAL
                    }
                }
            },
            failure = {
                uiState.modifyState.value = ErrorValue<Nothing>().apply {
                    tag = ReservationErrorCode.CANCEL_ERROR_GENERAL
                }
            },
            failureEx = {
                uiState.modifyState.value = ErrorValue<Nothing>().apply {
                    tag = ReservationErrorCode.CANCEL_ERROR_GENERAL
                }
            }
        )
    }

    /**
     * Determines if the loaded payment detail resolves to a third-party payment (AliPay or WeChat Pay).
     */
    fun isThirdPartyPayment(): Boolean {
        // Reads the detail loaded by fetchPaymentDetail. If it is not loaded or failed, this is
        // null and the result is false.
        val pd = uiState.paymentDetailState.value?.data
        // Passing a null reservation skips the WV_PAY branch and leaves the fallback at
        // UNSPECIFIED, so only the detail's alternative payment type decides the result.
        val paymentType = resolvePaymentType(paymentDetail = pd, reservationDetailsItem = null)
        return when (paymentType) {
            PaymentMethodType.WECHAT_PAY,
            PaymentMethodType.ALI_PAY,
            PaymentMethodType.ALI_PAY_PRE_AUTH -> true

            else -> false
        }
    }

    /**
     * Whether the loaded reservation is eligible for cancellation.
     */
    fun isCancelEligible(): Boolean {
        // Returns false when the reservation detail is not loaded or its cancelEligible flag is
        // null.
        val reservationDetailData = uiState.reservationDetailState.value?.data
        return reservationDetailData?.cancelEligible ?: false
    }

    /**
     * 状态变化拦截都在这里进行
     */
    fun updateState(y: Int) {
        // update applies the copy atomically against concurrent writers, and y goes into the
        // copy's first positional parameter.
        state.update {
            it.copy(y)
        }
    }
}
