/*
 * Holds an optional point and an optional bounding box and moves them through an Android Parcel.
 * writeToParcel and Creator.createFromParcel must stay mirror images: each field is an int
 * presence flag (0 for null, 1 for present) followed, only when present, by the nested object's
 * own parcel data, in the order location then bounds.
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
class GeocodeGeometry(

    @Nullable
	val location: GeocodeCoordinate? = null,

    @Nullable
	val bounds: GeocodeCoordinateBoundingBox? = null

) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Reordering these two blocks without changing createFromParcel to match would make the
		// reader hand bounds data to the location creator.
		if(location == null){
			dest.writeInt(0)
		}else{
			dest.writeInt(1)
			location.writeToParcel(dest, flags)
		}

		if(bounds == null){
			dest.writeInt(0)
		}else{
			dest.writeInt(1)
			bounds.writeToParcel(dest, flags)
		}

	}

	class Creator : android.os.Parcelable.Creator<GeocodeGeometry> {
		override fun createFromParcel(parcel: Parcel): GeocodeGeometry {

			val location: GeocodeCoordinate?
			if(parcel.readInt() == 0){
				location = null
			}else{
				location = GeocodeCoordinate.CREATOR.createFromParcel(parcel)
			}

			val bounds: GeocodeCoordinateBoundingBox?
			if(parcel.readInt() == 0){
				bounds = null
			}else{
				bounds = GeocodeCoordinateBoundingBox.CREATOR.createFromParcel(parcel)
			}

			return GeocodeGeometry(
				location,
				bounds,
			)
		}

		override fun newArray(size: Int): Array<GeocodeGeometry?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@NonNull
		@JvmField
		val CREATOR: Parcelable.Creator<GeocodeGeometry> = Creator()
	}
}
