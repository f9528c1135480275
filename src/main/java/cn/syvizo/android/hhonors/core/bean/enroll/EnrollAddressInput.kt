/*
 * Parcels a single nullable country string. Since this is not a data class, two instances with the
 * same country are not equal by value.
 */
package cn.syvizo.android.hhonors.core.bean.enroll

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.TypeMarker3

@Keep
@TypeMarker3
@StabilityInferred(parameters = 0)
class EnrollAddressInput(

	val country: String? = null

) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<EnrollAddressInput> = EnrollAddressInputCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel.writeString accepts null and readString returns it again, so no presence flag is
        // needed, unlike the nested objects in EnrollInput.
        parcel.writeString(country)
    }

    class EnrollAddressInputCreator : Parcelable.Creator<EnrollAddressInput> {
        override fun createFromParcel(parcel: Parcel): EnrollAddressInput {
            return EnrollAddressInput(parcel.readString())
        }

        override fun newArray(size: Int): Array<EnrollAddressInput?> {
            return arrayOfNulls(size)
        }
    }
}
