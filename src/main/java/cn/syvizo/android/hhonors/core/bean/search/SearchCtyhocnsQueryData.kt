/*
 * Wraps one optional PoiGeocode and parcels it behind a 0/1 presence flag.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.ParcelableModel
import kotlinx.parcelize.parcelableCreator

@ParcelableModel
@StabilityInferred(parameters = 0)
@Keep
class SearchCtyhocnsQueryData(
    val poiGeocode: PoiGeocode? = null
) : Parcelable {

    /**
     * Returning 0 declares that the flattened content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (poiGeocode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            poiGeocode.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SearchCtyhocnsQueryData> {
        override fun createFromParcel(parcel: Parcel): SearchCtyhocnsQueryData {
            // The nested creator is obtained through parcelize's parcelableCreator rather than by
            // naming PoiGeocode.CREATOR directly. It must consume exactly what
            // PoiGeocode.writeToParcel wrote, or any data that follows in the parcel would be
            // misread.
            return SearchCtyhocnsQueryData(
                if (parcel.readInt() == 0) null else parcelableCreator<PoiGeocode>().createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<SearchCtyhocnsQueryData?> {
            return arrayOfNulls(size)
        }
    }
}
