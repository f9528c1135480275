/*
 * Holds one PAM-eligible room rate, with its points cost, rate plan, amounts, PAM increments and
 * per-night details, and flattens it to and from an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel walk the fields in the same order. Each nullable number, the rate plan
 * and the increment list is preceded by an int flag, where 0 means null. The per-night lists rely
 * on the CREATOR of HotelRateDetail and HotelPointsDetail.
 */
package cn.syvizo.android.hhonors.core.bean.shopavail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.ParcelDoubleWriter
import unnamed.ParcelIntegerWriter
import unnamed.ParcelListReader
import unnamed.ParcelListWriter

/**
 * 适用于 PAM 计划的房价汇总
 */
@Keep
data class HotelPamEligibleRoomRate(
    /** 总所需积分*/
    var totalCostPoints: Int? = null,
    var ratePlanCode: String? = null,
    /** 酒店价格明细及描述信息*/
    var ratePlan: HotelRatePlan? = null,
    /** 房价*/
    var rateAmount: Double? = null,
    /** 税费前房价*/
    var amountBeforeTax: Double? = null,
    /** 税费后房价*/
    var amountAfterTax: Double? = null,
    /** 总服务费*/
    var totalServiceCharges: Double? = null,
    /** 总税费*/
    var totalTaxes: Double? = null,
    /** PAM 计划的增量项*/
    var pamIncrements: List<RoomRatePamIncrement>? = null,
    /** 每晚房价*/
    var rateDetails: List<HotelRateDetail>? = null,
    /** 每晚积分*/
    var pointDetails: List<HotelPointsDetail>? = null
) : Parcelable {


    override fun describeContents(): Int = 0

    /**
     * Every field is written in declaration order, so adding, removing or reordering a field needs
     * the same change in createFromParcel, or every later read is misaligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For 500 points the reader expects 1 then 500. For null only 0 is written, and the reader
        // then reads no value.
        if (totalCostPoints == null) {
            dest.writeInt(0)
        } else {
            ParcelIntegerWriter.writeIntAndInteger(dest, 1, totalCostPoints!!)
        }
        dest.writeString(ratePlanCode)
        if (ratePlan == null) {
            dest.writeInt(0)
        } else {
            // The flag goes before the nested data so the reader can decide whether to call
            // HotelRatePlan.CREATOR at all.
            dest.writeInt(1)
            ratePlan?.writeToParcel(dest, flags)
        }
        if (rateAmount == null) {
            dest.writeInt(0)
        } else {
            ParcelDoubleWriter.writeIntAndDouble(dest, 1, rateAmount!!)
        }
        if (amountBeforeTax == null) {
            dest.writeInt(0)
        } else {
            ParcelDoubleWriter.writeIntAndDouble(dest, 1, amountBeforeTax!!)
        }
        if (amountAfterTax == null) {
            dest.writeInt(0)
        } else {
            ParcelDoubleWriter.writeIntAndDouble(dest, 1, amountAfterTax!!)
        }
        if (totalServiceCharges == null) {
            dest.writeInt(0)
        } else {
            ParcelDoubleWriter.writeIntAndDouble(dest, 1, totalServiceCharges!!)
        }
        if (totalTaxes == null) {
            dest.writeInt(0)
        } else {
            ParcelDoubleWriter.writeIntAndDouble(dest, 1, totalTaxes!!)
        }

        // A null list writes only the 0 flag, while an empty list writes a flag and a size of
        // zero, so the two stay distinct after reading.
        if (pamIncrements != null) {
            // Writes the presence flag and list size, then each item
            val iterator: Iterator<*> = ParcelListWriter.writeSizeAndIterator(dest, 1, pamIncrements!!)
            while (iterator.hasNext()) {
                (iterator.next() as RoomRatePamIncrement).writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }
        // The platform records a null typed list as a -1 length, and createTypedArrayList reads it
        // back as null.
        dest.writeTypedList(rateDetails)
        dest.writeTypedList(pointDetails)
    }

    companion object CREATOR : Parcelable.Creator<HotelPamEligibleRoomRate> {

        override fun newArray(size: Int): Array<HotelPamEligibleRoomRate?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): HotelPamEligibleRoomRate {
            // Each read takes the flag first and only then the value, matching writeToParcel step
            // by step.
            val totalCostPoints = if (parcel.readInt() == 0) null else parcel.readInt()
            val ratePlanCode = parcel.readString()
            val ratePlan = if (parcel.readInt() == 0) null else HotelRatePlan.CREATOR.createFromParcel(parcel)
            val rateAmount = if (parcel.readInt() == 0) null else parcel.readDouble()
            val amountBeforeTax = if (parcel.readInt() == 0) null else parcel.readDouble()
            val amountAfterTax = if (parcel.readInt() == 0) null else parcel.readDouble()
            val totalServiceCharges = if (parcel.readInt() == 0) null else parcel.readDouble()
            val totalTaxes = if (parcel.readInt() == 0) null else parcel.readDouble()
            var pamIncrements: ArrayList<RoomRatePamIncrement>? = null
            // A size of 0 skips the loop and still gives an empty, non-null list.
            if (parcel.readInt() != 0) {
                val size: Int = parcel.readInt()
                val items = ArrayList<RoomRatePamIncrement>(size)
                var index = 0
                // Each call reads one item into the list and returns the next index
                while (index != size) {
                    index = ParcelListReader.addFromParcel(
                        RoomRatePamIncrement.CREATOR,
                        parcel,
                        items,
                        index,
                        1
                    )
                }
                pamIncrements = items
            }

            // The typed lists are read inline as the last arguments, which matches their place at
            // the end of the write order.
            return HotelPamEligibleRoomRate(
                totalCostPoints,
                ratePlanCode,
                ratePlan,
                rateAmount,
                amountBeforeTax,
                amountAfterTax,
                totalServiceCharges,
                totalTaxes,
                pamIncrements,
                parcel.createTypedArrayList(HotelRateDetail.CREATOR),
                parcel.createTypedArrayList(HotelPointsDetail.CREATOR)
            )
        }




    }

}
