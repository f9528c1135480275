/*
 * Wraps one optional rateAmount for Parcel transport. It is written as an int flag, followed by
 * the double only when the amount is present.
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
class StrikeThroughRate(
    @Nullable
    val rateAmount: Double? = null,
) : Parcelable {
    companion object {
        @JvmField
        @NonNull
        val CREATOR: Parcelable.Creator<StrikeThroughRate> = object : Parcelable.Creator<StrikeThroughRate> {
            // Flag 0 yields a null rateAmount without reading a double, and any other flag value
            // reads the next double. For example, writing 12.5 puts 1 then 12.5 into the parcel,
            // and both read back as 12.5.
            override fun createFromParcel(parcel: Parcel): StrikeThroughRate = StrikeThroughRate(
                rateAmount = if (parcel.readInt() == 0) null else parcel.readDouble(),
            )

            override fun newArray(size: Int): Array<StrikeThroughRate?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Null is marked by flag 0 rather than by a sentinel double, so 0.0 survives the round
        // trip as a real amount.
        if (rateAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(rateAmount)
        }
    }
}
