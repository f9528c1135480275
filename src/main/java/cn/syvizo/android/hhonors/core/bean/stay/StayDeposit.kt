/*
 * Parcels a single nullable deposit amount behind a leading int flag, where 0 means null and
 * anything else means a double follows; the private constructor mirrors that layout when CREATOR
 * rebuilds an instance.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.ParcelDoubleWriter
import unnamed.TypeMarker3

@Keep
@TypeMarker3
data class StayDeposit(
    var amount: Double? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<StayDeposit> {
        override fun createFromParcel(parcel: Parcel) = StayDeposit(parcel)
        override fun newArray(size: Int): Array<StayDeposit?> = arrayOfNulls(size)
    }

    /**
     * For example, a stream of 1 then 12.5 gives amount 12.5, while a lone 0 gives null and no
     * double is read.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        amount.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                ParcelDoubleWriter.writeIntAndDouble(dest, 1, it)
            }
        }
    }
}
