/*
 * Holds one invoice request as a Parcelable value made entirely of nullable fields, so it can be
 * written to a Parcel. It nests its status, customer and hotel detail, and those types must also
 * be parcelable.
 */
package cn.syvizo.android.hhonors.core.bean.efapiao

import android.os.Parcelable

import androidx.annotation.Keep

import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail

import kotlinx.parcelize.Parcelize

/**
 * Only id and status are var, so they can be reassigned on an existing instance. Every other field
 * is fixed at construction and defaults to null.
 */
@Keep
@Parcelize
data class InvoiceRequest(
    var id: String? = null,
    val confNumber: String? = null,
    val hotelName: String? = null,
    val ctyhocn: String? = null,
    val vendorReqNumber: String? = null,
    val exchangeAmount: Double? = null,
    var status: InvoiceRequestStatus? = null,
    val createdAt: String? = null,
    val arrivalDate: String? = null,
    val departureDate: String? = null,
    val brandCode: String? = null,
    val propCode: String? = null,
    val customer: InvoiceCustomer? = null,
    val hotel: HotelDetail? = null
) : Parcelable
