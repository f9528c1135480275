/*
 * Models the states of a form. FormInitial is the only state that is not a FormEvent; the events
 * cover clearing, resetting, applying online or offline and a PDF transform error, the last three
 * carrying an InvoiceRequest. These interfaces are not sealed, so a when over them needs an else
 * branch.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import cn.syvizo.android.hhonors.core.bean.efapiao.InvoiceRequest

interface FormState {
    @StabilityInferred(parameters = 1)
    object FormInitial : FormState

    interface FormEvent : FormState

    @StabilityInferred(parameters = 1)
    object FormCleared : FormEvent

    @StabilityInferred(parameters = 1)
    object FormReset : FormEvent

    @StabilityInferred(parameters = 0)
    data class FormApplied(val invoiceRequest: InvoiceRequest) : FormEvent

    @StabilityInferred(parameters = 0)
    data class FormAppliedOffline(val invoiceRequest: InvoiceRequest) : FormEvent

    @StabilityInferred(parameters = 0)
    data class PdfTransformError(val invoiceRequest: InvoiceRequest) : FormEvent
}
