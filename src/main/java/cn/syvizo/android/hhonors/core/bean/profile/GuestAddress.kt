/*
 * Describes one postal address of a guest and converts it into a one-line display string, a
 * reservation address input or a Parcel. getDisplayString resolves the country and state against a
 * caller-supplied JSON region list through RegionLookup and falls back to the raw values when no
 * entry is found. Parcel writing and reading follow the same field order, with int presence flags
 * for the nullable Int, enum and Boolean.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import cn.syvizo.android.hhonors.core.bean.search.ReservationStayAddressInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationStayAddressType

import org.json.JSONArray

import unnamed.RegionLookup
import unnamed.ParcelBooleanWriter
import unnamed.ParcelIntegerWriter
import unnamed.TypeMarker3

@Keep
@TypeMarker3
class GuestAddress(
    val addressId: Int? = null,
    val addressLine1: String? = null,
    val addressLine2: String? = null,
    val addressLine3: String? = null,
    val preferred: Boolean = false,
    val city: String? = null,
    val state: String? = null,
    val postalCode: String? = null,
    val country: String? = null,
    val addressType: GuestAddressType? = null,
    val company: String? = null,
    val validated: Boolean? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuestAddress> = Creator()
    }

    /**
     * When the country is found but has no labelCn key, optString returns an empty string and the
     * raw country is not shown either; the region works the same way, with region_name_chinese
     * falling back to RegionOrState and then to an empty string.
     */
    fun getDisplayString(countryJson: JSONArray): String {
        val countryObject = RegionLookup.findCountry(country, countryJson)
        val countryLabel = countryObject?.optString("labelCn")
        val region = countryObject?.let { state?.let { state ->
            RegionLookup.findState(state, it)
        } }?.let { it.optString("region_name_chinese", it.optString("RegionOrState")) }
        // missing parts are appended as "null" and stripped afterwards
        return buildString {
            append(countryLabel ?: country)
            append(' '); append(region ?: state)
            append(' '); append(city)
            append(' '); append(addressLine1)
            if (!addressLine2.isNullOrEmpty()) { append(' '); append(addressLine2) }
            if (!postalCode.isNullOrEmpty()) { append(' '); append(postalCode) }
        }.run { replace("null", "") }
    }

    /**
     * The address type is always HOME whatever addressType holds, and company and validated are
     * not carried over.
     */
    fun toReservationAddressInput(): ReservationStayAddressInput {
        return ReservationStayAddressInput(
            addressType = ReservationStayAddressType.HOME,
            country = country,
            city = city
        ).also {
            // State is set only when non-empty, while the postal code and address lines are set
            // whenever non-null, so empty strings pass through for those.
            if (!state.isNullOrEmpty()) {
                it.state = state
            }
            postalCode?.run { it.postalCode = this }
            addressLine1?.run { it.addressLine1 = this }
            addressLine2?.run { it.addressLine2 = this }
            addressLine3?.run { it.addressLine3 = this }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (addressId == null) {
            dest.writeInt(0)
        } else {
            // writes the presence flag followed by the value
            ParcelIntegerWriter.writeFlagAndInt(dest, 1, addressId)
        }
        dest.writeString(addressLine1)
        dest.writeString(addressLine2)
        dest.writeString(addressLine3)
        // The non-null Boolean is written as a plain int with no presence flag, unlike addressId
        // and validated.
        dest.writeInt(if (preferred) 1 else 0)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(postalCode)
        dest.writeString(country)
        if (addressType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(addressType.name)
        }
        dest.writeString(company)
        if (validated == null) {
            dest.writeInt(0)
            // This early return is correct only while validated is the last field written.
            return
        }
        ParcelBooleanWriter.writeFlagAndBoolean(dest, 1, validated)
    }

    class Creator : Parcelable.Creator<GuestAddress> {
        override fun createFromParcel(parcel: Parcel): GuestAddress {
            // Kotlin evaluates constructor arguments left to right, so these reads run in the same
            // order as writeToParcel; reordering the parameters would break that.
            return GuestAddress(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else GuestAddressType.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<GuestAddress?> {
            return arrayOfNulls(size)
        }
    }
}
