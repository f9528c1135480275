/*
 * Carries one property's availability result (rates, tax periods, room types, status, summary and
 * currency) and lets it travel through an Android Parcel. init() rewrites the room types in place.
 * For each type it re-resolves the quick-book rate against that type's own rate list. It then
 * gives each rate a new HotelRoomType built from the type's code and name, and copies the
 * PAM-eligible rate's plan code into that rate's plan. Parceling writes each nullable non-string
 * field behind a 0/1 presence flag and each list as a count followed by its elements, and CREATOR
 * reads them back in the same order.
 */
package cn.syvizo.android.hhonors.core.bean.shopavail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import unnamed.TypeMarker3

@Keep
@TypeMarker3
class HotelShopAvail(
    @Nullable var lowRate: Double? = null,
    @Nullable var currencyCode: String? = null,
    @Nullable var taxPeriods: List<HotelTax>? = null,
    @Nullable var roomTypes: List<HotelRoomType>? = null,
    @Nullable var statusCode: Int? = null,
    @Nullable val summary: ShopAvailSummary? = null,
    @Nullable val propCode: String? = null,
    @Nullable val currency: Currency? = null,
    @Nullable val addOnsAvailable: Boolean? = null,
    @Nullable var statusMessage: String? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Mutates and returns the same rate object. If the PAM-eligible rate or its plan is null, the
     * plan-code copy is skipped.
     */
    private fun convertRoomRate(rate: HotelRoomRate, roomType: HotelRoomType): HotelRoomRate {
        val roomTypeName = roomType.roomTypeName
        val roomTypeCode = roomType.roomTypeCode
        rate.roomType = HotelRoomType(roomTypeCode, roomTypeName)
        rate.pamEligibleRoomRate?.ratePlan?.ratePlanCode = rate.pamEligibleRoomRate?.ratePlanCode
        return rate
    }

    private fun convertRoomType(roomType: HotelRoomType): HotelRoomType {
        // This runs before roomRates is remapped, but the map keeps the same rate objects, so the
        // match found here is still one of the type's rates.
        roomType.quickBookRate = findQuickBookRate(roomType)
        roomType.roomRates = roomType.roomRates?.map { rate ->
            convertRoomRate(rate, roomType)
        }
        return roomType
    }

    /**
     * Takes the current quick-book rate's own ratePlanCode, falling back to its plan's code. It
     * returns null if neither exists or the type has no rates; otherwise it returns the first rate
     * whose plan code or own code matches. Example: code "A" with rates coded "B" then "A" yields
     * the second rate, and with no match the quick-book rate becomes null.
     */
    private fun findQuickBookRate(roomType: HotelRoomType): HotelRoomRate? {
        val quickBookRate = roomType.quickBookRate
        val ratePlanCode = quickBookRate?.ratePlanCode
            ?: quickBookRate?.ratePlan?.ratePlanCode ?: return null
        val roomRates = roomType.roomRates ?: return null
        return roomRates.firstOrNull { it.ratePlan?.ratePlanCode == ratePlanCode || it.ratePlanCode == ratePlanCode }
    }

    @NonNull
    fun init(): HotelShopAvail {
        // A null list stays null; otherwise the new list holds the same room type objects, each
        // mutated by convertRoomType.
        roomTypes = roomTypes?.map { roomType ->
            convertRoomType(roomType)
        }
        return this
    }

    /**
     * With PAM enabled this is null when either summary or its lowest entry is missing.
     */
    @Nullable
    fun lowestMoneyRateForDetail(pamEnabled: Boolean): Double? = when {
        pamEnabled -> summary?.lowest?.rateAmount
        else -> lowRate
    }

    // pamEnabled is not used; the summary's lowest rate is always returned
    @Nullable
    fun lowestMoneyRateForResult(@Nullable pamEnabled: Boolean? = null): Double? {
        return summary?.lowest?.rateAmount
    }

    /**
     * The field order here must match createFromParcel exactly, since a single extra or missing
     * write shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (lowRate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lowRate ?: 0.0)
        }
        parcel.writeString(currencyCode)
        if (taxPeriods == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            taxPeriods?.apply {
                parcel.writeInt(size)
                forEach { taxPeriod ->
                    taxPeriod.writeToParcel(parcel, flags)
                }
            }
        }
        if (roomTypes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            roomTypes?.apply {
                parcel.writeInt(size)
                forEach { roomType ->
                    roomType.writeToParcel(parcel, flags)
                }
            }
        }
        if (statusCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The value written after flag 1 is the actual code.
            parcel.writeInt(statusCode ?: 0)
        }
        if (summary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            summary.writeToParcel(parcel, flags)
        }
        parcel.writeString(propCode)
        if (currency == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currency.writeToParcel(parcel, flags)
        }
        if (addOnsAvailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A present boolean becomes an int after its presence flag: 1 for true, 0 for false.
            parcel.writeInt(if (addOnsAvailable == true) 1 else 0)
        }
        parcel.writeString(statusMessage)
    }

    companion object {
        @NonNull
        @JvmField
        val CREATOR = object : Parcelable.Creator<HotelShopAvail> {
            // Reads the fields in the order writeToParcel writes them
            override fun createFromParcel(parcel: Parcel): HotelShopAvail {
                return HotelShopAvail(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else mutableListOf<HotelTax>().apply {
                        // The stored count decides how many elements are read, so an empty list
                        // comes back empty rather than null.
                        val size = parcel.readInt()
                        repeat(size) {
                            add(HotelTax.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) null else mutableListOf<HotelRoomType>().apply {
                        val size = parcel.readInt()
                        repeat(size) {
                            add(HotelRoomType.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else ShopAvailSummary.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Currency.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<HotelShopAvail?> {
                return arrayOfNulls(size)
            }
        }
    }

}
