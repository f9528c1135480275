/*
 * Holds the cash rates, points and policy text of one room's rate as a Parcelable, so it can be
 * passed between Android components. The companion factories fill it from four kinds of source: a
 * shop-availability room type with its rate and PAM rate, a GuestRoomInfo that wraps those, a
 * ReservationRoomInfo, or a Room from a retrieved Reservation. fromGuestRoomInfo builds through
 * fromHotelRoomRate and then overwrites the rate-plan and policy fields, which is why those fields
 * are var. The two sum helpers total a list of details, and chargesFmt merges the per-night charge
 * descriptions for display.
 */
package cn.syvizo.android.hhonors.core.reservation

import android.content.Context
import android.os.Parcelable
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomRate
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomType
import cn.syvizo.android.hhonors.core.bean.shopavail.RatePlanDisclaimer
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import cn.syvizo.android.hhonors.core.bean.stay.Room
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import cn.syvizo.android.hhonors.core.extension.doubleOrZero
import cn.syvizo.android.hhonors.core.extension.longOrZero
import cn.syvizo.android.hhonors.core.extension.orFalse
import cn.syvizo.android.hhonors.core.extension.toLongOrZero
import java.time.LocalDate
import kotlinx.parcelize.Parcelize
import unnamed.AccountHelper
import unnamed.HotelDateUtils

/**
 * Every field after childNum has a default, so each factory sets only what its source provides.
 * Among the companion factories, none sets fromJoint or preauthorizeSupport, only
 * fromReservationRoomInfo sets cost and totalPointsFmt, and membershipRequired is set only through
 * fromHotelRoomRate.
 */
