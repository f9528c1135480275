/*
 * Shows a guest's saved payment cards in a list, lets the user add a card through an inline form
 * with a month/year expiry picker and delete cards, and, in choose mode, returns the picked card's
 * payment id to the caller. The activity binds PaymentScreenViewModel to the layout, registers
 * itself as that view model's listener, and reacts to its LiveData. Guest data refills the adapter
 * and preselects preferred cards, the loading flag toggles the spinner, and error events open
 * dialogs. Form visibility lives in the view: a layout listener recomputes the submit button and
 * pushes formVisible back into the view model. Choose mode and supported card types come only from
 * intent extras.
 */
package cn.syvizo.android.hhonors.core.profile

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelCreditCardType
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.bean.profile.GuestPaymentMethod
import cn.syvizo.android.hhonors.core.splash.PiplPolicyDialog
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.datepicker.MaterialStyledDatePickerDialog
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import unnamed.AppContainer
import unnamed.ClickUtils
import unnamed.ContextUtils
import unnamed.DialogUtils
import unnamed.ErrorState
import unnamed.PaymentScreenBindingBase
import unnamed.PhoneErrorType
import unnamed.PiplTermsManager

class PaymentScreenActivity : CoreBaseActivity(), PaymentScreenViewModel.PaymentScreenListener, View.OnLayoutChangeListener {
    private lateinit var mBinding: PaymentScreenBindingBase
    private val viewModel: PaymentScreenViewModel by viewModels()
    /**
     * Created lazily on first access in onCreate, after configure has run, and fixed to the
     * choose-mode flag read at that moment.
     */
    private val adapter by lazy { createAdapter() }
    /**
     * Kept across calls so reopening the picker keeps the last chosen month and year until the
     * form's expiry text is cleared.
     */
    private lateinit var mExpiresDatePicker: MaterialStyledDatePickerDialog
    /**
     * Holds the policy dialog currently on screen so a newer one can dismiss it before replacing
     * it.
     */
    var policyDialog: PiplPolicyDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = PaymentScreenBindingBase.inflate(layoutInflater, null, false)
        setContentView(mBinding.root)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back presses are swallowed while the loading view is showing, so the screen
                // cannot close in the middle of a request.
                if (!mBinding.loadingView.isLoading()) {
                    closeScreen()
                }
            }
        })
        with(mBinding) {
            viewModel = this@PaymentScreenActivity.viewModel
            lifecycleOwner = this@PaymentScreenActivity
        }
        // The view model gets the mode and card types before it gets this activity as listener and
        // before any observers are registered.
        viewModel.configure(isChooseMode(), getSupportedCardTypes())
        viewModel.setNavigator(this)
        mBinding.recyclerView.setHasFixedSize(false)
        mBinding.recyclerView.adapter = adapter
        // This listener is the only place form visibility reaches the submit button and
        // formVisible; onDestroy removes it.
        mBinding.layoutContainer.addOnLayoutChangeListener(this)
        ClickUtils.setOnClick(mBinding.backButton, ::onBackClick)
        ClickUtils.setOnClick(mBinding.addButton, ::onAddClick)
        ClickUtils.setOnClick(mBinding.submitButton, ::onSubmitClick)
        ClickUtils.setOnClick(mBinding.cancelButton, ::onCancelClick)
        ClickUtils.setOnClick(mBinding.saveButton, ::onPaymentSaveClick)
        observeViewModel()
        AppContainer.get().analytics.trackScreenView()
    }

    override fun onDestroy() {
        super.onDestroy()
        ContextUtils.hideKeyboard(this, mBinding.root)
        mBinding.layoutContainer.removeOnLayoutChangeListener(this)
    }

    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Runs on every layout pass, so the submit button always follows the form container's
        // current visibility.
        if (mBinding.formContainer.visibility == View.VISIBLE) {
            mBinding.submitButton.visibility = View.GONE
        } else {
            // The elvis binds tighter than the comparison, so a missing guest or list counts as 0.
            // With 9 cards the button shows, and with 10 it hides.
            mBinding.submitButton.visibility = if (viewModel.guestState.value?.personalinfo?.paymentMethods?.count() ?: 0 < 10) View.VISIBLE else View.GONE
        }
        viewModel.formVisible.value = mBinding.formContainer.visibility == View.VISIBLE
    }

    /**
     * Clears the form values, then expands and focuses the form in a coroutine tied to the
     * activity lifecycle.
     */
    override fun onFormReset() {
        viewModel.cardNumber.value = ""
        viewModel.expireDisplay.value = ""
        viewModel.cardNumberValid.value = false
        mBinding.formContainer.visibility = View.VISIBLE
        lifecycleScope.launch {
            scrollToBottom()
            // The pauses let each layout change settle before the next step measures it. The order
            // is scroll to bottom, wait 100 ms, grow the wrapper to 400 dp, wait 200 ms, scroll to
            // the form, then focus and show the keyboard.
            delay(100L)
            setExpandedHeight()
            delay(200L)
            scrollToField()
            mBinding.cardNumberInput.setText("")
            mBinding.cardNumberInput.requestFocus()
            ContextUtils.showKeyboard(this@PaymentScreenActivity, mBinding.cardNumberInput)
        }
        AppContainer.get().analytics.trackFormReset()
    }

    override fun hideForm() {
        mBinding.formContainer.visibility = View.GONE
        // Passing -1 clears the card selection whenever the form closes.
        viewModel.selectCard(-1)
        lifecycleScope.launch {
            ContextUtils.hideKeyboard(this@PaymentScreenActivity, mBinding.cardNumberInput)
            mBinding.cardNumberInput.clearFocus()
            setCollapsedHeight()
        }
    }

    override fun onCancelRequested() {
        // With any typed input, the form closes only through the confirmation dialog's callback.
        // Otherwise it closes at once.
        if (viewModel.hasAnyInput()) {
            showSettingsDialog {
                hidePaymentFormCallback()
            }
        } else {
            hideForm()
        }
    }

    override fun showExpiryDatePicker() {
        // Tomorrow at midnight is both the picker's starting date and its earliest allowed date.
        val tomorrow = LocalDate.now().plusDays(1L).atStartOfDay()
        // A new dialog is built when none exists yet or the expiry text is empty, as after
        // onFormReset, so a fresh form starts from tomorrow again.
        if (!::mExpiresDatePicker.isInitialized || viewModel.expireDisplay.value.isNullOrEmpty()) {
            // DatePicker months are zero-based, hence monthValue - 1. The view model is passed as
            // the date-set listener.
            mExpiresDatePicker = MaterialStyledDatePickerDialog(this, R.style.MyDatePickerDialogTheme, viewModel, tomorrow.year, tomorrow.monthValue - 1, tomorrow.dayOfMonth - 1).apply {
                // Hide the day column so only month and year can be picked
                val dayId = Resources.getSystem().getIdentifier("day", "id", "android")
                // getIdentifier returns 0 when the platform has no such id, and then the day
                // column is left as it is.
                if (dayId != 0) {
                    val dayPicker = datePicker.findViewById<NumberPicker>(dayId)
                    dayPicker?.visibility = View.GONE
                }
                // Blocking descendant focus keeps the picker's number fields from opening the
                // keyboard for typed input.
                datePicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                // Both limits are local date-times read as UTC instants. If tomorrow falls in year
                // Y, the range runs to December of Y+10 on the same day of month.
                datePicker.minDate = tomorrow.toInstant(ZoneOffset.UTC).toEpochMilli()
                datePicker.maxDate = tomorrow.plusYears(10L).withMonth(12).toInstant(ZoneOffset.UTC).toEpochMilli()
                setTitle("")
                // The dialog is its own click listener for OK, which routes the choice through its
                // normal date-set handling to the view model.
                setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.hh_OK), this)
                setCustomTitle(null)
                // Back and outside taps cannot dismiss the picker, so OK is the only way out.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }
        }
        mExpiresDatePicker.show()
    }

    override fun showCardNotSupportedDialog() {
        showMd {
            autoDismiss(true)
            title(R.string.ppm_s9_1)
            val contentLayout = LayoutInflater.from(this@PaymentScreenActivity).inflate(R.layout.view_supported_creditcard_names_screen, null, false)
            (contentLayout.findViewById<View>(R.id.subtitle) as AppCompatTextView).text = getString(R.string.ppm_s9_2)
            (contentLayout.findViewById<View>(R.id.content) as AppCompatTextView).text = SpannableString(getSupportedCardTypes().map { it.name }.toSet().joinToString("\n"))
            customView(contentLayout, true)
        }
    }

    private fun isChooseMode(): Boolean {
        // A missing intent or extra means list-management mode, not choose mode.
        return intent?.getBooleanExtra(ARGUMENTS_KEY_CHOOSE_MODE, false) ?: false
    }

    private fun showErrorDialog() {
        showMd {
            content(getString(R.string.error_unknown))
            positiveText(getString(R.string.hh_OK))
        }
    }

    private fun observeViewModel() {
        viewModel.loading.observe(this, ::setLoadingVisible)
        viewModel.events.observe(this, ::handleError)
        viewModel.errorMessageState.observe(this, ::updateMessageVisibility)
        viewModel.selectedIndexState.observe(this, ::updateCardSelection)
        // Only choose mode ties the list's enabled state to the form's visibility.
        if (isChooseMode()) {
            viewModel.formVisible.observe(this, ::setAdapterEditable)
        }
        viewModel.guestState.observe(this, ::onGuestLoaded)
    }

    private fun setLoadingVisible(show: Boolean) {
        if (show) {
            mBinding.loadingView.showLoading()
        } else {
            mBinding.loadingView.hideLoading()
        }
    }

    private fun getCardViewHolders(): List<PaymentAdapter.ViewHolder> {
        // RecyclerView children are only the rows currently attached, so off-screen rows are not
        // included.
        return mBinding.recyclerView.children.map(::toViewHolder).toList()
    }

    private fun updateCardSelection(selection: Int) {
        val holders = getCardViewHolders()
        holders.forEachIndexed { index, holder ->
            holder.setCheckedState(selection == holder.layoutPosition)
        }
    }

    private fun createAdapter() = PaymentAdapter(this, viewModel, isChooseMode())

    private fun handleError(error: ErrorState) {
        when (error) {
            // An unsupported card opens the supported-names dialog, an invalid card opens no
            // dialog, and every other error shows the generic one.
            PhoneErrorType.PAYMENT_CARD_NOT_SUPPORTED -> {
                showCardNotSupportedDialog()
            }
            PhoneErrorType.PAYMENT_INVALID_CARD -> {

            }
            else -> {
                showErrorDialog()
            }
        }
    }

    private fun setAdapterEditable(editable: Boolean) {
        // The value is inverted: while the form is visible the card list is disabled.
        adapter.setEnabled(!editable)
    }

    private fun submitPayment() {
        // The submit path ends here only after the privacy-policy flow in runAfterCardsLoaded
        // calls back.
        viewModel.resetForm()
    }

    private fun hasUnsavedChanges(): Boolean {
        // Unsaved changes count only while the form is on screen. Hidden input does not block
        // leaving.
        return mBinding.formContainer.visibility == View.VISIBLE && viewModel.hasAnyInput()
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onAddClick(view: View) {
        viewModel.addCardRequested()
    }

    private fun onPaymentSaveClick(view: View) {
        viewModel.validateAndSubmit(this)
    }

    fun runAfterCardsLoaded(callback: () -> Unit) {
        // The callback runs only from the policy dialog's completion lambda, after the terms load.
        // Each newly displayed dialog dismisses the previous one with state loss allowed, so
        // dialogs do not stack.
        viewModel.loadPiplTerms { sites ->
            PiplTermsManager.showPiplPolicyDialog(
                this,
                viewModel.viewModelScope,
                viewModel.loading,
                sites,
                dialogDisPlayCb = { dialog ->
                    policyDialog?.dismissAllowingStateLoss()
                    policyDialog = dialog
                }
            ) {
                callback()
            }
        }
    }

    private fun updateMessageVisibility(stringId: Int) {
        // Resolved texts are compared rather than ids, so any id whose text equals hh_nothing
        // hides the message.
        if (getString(stringId) == getString(R.string.hh_nothing)) {
            mBinding.errorMessage.visibility = View.GONE
        } else {
            mBinding.errorMessage.visibility = View.VISIBLE
        }
    }

    private fun closeScreen() {
        if (isChooseMode()) {
            // In choose mode the caller receives RESULT_CANCELED, with no data, when the user
            // leaves without picking.
            setResult(RESULT_CANCELED)
            finish()
        } else {
            finish()
        }
    }

    private fun onSubmitClick(view: View) {
        runAfterCardsLoaded {
            submitPayment()
        }
    }

    private fun toViewHolder(view: View): PaymentAdapter.ViewHolder {
        return mBinding.recyclerView.getChildViewHolder(view) as PaymentAdapter.ViewHolder
    }

    private fun onCancelClick(view: View) {
        viewModel.cancelRequested()
    }

    private fun scrollToField() {
        // The target is the form's top plus the scroll view's top minus the footer height, so the
        // fields end up above the footer.
        val scrollPadding = mBinding.formContainer.top + mBinding.scrollView.top - mBinding.footer.height
        mBinding.scrollView.smoothScrollTo(0, scrollPadding)
    }

    override fun onPaymentSelected(model: GuestPaymentMethod) {
        // The caller reads the chosen card's paymentId under the CHOSEN_PAYMENT key.
        val intent = Intent().apply {
            putExtra(CHOSEN_PAYMENT, model.paymentId)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onBackRequested() {
        // Leaving with an open, filled form asks for confirmation first and closes only from the
        // dialog's callback.
        if (hasUnsavedChanges()) {
            showSettingsDialog(::closeActivityFromBack)
        } else {
            closeScreen()
        }
    }

    override fun onDeleteRequested(model: GuestPaymentMethod) {
        showMd {
            title("确定要删除吗？")
            positiveText(getString(R.string.hh_OK))
            negativeText(getString(R.string.hh_Cancel))
            onPositive { dialog, action -> onDeleteConfirmed(model, dialog, action) }
        }
    }

    private fun onDeleteConfirmed(model: GuestPaymentMethod, dialog: MaterialDialog, action: DialogAction) {
        // The dialog action is handled before the request starts. The loading view then stays up
        // until the delete finishes or fails.
        DialogUtils.handleAction(dialog, action)
        mBinding.loadingView.showLoading()
        lifecycleScope.launch {
            try {
                viewModel.deletePaymentMethod(model.paymentId!!)
            } catch (e: Exception) {
                // Any exception from the delete becomes the generic error dialog. The finally
                // block hides loading in both cases.
                showErrorDialog()
            } finally {
                mBinding.loadingView.hideLoading()
            }
        }
    }

    override fun onAddCardRequested() {
        showMd {
            autoDismiss(true)
            title(R.string.ppm_s9_2)
            val supportedCardTypes = getSupportedCardTypes()
            // With no supported card types, a plain message replaces the list of names.
            if (supportedCardTypes.isEmpty()) {
                content(R.string.ppm_s9_3)
            } else {
                val contentLayout = LayoutInflater.from(this@PaymentScreenActivity).inflate(R.layout.view_supported_creditcard_names_screen, null, false)
                (contentLayout.findViewById<View>(R.id.subtitle) as AppCompatTextView).visibility = View.GONE
                (contentLayout.findViewById<View>(R.id.content) as AppCompatTextView).text = SpannableString(getSupportedCardTypes().map { it.name }.toSet().joinToString("\n"))
                customView(contentLayout, true)
            }

        }
    }

    private fun getSupportedCardTypes(): List<HotelCreditCardTypeItem> {
        // A missing intent or extra yields an empty list, which onAddCardRequested treats as
        // having no card types to list.
        return intent?.getParcelableArrayListExtra<HotelCreditCardTypeItem>(SUPPORTED_CARD_TYPES) ?: emptyList()
    }

    override fun onPaymentBound(model: GuestPaymentMethod) {

    }

    override fun handleExpiredPayment(model: GuestPaymentMethod): Boolean {
        // Returns true after showing the expired notice and false for a valid card.
        return if (model.isExpired()) {
            showMd {
                title(getString(R.string.ppm_s6_0))
                content(getString(R.string.ppm_s7_0))
                positiveText(getString(R.string.hh_OK))
            }
            true
        } else {
            false
        }
    }

    private fun onGuestLoaded(guest: Guest) {
        // A guest without a payment list leaves the adapter and selection untouched.
        val paymentMethods = guest.personalinfo?.paymentMethods ?: return
        // The selection is cleared before the list is replaced, so an old index cannot point into
        // the new data.
        viewModel.selectCard(-1)
        adapter.replaceData(paymentMethods)
        hidePaymentFormCallback()
        // Preferred entries are marked by list index after the adapter receives the list.
        paymentMethods.forEachIndexed { index, method ->
            if (method.preferred) {
                // selectCard is called for each preferred card in list order.
                viewModel.selectCard(index)
            }
        }
    }

    private fun hidePaymentFormCallback() {
        hideForm()
    }

    private fun closeActivityFromBack() {
        closeScreen()
    }

    private fun setExpandedHeight() {
        // The wrapper switches between 400 dp when the form opens and 36 dp when it closes, and
        // gets fresh layout params each time.
        mBinding.formWrapper.layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            ContextUtils.dpToPx(this, 400f).toInt()
        )
    }

    private fun setCollapsedHeight() {
        mBinding.formWrapper.layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            ContextUtils.dpToPx(this, 36f).toInt()
        )
    }

    private fun scrollToBottom() {
        mBinding.scrollView.fullScroll(View.FOCUS_DOWN)
    }

    @Parcelize
    data class HotelCreditCardTypeItem(
        val code: String,
        val name: String,
        val guaranteeType: String
    ) : Parcelable {
        companion object {
            /**
             * Returns null when nameEx is null or empty, so such card types never reach the picker
             * list. Otherwise the name comes from nameEx, and a null code or guarantee type
             * becomes an empty string.
             */
            fun from(model: HotelCreditCardType): HotelCreditCardTypeItem? {
                val nameEx = model.nameEx
                if (!nameEx.isNullOrEmpty()) {
                    return HotelCreditCardTypeItem(
                        model.code ?: "",
                        model.nameEx ?: "",
                        model.guaranteeType ?: ""
                    )
                }
                return null
            }
        }
    }

    companion object {
        const val ARGUMENTS_KEY_CHOOSE_MODE = "ARGUMENTS_KEY_CHOOSE_MODE"
        const val SUPPORTED_CARD_TYPES = "payment_supported_card_types"
        const val CHOSEN_PAYMENT = "chosen_payment"

        /**
         * Without card types, the add dialog shows the "no types" message instead of a list.
         */
        fun start(context: Context, chooseMode: Boolean, supportCardTypes: ArrayList<HotelCreditCardTypeItem> = arrayListOf()) {
            context.startActivity(createIntent(context, chooseMode, supportCardTypes))
        }

        /**
         * chooseMode defaults to true here, so callers of createIntent get a result-returning
         * picker unless they pass false.
         */
        fun createIntent(context: Context, chooseMode: Boolean = true, supportCardTypes: ArrayList<HotelCreditCardTypeItem> = arrayListOf()): Intent {
            return Intent(context, PaymentScreenActivity::class.java).apply {
                putExtra(ARGUMENTS_KEY_CHOOSE_MODE, chooseMode)
                putExtra(SUPPORTED_CARD_TYPES, supportCardTypes)
            }
        }
    }
}
