/*
 * Carries an optional ShopPaymentOptions through a Parcel: int 0 stands for null, int 1 precedes
 * the nested options' own data, and the creator reads them back in that same order. It is one link
 * in a chain of wrappers, since ShopPaymentOptions in turn wraps Totals with the same flag scheme.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class ShopPaymentOptionsQueryData(
    val shopPaymentOptions: ShopPaymentOptions? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val options = shopPaymentOptions
        if (options == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            options.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ShopPaymentOptionsQueryData> {
            override fun createFromParcel(parcel: Parcel): ShopPaymentOptionsQueryData {
                val source = parcel
                val options = if (source.readInt() == 0) null else ShopPaymentOptions.CREATOR.createFromParcel(source)
                return ShopPaymentOptionsQueryData(options)
            }

            override fun newArray(size: Int): Array<ShopPaymentOptionsQueryData?> = arrayOfNulls(size)
        }
    }
}
