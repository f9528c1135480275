/*
 * Holds an enrollment first and last name and moves them through a Parcel as two nullable strings.
 * writeToParcel and CREATOR.createFromParcel must use the same order, first name then last name,
 * so both sides have to change together.
 */
package cn.syvizo.android.hhonors.core.bean.enroll

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import unnamed.TypeMarker3

@Keep
@TypeMarker3
@StabilityInferred(parameters = 0)
class EnrollNameInput(// 名
    @field:Nullable
    var firstName: String? = null,// 姓
    @field:Nullable
    var lastName: String? = null) : Parcelable {

    companion object {

        @NonNull
        @JvmField
        val CREATOR = object : Parcelable.Creator<EnrollNameInput> {
            // The reads follow the write order, so swapping them would silently exchange the first
            // and last name.
            override fun createFromParcel(parcel: Parcel) =
                    EnrollNameInput(parcel.readString(),
                            parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<EnrollNameInput>(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null name is written as a null string and comes back as null.
        parcel.writeString(firstName)
        parcel.writeString(lastName)
    }

    override fun describeContents(): Int {
        return 0
    }
}
