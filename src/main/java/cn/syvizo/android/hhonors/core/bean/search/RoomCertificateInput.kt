/*
 * Holds an optional certificate number and point total, parcelled as a string followed by a
 * flagged int.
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
class RoomCertificateInput(
    val certNumber: String? = null,
    val totalPoints: Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.certNumber)
        if (totalPoints == null) {
            parcel.writeInt(0);
        } else {
            // createFromParcel reads a non-zero flag and then one int as the total. The flag keeps
            // a total of 0 apart from a missing total, for example flag 1 with value 0 versus a
            // lone flag 0.
            ParcelIntegerWriter.writeFlagged(parcel, 1, totalPoints)
        }
    }

    companion object CREATOR : Parcelable.Creator<RoomCertificateInput> {
        override fun createFromParcel(parcel: Parcel): RoomCertificateInput {
            return RoomCertificateInput(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<RoomCertificateInput?> {
            return arrayOfNulls(size)
        }
    }
}
