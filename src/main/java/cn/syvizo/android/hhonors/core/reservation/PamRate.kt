/*
 * Bundles one room's modified price figures (pre-tax amount, taxes, service charges, total,
 * points) with its rate plan and a points ratio, and makes them parcelable. applyPamRates pairs
 * each guest room with the entry at the same index in a second list and stores a new PamRate on
 * it. It then copies guarantee, cancellation and disclaimer text from that entry's updated rate
 * onto the room's rate. writeToParcel and CREATOR read and write the fields in one fixed order, so
 * the two must change together.
 */
package cn.syvizo.android.hhonors.core.reservation

import android.os.Parcel
import android.os.Parcelable
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomRate
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import cn.syvizo.android.hhonors.core.extension.doubleOrZero
import cn.syvizo.android.hhonors.core.extension.longOrZero
import cn.syvizo.android.hhonors.core.extension.orFalse

/**
 *  group multiple price-related fields into one object.
 *  calculate points percent
 *
 */
data class PamRate(
        val currentRatePlan: HotelRoomRate?,
        val currencyCode: String,
        val amountBeforeTax: Double,
        val totalTaxes: Double,
        val totalServiceCharges: Double,
        val amountAfterTax: Double,
        val totalCostPoints: Long,
        val isPamRate: Boolean,
        val pointPercent: Double
) : Parcelable {
    companion object {
        /**
         * Rooms are matched purely by position, and either list may be null, in which case nothing
         * changes.
         */
        fun applyPamRates(guestRoomInfo: List<GuestRoomInfo>?, pamRooms: List<PamRoom>?) {
            guestRoomInfo?.forEachIndexed { i, it ->
                val pamRoom = pamRooms?.getOrNull(i) ?: return@forEachIndexed
                val pamRateBean = pamRoom.updatedRoomRate
                it.pamRate = PamRate(
                        currentRatePlan = pamRateBean,
                        currencyCode = pamRoom.updatedRoomRate?.ratePlan?.currencyCode.orEmpty(),
                        amountBeforeTax = pamRoom.tempPrice,
                        totalTaxes = pamRoom.tempTax,
                        totalServiceCharges = pamRoom.tempService,
                        amountAfterTax = doubleOrZero(pamRoom.tempAmount),
                        totalCostPoints = longOrZero(pamRoom.tempPoints),
                        isPamRate = pamRoom.availRoomRate?.isPamRate().orFalse(),
                        pointPercent = try {
                            // A zero on either side gives 0.0 rather than a division result; for
                            // example, 3000 points over 12000 rate points gives 0.25.
                            if (pamRoom.points == 0L || pamRoom.ratePoints == 0L) {
                                0.0
                            } else {
                                // Multiplying by 1.0 forces floating division, since Long division
                                // of 3000 by 12000 would give 0.
                                pamRoom.points * 1.0 / pamRoom.ratePoints
                            }
                        } catch (e: Exception) {
                            0.0
                        }
                )
                // Each field is overwritten even when the updated rate lacks it, so a missing
                // value becomes null.
                it.roomRate?.apply {
                    guarantee?.apply {
                        guarPolicyDesc = pamRoom.updatedRoomRate?.guarantee?.guarPolicyDesc
                    }
                    guarantee?.apply {
                        disclaimer = pamRoom.updatedRoomRate?.guarantee?.disclaimer
                    }
                    guarantee?.apply {
                        cxlPolicyDesc = pamRoom.updatedRoomRate?.guarantee?.cxlPolicyDesc
                    }
                    ratePlan?.apply {
                        disclaimer = pamRoom.updatedRoomRate?.ratePlan?.disclaimer
                    }
                }
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<PamRate> {
            override fun createFromParcel(parcel: Parcel) = PamRate(
                    if (parcel.readInt() == 0) null else HotelRoomRate.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readDouble())

            override fun newArray(size: Int) = arrayOfNulls<PamRate?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (currentRatePlan == null) dest.writeInt(0) else {
            dest.writeInt(1)
            currentRatePlan.writeToParcel(dest, flags)
        }
        dest.writeString(currencyCode)
        dest.writeDouble(amountBeforeTax)
        dest.writeDouble(totalTaxes)
        dest.writeDouble(totalServiceCharges)
        dest.writeDouble(amountAfterTax)
        dest.writeLong(totalCostPoints)
        // The Boolean is stored as 1 or 0, matching the readInt() != 0 check in createFromParcel.
        dest.writeInt(if (isPamRate) 1 else 0)
        dest.writeDouble(pointPercent)
    }
}
