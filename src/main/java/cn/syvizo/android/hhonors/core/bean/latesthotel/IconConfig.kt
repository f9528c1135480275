/*
 * Holds an optional link and icon source and copies them through an Android Parcel. Both strings
 * are written in declaration order and read back in the same order.
 */
package cn.syvizo.android.hhonors.core.bean.latesthotel

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.TypeMarker3

@Keep
@TypeMarker3
data class IconConfig(
        val link: String? = null,
        val iconSrc: String? = null
): Parcelable{
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(link)
                parcel.writeString(iconSrc)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<IconConfig> {
                /**
                 * The reads must match the write order in writeToParcel: the first string becomes
                 * link and the second becomes iconSrc. Reordering either side would swap the two
                 * fields.
                 */
                override fun createFromParcel(parcel: Parcel): IconConfig{
                        return IconConfig(
                                parcel.readString(),
                                parcel.readString())
                }

                override fun newArray(size: Int): Array<IconConfig?> {
                        return arrayOfNulls(size)
                }
        }
}
