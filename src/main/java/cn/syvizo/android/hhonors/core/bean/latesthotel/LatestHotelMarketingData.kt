/*
 * Holds the marketing details of one hotel and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the strings, then the icon config, then the carousel list, then
 * the four filters. CREATOR's createFromParcel reads them back in exactly that order, so both
 * sides must change together. Each nullable nested value is preceded by an int marker, 0 for null
 * and 1 for present.
 */
package cn.syvizo.android.hhonors.core.bean.latesthotel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.bean.common.KeyVisual
import unnamed.TypeMarker

@TypeMarker
@Keep
data class LatestHotelMarketingData(
    val hotelName: String? = null,
    val hotelId: String? = null,
    val hotelCover: String? = null,
    val hotelOpeningTimePrefix: String? = null,
    val hotelOpeningTime: String? = null,
    val hotelPromotion: String? = null,
    val hotelDescription: String? = null,
    val link: String? = null,
    val tag: String? = null,
    val city: String? = null,
    val region: String? = null,
    val characteristics: String? = null,
    val brandCode: String? = null,
    val iconConfig: IconConfig? = null,
    val hotelCarousal: List<KeyVisual>? = null,
    val filter1: String? = null,
    val filter2: String? = null,
    val filter3: String? = null,
    val filter4: String? = null,
) : Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<LatestHotelMarketingData> = object : Parcelable.Creator<LatestHotelMarketingData> {
            // Reading any field out of order would misalign every value read after it.
            override fun createFromParcel(parcel: Parcel) = LatestHotelMarketingData(
                hotelName = parcel.readString(),
                hotelId = parcel.readString(),
                hotelCover = parcel.readString(),
                hotelOpeningTimePrefix = parcel.readString(),
                hotelOpeningTime = parcel.readString(),
                hotelPromotion = parcel.readString(),
                hotelDescription = parcel.readString(),
                link = parcel.readString(),
                tag = parcel.readString(),
                city = parcel.readString(),
                region = parcel.readString(),
                characteristics = parcel.readString(),
                brandCode = parcel.readString(),
                iconConfig = parcel.run { if (readInt() == 0) null else IconConfig.CREATOR.createFromParcel(this) },
                // A non-zero marker is followed by the list size and the items
                hotelCarousal = if (parcel.readInt() == 0) null else {
                    // A two-item carousel is stored as 1, 2, item, item, and the size read here is
                    // that 2.
                    val size = parcel.readInt()
                    // Marker 1 with size 0 gives back an empty list rather than null, so an empty
                    // list and a missing list stay distinct.
                    ArrayList<KeyVisual>(size).apply {
                        repeat(size) { add(KeyVisual.CREATOR.createFromParcel(parcel)) }
                    }
                },
                filter1 = parcel.readString(),
                filter2 = parcel.readString(),
                filter3 = parcel.readString(),
                filter4 = parcel.readString(),
            )

            // newArray gives back null slots for the framework to fill.
            override fun newArray(size: Int): Array<LatestHotelMarketingData?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(hotelName)
        writeString(hotelId)
        writeString(hotelCover)
        writeString(hotelOpeningTimePrefix)
        writeString(hotelOpeningTime)
        writeString(hotelPromotion)
        writeString(hotelDescription)
        writeString(link)
        writeString(tag)
        writeString(city)
        writeString(region)
        writeString(characteristics)
        writeString(brandCode)
        // The marker decides whether the reader calls IconConfig.CREATOR.
        iconConfig.also {
            if (it == null) writeInt(0) else {
                writeInt(1)
                it.writeToParcel(this, flags)
            }
        }
        hotelCarousal.also {
            if (it == null) writeInt(0) else {
                writeInt(1)
                // The size is written before the items so the reader knows how many items to read.
                writeInt(it.size)
                for (item in it) item.writeToParcel(this, flags)
            }
        }
        writeString(filter1)
        writeString(filter2)
        writeString(filter3)
        writeString(filter4)
    }

    /**
     * 0 flags no special contents for this parcel.
     */
    override fun describeContents() = 0
}
