/*
 * Holds one priced room rate from a shop-availability result and turns its raw fields into the
 * rate-type decisions the booking flow needs. The boolean checks sort the rate into these kinds:
 * PAM, point-first PAM, money-first PAM, confidential, advance purchase or points-only. The
 * derived properties then pick rate plan codes, points and display flags according to those kinds.
 * The class also implements Parcelable by hand, so writeToParcel and CREATOR must handle the same
 * fields in the same order, with each nullable value preceded by a zero or non-zero presence int.
 */
package cn.syvizo.android.hhonors.core.bean.shopavail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.bean.addons.ShopAddOnAvailCategory
import cn.syvizo.android.hhonors.core.util.BooleanUtils
import unnamed.ParcelBooleanWriter
import unnamed.ParcelDoubleWriter
import unnamed.ParcelIntegerWriter
import unnamed.ParcelListReader
import unnamed.ParcelListWriter
import unnamed.TypeMarker
import unnamed.orZeroInt

/**
 * Every constructor parameter defaults to null or false, so a bare HotelRoomRate() is valid and
 * every check below has to cope with missing plans and amounts.
 */
@Keep
@TypeMarker
data class HotelRoomRate(
    var cashRatePlan: String? = null,
    var confUpgradeAvailable: Boolean? = null,
    /*pam房费*/
    var pamEligibleRoomRate: HotelPamEligibleRoomRate? = null,
    /*积分价格详情*/
    var pointDetails: List<HotelPointsDetail>? = null,
    /*积分价格*/
    var totalCostPoints: Int? = null,
    var serviceChargeDetails: String? = null,
    var ratePlan: HotelRatePlan? = null,
    var rateDetails: List<HotelRateDetail>? = null,
    var rateAmount: Double? = null,
    var rateAmountFmt: String? = null,
    var amountBeforeTax: Double? = null,
    var guestTotalCostAfterTax: Double? = null,
    var totalServiceCharges: Double? = null,
    var totalTaxes: Double? = null,
    var amountAfterTax: Double? = null,
    var averageRateAfterTax: Double? = null,
    var averageRateAfterTaxFmt: String? = null,
    var guarantee: HotelGuarantee? = null,
    var ratePlanCode: String? = null,
    var roomType: HotelRoomType? = null,
    var isShowNoEnoughPointDialog: Boolean = false,
    val addOnAvailCategories: List<ShopAddOnAvailCategory>? = null
) : Parcelable {

    /**
     * A rate counts as PAM only when pamEligibleRoomRate is present. The next two checks split PAM
     * rates by whether the primary ratePlan carries a redemption type, so for any PAM rate exactly
     * one of them is true.
     */
    fun isPamRate(): Boolean = pamEligibleRoomRate != null
    fun isPointFirstPamRate(): Boolean = isPamRate() && ratePlan?.redemptionType != null
    fun isMoneyFirstPamRate(): Boolean = isPamRate() && ratePlan?.redemptionType == null
    fun isConfidentialRate(): Boolean = BooleanUtils.isTrue(ratePlan?.confidentialRates)
    fun isAdvancePurchase(): Boolean = ratePlan?.advancePurchase == true
    /**
     * A point-first PAM rate takes the redemption type from the primary plan, a money-first PAM
     * rate takes it from the plan nested in the PAM rate, and a non-PAM rate yields null.
     */
    val redemptionType: ShopRedemptionType?
        get() = when {
            isPointFirstPamRate() -> ratePlan?.redemptionType
            isPamRate() -> pamEligibleRoomRate?.ratePlan?.redemptionType
            else -> null
        }
    /**
     * isOnlyPoints excludes PAM, so its branch serves a plain HHONORS rate and returns
     * cashRatePlan. For point-first PAM the cash code lives in the PAM rate, and otherwise it
     * comes from ratePlan. A missing code gives an empty string rather than null.
     */
    val pamCashRatePlanCode: String
        get() = when {
            isOnlyPoints() -> cashRatePlan.orEmpty()
            isPointFirstPamRate() -> pamEligibleRoomRate?.ratePlanCode.orEmpty()
            else -> ratePlan?.ratePlanCode.orEmpty()
        }
    /**
     * Mirrors the cash code: point-first PAM keeps the points code on ratePlan, and every other
     * case reads it from the PAM rate, giving an empty string when there is none.
     */
    val pamPointRatePlanCode: String
        get() = when {
            isPointFirstPamRate() -> ratePlan?.ratePlanCode.orEmpty()
            else -> pamEligibleRoomRate?.ratePlanCode.orEmpty()
        }
    /**
     * Only the first points detail is used, and a null or empty list passes null to orZeroInt.
     */
    val points: Int
        get() = pointDetails?.firstOrNull()?.pointsRate.orZeroInt()
    /**
     * Prefers the plan's own code and falls back to the top-level ratePlanCode when the plan or
     * its code is missing.
     */
    fun ratePlanCodeForMatch(): String? = ratePlan?.ratePlanCode
        ?: ratePlanCode
    /**
     * confidentialRates must be exactly false, so a null flag hides the tax price, and a null
     * average counts as 0.0. For example, an average of 120.0 on a non-confidential money rate
     * gives true, while a missing average gives false.
     */
    val showTaxPriceType: Boolean
        get() = ratePlan?.confidentialRates == false
                && isPointFirstPamRate().not()
                && (averageRateAfterTax ?: 0.0) != 0.0
    // 是否支持房间升级，预付费不支持
    fun supportCUR(): Boolean = BooleanUtils.isTrue(confUpgradeAvailable) && !isAdvancePurchase()
    // 是否支持预授权
    fun supportPreauthorize(): Boolean =
        isPointFirstPamRate().not() && ratePlan?.confidentialRates != true && !isAdvancePurchase()

    /**
     * Points-only means an HHONORS special rate type with no PAM alternative attached.
     */
    fun isOnlyPoints(): Boolean =
        ratePlan?.specialRateType == ShopSpecialRateType.HHONORS && !isPamRate()

    override fun describeContents(): Int = 0

    /**
     * Strings go straight through writeString, while nested parcelables and lists get a leading 1
     * or 0. Nullable numbers and booleans go through helpers whose output CREATOR reads back as a
     * flag int followed by the value. Adding or reordering a field needs the same change at the
     * matching place in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cashRatePlan)
        confUpgradeAvailable?.let { ParcelBooleanWriter.write(dest, 1, it) } ?: dest.writeInt(0)
        pamEligibleRoomRate?.let { dest.writeInt(1); it.writeToParcel(dest, flags) } ?: dest.writeInt(0)
        val pointDetails = pointDetails
        if (pointDetails == null) {
            dest.writeInt(0)
        } else {
            // The helper writes the list header and returns an iterator, and each element is then
            // written in list order, which is the order CREATOR rebuilds it in.
            val iterator = ParcelListWriter.writeSizeAndIterate(dest, 1, pointDetails)
            while (iterator.hasNext()) (iterator.next() as HotelPointsDetail).writeToParcel(dest, flags)
        }
        totalCostPoints?.let { ParcelIntegerWriter.write(dest, 1, it) } ?: dest.writeInt(0)
        dest.writeString(serviceChargeDetails)
        ratePlan?.let { dest.writeInt(1); it.writeToParcel(dest, flags) } ?: dest.writeInt(0)
        val rateDetails = rateDetails
        if (rateDetails == null) {
            dest.writeInt(0)
        } else {
            val iterator = ParcelListWriter.writeSizeAndIterate(dest, 1, rateDetails)
            while (iterator.hasNext()) (iterator.next() as HotelRateDetail).writeToParcel(dest, flags)
        }
        rateAmount?.let { ParcelDoubleWriter.writeIntAndDouble(dest, 1, it) } ?: dest.writeInt(0)
        dest.writeString(rateAmountFmt)
        amountBeforeTax?.let { ParcelDoubleWriter.writeIntAndDouble(dest, 1, it) } ?: dest.writeInt(0)
        guestTotalCostAfterTax?.let { ParcelDoubleWriter.writeIntAndDouble(dest, 1, it) } ?: dest.writeInt(0)
        totalServiceCharges?.let { ParcelDoubleWriter.writeIntAndDouble(dest, 1, it) } ?: dest.writeInt(0)
        totalTaxes?.let { ParcelDoubleWriter.writeIntAndDouble(dest, 1, it) } ?: dest.writeInt(0)
        amountAfterTax?.let { ParcelDoubleWriter.writeIntAndDouble(dest, 1, it) } ?: dest.writeInt(0)
        averageRateAfterTax?.let { ParcelDoubleWriter.writeIntAndDouble(dest, 1, it) } ?: dest.writeInt(0)
        dest.writeString(averageRateAfterTaxFmt)
        guarantee?.let { dest.writeInt(1); it.writeToParcel(dest, flags) } ?: dest.writeInt(0)
        dest.writeString(ratePlanCode)
        roomType?.let { dest.writeInt(1); it.writeToParcel(dest, flags) } ?: dest.writeInt(0)
        // This field is non-nullable, so it is written as a bare 0 or 1 with no presence flag.
        dest.writeInt(if (isShowNoEnoughPointDialog) 1 else 0)
        val addOnAvailCategories = addOnAvailCategories
        if (addOnAvailCategories == null) {
            dest.writeInt(0)
            // Returning here only works because the add-on list is the last field; anything
            // appended after it would be skipped whenever the list is null.
            return
        }
        val iterator = ParcelListWriter.writeSizeAndIterate(dest, 1, addOnAvailCategories)
        while (iterator.hasNext()) (iterator.next() as ShopAddOnAvailCategory).writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotelRoomRate> = object : Parcelable.Creator<HotelRoomRate> {
            // Arguments are positional and follow the constructor order, and each one reads from
            // the parcel in the same order writeToParcel wrote it.
            override fun createFromParcel(source: Parcel): HotelRoomRate = HotelRoomRate(
                source.readString(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else HotelPamEligibleRoomRate.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    val list = ArrayList<HotelPointsDetail>(size)
                    var i = 0
                    // The loop stores readItem's return in i and stops once it equals the size
                    // read above, so a stored size of zero yields an empty list rather than null.
                    while (i != size) i = ParcelListReader.readItem(HotelPointsDetail.CREATOR, source, list, i, 1)
                    list
                },
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                if (source.readInt() == 0) null else HotelRatePlan.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    val list = ArrayList<HotelRateDetail>(size)
                    var i = 0
                    while (i != size) i = ParcelListReader.readItem(HotelRateDetail.CREATOR, source, list, i, 1)
                    list
                },
                if (source.readInt() == 0) null else source.readDouble(),
                source.readString(),
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readDouble(),
                source.readString(),
                if (source.readInt() == 0) null else HotelGuarantee.CREATOR.createFromParcel(source),
                source.readString(),
                if (source.readInt() == 0) null else HotelRoomType.CREATOR.createFromParcel(source),
                source.readInt() != 0,
                if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    val list = ArrayList<ShopAddOnAvailCategory>(size)
                    var i = 0
                    while (i != size) i = ParcelListReader.readItem(ShopAddOnAvailCategory.CREATOR, source, list, i, 1)
                    list
                }
            )

            override fun newArray(size: Int): Array<HotelRoomRate?> = arrayOfNulls(size)
        }
    }

}
