/*
 * Holds a guest's optional extra names, address, locale and name, and flattens them to an Android
 * Parcel and back. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order: additionalNames, addresses, locale, then name. Each nested object is preceded by an int
 * presence flag, 0 for null and 1 otherwise, and the reader uses that flag to decide whether to
 * call the nested creator.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.ParcelableModel

@ParcelableModel
@StabilityInferred(parameters = 0)
@Keep
class ReservationStayGuestLocaleInput(
    val additionalNames: ReservationStandardNameInput? = null,
    val addresses: ReservationStayAddressInput? = null,
    val locale: String? = null,
    val name: ReservationStandardNameInput? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is needed because a null object writes nothing of its own, so without it every
        // later read would shift.
        if (additionalNames == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            additionalNames.writeToParcel(parcel, flags)
        }
        if (addresses == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            addresses.writeToParcel(parcel, flags)
        }
        parcel.writeString(this.locale)
        if (name == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            name.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReservationStayGuestLocaleInput> {
        override fun createFromParcel(parcel: Parcel): ReservationStayGuestLocaleInput {
            // Arguments are positional and follow the write order. additionalNames and name share
            // one type, so swapping them would still compile but would swap the values.
            return ReservationStayGuestLocaleInput(
                if (parcel.readInt() == 0) null else ReservationStandardNameInput.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ReservationStayAddressInput.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ReservationStandardNameInput.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<ReservationStayGuestLocaleInput?> {
            return arrayOfNulls(size)
        }
    }
}
