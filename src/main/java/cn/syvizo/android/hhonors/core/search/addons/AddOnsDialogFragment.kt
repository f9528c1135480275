/*
 * Shows a full-screen dialog whose Compose add-ons screen is backed by an AddOnsDialogViewModel
 * built from the constructor arguments. Events from the screen come back to this fragment: a
 * toggle goes to the view model, and confirming either saves through the view model (RATE_DETAIL)
 * or closes and reports the current selection to the callback. When add-ons turn out to be
 * unavailable, shop payment options are loaded and handed to addOnsUnavailable. If that load
 * fails, a dialog offers only to close and call back2hotel. Selection state lives in the view
 * model, and the fragment reads the current flow values whenever it reports or persists.
 */
package cn.syvizo.android.hhonors.core.search.addons

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseDialogFragment
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.addons.AddOnsUI
import cn.syvizo.android.hhonors.core.bean.search.GeneratedOffer
import cn.syvizo.android.hhonors.core.bean.search.ShopPaymentOptions
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog
import com.afollestad.materialdialogs.MaterialDialog
import unnamed.AddOnsMode
import unnamed.AddonsDialogScreen
import unnamed.ServiceLocator
import unnamed.onDialogPositive
import cn.syvizo.android.hhonors.core.extension.orFalse

/**
 * All inputs, including the listener and optional lambdas, arrive through the constructor and
 * exist only on this instance; any lambda left null is skipped silently.
 */
