/*
 * Wraps one optional poster URL so it can be written to and rebuilt from a Parcel. The layout is
 * just that string, written by writeToParcel and read back by the creator behind CREATOR.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.BeanMarker

@Keep
@BeanMarker
class VideoPoster(
    val url: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    class VideoPosterCreator : Parcelable.Creator<VideoPoster> {
        override fun createFromParcel(parcel: Parcel): VideoPoster {
            // A null URL is written and read back as null, so an absent poster survives the round
            // trip.
            return VideoPoster(parcel.readString())
        }

        override fun newArray(size: Int): Array<VideoPoster?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoPoster> = VideoPosterCreator()
    }
}
