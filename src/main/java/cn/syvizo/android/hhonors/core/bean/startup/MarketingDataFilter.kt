/*
 * Describes a marketing data filter by its field, type, display name and an optional multi-select
 * flag, and parcels it as three strings followed by a nullable boolean encoded as ints.
 */
package cn.syvizo.android.hhonors.core.bean.startup

import unnamed.DataMarker

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
@DataMarker
data class MarketingDataFilter(
    val field: String?,
    val type: String? = null,
    val displayName: String? = null,
    val multipleSelect: Boolean? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MarketingDataFilter> {
            // The last argument reads one int for null or two ints for a value: true is written as
            // 1, 1, so the flag 1 is read and then 1 != 0 gives true, while null is a single 0.
            override fun createFromParcel(parcel: Parcel): MarketingDataFilter = MarketingDataFilter(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
            override fun newArray(size: Int): Array<MarketingDataFilter?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(field)
        dest.writeString(type)
        dest.writeString(displayName)
        // Presence flag first, then the value itself when present
        if (multipleSelect == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (multipleSelect) 1 else 0)
        }
    }
}
