/*
 * Shows the member's saved payment cards with an inline form for adding one, and in choose mode
 * hands the picked card back to the fragment that opened it. The view model drives the screen: its
 * guest state refills the adapter and reselects the preferred card, and it calls the listener
 * methods here to reset or hide the form, open the expiry picker, confirm a delete or show errors.
 * Each layout pass copies the form's visibility into formVisible, and in choose mode that disables
 * the list while the form is open. Leaving asks first if typed input would be lost, then returns a
 * cancelled result or pops the navigation stack.
 */
package cn.syvizo.android.hhonors.core.profile

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.SpannableString
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cn.syvizo.android.hhonors.R
import unnamed.FragmentPaymentScreenBinding
import cn.syvizo.android.hhonors.core.bean.profile.GuestPaymentMethod
import unnamed.PhoneErrorType
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import cn.syvizo.android.hhonors.core.util.ScreenUtils
import unnamed.VerticalSpacingDecoration
import cn.syvizo.android.hhonors.core.profile.PaymentScreenActivity.HotelCreditCardTypeItem
import com.google.android.material.datepicker.MaterialStyledDatePickerDialog
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppContainer

class PaymentScreenFragment : BaseFragment2(), PaymentScreenViewModel.PaymentScreenListener, TextView.OnEditorActionListener,
    View.OnLayoutChangeListener {

    companion object {

        const val PAYMENT_REQUEST_CODE = 8888
        /**
         * Extra key under which onPaymentSelected puts the chosen card's paymentId in the result
         * intent.
         */
        const val CHOSEN_PAYMENT_KEY = "chosen_payment"
        /**
         * Arguments key written by newInstance and read back on each access of cardTypes.
         */
        const val SUPPORTED_CARD_TYPES_KEY = "payment_supported_card_types"

        /**
         * Always sets chooseMode to true, so a fragment built here reports its pick through
         * targetFragment and leaves through parentFragmentManager rather than the navigation
         * controller.
         */
        fun newInstance(
            toggle: Boolean = false,
            supportCardTypes: List<HotelCreditCardTypeItem> =
                emptyList()
        ) = PaymentScreenFragment().apply {
            arguments = bundleOf(
                "chooseMode" to true,
                "toggle_bottom_navigation" to toggle,
                SUPPORTED_CARD_TYPES_KEY to supportCardTypes
            )
        }
    }

    private lateinit var binding: FragmentPaymentScreenBinding
    private lateinit var expiresDatePicker: MaterialStyledDatePickerDialog
    private val viewModel by viewModels<PaymentScreenViewModel> { viewModelFactory }

    /**
     * Built on first use, so isChooseMode is read from the arguments once and then fixed for this
     * adapter.
     */
    private val adapter by lazy { PaymentAdapter(this, viewModel, isChooseMode) }
    /**
     * The callback is enabled from the start, so every back press reaches it; while the activity
     * is not idle the press is consumed and ignored.
     */
    private val backCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (accountActivity.isIdle()) {
                    onBackRequested()
                }
            }
        }
    }
    /**
     * Empty when the guest state, its personal info or the list is null; onLayoutChange uses the
     * size to cap saved cards.
     */
    private val currentItems get() = viewModel.guestState.value?.personalinfo?.paymentMethods.orEmpty()
    /**
     * Holds only rows currently attached to the recycler, so the checked state set through it
     * covers the visible rows alone.
     */
    private val currentHolders get() = binding.recycler.children.map { binding.recycler.getChildViewHolder(it) as PaymentAdapter.ViewHolder }.toList()
    /**
     * True only when the form is showing and the view model reports typed input, so an open but
     * empty form can be left without asking.
     */
    private val isInputVisible get() = binding.input.isVisible && viewModel.hasAnyInput()
    private val isToggleBottomNavigation get() = arguments?.getBoolean("toggle_bottom_navigation") ?: false
    /**
     * False when there are no arguments, which is the case unless the fragment was made by
     * newInstance or given the flag.
     */
    private val isChooseMode get() = arguments?.getBoolean("chooseMode") ?: false
    private val account by lazy { AppContainer.get().analytics }

    private val cardTypes: List<HotelCreditCardTypeItem>
        get() = arguments?.getParcelableArrayList<HotelCreditCardTypeItem>(
            SUPPORTED_CARD_TYPES_KEY
        ) ?: emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed once for the fragment's life; the list is refreshed while it is started.
        viewModel.guestState.observe(this) {
            val items = it.personalinfo?.paymentMethods ?: return@observe
            // Selection is cleared before the new list goes in and again by hideForm, so the
            // preferred pick must come last; selectCard runs for each preferred item in order, so
            // with several the last one is the final call.
            viewModel.selectCard(-1)

            adapter.replaceData(items)
            hideForm()
            items.forEachIndexed { index, item -> if (item.preferred) viewModel.selectCard(index) }
        }
        // Registered with the fragment as owner, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPaymentScreenBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passes mode and card types before the navigator is set and before any view callback can
        // reach the view model.
        viewModel.configure(isChooseMode, cardTypes)
        viewModel.setNavigator(this)

        with(binding.recycler) {
            setHasFixedSize(false)
            adapter = this@PaymentScreenFragment.adapter
            // Spacing is converted from 8 dp to pixels on the current screen density.
            addItemDecoration(VerticalSpacingDecoration(ScreenUtils.dp(requireContext(), 8F).toInt()))
        }

        // Drives onLayoutChange, which keeps the add button and formVisible in step with the form;
        // removed again in onDestroyView.
        binding.layout.addOnLayoutChangeListener(this)
        // The form's buttons and the number field's done key, which nothing else on this page hands on.
        binding.add.setOnClickListener { viewModel.resetForm() }
        binding.cancelButton.setOnClickListener { viewModel.cancelRequested() }
        binding.saveButton.setOnClickListener { viewModel.validateAndSubmit() }
        binding.backButton.setOnClickListener { onBackRequested() }
        binding.cardNumberInput.setOnEditorActionListener(this)

        if (isToggleBottomNavigation) {
            accountActivity.hideNavigation()
        }

        account.trackScreenView()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Restores the navigation bar only when onViewCreated hid it, using the same argument
        // flag.
        if (isToggleBottomNavigation) {
            accountActivity.showNavigationBar()
        }
        accountActivity.hideKeyboard()

        binding.layout.removeOnLayoutChangeListener(this)
    }

    override fun onPaymentBound(model: GuestPaymentMethod) {
    }

    override fun onCancelRequested() {
        if (viewModel.hasAnyInput()) {
            // With typed input the form is hidden only after the member confirms; otherwise at
            // once.
            confirmAction { hideForm() }
        } else {
            hideForm()
        }
    }

    override fun onPaymentSelected(model: GuestPaymentMethod) {
        val data = Intent().putExtra(CHOSEN_PAYMENT_KEY, model.paymentId)
        // Result carries RESULT_OK and the card's paymentId; the opener reads it under
        // CHOSEN_PAYMENT_KEY and the request code it set.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, data)
        parentFragmentManager.popBackStack()
    }

    /**
     * Returns true only when the card is expired and the notice was shown; false leaves the card
     * for the caller to handle.
     */
    override fun handleExpiredPayment(model: GuestPaymentMethod): Boolean {
        if (model.isExpired()) {
            showDialog {
                title(getString(R.string.payment_undeletable_title))
                content(getString(R.string.payment_undeletable_content))
                positiveText(getString(R.string.dialog_ok))
            }

            return true
        }
        return false
    }

    override fun onDeleteRequested(model: GuestPaymentMethod) {
        accountActivity.showDialog {
            title("确定要删除吗？")
            positiveText(getString(R.string.dialog_ok))
            negativeText(getString(R.string.dialog_cancel))
            onPositive { _, _ ->
                accountActivity.showLoading()

                lifecycleScope.launch {
                    try {
                        viewModel.deletePaymentMethod(model.paymentId!!)
                    } catch (e: Exception) {
                        showErrorDialog()
                    } finally {
                        accountActivity.hideLoading()
                    }
                }
            }
        }
    }

    override fun showExpiryDatePicker() {
        // Earliest choosable date is tomorrow at midnight, read as UTC when converted to
        // milliseconds.
        val now = LocalDate.now().plusDays(1L).atStartOfDay()

        // The dialog is built once and reused, so its limits stay those computed on the first
        // call.
        if (!this::expiresDatePicker.isInitialized) {
            expiresDatePicker = MaterialStyledDatePickerDialog(
                requireContext(),
                R.style.ExpiresDatePickerDialog,
                viewModel,
                now.year,
                now.monthValue - 1,
                now.dayOfMonth
            ).apply {
                // Hide day from picker dialog
                val dayId = Resources.getSystem().getIdentifier("day", "id", "android")
                // getIdentifier returns 0 when the system has no such id, and then the day column
                // is left as it is.
                val dayPicker = if (dayId != 0) datePicker.findViewById<NumberPicker>(dayId) else null
                dayPicker?.isVisible = false

                datePicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS // disable keypad
                datePicker.minDate = now.toInstant(ZoneOffset.UTC).toEpochMilli()
                // Upper limit is December, ten years after tomorrow, keeping tomorrow's day of
                // month.
                datePicker.maxDate = now.plusYears(10L).withMonth(12).toInstant(ZoneOffset.UTC).toEpochMilli()

                setTitle("")
                setCustomTitle(null)
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }
        }

        expiresDatePicker.show()
    }

    override fun onAddCardRequested() {
        showDialog {
            val context = requireContext()
            autoDismiss(true)
            title(R.string.payment_supported_card_types)

            // With no supported types a help text is shown; otherwise the names are listed without
            // the subtitle.
            if (cardTypes.isEmpty()) {
                content(R.string.payment_card_types_help)
            } else {
                val root = LayoutInflater.from(context).inflate(R.layout.dialog_card_types, null, false)
                root.findViewById<AppCompatTextView>(R.id.subtitle).isGone = true
                val content = root.findViewById<AppCompatTextView>(R.id.content)
                content.text =
                    SpannableString(cardTypes.map { it.name }.toSet().joinToString(separator = "\n"))

                customView(root, true)
            }
        }
    }

    /**
     * Uses the same layout as onAddCardRequested but fills the subtitle; with no card types the
     * list is empty.
     */
    override fun showCardNotSupportedDialog() {
        showDialog {
            val context = requireContext()
            autoDismiss(true)
            title(R.string.payment_card_not_supported_title)

            val root = LayoutInflater.from(context).inflate(R.layout.dialog_card_types, null, false)
            val messageView = root.findViewById<AppCompatTextView>(R.id.subtitle)
            messageView.text = context.getString(R.string.payment_supported_card_types)
            val listContent = root.findViewById<AppCompatTextView>(R.id.content)
            listContent.text =
                SpannableString(cardTypes.map { it.name }.toSet().joinToString(separator = "\n"))

            customView(root, true)
        }
    }

    override fun onFormReset() {
        binding.input.isVisible = true

        // Steps run in order on the lifecycle scope: scroll down, pause 100 ms, enlarge the
        // spacer, pause 200 ms, then scroll to the form and focus the number field. The pauses let
        // the earlier scroll and the new spacer height go through layout before positions are
        // read.
        lifecycleScope.launch {
            scrollToBottom()
            delay(100)
            adjustSpacerLarge()
            delay(200)
            scrollToCardNumber()
            binding.cardNumberInput.requestFocus()
            ScreenUtils.showKeyboard(requireContext(), binding.cardNumberInput)
        }

        account.trackFormReset()
    }

    override fun hideForm() {
        binding.input.isGone = true
        // Clearing the selection here is why the guest-state observer reselects the preferred card
        // after calling this.
        viewModel.selectCard(-1)

        lifecycleScope.launch {
            ScreenUtils.hideSoftInput(requireContext())
            ScreenUtils.hideKeyboard(requireContext(), binding.cardNumberInput)
            binding.cardNumberInput.clearFocus()
            adjustSpacerSmall()
        }
    }

    override fun onBackRequested() {
        // Asks only when the form is visible and holds input, matching the check in
        // onCancelRequested.
        if (isInputVisible) {
            confirmAction { navigateBack() }
        } else {
            navigateBack()
        }
    }

    /**
     * Any editor action from the card number field, whatever its id, opens the expiry picker and
     * is reported as consumed.
     */
    override fun onEditorAction(tv: TextView?, id: Int, event: KeyEvent?): Boolean {
        showExpiryDatePicker()
        return true
    }

    override fun setupObservers() {
        viewModel.loading.observe(this) { isLoading ->
            if (isLoading) {
                accountActivity.showLoading()
            } else {
                accountActivity.hideLoading()
            }
        }

        // An invalid card event is deliberately left to the form; a card-type rejection lists
        // supported types; every other event shows the general error.
        viewModel.events.observe(this) {
            when (it) {
                PhoneErrorType.PAYMENT_INVALID_CARD -> {

                }
                PhoneErrorType.PAYMENT_CARD_NOT_SUPPORTED -> showCardNotSupportedDialog()
                else -> showErrorDialog()
            }
        }

        // Compares each row's layout position with the selected index, so -1 unchecks all visible
        // rows.
        viewModel.selectedIndexState.observe(this) { selection ->
            currentHolders.forEach { holder -> holder.setCheckedState(selection == holder.layoutPosition) }
        }

        // Only in choose mode does an open form disable the list, so a card cannot be picked while
        // one is being added.
        if (isChooseMode) {
            viewModel.formVisible.observe(this) { visible ->
                adapter.setEnabled(!visible)
            }
        }
    }

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {

        // The add button is hidden while the form is open.
        if (binding.input.isVisible) {
            binding.show.isGone = true
        } else {
            // The add button is only offered while fewer than ten cards are saved
            binding.show.isVisible = currentItems.size < 10
        }
        // Written on every layout pass, so formVisible follows the form however its visibility was
        // changed.
        viewModel.formVisible.value = binding.input.isVisible
    }

    private fun navigateBack() {
        if (isChooseMode) {
            // Choose mode reports a cancel with no data to the opener and pops the fragment
            // manager; otherwise the navigation controller pops.
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, null)
            parentFragmentManager.popBackStack()
        } else {
            findNavController().popBackStack()
        }
    }

    private fun showNoticeDialog() {
        accountActivity.showDialog {
            title(getString(R.string.payment_notice_title))
            content(getString(R.string.payment_notice_content))
            positiveText(getString(R.string.dialog_ok))
        }
    }

    /** Asks before the typed card is dropped; [onConfirm] runs only when the member confirms. */
    private fun confirmAction(onConfirm: () -> Unit) {
        showDialog {
            content(R.string.core_discard_changes_alert)
            positiveText(R.string.core_no_label)
            negativeText(R.string.core_yes_label)
            canceledOnTouchOutside(false)
            // The confirming answer is the negative button, which carries the yes label; the
            // positive no button just closes the dialog.
            onNegative { _, _ -> onConfirm() }
        }
    }

    private fun showErrorDialog() {
        accountActivity.showDialog {
            title(getString(R.string.payment_error_title))
            content(getString(R.string.payment_error_content))
            positiveText(getString(R.string.dialog_ok))
        }
    }

    private fun showConfirmDialog() {
        accountActivity.showDialog {
            title(getString(R.string.payment_confirm_title))
            positiveText(getString(R.string.dialog_ok))
        }
    }

    /**
     * Spacer back to 36 dp converted to pixels, its size while the form is hidden.
     */
    suspend fun adjustSpacerSmall() {
        binding.space.layoutParams =
            LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp(requireContext(), 36F).toInt())
    }

    /**
     * 400 dp of slack lets the scroller lift the input above the keyboard; hideForm shrinks it
     * back to 36 dp.
     */
    suspend fun adjustSpacerLarge() {
        binding.space.layoutParams =
            LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp(requireContext(), 400F).toInt())
    }

    suspend fun scrollToBottom() {
        binding.scroller.fullScroll(View.FOCUS_DOWN)
    }

    suspend fun scrollToCardNumber() {
        // Target is the form's top shifted by the scroller's top minus the toolbar height; with
        // form top 600, scroller top 56 and toolbar 56 the scroll goes to y = 600.
        val top = binding.input.top + binding.scroller.top - binding.toolBar.height
        binding.scroller.smoothScrollTo(0, top)
    }

}
