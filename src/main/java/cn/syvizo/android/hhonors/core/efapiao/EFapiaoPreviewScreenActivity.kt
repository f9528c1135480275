/*
 * Shows the e-fapiao invoice preview for one past stay, lets the user issue an invoice, and
 * returns the outcome to the caller as an activity result. A caller starts it through launch with
 * the stay and preview list. onCreate reads both back from the intent, seeds the view model with
 * the list, observes its state flow as LiveData and sets the Compose content. Refresh and create
 * actions from the screen call into the view model, and its state changes come back through
 * handlePreviewState. Each path that sets a result uses RESULT_CODE_INVOICE, with extras under the
 * success key or the shared failure key.
 */
package cn.syvizo.android.hhonors.core.efapiao

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.efapiao.EFapiaoPreviewData
import cn.syvizo.android.hhonors.core.bean.efapiao.InvoiceRequest
import cn.syvizo.android.hhonors.core.bean.efapiao.InvoiceRequestStatus
import cn.syvizo.android.hhonors.core.bean.stay.PastStay
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import unnamed.ServiceLocatorInstance
import unnamed.FailData
import unnamed.FailException
import unnamed.InvoiceViewModel
import unnamed.PreviewState
import unnamed.Resource
import unnamed.Success
import unnamed.trackEfapiaoPreviewGet
import unnamed.trackFapiaoPreview
import unnamed.EFapiaoPreviewScreen

class EFapiaoPreviewScreenActivity : CoreBaseActivity() {

    companion object {

        const val EXTRA_PREVIEW_DATE = "PREVIEW_DATE"

        /**
         * A custom result code rather than RESULT_OK, so callers must compare against this value
         * before reading the result extras.
         */
        const val RESULT_CODE_INVOICE = 10086

        const val EXTRA_PAST_STAY = "PAST_STAY"

        const val RESULT_KEY_INVOICE_SUCCESS = "RESULT_KEY_INVOICE_SUCCESS"

        /**
         * Shared by the PDF-error, applied and applied-offline outcomes. For the PDF case the
         * value is an InvoiceRequest with status PDF_ERROR. For the other two it is the second
         * element of the confirm result, and the extra is left out when that is null.
         */
        const val RESULT_KEY_INVOICE_FAILED_STATUS_APPLIED_OR_APPLIED_OFFLINE_OR_PDF = "RESULT_KEY_INVOICE_FAILED_STATUS_APPLIED_OR_APPLIED_OFFLINE_OR_PDF"

        fun launch(
            context: Context,
            launcher: ActivityResultLauncher<Intent>,
            pastStay: PastStay,
            previewData: List<EFapiaoPreviewData>
        ) {
            Intent(context, EFapiaoPreviewScreenActivity::class.java).apply {
                // Intent.putExtra has no overload for a plain List, so the list is copied into an
                // ArrayList first.
                putExtra(EXTRA_PREVIEW_DATE, ArrayList(previewData))
                putExtra(EXTRA_PAST_STAY, pastStay)
            }.also {
                launcher.launch(it)
            }
        }

    }

    val viewModel by viewModels<InvoiceViewModel>()

    /**
     * Lazy because intent is not yet set while property initializers run at construction; the
     * extra is read on first access in onCreate and then cached.
     */
    private val pastStayLazy = lazy {
        getPastStayFromIntent()
    }

    private val pastStay get() = pastStayLazy.value

    private val previewDataLazy = lazy {
        getPreviewDataFromIntent()
    }

    /**
     * Null when the extra is missing, which onCreate treats the same as an empty list.
     */
    val previewData: List<EFapiaoPreviewData>? get() = previewDataLazy.value

    private fun getPastStayFromIntent() = intent?.extras?.getParcelable<PastStay>(EXTRA_PAST_STAY)

    private fun getPreviewDataFromIntent() = intent?.extras?.getParcelableArrayList<EFapiaoPreviewData>(EXTRA_PREVIEW_DATE)

    private fun finishScreen() {
        finish()
    }

    private fun closeActivity() {
        finish()
    }

    @Composable
    private fun renderScreen(stay: PastStay) {
        MaterialTheme {
            composeScreen(stay)
        }
    }

    @Composable
    private fun composeScreen(stay: PastStay) {
        // The state is handed to the screen as is; rendering follows it while handlePreviewState
        // reacts to the same state separately.
        val uiState = viewModel.uiState
        EFapiaoPreviewScreen(uiState, onBack = {
            finishScreen()
        }, onRefresh = {
            onRequestInvoice(stay)
        }, onCreate = {
            onPreviewInvoice(stay)
        })
    }

    /**
     * Bound to onRefresh. If the confirmation number or arrival date is null, an empty string is
     * sent in its place.
     */
    private fun onRequestInvoice(stay: PastStay) {
        viewModel.loadPreviewInvoice(
            confirmationNumber = stay.confNumber ?: "",
            arrivalDate = stay.arrivalDate ?: ""
        )
    }

    /**
     * Bound to onCreate. The tracking call reads the hotel code from pastStay, which is the same
     * object passed in as stay, and may pass null when the hotel or code is missing.
     */
    private fun onPreviewInvoice(stay: PastStay) {

        val stayAnalytics = ServiceLocatorInstance.getInstance().tracker

        stayAnalytics.trackEfapiaoPreviewGet(pastStay?.hotel?.ctyhocn)

        viewModel.confirmAndIssueInvoice(
            confirmationNumber = stay.confNumber ?: "",
            arrivalDate = stay.arrivalDate ?: ""
        )
    }

