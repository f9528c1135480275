/*
 * Carries two nullable flags, enabled and showNotice, across a Parcel. Each Boolean? becomes a
 * presence int followed, when present, by 1 or 0 for the value, so null survives the trip.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import androidx.annotation.Keep
import unnamed.TypeMarker3

@Keep
@TypeMarker3
class ApPreAuth(
        val enabled: Boolean? = null,
        val showNotice: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag, then the value as 0/1
        if (enabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (enabled) 1 else 0)
        }
        if (showNotice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (showNotice) 1 else 0)
        }
    }
    companion object CREATOR: Creator<ApPreAuth> {
        /**
         * Kotlin evaluates arguments left to right, so each presence int is read before its value.
         * True arrives as ints 1,1, false as 1,0, and null as a single 0.
         */
        override fun createFromParcel(`in`: Parcel): ApPreAuth = ApPreAuth(
                if (`in`.readInt() == 0) null else `in`.readInt() != 0,
                if (`in`.readInt() == 0) null else `in`.readInt() != 0)
        override fun newArray(size: Int): Array<ApPreAuth?> = arrayOfNulls(size)
    }
}
