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
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.R
import lib.app.android.module.core.contract.AccountScreenContract
import lib.app.android.module.core.error.EmailErrorCode
import lib.app.android.module.core.account.Account
import lib.app.android.module.core.base.BaseFragment2
import lib.app.android.module.core.base.showDialog
import cn.syvizo.android.hhonors.core.status.AllocateStatus
import unnamed.EmailScreenBinding
import lib.app.android.module.core.model.EmailItem
import cn.syvizo.android.hhonors.core.util.ScreenUtils
import lib.app.android.module.core.activity.AccountActivity
import cn.syvizo.android.hhonors.core.twofa.TwoFaVerificationScreenFragment.TwoFaItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EmailScreenFragment : BaseFragment2(), EmailScreenViewModel.Callback, View.OnLayoutChangeListener,
    AccountScreenContract {

    /**
     * Resolved from the host activity on first use, so it must not be touched before the fragment
     * is attached.
     */
    private val account: Account by lazy { hostActivity().accountManager().getAccount() }
    private lateinit var binding: EmailScreenBinding

    private val viewModel by viewModels<EmailScreenViewModel> { viewModelFactory() }
    /**
     * Choose mode is read once, when the adapter is first used, so the arguments must already be
     * set by then.
     */
    private val adapter by lazy { EmailAdapter(this,viewModel, isChooseMode() ) }

    private val emailsObserver by lazy {
        Observer<List<EmailItem>> { list ->
            list.forEachIndexed { index, email ->
                if (email.isValid()) {
                    viewModel.setPreferredPosition(index)
                }
            }
            adapter.setItems(list)
            viewModel.clearErrors()
            emailHolders().forEach { it.resetState() }
            // The observers are bound to the view owner, which delivers the first value once
            // STARTED and before RESUMED. So the initial list does not move the scroll, and later
            // lists scroll to top.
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

    private val errorObserver by lazy {
        Observer<AllocateStatus> {
            if (it == EmailErrorCode.EMAIL_DUPLICATED_ERROR) {
                // While the host is busy, the duplicate error always becomes a dialog. Otherwise
                // the row being edited takes focus, and the dialog is shown only when no row is
                // editing.
                if (hostActivity().isBusy()) {
                    showDuplicateDialog()
                } else {
                    emailHolders().find { it.isEditing() }?.let {
                        it.focusField()
                    } ?: run {
                        showDuplicateDialog()
                    }
                }
            } else if (it == EmailErrorCode.REACH_TWILIO_DAILY_LIMIT) {
                showTwilioLimitDialog()
            } else if (it == EmailErrorCode.TOO_MANY_TOTP_REQUEST_ATTEMPTS) {
                showTotpLimitDialog()
            } else {
                showEmailErrorDialog()
            }
        }
    }

    private val refreshObserver by lazy {
        Observer<Pair<Int, Boolean>> {
            emailHolders().forEach { it.setChooseMode(isChooseMode()) }
        }
    }

    /**
     * The finally block logs the pair even if updating a row throws.
     */
    private val toastObserver by lazy {
        Observer<Pair<Int, String?>> {
            val p1 = it.first
            val p2 = it.second
            try {
                emailHolders().forEach { it.setChooseMode(isChooseMode()) }
            } finally {
                log("Email address p $p1 s $p2")

            }
        }
    }

    private val refreshButtonsObserver by lazy {
        Observer<Boolean> {
            emailHolders().forEach {
                if (it.isEditing()) {
                    it.stopEditing()
                }
                it.refresh()
            }
        }
    }

    private val preferredObserver by lazy {
        Observer<Int> {
            log("Email preferred p $it")
            emailHolders().forEachIndexed { index, s ->
                if (it != null && index == it) {
                    // get throws if the preferred index is not below the size of the current email
                    // list.
                    if (!viewModel.emails.value.orEmpty().get(it).isValid()) {
                        onPreferredEmail(it)
                    }
                }
            }
        }
    }

    private val backCallback by lazy {
        BackPressedCallback()
    }

    private fun observeViewModel() {
        viewModel.errorCode.observe(viewLifecycleOwner, errorObserver)
        viewModel.loading.observe(viewLifecycleOwner, loadingObserver)
        viewModel.emails.observe(viewLifecycleOwner, emailsObserver)
        viewModel.emailState.observe(viewLifecycleOwner, refreshObserver)
        viewModel.logEvent.observe(viewLifecycleOwner, toastObserver)
        viewModel.refreshing.observe(viewLifecycleOwner, refreshButtonsObserver)
        viewModel.preferredIndex.observe(viewLifecycleOwner, preferredObserver)
    }

    /**
     * These observer instances are lazy and outlive each view, and LiveData rejects one observer
     * bound to two owners. Detaching them here lets the next onViewCreated attach them to the new
     * view owner.
     */
    private fun removeViewModelObservers() {
        viewModel.errorCode.removeObserver(errorObserver)
        viewModel.loading.removeObserver(loadingObserver)
        viewModel.emails.removeObserver(emailsObserver)
        viewModel.emailState.removeObserver(refreshObserver)
        viewModel.logEvent.removeObserver(toastObserver)
        viewModel.refreshing.removeObserver(refreshButtonsObserver)
        viewModel.preferredIndex.removeObserver(preferredObserver)
    }

    /**
     * With no arguments the flag is false, as is choose mode below.
     */
    private fun isToggleBottomNavigation() = arguments?.getBoolean("toggle_bottom_navigation") ?: false

    /**
     * Choose mode reports RESULT_CANCELED to the target fragment and pops the parent manager's
     * stack. Otherwise the Navigation back stack is popped.
     */
    private fun goBack() {
        if (isChooseMode()) {
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, null)
            parentFragmentManager.popBackStack()
        } else {
            findNavController().popBackStack()
        }
    }

    /**
     * The callback is always enabled. The host activity handles back first, and the fragment's own
     * back handling runs only when the host declines.
     */
    private inner class BackPressedCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!hostActivity().handleBackPressed()) {
                this@EmailScreenFragment.onBackPressed()
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 7777
        const val CHOSEN_EMAIL = "chosen_email"
        /**
         * Every fragment built here is in choose mode; only the bottom navigation flag varies.
         */
        fun newInstance(
            toggleBottomNavigation: Boolean = false
        ): EmailScreenFragment {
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
        lifecycleScope.launch {
            viewModel.clearErrors()
            emailHolders()[position].run {
                startEditing()
                resetState()
            }
        }
    }

    /**
     * focusEmail acts on the row attached at that position right after reload is requested.
     */
    private fun resetAndFocus(position: Int) {
        viewModel.reload()
        focusEmail(position)
    }

    /**
     * Only rows currently attached as children of the recycler are returned, in child order.
     * Callers index this list with a position, which throws if that row is not attached.
     */
    private fun emailHolders(): List<EmailAdapter.ViewHolder> =
        binding.recycler.children.map { binding.recycler.getChildViewHolder(it) as EmailAdapter.ViewHolder }
            .toList()

    private fun isAnyEditing() = emailHolders().any { it.isEditing() }

    private fun isChooseMode() = arguments?.getBoolean("chooseMode") ?: false

    private fun scrollToTop() {
        binding.scrollView.post {
            binding.scrollView.smoothScrollTo(0, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with the fragment as owner keeps the callback active only while the fragment
        // is at least STARTED, and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.email_screen, container, false)
        // Binding to the view owner stops layout LiveData updates once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeViewModelObservers()
        // This listener is added again in every onViewCreated, so it is removed with each view.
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
        log("Email Recycler view changed")
        with(v as? RecyclerView) {
            if (this != null) {
                log("Email Recycler view changed child number ${childCount}")
                // At most three emails; no adding while one is being edited
                binding.add.isVisible = childCount < 3 && !isAnyEditing()
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.attachCallback(this)
        binding.recycler.setHasFixedSize(false)
        binding.recycler.adapter = adapter
        binding.recycler.addOnLayoutChangeListener(this)
        // reload runs last, once the callback, adapter, layout listener and observers are all in
        // place.
        account.load()
        observeViewModel()
        viewModel.reload()
    }

    // True while an already verified, existing email is being edited
    fun hasEditingVerifiedEmail(): Boolean =
        emailHolders().any { it.isEditing() && it.isVerified() && !it.isNew() }

    override fun onOpenEditor(position: Int) {
        emailHolders()[position].openEditor()
    }

    override fun onDeleteEmail(position: Int) {
        showDialog {
            title("确定要删除吗？")
            positiveText(getString(R.string.common_ok))
            negativeText(getString(R.string.common_cancel))
            onPositive { dialog, which ->
                viewModel.onEmailAction(emailHolders()[position].emailId())
            }
        }
    }

    override fun onAddEmail() {
        hostActivity().openAddEmail()
    }

    /**
     * Order matters: pending, removable and unverified rows are handled first. Only a row matching
     * none of them hides the keyboard, locks editing and starts verification.
     */
    override fun onVerifyEmail(position: Int) {
        with(emailHolders()[position]) {
            when {
                isPending() -> showMessage()

                isRemovable() -> showRemovePrompt()

                needsVerification() -> verify()

                else -> {
                    hostActivity().hideKeyboard()
                    lockEditing()
                    viewModel.verifyEmail(emailId())
                }
            }
        }
    }

    /**
     * While a verified email is being edited, only the dialog is shown and the list is kept.
     * Otherwise the add button is hidden and both the adapter and the account are cleared.
     */
    override fun onEmailsChanged() {
        if (hasEditingVerifiedEmail()) {
            showNoEmailDialog()
        } else {
            binding.add.isVisible = false
            adapter.clear()
            account.clear()
        }
    }

    override fun onTwoFaRequired(
        validatedEmail: TwoFaItem,
        totpCb: (String) -> Unit,
        giveUpCb: () -> Unit
    ) {
        hostActivity().verifyEmailWithTwoFa(validatedEmail, totpCb, giveUpCb)
    }

    override fun onSelectEmail(position: Int) {
        viewModel.onEmailAction(emailHolders()[position].emailId())
    }

    /**
     * New rows are reset and refocused before any other check; the remaining checks mirror
     * onVerifyEmail.
     */
    override fun onPreferredEmail(position: Int) {
        with(emailHolders()[position]) {
            when {
                isNew() -> resetAndFocus(position)

                isPending() -> showMessage()

                isRemovable() -> showRemovePrompt()

                needsVerification() -> verify()

                else -> {
                    hostActivity().hideKeyboard()
                    lockEditing()
                    viewModel.markPreferred(emailId())
                }
            }
        }
    }

    /**
     * New rows reload the list before refocusing. Editing a verified email requires confirmation
     * before another row takes focus.
     */
    override fun onResetEmail(position: Int) {
        log("Email resetEmail $position")

        if (emailHolders()[position].isNew()) {
            resetAndFocus(position)
        } else if (hasEditingVerifiedEmail()) {
            confirmDiscard {
                focusEmail(position)
            }
        } else {
            focusEmail(position)
        }
    }

    override fun onBackPressed() {
        if (hasEditingVerifiedEmail()) {
            confirmDiscard {
                goBack()
            }
        } else {
            this.goBack()
        }
    }

    /**
     * The extra key matches CHOSEN_EMAIL, which the target reads the chosen id under.
     */
    override fun onEmailChosen(emailId: Int) {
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
     * verified email is being edited.
     */
    override fun onRemoveEmptyEmail(position: Int) {
        log("Email removeEmptyEmail $position")
        if (hasEditingVerifiedEmail()) {
            confirmDiscard {
                emailHolders()[position].resetState()
                adapter.removeAt(position)
            }
        } else {
            emailHolders()[position].resetState()
            adapter.removeAt(position)
        }
    }

    override fun onConfirmEmail(position: Int) {
        emailHolders()[position].confirm()
    }

    override fun onRefreshAll() {
        lifecycleScope.launch {
            emailHolders().forEach {
                it.refresh()
            }
        }
    }

    /**
     * The view jumps to the bottom first, waits 100 ms, then scrolls to the offset.
     */
    override fun onScrollTo(position: Int) {
        lifecycleScope.launch {
            scrollToBottom()
            delay(100)
            scrollToPositionOffset(position)
        }
    }

    /**
     * Positions beyond the attached rows report false instead of throwing.
     */
    override fun isPendingAt(position: Int): Boolean {
        val emails = emailHolders()
        return position < emails.size && emails[position].isPending()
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

    /**
     * Both limit dialogs offer a call to the service line next to the OK button.
     */
    private fun showTwilioLimitDialog() {
        showDialog {
            autoDismiss(false)
            title(getString(R.string.daily_limit_title))
            content(getString(R.string.daily_limit_content))
            negativeText(getString(R.string.common_ok))
            negativeColor(ContextCompat.getColor(context, R.color.dialog_negative))
            positiveText(getString(R.string.dialog_call))
            onNegative { _, _ -> }
            onPositive { _, _ -> hostActivity().callPhone("400-000-0000") }
        }
    }

    private fun showTotpLimitDialog() {
        showDialog {
            autoDismiss(false)
            title(getString(R.string.totp_limit_title))
            content(getString(R.string.totp_limit_content))
            negativeText(getString(R.string.common_ok))
            negativeColor(ContextCompat.getColor(context, R.color.dialog_negative))
            positiveText(getString(R.string.dialog_call))
            onNegative { _, _ -> }
            onPositive { _, _ -> hostActivity().callPhone("400-000-0000") }
        }
    }

    fun showNoEmailDialog() {
        showDialog {
            title(getString(R.string.no_email_title))
            content(getString(R.string.no_email_content))
            positiveText(getString(R.string.common_ok))
        }

    }

    /**
     * dpToPx scales by density and toInt truncates. For example, 32 dp at density 2.75 gives 88.0,
     * so 88 px.
     */
    suspend fun applySpacer32() {
        binding.space.layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            ScreenUtils.dpToPx(requireContext(), 32f).toInt()
        )
    }

    suspend fun applySpacer400() {
        binding.space.layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            ScreenUtils.dpToPx(requireContext(), 400f).toInt()
        )
    }

    /**
     * The argument is a pixel offset, not a row index. For example, offset 600 with a 56 px
     * toolbar scrolls to y 544, so the target clears the toolbar.
     */
    fun scrollToPositionOffset(offset: Int) {
        offset.minus(binding.toolBar.height).let {
            binding.scrollView.smoothScrollTo(0, it)
        }
    }

    suspend fun scrollToBottom() {
        binding.scrollView.fullScroll(View.FOCUS_DOWN)
    }
}
