/*
 * Holds a hotel's payment options, which are two lists of channel names, an optional
 * pre-authorisation record and an optional deposit. writeToParcel writes them in field order, and
 * createFromParcel reads them back in the same order.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class HotelPayment(
    val apChannels: List<String>? = null,
    val apPreAuth: ApPreAuth? = null,
    val deposit: Long? = null,
    val wxChannels: List<String>? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // A null list is written so that createStringArrayList on the read side returns null
            // again.
            writeStringList(apChannels)

            if (apPreAuth == null) {
                writeInt(0)
            } else {
                writeInt(1)
                apPreAuth.let {
                    it.writeToParcel(this, flags)
                }
            }

            // The Long gets a presence int so that null stays distinct from a zero deposit.
            if (deposit == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(deposit)
            }
            writeStringList(wxChannels)
        }
    }

    companion object CREATOR : Parcelable.Creator<HotelPayment> {
        override fun createFromParcel(parcel: Parcel): HotelPayment {
            return HotelPayment(
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else ApPreAuth.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.createStringArrayList(),
            )
        }

        override fun newArray(size: Int): Array<HotelPayment?> {
            return arrayOfNulls(size)
        }
    }
}
