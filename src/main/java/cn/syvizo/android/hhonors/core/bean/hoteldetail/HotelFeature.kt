/*
 * Wraps one optional hotel feature name so it can be written to and rebuilt from a Parcel. The
 * whole parcel layout is this single string, written by writeToParcel and read back by the creator
 * exposed through CREATOR.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.BeanMarker

@Keep
@BeanMarker
class HotelFeature(
    private val name: String? = null
) : Parcelable {
    fun getName(): String? {
        return name
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    class HotelFeatureCreator : Parcelable.Creator<HotelFeature> {
        override fun createFromParcel(parcel: Parcel): HotelFeature {
            // Parcel keeps a null string as null, so a missing name is still null after the round
            // trip.
            return HotelFeature(parcel.readString())
        }

        override fun newArray(size: Int): Array<HotelFeature?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotelFeature> = HotelFeatureCreator()
    }
}
