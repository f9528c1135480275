/*
 * Carries one hotel rate plan from shop-availability data between Android components through a
 * hand-written Parcel format. writeToParcel emits the fields in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order into the constructor, so both sides
 * must change together. Nullable enums, Booleans and nested objects are preceded by an int flag, 0
 * for null and 1 for present. The service-charge list hands each element to
 * HotelRateServiceCharge's own parceling.
 */
package cn.syvizo.android.hhonors.core.bean.shopavail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class HotelRatePlan(
    var ratePlanCode: String? = null,
    var ratePlanName: String? = null,
    var specialRateType: ShopSpecialRateType? = null,
    var redemptionType: ShopRedemptionType? = null,
    var confidentialRates: Boolean = false,
    var ratePlanDesc: String? = null,
    var currencyCode: String? = null,
    var hhonorsMembershipRequired: Boolean? = null,
    var clientIds: List<String>? = null,
    var advancePurchase: Boolean? = null,
    var serviceChargePeriods: List<HotelRateServiceCharge>? = null,
    var disclaimer: RatePlanDisclaimer? = null,
    var clientIdRequired: Boolean? = null,
) : Parcelable {
    /**
     * True only when specialRateType is TEAMMEMBER or FAMILYANDFRIENDS; a null type gives false.
     */
    fun isGoHiltonRate(): Boolean {
        return specialRateType == ShopSpecialRateType.TEAMMEMBER
                || specialRateType == ShopSpecialRateType.FAMILYANDFRIENDS
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotelRatePlan> = object : Parcelable.Creator<HotelRatePlan> {
            // Each read mirrors a write in writeToParcel, and the flag read first decides whether
            // a value follows. For example, a flag of 0 for specialRateType means no name string
            // was written, so the next read is the redemption flag.
            override fun createFromParcel(source: Parcel) =
                HotelRatePlan(
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else ShopSpecialRateType.valueOf(source.readString()!!),
                    if (source.readInt() == 0) null else ShopRedemptionType.valueOf(source.readString()!!),
                    source.readInt() != 0,
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    source.createStringArrayList(),
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    if (source.readInt() == 0) null else {
                        // Size followed by each element
                        val size = source.readInt()
                        // The list is sized from the written count, and each element is rebuilt by
                        // HotelRateServiceCharge's creator, which has to consume exactly the
                        // values its writeToParcel wrote.
                        val list = ArrayList<HotelRateServiceCharge>(size)
                        repeat(size) { list.add(HotelRateServiceCharge.CREATOR.createFromParcel(source)) }
                        list
                    },
                    if (source.readInt() == 0) null else RatePlanDisclaimer.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else source.readInt() != 0
                )

            override fun newArray(size: Int) = arrayOfNulls<HotelRatePlan>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ratePlanCode)
        dest.writeString(ratePlanName)
        // Enums are stored by constant name and restored with valueOf, so renaming a constant
        // makes an older parcel throw on read.
        if (specialRateType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(specialRateType!!.name)
        }
        if (redemptionType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(redemptionType!!.name)
        }
        dest.writeInt(if (confidentialRates) 1 else 0)
        dest.writeString(ratePlanDesc)
        dest.writeString(currencyCode)
        // A Boolean? takes one int when null and two when set: false is written as 1 then 0, and
        // true as 1 then 1.
        if (hhonorsMembershipRequired == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hhonorsMembershipRequired!!) 1 else 0)
        }
        // No flag here, because writeStringList encodes a null list itself and
        // createStringArrayList reads it back as null.
        dest.writeStringList(clientIds)
        if (advancePurchase == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (advancePurchase!!) 1 else 0)
        }
        // Written as flag, element count, then each element, matching the repeat loop in
        // createFromParcel.
        if (serviceChargePeriods == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(serviceChargePeriods!!.size)
            for (charge in serviceChargePeriods!!) {
                charge.writeToParcel(dest, flags)
            }
        }

        if (disclaimer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            disclaimer!!.writeToParcel(dest, flags)
        }
        if (clientIdRequired == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (clientIdRequired!!) 1 else 0)
        }
    }
}
