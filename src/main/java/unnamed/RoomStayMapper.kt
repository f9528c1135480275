package unnamed

import cn.syvizo.android.hhonors.core.bean.addons.AddOnDetailsInput.Companion.fromAddOnsDetails
import cn.syvizo.android.hhonors.core.bean.addons.AddOnsUI
import cn.syvizo.android.hhonors.core.bean.addons.ReservationAddOnBookingInput
import cn.syvizo.android.hhonors.core.bean.search.PaymentReservationRoomStayInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationCertificateInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationRoomStayInput
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomRate
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import cn.syvizo.android.hhonors.core.reservation.PamRoom
import cn.syvizo.android.hhonors.core.search.reservation.SearchReservationScreenViewModel

/**
 * Turns the rooms chosen on the reservation screen into the room stays of a reservation request:
 * one stay per room, in the same order, over the searched dates.
 */
object RoomStayMapper {

    /** Rooms paid through a wallet: dates, guests and the room type and rate each room books. */
    fun toPaymentRoomStays(
        rooms: List<GuestRoomInfo>,
        vm: SearchReservationScreenViewModel,
        pamRooms: List<PamRoom>? = null,
    ): List<PaymentReservationRoomStayInput> = rooms.mapIndexed { index, room ->
        val rate = bookedRate(room, pamRooms, index)
        PaymentReservationRoomStayInput(
            arrivalDate = vm.searchArguments.arrivalDateStr,
            departureDate = vm.searchArguments.leaveDateStr,
            numAdults = room.adultNum,
            numChildren = room.childNum,
            roomTypeCode = room.roomType?.roomTypeCode ?: rate?.roomType?.roomTypeCode,
            ratePlanCode = rate?.ratePlan?.ratePlanCode ?: rate?.ratePlanCode,
            smokingRoom = room.roomType?.smokingRoom,
            advancePurchase = rate?.ratePlan?.advancePurchase,
            promoCode = vm.searchArguments.promotionCode.ifEmpty { null },
            cashRatePlan = rate?.cashRatePlan,
        )
    }

    /**
     * Rooms guaranteed by card or paid with points: as above, plus the points each room spends (as
     * one certificate, none when it spends none) and the add-ons selected for the stay.
     */
    fun toReservationRoomStays(
        rooms: List<GuestRoomInfo>,
        vm: SearchReservationScreenViewModel,
        pamRooms: List<PamRoom>? = null,
        addOnsUI: AddOnsUI? = null,
    ): List<ReservationRoomStayInput> = rooms.mapIndexed { index, room ->
        val rate = bookedRate(room, pamRooms, index)
        val points = pamRooms?.getOrNull(index)?.points ?: room.totalCostPoints?.toLong() ?: 0L
        val selectedAddOns = addOnsUI?.addOnDetails?.filter { it.isSelected == true }.orEmpty()
        ReservationRoomStayInput(
            advancePurchase = rate?.ratePlan?.advancePurchase,
            cashRatePlan = rate?.cashRatePlan,
            certificates = if (points > 0) listOf(ReservationCertificateInput(totalPoints = points)) else null,
            numAdults = room.adultNum,
            numChildren = room.childNum,
            promoCode = vm.searchArguments.promotionCode.ifEmpty { null },
            ratePlanCode = rate?.ratePlan?.ratePlanCode ?: rate?.ratePlanCode,
            roomTypeCode = room.roomType?.roomTypeCode ?: rate?.roomType?.roomTypeCode,
            smokingRoom = room.roomType?.smokingRoom,
            specialRateType = null,
            addOns = if (selectedAddOns.isEmpty()) null else ReservationAddOnBookingInput(selectedAddOns.fromAddOnsDetails()),
        )
    }

    /** The rate a points split chose for this room, else the rate the room was picked with. */
    private fun bookedRate(room: GuestRoomInfo, pamRooms: List<PamRoom>?, index: Int): HotelRoomRate? {
        val pam = pamRooms?.getOrNull(index)
        return pam?.availRoomRate ?: pam?.updatedRoomRate ?: room.roomRate
    }
}
