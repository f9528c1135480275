/*
 * Holds an add-on charge (an after-tax amount, its preformatted text and a currency code) and
 * parcels it so StayAddOnRetrieval can embed it inline. Only the nullable Double is guarded by a
 * 0/1 presence int. The two strings are written directly and read back in the same order.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import unnamed.ParcelDoubleWriter
import unnamed.TypeMarker3

@Keep
@StabilityInferred(parameters = 0)
@TypeMarker3
data class StayAddOnCost(
    @Nullable
    val amountAfterTax: Double? = null,
    @Nullable
    val amountAfterTaxFmt: String? = null,
    @Nullable
    val currencyCode: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            val event = amountAfterTax
            if (event == null) {
                writeInt(0)
            } else {
                // Flag 1 precedes the amount, which createFromParcel reads back with readDouble.
                ParcelDoubleWriter.writeIntAndDouble(this, 1, event)
            }
            // Parcel strings carry their own null marker, so these fields need no presence int.
            writeString(amountAfterTaxFmt)
            writeString(currencyCode)
        }
    }

    class StayAddOnCostCreator : Parcelable.Creator<StayAddOnCost> {
        override fun createFromParcel(parcel: Parcel): StayAddOnCost {
            return StayAddOnCost(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                parcel.readString(),
                parcel.readString()
            )

        }


        override fun newArray(i: Int): Array<StayAddOnCost?> {
            return arrayOfNulls<StayAddOnCost>(i)
        }
    }

    companion object {
        @NonNull
        @JvmField
        val CREATOR: Parcelable.Creator<StayAddOnCost> = StayAddOnCostCreator()
        
    }
}
