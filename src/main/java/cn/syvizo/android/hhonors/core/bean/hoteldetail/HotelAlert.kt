/*
 * Holds one optional alert text for a hotel and passes it through an Android Parcel as a single
 * string.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.ParcelableBean

@Keep
@ParcelableBean
data class HotelAlert(var description: String? = null) : Parcelable {
    companion object HotelAlertFactory {

        @JvmField
        val CREATOR: Parcelable.Creator<HotelAlert> = HotelAlertCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
    }

    class HotelAlertCreator : Parcelable.Creator<HotelAlert> {
        /**
         * A null description comes back as null, because readString returns exactly what
         * writeString stored, null included.
         */
        override fun createFromParcel(parcel: Parcel) = HotelAlert(parcel.readString())
        override fun newArray(size: Int) = arrayOfNulls<HotelAlert>(size)
    }
}
