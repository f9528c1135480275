/*
 * Holds the details of one hotel reservation for display and for passing between Android
 * components as a Parcelable. A sealed base class declares the shared fields, and a companion
 * object offers two factories that build a search-result item and a stay item. Both factories copy
 * their arguments field by field into the matching constructor, differing only in which fields
 * they accept, fix or add. A few fields are declared var (prices, points text, pets, add-ons,
 * pre-authorization support), so holders can update them after the item is built.
 */
package cn.syvizo.android.hhonors.core.reservation

import android.os.Parcelable
import cn.syvizo.android.hhonors.core.bean.addons.AddOnsUI
import cn.syvizo.android.hhonors.core.bean.hoteldetail.Coordinate
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelAmenity
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomType
import unnamed.orZero
import java.time.LocalDate

/**
 * Every property is open, so subclasses can override them. Fields with defaults are the ones the
 * factories may leave out. isSupportPreauthorize is set by neither factory, so it stays at the
 * constructor's value unless changed later. totalCostPoints and totalPointsFmt are stored totals.
 * isPointsReservation does not read them but looks at each room's own cost instead.
 */
sealed class ReservationDetailsItem(
    open val confNumber: String,
    open val ctyhocn: String,
    open val reservationRoomInfoList: ArrayList<ReservationRoomInfo>,
    open val departureDate: LocalDate,
    open val leaveDate: LocalDate,
    open val adultNum: Int,
    open val childNum: Int,
    open val hotelName: String?,
    open val hotelPhone: String?,
    open val hotelLocation: String,
    open val hotelAddress: String?,
    open val hotelCountry: String?,
    open val currencyCode: String?,
    open var totalPrice: Double?,
    open var totalCostPoints: Long?,
    open var totalPointsFmt: String?,
    open val checkInTime: String?,
    open val checkOutTime: String?,
    open val guestName: String?,
    open val guestPhone: String?,
    open val guestEmail: String?,
    open val paymentMethod: Int?,
    open val cardNumber: String?,
    open val cardCode: String?,
    open val zipcode: String?,
    open val isQuickEnroll: Boolean = false,
    open val amenities: List<HotelAmenity>? = null,
    open val servicePets: Boolean = false,
    open var pets: Boolean = false,
    open val petsDescription: String? = null,
    open val bedType: String? = null,
    open val smokingType: String? = null,
    open val accessible: Boolean = false,
    open val gnrNumber: Long? = null,
    open val adjoiningRoomStay: Boolean? = null,
    open val cancelEligible: Boolean? = null,
    open val corporateCode: List<String>? = null,
    open val brandCode: String? = null,
    open val thumbImage: String? = null,
    open val priorRoomType: HotelRoomType? = null,
    open val upgradedStay: Boolean = false,
    open val coordinate: Coordinate? = null,
    open val chinaCoordinate: Coordinate? = null,
    open val isInChina: Boolean = false,
    open val isSupportDigitalKey: Boolean = false,
    open var addOnsUI: AddOnsUI? = null,
    open var isSupportPreauthorize: Boolean = false,
) : Parcelable {
    /** True when any room of the reservation costs points. */
    open fun isPointsReservation(): Boolean {
        // The loop returns early, so it stops at the first room with points. An empty room list
        // never enters the loop and the method returns false.
        reservationRoomInfoList.forEach { roomInfo ->
            val totalCostPoints = roomInfo.cost?.totalCostPoints
            // Either the room's cost or its points may be null, and orZero is applied before the
            // comparison. Example: rooms whose points are null, 0 and 5000 give true on the third
            // room. Rooms with only null or 0 fall through to false.
            if (totalCostPoints.orZero() > 0) {
                // One points-paid room is enough to mark the whole reservation as a points
                // reservation, even if other rooms are paid in cash.
                return true
            }
        }
        // Reached only when no room reports a positive point cost, including when the list is
        // empty.
        return false
    }

    // The two factories share most parameters but differ in what they set. The search factory has
    // no formatted-points, policy-description, prior-room or upgrade inputs. The stay factory
    // forces isQuickEnroll to false and adds the two policy descriptions.
    companion object {
        /**
         * Builds the item for a reservation found by search. isSupportDigitalKey has no default,
         * so every caller must state it. The factory has no parameter for formatted points, prior
         * room type or upgrade, so those come from the constructor instead.
         */
        fun createSearchItem(
            confNumber: String,
            ctyhocn: String,
            reservationRoomInfoList: ArrayList<ReservationRoomInfo>,
            departureDate: LocalDate,
            leaveDate: LocalDate,
            adultNum: Int,
            childNum: Int,
            hotelName: String?,
            hotelPhone: String?,
            hotelLocation: String,
            hotelAddress: String?,
            hotelCountry: String?,
            currencyCode: String?,
            totalPrice: Double?,
            totalCostPoints: Long?,
            checkInTime: String?,
            checkOutTime: String?,
            guestName: String?,
            guestPhone: String?,
            guestEmail: String?,
            paymentMethod: Int?,
            cardNumber: String?,
            cardCode: String?,
            zipcode: String?,
            isQuickEnroll: Boolean = false,
            amenities: List<HotelAmenity>? = null,
            servicePets: Boolean = false,
            pets: Boolean = false,
            petsDescription: String? = null,
            bedType: String? = null,
            smokingType: String? = null,
            accessible: Boolean = false,
            gnrNumber: Long? = null,
            adjoiningRoomStay: Boolean? = null,
            cancelEligible: Boolean? = null,
            corporateCode: List<String>? = null,
            thumbImage: String? = null,
            brandCode: String? = null,
            coordinate: Coordinate? = null,
            chinaCoordinate: Coordinate? = null,
            isInChina: Boolean = false,
            isSupportDigitalKey: Boolean,
            addOnsUI: AddOnsUI? = null
        ): SearchReservationDetailItem {
            // totalPointsFmt is fixed to an empty string rather than taken from the caller. The
            // room list is handed on as the same argument object, with no copy made here.
            return SearchReservationDetailItem(
                confNumber = confNumber,
                ctyhocn = ctyhocn,
                reservationRoomInfoList = reservationRoomInfoList,
                departureDate = departureDate,
                leaveDate = leaveDate,
                adultNum = adultNum,
                childNum = childNum,
                hotelName = hotelName,
                hotelPhone = hotelPhone,
                hotelLocation = hotelLocation,
                hotelAddress = hotelAddress,
                hotelCountry = hotelCountry,
                currencyCode = currencyCode,
                totalPrice = totalPrice,
                totalCostPoints = totalCostPoints,
                totalPointsFmt = "",
                checkInTime = checkInTime,
                checkOutTime = checkOutTime,
                guestName = guestName,
                guestPhone = guestPhone,
                guestEmail = guestEmail,
                paymentMethod = paymentMethod,
                cardNumber = cardNumber,
                cardCode = cardCode,
                zipcode = zipcode,
                isQuickEnroll = isQuickEnroll,
                amenities = amenities,
                servicePets = servicePets,
                pets = pets,
                petsDescription = petsDescription,
                bedType = bedType,
                smokingType = smokingType,
                accessible = accessible,
                gnrNumber = gnrNumber,
                adjoiningRoomStay = adjoiningRoomStay,
                cancelEligible = cancelEligible,
                corporateCode = corporateCode,
                thumbImage = thumbImage,
                brandCode = brandCode,
                coordinate = coordinate,
                chinaCoordinate = chinaCoordinate,
                isInChina = isInChina,
                isSupportDigitalKey = isSupportDigitalKey,
                addOnsUI = addOnsUI
            )
        }

        /**
         * Builds the item for a stay. It is the only factory that accepts the formatted points
         * text, the cancellation and guarantee policy descriptions, the prior room type and the
         * upgrade flag. As in the search factory, isSupportDigitalKey must be given explicitly.
         */
        fun createStayItem(
            confNumber: String,
            ctyhocn: String,
            reservationRoomInfoList: ArrayList<ReservationRoomInfo>,
            departureDate: LocalDate,
            leaveDate: LocalDate,
            adultNum: Int,
            childNum: Int,
            hotelName: String?,
            hotelPhone: String?,
            hotelLocation: String,
            hotelAddress: String?,
            hotelCountry: String?,
            currencyCode: String?,
            totalPrice: Double?,
            totalCostPoints: Long?,
            totalPointsFmt: String?,
            checkInTime: String?,
            checkOutTime: String?,
            guestName: String?,
            guestPhone: String?,
            guestEmail: String?,
            paymentMethod: Int?,
            cardNumber: String?,
            cardCode: String?,
            zipcode: String?,
            gnrNumber: Long? = null,
            adjoiningRoomStay: Boolean? = null,
            amenities: List<HotelAmenity>? = null,
            servicePets: Boolean = false,
            pets: Boolean = false,
            petsDescription: String? = null,
            bedType: String? = null,
            smokingType: String? = null,
            accessible: Boolean = false,
            cancelEligible: Boolean? = null,
            corporateCode: List<String>? = null,
            cxlPolicyDesc: String? = null,
            guarPolicyDesc: String? = null,
            brandCode: String? = null,
            thumbImage: String? = null,
            priorRoomType: HotelRoomType? = null,
            upgradedStay: Boolean = false,
            coordinate: Coordinate? = null,
            chinaCoordinate: Coordinate? = null,
            isInChina: Boolean = false,
            isSupportDigitalKey: Boolean,
            addOnsUI: AddOnsUI? = null
        ): StayReservationDetailItem {
            // isQuickEnroll is always false for items built here, whatever the stay data says.
            // cxlPolicyDesc and guarPolicyDesc are passed on to StayReservationDetailItem, though
            // the base class declares no such fields. Named arguments are used, so the order
            // differs from the parameter list without changing which value goes where.
            return StayReservationDetailItem(
                confNumber = confNumber,
                ctyhocn = ctyhocn,
                reservationRoomInfoList = reservationRoomInfoList,
                departureDate = departureDate,
                leaveDate = leaveDate,
                adultNum = adultNum,
                childNum = childNum,
                hotelName = hotelName,
                hotelPhone = hotelPhone,
                hotelLocation = hotelLocation,
                hotelAddress = hotelAddress,
                hotelCountry = hotelCountry,
                currencyCode = currencyCode,
                totalPrice = totalPrice,
                totalCostPoints = totalCostPoints,
                totalPointsFmt = totalPointsFmt,
                checkInTime = checkInTime,
                checkOutTime = checkOutTime,
                guestName = guestName,
                guestPhone = guestPhone,
                guestEmail = guestEmail,
                paymentMethod = paymentMethod,
                cardNumber = cardNumber,
                cardCode = cardCode,
                zipcode = zipcode,
                isQuickEnroll = false,
                amenities = amenities,
                servicePets = servicePets,
                pets = pets,
                petsDescription = petsDescription,
                bedType = bedType,
                smokingType = smokingType,
                accessible = accessible,
                gnrNumber = gnrNumber,
                cancelEligible = cancelEligible,
                adjoiningRoomStay = adjoiningRoomStay,
                corporateCode = corporateCode,
                cxlPolicyDesc = cxlPolicyDesc,
                guarPolicyDesc = guarPolicyDesc,
                brandCode = brandCode,
                thumbImage = thumbImage,
                priorRoomType = priorRoomType,
                upgradedStay = upgradedStay,
                coordinate = coordinate,
                chinaCoordinate = chinaCoordinate,
                isInChina = isInChina,
                isSupportDigitalKey = isSupportDigitalKey,
                addOnsUI = addOnsUI
            )
        }
    }
}
