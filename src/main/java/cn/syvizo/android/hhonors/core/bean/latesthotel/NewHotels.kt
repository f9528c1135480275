/*
 * Carries a title, an optional campaign entry and an optional hotel list across Android Parcel
 * boundaries. writeToParcel lays the fields out in a fixed sequence, and NewHotelsCreator reads
 * them back in that same sequence. An int flag before each nullable nested value lets null survive
 * the round trip.
 */
package cn.syvizo.android.hhonors.core.bean.latesthotel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.ParcelListReader
import unnamed.ParcelListWriter
import unnamed.TypeMarker

@Keep
@TypeMarker
data class NewHotels(
    val title: String? = null,
    val campaignEntry: CampaignEntry? = null,
    val hotels: List<CampaignHotel>? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // A 0 flag alone stands for null. A 1 is followed by the entry's own fields, which the
        // reader decodes through CampaignEntry.CREATOR.
        if (campaignEntry == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            campaignEntry.writeToParcel(dest, flags)
        }
        if (hotels == null) {
            dest.writeInt(0)
        } else {
            // Writes the presence flag and the list header, then yields the items to write
            val iterator: Iterator<*> = ParcelListWriter.writeListStart(dest, 1, hotels)
            while (iterator.hasNext()) {
                val hotel: CampaignHotel = iterator.next() as CampaignHotel
                hotel.writeToParcel(dest, flags)
            }
        }
    }

    class NewHotelsCreator : Parcelable.Creator<NewHotels> {
        override fun createFromParcel(parcel: Parcel): NewHotels {
            val title = parcel.readString()
            val campaignEntry = if (parcel.readInt() == 0) null else CampaignEntry.CREATOR.createFromParcel(
                parcel
            )
            var hotels: ArrayList<CampaignHotel>? = null
            // A nonzero flag means a count and that many elements follow. An empty list gives
            // count 0, so the loop never runs and an empty list rather than null is restored.
            if (parcel.readInt() != 0) {
                val count = parcel.readInt()
                hotels = ArrayList(count)
                var index = 0
                while (index != count) {
                    // readElement hands back the index to continue from, so the loop ends only
                    // once that index reaches count.
                    index = ParcelListReader.readElement(CampaignHotel.CREATOR, parcel, hotels, index, 1)
                }
            }
            return NewHotels(
                title, campaignEntry, hotels
            )
        }

        override fun newArray(size: Int): Array<NewHotels?> {
            return newHotelsArray(size)
        }

        fun newHotelsArray(size: Int): Array<NewHotels?> {
            return arrayOfNulls<NewHotels>(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where the Parcelable framework
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NewHotels> = NewHotelsCreator()
    }
}
