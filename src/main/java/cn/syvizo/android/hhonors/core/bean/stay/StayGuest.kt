/*
 * Carries a stay guest's email, phone and address lists plus a name across Android Parcels,
 * flattened by hand. writeToParcel writes emails, phones, addresses and then name, and hands each
 * element to its own writeToParcel. CREATOR.createFromParcel reads back in exactly that order,
 * passing each element to the element type's CREATOR. The two methods share nothing but this
 * layout, so adding, removing or reordering a field means changing both in step.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class StayGuest(
    var emails: List<StayEmail>?= null,
    var phones: List<StayPhone>?= null,
    var addresses: List<StayAddress>?= null,
    var name: StayName?= null
) : Parcelable {

    // Each nullable value is preceded by a presence flag; lists also carry their size.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The property is a var, so it cannot be smart-cast to non-null; copying it into a local
        // lets the branch use it as a non-null list.
        val emails = this.emails
        if (emails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(emails.size)
            for (email in emails) {
                // Elements get no flag of their own, so each element is assumed non-null, as the
                // element type declares.
                email.writeToParcel(parcel, flags)
            }
        }
        val phones = this.phones
        if (phones == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(phones.size)
            for (phone in phones) {
                phone.writeToParcel(parcel, flags)
            }
        }
        val addresses = this.addresses
        if (addresses == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(addresses.size)
            for (address in addresses) {
                address.writeToParcel(parcel, flags)
            }
        }
        val name = this.name
        if (name == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            name.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StayGuest> {
            override fun createFromParcel(parcel: Parcel): StayGuest {
                val emails = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // A size of 0 still produces an empty list rather than null, so an empty list
                    // and a missing one stay distinct: emptyList() is written as 1, 0 and read
                    // back as an empty ArrayList.
                    val list = ArrayList<StayEmail>(size)
                    repeat(size) {
                        list.add(StayEmail.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                val phones = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<StayPhone>(size)
                    repeat(size) {
                        list.add(StayPhone.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                val addresses = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<StayAddress>(size)
                    repeat(size) {
                        list.add(StayAddress.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                // The name uses the same flag, but here any non-zero value counts as present.
                val name = if (parcel.readInt() != 0) StayName.CREATOR.createFromParcel(parcel) else null
                // The lists are handed over as mutable ArrayLists, typed as List.
                return StayGuest(emails, phones, addresses, name)
            }

            override fun newArray(size: Int): Array<StayGuest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
