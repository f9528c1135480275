/*
 * Pairs an optional effective-date string with an optional integer amount. They are parcelled with
 * the same string-then-flagged-int layout as RoomCertificateInput.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.ParcelIntegerWriter
import unnamed.ParcelableModel

@ParcelableModel
@StabilityInferred(parameters = 0)
@Keep
class RoomRateOverrideReasonInput(
    val effectiveDate: String? = null,
    val amount: Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.effectiveDate)
        if (amount == null) {
            parcel.writeInt(0);
        } else {
            ParcelIntegerWriter.writeFlagged(parcel, 1, amount)
        }
    }

    companion object CREATOR : Parcelable.Creator<RoomRateOverrideReasonInput> {
        override fun createFromParcel(parcel: Parcel): RoomRateOverrideReasonInput {
            // The read order mirrors writeToParcel: date, then flag, then the amount only when the
            // flag is non-zero. A null amount leaves just the 0 flag, which reads back as null,
            // and reading out of order would misalign the data.
            return RoomRateOverrideReasonInput(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<RoomRateOverrideReasonInput?> {
            return arrayOfNulls(size)
        }
    }
}
