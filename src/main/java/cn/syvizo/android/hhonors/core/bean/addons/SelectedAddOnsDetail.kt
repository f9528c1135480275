/*
 * Holds the details of one selected add-on and carries them across Android Parcel boundaries.
 * writeToParcel and the CREATOR's createFromParcel must stay in step: fields go out and come back
 * in the same order. Each nullable enum and the count is preceded by an int presence marker of 0
 * or 1, while nullable strings rely on Parcel's own null handling. showPerNight is computed from
 * the two enum fields rather than stored, so it is never parceled.
 */
package cn.syvizo.android.hhonors.core.bean.addons

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker3

@TypeMarker3
@Keep
data class SelectedAddOnsDetail(
    val addOnAvailType: AddOnAvailType? = null,
    val addOnCode: String? = null,
    val addOnPricing: AddOnPricingType? = null,
    val addOnName: String? = null,
    val counts: Int? = null,
    val averageDailyRateFmt: String? = null,
    val amount: String? = null
) : Parcelable {

    /**
     * True only when the add-on is available for the whole stay and priced at an average; STAY
     * with any other pricing, or either field null, gives false.
     */
    val showPerNight: Boolean
        get() = addOnAvailType == AddOnAvailType.STAY && addOnPricing == AddOnPricingType.AVERAGE

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedAddOnsDetail> = object :
            Parcelable.Creator<SelectedAddOnsDetail> {
            // Reads fields in the exact order writeToParcel writes them; an enum name missing from
            // the current enum makes valueOf throw IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel): SelectedAddOnsDetail {
                return SelectedAddOnsDetail(
                    addOnAvailType = if (parcel.readInt() == 0) null else AddOnAvailType.valueOf(parcel.readString()!!),
                    addOnCode = parcel.readString(),
                    addOnPricing = if (parcel.readInt() == 0) null else AddOnPricingType.valueOf(parcel.readString()!!),
                    addOnName = parcel.readString(),
                    counts = if (parcel.readInt() != 0) parcel.readInt() else null,
                    averageDailyRateFmt = parcel.readString(),
                    amount = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SelectedAddOnsDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The marker is 1 when a value follows and 0 for null; for example, counts = 3 writes 1 then
     * 3, and null counts writes only 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val flag = 0
        if (addOnAvailType == null) {
            dest.writeInt(flag)
        } else {
            dest.writeInt(flag + 1)
            dest.writeString(addOnAvailType.name)
        }
        dest.writeString(addOnCode)
        if (addOnPricing == null) {
            dest.writeInt(flag)
        } else {
            dest.writeInt(flag + 1)
            dest.writeString(addOnPricing.name)
        }
        dest.writeString(addOnName)
        if (counts == null) {
            dest.writeInt(flag)
        } else {
            dest.writeInt(flag + 1)
            dest.writeInt(counts)
        }
        dest.writeString(averageDailyRateFmt)
        dest.writeString(amount)
    }
}
