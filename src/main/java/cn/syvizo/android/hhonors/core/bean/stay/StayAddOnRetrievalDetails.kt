/*
 * Holds one add-on's retrieval details and flattens them into an Android Parcel. writeToParcel
 * emits fields in a fixed sequence, and StayAddOnRetrievalDetailsCreator reads them back in
 * exactly that sequence, so adding, removing or reordering a field means changing both sides
 * together. Enums travel as their names, and the counts list travels as a size followed by each
 * element's own parcel form.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.bean.addons.AddOnAvailType
import cn.syvizo.android.hhonors.core.bean.addons.AddOnPricingType

/**
 * 包含的add on信息
 */
@Keep
data class StayAddOnRetrievalDetails(
    val addOnAvailType: AddOnAvailType,
    val addOnCode: String? = null,
    val addOnDescription: String? = null,
    val addOnName: String? = null,
    val addOnPricing: AddOnPricingType? = null,
    val categoryCode: String? = null,
    val averageDailyRate: Double? = null,
    val averageDailyRateFmt: String? = null,
    val counts: List<ReservationAddOnRetrievalCounts>,
    val numAddOnDays: Int? = null,
    val numAddOns: Int? = null,
    val amountAfterTax: Double? = null,
    val amountAfterTaxFmt: String? = null
) : Parcelable {

    // Nullable values are written as a 0/1 presence flag followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is written as its name, and createFromParcel rebuilds it with valueOf, so that
        // name must match an existing constant.
        dest.writeString(addOnAvailType.name)
        // Strings need no presence flag because writeString records null itself and readString
        // returns it.
        dest.writeString(addOnCode)
        dest.writeString(addOnDescription)
        dest.writeString(addOnName)
        if (addOnPricing == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(addOnPricing.name)
        }
        dest.writeString(categoryCode)
        if (averageDailyRate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Example: a rate of 120.5 is written as int 1 then double 120.5, while a null rate
            // writes only 0 and the reader then reads no double.
            dest.writeDouble(averageDailyRate)
        }
        dest.writeString(averageDailyRateFmt)
        // The size goes first so the creator knows how many element records follow.
        dest.writeInt(counts.size)
        for (count in counts) {
            count.writeToParcel(dest, flags)
        }
        if (numAddOnDays == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(numAddOnDays)
        }
        if (numAddOns == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(numAddOns)
        }
        if (amountAfterTax == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(amountAfterTax)
        }
        dest.writeString(amountAfterTaxFmt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which is where Android looks for it when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StayAddOnRetrievalDetails> = StayAddOnRetrievalDetailsCreator()
    }
}

class StayAddOnRetrievalDetailsCreator : Parcelable.Creator<StayAddOnRetrievalDetails> {
    override fun newArray(size: Int): Array<StayAddOnRetrievalDetails?> {
        return arrayOfNulls(size)
    }

    /**
     * Each flag int is read before its value, so the read order inside every if expression
     * matters; a null or unknown enum name makes the !! or valueOf throw.
     */
    override fun createFromParcel(source: Parcel): StayAddOnRetrievalDetails? {
        return StayAddOnRetrievalDetails(
            addOnAvailType = AddOnAvailType.valueOf(source.readString()!!),
            addOnCode = source.readString(),
            addOnDescription = source.readString(),
            addOnName = source.readString(),
            addOnPricing = if (source.readInt() == 0) {
                null
            } else {
                AddOnPricingType.valueOf(source.readString()!!)
            },
            categoryCode = source.readString(),
            averageDailyRate = if (source.readInt() == 0) null else source.readDouble(),
            averageDailyRateFmt = source.readString(),
            counts = mutableListOf<ReservationAddOnRetrievalCounts>().apply {
                // The count is read once, when the range is built; a count of 0 gives an empty
                // list and reads no element records.
                for (i in 0 until (source.readInt())) {
                    add(
                        ReservationAddOnRetrievalCounts.CREATOR.createFromParcel(source),
                    )
                }
            },
            numAddOnDays = if (source.readInt() == 0) null else source.readInt(),
            numAddOns = if (source.readInt() == 0) null else source.readInt(),
            amountAfterTax = if (source.readInt() == 0) null else source.readDouble(),
            amountAfterTaxFmt = source.readString()

        )
    }

}
