/*
 * Wraps a single RoomQRCodeForEncodeContent under reservationQrCode and parcels it by delegation,
 * adding no data of its own to the stream.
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
data class RoomQRCodeForEncodeData(

    var reservationQrCode: RoomQRCodeForEncodeContent,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The nested content is written inline rather than through writeParcelable, so no class name
     * or null marker comes before it. The reader must therefore call the content's CREATOR
     * directly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        reservationQrCode.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RoomQRCodeForEncodeData> {
            override fun createFromParcel(parcel: Parcel) = RoomQRCodeForEncodeData(
                RoomQRCodeForEncodeContent.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int) = arrayOfNulls<RoomQRCodeForEncodeData>(size)
        }
    }
}
