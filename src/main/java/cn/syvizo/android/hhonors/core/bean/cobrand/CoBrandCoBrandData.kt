/*
 * Wraps an optional CoBrandBoComData in the field bocom and copies it through a Parcel. The field
 * is written as a flag int and, when present, the nested record follows right after it. CREATOR
 * reads the flag and, only if it is nonzero, passes the same parcel on to
 * CoBrandBoComData.CREATOR. A null field writes a single 0 and comes back null.
 */
package cn.syvizo.android.hhonors.core.bean.cobrand

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import unnamed.TypeMarker3

@TypeMarker3
@Keep
@StabilityInferred(parameters = 1)
data class CoBrandCoBrandData(
    @Nullable
    val bocom: CoBrandBoComData? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (bocom != null) {
            dest.writeInt(1)
            // The nested writer appends its string right after the 1, which is where
            // CoBrandBoComData.CREATOR starts reading.
            bocom.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @NonNull
        @JvmField val CREATOR = object : Parcelable.Creator<CoBrandCoBrandData> {
            override fun createFromParcel(parcel: Parcel): CoBrandCoBrandData {
                // A zero flag means nothing more was written for bocom, so no nested read takes
                // place.
                val bocom = if (parcel.readInt() != 0) {
                    CoBrandBoComData.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
                return CoBrandCoBrandData(
                    bocom
                )
            }

            override fun newArray(size: Int): Array<CoBrandCoBrandData?> = arrayOfNulls(size)
        }
    }
}
