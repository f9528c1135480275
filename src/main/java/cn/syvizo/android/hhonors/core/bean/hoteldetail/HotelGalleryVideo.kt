/*
 * Carries a gallery video's title, caption, URL and poster image URL as four nullable strings, and
 * copies them into and out of a Parcel.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.TypeMarker3

@Keep
@TypeMarker3
class HotelGalleryVideo(
    var title: String? = null,
    val caption:String?=null,
    val url:String?=null,
    val posterImageUrl:String?=null
):Parcelable{

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HotelGalleryVideo> {
            override fun createFromParcel(parcel: Parcel): HotelGalleryVideo {
                // The reads follow the write order: title, caption, url, posterImageUrl. Because
                // all four are strings, swapping the order on either side would quietly put values
                // into the wrong fields.
                return HotelGalleryVideo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<HotelGalleryVideo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(caption)
        dest.writeString(url)
        dest.writeString(posterImageUrl)
    }
}
