/*
 * Holds an optional first and last name and passes them through a Parcel as two strings, first
 * name before last, and CREATOR reads them in the same order.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.TypeMarker3

@Keep
@StabilityInferred(parameters = 0)
@TypeMarker3
class Name(
    var firstName: String? = null,
    var lastName: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Name> =
            object : Parcelable.Creator<Name> {
                override fun createFromParcel(parcel: Parcel): Name =
                    Name(parcel.readString(), parcel.readString())

                override fun newArray(size: Int): Array<Name?> = arrayOfNulls(size)
            }
    }
}
