/*
 * Parcels an orderId plus two optional typed values, altPaymentType and paymentMethod. Each
 * optional value is written as a 0/1 presence flag followed by its name. The CREATOR reads the
 * string, a flag, a name, a flag and a name in exactly that order.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.graphql.type.AltPaymentType
import unnamed.PaymentMethod
import unnamed.TypeMarker

/**
 * 支付详情：订单号、替代支付类型及支付方式
 */
@Keep
@TypeMarker
class PaymentDetail(
    val orderId: String? = null,
    val altPaymentType: AltPaymentType? = null,
    val paymentMethod: PaymentMethod? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentDetail> {
            override fun createFromParcel(parcel: Parcel): PaymentDetail {
                // Each readString()!! depends on the writer having put a name after every flag of
                // 1. The values are rebuilt from their names with valueOf.
                return PaymentDetail(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else AltPaymentType.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else PaymentMethod.valueOf(parcel.readString()!!),
                )
            }

            override fun newArray(size: Int): Array<PaymentDetail?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderId)
        // A null value writes only the 0 flag and no string, so the reader never takes in a name
        // that isn't there.
        if (altPaymentType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(altPaymentType.name)
        }
        if (paymentMethod == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(paymentMethod.name)
        }
    }
}
