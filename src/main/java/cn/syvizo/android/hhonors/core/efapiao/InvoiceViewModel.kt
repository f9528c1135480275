/*
 * Pages through invoice requests from InvoiceRepository and exposes them as a Resource StateFlow,
 * alongside a separate load-state flow and one-shot navigation events. reload starts over at page
 * 1 with no previous list. loadNextPage advances currentPage, marks the Success state as loading
 * more, and passes the current list to loadInvoicePage, which appends the new page to it. If a
 * load-more fails, the page increment is undone and the loadingError flag is set on the existing
 * list, or the state is replaced by an error. loadInvoices runs on its own: it drives
 * loadStateFlow and always ends by emitting NavigateHistory, with null invoices on failure.
 */
package cn.syvizo.android.hhonors.core.efapiao

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.SingleLiveEvent
import cn.syvizo.android.hhonors.core.bean.efapiao.InvoiceRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.IOException
import unnamed.EFapiaoHistoryUiData
import unnamed.FailDataError
import unnamed.FailDataNone
import unnamed.GlobalState
import unnamed.InvoiceRepository
import unnamed.LoadState
import unnamed.Loading
import unnamed.RequestHelper
import unnamed.Resource
import unnamed.Success

/**
 * 发票 ViewModel
 *
 * 通过 InvoiceRepository 分页加载开票申请（InvoiceRequest）列表，以 StateFlow 输出给 UI 层；
 * 查询发票后通过 navigationEvents 发出 NavigateHistory 导航事件。
 */
class InvoiceViewModel : ViewModel() {

    private val invoiceRepository = InvoiceRepository()

    val globalState: GlobalState = GlobalState.getInstance()

    // ===== 状态管理 =====

    private val _invoicesState = MutableStateFlow<Resource<EFapiaoHistoryUiData>>(Loading)
    val invoicesFlow: StateFlow<Resource<EFapiaoHistoryUiData>> = _invoicesState.asStateFlow()

    private val _loadState = MutableStateFlow<LoadState>(LoadState.Idle)
    /**
     * This flow tracks only the loadInvoices query, not the paged list; setLoadState and
     * setIdleLoadState let callers set it directly.
     */
    val loadStateFlow: StateFlow<LoadState> = _loadState.asStateFlow()

    // ===== 导航事件 =====

    val navigationEvents = SingleLiveEvent<NavigationEvent>()

    // 分页参数
    var currentPage = 1
    /**
     * pageSize is used both as the request limit and as the hasMore test, so a page shorter than
     * this ends paging.
     */
    private var pageSize = 10

    init {
        // The first page starts loading as soon as the ViewModel is created, so collectors of
        // invoicesFlow first see Loading.
        reload()
    }

    fun setLoadState(state: LoadState) {
        _loadState.update { state }
    }

    fun setIdleLoadState() {
        _loadState.update { LoadState.Idle }
    }

    fun reload() {
        // 重置首屏状态
        _invoicesState.update { Loading }
        currentPage = 1
        // currentPage is reset to 1, so the offset is 0. A null previousInvoices
        // makes the result replace the list instead of appending to it.
        loadInvoicePage(
            offset = (currentPage - 1) * pageSize,
            limit = pageSize,
            previousInvoices = null,
            isLoadMore = false
        )
    }

