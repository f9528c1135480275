/*
 * Turns the state held by SearchReservationScreenViewModel into two kinds of output: Reservation
 * display models for a signed-in or signed-out guest, and request inputs that either route the
 * stay to a digital payment provider or guarantee it with a card. Three small helpers turn the
 * "4PM" and "6PM" guarantee policy codes into localized text. Each builder only reads the view
 * model: room list, totals pair, payment type, request flags and terms. Room stay conversion is
 * handed to RoomStayMapper. The signed-out builder also pulls contact and card data out of the
 * form adapter's items.
 */
package unnamed

import cn.syvizo.android.hhonors.core.pay.PaymentType
import cn.syvizo.android.hhonors.core.util.BooleanUtils
import android.content.Context
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.addons.AddOnsUI
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.bean.profile.GuestAddress
import cn.syvizo.android.hhonors.core.bean.profile.GuestEmail
import cn.syvizo.android.hhonors.core.bean.profile.GuestPaymentMethod
import cn.syvizo.android.hhonors.core.bean.profile.GuestPhone
import cn.syvizo.android.hhonors.core.bean.search.AlternativePaymentInputV2
import cn.syvizo.android.hhonors.core.bean.search.PaymentReservationInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationResDepositInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationResGuaranteeInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationSpecialRequestsInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationStayRequestsInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationWithPaymentGuaranteeInputV2
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelGuarantee
import cn.syvizo.android.hhonors.core.bean.shopavail.PaymentCard
import cn.syvizo.android.hhonors.core.bean.stay.Certificate
import cn.syvizo.android.hhonors.core.bean.stay.Certificates
import cn.syvizo.android.hhonors.core.bean.stay.Cost
import cn.syvizo.android.hhonors.core.bean.stay.Email
import cn.syvizo.android.hhonors.core.bean.stay.Name
import cn.syvizo.android.hhonors.core.bean.stay.Phone
import cn.syvizo.android.hhonors.core.bean.stay.Requests
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import cn.syvizo.android.hhonors.core.bean.stay.ReservationRoomCost
import cn.syvizo.android.hhonors.core.bean.stay.Room
import cn.syvizo.android.hhonors.core.bean.stay.SpecialRequests
import cn.syvizo.android.hhonors.core.reservation.PamRoom
import cn.syvizo.android.hhonors.core.search.reservation.SearchReservationScreenViewModel
import cn.syvizo.android.hhonors.core.search.reservation.loggedout.CreditCardPaymentHolder
import cn.syvizo.android.hhonors.core.search.reservation.loggedout.EmailHolder
import cn.syvizo.android.hhonors.core.search.reservation.loggedout.LoggedOutPhoneItemVH
import cn.syvizo.android.hhonors.core.search.reservation.loggedout.NonLoginLastNameViewHolder
import java.math.BigDecimal

/**
 * Builds reservation models and reservation request inputs from the
 * state of the search reservation screen.
 */
object ReservationRequestFactory {

    // ---- Guarantee text helpers ----

    @JvmStatic
    fun getGuaranteeAfterText(guarCode: String?, context: Context): String {
        // Only the exact codes "4PM" and "6PM" are recognized; they become "16:00" and "18:00",
        // substituted into the string resource with String.format.
        if (guarCode == "4PM") {
            return context.getString(R.string.search_reservation_arrival_later_guarantee_after_template).format("16:00")
        } else if (guarCode == "6PM") {
            return context.getString(R.string.search_reservation_arrival_later_guarantee_after_template).format("18:00")
        }
        // Any other code, including null, yields an empty string rather than a partial template.
        return ""
    }

    /**
     * Same code-to-time mapping as the "after" helper, but against the "before" template, so the
     * two texts always quote the same hour for a given code.
     */
    @JvmStatic
    fun getGuaranteeBeforeText(guaranteePolicyCode: String?, context: Context): String {
        if (guaranteePolicyCode == "4PM") {
            return context.getString(R.string.search_reservation_arrival_later_guarantee_before_template).format("16:00")
        } else if (guaranteePolicyCode == "6PM") {
            return context.getString(R.string.search_reservation_arrival_later_guarantee_before_template).format("18:00")
        }
        // An unknown or null policy code gives an empty string, so callers can test isEmpty() to
        // hide the text.
        return ""
    }

