package cn.syvizo.android.hhonors.core.bean.shopavail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.NonNull2
import unnamed.Nullable2
import unnamed.TypeMarker3

@Keep
@TypeMarker3
data class HotelRateServiceChargeDetail(
    @Nullable2 var description: String? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Only description is parcelled. Any field added here must be written and read back at the
     * same position in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
    }

    companion object {

        @NonNull2
        @JvmField
        val CREATOR: Parcelable.Creator<HotelRateServiceChargeDetail> =
            object : Parcelable.Creator<HotelRateServiceChargeDetail> {

                override fun createFromParcel(parcel: Parcel) = HotelRateServiceChargeDetail(
                    parcel.readString()
                )

                override fun newArray(size: Int): Array<HotelRateServiceChargeDetail?> =
                    arrayOfNulls(size)

            }

    }

}