class AddOnsDialogFragment(
    val ctyhocn: String = "",
    val ratePlanCode: String = "",
    val from: AddOnsMode = AddOnsMode.RESERVATION_FORM,
    addOns: AddOnsUI? = null,
    shopPaymentOptions: ShopPaymentOptions? = null,
    generatedOffer: GeneratedOffer? = null,
    offeredCURChecked: Boolean? = null,
    originAddOnsUIIsEmpty: Boolean? = false,
    curAddOnsUIIsEmpty: Boolean? = false,
    private val callBackListener: AddOnsDialogCallback = object : AddOnsDialogCallback {},
    private val showCurRoomDetail: (() -> Unit)? = null,
    private val addOnsUnavailable: ((ShopPaymentOptions?) -> Unit)? = null,
    private val addOnIsEmpty: ((Boolean, Boolean) -> Unit)? = null,
    private val back2hotel: (() -> Unit)? = null,
) : BaseDialogFragment(), DialogInterface.OnKeyListener {

    // Lazy so that requireActivity runs only after the fragment is attached; the first read
    // happens in onCreateDialog or in a dialog helper.
    private val hostActivity: CoreBaseActivity by lazy { requireHostActivity() }
    // The view model is built directly from the constructor values during construction, so its
    // state belongs to this fragment instance alone.
    private val viewModel = AddOnsDialogViewModel(
        ctyhocn,
        ratePlanCode,
        from,
        generatedOffer,
        addOns,
        shopPaymentOptions,
        offeredCURChecked,
        originAddOnsUIIsEmpty,
        curAddOnsUIIsEmpty
    )

    companion object {
        val addOnTag: String = "ADD-ON"
    }

    // Both methods have empty bodies, so a caller overrides only the ones it needs; the default
    // listener ignores every event.
    interface AddOnsDialogCallback {
        /**
         * 房价明细调用
         */
        fun onAddOnsConfirmed(addOnsUI: AddOnsUI) {
        }

        /**
         * Receives the flow's current add-ons, the CUR-checked flag (null read as false) and the
         * current payment options when a non-RATE_DETAIL confirmation closes the dialog.
         */
        fun onAddOnsChanged(
            addOnsUI: AddOnsUI?,
            offeredCURChecked: Boolean?,
            shopPaymentOptions: ShopPaymentOptions?
        ) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateCancelable(false)
        fullScreen = true
        // Every parameter has a default only so that the system can recreate the dialog; a
        // recreated one has none of the caller's values and callbacks, so it closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
         // Overriding onBackPressed makes the back button dismiss the fragment rather than just
         // the dialog, which keeps the two in step.
         return object : Dialog(hostActivity) {
            @Deprecated("Deprecated in Java")
            override fun onBackPressed() {
                this@AddOnsDialogFragment.dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each screen callback maps to a fragment method: close to closeFragment, confirm to
        // submitSelection, a row toggle to onAddOnToggled, a CUR change to confirmSelection and
        // the CUR detail link to notifyShowCurRoomDetail.
        return ComposeView(requireContext()).apply {
            setContent {
                AddonsDialogScreen(
                    vis = viewModel.loadingState,
                    addOnsUI = viewModel.addOnsUiFlow,
                    shopPaymentOptions = viewModel.paymentOptionsLive,
                    generatedOffer = viewModel.offer,
                    showCUR = viewModel.curCheckedState,
                    checkedCUR = viewModel.curChangedFlow,
                    disableCUR = viewModel.pendingState,
                    addOnsMode = from,
                    onClose = ::closeFragment,
                    onConfirm = ::submitSelection,
                    onCheckChanged = ::onAddOnToggled,
                    onCURCheckedChange = ::confirmSelection,
                    onCURDetailClick = ::notifyShowCurRoomDetail,
                )
            }
        }
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key, so no other back handling runs after
        // closeFragment.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeFragment()
            return true
        }
        return false
    }

    fun closeFragment() {
        dismiss()
    }

    // Dismisses first, then reads the view model's current values; it reports them to the listener
    // and saves the add-ons under ctyhocn.
    private fun closeAndNotifyCallback() {
        closeFragment()
        callBackListener.onAddOnsChanged(
            viewModel.addOnsUiFlow.value,
            viewModel.curCheckedState.value.orFalse(),
            viewModel.paymentOptionsLive.value
        )
        ServiceLocator.instance.addOnsDialogDataSource.saveAddOns(ctyhocn, viewModel.addOnsUiFlow.value)
    }

    fun submitSelection() {
        // RATE_DETAIL saves through the view model, which calls onAddOnsResultSaved on success or
        // showNoticeDialog on failure; every other mode closes at once with no save call.
        when (from) {
            AddOnsMode.RATE_DETAIL -> {
                viewModel.saveRoomAddOns(
                    viewModel.addOnsUiFlow.value,
                    ::onAddOnsResultSaved,
                    ::showNoticeDialog
                )
            }

            else -> closeAndNotifyCallback()
        }
    }

    // The view model decides the outcome: a failure shows the got-it dialog, an unmodifiable
    // result shows the result dialog, and a selection left empty goes to handleSubmitResult.
    private fun onAddOnToggled(position: Int, isChecked: Boolean) {
        viewModel.toggleAddOn(
            index = position,
            isChecked = isChecked,
            onError = ::showDefaultErrorDialog,
            onUnmodifiably = ::showResultDialog,
            onNoAddOnsAfterChange = ::handleSubmitResult
        )
    }

    // Skips the availability check when the selection is already known to be empty.
    private fun confirmSelection() {
        // This is null when the UI or its details list is null, so orFalse treats a missing list
        // as nothing selected.
        val anySelected = viewModel.addOnsUiFlow.value?.addOnDetails?.any { it.isSelected == true }
        val hasSelectedAddOns = anySelected.orFalse()
        val curChecked = viewModel.curCheckedState.value.orFalse()
        // Example: CUR checked, curEmpty true, one add-on selected gives a reset, a cleared UI and
        // handleUnavailable; with none selected it only clears. When CUR is unchecked, either
        // originEmpty or curEmpty leads to the same clearing.
        if (curChecked) {
            if (viewModel.curEmpty) {
                viewModel.resetAddOnsState()
                viewModel.updateAddOnsUi(null)
                if (hasSelectedAddOns) {
                    handleUnavailable()
                }
                return
            }
        } else if (viewModel.originEmpty || viewModel.curEmpty) {
            viewModel.resetAddOnsState()
            viewModel.updateAddOnsUi(null)
            if (hasSelectedAddOns) {
                handleUnavailable()
            }
            return
        }
        // Reached only when the relevant side is not known to be empty; the view model reports
        // through onAddOnsChecked whether anything became unavailable.
        viewModel.refreshAddOnsSelection(::onAddOnsChecked)
    }

    private fun onAddOnsChecked(hasUnavailable: Boolean) {
        // The empty flags are refreshed before being passed to addOnIsEmpty, so the caller sees
        // the state after the check.
        viewModel.resetAddOnsState()
        viewModel.markAddOnsEmpty()
        addOnIsEmpty?.invoke(viewModel.originEmpty, viewModel.curEmpty)
        if (hasUnavailable) {
            handleUnavailable()
        }
    }

    private fun showResultDialog(data: AddOnsUI) {
        hostActivity.showMaterialDialog { configureResultDialog(data, it) }
    }

    private fun handleSubmitResult(unavailable: Boolean) {
        viewModel.markAddOnsEmpty()
        addOnIsEmpty?.invoke(viewModel.originEmpty, viewModel.curEmpty)
        // If nothing is unavailable, the customize-error dialog is shown. Otherwise payment
        // options are loaded, and the result goes to the options dialog or, on failure, to the
        // back-to-hotel dialog.
        if (!unavailable) {
            hostActivity.showMaterialDialog { configureCustomizeErrorDialog(it) }
            return
        }

        viewModel.loadShopPaymentOptions({
            showCustomizeOptionsDialog(hostActivity, it)
        }) {
            showBack2HotelDialog(hostActivity)
        }
    }

    private fun showDefaultErrorDialog() {
        hostActivity.showMaterialDialog { configureGotItDialog(it) }
    }

    private fun showNoticeDialog() {
        hostActivity.showMaterialDialog {
            it.content(R.string.error_unknown)
                .positiveText(R.string.hh_confirm)
                .autoDismiss(true)
                .canceledOnTouchOutside(false)
        }
    }

    private fun showCustomizeOptionsDialog(
        activity: CoreBaseActivity,
        shopPaymentOptions: ShopPaymentOptions
    ) {
        activity.showMaterialDialog {
            it.content(R.string.add_ons_reservation_form_customize_error)
                .positiveText(R.string.hh_got_it)
                .autoDismiss(false)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .onPositive { dialog, which ->
                    onDialogPositive(dialog, which)
                    // With an offer the add-ons dialog stays open and its state is reset. Without
                    // one it is dismissed before the caller is handed the payment options.
                    if (viewModel.offer != null) {
                        viewModel.resetAddOnsState()
                        addOnsUnavailable?.invoke(shopPaymentOptions)
                    } else {
                        dismiss()
                        addOnsUnavailable?.invoke(shopPaymentOptions)
                    }
                }
        }
    }

    private fun showBack2HotelDialog(activity: CoreBaseActivity) {
        activity.showMaterialDialog { dialog ->
            dialog.content(R.string.error_unknown)
                .positiveText(R.string.hh_got_it)
                .autoDismiss(false)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .onPositive { confirmDialog, _ ->
                    confirmDialog.dismiss()
                    dismiss()
                    back2hotel?.invoke()
                }
        }
    }

    // Unlike handleSubmitResult, a successful load passes the options straight to
    // addOnsUnavailable without showing a dialog first.
    fun handleUnavailable() {
        viewModel.loadShopPaymentOptions({ payload ->
            addOnsUnavailable?.invoke(payload)
        }) {
            showBack2HotelRetryDialog(hostActivity)
        }
    }

    private fun showBack2HotelRetryDialog(activity: CoreBaseActivity) {
        activity.showMaterialDialog { dialog ->
            dialog.content(R.string.error_unknown)
                .positiveText(R.string.hh_got_it)
                .autoDismiss(false)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .onPositive { confirmDialog, _ ->
                    confirmDialog.dismiss()
                    // The message dialog closes first, then this fragment, and only then is the
                    // caller sent back to the hotel.
                    dismiss()
                    back2hotel?.invoke()
                }
        }
    }

    private fun onAddOnsResultSaved(it: AddOnsUI) {
        // Saves under the place-order key, using the flow's current value rather than the saved
        // result passed in.
        dismiss()
        callBackListener.onAddOnsConfirmed(it)
        ServiceLocator.instance.addOnsDialogDataSource.apply {
            saveAddOnsOnPlaceOrder(ctyhocn, viewModel.addOnsUiFlow.value)
        }
    }

    private fun notifyShowCurRoomDetail() {
        showCurRoomDetail?.invoke()
    }

    private fun configureGotItDialog(builder: CoreMaterialDialog.DialogBuilder) {
        builder.content(R.string.error_unknown)
            .positiveText(R.string.hh_got_it)
            .autoDismiss(false)
            .cancelable(false)
            .canceledOnTouchOutside(false)
            .onPositive { dialog, which -> onDialogPositive(dialog, which) }
    }

    private fun configureResultDialog(data: AddOnsUI, builder: CoreMaterialDialog.DialogBuilder) {
        builder.content(R.string.error_unknown)
            .positiveText(R.string.hh_got_it)
            .autoDismiss(false)
            .cancelable(false)
            .canceledOnTouchOutside(false)
            .onPositive { dialog, _ -> confirmAddOns(dialog, data) }
    }

    // Reports the data bound when the dialog was built, not the flow's value at the time of the
    // tap.
    private fun confirmAddOns(dialog: MaterialDialog, data: AddOnsUI) {
        dialog.dismiss()
        this.dismiss()
        callBackListener.onAddOnsConfirmed(data)
    }

    private fun configureCustomizeErrorDialog(builder: CoreMaterialDialog.DialogBuilder) {
        builder.content(R.string.add_ons_reservation_form_customize_error)
            .positiveText(R.string.hh_got_it)
            .autoDismiss(false)
            .cancelable(false)
            .canceledOnTouchOutside(false)
            .onPositive { dialog, which ->
                onDialogPositive(dialog, which)
                if (viewModel.offer != null) {
                    viewModel.resetAddOnsState()
                    // The same branching as in showCustomizeOptionsDialog, except that the payment
                    // options come from the view model's live value, which may be null.
                    addOnsUnavailable?.invoke(viewModel.paymentOptionsLive.value)
                } else {
                    dismiss()
                    addOnsUnavailable?.invoke(viewModel.paymentOptionsLive.value)
                }
            }
    }

    private fun requireHostActivity(): CoreBaseActivity {
        // This throws if the fragment is not attached, or if the host activity is not a
        // CoreBaseActivity.
        return requireActivity() as CoreBaseActivity
    }

}
