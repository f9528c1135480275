/*
 * Wraps a list of invoice requests in a Parcelable holder. The list itself defaults to null, so
 * null stays distinct from an empty list.
 */
package cn.syvizo.android.hhonors.core.bean.efapiao

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class InvoiceRequestsData(
    val invoiceRequests: List<InvoiceRequest>? = null
) : Parcelable
