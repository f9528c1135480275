package unnamed

import androidx.lifecycle.MutableLiveData
import cn.syvizo.android.hhonors.core.api.SendSmsResponse
import cn.syvizo.android.hhonors.core.bean.autocomplete.Prediction
import cn.syvizo.android.hhonors.core.bean.enroll.EnrollInput
import cn.syvizo.android.hhonors.core.bean.enroll.GuestEnrollmentMutationData
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.profile.GuestPaymentMethod
import cn.syvizo.android.hhonors.core.bean.search.AlternativePaymentInputV2
import cn.syvizo.android.hhonors.core.bean.search.CreatePaymentReservationMutationData
import cn.syvizo.android.hhonors.core.bean.search.CreateReservationMutationData
import cn.syvizo.android.hhonors.core.bean.search.PaymentReservationInput
import cn.syvizo.android.hhonors.core.bean.search.PaymentReservationRoomStayInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationCertificateInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationEmailType
import cn.syvizo.android.hhonors.core.bean.search.ReservationInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationResGuaranteeInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationRoomStayInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationResPaymentCardInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationStandardNameInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationStayAddressInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationStayAddressType
import cn.syvizo.android.hhonors.core.bean.search.ReservationStayEmailInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationStayGuestInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationStayPhoneInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationStayPhoneType
import cn.syvizo.android.hhonors.core.bean.search.ReservationWithPaymentGuaranteeInputV2
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLErrors
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import cn.syvizo.android.hhonors.core.bean.stay.PaymentReservationQueryInput
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import cn.syvizo.android.hhonors.core.model.SearchParameters
import cn.syvizo.android.hhonors.core.reservation.PamRoom
import cn.syvizo.android.hhonors.search.reservation.SearchReservationNonLoginReserveScreenViewModel
import cn.syvizo.android.hhonors.search.reservation.SearchReservationScreenViewModel
import cn.syvizo.android.hhonors.core.storage.HolidayStorage
import cn.syvizo.android.hhonors.core.storage.savedTime
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import retrofit2.Response

/**
 * What the location search screen reads and keeps: the guest's search history (stored in the
 * app's settings through [SearchHistory]), the popular cities of the last load, and the chosen
 * place; and what the legacy booking form books with (see the section below).
 */
class SearchRepository(private val storage: EncryptedPrefs) {

    private val history = SearchHistory(storage)

    /** The stored searches, newest first. */
    val histories: List<Prediction>
        get() = history.histories

    /** The popular cities of the last successful load; null until one succeeds. */
    var popular: List<Prediction>? = null

    /** The place chosen last (the newest history entry); setting null clears the whole history. */
    var selection: Prediction?
        get() = history.histories.firstOrNull()
        set(value) {
            if (value == null) {
                storage.setString(PrefKeys.PreferenceKeys.histories, "")
            } else {
                history.saveSuggestion(value)
            }
        }

    /** Puts [prediction] at the front of the history. */
    fun saveHistory(prediction: Prediction) = history.saveSuggestion(prediction)

    // ---- The legacy booking form: the hotel, its field errors, the member's chosen contacts and
    // card, the request inputs, and the booking calls through the app's GraphQL client ----

    private val api get() = GraphQlQueries.getInstance()
    private val profile get() = PrefsHolder.guestProfileStore()
    private val hotels = HashMap<String, HotelDetail>()
    private val errors = HashMap<String, MutableLiveData<String>>()
    private val chosen = HashMap<String, Int>()

    private fun errorLive(field: String) = errors.getOrPut(field) { MutableLiveData<String>() }
    fun cardNumberErrorLive() = errorLive("cardNumber")
    fun cardNameErrorLive() = errorLive("cardName")
    fun expirationDateErrorLive() = errorLive("expirationDate")
    fun phoneErrorLive() = errorLive("phone")
    fun emailErrorLive() = errorLive("email")
    fun postalCodeErrorLive() = errorLive("postalCode")
    fun cardErrorLive() = errorLive("card")

