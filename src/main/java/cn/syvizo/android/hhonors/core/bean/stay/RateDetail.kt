/*
 * Packs one rate entry (an effective date, a nullable room amount with its formatted text, and
 * optional service-charge and tax lists) into an Android Parcel and rebuilds it. writeToParcel and
 * CREATOR.createFromParcel must handle the five fields in the same order. Each nullable number or
 * list is preceded by an int flag, where 0 means null.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.ParcelDoubleWriter
import unnamed.ParcelListReader
import unnamed.ParcelListWriter
import unnamed.TypeMarker

@Keep
@TypeMarker
class RateDetail(
    val effectiveDate: String? = null,
    val roomRate: Double? = null,
    val roomRateFmt: String? = null,
    val serviceCharges: List<ServiceCharge>? = null,
    val taxes: List<Tax>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RateDetail> = object : Parcelable.Creator<RateDetail> {
            override fun createFromParcel(parcel: Parcel): RateDetail {
                return RateDetail(
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        val list = ArrayList<ServiceCharge>(size)
                        var index = 0
                        while (index != size) {
                            index = ParcelListReader.readElement(ServiceCharge.CREATOR, parcel, list, index, 1)
                        }
                        list
                    } else null,
                    if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        val list = ArrayList<Tax>(size)
                        var index = 0
                        while (index != size) {
                            index = ParcelListReader.readElement(Tax.CREATOR, parcel, list, index, 1)
                        }
                        list
                    } else null,
                )
            }

            override fun newArray(size: Int): Array<RateDetail?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(effectiveDate)
        // Writes flag 0 for null. Otherwise the reader expects a nonzero int followed by the
        // double, for example 1 and then 129.0.
        if (roomRate == null) {
            parcel.writeInt(0)
        } else {
            ParcelDoubleWriter.writeIntAndDouble(parcel, 1, roomRate)
        }
        parcel.writeString(roomRateFmt)
        if (serviceCharges == null) {
            parcel.writeInt(0)
        } else {
            // Whatever this header writes must read back in createFromParcel as a nonzero flag
            // followed by the element count that bounds the reading loop.
            val iterator = ParcelListWriter.writeListHeader(parcel, 1, serviceCharges)
            while (iterator.hasNext()) {
                (iterator.next() as ServiceCharge).writeToParcel(parcel, flags)
            }
        }
        if (taxes == null) {
            parcel.writeInt(0)
        } else {
            val iterator = ParcelListWriter.writeListHeader(parcel, 1, taxes)
            while (iterator.hasNext()) {
                (iterator.next() as Tax).writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
