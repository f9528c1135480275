/*
 * Holds an enrollment phone number and its country code and moves them through a Parcel as two
 * nullable strings. writeToParcel writes the number first and then the country code, which is the
 * order createFromParcel reads them, so any new field must go in the same position on both sides.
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
class EnrollPhoneInput(// 电话号码
    @field:Nullable
    var phoneNumber: String? = null,// 国家代码
    @field:Nullable
    var countryCode: String? = null) : Parcelable {

    companion object {

        @NonNull
        @JvmField
        val CREATOR = object : Parcelable.Creator<EnrollPhoneInput> {
            // The first string read is the phone number and the second is the country code,
            // matching writeToParcel.
            override fun createFromParcel(parcel: Parcel) =
                    EnrollPhoneInput(parcel.readString(),
                            parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<EnrollPhoneInput>(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneNumber)
        parcel.writeString(countryCode)
    }

    override fun describeContents(): Int {
        return 0
    }
}