    /**
     * The hotel of [ctyhocn], loaded once and kept; a failed load gives a hotel with only its code. Its update time is
     * when the legacy hotel page last loaded its rooms (null if it kept none), which the form's inactivity timer counts from.
     */
    fun findHotelDetail(ctyhocn: String): HotelDetail = (hotels[ctyhocn] ?: (runBlocking(Dispatchers.IO) {
        runCatching { api.getHotelDetail(ctyhocn, true).body()?.data?.hotel }.getOrNull()
    }?.also { hotels[ctyhocn] = it } ?: HotelDetail(ctyhocn = ctyhocn)))
        .apply { updateAtStr = Realm.getDefaultInstance().use { HolidayStorage.findHotelDetail(it, ctyhocn) }?.savedTime }

    /** Chooses the member's phone, address, e-mail or card ([kind]) with [id] for this booking. */
    fun select(kind: String, id: Int, onSelected: () -> Unit = {}) {
        chosen[kind] = id
        onSelected()
    }

    /** Drops the choice of [kind], so the member's preferred one is booked again. */
    fun clearSelection(kind: String) {
        chosen.remove(kind)
    }

    /** Chooses the card the member added last. */
    fun selectAddedCard(onSelected: () -> Unit) {
        profile.loadGuest()?.personalinfo?.paymentMethods?.lastOrNull()?.paymentId?.let { select("payment", it, onSelected) }
    }

    fun selectedCard(): GuestPaymentMethod? = chosen["payment"]?.let { profile.findPaymentMethodById(it) } ?: profile.getPreferredPaymentMethod()

    /** The member with the chosen (else preferred) e-mail, phone and address; null for a guest. */
    private fun memberInput(): ReservationStayGuestInput? {
        val guest = profile.loadGuest()?.takeIf { it.hhonors != null } ?: return null
        val email = chosen["email"]?.let { profile.findEmailById(it) } ?: profile.getPreferredEmail() ?: return null
        val phone = chosen["phone"]?.let { profile.findPhoneById(it) } ?: profile.getPreferredPhone() ?: return null
        val address = chosen["address"]?.let { profile.findAddressById(it) } ?: profile.getPreferredAddress() ?: return null
        return guest.toReservationInput(email.toReservationInput(), phone.toReservationStayPhoneInput(), address.toReservationAddressInput())
    }

    /** The guest typed into the guest form. */
    private fun guestInput(form: SearchReservationNonLoginReserveScreenViewModel) = ReservationStayGuestInput(
        addresses = listOf(ReservationStayAddressInput(addressLine1 = form.addressLine.value, addressType = ReservationStayAddressType.HOME,
            city = form.cityName.value, country = form.addressCountryCode.value, postalCode = form.postalCode.value, state = form.regionCode.value)),
        emails = form.email.value?.takeIf { it.isNotBlank() }?.let { listOf(ReservationStayEmailInput(it, ReservationEmailType.HOME)) },
        name = ReservationStandardNameInput(form.firstName.value.orEmpty(), form.lastName.value.orEmpty()),
        phones = form.phoneNumber.value?.takeIf { it.isNotBlank() }?.let { listOf(ReservationStayPhoneInput(phoneNumber = "+${form.phoneCountryCode.value}$it", phoneType = ReservationStayPhoneType.MOBILE)) }
    )

    private fun paymentInput(search: SearchParameters, hotel: HotelDetail, rooms: List<GuestRoomInfo>, paymentType: Int?) = PaymentReservationInput(
        arrivalDate = search.departureDate.toString(), departureDate = search.leaveDate.toString(), propCode = hotel.propCode,
        roomStays = rooms.map {
            PaymentReservationRoomStayInput(arrivalDate = search.departureDate.toString(), departureDate = search.leaveDate.toString(),
                numAdults = it.adultNum, numChildren = it.childNum, roomTypeCode = it.roomType?.roomTypeCode,
                ratePlanCode = it.roomRate?.ratePlan?.ratePlanCode ?: it.roomRate?.ratePlanCode, advancePurchase = it.roomRate?.ratePlan?.advancePurchase)
        },
        paymentMethod = PaymentActionType.DIGITAL_PAY.code,
        guarantee = ReservationWithPaymentGuaranteeInputV2(guarMethodCode = "VC",
            alternativePayment = AlternativePaymentInputV2(paymentType?.let { PaymentMethodMapper.toPaymentProvider(it) }))
    )

