/*
 * Holds an order id, amount and currency as nullable strings plus optional WeChat and Alipay
 * option objects, and moves them through a Parcel. The three strings are written directly, then
 * each option object is guarded by a 0 or 1 presence int and written by its own writeToParcel; the
 * private constructor reads in the identical order.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 1)
class CreatePaymentReservationMutationData1(
    val orderId: String? = null,
    val amount: String? = null,
    val currency: String? = null,
    val wechatPaymentOptions: WechatPaymentOptions? = null,
    val alipayPaymentOptions: AlipayPaymentOptions? = null
) : Parcelable {

    @Keep
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreatePaymentReservationMutationData1>

        init {
            CREATOR = object : Parcelable.Creator<CreatePaymentReservationMutationData1> {
                override fun createFromParcel(source: Parcel): CreatePaymentReservationMutationData1 =
                    CreatePaymentReservationMutationData1(
                    source
                )
                override fun newArray(size: Int): Array<CreatePaymentReservationMutationData1?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Reading is strictly positional: for example, with only Alipay options present the stream is
     * three strings, a 0, a 1 and the sign string, and the 0 skips WechatPaymentOptions.CREATOR
     * entirely.
     */
    private constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else WechatPaymentOptions.CREATOR.createFromParcel(source),
        if (source.readInt() == 0) null else AlipayPaymentOptions.CREATOR.createFromParcel(source)
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel,
            flags: Int) {
        dest.writeString(orderId)
        dest.writeString(amount)
        dest.writeString(currency)
        if (wechatPaymentOptions == null) dest.writeInt(0)
  else {
    dest.writeInt(1)
    wechatPaymentOptions.writeToParcel(dest,flags)
  }
        if (alipayPaymentOptions == null) dest.writeInt(0)
  else {
    dest.writeInt(1)
    alipayPaymentOptions.writeToParcel(dest,flags)
  }
    }
}
