package cn.syvizo.android.hhonors.core.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.account.Account
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import cn.syvizo.android.hhonors.core.model.Country
import unnamed.FragmentMobileScreenBinding
import cn.syvizo.android.hhonors.core.error.ErrorType
import cn.syvizo.android.hhonors.core.phone.PhoneItem
import cn.syvizo.android.hhonors.core.profile.MobileScreenViewModel.MobileItem
import cn.syvizo.android.hhonors.core.profile.MobileScreenViewModel.ModifyMobileActionListener
import cn.syvizo.android.hhonors.core.status.AllocateStatus
import cn.syvizo.android.hhonors.core.twofa.TwoFaVerificationScreenFragment
import cn.syvizo.android.hhonors.core.util.BooleanUtils
import cn.syvizo.android.hhonors.core.util.NavigationUtils
import cn.syvizo.android.hhonors.core.util.ScreenUtils
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MobileScreenFragment : BaseFragment2(), View.OnFocusChangeListener, View.OnLayoutChangeListener,
    ModifyMobileActionListener {
    private val adapter: MobileAdapter by lazy {
        MobileAdapter(
            this,
            viewModel,
            chooseMode
        )
    }

    private val observerSelection by lazy {
        // The emitted value is ignored. Only rows in edit mode refresh their preferred state.
        Observer<Boolean> { show ->
            viewHolders.forEach { holder ->
                if (holder.isEditing()) {
                    holder.refreshPreferred()
                }
            }
        }
    }
    private val observerError by lazy {
        Observer<AllocateStatus> { h ->
            val hasUnsavedChanges = viewHolders.any { it.isEditing() && (it.isCountryCodeChanged() || it.isNumberChanged()) }
            // Rows are reset unless some editing row has an unsaved country code or number change.
            // A checked row forces the reset anyway.
            if (!hasUnsavedChanges || hasCheckedHolder) {
                resetHolders()
            }
            if (h == ErrorType.REACH_TWILIO_DAILY_LIMIT) {
                showDialog {
                    autoDismiss(false)
                    title(getString(R.string.core_otp_daily_limit_title_1))
                    content(getString(R.string.core_otp_daily_limit_content_1))
                    negativeText(getString(R.string.core_label_ok))
                    negativeColor(ContextCompat.getColor(this.context, R.color.core_primary))
                    positiveText(getString(R.string.core_call_label))
                    onNegative(DialogCloseCallback)
                    onPositive { _, _ ->
                        presenter.dial("555-0100")
                    }
                }

            } else if (h == ErrorType.TOO_MANY_TOTP_REQUEST_ATTEMPTS) {
                showCallUsDialog()
            } else if (h == ErrorType.UNKNOWN) {
                showDialog {
                    title(getString(R.string.core_something_goes_wrong))
                    titleColorRes(R.color.core_font_7d7d7d)
                    content(getString(R.string.core_add_mobile_only_support_8))
                    contentColorRes(R.color.core_font_7d7d7d)
                    positiveText(getString(R.string.core_label_ok))
                }
            }
        }
    }
    private val observerProgress by lazy {
        Observer<Boolean> {
            if (it) {
                presenter.showLoading()
            } else {
                presenter.hideLoading()
            }
        }
    }
    private val observerCountries by lazy {
        Observer<List<PhoneItem>> { list ->
            adapter.setItems(list, viewModel.hasPreferred())
        }
    }
    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The presenter gets the first chance at back. This fragment's back logic runs
                // only when the presenter does not consume it.
                if (!presenter.handleBackPressed()) {
                    handleBack()
                }
            }
        }
    }

    private val viewModel: MobileScreenViewModel by viewModels { viewModelFactory }

    private val account: Account by lazy {
        presenter.session().account
    }

    private fun readToggleBottomNavigation(): Boolean =
        BooleanUtils.isTrue(arguments?.getBoolean("toggle_bottom_navigation"))

    /**
     * newInstance always sets this to true. If the argument is absent, getBoolean yields false.
     */
    private val chooseMode: Boolean
        get() = BooleanUtils.isTrue(arguments?.getBoolean("chooseMode"))

    private lateinit var binding: FragmentMobileScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to this fragment's lifecycle, so the callback is active only while the fragment is
        // started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun returnSelectedMobile(item: MobileItem) {
        val resultIntent = Intent()
        resultIntent.putExtra(CHOSEN_MOBILE_KEY, item.toMobile())
        // The result goes to the target fragment before this screen pops itself. If there is no
        // target fragment, the pop still happens.
        targetFragment?.onActivityResult(
            targetRequestCode,
            Activity.RESULT_OK,
            resultIntent
        )
        parentFragmentManager.popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMobileScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            setListener(this@MobileScreenFragment)
            binding.setViewModel(this)
            binding.lifecycleOwner = viewLifecycleOwner
        }
        // The row count changes as rows are added or removed. Layout changes are what drive
        // onLayoutChange and the add button visibility.
        binding.recycler.setHasFixedSize(false)
        binding.recycler.adapter = adapter
        binding.recycler.addOnLayoutChangeListener(this)
        observeViewModel()
        // Posted after the observers are attached, so the refreshed list reaches
        // observerCountries.
        viewModel.refreshEvent().postValue(true)
        account.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observers are single lazy instances reused when the view is recreated. Detaching
        // them here leaves them free to bind to the next view lifecycle owner.
        unobserveViewModel()
    }

    override fun cancelVerification() {
        account.cancelVerification()
    }

    override fun startTotpVerification(
        validatedItem: TwoFaVerificationScreenFragment.TwoFaItem,
        totpCb: (String) -> Unit,
        giveUpCb: () -> Unit
    ) {
        presenter.startTotpVerification(validatedItem, totpCb, giveUpCb)
    }

    override fun onAddRequested() {
        presenter.startAddMobile()
    }

    override fun removeHolder(position: Int) {
        adapter.removeItem(position)
    }

    override fun hideAddButton() {
        // The button is hidden first, then an empty row is appended for input.
        binding.add.isVisible = false
        adapter.addItem()
    }

    override fun onMobileSubmitted(position: Int, countryCode: String, number: String) {
        // The position must be below the attached child count, or the list lookup throws
        // IndexOutOfBoundsException.
        val holder = viewHolders[position]
        when {
            // The number is checked before the country code, so when both are invalid only the
            // number error is shown.
            holder.isNumberInvalid() -> {
                holder.showError(R.string.core_add_mobile_only_support_6)
            }
            holder.isCountryCodeInvalid() -> {
                holder.showError(R.string.core_add_mobile_only_support_4)
            }
            else -> {
                // Old messages and the row error are cleared before the progress shows. The
                // outcome comes back through the view model observers, not a return value.
                presenter.dismissMessages()
                holder.clearError()
                holder.showProgress()
                viewModel.addMobile(countryCode, number)
            }
        }
    }

    override fun onMobileSaved(
        position: Int,
        mobileId: Int,
        countryCode: String,
        number: String,
        preferred: Boolean
    ) {
        val holder = viewHolders[position]
        when {
            // An unchanged row just leaves edit mode and sends no update request.
            holder.isUnchanged(requireContext()) -> {
                holder.exitEditMode()
            }
            holder.isNumberInvalid() -> {
                holder.showError(R.string.core_add_mobile_only_support_6)
            }
            holder.isCountryCodeInvalid() -> {
                holder.showError(R.string.core_add_mobile_only_support_4)
            }
            else -> {
                presenter.dismissMessages()
                holder.clearError()
                holder.showProgress()
                viewModel.updateMobile(
                    mobileId = mobileId,
                    countryCode = countryCode,
                    number = number,
                    preferred = preferred
                )
            }
        }
    }

    override fun resetHolders() {
        viewHolders.forEach {
            it.reset()
        }
    }

    override fun onMobileEdited(
        position: Int,
        mobileId: Int,
        countryCode: String,
        number: String,
        preferred: Boolean
    ) {
        // Unlike onMobileSaved, this sends the update with no validation or progress step.
        viewModel.updateMobile(
            mobileId = mobileId,
            countryCode = countryCode,
            number = number,
            preferred = preferred
        )
    }

    override fun onBackRequested() {
        handleBack()
    }

    override fun startCountryPicker() {
        // Focus is cleared and the keyboard hidden before the picker opens, so the keyboard does
        // not stay over it.
        view?.run {
            clearFocus()
            ScreenUtils.hideKeyboard(context, this)
        }
        presenter.dismissMessages()
        // The chosen country returns through onActivityResult under REQUEST_COUNTRY.
        NavigationUtils.openCountryPicker(parentFragmentManager, this@MobileScreenFragment, REQUEST_COUNTRY)
    }

    private var focusedEditText: EditText? = null
    /**
     * Remembers the last EditText that gained focus. Losing focus does not clear it.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (v is EditText && hasFocus) {
            focusedEditText = v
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
        logDebug("Mobile Recycler view changed")
        (v as? RecyclerView)?.let { recyclerView ->
            logDebug("Mobile Recycler view changed child number ${recyclerView.childCount}")
            // The add button hides once three or more rows are laid out, or while any row is
            // editing. For example, two rows with one editing still hide it.
            binding.add.isGone =
                recyclerView.childCount >= 3 || viewHolders.any { it.isEditing() }
        }
    }

    override fun handleBack() {
        // Leaving asks for confirmation only when an editing row holds an unsaved change.
        if (hasValidSelection()) {
            confirmLeave {
                navigateBack()
            }
        } else {
            navigateBack()
        }
    }

    override fun navigateBack() {
        if (chooseMode) {
            // RESULT_CANCELED with no data tells the caller nothing was chosen.
            targetFragment?.onActivityResult(
                targetRequestCode,
                Activity.RESULT_CANCELED,
                null
            )
            parentFragmentManager.popBackStack()
        } else {
            // Outside choose mode, this screen lives in a navigation graph.
            findNavController().popBackStack()
        }
    }

    override fun confirmDiscard(cb: () -> Unit) {
        // Here the negative button carries the "yes" label, so cb runs only on that button. The
        // positive "no" just closes the dialog.
        if (viewHolders.any { it.isEditing() && (it.isCountryCodeChanged() || it.isNumberChanged()) }) {
            showDialog {
                title(getString(R.string.core_bottom_sheet_title))
                titleColorRes(R.color.core_font_7d7d7d)
                content(getString(R.string.core_discard_changes_alert))
                contentColorRes(R.color.core_font_7d7d7d)
                positiveText(getString(R.string.core_no_label))
                negativeText(getString(R.string.core_yes_label))
                canceledOnTouchOutside(false)
                onNegative { _, _ ->
                    presenter.dismissMessages()
                    cb()
                }
            }
        } else {
            presenter.dismissMessages()
            cb()
        }
    }

    private fun observeViewModel() {
        viewModel.errorStatus().observe(viewLifecycleOwner, observerError)
        viewModel.mobiles().observe(viewLifecycleOwner, observerCountries)
        viewModel.loading().observe(viewLifecycleOwner, observerProgress)
        viewModel.preferredChanged().observe(viewLifecycleOwner, observerSelection)
    }

    private fun unobserveViewModel() {
        viewModel.errorStatus().removeObserver(observerError)
        viewModel.mobiles().removeObserver(observerCountries)
        viewModel.loading().removeObserver(observerProgress)
        viewModel.preferredChanged().removeObserver(observerSelection)
    }

    fun submitItem(item: MobileItem) {
        // Sets the preferred number at once, while showConfirmDialog does so only after OK.
        viewModel.setPreferred(item)
    }

    fun showConfirmDialog(item: MobileItem) {
        showDialog {
            title(R.string.core_default_phone_number)
            positiveText(getString(R.string.core_label_ok))
            negativeText(getString(R.string.core_no_label))
            onPositive { _, _ ->
                viewModel.setPreferred(item)
            }
        }
    }

    fun hasValidSelection() = viewHolders.any { it.isEditing() && (it.isCountryCodeChanged() || it.isNumberChanged()) }
    private val hasCheckedHolder
        get() = viewHolders.any { it.isChecked() }
    private val hasActiveHolder
        get() = viewHolders.any { it.isEditing() }

    /**
     * Rebuilt on every read from the RecyclerView's attached children, so it lists only rows
     * currently laid out, in child order. The position arguments below index this list, not
     * adapter positions.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewHolders: List<MobileAdapter.ViewHolder>
        get() = binding.recycler.children.map { binding.recycler.getChildViewHolder(it) as MobileAdapter.ViewHolder }
            .toList()

    fun showErrorDialog() {
        showDialog {
            title(getString(R.string.core_generic_error_title))
            content(getString(R.string.core_generic_error_message))
            positiveText(getString(R.string.core_label_ok))
        }
    }

    suspend fun scrollToBottom() {
        binding.scrollView.fullScroll(View.FOCUS_DOWN)
    }

    fun launchScrollToBottom() {
        // Tied to the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            scrollToBottom()
            delay(100)
        }
    }

    private fun setSelectedCountry(country: Country) {
        // The country goes to the first attached row whose country code view is a TextView. If no
        // row matches, nothing changes.
        viewHolders.firstOrNull { it.countryCodeView() is TextView }
            ?.setCountry(country)
    }

    private fun showCallUsDialog() {
        showDialog {
            autoDismiss(false)
            title(getString(R.string.core_otp_too_many_request_title_1))
            content(getString(R.string.core_otp_too_many_request_content_1))
            negativeText(getString(R.string.core_label_ok))
            negativeColor(ContextCompat.getColor(this.context, R.color.core_primary))
            positiveText(getString(R.string.core_call_label))
            onNegative(DialogCancelCallback)
            onPositive { _, _ ->
                presenter.dial("555-0100")
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        when (requestCode) {
            REQUEST_COUNTRY -> {
                // A country is applied only on RESULT_OK with a non-null "country" extra. Anything
                // else is ignored.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val country = data.getParcelableExtra<Country>("country")
                    country?.run {
                        setSelectedCountry(this)
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        const val CHOSEN_MOBILE_KEY = "chosen_mobile"
        const val REQUEST_CODE_VERIFY = 5555
        /**
         * This code is the one matched in onActivityResult. Other request codes fall through to
         * super.
         */
        const val REQUEST_COUNTRY = 4537
        /**
         * Always opens in choose mode. The caller receives the pick under CHOSEN_MOBILE_KEY via
         * its target request code.
         */
        fun newInstance(toggleBottomNavigation: Boolean = false): MobileScreenFragment {
            return MobileScreenFragment().apply {
                arguments = bundleOf(
                    "chooseMode" to true,
                    "toggle_bottom_navigation" to toggleBottomNavigation
                )
            }
        }
    }

    private object DialogCloseCallback : MaterialDialog.SingleButtonCallback {
        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        }
    }

    private object DialogCancelCallback : MaterialDialog.SingleButtonCallback {
        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        }
    }
}
