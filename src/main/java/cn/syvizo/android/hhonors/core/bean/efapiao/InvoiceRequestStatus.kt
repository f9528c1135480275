/*
 * Lists the states an invoice request can report in its status field.
 */
package cn.syvizo.android.hhonors.core.bean.efapiao

import androidx.annotation.Keep

@Keep
enum class InvoiceRequestStatus {
    APPLIED,
    APPLIED_OFFLINE,
    CURRENCY_ERROR,
    PDF_ERROR,
}
