/*
 * Holds an optional Coordinate and currency code, writes them to a Parcel in a fixed order and
 * rebuilds them through CREATOR, which must read the fields back in that same order.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.BeanMarker
import unnamed.CurrencyType

@Keep
@BeanMarker
class Localization(
    var coordinate: Coordinate? = null,
    var currencyCode: String? = null
) : Parcelable {

    /**
     * True only when currencyCode is set and equals the string form of CurrencyType.CNY, so a null
     * code gives false.
     */
    fun isCNY() = currencyCode != null && currencyCode == CurrencyType.CNY.toString()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag precedes the nested parcelable
        if (coordinate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            coordinate!!.writeToParcel(dest, flags)
        }
        dest.writeString(currencyCode)
    }

    companion object CREATOR : Parcelable.Creator<Localization> {
        /**
         * Reads the flag first: 0 yields a null coordinate, otherwise the Coordinate's data
         * follows, and then the currency string.
         */
        override fun createFromParcel(parcel: Parcel): Localization = Localization(
            if (parcel.readInt() == 0) null else Coordinate.CREATOR.createFromParcel(parcel),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Localization?> = arrayOfNulls(size)
    }

}
