/*
 * Wraps one nullable confNum string for passing in a Parcel. It is the only field written and
 * read, so a null confNum comes back as null.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker

/**
 * 支付详情查询入参
 */
@Keep
@TypeMarker
class PaymentDetailInput(
    val confNum: String? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentDetailInput> {
            override fun createFromParcel(parcel: Parcel): PaymentDetailInput {
                // Reads the single string written by writeToParcel. Any added field needs the same
                // order in both methods.
                return PaymentDetailInput(parcel.readString())
            }

            override fun newArray(size: Int): Array<PaymentDetailInput?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(confNum)
    }
}
