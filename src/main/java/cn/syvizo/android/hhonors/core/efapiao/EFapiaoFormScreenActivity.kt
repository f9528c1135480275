/*
 * Shows an electronic invoice (fapiao) request form for a past hotel stay. It reads the stay, its
 * stay ids and an amount from the launching intent, hands the stay and ids to EFapiaoViewModel,
 * and renders EFapiaoFormScreen in Compose. When the view model reports a created invoice, the
 * activity opens the preview screen and relays that screen's result back to its own caller as
 * RESULT_SUBMITTED. The form can also return an InvoiceRequest straight to the caller, or close
 * without a result.
 */
package cn.syvizo.android.hhonors.core.efapiao

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.efapiao.InvoiceRequest
import cn.syvizo.android.hhonors.core.bean.stay.PastStay
import unnamed.AppContainer
import unnamed.EFapiaoFormScreen
import unnamed.ServiceLocatorInstance
import unnamed.trackFapiaoDetails
import unnamed.trackFapiaoSuccess

/**
 * 电子发票申请页面
 */
class EFapiaoFormScreenActivity : CoreBaseActivity() {
    companion object {
        /**
         * Used as the result code on both paths: the relayed preview result and a direct form
         * submission.
         */
        const val RESULT_SUBMITTED = 100

        const val EXTRA_STAY_IDS = "stayIds"
        const val EXTRA_AMOUNT = "amount"
        const val EXTRA_PAST_STAY = "pastStay"
        const val EXTRA_DATA = "data"

        fun start(
            context: Context,
            launcher: ActivityResultLauncher<Intent>,
            pastStay: PastStay,
            stayIds: List<Long>,
        ) {
            val intent = Intent(context, EFapiaoFormScreenActivity::class.java)
            // The amount is always launched as 0.0, so the form shows 0.0 for screens opened
            // through start.
            intent.putExtra(EXTRA_AMOUNT, 0.0)
            intent.putExtra(EXTRA_PAST_STAY, pastStay)
            // The stay ids are stored as a LongArray because readStayIds reads them back with
            // getLongArray.
            intent.putExtra(EXTRA_STAY_IDS, stayIds.toLongArray())
            launcher.launch(intent)
        }
    }

    val viewModel by viewModels<EFapiaoViewModel>()

    val amount: Double? by lazy { readAmount() }

    val stayIds: LongArray? by lazy { readStayIds() }

    private val pastStay: PastStay? by lazy { readPastStay() }

    private fun readStayIds(): LongArray? {
        return intent?.extras?.getLongArray(EXTRA_STAY_IDS)
    }

    private fun readPastStay(): PastStay? {
        // On API 33 and above this uses the typed getParcelable; older versions fall back to the
        // untyped overload.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.extras?.getParcelable(EXTRA_PAST_STAY, PastStay::class.java)
        } else {
            intent?.extras?.getParcelable(EXTRA_PAST_STAY)
        }
    }

    private fun readAmount(): Double? {
        // Bundle.getDouble returns 0.0 when the key is missing, so the result is null only when
        // the intent or its extras are null.
        return intent?.extras?.getDouble(EXTRA_AMOUNT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These are copied into locals so the null check below can smart-cast them, which
        // delegated properties do not allow.
        val pastStay = pastStay
        val stayIds = stayIds
        // If any extra is missing, onCreate returns without setting content or observers.
        if (amount == null || pastStay == null || stayIds == null) return

        // The stay and ids are given to the view model before the form is composed.
        viewModel.stay = pastStay
        viewModel.stayIds = stayIds.toList()

        observeEvents()

        setContent {
            MaterialTheme {
                InvoiceForm()
            }
        }

        val ctyhocn = pastStay.hotel?.ctyhocn
        val serviceLocator = ServiceLocatorInstance.get()
        serviceLocator.tracker.trackFapiaoDetails(ctyhocn)
    }

    private fun observeEvents() {
        viewModel.invoicePreviewEvent.observe(this) { handleFormEvent(it) }
    }

    private fun handleFormEvent(event: NavigationEvent) {
        when (event) {
            is NavigationEvent.NavigateCreateDone -> {
                val serviceLocator = ServiceLocatorInstance.get()
                val ctyhocn = pastStay?.hotel?.ctyhocn
                serviceLocator.tracker.trackFapiaoSuccess(ctyhocn)
                pastStay?.let { pastStay ->
                    activityResultCallback = ::onInvoiceResult
                    EFapiaoPreviewScreenActivity.launch(this, startActivityLauncher, pastStay, event.response)
                }
            }
            else -> {}
        }
    }

    private fun onInvoiceResult(result: ActivityResult) {
        // The preview's data is forwarded under RESULT_SUBMITTED whatever result code the preview
        // returned.
        setResult(RESULT_SUBMITTED, result.data)
        finish()
    }

    private fun closeScreen() {
        finish()
    }

    private fun submitInvoice(request: InvoiceRequest) {
        val intent = Intent()
        intent.putExtra(EXTRA_DATA, request)
        setResult(RESULT_SUBMITTED, intent)
        finish()
    }

    @Composable
    private fun InvoiceForm() {
        EFapiaoFormScreen(
            viewModel = viewModel,
            loadStateFlow = viewModel.submitStateFlow,
            formStateFlow = viewModel.popupStateFlow,
            amount = amount ?: 0.0,
            brand = pastStay?.hotel?.brandCode ?: "",
            onBack = { closeScreen() },
            onInvoiceRequest = { submitInvoice(it) },
        )
    }
}
