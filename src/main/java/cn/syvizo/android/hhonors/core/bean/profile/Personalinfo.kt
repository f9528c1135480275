/*
 * Holds a guest's email, phone and address lists, two Name values and payment methods, and moves
 * them through an Android Parcel. writeToParcel writes the six fields in a fixed order, and each
 * field starts with an int marker where 0 means null. CREATOR.createFromParcel reads the same
 * markers in the same order to rebuild the object. Lists go out through ParcelListWriter and come
 * back one item at a time through ParcelListReader and each element type's CREATOR. Any change to
 * field order or encoding has to be made on both sides together.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.ParcelListReader
import unnamed.ParcelListWriter

@Keep
class Personalinfo(
    var emails: List<GuestEmail>? = null,
    var phones: List<GuestPhone>? = null,
    var addresses: List<GuestAddress>? = null,
    val addlName: Name? = null,
    val name: Name? = null,
    var paymentMethods: List<GuestPaymentMethod>? = null
) : Parcelable {
    /**
     * Returns 0 because no field here carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the var into a local lets the compiler smart-cast it to non-null; a null list is
        // written as a single 0 with no count or items after it.
        val emails = this.emails
        if (emails == null) {
            parcel.writeInt(0)
        } else {
            // The reader expects a nonzero marker and then a count before the items, so the header
            // written here with 1 must supply both; the items then write their own payloads in
            // list order.
            val emailIterator = ParcelListWriter.writeListHeader(parcel, 1, emails)
            while (emailIterator.hasNext()) {
                (emailIterator.next() as GuestEmail).writeToParcel(parcel, flags)
            }
        }
        val phones = this.phones
        if (phones == null) {
            parcel.writeInt(0)
        } else {
            val phoneIterator = ParcelListWriter.writeListHeader(parcel, 1, phones)
            while (phoneIterator.hasNext()) {
                (phoneIterator.next() as GuestPhone).writeToParcel(parcel, flags)
            }
        }
        val addresses = this.addresses
        if (addresses == null) {
            parcel.writeInt(0)
        } else {
            val addressIterator = ParcelListWriter.writeListHeader(parcel, 1, addresses)
            while (addressIterator.hasNext()) {
                (addressIterator.next() as GuestAddress).writeToParcel(parcel, flags)
            }
        }
        // addlName and name are vals, so they smart-cast without a local copy; the 1 marker tells
        // createFromParcel to call Name.CREATOR next.
        if (this.addlName == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.addlName.writeToParcel(parcel, flags)
        }
        if (this.name == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.name.writeToParcel(parcel, flags)
        }
        val paymentMethods = this.paymentMethods
        if (paymentMethods == null) {
            parcel.writeInt(0)
            // The early return works only because paymentMethods is written last; a field added
            // after it would be skipped whenever this list is null.
            return
        }
        val paymentIterator = ParcelListWriter.writeListHeader(parcel, 1, paymentMethods)
        while (paymentIterator.hasNext()) {
            (paymentIterator.next() as GuestPaymentMethod).writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Personalinfo> = object : Parcelable.Creator<Personalinfo> {
            override fun createFromParcel(parcel: Parcel): Personalinfo {
                // Fields are read back in write order: a 0 marker gives null, otherwise a count
                // follows; for a count of 3, readItem is called with the running index until it
                // returns 3, and a count of 0 gives an empty list rather than null.
                val emails: ArrayList<GuestEmail>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<GuestEmail>(size)
                    var index = 0
                    while (index != size) {
                        index = ParcelListReader.readItem(GuestEmail.CREATOR, parcel, list, index, 1)
                    }
                    list
                }
                val phones: ArrayList<GuestPhone>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<GuestPhone>(size)
                    var index = 0
                    while (index != size) {
                        index = ParcelListReader.readItem(GuestPhone.CREATOR, parcel, list, index, 1)
                    }
                    list
                }
                val addresses: ArrayList<GuestAddress>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<GuestAddress>(size)
                    var index = 0
                    while (index != size) {
                        index = ParcelListReader.readItem(GuestAddress.CREATOR, parcel, list, index, 1)
                    }
                    list
                }
                // addlName is read before name, matching the write order; swapping either side
                // would silently swap the two values.
                val addlName: Name? = if (parcel.readInt() == 0) null else Name.CREATOR.createFromParcel(parcel)
                val name: Name? = if (parcel.readInt() == 0) null else Name.CREATOR.createFromParcel(parcel)
                var paymentMethods: ArrayList<GuestPaymentMethod>? = null
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<GuestPaymentMethod>(size)
                    var index = 0
                    while (index != size) {
                        index = ParcelListReader.readItem(GuestPaymentMethod.CREATOR, parcel, list, index, 1)
                    }
                    paymentMethods = list
                }
                return Personalinfo(
                    emails,
                    phones,
                    addresses,
                    addlName,
                    name,
                    paymentMethods
                )
            }

            override fun newArray(size: Int): Array<Personalinfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
