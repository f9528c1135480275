/*
 * Wraps a nullable list of InvoiceCustomer entries, so callers must handle both null and empty.
 */
package cn.syvizo.android.hhonors.core.bean.efapiao

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class InvoiceCustomerData(
    val invoiceCustomer: List<InvoiceCustomer>? = null
) : Parcelable
