/*
 * Parcels one mutable email string; the creator rebuilds it from a single readString, so write and
 * read stay one string each.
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
class EnrollEmailInput(

	var emailAddress: String? = null

) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<EnrollEmailInput> = EnrollEmailInputCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field is a var, so the value written is whatever it holds when the parcel is built,
     * including null, which readString hands back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(emailAddress)
    }

    class EnrollEmailInputCreator : Parcelable.Creator<EnrollEmailInput> {
        override fun createFromParcel(parcel: Parcel): EnrollEmailInput {
            return EnrollEmailInput(parcel.readString())
        }

        override fun newArray(size: Int): Array<EnrollEmailInput?> {
            return arrayOfNulls(size)
        }
    }
}
