/*
 * Holds a hotel's address as seven nullable strings and copies them into and out of an Android
 * Parcel. writeToParcel and StayAddressCreator must keep the same field order, because the parcel
 * carries values by position only.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 酒店地址位置
 */
@Keep
data class StayAddress(
    var addressLine1: String? = null,
    var addressLine2: String? = null,
    var addressLine3: String? = null,
    var city: String? = null,
    var country: String? = null,
    var postalCode: String? = null,
    var state: String? = null
) : Parcelable {

    /**
     * Each writeString also records null, so missing address lines come back as null without extra
     * flags.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(addressLine1)
        dest.writeString(addressLine2)
        dest.writeString(addressLine3)
        dest.writeString(city)
        dest.writeString(country)
        dest.writeString(postalCode)
        dest.writeString(state)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StayAddress> = StayAddressCreator()
    }
}

class StayAddressCreator : Parcelable.Creator<StayAddress> {
    override fun newArray(size: Int): Array<StayAddress?> {
        return arrayOfNulls(size)
    }

    /**
     * Reads the fields in write order; swapping two reads would quietly put, for example, the city
     * value into country.
     */
    override fun createFromParcel(source: Parcel): StayAddress? {
        return StayAddress(
            addressLine1 = source.readString(),
            addressLine2 = source.readString(),
            addressLine3 = source.readString(),
            city = source.readString(),
            country = source.readString(),
            postalCode = source.readString(),
            state = source.readString()
        )
    }

}
