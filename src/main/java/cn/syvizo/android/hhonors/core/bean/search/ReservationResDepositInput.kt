/*
 * Holds a deposit's amount and due date and parcels them. The amount is written as a flag and then
 * a double, and the due date as a nullable string. createFromParcel reads them back in that order.
 * ReservationResGuaranteeInput writes this class inline within its own parcel data.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
public class ReservationResDepositInput(
    /** 金额 */
    val amount: Double? = null,
    /** Due Date */
    val dueDate: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, an amount of 50.0 writes 1 and then 50.0, while null writes only 0, so the
        // reader skips readDouble.
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        parcel.writeString(dueDate)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ReservationResDepositInput> = object :
            Parcelable.Creator<ReservationResDepositInput> {
            override fun createFromParcel(parcel: Parcel): ReservationResDepositInput {
                return ReservationResDepositInput(
                    amount = when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readDouble()
                    },
                    dueDate = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ReservationResDepositInput?> = arrayOfNulls(size = size)
        }
    }
}
