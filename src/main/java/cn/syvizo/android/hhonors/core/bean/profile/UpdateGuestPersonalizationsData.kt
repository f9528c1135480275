/*
 * Holds three optional personalization settings, two travel flags and a preferred language, and
 * flattens them into a Parcel and back. Each Boolean takes two ints: a presence marker, then the
 * value. The string relies on Parcel's own null handling. The reader in the creator must consume
 * exactly those slots, in the same order.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.TypeMarker3

@Keep
@StabilityInferred(parameters = 0)
@TypeMarker3
class UpdateGuestPersonalizationsData(
    val businessTravel: Boolean? = null,
    val leisureTravel: Boolean? = null,
    val preferredLanguage: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Nullable booleans are written as a presence marker followed by 0/1.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (businessTravel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: businessTravel = false writes 1 then 0, whereas null writes a single 0. The
            // reader tells them apart by the first int.
            parcel.writeInt(if (businessTravel) 1 else 0)
        }
        if (leisureTravel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (leisureTravel) 1 else 0)
        }
        // No presence marker here, because writeString records a null string itself and readString
        // returns null for it.
        parcel.writeString(preferredLanguage)
    }

    class UpdateGuestPersonalizationsDataCreator: Parcelable.Creator<UpdateGuestPersonalizationsData> {
        /**
         * Each Boolean decodes any nonzero value as true, so a stored 1 reads back as true and 0
         * as false. The order must stay business, leisure, then language.
         */
        override fun createFromParcel(parcel: Parcel): UpdateGuestPersonalizationsData {
            return UpdateGuestPersonalizationsData(
                parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() != 0 },
                parcel.readString(),
            )
        }
        fun newTypedArray(size: Int): Array<UpdateGuestPersonalizationsData?> {
            return arrayOfNulls(size)
        }
        /**
         * Returns an all-null array of the requested size.
         */
        override fun newArray(size: Int): Array<UpdateGuestPersonalizationsData?> {
            return newTypedArray(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateGuestPersonalizationsData> = UpdateGuestPersonalizationsDataCreator()
    }
}
