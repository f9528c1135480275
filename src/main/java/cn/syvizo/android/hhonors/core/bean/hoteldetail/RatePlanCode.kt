/*
 * Parcelable holder for one nullable code string that is written and read as a single string.
 * Unlike the sibling promotion beans, it is a plain class, so equals and hashCode use identity
 * rather than comparing code.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
class RatePlanCode (
    val code: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RatePlanCode> = object : Parcelable.Creator<RatePlanCode> {
            // Reads exactly one string, so RecommendedSrp can call this directly for each list
            // element.
            override fun createFromParcel(parcel: Parcel): RatePlanCode {
                return RatePlanCode(
                    code = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<RatePlanCode?> {
                return arrayOfNulls(size)
            }
        }
    }
}
