/*
 * Wraps one optional Boolean for a hotel and writes it to a Parcel and reads it back, keeping null
 * distinct from false by writing an int marker before the value. The creator reached through
 * CREATOR must read the same ints in the same order that writeToParcel writes them.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.BeanMarker

@Keep
@BeanMarker
class HotelCoreHotel(
    private val eFapiao: Boolean? = null
) : Parcelable {
    fun getEFapiao(): Boolean? {
        return eFapiao
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null value is written as a single 0; otherwise a 1 marker precedes the value
        val eFapiao = this.eFapiao
        if (eFapiao == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (eFapiao) 1 else 0)
        }
    }

    class HotelCoreHotelCreator : Parcelable.Creator<HotelCoreHotel> {
        override fun createFromParcel(parcel: Parcel): HotelCoreHotel {
            // A leading 0 yields null, and the second int is never read. Otherwise any nonzero
            // second int gives true, so true round-trips as 1 then 1 and false as 1 then 0.
            return HotelCoreHotel(if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<HotelCoreHotel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotelCoreHotel> = HotelCoreHotelCreator()
    }
}
