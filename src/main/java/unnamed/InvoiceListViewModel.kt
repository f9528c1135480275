package unnamed

import androidx.lifecycle.ViewModel
import cn.syvizo.android.hhonors.core.bean.efapiao.Invoice
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The e-fapiao invoices screen's state: Loading until the screen hands over the invoices it was
 * opened with, then the list.
 */
class InvoiceListViewModel : ViewModel() {

    private val _viewState = MutableStateFlow<InvoiceListState>(InvoiceListState.Loading)
    val viewState: StateFlow<InvoiceListState> = _viewState.asStateFlow()

    fun setInvoices(invoices: List<Invoice>) {
        _viewState.value = InvoiceListState.Success(invoices)
    }
}
