/*
 * Holds the state behind a reservation-details screen: the current Reservation, its hotel detail,
 * payment detail and the results of cancel requests, each held as LiveData of Resource states,
 * plus a StateFlow for UI progress. Network calls go through ReservationRepository callbacks or
 * RequestHelper, and each callback writes its outcome into the matching LiveData. Payment type is
 * read from the loaded PaymentDetail first and falls back to the reservation's guarantee card.
 * Room removal, room updates and per-room cancellation replace the stored Reservation, so
 * observers of `reservation` see the new rooms and totals after each change.
 */
package cn.syvizo.android.hhonors.core.reservation

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.addons.AddOnsUI
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.stay.PaymentDetail
import cn.syvizo.android.hhonors.core.bean.stay.PaymentDetailInput
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import cn.syvizo.android.hhonors.core.bean.stay.Room
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import unnamed.AccountHelper
import cn.syvizo.android.hhonors.core.graphql.type.AltPaymentType
import unnamed.CampaignLoadingStarted
import unnamed.CancelError
import unnamed.FailDataError
import unnamed.PaymentMethod
import cn.syvizo.android.hhonors.core.pay.PaymentType
import unnamed.PriceUtil
import unnamed.PrefsHolder
import unnamed.RequestExecutor
import unnamed.RequestHelper
import unnamed.ReservationRepository
import unnamed.Resource
import unnamed.StabilityMarker
import unnamed.Success
import unnamed.UiState
import unnamed.getGuestId
import unnamed.orZeroDouble
import unnamed.orZeroLong

class NewReservationDetailsScreenViewModel : BaseScreenViewModel() {
    /**
     * These start at StabilityMarker rather than CampaignLoadingStarted, so the first call to a
     * loader guarded by an `is CampaignLoadingStarted` check goes through.
     */
    val hotelDetail = MutableLiveData<Resource<HotelDetail>>(StabilityMarker)
    val paymentDetail = MutableLiveData<Resource<PaymentDetail>>(StabilityMarker)
    val cancelResult = MutableLiveData<Resource<Triple<Boolean, String, String>>>(StabilityMarker)
    val cancelState = MutableLiveData<Resource<Triple<Boolean, String, Long>>>(StabilityMarker)
    val repository = ReservationRepository()
    val userManager = PrefsHolder.getGuestProfileStore()
    var reservation: MutableLiveData<Reservation> = MutableLiveData()
    var altPaymentAvailable: MutableLiveData<Boolean> =  MutableLiveData(false)
    private var ota = false
    var paymentWebView = false
        private set
    var addOns:AddOnsUI? = null

    private val uiStateFlow = MutableStateFlow(UiState())
    val uiStateReadOnly = uiStateFlow.asStateFlow()

    fun loadCancelConfirmation(confNumber: String, reservation: Reservation) {
        // Duplicate-call guard: while a cancel is in flight a second call returns without a second
        // request, and the flag clears only when a callback writes Success or FailDataError.
        if (cancelResult.value is CampaignLoadingStarted) return
        cancelResult.value = CampaignLoadingStarted
        // On success isPam is true only when the reservation's certificates hold more than zero
        // points, and null certificates count as zero.
        repository.cancelReservation(viewModelScope, confNumber,
            onSuccess = { res ->
                val cxlNumber = res?.cxlNumber.orEmpty()
                val confNumber = res?.confNumber.orEmpty()
                val isPam = reservation.certificates?.totalPoints.orZeroLong() > 0L
                cancelResult.value = Success(Triple(isPam, confNumber, cxlNumber))
            },
            onError = { ex ->
                when (ex?.code) {
                    // Codes 1416 and 416 each get their own tag; any other code, including a null
                    // error, gets the general tag, as does onException.
                    1416 -> cancelResult.value = FailDataError<Triple<Boolean, String, String>>()
                        .apply { tag = CancelError.CANCEL_ERROR_1416 }
                    416 -> cancelResult.value = FailDataError<Triple<Boolean, String, String>>()
                        .apply { tag = CancelError.CANCEL_ERROR_416 }
                    else -> cancelResult.value = FailDataError<Triple<Boolean, String, String>>()
                        .apply { tag = CancelError.CANCEL_ERROR_GENERAL }
                }
            },
            onException = {
                cancelResult.value = FailDataError<Triple<Boolean, String, String>>()
                    .apply { tag = CancelError.CANCEL_ERROR_GENERAL }
            })
    }

