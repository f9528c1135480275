/*
 * Holds four nullable strings and moves them through a Parcel, writing and reading url, type, link
 * and postURL in that fixed order.
 */
package cn.syvizo.android.hhonors.core.bean.latesthotel

import unnamed.DataMarker
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@DataMarker
@Keep
data class LatestHotelKeyVisualsMarketingData(
    val url: String? = null,
    val type: String? = null,
    val link: String? = null,
    val postURL: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(type)
        dest.writeString(link)
        dest.writeString(postURL)
    }

    companion object CREATOR : Parcelable.Creator<LatestHotelKeyVisualsMarketingData> {
        override fun createFromParcel(parcel: Parcel): LatestHotelKeyVisualsMarketingData {
            // Each readString fills the next constructor parameter, so the reads map to url, type,
            // link and postURL exactly as writeToParcel wrote them; reordering either side would
            // swap values silently because all four are strings.
            return LatestHotelKeyVisualsMarketingData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LatestHotelKeyVisualsMarketingData?> {
            return arrayOfNulls(size)
        }
    }
}
