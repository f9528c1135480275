/*
 * Holds a currency code, an after-tax total and its formatted text, and moves them through an
 * Android Parcel. The private constructor, reached through CREATOR, reads a string, a flagged
 * double and then a string, matching what writeToParcel emits.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.BeanMarker
import unnamed.ParcelDoubleWriter

@Keep
@BeanMarker
data class Cost(
    var currencyCode: String? = null,
    var guestTotalCostAfterTax: Double? = null,
    var guestTotalCostAfterTaxFmt: String? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Cost> {
        override fun createFromParcel(parcel: Parcel): Cost = Cost(parcel)

        override fun newArray(size: Int): Array<Cost?> = arrayOfNulls(size)
    }

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.run { if (readInt() == 0) null else readDouble() },
        parcel.readString(),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currencyCode)
        // A leading 0 marks a null value, 1 a present one
        guestTotalCostAfterTax.let {
            if (it == null) parcel.writeInt(0) else ParcelDoubleWriter.writeIntAndDouble(parcel, 1, it)
        }
        parcel.writeString(guestTotalCostAfterTaxFmt)
    }
}
