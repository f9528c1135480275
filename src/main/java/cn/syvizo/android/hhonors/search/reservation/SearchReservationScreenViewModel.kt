/*
 * Drives a hotel reservation form: it holds the form's state as LiveData, validates the chosen
 * payment type and card, and submits either a plain reservation or a payment reservation through
 * mRepo. initialize and setNavigator must run first, because hotelDetail, guestRoomInfoList,
 * searchParameters and mNavigator are lateinit and most methods read them. A plain reservation
 * that succeeds goes straight to fetchGuestInfo or fetchGuestCard, chosen by login state. A
 * payment reservation hands WeChat or Alipay data to the Navigator, and submitOrder then polls the
 * order status until it completes, fails or polling ends. Errors reach the screen through the base
 * class's events LiveData, and loading is cleared on each end path.
 */
package cn.syvizo.android.hhonors.search.reservation

import android.widget.RadioGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.account.AccountRepository
import unnamed.orZero
import unnamed.valueOrEmpty
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.model.SearchParameters
import unnamed.AlipayPayParams
import unnamed.PaymentOrderRequest
import cn.syvizo.android.hhonors.core.pay.PaymentType
import cn.syvizo.android.hhonors.core.pay.PaymentError
import unnamed.WeChatPayData
import cn.syvizo.android.hhonors.core.reservation.PamRoom
import unnamed.PointsErrorType
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import unnamed.ReservationResultType
import unnamed.RequestExecutor
import unnamed.TaskRunner
import cn.syvizo.android.hhonors.R
import unnamed.isCreditCardMessage
import unnamed.isDepositRequirementMismatch
import unnamed.isInvalidCorporateClientNumber
import unnamed.isInvalidExpirationDate
import unnamed.SearchRepository
import unnamed.SearchRepositoryProvider
import unnamed.AccountHelper
import unnamed.ExpiryChecker
import unnamed.PaymentMethodMapper
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import cn.syvizo.android.hhonors.core.common.SearchDialogViewModel
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.bean.search.CreatePaymentReservationMutationData1
import cn.syvizo.android.hhonors.core.graphql.search.ShopAvailQuery
import cn.syvizo.android.hhonors.core.bean.search.PaymentReservationInput
import cn.syvizo.android.hhonors.core.bean.stay.PaymentReservationQueryInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationInput
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The constructor defaults let it be built without injection, falling back on
 * SearchRepositoryProvider and the AccountRepository singleton.
 */
