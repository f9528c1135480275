/*
 * Parcelable holder for one nullable promotion code string.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.ParcelMarker

@Keep
@StabilityInferred(parameters = 0)
@ParcelMarker
class Active(

    val promotionCode: String? = null,

    ) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Active> = Creator()
    }

    /**
     * Returning 0 signals that the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null and readString in createFromParcel returns it, so a null code
     * round-trips as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(promotionCode)
    }

    class Creator : Parcelable.Creator<Active> {
        override fun createFromParcel(source: Parcel): Active {
            return Active(
                source.readString(),
            )
        }

        override fun newArray(size: Int): Array<Active?> = arrayOfNulls(size)
    }
}
