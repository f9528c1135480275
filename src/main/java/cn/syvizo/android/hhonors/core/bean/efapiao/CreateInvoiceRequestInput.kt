/*
 * Holds the fields of an invoice-creation request and flattens them into a Parcel by hand.
 * writeToParcel writes plain strings, the stay id list as a count followed by longs, the customer
 * through its own writeToParcel and the category by enum name. CREATOR reads the same fields back
 * in exactly that order, so any change to one sequence must be matched in the other.
 */
package cn.syvizo.android.hhonors.core.bean.efapiao

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.TypeMarker
import kotlinx.parcelize.parcelableCreator

@Keep
@TypeMarker
data class CreateInvoiceRequestInput(
    var confNumber: String,
    var propCode: String,
    var stayIds: MutableList<Long>,
    var arrivalDate: String,
    var departureDate: String,
    var checkinTime: String,
    var ctyhocn: String,
    var hotelName: String,
    var customer: InvoiceCustomer,
    var category: InvoiceCategory,
    var phoneNumber: String?,
    var emailAddress: String?,
    var brandCode: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(confNumber)
        parcel.writeString(propCode)
        // Size first, then each id as a raw long
        parcel.writeInt(stayIds.size)
        for (stayId in stayIds) {
            parcel.writeLong(stayId)
        }
        parcel.writeString(arrivalDate)
        parcel.writeString(departureDate)
        parcel.writeString(checkinTime)
        parcel.writeString(ctyhocn)
        parcel.writeString(hotelName)
        // The customer is written inline with no null marker. createFromParcel rebuilds it through
        // the InvoiceCustomer creator that parcelableCreator returns, so both sides must agree on
        // its layout.
        customer.writeToParcel(parcel, flags)
        // Because the enum is stored by name, renaming an InvoiceCategory constant makes parcels
        // written under the old name unreadable. enumValueOf throws IllegalArgumentException on a
        // name it does not know.
        parcel.writeString(category.name)
        parcel.writeString(phoneNumber)
        parcel.writeString(emailAddress)
        parcel.writeString(brandCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreateInvoiceRequestInput> {
            override fun createFromParcel(parcel: Parcel): CreateInvoiceRequestInput {
                // The non-null fields are read with !!, so a null string in any of these slots
                // throws NullPointerException. phoneNumber and emailAddress are the only reads
                // allowed to be null.
                val confNumber = parcel.readString()!!
                val propCode = parcel.readString()!!
                val size = parcel.readInt()
                // For example, stayIds [101, 102] was written as 2, 101, 102, so size is 2 and two
                // longs are consumed before arrivalDate is read.
                val stayIds = MutableList(size) {
                    parcel.readLong()
                }
                val arrivalDate = parcel.readString()!!
                val departureDate = parcel.readString()!!
                val checkinTime = parcel.readString()!!
                val ctyhocn = parcel.readString()!!
                val hotelName = parcel.readString()!!
                val customer = parcelableCreator<InvoiceCustomer>().createFromParcel(parcel)
                val category = parcel.readString()!!
                val phoneNumber = parcel.readString()
                val emailAddress = parcel.readString()
                val brandCode = parcel.readString()!!
                return CreateInvoiceRequestInput(
                    confNumber,
                    propCode,
                    stayIds,
                    arrivalDate,
                    departureDate,
                    checkinTime,
                    ctyhocn,
                    hotelName,
                    customer,
                    enumValueOf(category),
                    phoneNumber,
                    emailAddress,
                    brandCode
                )
            }

            override fun newArray(size: Int): Array<CreateInvoiceRequestInput?> {
                return arrayOfNulls(size)
            }
        }
    }
}
