/*
 * Wraps an optional HMSLogout so it can cross a Parcel. The writer puts a 0 or 1 presence flag
 * before the nested fields. HMSLogoutDataCreator reads that flag and, when it is set, lets
 * HMSLogout.CREATOR read the string that follows, so both sides must agree on the layout.
 */
package cn.syvizo.android.hhonors.core.bean.dk

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.TypeMarker

@Keep
@StabilityInferred(parameters = 1)
@TypeMarker
data class HMSLogoutData(
    val hmsLogout: HMSLogout? = null,
) : Parcelable {
    companion object {
        @JvmField val CREATOR : Parcelable.Creator<HMSLogoutData> = HMSLogoutDataCreator()
        }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        hmsLogout.let {
            if (it==null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest,flags)
            }
        }
    }
    class HMSLogoutDataCreator : Parcelable.Creator<HMSLogoutData> {
        override fun createFromParcel(parcel: Parcel): HMSLogoutData {
            // If the flag is 0, nothing more is read. A parcel holding 1 and then a device id
            // string gives an HMSLogout with that id.
            return HMSLogoutData(hmsLogout = parcel.let { if (parcel.readInt() == 0) null else HMSLogout.CREATOR.createFromParcel(parcel) })
        }
        fun createArray(size: Int): Array<HMSLogoutData?> {
            return arrayOfNulls(size)
        }
        override fun newArray(size: Int): Array<HMSLogoutData?> {
            return createArray(size)
        }
    }
}
