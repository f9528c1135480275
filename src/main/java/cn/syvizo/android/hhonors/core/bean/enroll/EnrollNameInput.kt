package cn.syvizo.android.hhonors.core.bean.enroll

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.NonNull2
import unnamed.Nullable2
import unnamed.TypeMarker3

/**
 * Parcel layout is two strings, firstName then lastName. Either may be null and still round-trips
 * as null.
 */
@Keep
@TypeMarker3
@StabilityInferred(parameters = 0)
class EnrollNameInput(// 名
    @field:Nullable2
    var firstName: String? = null,// 姓
    @field:Nullable2
    var lastName: String? = null) : Parcelable {

    companion object {

        @NonNull2
        @JvmField
        val CREATOR = object : Parcelable.Creator<EnrollNameInput> {
            override fun createFromParcel(parcel: Parcel) =
                    EnrollNameInput(parcel.readString(),
                            parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<EnrollNameInput>(size)
        }
    }

    /**
     * Must write in the same order createFromParcel reads. Swapping either side silently swaps
     * first and last name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
    }

    override fun describeContents(): Int {
        return 0
    }
}
