/*
 * Wraps an optional currency symbol so it can travel in a Parcel as one nullable string.
 */
package cn.syvizo.android.hhonors.core.bean.shopavail

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * 币种符号
 * @property currencySymbol String?
 */
@Keep
class Currency(val currencySymbol: String? = null) : Parcelable {
    /**
     * Reads back the single string that writeToParcel writes. A null symbol goes out and comes
     * back as null, so no presence flag is needed.
     */
    constructor(parcel: Parcel) : this(parcel.readString())

    companion object CREATOR : Parcelable.Creator<Currency> {
        override fun createFromParcel(parcel: Parcel): Currency {
            return Currency(parcel)
        }

        override fun newArray(size: Int): Array<Currency?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents()= 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currencySymbol)
    }
}
