/*
 * Describes whether one hotel feature is enabled, eligible and in test mode, and moves these four
 * nullable values through a Parcel. Each field goes out as an int marker, 0 for null and 1
 * otherwise, followed by its value only when present. The CREATOR reads the fields in the same
 * order, so the writer and the reader must change together.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.ParcelBooleanWriter
import unnamed.TypeMarker3

// 酒店信息的核心功能开启信息
@TypeMarker3
@Keep
data class HotelCoreHotelFeatureStates(
    val enabled: Boolean? = null,
    val feature: FeatureName? = null,
    val eligible: Boolean? = null,
    val testMode: Boolean? = null
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (enabled == null)
            dest.writeInt(0)
        else
            ParcelBooleanWriter.write(dest, 1, enabled)
        // The feature travels as its name string and is rebuilt with FeatureName.valueOf, so
        // reading throws if the stored name is not accepted there, for example after a rename.
        if (feature == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeString(feature.name)
        }
        if (eligible == null)
            dest.writeInt(0)
        else
            ParcelBooleanWriter.write(dest, 1, eligible)
        if (testMode == null) {
            dest.writeInt(0)
            return
        }
        ParcelBooleanWriter.write(dest, 1, testMode)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HotelCoreHotelFeatureStates> {
            override fun createFromParcel(parcel: Parcel): HotelCoreHotelFeatureStates {
                return HotelCoreHotelFeatureStates(
                    enabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    feature = if (parcel.readInt() == 0) null else FeatureName.valueOf(parcel.readString()!!),
                    eligible = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    testMode = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<HotelCoreHotelFeatureStates?> = arrayOfNulls(size)
        }
    }
}