    /**
     * Third variant of the mapping, feeding the info template; "6PM" becomes the info text filled
     * with "18:00".
     */
    @JvmStatic
    fun getGuaranteeInfoText(guaranteePolicyCode: String?, context: Context): String {
        if (guaranteePolicyCode == "4PM") {
            return context.getString(R.string.search_reservation_arrival_later_guarantee_info_template).format("16:00")
        } else if (guaranteePolicyCode == "6PM") {
            return context.getString(R.string.search_reservation_arrival_later_guarantee_info_template).format("18:00")
        }
        return ""
    }

    // ---- Reservation model builders ----

    fun buildReservation(vm: SearchReservationScreenViewModel, guestInfo: Guest?, confNumber: String): Reservation {
        // Contact and payment choices come from the view model's current selections, not from
        // guestInfo; only the name is taken from guestInfo further down.
        val guestEmail = vm.getGuestEmail()
        val guestPhone = vm.getGuestPhone()
        val selectedPaymentMethod = vm.getGuestPaymentMethod()
        // A single adjoining room type marks the whole stay as adjoining; an empty room list gives
        // false.
        val adjoiningRoomStay = vm.guestRoomInfoList.any { it.roomType?.adjoiningRoom == true }
        // Both flags are fixed to false here; modifyEligible below copies cancelEligible, so it is
        // false as well.
        val autoUpgradedStay = false
        val cancelEligible = false
        // One Room per guest room entry, in list order. A missing room rate or tax value falls
        // back to 0.0, so a room with no rate shows a cost of 0 with the matching formatted text.
        val rooms = vm.guestRoomInfoList.map { roomInfo ->
            val reservationRoomCost = ReservationRoomCost(
                currencyCode = vm.currencyCode,
                guestTotalCostAfterTax = roomInfo.roomRate?.amountAfterTax.orZeroDouble(),
                amountAfterTaxFmt = PriceUtil.formatDecimal(roomInfo.roomRate?.amountAfterTax.orZeroDouble()),
                totalTaxes = roomInfo.totalTaxes.orZeroDouble(),
                totalTaxesFmt = PriceUtil.formatDecimal(roomInfo.totalTaxes.orZeroDouble())
            )
            // Each room gets a one-element certificate list whose points come from the Int
            // totalCostPoints widened to Long; null points become 0.
            Room(
                certificates = listOf(Certificate(totalPoints = roomInfo.totalCostPoints.orZeroInt().toLong())),
                cost = reservationRoomCost,
                guarantee = roomInfo.roomRate?.guarantee,
                numAdults = roomInfo.adultNum,
                numChildren = roomInfo.childNum,
                ratePlan = roomInfo.roomRate?.ratePlan,
                roomType = roomInfo.roomRate?.roomType
            )
        }.toList()

        // Properties are assigned on a fresh Reservation inside apply; `this.` is needed where a
        // local value has the same name as the property.
        return Reservation().apply {
            hotel = vm.hotelDetail
            arrivalDate = vm.searchArguments.arrivalDate.toString()
            departureDate = vm.searchArguments.leaveDate.toString()
            this.adjoiningRoomStay = adjoiningRoomStay
            this.autoUpgradedStay = autoUpgradedStay
            brandCode = vm.hotelDetail.brandCode
            this.cancelEligible = cancelEligible
            this.confNumber = confNumber
            // Totals come from totalPairLive, where first is the cash total and second the points
            // total. If the pair has no value yet, both fall back to zero and are still formatted.
            certificates = Certificates(
                totalPoints = vm.totalPairLive.value?.second.orZeroLong(),
                totalPointsFmt = PriceUtil.formatLong(vm.totalPairLive.value?.second.orZeroLong())
            )
            cost = Cost(
                currencyCode = vm.currencyCode,
                guestTotalCostAfterTax = vm.totalPairLive.value?.first.orZeroDouble(),
                guestTotalCostAfterTaxFmt = PriceUtil.formatDecimal(vm.totalPairLive.value?.first.orZeroDouble())
            )
            // The card code is always copied from the selected method. The masked number is kept
            // only when ratePlanLive is not true and the payment type is CREDIT_CARD; for example,
            // with ratePlanLive true the number is null even when a card is chosen.
            guarantee = HotelGuarantee(
                paymentCard = PaymentCard(
                    cardCode = selectedPaymentMethod?.cardCode,
                    cardNumberMasked = if (vm.ratePlanLive.value != true && vm.paymentTypeLive.value == PaymentType.CREDIT_CARD.code) selectedPaymentMethod?.cardNumber() else null
                )
            )
            hotel = vm.hotelDetail
            modifyEligible = cancelEligible
            // Email and phone lists always hold exactly one entry, even when no email or phone is
            // selected (the masked value is then null). Names have their first character
            // upper-cased, and stay null when guestInfo or its name is missing.
            guest = cn.syvizo.android.hhonors.core.bean.stay.Guest(
                emails = listOf(Email(emailAddressMasked = guestEmail?.emailAddressMasked)),
                phones = listOf(Phone(phoneNumberMasked = guestPhone?.phoneNumberMasked)),
                name = Name(
                    firstName = guestInfo?.personalinfo?.name?.firstName?.capitalize(),
                    lastName = guestInfo?.personalinfo?.name?.lastName?.capitalize()
                )
            )
            this.rooms = rooms
            // The request flags are copied as they are, including nulls, without the gating used
            // by the input builders below.
            requests = Requests(
                SpecialRequests(
                    servicePets = vm.requestAccessibleRoom,
                    pets = vm.requestPetFriendly,
                    bedType = vm.reservationBedType,
                    smokingType = vm.reservationSmokingType,
                    accessible = vm.requestQuietRoom
                )
            )
        }
    }

