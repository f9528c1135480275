/*
 * Describes one room stay in a reservation request: guest counts, rate and room choices,
 * certificates, extra guest names and add-ons. Parcelize writes every constructor property, so
 * nested types must be Parcelable or otherwise supported.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcelable
import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.bean.addons.ReservationAddOnBookingInput
import kotlinx.parcelize.Parcelize

/**
 * Every field but numAdults is nullable and defaults to null; numAdults defaults to 0, so an unset
 * request carries zero adults.
 */
@Parcelize
@Keep
class ReservationRoomStayInput(
        val advancePurchase: Boolean? = null,
        var cashRatePlan: String? = null,
        var certificates: List<ReservationCertificateInput>? = null,
        val childAges: List<Int>? = null,
        val forceSell: Boolean? = null,
        val inHouse: Boolean? = null,
        val multiRateIndex: Int? = null,
        val numAdults: Int = 0,
        val numChildren: Int? = null,
        val numCribs: Int? = null,
        val numRollAways: Int? = null,
        val promoCode: String? = null,
        val promoId: String? = null,
        var ratePlanCode: String? = null,
        val roomTypeCode: String? = null,
        val offerId: Long? = null,
        var selCashVal: Double? = null,
        val smokingRoom: Boolean? = null,
        val walkIn: Boolean? = null,
        var additionalNames: List<ReservationStandardNameInput>? = null,
        val gnrNumber: Long? = null,
        val specialRateType: ReservationSpecialRateType? = null,
        val addOns: ReservationAddOnBookingInput? = null
) : Parcelable
