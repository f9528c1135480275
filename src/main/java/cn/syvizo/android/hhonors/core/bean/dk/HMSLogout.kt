/*
 * Carries an optional device id across a Parcel as one string. writeToParcel and HMSLogoutCreator
 * each handle exactly that one value, so a new field must be added to both in the same position.
 */
package cn.syvizo.android.hhonors.core.bean.dk

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.TypeMarker

@Keep
@StabilityInferred(parameters = 0)
@TypeMarker
data class HMSLogout(
    val deviceId: String? = null,
) : Parcelable {
    companion object {
        @JvmField val CREATOR : Parcelable.Creator<HMSLogout> = HMSLogoutCreator()
        }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null and readString returns it as null, so no presence flag is
        // needed here.
        dest.writeString(this.deviceId)
    }
    class HMSLogoutCreator : Parcelable.Creator<HMSLogout> {
        override fun createFromParcel(parcel: Parcel): HMSLogout {
            return HMSLogout(deviceId = parcel.readString())
        }
        fun createArray(size: Int): Array<HMSLogout?> {
            return arrayOfNulls(size)
        }
        override fun newArray(size: Int): Array<HMSLogout?> {
            return createArray(size)
        }
    }
}
