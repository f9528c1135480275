/*
 * Wraps one optional, mutable image source string so it can be written to and rebuilt from a
 * Parcel. The parcel holds only that string, written by writeToParcel and read back by the creator
 * behind CREATOR.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.BeanMarker

@Keep
@BeanMarker
class HotelThumbImage(
    var hiResSrc: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This writes the value at the time of writing, so later changes to hiResSrc do not affect
        // a parcel already written.
        parcel.writeString(hiResSrc)
    }

    class HotelThumbImageCreator : Parcelable.Creator<HotelThumbImage> {
        override fun createFromParcel(parcel: Parcel): HotelThumbImage {
            return HotelThumbImage(parcel.readString())
        }

        override fun newArray(size: Int): Array<HotelThumbImage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotelThumbImage> = HotelThumbImageCreator()
    }
}