    /**
     * Signed-out counterpart of buildReservation: it has the same room, total and request mapping,
     * but guest contact, name and card come from the form adapter's items instead of a stored
     * profile.
     */
    fun buildLoggedOutReservation(
        vm: SearchReservationScreenViewModel,
        loggedOutListAdapter: ReservationFormDelegate,
        confNumber: String
    ): Reservation {
        // Same rule as the signed-in builder: any adjoining room type makes the whole stay
        // adjoining.
        val adjoiningRoomStay = vm.guestRoomInfoList.any { it.roomType?.adjoiningRoom == true }
        val autoUpgradedStay = false
        val cancelEligible = false
        // The per-room mapping matches buildReservation line for line, with the same zero
        // fallbacks for missing rates, taxes and points.
        val rooms = vm.guestRoomInfoList.map { roomInfo ->
            val reservationRoomCost = ReservationRoomCost(
                currencyCode = vm.currencyCode,
                guestTotalCostAfterTax = roomInfo.roomRate?.amountAfterTax.orZeroDouble(),
                amountAfterTaxFmt = PriceUtil.formatDecimal(roomInfo.roomRate?.amountAfterTax.orZeroDouble()),
                totalTaxes = roomInfo.totalTaxes.orZeroDouble(),
                totalTaxesFmt = PriceUtil.formatDecimal(roomInfo.totalTaxes.orZeroDouble())
            )
            Room(
                certificates = listOf(Certificate(totalPoints = roomInfo.totalCostPoints.orZeroInt().toLong())),
                cost = reservationRoomCost,
                guarantee = roomInfo.roomRate?.guarantee,
                numAdults = roomInfo.adultNum,
                numChildren = roomInfo.childNum,
                ratePlan = roomInfo.roomRate?.ratePlan,
                roomType = roomInfo.roomRate?.roomType
            )
        }.toList()

        return Reservation().apply {
            hotel = vm.hotelDetail
            arrivalDate = vm.searchArguments.arrivalDate.toString()
            departureDate = vm.searchArguments.leaveDate.toString()
            this.adjoiningRoomStay = adjoiningRoomStay
            this.autoUpgradedStay = autoUpgradedStay
            brandCode = vm.hotelDetail.brandCode
            this.cancelEligible = cancelEligible
            this.confNumber = confNumber
            certificates = Certificates(
                totalPoints = vm.totalPairLive.value?.second.orZeroLong(),
                totalPointsFmt = PriceUtil.formatLong(vm.totalPairLive.value?.second.orZeroLong())
            )
            cost = Cost(
                currencyCode = vm.currencyCode,
                guestTotalCostAfterTax = vm.totalPairLive.value?.first.orZeroDouble(),
                guestTotalCostAfterTaxFmt = PriceUtil.formatDecimal(vm.totalPairLive.value?.first.orZeroDouble())
            )
            // Card data is looked up in the adapter items twice, once for the brand code and once
            // for the number. The number is shown only when vm.isNotFourOrSixPerson() is true and
            // the payment type is CREDIT_CARD.
            guarantee = HotelGuarantee(
                paymentCard = PaymentCard(
                    cardCode = CreditCardPaymentHolder.findPaymentData(loggedOutListAdapter.items)?.cardBrandCode,
                    cardNumberMasked = if (vm.isNotFourOrSixPerson() && vm.paymentTypeLive.value == PaymentType.CREDIT_CARD.code)
                        CreditCardPaymentHolder.findPaymentData(loggedOutListAdapter.items)?.cardNumber else null
                )
            )
            hotel = vm.hotelDetail
            modifyEligible = cancelEligible
            // The raw email and full phone number typed into the form are masked here through
            // SensitiveDataMasker before they are stored. The phone number goes through
            // maskAccountNumber.
            guest = cn.syvizo.android.hhonors.core.bean.stay.Guest(
                emails = listOf(
                    Email(
                        emailAddressMasked = SensitiveDataMasker.maskEmail(
                            EmailHolder.findEmailData(loggedOutListAdapter.items)?.email
                        ).toString()
                    )
                ),
                phones = listOf(
                    Phone(
                        phoneNumberMasked = SensitiveDataMasker.maskAccountNumber(
                            LoggedOutPhoneItemVH.getFullPhoneNumber(loggedOutListAdapter)
                        ).toString()
                    )
                ),
                name = Name(
                    firstName = NonLoginLastNameViewHolder.getReservationStandardNameInput(loggedOutListAdapter).firstName,
                    lastName = NonLoginLastNameViewHolder.getReservationStandardNameInput(loggedOutListAdapter).lastName
                )
            )
            this.rooms = rooms
            requests = Requests(
                SpecialRequests(
                    servicePets = vm.requestAccessibleRoom,
                    pets = vm.requestPetFriendly,
                    bedType = vm.reservationBedType,
                    smokingType = vm.reservationSmokingType,
                    accessible = vm.requestQuietRoom
                )
            )
        }
    }

