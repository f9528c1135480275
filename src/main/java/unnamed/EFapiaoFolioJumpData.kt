/*
 * Data holder for an optional invoice request status, which defaults to null.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.efapiao.InvoiceRequestStatusData

data class EFapiaoFolioJumpData(
    val invoiceRequestStatusData: InvoiceRequestStatusData? = null,
)
