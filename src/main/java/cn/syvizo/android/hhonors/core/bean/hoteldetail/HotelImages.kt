/*
 * Groups a hotel's image gallery with a master image, whose URL getCover returns as the cover, and
 * writes both to a Parcel. The gallery is written as a flag, then a count, then each
 * HotelGalleryImage inline. The master is written as a flag followed by the HotelImage strings.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.TypeMarker3

@Keep
@TypeMarker3
class HotelImages(
    var gallery: List<HotelGalleryImage>? = null,
    var master: HotelImage? = null
):Parcelable{
    /**
     * Returns null when master is null or its url is null.
     */
    fun getCover():String? {
        return master?.url
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HotelImages> {
            override fun createFromParcel(parcel: Parcel): HotelImages {
                return HotelImages(
                    parcel.run { if (readInt()==0) null else ArrayList<HotelGalleryImage>().apply {
                        (0 until readInt()).forEach {
                            add(HotelGalleryImage.CREATOR.createFromParcel(parcel))
                        }
                    } },
                    parcel.run { if (readInt()==0) null else HotelImage.CREATOR.createFromParcel(this) }
                )
            }

            override fun newArray(size: Int): Array<HotelImages?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // A null gallery writes only 0, while an empty one writes 1 and then 0, so the reader
            // can tell null and empty apart.
            gallery?.let {
                writeInt(1)
                writeInt(it.size)
                for (entry in it) {
                    entry.writeToParcel(this, flags)
                }
            } ?: writeInt(0)
        }
        dest.run { master?.let { writeInt(1);it.writeToParcel(this, flags) } ?: writeInt(0) }
    }
}
