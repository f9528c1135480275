/*
 * Describes one hotel image by URL, brand code, caption and alt text, all nullable strings, and
 * writes them to a Parcel in a fixed order. HotelGalleryImage and HotelImages write it inline:
 * they put their own null flag before calling writeToParcel and read the image back through
 * CREATOR.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.TypeMarker3

@Keep
@TypeMarker3
class HotelImage(
        var url: String? = null,
        var brandCode: String? = null,
        var caption: String? = null,
        var altText: String? = null
) :Parcelable{
        companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<HotelImage> {
                        override fun createFromParcel(parcel: Parcel): HotelImage {
                                // Reads url, brandCode, caption, altText in the same sequence that
                                // writeToParcel writes them; a null string comes back as null.
                                return HotelImage(
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readString(),
                                        parcel.readString()
                                )
                        }

                        override fun newArray(size: Int): Array<HotelImage?> {
                                return arrayOfNulls(size)
                        }
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(url)
                dest.writeString(brandCode)
                dest.writeString(caption)
                dest.writeString(altText)
        }
}
