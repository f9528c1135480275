/*
 * Holds two optional strings, time and prefix, and parcels them as two consecutive strings.
 */
package cn.syvizo.android.hhonors.core.bean.latesthotel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker

@Keep
@TypeMarker
data class Open(
    val time: String? = null,
    val prefix: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(time)
        dest.writeString(prefix)
    }

    class OpenCreator : Parcelable.Creator<Open> {
        override fun createFromParcel(parcel: Parcel): Open {
            // Kotlin evaluates arguments left to right, so the first readString fills time and the
            // second fills prefix, matching the write order. Swapping them would silently exchange
            // the two values.
            return Open(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Open?> {
            return newOpenArray(size)
        }

        fun newOpenArray(size: Int): Array<Open?> {
            return arrayOfNulls<Open>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Open> = OpenCreator()
    }
}