    fun ensureHotelDetail(ctyhocn: String, goBlock: () -> Unit) {
        // Cached path: when detail data is already present goBlock runs at once; otherwise it runs
        // only after a successful fetch and never on an exception.
        if (hotelDetail.value?.data != null) return goBlock()

        hotelDetail.value = CampaignLoadingStarted
        // HotelDetail.prepare runs before Success is published, so observers never receive an
        // unprepared object.
        repository.fetchHotelDetail(viewModelScope, ctyhocn,
            onSuccess = {
                HotelDetail.prepare(it)
                hotelDetail.value = Success(it)
                goBlock.invoke()
            },
            onException = {
                hotelDetail.value = FailDataError<HotelDetail>()
                    .apply { tag = CancelError.FETCH_ERROR_HOTEL_DETAIL }
            })
    }

    /**
     * A mask with any non-whitespace character means CREDIT_CARD; a null reservation, no
     * guarantee, or an empty or blank mask all give UNSPECIFIED.
     */
    fun getGuaranteePaymentType(reservation: Reservation?): PaymentType {
        return reservation?.let {
            val cardMask = it.guarantee?.paymentCard?.cardNumberMasked.orEmpty()
            if (cardMask.isNotBlank()) {
                PaymentType.CREDIT_CARD
            } else {
                PaymentType.UNSPECIFIED  // ✅ 统一处理 else 情况
            }
        } ?: PaymentType.UNSPECIFIED  // ✅ 避免 NPE
    }

    /**
     * No loading state is set here. On success altPaymentAvailable is recomputed from the same
     * detail; on failure it keeps its previous value.
     */
    fun fetchPaymentDetail(confNum: String) {
        repository.fetchPaymentDetail(viewModelScope,
            PaymentDetailInput(confNum),
            onSuccess = { detail ->
                paymentDetail.value = Success(detail)
                altPaymentAvailable.value = isAlipayPreAuth(detail)
            },
            onFailure = {
                paymentDetail.value = FailDataError()
            })
    }

    fun getPaymentType(
        paymentDetail: PaymentDetail?,
        reservation: Reservation?
    ): PaymentType {
        // Alternative payment wins over the card: ALIPAY with PREAUTH gives ALI_PAY_PRE_AUTH,
        // ALIPAY with any other method gives ALI_PAY, WECHAT gives WECHAT_PAY whatever its method,
        // and a null detail or other type falls back to the guarantee card.
        return when (paymentDetail?.altPaymentType) {
            AltPaymentType.ALIPAY -> {
                if(paymentDetail.paymentMethod == PaymentMethod.PREAUTH){
                    PaymentType.ALI_PAY_PRE_AUTH
                }else{
                    PaymentType.ALI_PAY
                }
            }
            AltPaymentType.WECHAT -> PaymentType.WECHAT_PAY
            else -> getGuaranteePaymentType(reservation)
        }
    }

    /**
     * Maps an integer code back to a PaymentType. Codes matching none of the three alternative
     * types use the same card rule as getGuaranteePaymentType, but read the held reservation
     * LiveData instead of a parameter.
     */
    fun getPaymentTypeByCode(paymentMethod: Int): PaymentType {
        return when (paymentMethod) {
            PaymentType.ALI_PAY_PRE_AUTH.code -> PaymentType.ALI_PAY_PRE_AUTH
            PaymentType.ALI_PAY.code -> PaymentType.ALI_PAY
            PaymentType.WECHAT_PAY.code -> PaymentType.WECHAT_PAY
            else -> {
                val cardMask = reservation.value?.guarantee?.paymentCard?.cardNumberMasked.orEmpty()
                if (cardMask.isNotBlank()) {
                    PaymentType.CREDIT_CARD
                } else {
                    PaymentType.UNSPECIFIED  // ✅ 统一处理 else 情况
                }
            }
        }
    }

    fun isPaymentWebView():Boolean{
        return paymentWebView
    }

    fun setPaymentWebView(paymentWV: Boolean) {
        paymentWebView = paymentWV
    }

    fun isAltPayment():Boolean{

        // Reservation is passed as null, so only alternative types can yield true; this stays
        // false until fetchPaymentDetail succeeds.
        return when (getPaymentType(paymentDetail.value?.data, null)) {
            PaymentType.ALI_PAY_PRE_AUTH, PaymentType.ALI_PAY, PaymentType.WECHAT_PAY -> true
            else -> false
        }
    }

    fun isOta():Boolean{
        return ota
    }

    fun setOta(isOTA: Boolean) {
        ota = isOTA
    }

    fun isAlipayPreAuth(paymentDetail: PaymentDetail?):Boolean{
        return paymentDetail?.altPaymentType == AltPaymentType.ALIPAY &&
                paymentDetail.paymentMethod == PaymentMethod.PREAUTH
    }

