/*
 * Drives two request flows, loading invoice previews and confirming a preview to issue the
 * invoice. Both write their progress into the one PreviewState held by uiState. Each load method
 * returns early while its own field is CampaignLoadingStarted, sets that marker, and launches the
 * request through RequestHelper. The success callback maps a GraphQL error code or the response
 * data to Success or FailException, and the error callback stores the thrown exception.
 * showPreviewInvoices skips the network and replaces the whole state with the given list.
 */
package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import cn.syvizo.android.hhonors.core.bean.efapiao.EFapiaoPreviewData
import cn.syvizo.android.hhonors.core.bean.efapiao.InvoiceRequest
import cn.syvizo.android.hhonors.core.bean.efapiao.InvoiceRequestStatus

/**
 * Holds the state for loading e-invoice previews and for confirming a preview and issuing the invoice.
 */
class InvoiceViewModel : ViewModel() {

    // Data repository
    val repository: GraphQlQueries = GraphQlQueries.getInstance()

    // UI state
    val uiState = MutableStateFlow(PreviewState())

    fun confirmAndIssueInvoice(confirmationNumber: String, arrivalDate: String) {
        // A second call while a confirmation is still pending returns without launching a
        // duplicate request.
        if (uiState.value.confirmResult == CampaignLoadingStarted) return

        // Setting the marker before launching is what makes the guard above stop the next call.
        uiState.value = uiState.value.copy(confirmResult = CampaignLoadingStarted)
        RequestHelper.launchInViewModel(
            this,
            request = { repository.issueInvoice(confirmationNumber, arrivalDate) },
            success = { result ->
                if (RequestHelper.hasGraphQLErrors(result)) {
                    // Only the first error's extensions.code is examined. Each known code becomes
                    // a FailException paired with an InvoiceRequest whose status names the
                    // outcome; for example, "INVOICE_APPLIED_OFFLINE" yields status
                    // APPLIED_OFFLINE. Any other code, including a missing one, gives a
                    // FailException without that payload.
                    when (result.body()?.errors?.firstOrNull()?.extensions?.code) {
                        "INVOICE_APPLIED" -> uiState.value = uiState.value.copy(
                            confirmResult = FailException(
                                NullPointerException("INVOICE_APPLIED"),
                                Pair(null, InvoiceRequest("", status = InvoiceRequestStatus.APPLIED))
                            )
                        )
                        "INVOICE_APPLIED_OFFLINE" -> uiState.value = uiState.value.copy(
                            confirmResult = FailException(
                                NullPointerException("INVOICE_APPLIED_OFFLINE"),
                                Pair(null, InvoiceRequest("", status = InvoiceRequestStatus.APPLIED_OFFLINE))
                            )
                        )
                        "PDF_TRANSFORM_ERROR" -> uiState.value = uiState.value.copy(
                            confirmResult = FailException(
                                NullPointerException("PDF_TRANSFORM_ERROR"),
                                Pair(null, InvoiceRequest("", status = InvoiceRequestStatus.PDF_ERROR))
                            )
                        )
                        else -> uiState.value = uiState.value.copy(
                            confirmResult = FailException(NullPointerException())
                        )
                    }
                } else {
                    val data = result.body()?.data?.confirmPreviewAndIssueInvoice
                    // Only status APPLIED counts as success; a null data object or any other
                    // status ends as a failure.
                    when (data?.status) {
                        InvoiceRequestStatus.APPLIED -> uiState.value = uiState.value.copy(
                            confirmResult = Success(
                                Pair(data, null)
                            )
                        )
                        else -> uiState.value = uiState.value.copy(
                            confirmResult = FailException(NullPointerException())
                        )
                    }
                }
            },
            error = { e ->
                uiState.value = uiState.value.copy(confirmResult = FailException(e))
            }
        )
    }

    fun showPreviewInvoices(previewInvoice: List<EFapiaoPreviewData>) {
        // This builds a fresh PreviewState rather than a copy, so any confirmResult already held
        // is replaced by the PreviewState default.
        uiState.value = PreviewState(previewInvoices = Success(previewInvoice))
    }

    fun loadPreviewInvoice(confirmationNumber: String, arrivalDate: String) {
        // The preview guard is independent of confirmResult, so a preview and a confirmation can
        // both be in flight.
        if (uiState.value.previewInvoices == CampaignLoadingStarted) return

        uiState.value = uiState.value.copy(previewInvoices = CampaignLoadingStarted)
        RequestHelper.launchInViewModel(
            this,
            request = { repository.previewInvoice(confirmationNumber, arrivalDate) },
            success = { result ->
                if (RequestHelper.hasGraphQLErrors(result)) {
                    // Only PDF_TRANSFORM_ERROR is told apart from other codes, and it is carried
                    // as the exception message.
                    when (result.body()?.errors?.firstOrNull()?.extensions?.code) {
                        "PDF_TRANSFORM_ERROR" -> uiState.value = uiState.value.copy(
                            previewInvoices = FailException(NullPointerException("PDF_TRANSFORM_ERROR"))
                        )
                        else -> uiState.value = uiState.value.copy(
                            previewInvoices = FailException(NullPointerException())
                        )
                    }
                } else {
                    val data = result.body()?.data?.previewInvoice
                    // A null or empty list counts as a failure, so a Success here always holds at
                    // least one preview.
                    if (data.isNullOrEmpty()) {
                        uiState.value = uiState.value.copy(
                            previewInvoices = FailException(NullPointerException())
                        )
                    } else {
                        uiState.value = uiState.value.copy(
                            previewInvoices = Success(data)
                        )
                    }
                }
            },
            error = { e ->
                uiState.value = uiState.value.copy(previewInvoices = FailException(e))
            }
        )
    }
}
