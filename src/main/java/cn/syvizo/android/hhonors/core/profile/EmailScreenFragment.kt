/*
 * Shows the guest's e-mail addresses as editable rows in a RecyclerView. The user can add, edit,
 * delete or verify an address. In choose mode it instead hands the picked address id back to a
 * target fragment. View model LiveData drives the screen: each observer reloads, refreshes or
 * refocuses rows. It reaches the rows through the recycler's attached children and the adapter
 * calls back through EmailAdapter.Host. The back callback is registered in onCreate. onViewCreated
 * wires the adapter, layout listener and observers before resetting edit state, and onDestroyView
 * removes the observers and listener again. Leaving or switching rows with unsaved input first
 * asks for confirmation.
 */
package cn.syvizo.android.hhonors.core.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.core.contract.AccountScreenContract
import cn.syvizo.android.hhonors.core.error.ErrorType
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.status.AllocateStatus
import unnamed.EmailScreenBinding
import cn.syvizo.android.hhonors.core.util.ScreenUtils
import cn.syvizo.android.hhonors.core.twofa.TwoFaDialogFragment
import cn.syvizo.android.hhonors.core.twofa.TwoFaVerificationScreenActivity
import unnamed.AppContainer
import unnamed.EmailEvents
import unnamed.GuestPhoneType2
import unnamed.PiplTermsManager
import unnamed.TwoFaDialogArgs
import unnamed.TwoFaModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EmailScreenFragment : BaseFragment2(), EmailAdapter.Host, View.OnLayoutChangeListener,
    AccountScreenContract {

    /** The e-mail page's events, reported as the page shows and as a row is added. */
    private val account: EmailEvents by lazy { AppContainer.instance.track }
    /**
     * Set in onCreateView, so any member that reaches the recycler or views must not run before
     * the view exists.
     */
    private lateinit var binding: EmailScreenBinding

    /**
     * Scoped to this fragment and built with the base class's viewModelFactory, so it outlives
     * view recreation.
     */
    private val viewModel by viewModels<EmailScreenViewModel> { viewModelFactory }
    /**
     * Lazy, so the choose-mode flag is read from the arguments on first use, which is when
     * onViewCreated attaches it to the recycler.
     */
    private val adapter by lazy { EmailAdapter(this,viewModel, isChooseMode() ) }

    /**
     * Stops early when the guest has no personal info or no email list. If several emails are
     * flagged preferred, the last index set wins.
     */
    private val emailsObserver by lazy {
        Observer<Guest> { guest ->
            val list = guest.personalinfo?.emails ?: return@Observer
            list.forEachIndexed { index, email ->
                if (email.preferred) {
                    viewModel.setPreferredIndex(index)
                }
            }
            adapter.setEmails(list)
            viewModel.clearSelection()
            emailHolders().forEach { it.hideEditor() }
            // LiveData first delivers once the view owner is started, possibly before it is
            // resumed, and that delivery skips the scroll.
            if(lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                scrollToTop()
            }
        }
    }

    private val loadingObserver by lazy {
        Observer<Boolean> {
            if (it) {
                hostActivity().showLoading()
            } else {
                hostActivity().hideLoading()
            }
        }
    }

    /**
     * A duplicate error focuses the first row with an open editor, but only while the host is
     * idle. When the host is busy or no editor is open, the duplicate dialog shows instead. Any
     * status not matched below, including TOTP_NO_ITEM, gets the generic e-mail error dialog.
     */
    private val errorObserver by lazy {
        Observer<AllocateStatus> {
            if (it == ErrorType.EMAIL_DUPLICATED_ERROR) {
                if (!hostActivity().isIdle()) {
                    showDuplicateDialog()
                } else {
                    emailHolders().find { it.isEditVisible() }?.let {
                        it.requestEditFocus()
                    } ?: run {
                        showDuplicateDialog()
                    }
                }
            } else if (it == ErrorType.REACH_TWILIO_DAILY_LIMIT) {
                showTwilioLimitDialog()
            } else if (it == ErrorType.TOO_MANY_TOTP_REQUEST_ATTEMPTS) {
                showTotpLimitDialog()
            } else {
                showEmailErrorDialog()
            }
        }
    }

    private val refreshObserver by lazy {
        // The pair's contents are ignored; every attached card is redrawn for the current mode.
        Observer<Pair<Int, Boolean>> {
            emailHolders().forEach { it.updateCardState(isChooseMode()) }
        }
    }

    private val toastObserver by lazy {
        // The pair is only logged. The finally block keeps the log line even when a card refresh
        // throws.
        Observer<Pair<Int, String?>> {
            val position = it.first
            val text = it.second
            try {
                emailHolders().forEach { it.updateCardState(isChooseMode()) }
            } finally {
                logDebug("Email address p $position s $text")

            }
        }
    }

    private val refreshButtonsObserver by lazy {
        // The Boolean is ignored. Rows with an open editor ask for focus, and every row updates
        // its checked state.
        Observer<Boolean> {
            emailHolders().forEach {
                if (it.isEditVisible()) {
                    it.requestEditFocus()
                }
                it.updateCheckedState()
            }
        }
    }

    private val preferredObserver by lazy {
        // Only fires for an index held by an attached row. The index must also lie inside the
        // guest's email list, since get is called on it. An address that is already preferred is
        // left alone.
        Observer<Int> {
            logDebug("Email preferred p $it")
            emailHolders().forEachIndexed { index, s ->
                if (it != null && index == it) {
                    if (!viewModel.guest.value?.personalinfo?.emails.orEmpty().get(it).preferred) {
                        showAddressEditor(it)
                    }
                }
            }
        }
    }

    /**
     * Lazy, so the same instance is created once and registered in onCreate.
     */
    private val backCallback by lazy {
        BackPressedCallback()
    }

    /**
     * Bound to viewLifecycleOwner, so it may only run once the view exists. Each observer is a
     * single lazy instance, so removeViewModelObservers removes exactly what was added here.
     */
    private fun observeViewModel() {
        viewModel.events.observe(viewLifecycleOwner, errorObserver)
        viewModel.loading.observe(viewLifecycleOwner, loadingObserver)
        viewModel.guest.observe(viewLifecycleOwner, emailsObserver)
        viewModel.checkChange.observe(viewLifecycleOwner, refreshObserver)
        viewModel.textChange.observe(viewLifecycleOwner, toastObserver)
        viewModel.enabled.observe(viewLifecycleOwner, refreshButtonsObserver)
        viewModel.pendingPosition.observe(viewLifecycleOwner, preferredObserver)
    }

    private fun removeViewModelObservers() {
        viewModel.events.removeObserver(errorObserver)
        viewModel.loading.removeObserver(loadingObserver)
        viewModel.guest.removeObserver(emailsObserver)
        viewModel.checkChange.removeObserver(refreshObserver)
        viewModel.textChange.removeObserver(toastObserver)
        viewModel.enabled.removeObserver(refreshButtonsObserver)
        viewModel.pendingPosition.removeObserver(preferredObserver)
    }

    private fun isToggleBottomNavigation() = arguments?.getBoolean("toggle_bottom_navigation") ?: false

    /**
     * In choose mode the screen was added with a target fragment and is popped from the parent
     * manager after reporting RESULT_CANCELED. Otherwise it was reached through navigation.
     */
    private fun goBack() {
        if (isChooseMode()) {
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, null)
            parentFragmentManager.popBackStack()
        } else {
            findNavController().popBackStack()
        }
    }

    private inner class BackPressedCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The host activity handles back first. Only when it returns false does dismiss run,
            // with its pending-edit check.
            if (!hostActivity().handleTwoFaBackPressed()) {
                this@EmailScreenFragment.dismiss()
            }
        }
    }

    companion object {
        /**
         * CHOSEN_EMAIL matches the literal extra key written in navigateToVerify.
         */
        const val REQUEST_CODE = 7777
        const val CHOSEN_EMAIL = "chosen_email"
        fun newInstance(
            toggleBottomNavigation: Boolean = false
        ): EmailScreenFragment {
            // Every instance built here is in choose mode. Instances created without these
            // arguments read false for both flags.
            return EmailScreenFragment()
                .apply {
                    arguments = bundleOf(
                        "chooseMode" to true,
                        "toggle_bottom_navigation" to toggleBottomNavigation
                    )
                }
        }
    }

    private fun focusEmail(position: Int) {
        // Clears the selection, then empties the row's text back and closes its editor.
        lifecycleScope.launch {
            viewModel.clearSelection()
            emailHolders()[position].run {
                resetText()
                hideEditor()
            }
        }
    }

    /**
     * focusEmail acts on the row attached at that position right after the edit state is reset.
     */
    private fun resetAndFocus(position: Int) {
        viewModel.resetEditState()
        focusEmail(position)
    }

    /**
     * Covers only rows currently attached as child views, in child order. Callers index it by
     * position, so a position at or past the attached count throws.
     */
    private fun emailHolders(): List<EmailAdapter.ViewHolder> =
        binding.recycler.children.map { binding.recycler.getChildViewHolder(it) as EmailAdapter.ViewHolder }
            .toList()

    private fun isAnyEditing() = emailHolders().any { it.isEditVisible() }

    /**
     * Missing arguments or a missing key mean false.
     */
    private fun isChooseMode() = arguments?.getBoolean("chooseMode") ?: false

    private fun scrollToTop() {
        // Posted so the scroll runs after the view has handled pending layout from the new list.
        binding.scrollView.post {
            binding.scrollView.smoothScrollTo(0, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to the fragment's lifecycle rather than the view's, so it stays registered across
        // view recreation.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EmailScreenBinding.inflate(inflater, container, false)
        // Lets the layout's data-binding expressions observe the view model against the view's
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeViewModelObservers()
        // Unhooked here because onViewCreated adds the listener again for every new view.
        binding.recycler.removeOnLayoutChangeListener(this)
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
        oldBottom: Int,
    ) {
        logDebug("Email Recycler view changed")
        // Runs after every recycler layout pass; anything other than a RecyclerView is ignored.
        // Example: two rows with no open editor shows the add button, while two rows with one
        // editor open, or three rows, hides it.
        with(v as? RecyclerView) {
            if (this != null) {
                logDebug("Email Recycler view changed child number ${childCount}")
                // At most three emails; no adding while one is being edited
                binding.add.isVisible = childCount < 3 && !isAnyEditing()
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers this fragment as the view model's navigator before any observer can fire.
        viewModel.setNavigator(this)
        // The row count changes as rows are added and removed, so the recycler is not told its
        // size is fixed.
        binding.recycler.setHasFixedSize(false)
        binding.recycler.adapter = adapter
        binding.recycler.addOnLayoutChangeListener(this)
        binding.add.setOnClickListener { onAddEmail() }
        // The edit state is reset last, once the navigator, adapter, layout listener and observers
        // are all in place.
        account.onEmailScreenShown()
        observeViewModel()
        viewModel.resetEditState()
    }

    // True while an open editor holds input that differs from the stored email
    override fun hasPendingEdit(): Boolean =
        emailHolders().any { it.isEditVisible() && it.hasInput() && !it.saveEmail() }

    override fun showDetail(position: Int) {
        // Opens the editor on the attached row at that position.
        emailHolders()[position].showEditor()
    }

    override fun showItemMenu(position: Int) {
        // The title asks whether to delete. The row is looked up when OK is pressed, not when the
        // dialog opens.
        showDialog {
            title("确定要删除吗？")
            positiveText(getString(R.string.common_ok))
            negativeText(getString(R.string.common_cancel))
            onPositive { dialog, which ->
                viewModel.verifyEmail(emailHolders()[position].buildItem())
            }
        }
    }

    fun onAddEmail() {
        // The add button's click goes through the terms check before the list is refreshed.
        requireTwoFa { viewModel.refreshEmailList() }
    }

    /** cb runs once the member has passed the privacy terms dialog. */
    override fun requireTwoFa(cb: () -> Unit) {
        viewModel.requestPiplTerms {
            // The terms value from requestPiplTerms is passed on with the view model's scope and
            // loading LiveData. The empty lambda is the other dialog callback, so only the final
            // lambda runs cb.
            PiplTermsManager.showPiplPolicyDialog(requireActivity(), viewModel.viewModelScope, viewModel.loading, it, {}) { cb() }
        }
    }

    /** A change to a validated email asks first; cb runs on the change button, or at once when not validated. */
    override fun showTwoFaChangeDialog(type: TwoFaVerificationScreenActivity.ItemType, validated: Boolean, cb: () -> Unit) {
        if (!validated) {
            cb()
            return
        }
        showDialog {
            title(getString(R.string.hh_2fa_change_effected_title))
            content(getString(R.string.hh_2fa_change_effected_content_email))
            positiveText(getString(R.string.hh_Change))
            negativeText(getString(R.string.hh_Cancel))
            // Cancel does nothing, so cb never runs and the change is dropped.
            onPositive { _, _ -> cb() }
        }
    }

    /**
     * Order matters: empty, taken and malformed input is reported first. Only a row matching none
     * of them hides the keyboard, clears its focus and adds the email.
     */
    override fun showEditor(position: Int) {
        with(emailHolders()[position]) {
            when {
                isInputEmpty() -> showHintError()

                isEmailValid() -> showDuplicateError()

                isEmailFormatValid() -> showEmailError()

                else -> {
                    hostActivity().hideKeyboard()
                    clearEditFocus()
                    // A new address is created from the row's input; showAddressEditor uses
                    // updateEmail for an existing one.
                    viewModel.createEmail(buildItem())
                }
            }
        }
    }

    /**
     * While an edit is pending, only the dialog is shown and the list is kept. Otherwise the add
     * button is hidden and a blank row is added.
     */
    override fun showEmptyState() {
        if (hasPendingEdit()) {
            showNoEmailDialog()
        } else {
            binding.add.isVisible = false
            // The layout pass that follows re-evaluates the add button through onLayoutChange.
            adapter.addBlankItem()
            account.onAddEmail()
        }
    }

    /** Asks for the code that the e-mail [type] change needs; without a verification item or email the error shows. */
    override fun showErrorDialog(item: EmailScreenViewModel.EmailItem?, type: GuestPhoneType2) {
        val verificationItem = viewModel.verificationItem
        if (verificationItem == null || item == null) {
            // Posting this status reaches errorObserver, which falls through to the generic e-mail
            // error dialog.
            viewModel.events.value = ErrorType.TOTP_NO_ITEM
            return
        }
        val builder = TwoFaModel.Builder()
        builder.type = type
        builder.verificationItem = verificationItem
        builder.emailItem = item
        // Only success resets the edit state; cancel and error leave the rows as they are.
        TwoFaDialogFragment(TwoFaDialogArgs(builder), viewModel, object : TwoFaDialogFragment.VerifyCallback {
            override fun onCancel() {}
            override fun onError() {}
            override fun onSuccess() {
                viewModel.resetEditState()
            }
        }).showDefault(childFragmentManager)
    }

    override fun showPrimaryOptions(position: Int) {
        // Sends the row's built item for verification without any dialog.
        viewModel.verifyEmail(emailHolders()[position].buildItem())
    }

    /**
     * Unchanged rows are reset and refocused before any other check; the remaining checks mirror
     * showEditor.
     */
    override fun showAddressEditor(position: Int) {
        with(emailHolders()[position]) {
            when {
                saveEmail() -> resetAndFocus(position)

                isInputEmpty() -> showHintError()

                isEmailValid() -> showDuplicateError()

                isEmailFormatValid() -> showEmailError()

                else -> {
                    hostActivity().hideKeyboard()
                    clearEditFocus()
                    // Sends the edited item as an update to the existing address.
                    viewModel.updateEmail(buildItem())
                }
            }
        }
    }

    /**
     * Unchanged rows reset the edit state before refocusing. A pending edit requires confirmation
     * before another row takes focus.
     */
    override fun showDeleteOption(position: Int) {
        logDebug("Email resetEmail $position")

        if (emailHolders()[position].saveEmail()) {
            resetAndFocus(position)
        } else if (hasPendingEdit()) {
            showDiscardChangesDialog {
                // On confirm, only the tapped row is reset; the row holding the pending edit is
                // not touched here.
                focusEmail(position)
            }
        } else {
            focusEmail(position)
        }
    }

    /**
     * Reached from the back callback. Unsaved input asks for confirmation before leaving.
     */
    override fun dismiss() {
        if (hasPendingEdit()) {
            showDiscardChangesDialog {
                goBack()
            }
        } else {
            this.goBack()
        }
    }

    /**
     * Pops the parent manager directly, with RESULT_OK and the id under the chosen_email key. It
     * does not pass through goBack's pending-edit check.
     */
    override fun navigateToVerify(emailId: Int) {
        hostActivity().hideKeyboard()
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK,
            Intent().apply {
                putExtra("chosen_email", emailId)
            }
        )
        parentFragmentManager.popBackStack()
    }

    /**
     * The same reset and removal runs either way; it is only put behind a confirmation when a
     * pending edit is open.
     */
    override fun showAlert(position: Int) {
        logDebug("Email removeEmptyEmail $position")
        if (hasPendingEdit()) {
            showDiscardChangesDialog {
                emailHolders()[position].hideEditor()
                adapter.removeItem(position)
            }
        } else {
            emailHolders()[position].hideEditor()
            adapter.removeItem(position)
        }
    }

    override fun showEditScreen(position: Int) {
        // Only clears the row's text; its editor state is unchanged.
        emailHolders()[position].clearText()
    }

    override fun showEmailList() {
        lifecycleScope.launch {
            // Refreshes the checked state of every attached row.
            emailHolders().forEach {
                it.updateCheckedState()
            }
        }
    }

    override fun showDeleteDialog(position: Int) {
        // Jumps to the bottom, waits 100 ms, then uses the value as a pixel y offset. Example: a
        // value of 300 with a 120-pixel toolbar scrolls to y 180.
        lifecycleScope.launch {
            scrollToBottom()
            delay(100)
            scrollToPositionOffset(position)
        }
    }

    override fun isRemovable(position: Int): Boolean {
        // A position past the attached rows yields false rather than an exception.
        val emails = emailHolders()
        return position < emails.size && emails[position].isInputEmpty()
    }

    private fun showDuplicateDialog() {
        showDialog {
            title(getString(R.string.email_duplicated_title))
            content(getString(R.string.email_duplicated_content))
            positiveText(getString(R.string.common_ok))
        }
    }

    private fun showEmailErrorDialog() {
        showDialog {
            title(getString(R.string.email_error_title))
            content(getString(R.string.email_error_content))
            positiveText(getString(R.string.common_ok))
        }
    }

    private fun showTwilioLimitDialog() {
        showDialog {
            // Auto-dismiss is off, so each button closes the dialog itself. OK dismisses it, while
            // the call button starts a call through the host activity and leaves it open.
            autoDismiss(false)
            title(getString(R.string.daily_limit_title))
            content(getString(R.string.daily_limit_content))
            negativeText(getString(R.string.common_ok))
            negativeColor(ContextCompat.getColor(context, R.color.dialog_negative))
            positiveText(getString(R.string.dialog_call))
            onNegative { dialog, _ -> dialog.dismiss() }
            onPositive { _, _ -> hostActivity().callPhone("400-000-0000") }
        }
    }

    private fun showTotpLimitDialog() {
        showDialog {
            // Same button behaviour as the daily-limit dialog, with the TOTP texts.
            autoDismiss(false)
            title(getString(R.string.totp_limit_title))
            content(getString(R.string.totp_limit_content))
            negativeText(getString(R.string.common_ok))
            negativeColor(ContextCompat.getColor(context, R.color.dialog_negative))
            positiveText(getString(R.string.dialog_call))
            onNegative { dialog, _ -> dialog.dismiss() }
            onPositive { _, _ -> hostActivity().callPhone("400-000-0000") }
        }
    }

    override fun showNoEmailDialog() {
        showDialog {
            title(getString(R.string.no_email_title))
            content(getString(R.string.no_email_content))
            positiveText(getString(R.string.common_ok))
        }

    }

    /**
     * Gives the spacer full width and a height from ScreenUtils.dpToPx for 32. The function has no
     * suspension point but still needs a coroutine caller.
     */
    suspend fun applySpacer32() {
        binding.space.layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            ScreenUtils.dpToPx(requireContext(), 32f).toInt()
        )
    }

    /**
     * Same as applySpacer32 with 400 as the height input.
     */
    suspend fun applySpacer400() {
        binding.space.layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            ScreenUtils.dpToPx(requireContext(), 400f).toInt()
        )
    }

    fun scrollToPositionOffset(offset: Int) {
        // Subtracts the toolbar's current height so the target sits below the toolbar.
        offset.minus(binding.toolBar.height).let {
            binding.scrollView.smoothScrollTo(0, it)
        }
    }

    suspend fun scrollToBottom() {
        // Scrolls the scroll view to its bottom edge.
        binding.scrollView.fullScroll(View.FOCUS_DOWN)
    }
}
