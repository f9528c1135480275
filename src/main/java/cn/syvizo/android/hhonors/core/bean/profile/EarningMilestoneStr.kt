/*
 * Holds one non-null string and parcels it as a single writeString, rebuilding it from readString
 * when read back.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
class EarningMilestoneStr(
    val firstMilestone: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(firstMilestone)
        }
    }

    companion object CREATOR : Parcelable.Creator<EarningMilestoneStr> {
        override fun createFromParcel(parcel: Parcel): EarningMilestoneStr {
            return parcel.run {
                // The !! makes a parcel that holds a null string at this position throw
                // NullPointerException instead of producing an instance. writeToParcel cannot
                // write null here because the field is non-nullable.
                EarningMilestoneStr(
                    firstMilestone = readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<EarningMilestoneStr?> {
            return arrayOfNulls(size)
        }
    }
}
