/*
 * Wraps one optional image URL so it can pass through an Android Parcel: writeToParcel stores just
 * that string, and createFromParcel reads it back, keeping a null URL null.
 */
package cn.syvizo.android.hhonors.core.bean.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.TypeMarker3

@TypeMarker3
@Keep
@StabilityInferred(parameters = 0)
data class ImageUrl(val url: String? = null) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ImageUrl> {

        override fun createFromParcel(source: Parcel): ImageUrl {
            return ImageUrl(
                url = source.readString()
            )
        }

        override fun newArray(size: Int): Array<ImageUrl?> {
            return arrayOfNulls(size)
        }


    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
}
