/*
 * Carries a guest's optional stay preferences (pets, service pets, bed type, smoking type and
 * accessibility) across Android Parcel boundaries. writeToParcel writes each field in declaration
 * order behind an int presence flag: 0 for null, 1 for present. SpecialRequestsCreator, reached
 * through CREATOR, reads those flags back in the same order to rebuild the object, and enums
 * travel by constant name.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import cn.syvizo.android.hhonors.core.bean.search.ReservationBedType
import cn.syvizo.android.hhonors.core.bean.search.ReservationSmokingType
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import unnamed.ParcelBooleanWriter
import unnamed.TypeMarker3

@Keep
@StabilityInferred(parameters = 0)
@TypeMarker3
class SpecialRequests(
    @Nullable
    val servicePets: Boolean? = null,
    @Nullable
    var pets: Boolean? = null,
    @Nullable
    val bedType: ReservationBedType? = null,
    @Nullable
    val smokingType: ReservationSmokingType? = null,
    @Nullable
    val accessible: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Every field writes a leading int even when null, so the reader can always consume one
        // int per field before deciding whether a value follows.
        dest.run {
            val servicePetsValue = servicePets
            if (servicePetsValue == null) {
                writeInt(0)
            } else {
                // After flag 1, the reader expects another int and treats any nonzero value as
                // true.
                ParcelBooleanWriter.writeIntAndBoolean(this, 1, servicePetsValue)
            }
            val petsValue = pets
            if (petsValue == null) {
                writeInt(0)
            } else {
                ParcelBooleanWriter.writeIntAndBoolean(this, 1, petsValue)
            }
            val bedTypeValue = bedType
            if (bedTypeValue == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The enum travels as its constant name. The reader resolves it with valueOf,
                // which throws IllegalArgumentException for a name that is not a constant of the
                // enum.
                writeString(bedTypeValue.name)
            }
            val smokingTypeValue = smokingType
            if (smokingTypeValue == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(smokingTypeValue.name)
            }
            val accessibleValue = accessible
            if (accessibleValue == null) {
                writeInt(0)
            } else {
                ParcelBooleanWriter.writeIntAndBoolean(this, 1, accessibleValue)
            }
        }
    }

    class SpecialRequestsCreator : Parcelable.Creator<SpecialRequests> {
        override fun createFromParcel(parcel: Parcel): SpecialRequests {
            return SpecialRequests(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The !! throws if a present flag is followed by a null string.
                    ReservationBedType.valueOf(parcel.readString()!!)
                },
                if (parcel.readInt() == 0) {
                    null
                } else ReservationSmokingType.valueOf(
                    parcel.readString()!!
                ), if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else {
                    null
                }
            )

        }
        

        override fun newArray(i: Int): Array<SpecialRequests?> {
            return arrayOfNulls<SpecialRequests>(i)
        }
    }

    companion object {
        @NonNull
        @JvmField
        val CREATOR: Parcelable.Creator<SpecialRequests> = SpecialRequestsCreator()
        
    }
}
