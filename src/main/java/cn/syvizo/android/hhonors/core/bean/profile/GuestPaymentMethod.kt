/*
 * Holds a saved payment card for a guest, parcels it, and converts it into reservation card input.
 * Where a full card number is missing, cardNumber() and cardNumberFormat() fall back to the masked
 * number, and toReservationPaymentCardInput builds on cardNumber(). Only the CVV comes from the
 * caller; every other input value comes from this record.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import androidx.annotation.Keep

import cn.syvizo.android.hhonors.core.bean.search.ReservationResPaymentCardInput

import unnamed.orZeroInt

@Keep
class GuestPaymentMethod(

    val cardCode: String? = null,
    val cardExpireDate: String? = null,
    val cardName: String? = null,
    val cardNumber: String? = null,
    val expired: Boolean? = null,
    val paymentId: Int? = null,
    val preferred: Boolean = false,
    val cardNumberMasked: String? = null,
    val cardNumberLastFour: String? = null


) : Parcelable {

    /**
     * An empty string also counts as missing, so "" falls back to cardNumberMasked, which may
     * itself be null.
     */
    fun cardNumber() = if (cardNumber.isNullOrEmpty()) cardNumberMasked else cardNumber

    // Without a full card number, the masked one is shown behind a row of dots
    fun cardNumberFormat() = if (cardNumber.isNullOrEmpty()) "\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7".plus(cardNumberMasked) else cardNumber

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null expired counts as not expired.
     */
    fun isExpired() = expired == true

    fun toReservationPaymentCardInput(cvv: String?) : ReservationResPaymentCardInput{
        // Missing strings become "", and the CVV is kept only if it is non-blank and all digits:
        // "123" gives 123, while "12a" or " " gives null. A digit string beyond Int range makes
        // toInt throw NumberFormatException.
        return ReservationResPaymentCardInput(
            cardCode = cardCode ?: "",
            cardExpireDate = cardExpireDate ?: "",
            cardNumber = cardNumber() ?: "",
            cvv = if (cvv.isNullOrBlank() || !TextUtils.isDigitsOnly(cvv)) null else cvv.toInt(),
            paymentId = paymentId.orZeroInt()
        )
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardCode)
        dest.writeString(cardExpireDate)
        dest.writeString(cardName)
        dest.writeString(cardNumber)
        // expired, like the other nullable values, costs a presence int plus a 0/1 int, while
        // preferred is a single int.
        expired.let { if (it == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (it) 1 else 0) } }
        paymentId.let { if (it == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(it) } }
        dest.writeInt(if (preferred) 1 else 0)
        dest.writeString(cardNumberMasked)
        dest.writeString(cardNumberLastFour)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuestPaymentMethod> = object : Parcelable.Creator<GuestPaymentMethod> {
            override fun createFromParcel(source: Parcel): GuestPaymentMethod {
                return GuestPaymentMethod(
                    cardCode = source.readString(),
                    cardExpireDate = source.readString(),
                    cardName = source.readString(),
                    cardNumber = source.readString(),
                    expired = source.readInt().let { if (it == 0) null else source.readInt().let { it != 0 } },
                    paymentId = source.readInt().let { if (it == 0) null else source.readInt() },
                    preferred = source.readInt().let { it != 0 },
                    cardNumberMasked = source.readString(),
                    cardNumberLastFour = source.readString()
                )
            }

            override fun newArray(size: Int): Array<GuestPaymentMethod?> {
                return arrayOfNulls(size)
            }
        }
    }

}
