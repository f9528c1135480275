/*
 * Holds one optional string, hhonorsNumber, and copies it through a Parcel. The string is written
 * with writeString, which encodes null by itself, so unlike the nested objects in these classes no
 * separate 1/0 flag is written. Reading back is a single readString.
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
@StabilityInferred(parameters = 0)
data class CoBrandBoComData(
    @Nullable
    val hhonorsNumber: String? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No presence flag is needed here; a null written by writeString reads back as null from
        // readString in createFromParcel.
        dest.writeString(hhonorsNumber)
    }

    companion object {
        @NonNull
        @JvmField val CREATOR = object : Parcelable.Creator<CoBrandBoComData> {
            override fun createFromParcel(parcel: Parcel): CoBrandBoComData {
                val hhonorsNumber = parcel.readString()
                return CoBrandBoComData(
                    hhonorsNumber
                )
            }

            override fun newArray(size: Int): Array<CoBrandBoComData?> = arrayOfNulls(size)
        }
    }
}
