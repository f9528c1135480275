/*
 * Holds a payment card's code, full number and masked number, and carries them across a Parcel as
 * three strings in that order. cardNumber() picks whichever number is available for display or
 * use.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class StayPaymentCard(
    var cardCode: String? = null,
    var cardNumber: String? = null,
    var cardNumberMasked: String? = null,


) : Parcelable {

    /**
     * Returns the full number unless it is null or empty, and otherwise falls back to the masked
     * one. For example, cardNumber "" with a masked value returns the masked value, and if both
     * are null it returns null.
     */
    fun cardNumber(): String? {
        if (cardNumber.isNullOrEmpty()) {
            return cardNumberMasked
        }
        return cardNumber
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardCode)
        parcel.writeString(cardNumber)
        parcel.writeString(cardNumberMasked)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StayPaymentCard> {
            override fun createFromParcel(parcel: Parcel): StayPaymentCard {
                // Reads are positional, in the order code, number, masked, which matches
                // writeToParcel.
                return StayPaymentCard(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<StayPaymentCard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
