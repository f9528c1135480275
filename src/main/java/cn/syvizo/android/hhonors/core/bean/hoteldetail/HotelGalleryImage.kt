/*
 * Holds one gallery image with a single category and a category list, and writes and reads these
 * fields in the same order on both sides.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.TypeMarker3

@Keep
@TypeMarker3
class HotelGalleryImage(
    var image: HotelImage? = null,
    var category: String? = null,
    var categories: List<String>? = null
) :Parcelable{
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HotelGalleryImage> {
            override fun createFromParcel(parcel: Parcel): HotelGalleryImage {
                return HotelGalleryImage(
                    parcel.run {
                        // The nested image has an int flag in front of it: 0 means null, and 1 is
                        // followed by the image's four strings, matching writeToParcel.
                        if (readInt()==0) null else HotelImage.CREATOR.createFromParcel(this)
                    },
                    parcel.readString(),
                    parcel.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<HotelGalleryImage?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run { image?.let { writeInt(1);it.writeToParcel(this, flags) } ?: writeInt(0) }
        dest.writeString(category)
        // writeStringList writes its own null marker and count, so createStringArrayList restores
        // null as null without an extra flag here.
        dest.writeStringList(categories)
    }
}
