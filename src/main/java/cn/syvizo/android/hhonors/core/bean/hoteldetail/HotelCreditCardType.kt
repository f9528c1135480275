/*
 * Holds a card type's code, name and guarantee type, and moves the three nullable strings through
 * a Parcel in the order code, name, guaranteeType.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.CardUtils
import unnamed.TypeMarker3

@TypeMarker3
@Keep
class HotelCreditCardType(
    var code: String? = null,
    var name: String? = null,
    var guaranteeType: String? = null
): Parcelable {
    override fun describeContents() = 0

    /**
     * Computed from code through CardUtils on every access. It is neither stored nor written to
     * the parcel, so it follows whatever code currently holds.
     */
    val nameEx: String?
        get() = CardUtils.getCardName(code)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(guaranteeType)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HotelCreditCardType> {
            override fun createFromParcel(parcel: Parcel): HotelCreditCardType {
                return HotelCreditCardType(
                    code = parcel.readString(),
                    name = parcel.readString(),
                    guaranteeType = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<HotelCreditCardType?> = arrayOfNulls(size)
        }
    }
}
