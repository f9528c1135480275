/*
 * Carries a set of optional offer-query inputs and flattens them into an Android Parcel and back
 * again. A Parcel holds no field names, so writeToParcel and CREATOR.createFromParcel must walk
 * the fields in exactly the same order. Nullable numbers are sent as a 0/1 presence int, followed
 * by the value only when it is present. Strings and the list carry their own null marker.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.TypeMarker3

@TypeMarker3
@Keep
data class GeneratedOffersCURInput(
    val ctyhocn: String? = null,
    val arrivalDate: String? = null,
    val departureDate: String? = null,
    val guestId: Long? = null,
    val numAdults: Int? = null,
    val numChildren: Int? = null,
    val offerContext: String? = null,
    val ratePlanCode: String? = null,
    val roomTypeCode: String? = null,
    val offerTypes: List<String>? = null,
    val corporateId: String? = null,
) : Parcelable {

    override fun describeContents() =  0

    override fun writeToParcel(dest : Parcel, flags : Int) {
        dest.writeString(ctyhocn)
        dest.writeString(arrivalDate)
        dest.writeString(departureDate)
        // Example: guestId = 42 writes int 1 and then long 42. A null guestId writes only int 0,
        // so the reader returns null without reading a long, which keeps every later field
        // aligned.
        if (guestId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)

            dest.writeLong(guestId)
        }
        if (numAdults == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)

            dest.writeInt(numAdults)
        }
        if (numChildren == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)

            dest.writeInt(numChildren)
        }
        dest.writeString(offerContext)
        dest.writeString(ratePlanCode)
        dest.writeString(roomTypeCode)
        // Read back by createStringArrayList, so a null list comes back as null rather than as an
        // empty list.
        dest.writeStringList(offerTypes)
        dest.writeString(corporateId)
    }

    companion object CREATOR : Parcelable.Creator<GeneratedOffersCURInput> {

        override fun createFromParcel(parcel : Parcel) =
            GeneratedOffersCURInput(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString()
            )

        /**
         * Lets the framework allocate a typed array when it unparcels an array of these; every
         * slot starts as null.
         */
        override fun newArray(size : Int) = arrayOfNulls<GeneratedOffersCURInput>(size)
    }
}
