/*
 * Holds a reservation's guarantee data and parcels it, including an optional nested deposit and
 * payment card. writeToParcel writes the deposit as a flag plus its own fields, then the method
 * code string, then guarOverride as a flag plus 1 or 0, and last the payment card as a flag plus
 * its fields. createFromParcel reads in exactly that order. ReservationInput embeds this data
 * mid-stream in its own parcel, so a layout change here also shifts every ReservationInput field
 * written after the guarantee.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
public class ReservationResGuaranteeInput(
    /** 保证金 */
    val deposit: ReservationResDepositInput? = null,
    val guarMethodCode: String? = null,
    val guarOverride: Boolean? = null,
    /** 支付卡 */
    var paymentCard: ReservationResPaymentCardInput? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (deposit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The deposit writes its fields inline with no length prefix, so the reader must
            // consume exactly what was written.
            deposit.writeToParcel(parcel, flags)
        }
        parcel.writeString(guarMethodCode)
        if (guarOverride == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (guarOverride) 1 else 0)
        }
        if (paymentCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // paymentCard is a var, so it cannot be smart-cast after the null check and is
            // accessed through `!!`.
            paymentCard!!.writeToParcel(parcel, flags)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ReservationResGuaranteeInput> = object :
            Parcelable.Creator<ReservationResGuaranteeInput> {
            override fun createFromParcel(parcel: Parcel): ReservationResGuaranteeInput {
                // Arguments are evaluated in written order, which matches the write order:
                // deposit, method code, override, card.
                return ReservationResGuaranteeInput(
                    deposit = when (parcel.readInt()) {
                        0 -> null
                        else -> ReservationResDepositInput.CREATOR.createFromParcel(parcel)
                    },
                    guarMethodCode = parcel.readString(),
                    guarOverride = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt() != 0
                    },
                    paymentCard = when (parcel.readInt()) {
                        0 -> null
                        else -> parcelableCreator<ReservationResPaymentCardInput>().createFromParcel(parcel)
                    }
                )
            }

            // Returns a null-filled array of the given size for Parcel's array reads.
            override fun newArray(size: Int): Array<ReservationResGuaranteeInput?> = arrayOfNulls(size = size)
        }
    }
}
