/*
 * Parcelable input holding seven nullable strings. writeToParcel and the nested Creator copy them
 * in the same fixed sequence, and the companion CREATOR exposes that Creator to Android's
 * parceling code.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class ReservationSecureCustomerAuthenticationInfoInput(
    val cavv: String? = null,
    val cavvAlgorithm: String? = null,
    val eCommerceIndicator: String? = null,
    val threeDAuthenticatedResponse: String? = null,
    val threeDOfferedResponse: String? = null,
    val threeDSVersion: String? = null,
    val transactionId: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding, removing or reordering a field here needs the same change in createFromParcel, or
     * each later string is read into the wrong property.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cavv)
        dest.writeString(cavvAlgorithm)
        dest.writeString(eCommerceIndicator)
        dest.writeString(threeDAuthenticatedResponse)
        dest.writeString(threeDOfferedResponse)
        dest.writeString(threeDSVersion)
        dest.writeString(transactionId)
    }

    class Creator : Parcelable.Creator<ReservationSecureCustomerAuthenticationInfoInput> {
        override fun createFromParcel(parcel: Parcel): ReservationSecureCustomerAuthenticationInfoInput {
            // Each read consumes the next string in the order writeToParcel wrote them, so the
            // seventh read yields transactionId.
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

        /**
         * The returned array holds i null slots, which the framework then fills.
         */
        override fun newArray(i: Int): Array<ReservationSecureCustomerAuthenticationInfoInput?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReservationSecureCustomerAuthenticationInfoInput> =
            Creator()
    }
}
