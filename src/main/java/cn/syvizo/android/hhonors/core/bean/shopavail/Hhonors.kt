/*
 * Holds a rate's points and cash figures, each with a preformatted text, plus an optional rate
 * plan and struck-through rate, and flattens them into a Parcel. Each nullable number or nested
 * object is preceded by an int flag, 0 for absent and 1 for present, while strings are written
 * directly. The Parcel constructor reads the same seven values in the same order.
 */
package cn.syvizo.android.hhonors.core.bean.shopavail

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.ParcelDoubleWriter
import unnamed.ParcelIntegerWriter

/**
 * HHonors积分信息
 * @property dailyRmPointsRate Int?
 * @property dailyRmPointsRateFmt String?
 * @property rateAmount Double?
 * @property rateAmountFmt String?
 * @property ratePlan HotelRatePlan?
 * @property strikeThroughRate StrikeThroughRate?
 * @property totalCostPoints Int?
 */
@Keep
class Hhonors(
    val dailyRmPointsRate: Int? = null, 
    val dailyRmPointsRateFmt: String? = null, 
    val rateAmount: Double? = null,
    val rateAmountFmt: String? = null,
    val ratePlan: HotelRatePlan? = null,
    val strikeThroughRate: StrikeThroughRate? = null, 
    val totalCostPoints: Int? = null
) : Parcelable {
    /**
     * Reads fields in declaration order, and a flag of 0 yields null and skips the value. For an
     * absent rateAmount it reads 0 and goes straight on to rateAmountFmt.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readDouble()
        },
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            HotelRatePlan.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            StrikeThroughRate.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        }
    )

    companion object CREATOR : Parcelable.Creator<Hhonors> {
        override fun createFromParcel(parcel: Parcel): Hhonors {
            return Hhonors(parcel)
        }

        override fun newArray(size: Int): Array<Hhonors?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents()= 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The constructor expects flag 1 followed by the int, so the helper must produce both, in
        // that order, when a value exists.
        dailyRmPointsRate?.let { ParcelIntegerWriter.write(parcel, 1, it) } ?: parcel.writeInt(0)
        parcel.writeString(dailyRmPointsRateFmt)
        // Same flag-then-value layout, read back with readDouble.
        rateAmount?.let { ParcelDoubleWriter.writeIntAndDouble(parcel, 1, it) } ?: parcel.writeInt(0)
        parcel.writeString(rateAmountFmt)
        ratePlan?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        strikeThroughRate?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        totalCostPoints?.let { ParcelIntegerWriter.write(parcel, 1, it) } ?: parcel.writeInt(0)
    }
}
