package unnamed

import cn.syvizo.android.hhonors.core.bean.efapiao.EFapiaoPreviewConfirmData
import cn.syvizo.android.hhonors.core.bean.efapiao.EFapiaoPreviewData
import cn.syvizo.android.hhonors.core.bean.efapiao.InvoiceRequest

/**
 * State of the e-fapiao preview screen: the preview invoices shown, and the result of confirming
 * the preview and issuing the invoice. A confirmed issue succeeds with the issued data first in the
 * pair; a refusal fails carrying, second in the pair, the request the server already holds.
 */
data class PreviewState(
    val previewInvoices: Resource<List<EFapiaoPreviewData>> = Resource.Idle,
    val confirmResult: Resource<Pair<EFapiaoPreviewConfirmData?, InvoiceRequest?>> = Resource.Idle,
)
