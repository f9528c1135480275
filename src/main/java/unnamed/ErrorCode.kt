/*
 * Groups string error codes as compile-time constants so callers compare against shared values
 * instead of repeated literals.
 */
package unnamed

object ErrorCode {
    const val pdfTransformError = "PDF_TRANSFORM_ERROR"
    const val thirdPartyServiceError = "THIRD_PARTY_SERVICE_ERROR"
    const val invoiceAppliedOffline = "INVOICE_APPLIED_OFFLINE"
    const val invoiceApplied = "INVOICE_APPLIED"
    const val pdfIsNotReady = "PDF_IS_NOT_READY"
    const val general = "GENERAL"
}