    /** One stay per room over the searched dates; a points split ([pamRooms]) gives each room's rate and points. */
    private fun reservationInput(search: SearchParameters, hotel: HotelDetail, rooms: List<GuestRoomInfo>, pamEnabled: Boolean,
                                 guarantee: ReservationResGuaranteeInput?, guest: ReservationStayGuestInput?, pamRooms: List<PamRoom>? = null) = ReservationInput(
        adjoiningRoomBooking = rooms.any { it.roomType?.adjoiningRoom == true }, guarantee = guarantee, guest = guest,
        arrivalDate = search.departureDate.toString(), departureDate = search.leaveDate.toString(), propCode = hotel.propCode,
        roomStays = rooms.mapIndexed { index, room ->
            val pam = pamRooms?.getOrNull(index)
            val rate = pam?.availRoomRate ?: pam?.updatedRoomRate ?: room.roomRate
            val points = if (pamEnabled) pam?.points ?: room.totalCostPoints?.toLong() ?: 0L else 0L
            ReservationRoomStayInput(advancePurchase = rate?.ratePlan?.advancePurchase, numAdults = room.adultNum, numChildren = room.childNum,
                certificates = if (points > 0) listOf(ReservationCertificateInput(totalPoints = points)) else null,
                ratePlanCode = rate?.ratePlan?.ratePlanCode ?: rate?.ratePlanCode, roomTypeCode = room.roomType?.roomTypeCode ?: rate?.roomType?.roomTypeCode)
        }
    )

    /** A wallet payment of the member's booking. */
    fun buildPaymentInput(vm: SearchReservationScreenViewModel): PaymentReservationInput =
        paymentInput(vm.searchParameters, vm.hotelDetail, vm.guestRoomInfoList, vm.selectedPaymentTypeReadOnlyLive.value).apply { guest = memberInput() }

    /** A wallet payment of the guest form's booking. */
    fun buildPaymentInput(paymentType: Int, form: SearchReservationNonLoginReserveScreenViewModel): PaymentReservationInput =
        paymentInput(form.searchParameters, form.hotelDetail, form.guestRoomInfoList, paymentType).apply { guest = guestInput(form) }

    /** The member's booking, guaranteed by the chosen card with its CVV unless the rooms are held to 4 or 6 pm. */
    fun buildReservationInput(vm: SearchReservationScreenViewModel, rooms: List<PamRoom>?, pamEnabled: Boolean): ReservationInput {
        val card = selectedCard()?.takeIf { vm.isPAMEligible() }
        val guarantee = ReservationResGuaranteeInput(guarMethodCode = vm.guaranteeCodeLive.value, paymentCard = card?.toReservationPaymentCardInput(vm.getCvvLive().value))
        return reservationInput(vm.searchParameters, vm.hotelDetail, vm.guestRoomInfoList, pamEnabled, guarantee, memberInput(), rooms)
    }

    /** The guest form's booking, guaranteed by the tokenized card ([card]: token and card code). */
    fun buildReservationInput(card: Pair<String, String>, isQuickEnroll: Boolean, vm: SearchReservationScreenViewModel,
                              form: SearchReservationNonLoginReserveScreenViewModel): ReservationInput {
        val paymentCard = if (vm.isPAMEligible()) ReservationResPaymentCardInput(cardCode = card.second, cardNumber = card.first,
            cardExpireDate = "20${form.cardExpiryYear.value}-${form.cardExpiryMonth.value}", cvv = form.cardCvv.value?.toIntOrNull()) else null
        val guarantee = ReservationResGuaranteeInput(guarMethodCode = vm.guaranteeCodeLive.value, paymentCard = paymentCard)
        return reservationInput(form.searchParameters, form.hotelDetail, form.guestRoomInfoList, vm.searchParameters.pamEnabled, guarantee, guestInput(form))
    }

    /** The booked stay shown after booking: the hotel, dates, rooms and the booker's name. */
    fun buildGuestQuery(confNumber: String, postalCode: String?, vm: SearchReservationScreenViewModel,
                        form: SearchReservationNonLoginReserveScreenViewModel? = null): Reservation = Reservation().apply {
        this.confNumber = confNumber
        hotel = vm.hotelDetail
        brandCode = vm.hotelDetail.brandCode
        arrivalDate = vm.searchParameters.departureDate.toString()
        departureDate = vm.searchParameters.leaveDate.toString()
        val name = form?.let { it.firstName.value to it.lastName.value } ?: profile.loadGuest()?.personalinfo?.name?.let { it.firstName to it.lastName }
        guest = cn.syvizo.android.hhonors.core.bean.stay.Guest(name = cn.syvizo.android.hhonors.core.bean.stay.Name(firstName = name?.first, lastName = name?.second))
    }

