/*
 * Carries one guest address as a Parcelable so it can be passed between Android components.
 * writeToParcel emits each field in declaration order, and CREATOR.createFromParcel reads them
 * back in exactly that order, so the two lists must change together. Strings go through
 * writeString directly, while the nullable Int, Long, Boolean and enum fields, plus the non-null
 * preferred flag, are encoded as ints.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class GuestAddressInput(

    var addressId: Int? = null,
    val addressLine1: String? = null,
    var addressLine2: String? = null,
    val addressLine3: String? = null,
    val addressType: GuestAddressType? = null,
    val city: String? = null,
    val company: String? = null,
    val country: String? = null,
    val internalId: Long? = null,
    val postalCode: String? = null,
    val preferred: Boolean = false,
    val state: String? = null,
    val validated: Boolean? = null

) : Parcelable {
    override fun describeContents(): Int = 0

    // Nullable values are written with a leading presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        addressId.let { if (it == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(it) } }
        dest.writeString(addressLine1)
        dest.writeString(addressLine2)
        dest.writeString(addressLine3)
        // The enum travels by its constant name, and the reader rebuilds it with valueOf, which
        // throws if the name is not a GuestAddressType constant.
        addressType.let { if (it == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeString(it.name) } }
        dest.writeString(city)
        dest.writeString(company)
        dest.writeString(country)
        internalId.let { if (it == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeLong(it) } }
        dest.writeString(postalCode)
        // preferred cannot be null, so it takes one int with no presence flag.
        dest.writeInt(if (preferred) 1 else 0)
        dest.writeString(state)
        // A non-null value takes two ints: true is written as 1,1, false as 1,0, and null as a
        // single 0.
        validated.let { if (it == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (it) 1 else 0) } }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuestAddressInput> = object : Parcelable.Creator<GuestAddressInput> {
            override fun createFromParcel(source: Parcel): GuestAddressInput {
                // Kotlin evaluates these named arguments top to bottom, so their order here is the
                // read order and must mirror writeToParcel.
                return GuestAddressInput(
                    addressId = source.readInt().let { if (it == 0) null else source.readInt() },
                    addressLine1 = source.readString(),
                    addressLine2 = source.readString(),
                    addressLine3 = source.readString(),
                    addressType = source.readInt().let { if (it == 0) null else GuestAddressType.valueOf(source.readString()!!) },
                    city = source.readString(),
                    company = source.readString(),
                    country = source.readString(),
                    internalId = source.readInt().let { if (it == 0) null else source.readLong() },
                    postalCode = source.readString(),
                    preferred = source.readInt().let { it != 0 },
                    state = source.readString(),
                    validated = source.readInt().let { if (it == 0) null else source.readInt().let { it != 0 } }
                )
            }

            override fun newArray(size: Int): Array<GuestAddressInput?> {
                return arrayOfNulls(size)
            }
        }
    }

}
