/*
 * Holds one nullable service-charge description and moves it across an Android Parcel:
 * writeToParcel writes the string and CREATOR.createFromParcel reads it back into a new instance.
 */
package cn.syvizo.android.hhonors.core.bean.shopavail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import unnamed.TypeMarker3

@Keep
@TypeMarker3
data class HotelRateServiceChargeDetail(
    @Nullable var description: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null description is written by writeString as a null string and reads back as null, so
        // no separate presence flag is needed.
        dest.writeString(description)
    }

    companion object {

        @NonNull
        @JvmField
        val CREATOR: Parcelable.Creator<HotelRateServiceChargeDetail> =
            object : Parcelable.Creator<HotelRateServiceChargeDetail> {

                override fun createFromParcel(parcel: Parcel) = HotelRateServiceChargeDetail(
                    parcel.readString()
                )

                // The array's slots all start as null.
                override fun newArray(size: Int): Array<HotelRateServiceChargeDetail?> =
                    arrayOfNulls(size)

            }

    }

}
