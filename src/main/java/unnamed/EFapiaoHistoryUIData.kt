/*
 * Invoice request list for the history screen, with flags for more pages, an ongoing load, and a
 * load error.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.efapiao.InvoiceRequest

data class EFapiaoHistoryUIData (
    val invoiceRequests: List<InvoiceRequest>,
    val hasMore: Boolean = false,
    val isLoadingMore: Boolean = false,
    val loadingError: Boolean = false
)
