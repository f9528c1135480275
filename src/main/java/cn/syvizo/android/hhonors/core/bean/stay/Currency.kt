/*
 * Describes a currency by code, symbol, format and numeric code, and moves it through an Android
 * Parcel. Unlike its neighbours it is a plain class with read-only fields, so Kotlin generates no
 * equals, hashCode or copy for it. writeToParcel puts the three strings first and the numeric code
 * last as a flagged int, and the private constructor reads them back in that order.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.BeanMarker
import unnamed.ParcelIntegerWriter

@Keep
@BeanMarker
class Currency(
    val currencyCode: String? = null,
    val currencySymbol: String? = null,
    val format: String? = null,
    val numericCode: Int? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Currency> {
        override fun createFromParcel(parcel: Parcel): Currency = Currency(parcel)

        override fun newArray(size: Int): Array<Currency?> = arrayOfNulls(size)
    }

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.run { if (readInt() == 0) null else readInt() },
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currencyCode)
        parcel.writeString(currencySymbol)
        parcel.writeString(format)
        // A leading 0 marks a null value, 1 a present one
        numericCode.let { if (it == null) parcel.writeInt(0) else ParcelIntegerWriter.writeIntAndInteger(parcel, 1, it) }
    }
}
