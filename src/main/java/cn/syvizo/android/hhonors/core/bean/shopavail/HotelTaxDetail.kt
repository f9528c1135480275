/*
 * Wraps one nullable tax description and parcels it as a single string, which CREATOR reads back
 * into a new instance; a null description round-trips as null.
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
data class HotelTaxDetail(
    @Nullable var description: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
    }

    companion object {
        @NonNull
        @JvmField
        val CREATOR = object : Parcelable.Creator<HotelTaxDetail> {
            override fun createFromParcel(parcel: Parcel): HotelTaxDetail {
                return HotelTaxDetail(parcel.readString())
            }

            // The array's slots all start as null.
            override fun newArray(size: Int): Array<HotelTaxDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

}
