/*
 * Holds an optional PaymentDetail and parcels it behind a 0/1 presence flag. The detail's own
 * fields are handled by PaymentDetail's writeToParcel and CREATOR.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker

/**
 * 支付详情查询结果
 */
@Keep
@TypeMarker
class PaymentDetailQueryData(
    val paymentDetail: PaymentDetail? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<PaymentDetailQueryData> {
                override fun createFromParcel(parcel: Parcel): PaymentDetailQueryData {
                    // The flag is read first. Only a 1 lets PaymentDetail.CREATOR read the string
                    // and flags that follow, so this layout must match
                    // PaymentDetail.writeToParcel.
                    return PaymentDetailQueryData(if (parcel.readInt() == 0) null else PaymentDetail.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<PaymentDetailQueryData?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (paymentDetail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // flags is passed on unchanged to the nested writer.
            paymentDetail.writeToParcel(dest, flags)
        }
    }
}