    /**
     * The query reads confNumber and arrival date from the held reservation, so with none loaded
     * both are empty strings. gnrNumber is used only when handle404 is set and the response has no
     * reservation or the request fails; then that room is dropped locally.
     */
    fun fetchReservation(context: Context,gnrNumber: Long, handle404: Boolean = false) {
        loading.value = true
        RequestHelper.launchInViewModel(
            this,
            request = {
                val confNumber = reservation.value?.confNumber.orEmpty()
                val arrivalDate = reservation.value?.arrivalDate.orEmpty()
                val guestId = AccountHelper.instance.accountInfo.getGuestId()

                scope.queryReservation(confNumber, guestId, arrivalDate).body()?.data
            },
            success = {
                loading.value = false
                val newReservation = it?.reservation
                if (newReservation != null) {
                    reservation.value = newReservation
                } else if (handle404) {
                    removeRoom(context,gnrNumber)
                }
            },
            error = {
                loading.value = false
                if (handle404) {
                    removeRoom(context,gnrNumber)
                }
            }
        )
    }

    fun cancelReservation(confNumber: String, gnrNumber: Long, isPam: Boolean) {
        if (cancelState.value is CampaignLoadingStarted) return
        cancelState.value = CampaignLoadingStarted

        // With no stored guest the guest id falls back to 0.
        val guestId = userManager.loadGuest()?.guestId ?: 0L
        // On success the reservation is replaced before cancelState is published, so a cancelState
        // observer that reads `reservation` already sees the returned one.
        repository.cancelRoomReservation(viewModelScope, confNumber, gnrNumber, guestId,
            onSuccess = { res ->
                reservation.value = res
                cancelState.value = Success(Triple(isPam, confNumber, gnrNumber))
            },
            onNoReservation = {
                cancelState.value = FailDataError<Triple<Boolean, String, Long>>()
                    .apply { tag = CancelError.CANCEL_ERROR_GENERAL }
            },
            onException = {
                cancelState.value = FailDataError<Triple<Boolean, String, Long>>()
                    .apply { tag = CancelError.CANCEL_ERROR_GENERAL }
            }
        )
    }

    /**
     * Drops every room with this gnrNumber and subtracts the first matching room's totals. With no
     * match zero is subtracted; with no reservation nothing changes.
     */
    fun removeRoom(context: Context, gnrNumber: Long) {
        val rooms = reservation.value?.rooms.orEmpty()
        val updatedRooms = rooms.filterNot { it.gnrNumber == gnrNumber }.toMutableList()

        val removedRoom = rooms.find { it.gnrNumber == gnrNumber }
        // Reservation.copy is shallow, so cost and certificates are copied before being changed;
        // otherwise the previous Reservation instance would show the new totals too.
        reservation.value = reservation.value?.copy(rooms = updatedRooms)?.apply {
            cost = cost?.copy()?.apply {
                // Subtraction is done in BigDecimal and rounded HALF_UP to two places, e.g. 350.0
                // minus 120.505 gives 229.495, stored as 229.5.
                guestTotalCostAfterTax = BigDecimal(guestTotalCostAfterTax.orZeroDouble())
                    .subtract(BigDecimal(removedRoom?.cost?.guestTotalCostAfterTax.orZeroDouble()))
                    .setScale(2, RoundingMode.HALF_UP)
                    .toDouble()
                // The formatted string is rebuilt from the new total so the displayed price
                // matches the number.
                guestTotalCostAfterTaxFmt = PriceUtil.formatPriceWithCurrency(
                    context,
                    guestTotalCostAfterTax,
                    currencyCode
                )
            }
            certificates = certificates?.copy()?.apply {
                // Only the removed room's first certificate counts, e.g. 50000 minus 20000 gives
                // 30000; a null total stays null through minus and then becomes 0.
                totalPoints = totalPoints?.minus(removedRoom?.certificates?.firstOrNull()?.totalPoints.orZeroLong())
                    .orZeroLong()
                totalPointsFmt = PriceUtil.formatLong(totalPoints.orZeroLong())
            }
        }
    }

    fun setUiCounter(y: Int) {
        // update applies the copy atomically, so concurrent setters don't lose each other's
        // fields.
        uiStateFlow.update { it.copy(progress = y) }
    }


    fun getAddOnsPlaceholder():AddOnsUI?{
        return addOns
    }

    fun setAddOnsPlaceholder(addOns: AddOnsUI?) {
        this.addOns = addOns
    }

    /**
     * Both flags are overwritten every call, so omitting them resets ota and paymentWebView to
     * false.
     */
    fun updateReservation(data: Reservation, isOTA:Boolean = false, paymentWV:Boolean = false) {
        reservation.value = data
        ota = isOTA
        paymentWebView = paymentWV
    }

    /**
     * A null room is ignored. Otherwise the reservation is narrowed to this single room, and cost
     * and certificate totals are left as they were.
     */
    fun updateRoom(room: Room?) {
        if(room != null){
            reservation.value = reservation.value?.copy()?.apply {
                rooms = listOf(room)
            }
        }
    }
}