    /**
     * Builds the request for stays paid through a digital provider. Dates, property code and room
     * stays are always set. Guarantee and payment method are added only for the ALI_PAY,
     * ALI_PAY_PRE_AUTH and WECHAT_PAY codes. Guest, requests and terms are each added only when
     * their source data is present.
     */
    fun buildPaymentReservationInput(
        guestInfo: Guest?,
        chosenEmail: GuestEmail,
        chosenPhone: GuestPhone,
        chosenAddress: GuestAddress,
        vm: SearchReservationScreenViewModel,
        rooms: List<PamRoom>? = null
    ): PaymentReservationInput {
        val arrival = vm.searchArguments.arrivalDateStr
        val departure = vm.searchArguments.leaveDateStr
        val hotelId = vm.hotelDetail.propCode
        // rooms is passed through as is and may be null; RoomStayMapper receives the view model
        // too, so it can read further state from it.
        val roomStays = RoomStayMapper.toPaymentRoomStays(vm.guestRoomInfoList, vm, rooms)
        val reservationInfo = PaymentReservationInput(
            arrivalDate = arrival,
            departureDate = departure,
            propCode = hotelId,
            roomStays = roomStays
        )
        // Payment types other than the three digital codes fall through to the empty branch,
        // leaving guarantee and paymentMethod unset.
        when (vm.paymentTypeLive.value) {
            PaymentType.ALI_PAY.code,
            PaymentType.ALI_PAY_PRE_AUTH.code,
            PaymentType.WECHAT_PAY.code -> {
                // The deposit is filled in only if at least one room rate in the shop payment
                // options carries a deposit. A null options object or totals makes this null,
                // which BooleanUtils.isTrue treats as false, so the deposit stays null.
                val isDefault = vm.shopPaymentOptions?.totals?.roomRates?.any { it.guarantee?.deposit != null }
                var alipayDepositMoney: ReservationResDepositInput? = null
                if (BooleanUtils.isTrue(isDefault)) {
                    val roomRates = vm.shopPaymentOptions?.totals?.roomRates.orEmpty()
                    var alipayDepositValues = BigDecimal.valueOf(0L)
                    // Every rate is summed, and rates without a deposit add 0.0. Each Double is
                    // turned into a BigDecimal through its string form, so deposits 0.1 and 0.2
                    // sum to exactly 0.3 rather than 0.30000000000000004; the total is then
                    // converted back to Double.
                    roomRates.forEach {
                        val value = it.guarantee?.deposit?.amount.orZeroDouble().toString()
                        alipayDepositValues = alipayDepositValues.add(BigDecimal(value))
                    }
                    alipayDepositMoney = ReservationResDepositInput(alipayDepositValues.toDouble())
                }
                // Reads the same payment type value that selected this branch and maps it to the
                // provider sent in the alternative payment.
                val paymentProvider = PaymentMethodMapper.toPaymentProvider(vm.paymentTypeLive.value!!)
                val alternativePayment = AlternativePaymentInputV2(paymentProvider)
                // All three digital types send the fixed method code "VC", with the deposit, which
                // may be null, and the provider.
                reservationInfo.guarantee = ReservationWithPaymentGuaranteeInputV2(
                    guarMethodCode = "VC",
                    deposit = alipayDepositMoney,
                    alternativePayment = alternativePayment
                )
                // Pre-authorization is the only digital type that sets adjoiningRoomBooking, and
                // only to true when a room type is adjoining. Otherwise that field keeps its
                // default. ALI_PAY and WECHAT_PAY are sent as DIGITAL_PAY.
                if (vm.paymentTypeLive.value == PaymentType.ALI_PAY_PRE_AUTH.code) {
                    if (vm.guestRoomInfoList.any { it.roomType?.adjoiningRoom == true }) reservationInfo.adjoiningRoomBooking =
                        true
                    reservationInfo.paymentMethod = PaymentActionType.PRE_AUTH.code
                } else {
                    reservationInfo.paymentMethod = PaymentActionType.DIGITAL_PAY.code
                }
            }
            else -> {}
        }
        // Without guestInfo the chosen email, phone and address are not sent at all, since they
        // only travel inside the guest input.
        if (guestInfo != null) {
            reservationInfo.guest = guestInfo.toReservationInput(
                chosenEmail.toReservationInput(),
                chosenPhone.toReservationStayPhoneInput(),
                chosenAddress.toReservationAddressInput()
            )
        }

        // Requests are attached only if one of these four flags is true. When only
        // requestHighFloor is true, the input carries just the bed, smoking and accessible values.
        // A field stays at its default unless its own condition holds.
        if (vm.requestAccessibleRoom == true || vm.requestPetFriendly == true || vm.requestHighFloor == true || vm.requestQuietRoom == true) {
            val specialRequestsInput = ReservationSpecialRequestsInput()
            if (vm.requestAccessibleRoom == true) specialRequestsInput.servicePets = true
            if (vm.requestPetFriendly == true) specialRequestsInput.pets = true
            if (vm.reservationBedType != null) specialRequestsInput.bedType = vm.reservationBedType
            if (vm.reservationSmokingType != null) specialRequestsInput.smokingType =
                vm.reservationSmokingType
            if (vm.requestQuietRoom == true) specialRequestsInput.accessible = true
            reservationInfo.requests = ReservationStayRequestsInput(null, null, specialRequestsInput)
        }
        // Terms responses are sent only when the list is non-null and non-empty, one mapped input
        // per term in list order.
        val pipl = vm.piplTerms
        if (pipl != null && pipl.isNotEmpty()) {
            reservationInfo.termResponses = pipl.map { item -> item.toInput() }
        }

        return reservationInfo
    }

