/*
 * Holds the service charges that apply from one date and parcels them for HotelRatePlan, which
 * writes and reads this object inline in its own stream. effectiveDate comes first, then a
 * presence flag, then the detail count and each HotelRateServiceChargeDetail in turn, and
 * createFromParcel reads them in that exact order.
 */
package cn.syvizo.android.hhonors.core.bean.shopavail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class HotelRateServiceCharge(
    var effectiveDate: String? = null,
    var charges: List<HotelRateServiceChargeDetail>? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotelRateServiceCharge> =
            object : Parcelable.Creator<HotelRateServiceCharge> {
                override fun createFromParcel(source: Parcel) =
                    HotelRateServiceCharge(
                        source.readString(),
                        if (source.readInt() == 0) null else {
                            // Size followed by each element
                            val size = source.readInt()
                            // Each detail is read by its own creator, which must consume exactly
                            // what its writeToParcel wrote, or every later field in the enclosing
                            // HotelRatePlan parcel shifts.
                            val list = ArrayList<HotelRateServiceChargeDetail>(size)
                            repeat(size) { list.add(HotelRateServiceChargeDetail.CREATOR.createFromParcel(source)) }
                            list
                        },
                    )

                override fun newArray(size: Int) =
                    arrayOfNulls<HotelRateServiceCharge>(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(effectiveDate)
        if (charges == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(charges!!.size)
            for (charge in charges!!) {
                charge.writeToParcel(dest, flags)
            }
        }
    }
}
