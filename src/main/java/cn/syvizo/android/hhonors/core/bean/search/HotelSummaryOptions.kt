/*
 * Bundles a PageInfo under _hotels with a list of HotelSummary items for parcelling. The writer
 * emits _hotels as a presence flag plus its own parcel data, then the list as a presence flag, a
 * size header and each summary in turn; createFromParcel consumes exactly that sequence and
 * rebuilds the list as an ArrayList.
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

/**
 * @param _hotels                  PageInfo结构体
 * @param hotels                  HotelSummary结构体列表
 */
@Keep
@TypeMarker3
class HotelSummaryOptions(

    @Nullable
	val _hotels: PageInfo? = null,

    @Nullable
	val hotels: List<HotelSummary>? = null

) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if(_hotels == null){
			dest.writeInt(0)
		}else{
			dest.writeInt(1)
			// PageInfo must write exactly what PageInfo.CREATOR reads, since the hotels list data
			// begins right where it stops.
			_hotels.writeToParcel(dest, flags)
		}

		if(hotels == null){
			dest.writeInt(0)
		}else{
			// writes the presence flag and the list header, then yields the items
			val writer = ParcelListWriter.writeHeaderAndIterate(dest, 1, hotels)
			while (writer.hasNext()){
				(writer.next() as HotelSummary).writeToParcel(dest, flags)
			}
		}

	}

	class Creator : android.os.Parcelable.Creator<HotelSummaryOptions> {
		override fun createFromParcel(parcel: Parcel): HotelSummaryOptions {

			val _hotels: PageInfo?
			if(parcel.readInt() == 0){
				_hotels = null
			}else{
				_hotels = PageInfo.CREATOR.createFromParcel(parcel)
			}

			val hotels: ArrayList<HotelSummary>?
			if(parcel.readInt() == 0){
				hotels = null
			}else{
				// A header of 0 leaves the loop unentered and gives an empty list, which is
				// distinct from the null produced by a 0 presence flag.
				val collectionSize = parcel.readInt()
				val list = ArrayList<HotelSummary>(collectionSize)
				// each call reads one item into the list and returns the next index
				var index = 0
				while (index != collectionSize){
					index = ParcelListReader.readNext(HotelSummary.CREATOR, parcel, list, index, 1)
				}
				hotels = list
			}

			return HotelSummaryOptions(
				_hotels,
				hotels,
			)
		}

		override fun newArray(size: Int): Array<HotelSummaryOptions?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@NonNull
		@JvmField
		val CREATOR: Parcelable.Creator<HotelSummaryOptions> = Creator()
	}
}
