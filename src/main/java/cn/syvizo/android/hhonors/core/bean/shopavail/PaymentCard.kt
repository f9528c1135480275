/*
 * Holds payment card details as nullable strings and writes all four to a Parcel as strings in
 * declaration order. The creator reads them back by position, so reordering either side moves
 * values into the wrong fields.
 */
package cn.syvizo.android.hhonors.core.bean.shopavail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PaymentCard(
    var cardCode: String? = null,
    val cardExpireDate: String? = null,
    val cardNumber: String? = null,
    var cardNumberMasked: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardCode)
        parcel.writeString(cardExpireDate)
        parcel.writeString(cardNumber)
        parcel.writeString(cardNumberMasked)
    }

    class PaymentCardCreator : Parcelable.Creator<PaymentCard> {
        override fun createFromParcel(parcel: Parcel): PaymentCard {
            // The arguments are positional: the first string read becomes cardCode, then
            // cardExpireDate, cardNumber and cardNumberMasked, matching the order in
            // writeToParcel; null strings survive the round trip.
            return PaymentCard(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<PaymentCard?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentCard> = PaymentCardCreator()
    }
}
