/*
 * Holds one optional, mutable string and parcels it with writeString and readString, which carry
 * null through unchanged, so no presence marker is needed.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
class Earningprefs(
    var firstMilestone: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Because firstMilestone is a var, the value written is whatever it holds at the
            // moment the parcel is written.
            writeString(firstMilestone)
        }
    }

    companion object CREATOR : Parcelable.Creator<Earningprefs> {
        override fun createFromParcel(parcel: Parcel): Earningprefs {
            return parcel.run {
                Earningprefs(
                    firstMilestone = readString()
                )
            }
        }

        override fun newArray(size: Int): Array<Earningprefs?> {
            return arrayOfNulls(size)
        }
    }
}
