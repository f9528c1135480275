/*
 * Holds an optional total count and parcels it as an int presence flag followed, when present, by
 * the count itself.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import unnamed.ParcelIntegerWriter
import unnamed.TypeMarker3

@Keep
@TypeMarker3
class HotelsPageInfo(

    @Nullable
	val totalSize: Int? = null

) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if(totalSize == null){
			dest.writeInt(0)
		}else{
			// writes the presence flag followed by the value
			ParcelIntegerWriter.writeFlagAndValue(dest, 1, totalSize)
		}

	}

	class Creator : android.os.Parcelable.Creator<HotelsPageInfo> {
		override fun createFromParcel(parcel: Parcel): HotelsPageInfo {

			val totalSize: Int?
			if(parcel.readInt() == 0){
				totalSize = null
			}else{
				totalSize = parcel.readInt()
			}

			return HotelsPageInfo(
				totalSize,
			)
		}

		override fun newArray(size: Int): Array<HotelsPageInfo?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@NonNull
		@JvmField
		val CREATOR: Parcelable.Creator<HotelsPageInfo> = Creator()
	}
}
