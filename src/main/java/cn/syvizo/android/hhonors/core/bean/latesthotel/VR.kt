/*
 * Holds a link and an optional ImageUrl icon, and parcels them as the link string, a 0/1 presence
 * flag, then the icon's own fields when the flag is 1. createFromParcel reads them back in that
 * order, relying on Kotlin evaluating constructor arguments left to right.
 */
package cn.syvizo.android.hhonors.core.bean.latesthotel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.bean.common.ImageUrl
import unnamed.TypeMarker3

@Keep
@TypeMarker3
data class VR(
    val link: String? = null,
    val icon: ImageUrl? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(link)
        if (icon == null) {
            parcel.writeInt(0)
            // The early return works only because icon is the last field written.
            return
        }
        parcel.writeInt(1)
        icon.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VR> = object : Parcelable.Creator<VR> {
            override fun createFromParcel(parcel: Parcel): VR {
                return VR(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else ImageUrl.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<VR?> = arrayOfNulls(size)
        }
    }
}
