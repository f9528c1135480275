/*
 * Holds the input for a reservation with payment: dates, property code, guest, names, room stays,
 * guarantee, requests and term responses. It writes these to a Parcel that
 * PaymentReservationInputCreator reads back in the same field order. Several fields are var, so
 * callers can set them after construction, and the values present when writeToParcel runs are the
 * ones written. Nested objects and lists are preceded by a 0 or 1 presence int.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.bean.pipl.PiplTermResponsesInput
import unnamed.ParcelBooleanWriter
import unnamed.ParcelListWriter
import unnamed.TypeMarker3

@Keep
@TypeMarker3
class PaymentReservationInput(
    var adjoiningRoomBooking: Boolean? = null,
    val fromId: String? = null,
    val arrivalDate: String? = null,
    val departureDate: String? = null,
    val propCode: String? = null,
    var guest: ReservationStayGuestInput? = null,
    val additionalNames: List<ReservationStandardNameInput>? = null,
    val roomStays: List<PaymentReservationRoomStayInput>? = null,
    var paymentMethod: String? = null,
    var guarantee: ReservationWithPaymentGuaranteeInputV2? = null,
    var requests: ReservationStayRequestsInput? = null,
    val sendConfirmation: Boolean? = null,
    var termResponses: List<PiplTermResponsesInput>? = null,
    var specialRates: ShopSpecialRateInput? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // The !! is needed because a var property cannot be smart-cast after its null check.
        if (adjoiningRoomBooking == null) writeInt(0) else ParcelBooleanWriter.write(dest, 1, adjoiningRoomBooking!!)
        writeString(fromId)
        writeString(arrivalDate)
        writeString(departureDate)
        writeString(propCode)

        // Nested objects are written as a 1 followed by their own parcel form. The reader then
        // passes the same Parcel to that type's CREATOR.
        if (guest == null) writeInt(0) else {
            writeInt(1)
            guest!!.writeToParcel(dest, flags)
        }
        if (additionalNames == null) writeInt(0) else {
            // Each list uses the same header-then-elements layout as the images in
            // OfferedRoomType. The cast must match the list's element type, or it throws
            // ClassCastException.
            val iterator = ParcelListWriter.writeHeader(dest, 1, additionalNames)
            while (iterator.hasNext()) {
                (iterator.next() as ReservationStandardNameInput).writeToParcel(dest, flags)
            }
        }
        if (roomStays == null) writeInt(0) else {
            val iterator = ParcelListWriter.writeHeader(dest, 1, roomStays)
            while (iterator.hasNext()) {
                (iterator.next() as PaymentReservationRoomStayInput).writeToParcel(dest, flags)
            }
        }
        // paymentMethod has no presence int, because writeString already encodes null.
        writeString(paymentMethod)
        if (guarantee == null) writeInt(0) else {
            writeInt(1)
            guarantee!!.writeToParcel(dest, flags)
        }

        if (requests == null) writeInt(0) else {
            writeInt(1)
            requests!!.writeToParcel(dest, flags)
        }
        // sendConfirmation is a val, so it smart-casts and needs no !!, unlike the var fields
        // around it.
        if (sendConfirmation == null) writeInt(0) else ParcelBooleanWriter.write(dest, 1, sendConfirmation)
        if (termResponses == null) writeInt(0) else {
            val iterator = ParcelListWriter.writeHeader(dest, 1, termResponses!!)
            while (iterator.hasNext()) {
                (iterator.next() as PiplTermResponsesInput).writeToParcel(dest, flags)
            }
        }
        // specialRates is the last value written. Any field added here must be read at the
        // matching position in createFromParcel, or every later read is misaligned.
        if (specialRates == null) writeInt(0) else {
            writeInt(1)
            specialRates!!.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentReservationInput> = PaymentReservationInputCreator()
    }
}
