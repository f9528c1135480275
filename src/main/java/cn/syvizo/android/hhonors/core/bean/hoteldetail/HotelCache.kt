/*
 * Keeps a small snapshot of a hotel: its ctyhocn, its cover thumbnail and whether it is inactive.
 * fromDetail builds the snapshot from a HotelDetail. It is parcelled as two strings, then a
 * presence int, then, for a non-null flag, whatever ParcelBooleanWriter writes.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.HotelStatus
import unnamed.ParcelBooleanWriter
import unnamed.ParcelableBean

@Keep
@ParcelableBean
data class HotelCache(
    var ctyhocn: String? = null,
    var thumbImage: String? = null,
    var isOutOfScopeHotel: Boolean? = null
) : Parcelable {
    companion object {
        fun fromDetail(data: HotelDetail?): HotelCache {
            val hotel = HotelCache()
            hotel.ctyhocn = data?.ctyhocn
            // A null detail or a missing extended block compares null with INACTIVE and gives
            // false, so fromDetail never leaves this field null.
            hotel.isOutOfScopeHotel = data?.extended?.status == HotelStatus.INACTIVE
            hotel.thumbImage = data?.images?.getCover()
            return hotel
        }

        @JvmField
        val CREATOR: Parcelable.Creator<HotelCache> = HotelCacheCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ctyhocn)
        dest.writeString(thumbImage)
        if (isOutOfScopeHotel == null) {
            dest.writeInt(0)
        } else {
            ParcelBooleanWriter.write(dest, 1, isOutOfScopeHotel!!)
        }
    }

    class HotelCacheCreator : Parcelable.Creator<HotelCache> {
        override fun createFromParcel(parcel: Parcel): HotelCache {
            return HotelCache(
                ctyhocn = parcel.readString(),
                thumbImage = parcel.readString(),
                isOutOfScopeHotel = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<HotelCache?> {
            return arrayOfNulls(size)
        }
    }
}
