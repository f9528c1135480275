/*
 * Groups optional messaging and adjoining-room settings for a hotel and derives isKipsuEnabled
 * from the messaging part. It parcels each nested object behind a presence int so that
 * HotelConfigCreator can restore nulls. Each nested object writes and reads its own fields through
 * its own writeToParcel and CREATOR.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.ParcelableBean

@Keep
@ParcelableBean
class HotelConfig(var messaging: Messaging? = null, var adjoiningRooms: HotelConfigAdjoiningRooms? = null) :
    Parcelable {
    companion object HotelConfigFactory {

        @JvmField
        val CREATOR: Parcelable.Creator<HotelConfig> = HotelConfigCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    fun isKipsuEnabled(): Boolean {
        // Returns true only when messaging exists and its flag is exactly true; a missing
        // messaging block gives false.
        return messaging?.chinaAppKipsuEnabled == true
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (messaging == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            messaging!!.writeToParcel(dest, flags)
        }
        if (adjoiningRooms == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            adjoiningRooms!!.writeToParcel(dest, flags)
        }
    }

    class HotelConfigCreator : Parcelable.Creator<HotelConfig> {
        override fun createFromParcel(parcel: Parcel): HotelConfig {
            return HotelConfig(
                messaging = if (parcel.readInt() == 0) {
                    null
                } else {
                    Messaging.CREATOR.createFromParcel(parcel)
                },
                adjoiningRooms = if (parcel.readInt() == 0) {
                    null
                } else {
                    HotelConfigAdjoiningRooms.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<HotelConfig?> {
            return arrayOfNulls(size)
        }
    }
}
