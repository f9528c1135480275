/*
 * Carries one geocoding result made of a nullable Boolean flag, a place type, an address and a
 * geometry, all parcelled in that fixed order. Each field goes out as an int flag, 0 for null and
 * nonzero for present, followed by its payload, and createFromParcel reads the same sequence back,
 * so both sides must change together.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import unnamed.ParcelBooleanWriter
import unnamed.TypeMarker3

@Keep
@TypeMarker3
class GeocodePlace(

    @Nullable
	val forceGeospatial: Boolean? = null,

    @Nullable
	val type: GeocodePlaceType? = null,

    @Nullable
	val address: GeocodeAddress? = null,

    @Nullable
	val geometry: GeocodeGeometry? = null

) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// The reader takes a second int after the flag and treats any nonzero value as true, so
		// true and false both survive the round trip while null stays distinct.
		if(forceGeospatial == null){
			dest.writeInt(0)
		}else{
			// writes the presence flag followed by the value
			ParcelBooleanWriter.writeFlagAndValue(dest, 1, forceGeospatial)
		}

		if(type == null){
			dest.writeInt(0)
		}else{
			dest.writeInt(1)
			// The enum travels by its constant name, not by its value string, and valueOf on the
			// read side throws IllegalArgumentException for any name it does not know.
			dest.writeString(type.name)
		}

		if(address == null){
			dest.writeInt(0)
		}else{
			dest.writeInt(1)
			address.writeToParcel(dest, flags)
		}

		if(geometry == null){
			dest.writeInt(0)
		}else{
			dest.writeInt(1)
			geometry.writeToParcel(dest, flags)
		}

	}

	class Creator : android.os.Parcelable.Creator<GeocodePlace> {
		override fun createFromParcel(parcel: Parcel): GeocodePlace {

			val forceGeospatial: Boolean?
			if(parcel.readInt() == 0){
				forceGeospatial = null
			}else{
				forceGeospatial = parcel.readInt() != 0
			}

			val type: GeocodePlaceType?
			if(parcel.readInt() == 0){
				type = null
			}else{
				type = GeocodePlaceType.valueOf(parcel.readString()!!)
			}

			val address: GeocodeAddress?
			if(parcel.readInt() == 0){
				address = null
			}else{
				address = GeocodeAddress.CREATOR.createFromParcel(parcel)
			}

			val geometry: GeocodeGeometry?
			if(parcel.readInt() == 0){
				geometry = null
			}else{
				geometry = GeocodeGeometry.CREATOR.createFromParcel(parcel)
			}

			return GeocodePlace(
				forceGeospatial,
				type,
				address,
				geometry,
			)
		}

		override fun newArray(size: Int): Array<GeocodePlace?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@NonNull
		@JvmField
		val CREATOR: Parcelable.Creator<GeocodePlace> = Creator()
	}
}
