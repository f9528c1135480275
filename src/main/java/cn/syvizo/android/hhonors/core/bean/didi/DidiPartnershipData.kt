/*
 * Wraps a single optional partnership for Parcel transfer. It writes a 0 or 1 presence int ahead
 * of the nested partnership data and reads them back in that order.
 */
package cn.syvizo.android.hhonors.core.bean.didi

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import unnamed.TypeMarker3

@Keep
@StabilityInferred(parameters = 1)
@TypeMarker3
data class DidiPartnershipData(
    @Nullable val didiPartnership: DidiPartnership? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(@NonNull dest: Parcel, flags: Int) {
        // A null partnership writes only the 0 flag, so a round trip gives back a null partnership
        // rather than one with a null status.
        if (didiPartnership == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            didiPartnership.writeToParcel(dest, flags)
        }
    }

    companion object {

        @NonNull
        @JvmField
        val CREATOR = object : Parcelable.Creator<DidiPartnershipData> {
            override fun createFromParcel(parcel: Parcel) = DidiPartnershipData(
                didiPartnership = if (parcel.readInt() == 0) null else DidiPartnership.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<DidiPartnershipData?> = arrayOfNulls(size)
        }
    }
}