    /**
     * Builds the request for card-guaranteed or rate-plan-guaranteed stays. The guarantee is
     * chosen first, then guest, dates, property and room stays, then client accounts, requests and
     * terms are added when their conditions hold. addOnsUI only reaches RoomStayMapper.
     */
    fun buildReservationInput(
        guestInfo: Guest?,
        chosenEmail: GuestEmail,
        chosenPhone: GuestPhone,
        chosenAddress: GuestAddress,
        chosenPayment: GuestPaymentMethod?,
        cvv: String?,
        vm: SearchReservationScreenViewModel,
        rooms: List<PamRoom>?,
        addOnsUI: AddOnsUI? = null
    ): ReservationInput {
        // Guarantee selection works in order. If ratePlanLive is true, only the card type code is
        // sent, with an empty string when it is unset, and chosenPayment and cvv are ignored.
        // Otherwise, if a payment method is chosen, its card input with the cvv is sent. If
        // neither applies, the guarantee is null.
        var insuranceInput: ReservationResGuaranteeInput? = null
        if (LiveDataUtils.valueEquals(vm.ratePlanLive, true)) {
            insuranceInput = ReservationResGuaranteeInput(guarMethodCode = vm.cardTypeLive.value.orEmpty())
        } else if (chosenPayment != null) {
            val pcInput = chosenPayment.toReservationPaymentCardInput(cvv)
            // Unlike the rate-plan branch, a null card type is passed through here as null rather
            // than as an empty string.
            val typeInput = vm.cardTypeLive.value
            insuranceInput = ReservationResGuaranteeInput(
                guarMethodCode = typeInput,
                paymentCard = pcInput
            )
        }

        // guestInput is null when guestInfo is null; the chosen contact details are converted only
        // when there is a guest to attach them to.
        val guestInput = guestInfo?.toReservationInput(
            chosenEmail.toReservationInput(),
            chosenPhone.toReservationStayPhoneInput(),
            chosenAddress.toReservationAddressInput()
        )
        val arrival = vm.searchArguments.arrivalDateStr
        val departure = vm.searchArguments.leaveDateStr
        // The booking is adjoining when any room type is adjoining.
        val mergePMAccounts = vm.guestRoomInfoList.any { it.roomType?.adjoiningRoom == true }
        // The non-null assertion throws if the hotel detail has no propCode, whereas the payment
        // input builder passes a null code through.
        val hotelId = vm.hotelDetail.propCode!!
        val roomStays = RoomStayMapper.toReservationRoomStays(vm.guestRoomInfoList, vm, rooms, addOnsUI)
        val reservationInfo = ReservationInput(
            adjoiningRoomBooking = mergePMAccounts,
            guarantee = insuranceInput,
            guest = guestInput,
            arrivalDate = arrival,
            departureDate = departure,
            propCode = hotelId,
            roomStays = roomStays
        )
        // The client ids of the last room whose rate plan has any are used for the client accounts
        var gooseQueIds: List<String>? = null
        // The flag records whether any room had client ids, separately from the list itself.
        var hasGooseQueIds = false
        // Later rooms overwrite earlier ones. For rooms with client ids [a], then none, then [b,
        // c], the ids used are [b, c].
        vm.guestRoomInfoList.forEach { roomInfo ->
            if (!roomInfo.roomRate?.ratePlan?.clientIds.isNullOrEmpty()) {
                gooseQueIds = roomInfo.roomRate?.ratePlan?.clientIds
                hasGooseQueIds = true
            }
        }
        // Client accounts are attached only when some room had client ids and the search carries a
        // non-blank corporate code; either condition alone leaves them unset.
        if (hasGooseQueIds && !vm.searchArguments.corporateCode.isNullOrBlank()) reservationInfo.clientAccounts =
            vm.searchArguments.getReservationClientAccountsInput(gooseQueIds)
        // Same gating as the payment input. The requests object is left unset when none of the
        // four flags is true.
        if (vm.requestAccessibleRoom == true || vm.requestPetFriendly == true || vm.requestHighFloor == true || vm.requestQuietRoom == true) {
            val specialRequestsInput = ReservationSpecialRequestsInput()
            if (vm.requestAccessibleRoom == true) specialRequestsInput.servicePets = true
            if (vm.requestPetFriendly == true) specialRequestsInput.pets = true
            if (vm.reservationBedType != null) specialRequestsInput.bedType = vm.reservationBedType
            if (vm.reservationSmokingType != null) specialRequestsInput.smokingType =
                vm.reservationSmokingType
            if (vm.requestQuietRoom == true) specialRequestsInput.accessible = true
            reservationInfo.requests = ReservationStayRequestsInput(null, null, specialRequestsInput)
        }
        val pipl = vm.piplTerms
        if (pipl != null && pipl.isNotEmpty()) {
            reservationInfo.termResponses = pipl.map { item -> item.toInput() }
        }
        // The returned input is freshly built on each call, so calling twice with the same view
        // model gives two independent objects.
        return reservationInfo
    }
}
