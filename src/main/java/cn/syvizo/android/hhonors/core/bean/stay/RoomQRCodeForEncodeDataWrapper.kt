/*
 * Wraps one RoomQRCodeForEncodeData under data and parcels it by delegation, so its Parcel layout
 * is exactly that of the nested content.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.ParcelableMarker

@Keep
@StabilityInferred(parameters = 0)
@ParcelableMarker
data class RoomQRCodeForEncodeDataWrapper(

    var data: RoomQRCodeForEncodeData,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The data is written inline with no marker before it, so createFromParcel has to call
     * RoomQRCodeForEncodeData.CREATOR itself, and data can't be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        data.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RoomQRCodeForEncodeDataWrapper> {
            override fun createFromParcel(parcel: Parcel) = RoomQRCodeForEncodeDataWrapper(
                RoomQRCodeForEncodeData.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int) = arrayOfNulls<RoomQRCodeForEncodeDataWrapper>(size)
        }
    }
}
