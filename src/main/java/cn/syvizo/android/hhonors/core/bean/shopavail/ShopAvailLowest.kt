/*
 * Holds a set of optional room and rate codes, numeric amounts with matching formatted strings,
 * and a nested HotelRatePlan, and carries them across Android Parcel boundaries. A Parcel is read
 * by position with no field names, so writeToParcel and CREATOR.createFromParcel must visit the
 * fields in the same order. Each nullable Double and the nested plan is preceded by an int
 * presence flag, 0 for absent and 1 for present. Strings go through writeString and readString
 * directly, which carry null themselves, so they have no flag.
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
class ShopAvailLowest(
    @Nullable
    val roomTypeCode: String? = null,
    @Nullable
    val ratePlanCode: String? = null,
    @Nullable
    val rateAmount: Double? = null,
    @Nullable
    val amountAfterTax: Double? = null,
    @Nullable
    val amountAfterTaxFmt: String? = null,
    @Nullable
    val amountBeforeTax: Double? = null,
    @Nullable
    val amountBeforeTaxFmt: String? = null,
    @Nullable
    val averageRateAfterTax: Double? = null,
    @Nullable
    val averageRateAfterTaxFmt: String? = null,
    @Nullable
    val ratePlan: HotelRatePlan? = null,
) : Parcelable {
    companion object {
        @JvmField
        @NonNull
        val CREATOR: Parcelable.Creator<ShopAvailLowest> = object : Parcelable.Creator<ShopAvailLowest> {
            // Reads in the same order that writeToParcel writes. Each readInt consumes a presence
            // flag, and only a nonzero flag leads to the matching readDouble or nested read. For
            // example, if the rateAmount flag is 0, no double is read, and the next readInt is
            // already the amountAfterTax flag.
            override fun createFromParcel(parcel: Parcel): ShopAvailLowest = ShopAvailLowest(
                roomTypeCode = parcel.readString(),
                ratePlanCode = parcel.readString(),
                rateAmount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                amountAfterTax = if (parcel.readInt() == 0) null else parcel.readDouble(),
                amountAfterTaxFmt = parcel.readString(),
                amountBeforeTax = if (parcel.readInt() == 0) null else parcel.readDouble(),
                amountBeforeTaxFmt = parcel.readString(),
                averageRateAfterTax = if (parcel.readInt() == 0) null else parcel.readDouble(),
                averageRateAfterTaxFmt = parcel.readString(),
                ratePlan = if (parcel.readInt() == 0) null else HotelRatePlan.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int): Array<ShopAvailLowest?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 to report no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(roomTypeCode)
        dest.writeString(ratePlanCode)
        // A null amount is marked by flag 0 alone, not by a sentinel double, so 0.0 and null stay
        // distinct after a round trip.
        if (rateAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(rateAmount)
        }
        if (amountAfterTax == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(amountAfterTax)
        }
        dest.writeString(amountAfterTaxFmt)
        if (amountBeforeTax == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(amountBeforeTax)
        }
        dest.writeString(amountBeforeTaxFmt)
        if (averageRateAfterTax == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(averageRateAfterTax)
        }
        dest.writeString(averageRateAfterTaxFmt)
        if (ratePlan == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The plan is written inline into the same parcel, so HotelRatePlan.CREATOR must read
            // back exactly what this call writes, or whatever the parcel holds next will be
            // misread.
            ratePlan.writeToParcel(dest, flags)
        }
    }
}
