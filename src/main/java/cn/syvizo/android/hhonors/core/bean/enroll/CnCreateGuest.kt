/*
 * Wraps an optional GuestEnrollmentMutationDataData for Parcel transport, writing a 1 or 0
 * presence int before the nested object so the creator knows whether to read it.
 */
package cn.syvizo.android.hhonors.core.bean.enroll

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.TypeMarker3

@Keep
@TypeMarker3
@StabilityInferred(parameters = 1)
data class CnCreateGuest(

	val data: GuestEnrollmentMutationDataData? = null

) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if ( data == null ) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			data.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
        val CREATOR: Parcelable.Creator<CnCreateGuest> = CnCreateGuestCreator()
    }

	class CnCreateGuestCreator : Parcelable.Creator<CnCreateGuest> {
		override fun createFromParcel(parcel: Parcel): CnCreateGuest {
			// A 0 yields null without reading further bytes; any other value hands the rest of the
			// parcel to the nested creator.
			return CnCreateGuest(data = if ( parcel.readInt() == 0 ) null else GuestEnrollmentMutationDataData.CREATOR.createFromParcel(parcel))
		}

		override fun newArray(size: Int): Array<CnCreateGuest?> {
			return arrayOfNulls(size)
		}
	}

}
