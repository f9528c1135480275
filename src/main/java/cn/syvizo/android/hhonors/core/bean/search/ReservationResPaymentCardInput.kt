/*
 * Carries the payment card details of a reservation request, made Parcelable so it can travel in
 * an Android Intent or Bundle.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Only cardCode, cardExpireDate and cardNumber are required; cvv is the one field that can be
 * reassigned after construction.
 */
@Parcelize
@Keep
class ReservationResPaymentCardInput constructor(
        val cardCode: String,
        val cardExpireDate: String,
        val cardHolderAddress: String? = null,
        val cardNumber: String,
        var cvv: Int? = null,
        val postalCode: String? = null,
        val cardHolderFirstName: String? = null,
        val cardHolderLastName: String? = null,
        val cardHolderName: String? = null,
        val cardIssueNumber: Int? = null,
        val cardStartDate: String? = null,
        val paymentId: Int? = null
) : Parcelable
