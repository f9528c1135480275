/*
 * Holds an optional video URL and an integer size, and writes them to a Parcel and rebuilds them
 * from it. writeToParcel puts the string first and the int second, and the creator behind CREATOR
 * reads them in that same order.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.BeanMarker

@Keep
@BeanMarker
class VideoFile(
    val url: String? = null,
    val filesize: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(filesize)
    }

    class VideoFileCreator : Parcelable.Creator<VideoFile> {
        override fun createFromParcel(parcel: Parcel): VideoFile {
            // Kotlin evaluates arguments from left to right, so the string is read before the int,
            // matching the write order. If either order changes, the values land in the wrong
            // fields.
            return VideoFile(parcel.readString(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<VideoFile?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoFile> = VideoFileCreator()
    }
}
