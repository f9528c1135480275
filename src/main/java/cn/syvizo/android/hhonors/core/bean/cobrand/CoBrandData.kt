/*
 * Outermost of three nested wrappers: CoBrandData holds CoBrandCoBrandData, which holds
 * CoBrandBoComData. Each level writes a 1/0 flag, then its child only when the child is present.
 * With every level present, the parcel holds 1, 1, then the string. With cobrand null it holds
 * only 0.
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
data class CoBrandData(
    @Nullable
    val cobrand: CoBrandCoBrandData? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (cobrand != null) {
            dest.writeInt(1)
            // Writing the child right after the flag gives the 1, 1, string layout when both
            // levels are present.
            cobrand.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @NonNull
        @JvmField val CREATOR = object : Parcelable.Creator<CoBrandData> {
            override fun createFromParcel(parcel: Parcel): CoBrandData {
                // Only when the flag is nonzero is the parcel passed to
                // CoBrandCoBrandData.CREATOR, which then reads its own bocom flag.
                val cobrand = if (parcel.readInt() != 0) {
                    CoBrandCoBrandData.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
                return CoBrandData(
                    cobrand
                )
            }

            override fun newArray(size: Int): Array<CoBrandData?> = arrayOfNulls(size)
        }
    }
}
