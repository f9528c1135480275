/*
 * Packs a guest's locale, a name, a list of addresses and a list of additional names for passing
 * through an Android Parcel. The writer and the Creator walk the fields in the same order; the
 * nested name and both lists are guarded by an int presence flag, while the locale string relies
 * on Parcel's own null handling. Lists come back as ArrayList of the recorded size, so an empty
 * list stays empty rather than turning null.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import unnamed.ParcelListReader
import unnamed.ParcelListWriter
import unnamed.TypeMarker3

@Keep
@TypeMarker3
class GuestLocalInput(

    @Nullable
	val locale: String? = null,

    @Nullable
	val name: ReservationStandardNameInput? = null,

    @Nullable
	val address: List<ReservationStayAddressInput>? = null,

    @Nullable
	val additionalNames: List<ReservationStandardNameInput>? = null

) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// No presence flag here because writeString already encodes null and readString returns it
		// as null.
		dest.writeString(locale)

		if(name == null){
			dest.writeInt(0)
		}else{
			dest.writeInt(1)
			name.writeToParcel(dest, flags)
		}

		if(address == null){
			dest.writeInt(0)
		}else{
			// writes the presence flag and the list header, then yields the items
			val writer = ParcelListWriter.writeHeaderAndIterate(dest, 1, address)
			while (writer.hasNext()){
				(writer.next() as ReservationStayAddressInput).writeToParcel(dest, flags)
			}
		}

		if(additionalNames == null){
			dest.writeInt(0)
		}else{
			val writer = ParcelListWriter.writeHeaderAndIterate(dest, 1, additionalNames)
			while (writer.hasNext()){
				(writer.next() as ReservationStandardNameInput).writeToParcel(dest, flags)
			}
		}

	}

	class Creator : android.os.Parcelable.Creator<GuestLocalInput> {
		override fun createFromParcel(parcel: Parcel): GuestLocalInput {

			val locale: String?
			locale = parcel.readString()

			val name: ReservationStandardNameInput?
			if(parcel.readInt() == 0){
				name = null
			}else{
				name = ReservationStandardNameInput.CREATOR.createFromParcel(parcel)
			}

			val address: ArrayList<ReservationStayAddressInput>?
			if(parcel.readInt() == 0){
				address = null
			}else{
				// This size is the list header that follows the presence flag. A size of 0 skips
				// the loop and yields an empty list; a size of 2 makes the loop call readNext
				// twice, with index going 0, 1, 2.
				val collectionSize = parcel.readInt()
				val list = ArrayList<ReservationStayAddressInput>(collectionSize)
				// each call reads one item into the list and returns the next index
				var index = 0
				while (index != collectionSize){
					index = ParcelListReader.readNext(ReservationStayAddressInput.CREATOR, parcel, list, index, 1)
				}
				address = list
			}

			val additionalNames: ArrayList<ReservationStandardNameInput>?
			if(parcel.readInt() == 0){
				additionalNames = null
			}else{
				// This list must be read after the address list because both share one Parcel read
				// position.
				val collectionSize = parcel.readInt()
				val list = ArrayList<ReservationStandardNameInput>(collectionSize)
				var index = 0
				while (index != collectionSize){
					index = ParcelListReader.readNext(ReservationStandardNameInput.CREATOR, parcel, list, index, 1)
				}
				additionalNames = list
			}

			return GuestLocalInput(
				locale,
				name,
				address,
				additionalNames,
			)
		}

		override fun newArray(size: Int): Array<GuestLocalInput?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@NonNull
		@JvmField
		val CREATOR: Parcelable.Creator<GuestLocalInput> = Creator()
	}
}
