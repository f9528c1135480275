/*
 * Wraps one invoice request, which may be null, in a Parcelable holder so it can be written to a
 * Parcel.
 */
package cn.syvizo.android.hhonors.core.bean.efapiao

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class InvoiceRequestStatusData(
    val invoiceRequest: InvoiceRequest? = null
) : Parcelable
