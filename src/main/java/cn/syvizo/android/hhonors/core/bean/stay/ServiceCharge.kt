/*
 * Describes one service charge (basis, amount, period and description) and serializes it to a
 * Parcel. Each nullable enum or Double is preceded by a 0/1 presence flag. The description string
 * is written directly, because writeString already handles null.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.ParcelableMarker

@Keep
@StabilityInferred(parameters = 0)
@ParcelableMarker
class ServiceCharge(
    val basis: ReservationBasisType? = null,
    val amount: Double? = null,
    val period: ReservationPeriodType? = null,
    val description: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (basis == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Enums travel by name, and the reader restores them with valueOf, which throws
            // IllegalArgumentException if the name is not a constant of the enum.
            dest.writeString(basis.name)
        }
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(amount)
        }
        if (period == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(period.name)
        }

        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ServiceCharge> {
            override fun createFromParcel(parcel: Parcel) = ServiceCharge(
                if (parcel.readInt() == 0) null else ReservationBasisType.valueOf((parcel.readString()!!)),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else ReservationPeriodType.valueOf((parcel.readString()!!)),
                parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<ServiceCharge>(size)
        }
    }
}
