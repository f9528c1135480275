/*
 * Wraps a single nullable ctyhocn string so a hotel summary can pass through an Android Parcel,
 * writing and reading that one string with Parcel's built-in null support.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import unnamed.TypeMarker3

@Keep
@TypeMarker3
class HotelSummary(

    @Nullable
	val ctyhocn: String? = null

) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// writeString encodes null itself, so no separate presence flag precedes it and the reader
		// calls readString directly.
		dest.writeString(ctyhocn)

	}

	class Creator : android.os.Parcelable.Creator<HotelSummary> {
		override fun createFromParcel(parcel: Parcel): HotelSummary {

			val ctyhocn: String?
			ctyhocn = parcel.readString()

			return HotelSummary(
				ctyhocn,
			)
		}

		override fun newArray(size: Int): Array<HotelSummary?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@NonNull
		@JvmField
		val CREATOR: Parcelable.Creator<HotelSummary> = Creator()
	}
}