    // A failed preview load takes precedence over the invoice result.
    private fun handlePreviewState(state: PreviewState) {
        // Only a FailException whose message is PDF_TRANSFORM_ERROR leads to a dialog that ends
        // the screen with a result. Any other FailData shows the generic error and leaves the
        // screen open.
        when (val result = state.previewInvoices) {
            is FailData -> {
                if (result is FailException<*> && result.error.message == "PDF_TRANSFORM_ERROR") {
                    showMaterialDialog {
                        showPdfErrorDialog(it)
                    }
                } else {
                    showGenericError()
                }
                return
            }
            else -> {}
        }

        // For example, a FailException with message INVOICE_APPLIED opens the applied dialog, and
        // one with INVOICE_APPLIED_OFFLINE opens the offline dialog. Other failures show the
        // generic error, and states that are neither failure nor success are ignored.
        when (val invoiceResult = state.confirmResult) {
            is FailData -> {
                if (invoiceResult is FailException<*> && invoiceResult.error.message == "INVOICE_APPLIED") {
                    showMaterialDialog {
                        showAppliedDialog(state, it)
                    }
                } else if (invoiceResult is FailException<*> && invoiceResult.error.message == "INVOICE_APPLIED_OFFLINE") {
                    showMaterialDialog {
                        showAppliedOfflineDialog(state, it)
                    }
                } else {
                    showGenericError()
                }
            }
            is Resource.Success -> {
                // On success the first element of the result data is returned under the success
                // key and the screen closes.
                Intent().run {
                    putExtra(RESULT_KEY_INVOICE_SUCCESS, invoiceResult.data.first)
                    setResult(RESULT_CODE_INVOICE, this)
                }
                finish()
            }
            else -> {}
        }
    }

    private fun showPdfErrorDialog(builder: CoreMaterialDialog.DialogBuilder) {
        builder.run {
            content(R.string.e_fapiao_folio_pdf_is_error)
            positiveText(R.string.hh_confirm)
            // Touches outside cannot close the dialog, so leaving it goes through onAny and always
            // sets a result.
            canceledOnTouchOutside(false)
            // onAny fires for every button action, not just the positive one, so each choice ends
            // the screen the same way.
            onAny { dialog, action ->
                onPdfErrorConfirmed(dialog, action)
            }
        }
    }

    private fun onPdfErrorConfirmed(dialog: MaterialDialog, action: DialogAction) {
        Intent().run {
            // The PDF_ERROR status is what tells the caller which of the three shared outcomes
            // occurred.
            putExtra(
                RESULT_KEY_INVOICE_FAILED_STATUS_APPLIED_OR_APPLIED_OFFLINE_OR_PDF,
                InvoiceRequest(
                "",
                    status = InvoiceRequestStatus.PDF_ERROR)
            )
            setResult(RESULT_CODE_INVOICE, this)
        }
        finish()
    }

    private fun showAppliedDialog(
        state: PreviewState,
        builder: CoreMaterialDialog.DialogBuilder
    ) {
        builder.run {
            title(R.string.hh_tips)
            content(R.string.e_fapiao_folio_applied)
            positiveText(R.string.hh_OK)
            canceledOnTouchOutside(false)
            onAny { dialog, action ->
                onAppliedConfirmed(state, dialog, action)
            }
        }
    }

    private fun onAppliedConfirmed(state: PreviewState, dialog: MaterialDialog, action: DialogAction) {
        // If the confirm result carries no data, the caller gets the result code with no failure
        // extra.
        val request = state.confirmResult.data?.second
        Intent().run {
            if (request != null) {
                putExtra(
                    RESULT_KEY_INVOICE_FAILED_STATUS_APPLIED_OR_APPLIED_OFFLINE_OR_PDF,
                    request
                )
            }
            setResult(RESULT_CODE_INVOICE, this)
        }
        finish()
    }


    private fun showAppliedOfflineDialog(
        state: PreviewState,
        builder: CoreMaterialDialog.DialogBuilder
    ) {
        builder.run {
            title(R.string.hh_tips)
            content(R.string.e_fapiao_folio_applied_offline)
            positiveText(R.string.hh_OK)
            canceledOnTouchOutside(false)
            onAny { dialog, action ->
                onAppliedOfflineConfirmed(state, dialog, action)
            }
        }
    }

    private fun onAppliedOfflineConfirmed(state: PreviewState, dialog: MaterialDialog, action: DialogAction) {
        // Same result handling as the applied case; only the dialog text differs.
        val request = state.confirmResult.data?.second
        Intent().run {
            if (request != null) {
                putExtra(
                    RESULT_KEY_INVOICE_FAILED_STATUS_APPLIED_OR_APPLIED_OFFLINE_OR_PDF,
                    request
                )
            }
            setResult(RESULT_CODE_INVOICE, this)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Nothing to show without preview data and the stay it belongs to.
        if (previewData.isNullOrEmpty() || pastStay == null) {
            // Returning here skips the view model setup, content and tracking, so the screen
            // closes without drawing anything.
            finish()
            return
        }
        pastStay?.apply {
            viewModel.showPreviewInvoices(previewData ?: listOf())
            // Observed with the activity as lifecycle owner, so handlePreviewState runs only while
            // the activity is at least started.
            val stateLiveData: LiveData<PreviewState> = viewModel.uiState.asLiveData()
            stateLiveData.observe(this@EFapiaoPreviewScreenActivity, Observer<PreviewState> {
                handlePreviewState(it)
            })
            setContent {
                // this is the non-null PastStay from the apply block, so the composables never
                // handle a null stay.
                renderScreen(stay = this)
            }
            val stayAnalytics = ServiceLocatorInstance.getInstance().tracker
            // Runs on every onCreate, so the preview event is tracked again when the activity is
            // recreated.
            stayAnalytics.trackFapiaoPreview(pastStay?.hotel?.ctyhocn)
        }
    }
}
