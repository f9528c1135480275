/*
 * Rebuilds a PaymentReservationInput from a Parcel, reading every field in the exact order
 * writeToParcel wrote it. A nested object comes from its type's CREATOR when its presence int is
 * nonzero. Each of the three lists is filled element by element through ParcelListReader until the
 * stored size is reached.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import cn.syvizo.android.hhonors.core.bean.pipl.PiplTermResponsesInput
import unnamed.ParcelListReader
import kotlinx.parcelize.parcelableCreator

class PaymentReservationInputCreator : Parcelable.Creator<PaymentReservationInput> {
    override fun createFromParcel(parcel: Parcel): PaymentReservationInput = parcel.run {
        // Arguments are evaluated in source order, and that order alone keeps the reads aligned
        // with the parcel. Reordering these named arguments would misread every field that
        // follows.
        PaymentReservationInput(
            adjoiningRoomBooking = (if (readInt() != 0) readInt() != 0 else null),
            fromId = readString(),
            arrivalDate = readString(),
            departureDate = readString(),
            propCode = readString(),
            guest = (if (readInt() != 0) ReservationStayGuestInput.CREATOR.createFromParcel(this) else null),
            additionalNames = (if (readInt() != 0) {
                // A stored size of 0 yields an empty list. Null comes only from a 0 presence int.
                val size = readInt()
                val list = ArrayList<ReservationStandardNameInput>(size)
                var index = 0
                while (index != size) index = ParcelListReader.readItem(ReservationStandardNameInput.CREATOR, this, list, index, 1)
                list
            } else null),
            roomStays = (if (readInt() != 0) {
                val size = readInt()
                val list = ArrayList<PaymentReservationRoomStayInput>(size)
                var index = 0
                // Room stays get their creator from parcelableCreator, which reads the CREATOR
                // field of PaymentReservationRoomStayInput instead of naming it directly.
                while (index != size) index = ParcelListReader.readItem(parcelableCreator<PaymentReservationRoomStayInput>(), this, list, index, 1)
                list
            } else null),
            paymentMethod = readString(),
            guarantee = (if (readInt() != 0) ReservationWithPaymentGuaranteeInputV2.CREATOR.createFromParcel(this) else null),
            requests = (if (readInt() != 0) ReservationStayRequestsInput.CREATOR.createFromParcel(this) else null),
            sendConfirmation = (if (readInt() != 0) readInt() != 0 else null),
            termResponses = (if (readInt() != 0) {
                val size = readInt()
                val list = ArrayList<PiplTermResponsesInput>(size)
                var index = 0
                while (index != size) index = ParcelListReader.readItem(PiplTermResponsesInput.CREATOR, this, list, index, 1)
                list
            } else null),
            specialRates = if (readInt() != 0) ShopSpecialRateInput.CREATOR.createFromParcel(this) else null,
        )
    }

    /**
     * Returns an array of the given size with every slot null, for the caller to fill.
     */
    override fun newArray(size: Int): Array<PaymentReservationInput?> = arrayOfNulls(size)
}