    /** Tokenizes a card: its token and card code, or null and the failure. */
    suspend fun validateCard(cardNumber: String, expiredMonth: String, expiredYear: String): Pair<Pair<String, String>?, Exception?> {
        val (result, error) = CreditCardTokenizer.tokenizeCard(cardNumber, expiredMonth, expiredYear)
        error?.let { cardErrorLive().postValue(it.message.orEmpty()) }
        return Pair(result?.let { Pair(it.token, it.brandCode) }, error)
    }

    /** Saves a tokenized card to the member's profile; [isSuccess] tells whether it was saved. */
    suspend fun addCreditCard(token: String, expireMonth: String, expireYear: String, code: String, isSuccess: suspend (Boolean) -> Unit) {
        val method = GuestPaymentMethod(cardCode = code, cardExpireDate = "$expireYear-$expireMonth", cardNumber = token)
        val body = runCatching { api.createGuestPaymentMethod2(profile.loadGuest()?.guestId ?: 0L, method)?.body() }.getOrNull()
        isSuccess(body?.data != null && body.errors.isNullOrEmpty())
    }

    /** The state of a paid order; null when the query failed. */
    suspend fun queryPaymentReservation(input: PaymentReservationQueryInput) =
        runCatching { api.getPaymentReservation(input).body() }.getOrNull()

    suspend fun createReservation(input: ReservationInput, onSuccess: suspend (CreateReservationMutationData?) -> Unit,
                                  onError: suspend (List<GraphQLErrors>) -> Unit, onStart: suspend () -> Unit,
                                  onException: suspend (Exception) -> Unit) =
        call({ api.createReservation2(input) }, onSuccess, onError, onStart, onException, {})

    suspend fun createPaymentReservation(input: PaymentReservationInput, onSuccess: suspend (CreatePaymentReservationMutationData?) -> Unit,
                                         onError: suspend (List<GraphQLErrors>) -> Unit, onStart: suspend () -> Unit,
                                         onException: suspend (Exception) -> Unit, onFinally: suspend () -> Unit) =
        call({ api.createPaymentReservation2(input) }, onSuccess, onError, onStart, onException, onFinally)

    /** Enrols the guest of the guest form as a member. */
    suspend fun enroll(input: EnrollInput, onSuccess: suspend (GuestEnrollmentMutationData?) -> Unit,
                       onError: suspend (List<GraphQLErrors>) -> Unit, onStart: suspend () -> Unit,
                       onException: suspend (Exception) -> Unit, onFinally: suspend () -> Unit) =
        call({ api.enroll(input) }, onSuccess, onError, onStart, onException, onFinally)

    /** Sends the enrolment code to [phone] by SMS: onSuccess with a sent reply, else onError with the reply. */
    suspend fun sendCaptcha(phone: String, countryCode: String, onSuccess: suspend (SendSmsResponse?) -> Unit,
                            onError: suspend (SendSmsResponse?) -> Unit, onStart: suspend () -> Unit,
                            onException: suspend (Exception) -> Unit, onFinally: suspend () -> Unit) {
        try {
            onStart()
            val response = api.sendSms(countryCode, phone, SmsCodeScene.value)
            val body = response.body()
            if (response.isSuccessful && body?.isSend == true) onSuccess(body) else onError(body)
        } catch (e: Exception) {
            onException(e)
        } finally {
            onFinally()
        }
    }

    /** onStart, then onError with the reply's errors or else onSuccess with its data; onException on a failure; onFinally always. */
    private suspend fun <T> call(request: suspend () -> Response<GraphQLResData<T>>, onSuccess: suspend (T?) -> Unit,
                                 onError: suspend (List<GraphQLErrors>) -> Unit, onStart: suspend () -> Unit,
                                 onException: suspend (Exception) -> Unit, onFinally: suspend () -> Unit) {
        try {
            onStart()
            val body = request().body()
            val errors = body?.errors
            if (!errors.isNullOrEmpty()) onError(errors) else onSuccess(body?.data)
        } catch (e: Exception) {
            onException(e)
        } finally {
            onFinally()
        }
    }

    /** Forgets the finished booking's choices and field errors. */
    fun clear() {
        chosen.clear()
        errors.clear()
    }
}
