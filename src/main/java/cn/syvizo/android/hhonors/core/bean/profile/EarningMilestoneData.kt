/*
 * Wraps a required EarningMilestoneStr and parcels it by delegating to that type's own
 * writeToParcel and CREATOR, with no presence marker of its own.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 1)
class EarningMilestoneData(
    val data: EarningMilestoneStr,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // No marker is written, so the bytes here are exactly those of the nested
            // EarningMilestoneStr, and the reader must expect it every time.
            data.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<EarningMilestoneData> {
        override fun createFromParcel(parcel: Parcel): EarningMilestoneData {
            return parcel.run {
                // The nested value is read straight from the current parcel position, which relies
                // on writeToParcel having written nothing before it.
                EarningMilestoneData(
                    data = EarningMilestoneStr.createFromParcel(parcel)
                )
            }
        }

        override fun newArray(size: Int): Array<EarningMilestoneData?> {
            return arrayOfNulls(size)
        }
    }
}
