/*
 * Holds an optional HotelRoomRate and writes it to a Parcel behind a 0/1 presence int. The nested
 * creator reads the int and delegates to HotelRoomRate.CREATOR only when it is nonzero.
 */
package cn.syvizo.android.hhonors.core.bean.search

import unnamed.DataMarker
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomRate

@DataMarker
@Keep
class Total(
    val roomRate: HotelRoomRate? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (roomRate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            roomRate.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Total> = TotalCreator()
    }

    class TotalCreator : Parcelable.Creator<Total> {
        override fun createFromParcel(parcel: Parcel): Total {
            return Total(
                if (parcel.readInt() == 0) null else HotelRoomRate.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Total?> {
            return arrayOfNulls(size)
        }

    }

}