class SearchReservationScreenViewModel
@Inject constructor(val mRepo: SearchRepository = SearchRepositoryProvider.provide(), val mTouchIdRepo: AccountRepository = AccountRepository.getInstance()) : BaseScreenViewModel() {

    // Retry and poll settings that submitOrder passes, in this order, to TaskRunner.startPolling;
    // the delays are in milliseconds.
    companion object {
        const val RETRY_DELAY_MILLIS = 3000L
        const val RETRY_LIMIT = 5
        const val POLL_TIMEOUT_MILLIS = 6000L
        const val POLL_LIMIT = 7
    }

    // Callbacks into the screen. fetchGuestCardInfo and fetchGuestInfo are reached on the main
    // dispatcher after a reservation succeeds.
    interface Navigator {
        suspend fun onGuestQueried()
        fun showMessage(titleResId: Int)
        suspend fun fetchGuestCardInfo(confNumber: String, postalCode: String?)
        fun showRemainingTime(remain: Long)
        fun fetchGuestInfo()
        fun showPaymentResult(data: PaymentOrderRequest, orderId: String)
        fun goBack()
        fun showNavigator()
        fun showNavigatorView()
        fun showNavigatorTerms()
        fun showNavigatorScreen()
        fun dialNumber(number: String)
        fun showRoomTypes(ctyhocn: String, typeCode: String)
        fun showRoomCountDialog()
        fun showGuaranteeAlert()
        fun showPaymentHint()
        fun showPaymentTerms()
        fun showPaymentOptions()
        fun showPaymentDetails(hotel: HotelDetail)
        fun showPaymentMethods()
        fun showPaymentOptionsDialog()
        fun showHotelInfo(hotel: HotelDetail)
        fun showHotelDetail(hotel: HotelDetail)
        fun showGuestRoomInfo(guestRoomInfo: GuestRoomInfo)
        fun showGuestRoomInfoList(list: List<GuestRoomInfo>)
        suspend fun resetSearchDialog()
        fun pickAddressCountry()
        fun onAdditionalNameClick()
        fun onEmailClick()
        fun onMobileClick()
        suspend fun expandEffectiveLayer()
        suspend fun collapseEffectiveLayer()
        fun pickBillingCountry()
        fun restoreArrivalGuarantee()
        fun onAddressClick()
        fun onGuestNameClick()
    }

    // Set through setNavigator; any navigation, message or countdown call made before that throws
    // UninitializedPropertyAccessException.
    lateinit var mNavigator: Navigator

    // Filled from mRepo in initialize and read by validation, payment method loading and the hotel
    // actions.
    lateinit var hotelDetail: HotelDetail
    lateinit var searchParameters: SearchParameters
    lateinit var guestRoomInfoList: List<GuestRoomInfo>
    // Holds the expiry watcher started by updateSubmitState so that onLoadingStarted can cancel
    // it.
    private var inactivityJob: Job? = null
    // Copied from searchParameters only when loadReservationInfo sees an advance purchase room;
    // onArrivalGuaranteeChanged reuses it when the higher guarantee option is picked.
    private var hotelPamEnabled = false
    // Prevents the same error from being reported more than once; reset each time a new order is polled.
    private var errorReported: Boolean = false
    private val isLoggedInLive: MutableLiveData<Boolean> = MutableLiveData()

    private val isPaymentTypeLive: MutableLiveData<Int> = MutableLiveData(0)
    private val isNetworkErrorLive: MutableLiveData<Boolean> = MutableLiveData(false)
    val isPamEligibleLive: MutableLiveData<Boolean> = MutableLiveData(false)
    // The guarantee method chosen by the first loadReservationInfo call; once it is non-blank,
    // later calls skip the choice. previousGuaranteeCode keeps the room's own code so
    // onArrivalGuaranteeChanged can restore it.
    private var guaranteeCode = ""
    var previousGuaranteeCode = ""
    var isGuaranteeLive: MutableLiveData<Boolean> = MutableLiveData(false)
    val guaranteeCodeLive: MutableLiveData<String> = MutableLiveData("")
    // True only while the code is "CC", which loadReservationInfo forces when every room uses 4P
    // or 6P.
    val guaranteeCodeReadOnlyLive: LiveData<Boolean> = guaranteeCodeLive.map { it == "CC" }
    val isGuaranteeReadOnlyLive = MutableLiveData(false)
    private val totalPriceLive: MutableLiveData<Pair<Double, Long>> = MutableLiveData()
    private val currencyLive: MutableLiveData<String> = MutableLiveData()
    private val pamEnabledLive = MutableLiveData(false)
    // These three hold color resource ids, not flags: getCardError turns them red, and
    // onCvvTextChanged or a new card selection turns them back.
    private val roomCountLive = MutableLiveData(R.color.transparent)
    private val guestCountLive = MutableLiveData(R.color.blue)
    private val roomErrorLive = MutableLiveData(R.color.transparent)
    private val paymentTypeErrorLive = MutableLiveData(false)
    // Field error streams owned by mRepo, exposed unchanged for binding.
    val cardNumberErrorLive = mRepo.cardNumberErrorLive()
    val cardNameErrorLive = mRepo.cardNameErrorLive()
    val expirationDateErrorLive = mRepo.expirationDateErrorLive()
    val phoneErrorLive = mRepo.phoneErrorLive()
    val emailErrorLive = mRepo.emailErrorLive()
    val postalCodeErrorLive = mRepo.postalCodeErrorLive()
    // Visible when no code is set yet or when the hotel accepts the code as a card; isCCCodeValid
    // returns false before initialize.
    val isPaymentOptionVisibleLive: LiveData<Boolean> = guaranteeCodeLive.map { it.isNullOrBlank() || isCCCodeValid(it) }
    // Starts with credit card only; loadPaymentMethods replaces it with the full list for the
    // stay.
    private var paymentTypesLive = MutableLiveData(listOf(PaymentType.CREDIT_CARD.value))
    val paymentTypesReadOnlyLive: LiveData<List<Int>> = paymentTypesLive
    private val isAliPayLive = MutableLiveData(false)
    val isAliPayReadOnlyLive: LiveData<Boolean> = isAliPayLive
    private val isWeChatPayLive = MutableLiveData(false)
    val isWeChatPayReadOnlyLive: LiveData<Boolean> = isWeChatPayLive
    // Stays UNSPECIFIED until the user picks a type or loadPaymentMethods finds a single option;
    // getUnspecifiedError flags it.
    private val selectedPaymentTypeLive = MutableLiveData(PaymentType.UNSPECIFIED.value)
    val selectedPaymentTypeReadOnlyLive: LiveData<Int> = selectedPaymentTypeLive
    val totalPriceReadOnlyLive: LiveData<Pair<Double, Long>> = totalPriceLive
    val currencyReadOnlyLive: LiveData<String> = currencyLive
    val pamEnabledReadOnlyLive: LiveData<Boolean> = pamEnabledLive
    val roomCountReadOnlyLive: LiveData<Int> = roomCountLive
    val guestCountReadOnlyLive: LiveData<Int> = guestCountLive
    val roomErrorReadOnlyLive: LiveData<Int> = roomErrorLive
    val paymentTypeErrorReadOnlyLive: LiveData<Boolean> = paymentTypeErrorLive
    val isSubmittingLive = MutableLiveData(false)
    val isPaymentSubmittingLive = MutableLiveData(false)
    // The form's tab (0 member, 1 guest) and whether its payment part shows.
    val checkedTab = MutableLiveData(0)
    val showPaymentInfo = MutableLiveData(false)
    val isLoadingModal = MutableLiveData(false)
    val loadingText = MutableLiveData<String?>()
    val cardErrorReadOnlyLive: LiveData<String> = mRepo.cardErrorLive()

    // Written by updateAdditionalName and exposed through getCardNumberLive.
    private val orderIdLive: MutableLiveData<String> = MutableLiveData()

    // The CVV text whose length getCardError checks.
    private val cvvLive: MutableLiveData<String> = MutableLiveData()

    fun getIsNetworkErrorLive(): MutableLiveData<Boolean> {
        return isNetworkErrorLive
    }

    fun getIsPaymentTypeLive(): MutableLiveData<Int> {
        return isPaymentTypeLive
    }

    fun getIsLoggedInLive(): MutableLiveData<Boolean> {
        return isLoggedInLive
    }

    // Guards the lateinit field because the LiveData map above can run before initialize.
    private fun isCCCodeValid(code: String): Boolean {
        if (::hotelDetail.isInitialized) {
            return hotelDetail.isCcSupported(code)
        }
        return false
    }

    // onStop runs on every call, so polling stops even for a repeated error, while only the first
    // error since the last submitOrder is posted.
    private fun reportError(error: ReservationResultType, onStop: (() -> Unit)? = null) {
        onStop?.invoke()

        if (!errorReported) {
            errorReported = true
            events.postValue(error)
        }
    }

    // WeChat options take precedence over Alipay; when both option sets are null, nothing is
    // shown. Missing WeChat partner, prepay and sign fields are passed as empty strings, and a
    // null orderId becomes "".
    private fun handlePaymentResult(data: CreatePaymentReservationMutationData1) {
        val orderId = data.orderId ?: ""
        val wechatOptions = data.wechatPaymentOptions
        if (wechatOptions != null) {
            mNavigator.showPaymentResult(WeChatPayData(
                    wechatOptions.partnerId ?: "",
                    wechatOptions.prepayId ?: "",
                    wechatOptions.nonceStr,
                    wechatOptions.timeStamp,
                    wechatOptions.sign ?: ""
            ), orderId)
        } else {
            val alipayOptions = data.alipayPaymentOptions
            if (alipayOptions != null) {
                mNavigator.showPaymentResult(AlipayPayParams(alipayOptions.sign), orderId)
            }
        }
    }

    // Each poll tick launches one status query; stopPolling is the callback handed in by
    // startPolling.
    private fun queryPayment(input: PaymentReservationQueryInput, stopPolling: () -> Unit): Job {
        return viewModelScope.launch {
            // A null result ends this tick quietly, and polling keeps going.
            val result = mRepo.queryPaymentReservation(input) ?: return@launch

            if (!result.errors.isNullOrEmpty()) {
                reportError(ReservationResultType.QUERY_STATUS_FAILED, stopPolling)
                return@launch
            }

            // Statuses other than FAILED and COMPLETE do nothing, which leaves polling
            // running.
            result.data?.paymentReservation?.let { data ->
                when (data.status?.name) {
                    "FAILED" -> reportError(ReservationResultType.QUERY_STATUS_FAILED, stopPolling)
                    "COMPLETE" -> {
                        // Polling is stopped before the guest fetch starts.
                        stopPolling()
                        if (isLoggedIn()) {
                            fetchGuestInfo(data.confNum)
                        } else {
                            fetchGuestCard(data.confNum)
                        }
                    }
                }
            }
        }
    }

    // The count runs 7 * 6 + 15 = 57 seconds. Remaining time is taken from the wall clock rather
    // than from the number of ticks, so after 10.6 s the screen shows 57 - 10 = 47 even if a tick
    // came late.
    private fun startCountDown(): TaskRunner {
        val totalSeconds = (7 * 6L + 15L).toInt()
        val startTime = System.currentTimeMillis()
        val timer = TaskRunner()
        timer.schedule(viewModelScope, 1000L, totalSeconds, {
            val elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000L
            mNavigator.showRemainingTime(totalSeconds - elapsedSeconds)
        })
        return timer
    }

    // Shows a processing message and the countdown, then polls the order's status with the
    // companion's settings.
    fun submitOrder(orderId: String) {
        mNavigator.showMessage(R.string.ORDER_PROCESSING)

        val timer = startCountDown()
        val input = PaymentReservationQueryInput(orderId)

        // Cleared per order so that this order's first error can be posted by reportError.
        errorReported = false

        TaskRunner().startPolling(viewModelScope,
                RETRY_DELAY_MILLIS, RETRY_LIMIT,
                POLL_TIMEOUT_MILLIS, POLL_LIMIT, { callback ->
            try {
                queryPayment(input, callback)
            } catch (e: Exception) {
                // Timeout errors are ignored here so polling keeps retrying; network errors and
                // all other errors stop polling with distinct results.
                if (!RequestExecutor.isTimeoutError(e)) {
                    if (RequestExecutor.isNetworkError(e)) {
                        reportError(ReservationResultType.QUERY_STATUS_NETWORK_DISCONNECT, callback)
                    } else {
                        reportError(ReservationResultType.QUERY_STATUS_FAILED, callback)
                    }
                }
            }
        }, { completed ->
            timer.cancel()
            loading.postValue(false)

            // When the completion flag is false, a network error is posted, with the logged-in or
            // non-login variant chosen by isLoggedIn.
            if (!completed) {
                val error = if (isLoggedIn()) {
                    ReservationResultType.QUERY_STATUS_NETWORK_LOGGED_IN
                } else {
                    ReservationResultType.QUERY_STATUS_NETWORK_NON_LOGIN
                }

                reportError(error)
            }
        })
    }

    // Of the callbacks passed to createReservation, the first handles returned data, the second
    // and fourth clear loading and post an error, and the third turns loading on.
    suspend fun submitReservation(input: ReservationInput) {
        mRepo.createReservation(input, { data ->
            data?.createReservation?.let { reservation ->
                if (reservation.error == null && reservation.data != null) {
                    reservation.data?.let { reservationData ->
                        val confirmNumber = reservationData.confNumber

                        if (isLoggedIn()) {
                            fetchGuestInfo(confirmNumber)
                        } else {
                            fetchGuestCard(confirmNumber)
                        }
                    }
                } else {
                    loading.postValue(false)

                    val error = reservation.error
                    // Checks run in order and the first match wins, so an error that is both a
                    // card message and an expired date is reported as INVALID_CREDIT_CARD;
                    // anything unmatched, including a null error, is UNKNOWN.
                    when {
                        error != null && error.isCreditCardMessage() -> {
                            events.postValue(PointsErrorType.INVALID_CREDIT_CARD)
                        }
                        error != null && error.isInvalidExpirationDate() -> {
                            events.postValue(PointsErrorType.CARD_EXPIRED)
                        }
                        error != null && error.isInvalidCorporateClientNumber() -> {
                            events.postValue(PointsErrorType.INVALID_CLIENT)
                        }
                        error != null && error.isDepositRequirementMismatch() -> {
                            events.postValue(PointsErrorType.INVALID_MULTI_ROOM_RATE_AP)
                        }
                        else -> events.postValue(PointsErrorType.UNKNOWN)
                    }
                }
            }
        }, { _ ->
            loading.postValue(false)
            events.postValue(PointsErrorType.UNKNOWN)
        }, {
            loading.postValue(true)
        }, { exception ->
            loading.postValue(false)
            // Only a network failure (IOException) maps to NETWORK. Any other exception becomes UNKNOWN.
            when (exception) {
                is IOException -> events.postValue(PointsErrorType.NETWORK)
                else -> events.postValue(PointsErrorType.UNKNOWN)
            }
        })
    }

    // Here the third callback shows a preparing message instead of turning loading on, and the
    // fifth callback clears loading.
    suspend fun submitPaymentReservation(input: PaymentReservationInput) {
        mRepo.createPaymentReservation(input, { data ->
            data?.createPaymentReservation?.let { reservation ->
                when (reservation.error?.code) {
                    null -> {
                        val paymentData = reservation.data
                        if (paymentData != null) {
                            handlePaymentResult(paymentData)
                        } else {
                            events.postValue(ReservationResultType.RESERVATION_FAILED)
                        }
                    }
                    999 -> events.postValue(ReservationResultType.RESERVATION_INVALID_PERSONAL_INFO)
                    65102 -> events.postValue(ReservationResultType.RESERVATION_ROOM_AND_RATE_SOLD_OUT)
                    else -> events.postValue(ReservationResultType.RESERVATION_FAILED)
                }
            }
        }, { _ ->
            loading.postValue(false)
            events.postValue(PointsErrorType.UNKNOWN)
        }, {
            mNavigator.showMessage(R.string.PAYMENT_PREPARING)
        }, { exception ->
            if (exception is IOException) {
                events.postValue(ReservationResultType.RESERVATION_FAILED)
            } else {
                events.postValue(ReservationResultType.RESERVATION_FAILED)
            }
        }, {
            loading.postValue(false)
        })
    }

    // The string keys "phone", "payment", "address" and "email" name the selection kinds in mRepo;
    // the select methods below use the same keys.
    fun cancelMobileSelection() {
        mRepo.clearSelection("phone")
    }

    fun cancelPaymentSelection() {
        mRepo.clearSelection("payment")
    }

    fun cancelAddressSelection() = mRepo.clearSelection("address")

    fun cancelEmailSelection() = mRepo.clearSelection("email")

    // Returns whatever mRepo.select returns, which may be null.
    fun selectMobile(id: Int): Unit? {
        return mRepo.select("phone", id)
    }

    fun selectAddress(id: Int): Unit? {
        return mRepo.select("address", id)
    }

    // Choosing a payment card clears the red card-error color set by getCardError.
    fun selectPayment(id: Int): Unit? {
        return mRepo.select("payment", id) {
            roomErrorLive.postValue(R.color.transparent)
        }
    }

    // Returns mRepo's result unchanged: a pair of token strings, or an exception.
    suspend fun tokenizeCard(cardNumber: String, expiredMonth: String, expiredYear: String): Pair<Pair<String, String>?, Exception?> {
        return mRepo.validateCard(cardNumber, expiredMonth, expiredYear)
    }

    fun selectEmail(id: Int) {
        mRepo.select("email", id)
    }

    // A null code counts as eligible; only 4P and 6P exclude it.
    fun isPAMEligible(): Boolean {
        return guaranteeCodeLive.value != "4P" && guaranteeCodeLive.value != "6P"
    }

    // mRepo is cleared before the base class's own cleanup.
    override fun onCleared() {
        mRepo.clear()
        super.onCleared()
    }

    // The guarantee block runs only on the first call, since it sets guaranteeCode. The parameter
    // list must not be empty, because all() is true on an empty list and first() then throws.
    fun loadReservationInfo(guestEligibleToPam: Boolean, pamEnabled: Boolean, guestRoomInfoList: List<GuestRoomInfo>) {
        if (guaranteeCode.isBlank()) {
            // Example: codes [4P, CC] give false and pick the CC room's rate. Codes [4P, 6P] pick
            // the first room, keep 4P as previousGuaranteeCode, show the alert and switch to CC.
            val is4P6POnly = guestRoomInfoList.all { it.roomRate?.guarantee?.guarMethodCode in listOf("4P", "6P") }
            val roomRate = if (is4P6POnly) {
                guestRoomInfoList.first().roomRate
            } else {
                guestRoomInfoList.firstOrNull { it.roomRate?.guarantee?.guarMethodCode !in listOf("4P", "6P") }?.roomRate
            }
            guaranteeCode = roomRate?.guarantee?.guarMethodCode ?: ""
            previousGuaranteeCode = guaranteeCode
            currencyLive.value = roomRate?.ratePlan?.currencyCode

            if (is4P6POnly) {
                mNavigator.showGuaranteeAlert()
                guaranteeCode = "CC"
            }

            isGuaranteeLive.postValue(is4P6POnly)
            guaranteeCodeLive.postValue(guaranteeCode)
            isGuaranteeReadOnlyLive.postValue(guaranteeCode == "4P" || guaranteeCode == "6P")
        }
        // The total comes from the list stored by initialize, not from the parameter.
        updateGuestRoomInfo()
        // PAM eligibility needs the pamEnabled flag, at least one room with a PAM rate and a guest
        // who is eligible to PAM.
        val isPamEnabled = guestRoomInfoList.any { pamEnabled && it.roomRate?.pamEligibleRoomRate != null }
        isPamEligibleLive.postValue(isPamEnabled && guestEligibleToPam)

        // pamEnabledLive is true only when some room is advance purchase and
        // searchParameters.pamEnabled is set; otherwise hotelPamEnabled keeps its earlier value.
        val hasGuestAndRoomNumber = guestRoomInfoList.any { it.roomRate?.isAdvancePurchase() == true }
        var extraBedEligible = false
        if (hasGuestAndRoomNumber) {
            hotelPamEnabled = searchParameters.pamEnabled
            if (hotelPamEnabled) {
                extraBedEligible = true
            }
        }

        pamEnabledLive.postValue(extraBedEligible)
    }

    // Credit card is always offered. The hotel's digital methods are added only for a single room
    // booked at an advance purchase rate, then sorted by their int values, so the order follows
    // PaymentType's values rather than the hotel's list.
    fun loadPaymentMethods() {
        val paymentTypes = mutableListOf(PaymentType.CREDIT_CARD.value)
        if (guestRoomInfoList.size == 1) {
            val firstGuestRoomInfo = guestRoomInfoList.first().roomRate
            if (firstGuestRoomInfo?.isAdvancePurchase() == true) {
                hotelDetail.extended?.digitalPaymentOptions()?.forEach { paymentCode ->
                    paymentTypes.add(PaymentMethodMapper.toPaymentMethod(paymentCode).value)
                }

                if (paymentTypes.size > 1) {
                    paymentTypes.sortWith(compareBy { it })
                }
            }
        }
        paymentTypesLive.postValue(paymentTypes.toList())

        // With one option it is preselected; with more, the selection stays as it was.
        if (paymentTypes.size == 1) {
            selectedPaymentTypeLive.postValue(paymentTypes.first())
        }

        isAliPayLive.postValue(paymentTypes.contains(PaymentType.ALI_PAY.value))
        isWeChatPayLive.postValue(paymentTypes.contains(PaymentType.WECHAT_PAY.value))
    }

    // Must run before the other methods that read hotelDetail or guestRoomInfoList.
    fun initialize(ctyhocn: String, searchParameters: SearchParameters, guestRoomInfoList: List<GuestRoomInfo>) {
        this.searchParameters = searchParameters
        this.guestRoomInfoList = guestRoomInfoList
        hotelDetail = mRepo.findHotelDetail(ctyhocn)
    }

    fun onCardAdded() {
        mRepo.selectAddedCard {
            roomErrorLive.postValue(R.color.transparent)
        }
    }

    // Starts a coroutine that posts INACTIVITY once ExpiryChecker finds hotelDetail's update time
    // expired; onLoadingStarted cancels it.
    fun updateSubmitState() {
        inactivityJob = viewModelScope.launch {
            val updatedAt = hotelDetail.updateAtStr
            ExpiryChecker.runWhenExpired(updatedAt, {
                events.postValue(PointsErrorType.INACTIVITY)
            })
        }
    }

    fun onLoadingStarted() {
        if (inactivityJob != null && inactivityJob?.isCancelled == false) {
            inactivityJob?.cancel()
        }
    }

    // Switches to the main dispatcher for the Navigator call and passes a null confirmation number
    // as "". Loading is cleared only after the Navigator call returns.
    suspend fun fetchGuestCard(confirmNumber: String?) {
        withContext(Dispatchers.Main) {
            mNavigator.fetchGuestCardInfo(confirmNumber ?: "", hotelDetail.address?.postalCode)
            loading.postValue(false)
        }
    }

    fun getCardNumberLive(): MutableLiveData<String> {
        return orderIdLive
    }

    fun updateAdditionalName(names: String) {
        orderIdLive.postValue(names)
    }

    fun getCvvLive(): MutableLiveData<String> {
        return cvvLive
    }

    // amountAfterTax values are summed with null as 0.0, so rates of 120.0 and null give 120.0;
    // the points come from GuestRoomInfo.sumPointsCost.
    fun updateGuestRoomInfo() {
        totalPriceLive.postValue(Pair(
                guestRoomInfoList.sumOf { it.roomRate?.amountAfterTax ?: 0.0 }, GuestRoomInfo.sumPointsCost(guestRoomInfoList)))
    }

    // mRepo builds the input by reading this view model's state.
    fun createPaymentInput(rooms: List<PamRoom>?): PaymentReservationInput {
        return mRepo.buildPaymentInput(this)
    }

    fun createReservationInput(rooms: List<PamRoom>?, pamEnabled: Boolean): ReservationInput {
        return mRepo.buildReservationInput(this, rooms, pamEnabled)
    }

    fun buildGuestQuery(confNumber: String, postalCode: String?): Reservation {
        return mRepo.buildGuestQuery(confNumber, postalCode, this)
    }

    // The dialog shows only with more than one payment type; a null list counts as zero.
    fun updateRoomCount() {
        if (paymentTypesReadOnlyLive.value?.size.orZero() > 1) {
            mNavigator.showRoomCountDialog()
        }
    }

    // Uses value, so it must run on the main thread; the error flag is set exactly when the code
    // is UNSPECIFIED.
    fun setSelectedPaymentType(code: Int) {
        selectedPaymentTypeLive.value = code
        paymentTypeErrorLive.value = code == PaymentType.UNSPECIFIED.value
    }

    // postValue applies later on the main thread, so isLoggedIn can still return the old value
    // right after this call.
    fun updateIsLoggedInLive() {
        isLoggedInLive.postValue(AccountHelper.instance.isLoggedIn)
    }

    fun setPamChecked(isChecked: Boolean) {
        isSubmittingLive.postValue(false)
    }

    // Returns the payment type layout's view id when nothing is chosen; otherwise it clears the
    // flag and returns null.
    fun getUnspecifiedError(): Int? {
        when (val value = selectedPaymentTypeLive.value) {
            PaymentType.UNSPECIFIED.value -> {
                paymentTypeErrorLive.postValue(true)
                return R.id.paymentTypeLayout
            }
            else -> paymentTypeErrorLive.postValue(value == PaymentType.UNSPECIFIED.value)
        }
        return null
    }

    // Only credit card payment is checked. With no selected card, a 4P or 6P guarantee needs none;
    // otherwise the card row turns red and the card layout id is returned. With a card, a null
    // pamEnabledLive counts as true and the CVV must be 3 or 4 characters, so "12" turns both
    // counters red and returns the CVV layout id.
    fun getCardError(): Int? {
        val currentPayment = selectedPaymentTypeLive.value
        if (currentPayment == PaymentType.CREDIT_CARD.value) {
            when (mRepo.selectedCard()) {
                null -> {
                    val isPAM = guaranteeCodeLive.value in listOf("4P", "6P")
                    if (isPAM) {
                        roomErrorLive.postValue(R.color.transparent)
                    } else {
                        roomErrorLive.postValue(R.color.red)
                        return R.id.cardNumberLayout
                    }
                }
                else -> when {
                    pamEnabledLive.value ?: true -> {
                        val length = cvvLive.valueOrEmpty().length
                        if (length != 3 && length != 4) {
                            guestCountLive.postValue(R.color.red)
                            roomCountLive.postValue(R.color.red)
                            return R.id.cvvLayout
                        }
                    }
                }
            }
        }
        return null
    }

    // Checks only a card that is already selected; a missing card passes here and is caught by
    // getCardError.
    fun validatePaymentCard(): Boolean {
        if (isPAMEligible() && selectedPaymentTypeLive.value == PaymentType.CREDIT_CARD.value) {
            val paymentItem = mRepo.selectedCard()
            if (paymentItem != null && paymentItem.isExpired()) {
                events.postValue(PointsErrorType.CARD_EXPIRED_LOCAL_CHECK)
                return false
            }
        }
        return true
    }

    // R.id.low restores the room's own guarantee code and its read-only state. R.id.high forces
    // CC, makes the code editable and enables PAM only if hotelPamEnabled is set. Any other id
    // changes nothing.
    fun onArrivalGuaranteeChanged(radioGroup: RadioGroup, id: Int) {
        if (id == R.id.low) {
            pamEnabledLive.postValue(false)
            guaranteeCodeLive.postValue(previousGuaranteeCode)
            isGuaranteeReadOnlyLive.postValue(previousGuaranteeCode == "4P" || previousGuaranteeCode == "6P")
        } else if (id == R.id.high) {
            pamEnabledLive.postValue(hotelPamEnabled)
            guaranteeCodeLive.postValue("CC")
            isGuaranteeReadOnlyLive.postValue(false)
        }
    }

    fun onCvvFocusChanged(isFocused: Boolean) {}

    // A non-blank CVV resets the colors that getCardError set red.
    fun onCvvTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.isNotBlank()) {
            guestCountLive.postValue(R.color.blue)
            roomCountLive.postValue(R.color.transparent)
        }
    }

    fun onThirdPartyPayError(error: PaymentError) {
        // This maps by declaration position, so reordering PaymentError's constants changes
        // which error is posted. A position above 4 throws.
        val reservationError = when (error.ordinal) {
            0 -> ReservationResultType.WECHAT_INSTALL_OR_UPDATE
            1 -> ReservationResultType.WECHAT_USER_CANCELED
            2 -> ReservationResultType.WECHAT_FAILED
            3 -> ReservationResultType.ALIPAY_USER_CANCELED
            4 -> ReservationResultType.ALIPAY_FAILED
            else -> throw NoWhenBranchMatchedException()
        }
        events.postValue(reservationError)
    }

    // One room shows a single entry; any other size, including zero, shows the list.
    fun showGuestRoomInfo() {
        if (guestRoomInfoList.size == 1) {
            mNavigator.showGuestRoomInfo(guestRoomInfoList.first())
        } else {
            mNavigator.showGuestRoomInfoList(guestRoomInfoList)
        }
    }

    // The returned Job lets the caller cancel the card add; isSuccess is passed through to mRepo.
    fun quickEnroll(token: String, expireMonth: String, expireYear: String, code: String, isSuccess: suspend (Boolean) -> Unit): Job {
        return viewModelScope.launch {
            mRepo.addCreditCard(token, expireMonth, expireYear, code, isSuccess)
        }
    }

    fun showNavigator() {
        mNavigator.showNavigator()
    }

    fun showNavigatorScreen() {
        mNavigator.showNavigatorScreen()
    }

    // Does nothing when the hotel has no phone number.
    fun dialHotelNumber() {
        hotelDetail.contactInfo?.phoneNumber?.let {
            mNavigator.dialNumber(it)
        }
    }

    fun goToNavigator() {
        mNavigator.goBack()
    }

    fun showNavigatorView() {
        mNavigator.showNavigatorView()
    }

    fun showNavigatorTerms() {
        mNavigator.showNavigatorTerms()
    }

    fun showPaymentHint() {
        mNavigator.showPaymentHint()
    }

    fun showPaymentTerms() {
        mNavigator.showPaymentTerms()
    }

    fun showPaymentOptions() {
        mNavigator.showPaymentOptions()
    }

    // Runs the Navigator's guest fetch and then the same card fetch used for guests who are not
    // logged in, so both paths end by clearing loading.
    suspend fun fetchGuestInfo(confirmNumber: String?, guestInfo: Guest? = null) {
        withContext(Dispatchers.Main) {
            mNavigator.fetchGuestInfo()
            fetchGuestCard(confirmNumber)
        }
    }

    fun showHotelDetail() {
        mNavigator.showHotelDetail(hotelDetail)
    }

    fun showHotelInfo() {
        mNavigator.showHotelInfo(hotelDetail)
    }

    fun showPaymentMethods() {
        mNavigator.showPaymentMethods()
    }

    fun showPaymentDetails() {
        mNavigator.showPaymentDetails(hotelDetail)
    }

    // A LiveData that is not yet set counts as logged out.
    fun isLoggedIn(): Boolean {
        return isLoggedInLive.value == true
    }

    fun showPaymentOptionsDialog() {
        mNavigator.showPaymentOptionsDialog()
    }

    // Uses value, so it runs on the main thread only; the modal flag and text are set before
    // loading, so observers of loading read them already updated.
    fun setLoading(isLoading: Boolean, isModal: Boolean, text: String?) {
        isLoadingModal.value = isModal
        loadingText.value = text
        loading.value = isLoading
    }

    // Must be called before any method that uses mNavigator.
    fun setNavigator(navigator: Navigator) {
        this.mNavigator = navigator
    }
}
