/*
 * Carries four check-in and room strings between Android components as a Parcelable. writeToParcel
 * writes them in declaration order, and the private constructor, called by
 * CREATOR.createFromParcel, reads them back in that same order. All four share one type, so
 * swapping either side would silently put values into the wrong fields rather than fail.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.BeanMarker

@Keep
@BeanMarker
data class CheckIn(
    var checkinCompleted: String? = null,
    var checkinStatus: String? = null,
    var roomAssigned: String? = null,
    var roomRequested: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CheckIn> {
        override fun createFromParcel(parcel: Parcel): CheckIn = CheckIn(parcel)

        override fun newArray(size: Int): Array<CheckIn?> = arrayOfNulls(size)
    }

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(checkinCompleted)
        parcel.writeString(checkinStatus)
        parcel.writeString(roomAssigned)
        parcel.writeString(roomRequested)
    }
}
