package unnamed

import cn.syvizo.android.hhonors.core.bean.efapiao.InvoiceRequest

/**
 * What the invoice-request history shows: the requests loaded so far, whether another page may
 * follow, whether one is loading, and whether loading the last page failed.
 */
data class EFapiaoHistoryUiData(
    val invoiceRequests: List<InvoiceRequest>,
    val hasMore: Boolean,
    val isLoadingMore: Boolean,
    val loadingError: Boolean = false,
)
