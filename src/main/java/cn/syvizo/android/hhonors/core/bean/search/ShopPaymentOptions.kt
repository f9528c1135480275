/*
 * Holds optional Totals and parcels them by hand behind a presence int: 0 for null, or 1 followed
 * by the Totals data. Because totals is a mutable var, the value written is whatever it holds when
 * writeToParcel runs.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ShopPaymentOptions(
    var totals: Totals? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val currentTotals = totals
        if (currentTotals == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            currentTotals.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ShopPaymentOptions> {
            override fun createFromParcel(parcel: Parcel): ShopPaymentOptions {
                val source = parcel
                // Mirrors writeToParcel, so a 0 flag leaves totals null.
                val totals = if (source.readInt() == 0) null else Totals.CREATOR.createFromParcel(source)
                return ShopPaymentOptions(totals)
            }

            override fun newArray(size: Int): Array<ShopPaymentOptions?> = arrayOfNulls(size)
        }
    }
}
