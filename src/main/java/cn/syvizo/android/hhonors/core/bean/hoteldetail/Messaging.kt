/*
 * Wraps a nullable Boolean and parcels it as up to two ints, so null, false and true all survive
 * the round trip through CREATOR.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.BeanMarker

@Keep
@BeanMarker
class Messaging(
    var chinaAppKipsuEnabled: Boolean? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag, then the value as 1 or 0
        if (chinaAppKipsuEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (chinaAppKipsuEnabled!!) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Messaging> {
        /**
         * A leading 0 means null, and no second int is read; otherwise the second int becomes the
         * value, with any nonzero int read as true.
         */
        override fun createFromParcel(parcel: Parcel): Messaging =
            Messaging(if (parcel.readInt() == 0) null else parcel.readInt() != 0)

        override fun newArray(size: Int): Array<Messaging?> = arrayOfNulls(size)
    }

}