    /**
     * The result is previousInvoices followed by the fetched page. isLoadMore tells the failure
     * paths to undo the currentPage increment made by loadNextPage.
     */
    fun loadInvoicePage(
        offset: Int,
        limit: Int,
        previousInvoices: List<InvoiceRequest>?,
        isLoadMore: Boolean
    ) {
        viewModelScope.launch {
            try {
                val responseFlow = invoiceRepository.fetchInvoiceRequests(offset = offset, limit = limit)
                // With collectLatest, each emission is merged onto previousInvoices, not onto an
                // earlier emission, so repeated emissions replace the list rather than grow it.
                responseFlow.collectLatest { response ->
                    val currentData = _invoicesState.value
                    if (RequestHelper.hasGraphQLErrors(response)) {
                        _invoicesState.update {
                            if (isLoadMore) {
                                // This undoes the increment, so that retrying loadNextPage asks
                                // for the same offset again.
                                currentPage -= 1
                            }
                            // A failed first-page load shows FailDataNone (the empty state) here,
                            // unlike the IOException path below, which gives FailDataError.
                            if (previousInvoices.isNullOrEmpty()) {
                                FailDataNone()
                            } else {
                                when (currentData) {
                                    is Success -> {
                                        // A failed load-more keeps the items already loaded and
                                        // only sets loadingError, so the UI can offer a retry at
                                        // the end of the list.
                                        if (currentData.data.isLoadingMore) {
                                            Success(
                                                currentData.data.copy(
                                                    isLoadingMore = false,
                                                    loadingError = true
                                                )
                                            )
                                        } else {
                                            FailDataError()
                                        }
                                    }
                                    else -> FailDataError()
                                }
                            }
                        }
                        return@collectLatest
                    }

                    // A missing body or missing fields gives null, which is then treated like an
                    // empty page.
                    val data = response.body()?.data?.invoiceRequests
                    _invoicesState.update {
                        when {
                            // FailDataNone appears only when nothing is loaded at all. An empty
                            // later page still gives Success with the earlier items.
                            data.isNullOrEmpty() && previousInvoices.isNullOrEmpty() -> {
                                FailDataNone()
                            }

                            else -> {
                                // Example: 10 previous items plus 10 fetched items gives a list of
                                // 20.
                                val mergedList = previousInvoices.orEmpty().toMutableList().also { list ->
                                    list.addAll(data.orEmpty())  // 直接合并并替换
                                }
                                // Example with pageSize 10: 10 fetched items gives hasMore true,
                                // while 7 items or null data gives false.
                                val hasMore = data?.size == pageSize
                                Success(
                                    EFapiaoHistoryUiData(
                                        invoiceRequests = mergedList,
                                        hasMore = hasMore,
                                        isLoadingMore = false
                                    )
                                )
                            }
                        }
                    }
                }
            } catch (e: IOException) {
                // This is the network-failure path. It has the same rollback and keep-list rules
                // as the GraphQL branch, except for the first-page result.
                val currentData = _invoicesState.value
                _invoicesState.update {
                    if (isLoadMore) {
                        currentPage -= 1
                    }
                    if (previousInvoices.isNullOrEmpty()) {
                        FailDataError()
                    } else {
                        when (currentData) {
                            is Loading -> FailDataError()
                            is Success -> {
                                if (currentData.data.isLoadingMore) {
                                    Success(
                                        currentData.data.copy(
                                            isLoadingMore = false,
                                            loadingError = true
                                        )
                                    )
                                } else {
                                    FailDataError()
                                }
                            }
                            else -> FailDataError()
                        }
                    }
                }
            }
        }
    }

    fun loadNextPage() {
        val currentData = _invoicesState.value
        // The is Loading check is already covered by !is Success. Paging only continues from a
        // loaded list.
        if (currentData is Loading || currentData !is Success) {
            return
        }
        // This stops a second load-more from starting while one is still in flight, such as
        // repeated scroll-to-end triggers.
        if (currentData.data.isLoadingMore) {
            return
        }

        // Example: moving from page 1 to page 2 gives offset (2 - 1) * 10 = 10.
        currentPage += 1
        val previousList = currentData.data.invoiceRequests
        _invoicesState.update {
            // The flag is set before the request starts, so the check above blocks further calls
            // until loadInvoicePage clears it.
            Success(currentData.data.copy(isLoadingMore = true, loadingError = false))
        }
        loadInvoicePage(
            offset = (currentPage - 1) * pageSize,
            limit = pageSize,
            previousInvoices = previousList,
            isLoadMore = true
        )
    }
    /**
     * 查询发票列表，完成后发出 NavigateHistory 导航事件
     */
    fun loadInvoices(customerId: String, ctyhocn: String?) {
        // The query state is set before launching, so the UI can show progress at once.
        _loadState.update { LoadState.Loading }
        viewModelScope.launch {
            try {
                val responseFlow = invoiceRepository.fetchInvoices(requestId = customerId)
                responseFlow.collectLatest { response ->
                    if (RequestHelper.hasGraphQLErrors(response)) {
                        // Errors end in Done while success returns to Idle, but navigation happens
                        // in both cases.
                        _loadState.update { LoadState.Done }
                        navigationEvents.value = NavigationEvent.NavigateHistory(
                            invoices = null,
                            ctyhocn = ctyhocn,
                        )
                    } else {
                        setIdleLoadState()
                        // A missing body or missing field passes null, the same value the error
                        // paths send.
                        val data = response.body()?.data?.invoices
                        // 跳转到历史列表，传递数据
                        navigationEvents.value = NavigationEvent.NavigateHistory(
                            invoices = data,
                            ctyhocn = ctyhocn,
                        )
                    }
                }
            } catch (e: IOException) {

                // I/O failures behave like GraphQL errors: Done, then navigation with null
                // invoices.
                _loadState.update { LoadState.Done }
                navigationEvents.value = NavigationEvent.NavigateHistory(
                    invoices = null,
                    ctyhocn = ctyhocn,
                )
            }
        }
    }

    /**
     * 清除加载更多的错误标记
     */
    fun clearSelection() {
        val currentData = _invoicesState.value
        // Non-Success states are left unchanged, and only loadingError is reset.
        if (currentData is Success) {
            _invoicesState.update {
                Success(currentData.data.copy(loadingError = false))
            }
        }
    }
}
