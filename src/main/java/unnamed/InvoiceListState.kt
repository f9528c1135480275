package unnamed

import cn.syvizo.android.hhonors.core.bean.efapiao.Invoice

/** The invoices screen's list: loading, the invoices, or an error. */
sealed class InvoiceListState {
    object Loading : InvoiceListState()
    data class Success(val invoices: List<Invoice>) : InvoiceListState()
    object Error : InvoiceListState()
}
