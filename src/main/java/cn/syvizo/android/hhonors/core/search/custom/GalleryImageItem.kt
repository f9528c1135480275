/*
 * Holds one gallery image's URL and optional caption, both nullable, and can be flattened into a
 * Parcel so lists of these items can travel in Fragment argument bundles.
 */
package cn.syvizo.android.hhonors.core.search.custom

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.DataModel

@Keep
@DataModel
data class GalleryImageItem(
    val url: String?,
    val alt: String? = null
) : Parcelable {

    /**
     * Writes url then alt; createFromParcel must read them back in this same order or the two
     * fields swap.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(alt)
    }

    override fun describeContents(): Int {
        // Returns 0 because the item holds only strings, with no file descriptors to flag.
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<GalleryImageItem> {
            override fun createFromParcel(parcel: Parcel): GalleryImageItem {
                val url = parcel.readString()
                val alt = parcel.readString()
                return GalleryImageItem(
                    url,
                    alt
                )
            }

            override fun newArray(size: Int): Array<GalleryImageItem?> {
                // The array starts filled with nulls for the framework to populate.
                return arrayOfNulls(size)
            }
        }
    }
}
