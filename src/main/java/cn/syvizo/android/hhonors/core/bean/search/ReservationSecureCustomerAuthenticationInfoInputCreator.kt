/*
 * Rebuilds a ReservationSecureCustomerAuthenticationInfoInput from a Parcel holding seven strings
 * read one after another, and any of them may be null. The Parcel stores no field names, so this
 * read order must stay in step with whatever writes this type.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable

class ReservationSecureCustomerAuthenticationInfoInputCreator : Parcelable.Creator<ReservationSecureCustomerAuthenticationInfoInput> {
    override fun createFromParcel(parcel: Parcel): ReservationSecureCustomerAuthenticationInfoInput {
        // All seven reads have the same type, so a field inserted anywhere but the end shifts
        // every later value into the wrong property without any error.
        val cavv = parcel.readString()
        val cavvAlgorithm = parcel.readString()
        val eCommerceIndicator = parcel.readString()
        val threeDAuthenticatedResponse = parcel.readString()
        val threeDOfferedResponse = parcel.readString()
        val threeDSVersion = parcel.readString()
        val transactionId = parcel.readString()

        return ReservationSecureCustomerAuthenticationInfoInput(
cavv = cavv,
cavvAlgorithm = cavvAlgorithm,
eCommerceIndicator = eCommerceIndicator,
threeDAuthenticatedResponse = threeDAuthenticatedResponse,
threeDOfferedResponse = threeDOfferedResponse,
threeDSVersion = threeDSVersion,
transactionId = transactionId,
        )
    }

    override fun newArray(size: Int): Array<ReservationSecureCustomerAuthenticationInfoInput?> {
        return arrayOfNulls(size)
    }
}
