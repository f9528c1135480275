/*
 * Parcels a single optional flag saying whether charging is available on site. Null is written as
 * one 0; a value is written as 1 followed by 1 for true or 0 for false. The reader turns any
 * nonzero second int into true.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import androidx.annotation.Keep
import unnamed.TypeMarker3

@Keep
@TypeMarker3
class EvCharging(val hasChargingOnsite: Boolean? = null) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag, then the value as 0/1
        if (hasChargingOnsite == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hasChargingOnsite) 1 else 0)
        }
    }
    companion object CREATOR: Creator<EvCharging> {
        override fun createFromParcel(`in`: Parcel): EvCharging = EvCharging(if (`in`.readInt() == 0) null else `in`.readInt() != 0)
        override fun newArray(size: Int): Array<EvCharging?> = arrayOfNulls(size)
    }
}
