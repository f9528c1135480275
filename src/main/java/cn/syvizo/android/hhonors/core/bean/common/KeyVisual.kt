/*
 * Holds a key visual's URL, type, deep link and post URL as optional strings and moves them
 * through an Android Parcel, with the companion CREATOR rebuilding what writeToParcel wrote.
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
data class KeyVisual(val url: String? = null, val type: String? = null, val deeplink: String? = null, val postURL: String? = null) : Parcelable {
    companion object CREATOR : Parcelable.Creator<KeyVisual> {

        override fun createFromParcel(source: Parcel): KeyVisual {
            return KeyVisual(
                url = source.readString(),
                type = source.readString(),
                deeplink = source.readString(),
                postURL = source.readString()
            )
        }

        override fun newArray(size: Int): Array<KeyVisual?> {
            return arrayOfNulls(size)
        }


    }

    /**
     * The order here must match createFromParcel exactly, since the strings carry no names;
     * swapping two writes would put the deep link into type when the object is read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(type)
        dest.writeString(deeplink)
        dest.writeString(postURL)
    }

    override fun describeContents(): Int {
        return 0
    }
}
