/*
 * Carries an optional list of ctyhocn strings through an Android Parcel. writeStringList writes -1
 * for null and otherwise a count followed by each string, and createStringArrayList reverses that,
 * returning null for -1, so no separate presence flag is needed.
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
class HotelsInput(

    @Nullable
	val ctyhocns: List<String>? = null

) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeStringList(ctyhocns)

	}

	class Creator : android.os.Parcelable.Creator<HotelsInput> {
		override fun createFromParcel(parcel: Parcel): HotelsInput {

			val ctyhocns: List<String>?
			ctyhocns = parcel.createStringArrayList()

			return HotelsInput(
				ctyhocns,
			)
		}

		override fun newArray(size: Int): Array<HotelsInput?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@NonNull
		@JvmField
		val CREATOR: Parcelable.Creator<HotelsInput> = Creator()
	}
}