@Parcelize
data class ReservationRateDetail(
    val ctyhocn: String,
    val leaveDate: LocalDate,
    val adultNum: Int,
    val childNum: Int,
    val fromJoint: Boolean = false,//是否是合并预订中的一个
    var roomTypeCode: String? = null,
    var roomTypeName: String? = null,
    var ratePlanCode: String? = null,
    var ratePlanName: String? = null,
    var ratePlanDesc: String? = null,
    var rateDetail: List<Detail>? = null,
    var pointDetails: List<PointDetail>? = null,
    val containsServiceCharges: Boolean? = null,
    val totalServiceCharges: Double? = null,
    val serviceChargePeriods: List<RateServiceCharge>? = null,
    val currencyCode: String? = null,
    val containsTaxes: Boolean? = null,
    val totalTaxes: Double? = null,
    val amountAfterTax: Double? = null,
    val amountBeforeTax: Double? = null,
    val totalCostPoints: Long? = null,
    val totalPointsFmt: String? = null,
    val serviceChargeDesc: String? = null,
    var serviceChargeDetails: String? = null,
    var cxlPolicyDesc: String? = null,
    var disclaimer: RatePlanDisclaimer? = null,
    var guarPolicyDesc: String? = null,
    var disclaimerLegal: String? = null,
    var showBookNow: Boolean = false,
    var confidentialRates: Boolean = false,
    val cost: ReservationRoomCost? = null,
    var preauthorizeSupport: Boolean = false,
    val membershipRequired: Boolean = false,
) : Parcelable {
    companion object {
        /**
         * Returns null unless both roomType and roomRate are present. pamRate may be null, in
         * which case the currency, tax and amount totals stay null. Policy and disclaimer text
         * comes from roomRate's ratePlan and guarantee, and membershipRequired is true only when
         * the rate plan's flag is exactly true.
         */
        fun fromHotelRoomRate(
            ctyhocn: String,
            leaveDate: LocalDate,
            adultNum: Int,
            childNum: Int,
            roomType: HotelRoomType?,
            roomRate: HotelRoomRate?,
            pamRate: PamRate?,
            showBookNow: Boolean,
            confidentialRates: Boolean
        ): ReservationRateDetail? {
            if (roomType == null || roomRate == null) return null
            return ReservationRateDetail(
                ctyhocn = ctyhocn,
                leaveDate = leaveDate,
                adultNum = adultNum,
                childNum = childNum,
                roomTypeCode = roomType.roomTypeCode,
                roomTypeName = roomType.roomTypeName,
                ratePlanCode = roomRate.ratePlan?.ratePlanCode,
                ratePlanName = roomRate.ratePlan?.ratePlanName,
                ratePlanDesc = roomRate.ratePlan?.ratePlanDesc,
                rateDetail = if (roomRate.isPointFirstPamRate()) {
                    // For a point-first PAM rate, the cash nightly rates are read from the nested
                    // pamEligibleRoomRate and the points from roomRate itself. For any other rate
                    // the two sources are swapped. If the chosen source or its list is null, the
                    // field stays null.
                    roomRate.pamEligibleRoomRate?.rateDetails?.map { detail ->
                        ReservationRateDetail.Detail().apply {
                            effectiveDate = detail.effectiveDate
                            numAdultsRate = detail.numAdultsRate
                        }
                    }
                } else {
                    roomRate.rateDetails?.map { detail ->
                        ReservationRateDetail.Detail().apply {
                            effectiveDate = detail.effectiveDate
                            numAdultsRate = detail.numAdultsRate
                        }
                    }
                },
                pointDetails = if (roomRate.isPointFirstPamRate()) {
                    // Points are read from the opposite source to the cash rates above, so each
                    // side of the rate pair fills exactly one of the two lists.
                    roomRate.pointDetails?.map { detail ->
                        ReservationRateDetail.PointDetail().apply {
                            effectiveDate = detail.effectiveDate
                            pointsRate = detail.pointsRate.toLong()
                        }
                    }
                } else {
                    // A rate that is not point-first has points only if it carries a
                    // pamEligibleRoomRate. Without one, pointDetails is null while rateDetail
                    // still holds the cash nights.
                    roomRate.pamEligibleRoomRate?.pointDetails?.map { detail ->
                        ReservationRateDetail.PointDetail().apply {
                            effectiveDate = detail.effectiveDate
                            pointsRate = detail.pointsRate.toLong()
                        }
                    }
                },
                containsServiceCharges = pamRate?.totalServiceCharges.doubleOrZero() > 0,
                totalServiceCharges = pamRate?.totalServiceCharges,
                serviceChargePeriods = roomRate.ratePlan?.serviceChargePeriods?.map { charge ->
                    RateServiceCharge().apply {
                        effectiveDate = charge.effectiveDate
                        // Charges without a description are dropped, so a period can end up with
                        // an empty list; chargesFmt later merges these lists.
                        charges = charge.charges?.mapNotNull { it.description }
                    }
                },
                currencyCode = pamRate?.currencyCode,
                containsTaxes = pamRate?.totalTaxes.doubleOrZero() > 0,
                totalTaxes = pamRate?.totalTaxes,
                amountAfterTax = pamRate?.amountAfterTax,
                amountBeforeTax = pamRate?.amountBeforeTax,
                totalCostPoints = if (roomRate.isOnlyPoints()) {
                    // A points-only rate reads its total from roomRate and converts it with
                    // toLongOrZero(). Other rates take pamRate's total, which is null whenever
                    // pamRate is null.
                    roomRate.totalCostPoints.toLongOrZero()
                } else {
                    pamRate?.totalCostPoints
                },
                serviceChargeDesc = roomType.serviceChargeDesc,
                serviceChargeDetails = roomRate.serviceChargeDetails,
                cxlPolicyDesc = roomRate.guarantee?.cxlPolicyDesc,
                disclaimer = roomRate.ratePlan?.disclaimer,
                guarPolicyDesc = roomRate.guarantee?.guarPolicyDesc,
                disclaimerLegal = roomRate.guarantee?.disclaimer?.legal,
                showBookNow = showBookNow,
                confidentialRates = confidentialRates,
                membershipRequired = roomRate.ratePlan?.hhonorsMembershipRequired == true,
            )
        }

        /**
         * Builds the base through fromHotelRoomRate, so it returns null under the same conditions,
         * and then replaces seven rate-plan and policy fields from a more specific source.
         * confidentialRates comes from the room rate's plan and counts as false when that plan or
         * its flag is absent.
         */
        fun fromGuestRoomInfo(
            ctyhocn: String,
            leaveDate: LocalDate,
            guestRoomInfo: GuestRoomInfo,
            showBookNow: Boolean
        ): ReservationRateDetail? {
            val rateDetail: ReservationRateDetail? = fromHotelRoomRate(
                ctyhocn = ctyhocn,
                leaveDate = leaveDate,
                adultNum = guestRoomInfo.adultNum,
                childNum = guestRoomInfo.childNum,
                roomType = guestRoomInfo.roomType,
                roomRate = guestRoomInfo.roomRate,
                pamRate = guestRoomInfo.pamRate,
                showBookNow = showBookNow,
                confidentialRates = guestRoomInfo.roomRate?.ratePlan?.confidentialRates.orFalse()
            )
            if (rateDetail != null) {
                val rateDetail2 = guestRoomInfo.pamRate?.currentRatePlan
                val roomRate = guestRoomInfo.roomRate
                // A points-only room rate takes precedence, and pamRate's currentRatePlan is used
                // only otherwise. When neither applies, the values set by fromHotelRoomRate
                // remain. Both branches read guarPolicyDesc from displayGuarPolicyDesc, whereas
                // fromHotelRoomRate used guarPolicyDesc.
                if (roomRate != null && roomRate.isOnlyPoints()) {
                    rateDetail.let {
                        // For points-only rates the plan code comes from cashRatePlan rather than
                        // ratePlan.ratePlanCode, while the name and description still come from
                        // ratePlan.
                        it.ratePlanCode = roomRate.cashRatePlan
                        it.ratePlanName = roomRate.ratePlan?.ratePlanName
                        it.ratePlanDesc = roomRate.ratePlan?.ratePlanDesc
                        it.cxlPolicyDesc = roomRate.guarantee?.cxlPolicyDesc
                        it.disclaimer = roomRate.ratePlan?.disclaimer
                        it.guarPolicyDesc = roomRate.guarantee?.displayGuarPolicyDesc
                        it.disclaimerLegal = roomRate.guarantee?.disclaimer?.legal
                    }
                } else if (rateDetail2 != null) {
                    rateDetail.let {
                        // Each field is assigned even when currentRatePlan lacks it, so a null
                        // here clears the value copied from roomRate.
                        it.ratePlanCode = rateDetail2.ratePlan?.ratePlanCode
                        it.ratePlanName = rateDetail2.ratePlan?.ratePlanName
                        it.ratePlanDesc = rateDetail2.ratePlan?.ratePlanDesc
                        it.cxlPolicyDesc = rateDetail2.guarantee?.cxlPolicyDesc
                        it.disclaimer = rateDetail2.ratePlan?.disclaimer
                        it.guarPolicyDesc = rateDetail2.guarantee?.displayGuarPolicyDesc
                        it.disclaimerLegal = rateDetail2.guarantee?.disclaimer?.legal
                    }
                }
            }
            return rateDetail
        }

        /**
         * Rooms for which fromGuestRoomInfo returns null are dropped, so the result can be shorter
         * than roomInfos and positions need not line up. showBookNow is false for every entry, and
         * the result is returned as a mutable ArrayList.
         */
        fun fromGuestRoomInfos(
            ctyhocn: String,
            leaveDate: LocalDate,
            roomInfos: List<GuestRoomInfo>
        ) = roomInfos.mapNotNull {
            fromGuestRoomInfo(
                ctyhocn = ctyhocn,
                leaveDate = leaveDate,
                guestRoomInfo = it,
                showBookNow = false
            )
        }.let { ArrayList(it) }

        /**
         * Adds each entry's totalCostPoints through longOrZero(). For entries with 20000 and 15000
         * points the result is 35000, and an empty list gives 0.
         */
        fun sumTotalCostPoints(list: List<ReservationRateDetail>): Long =
            list.sumOf { it.totalCostPoints.longOrZero() }

        /**
         * Works like the points sum, but over amountAfterTax; an empty list gives 0.0.
         * currencyCode is not consulted.
         */
        fun sumAmountAfterTax(list: List<ReservationRateDetail>): Double =
            list.sumOf { it.amountAfterTax.doubleOrZero() }


        /**
         * Maps a ReservationRoomInfo field by field and keeps its cost object. Unlike the other
         * factories, containsTaxes is copied from cost rather than derived from totalTaxes, and
         * pointDetails is always null. Both serviceChargeDesc and serviceChargeDetails take the
         * description of the first service charge of the first detail, or null if either list is
         * empty or missing. The Context is used only to format per-night charges.
         */
        fun fromReservationRoomInfo(
            ctyhocn: String,
            leaveDate: LocalDate,
            roomInfo: ReservationRoomInfo,
            totalPointsFmt: String? = null,
            context: Context
        ): ReservationRateDetail = ReservationRateDetail(
            ctyhocn = ctyhocn,
            leaveDate = leaveDate,
            adultNum = roomInfo.adultsNumber,
            childNum = roomInfo.childrenNumber,
            roomTypeCode = roomInfo.roomTypeCode,
            roomTypeName = roomInfo.roomTypeName,
            ratePlanCode = roomInfo.roomRateCode,
            ratePlanName = roomInfo.ratePlanName,
            ratePlanDesc = roomInfo.ratePlanDesc,
            rateDetail = roomInfo.cost?.details?.map { detail ->
                Detail().apply {
                    effectiveDate = detail.effectiveDate
                    numAdultsRate = detail.numAdultsRate
                }
            },
            pointDetails = null,
            containsServiceCharges = roomInfo.cost?.totalServiceCharges.doubleOrZero() > 0,
            totalServiceCharges = roomInfo.cost?.totalServiceCharges,
            serviceChargePeriods = roomInfo.cost?.details?.map { detail ->
                RateServiceCharge().apply {
                    effectiveDate = detail.effectiveDate
                    // serviceChargePeriods gets one entry per cost detail, with the same dates as
                    // rateDetail. Its text comes from getChargesFmt(context) rather than from raw
                    // descriptions.
                    charges = detail.getChargesFmt(context)
                }
            },
            currencyCode = roomInfo.cost?.currencyCode,
            containsTaxes = roomInfo.cost?.containsTaxes,
            totalTaxes = roomInfo.cost?.totalTaxes,
            amountAfterTax = roomInfo.cost?.amountAfterTax,
            amountBeforeTax = roomInfo.cost?.amountBeforeTax,
            totalCostPoints = roomInfo.cost?.totalCostPoints,
            totalPointsFmt = totalPointsFmt,
            serviceChargeDesc = roomInfo.cost?.details?.firstOrNull()?.serviceCharges?.firstOrNull()?.description,
            serviceChargeDetails = roomInfo.cost?.details?.firstOrNull()?.serviceCharges?.firstOrNull()?.description,
            cxlPolicyDesc = roomInfo.cxlPolicyDesc,
            disclaimer = roomInfo.disclaimer,
            guarPolicyDesc = roomInfo.guarPolicyDesc,
            disclaimerLegal = roomInfo.disclaimerLegal,
            confidentialRates = roomInfo.confidentialRates,
            cost = roomInfo.cost
        )

        /**
         * Builds from one room of a retrieved reservation: nightly rates, charges and taxes come
         * from the room's cost, the policies from its guarantee and rate plan. Such a room carries
         * no points breakdown, so pointDetails and totalCostPoints stay null. A missing or
         * unparseable departure date falls back to today.
         */
        fun fromReservationRoom(reservation: Reservation?, room: Room): ReservationRateDetail = ReservationRateDetail(
            ctyhocn = reservation?.hotel?.ctyhocn.orEmpty(),
            leaveDate = reservation?.departureDate?.let { HotelDateUtils.parseLocalDate(it) } ?: LocalDate.now(),
            adultNum = room.numAdults ?: 0,
            childNum = room.numChildren ?: 0,
            roomTypeCode = room.roomType?.roomTypeCode,
            roomTypeName = room.roomType?.roomTypeName,
            ratePlanCode = room.ratePlan?.ratePlanCode,
            ratePlanName = room.ratePlan?.ratePlanName,
            ratePlanDesc = room.ratePlan?.ratePlanDesc,
            rateDetail = room.cost?.rateDetails?.map { Detail(it.effectiveDate, it.roomRateFmt?.toDoubleOrNull()) },
            containsServiceCharges = room.cost?.totalServiceChargesFmt?.toDoubleOrNull().doubleOrZero() > 0,
            totalServiceCharges = room.cost?.totalServiceChargesFmt?.toDoubleOrNull(),
            serviceChargePeriods = room.cost?.rateDetails?.map { detail ->
                RateServiceCharge(detail.effectiveDate, detail.serviceCharges?.mapNotNull { it.description })
            },
            currencyCode = room.cost?.currencyCode,
            containsTaxes = room.cost?.totalTaxesFmt?.toDoubleOrNull().doubleOrZero() > 0,
            totalTaxes = room.cost?.totalTaxesFmt?.toDoubleOrNull(),
            amountAfterTax = room.cost?.amountAfterTaxFmt?.toDoubleOrNull(),
            amountBeforeTax = room.cost?.amountBeforeTaxFmt?.toDoubleOrNull(),
            serviceChargeDesc = room.roomType?.serviceChargeDesc,
            cxlPolicyDesc = room.guarantee?.cxlPolicyDesc,
            disclaimer = room.ratePlan?.disclaimer,
            guarPolicyDesc = room.guarantee?.displayGuarPolicyDesc,
            disclaimerLegal = room.guarantee?.disclaimer?.legal,
            confidentialRates = room.ratePlan?.confidentialRates.orFalse()
        )
    }

    /**
     * Flattens every period's charges, treating a null list as empty, then removes duplicates
     * while keeping first-seen order. For example, periods holding [A, B], [B] and null give [A,
     * B]. The result is null only when serviceChargePeriods is null.
     */
    val chargesFmt: List<String>?
        get() = serviceChargePeriods?.flatMap { it.charges ?: emptyList() }?.distinct()

    /** A members-only rate, while nobody is signed in. */
    fun requiresSignIn(): Boolean = membershipRequired && !AccountHelper.getInstance().isLoggedIn

    /**
     * One night's cash rate, keyed by its effectiveDate string as received. numAdultsRate is null
     * when the source has none or, in fromReservationRoom, when the formatted rate does not parse.
     */
    @Parcelize
    class Detail(
        var effectiveDate: String? = null,
        var numAdultsRate: Double? = null
    ) : Parcelable

    /**
     * One night's points price; fromHotelRoomRate converts pointsRate to a Long with toLong().
     */
    @Parcelize
    class PointDetail(
        var effectiveDate: String? = null,
        var pointsRate: Long? = null
    ) : Parcelable

    /**
     * Charge descriptions that apply to one effectiveDate; chargesFmt merges these across dates.
     */
    @Parcelize
    class RateServiceCharge(
        var effectiveDate: String? = null,
        var charges: List<String>? = null
    ): Parcelable
}
