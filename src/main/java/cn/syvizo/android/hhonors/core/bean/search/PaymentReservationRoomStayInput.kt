/*
 * Carries one room stay of a payment reservation as a Parcelable value: stay dates, guest counts,
 * room and rate codes, promo, override, certificate and add-on data. Every field is nullable and
 * defaults to null, so callers set only what applies.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcelable

import androidx.annotation.Keep

import cn.syvizo.android.hhonors.core.bean.addons.ReservationAddOnBookingInput

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class PaymentReservationRoomStayInput(
    var additionalNames: List<ReservationStandardNameInput>? = null,
    // 入住日
    val arrivalDate: String? = null,
    // 离店日
    val departureDate: String? = null,
    // 成人数量
    val numAdults: Int? = null,
    // 儿童数量
    val numChildren: Int? = null,
    // 婴儿床数量
    val numCribs: Int? = null,
    // 设置卧榻数量
    val numRollAways: Int? = null,
    // 住房类型
    val roomTypeCode: String? = null,
    // 产品代码
    var ratePlanCode: String? = null,
    val offerId: Long? = null,
    var originalRoomTypeCode: String? = null,
    val multiRateIndex: Int? = null,
    // 是否吸烟
    val smokingRoom: Boolean? = null,
    val advancePurchase: Boolean? = null,
    val promoCode: String? = null,
    val promoId: String? = null,
    // 使用的房价（非积分）
    val cashRatePlan: String? = null,
    val selCashVal: Double? = null,
    val rateOverrideReason: String? = null,
    val rateOverrides: List<RoomRateOverrideReasonInput>? = null,
    val certificates: List<RoomCertificateInput>? = null,
    // 是否强制出售
    val forceSell: Boolean? = null,
    // 是否walkIn
    val walkIn: Boolean? = null,
    // 是否Inhouse
    val inHouse: Boolean? = null,
    val addOns: ReservationAddOnBookingInput? = null
) : Parcelable
