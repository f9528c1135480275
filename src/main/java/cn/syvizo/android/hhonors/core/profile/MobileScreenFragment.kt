/*
 * Shows the guest's phone numbers in a RecyclerView and lets the user add, edit, verify, delete,
 * mark as preferred or link a number, or return one to a calling fragment in choose mode. In
 * onViewCreated the fragment registers itself as the view model's navigator and starts observing
 * four LiveData streams. Guest updates replace the adapter rows. Row actions come back through the
 * MobileAdapter.Host callbacks, which check the matching ViewHolder before calling the view model.
 * Outcomes return through the events and loading observers and through dialogs. Every row lookup
 * goes through viewHolders, which is rebuilt from the recycler's attached children on each access.
 */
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
import unnamed.AccountHelper
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import cn.syvizo.android.hhonors.core.model.Country
import unnamed.FragmentMobileScreenBinding
import unnamed.MobileScreenFragmentBinding
import cn.syvizo.android.hhonors.core.error.ErrorType
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.profile.MobileScreenViewModel.PhoneItem
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.country.ChooseCountryActivity
import cn.syvizo.android.hhonors.core.twofa.TwoFaDialogFragment
import unnamed.GuestPhoneType2
import unnamed.LinkErrorType
import unnamed.PiplTermsManager
import unnamed.TwoFaArguments
import unnamed.TwoFaModel
import cn.syvizo.android.hhonors.core.status.AllocateStatus
import cn.syvizo.android.hhonors.core.twofa.TwoFaVerificationScreenActivity
import cn.syvizo.android.hhonors.core.util.BooleanUtils
import cn.syvizo.android.hhonors.core.util.ScreenUtils
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MobileScreenFragment : BaseFragment2(), View.OnFocusChangeListener, View.OnLayoutChangeListener,
    MobileAdapter.Host {
    /**
     * Built on first use in onViewCreated, with this fragment as Host, so chooseMode is read from
     * the arguments only once, at that point.
     */
    private val adapter: MobileAdapter by lazy {
        MobileAdapter(
            this,
            viewModel,
            chooseMode
        )
    }

    /**
     * On each holder-refresh event, the checkbox is rebound only on rows that hold a required
     * item, whatever Boolean is emitted.
     */
    private val observerSelection by lazy {
        Observer<Boolean> { show ->
            viewHolders.forEach { holder ->
                if (holder.hasRequiredItem()) {
                    holder.bindCheckbox()
                }
            }
        }
    }
    /**
     * Rows are refreshed from the navigator unless a row with a required item has an edited code
     * or number and no checkbox has changed. For example, one row with a retyped number and
     * untouched checkboxes skips the refresh, so the typed text survives. Then the event picks a
     * dialog, and other values show nothing.
     */
    private val observerError by lazy {
        Observer<AllocateStatus> { h ->
            val hasUnsavedChanges = viewHolders.any { it.hasRequiredItem() && (it.isCodeChanged() || it.isNumberChanged()) }
            if (!hasUnsavedChanges || hasCheckedHolder) {
                refreshAllHoldersFromNavigator()
            }
            if (h == ErrorType.REACH_TWILIO_DAILY_LIMIT) {
                showDialog {
                    // With autoDismiss off, OK closes the dialog only through DialogCloseCallback,
                    // and Call leaves it open.
                    autoDismiss(false)
                    title(getString(R.string.core_otp_daily_limit_title_1))
                    content(getString(R.string.core_otp_daily_limit_content_1))
                    negativeText(getString(R.string.core_label_ok))
                    negativeColor(ContextCompat.getColor(this.context, R.color.core_primary))
                    positiveText(getString(R.string.core_call_label))
                    onNegative(DialogCloseCallback)
                    onPositive { _, _ ->
                        presenter.callPhone("555-0100")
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
    /**
     * Maps the loading flag straight onto the presenter's loading indicator.
     */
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
        // A null personal info or phone list becomes an empty list, which clears the adapter's
        // rows.
        Observer<Guest> { guest ->
            adapter.replaceItems(guest.personalinfo?.phones.orEmpty())
        }
    }
    private val backPressedCallback by lazy {
        // Enabled from the start. It is registered against this fragment's lifecycle in onCreate,
        // so it stops handling back presses once the fragment is destroyed.
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back is ignored while the phones load; otherwise this fragment's back logic runs.
                if (viewModel.loading.value != true) {
                    onCloseRequested()
                }
            }
        }
    }

    private val viewModel: MobileScreenViewModel by viewModels { viewModelFactory }

    private val account: AccountHelper by lazy {
        AccountHelper.instance
    }

    /**
     * Reads the argument again on every call instead of caching it.
     */
    private fun readToggleBottomNavigation(): Boolean =
        BooleanUtils.isTrue(arguments?.getBoolean("toggle_bottom_navigation"))

    /**
     * A getter, so each access re-reads the arguments. newInstance always stores true here.
     */
    private val chooseMode: Boolean
        get() = BooleanUtils.isTrue(arguments?.getBoolean("chooseMode"))

    /**
     * Assigned in onCreateView. viewHolders and any other binding access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MobileScreenFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onItemChosen(item: PhoneItem) {
        val resultIntent = Intent()
        resultIntent.putExtra(CHOSEN_MOBILE_KEY, item)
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
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = MobileScreenFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            // The navigator is set before observers start, so the view model can reach the Host
            // callbacks as soon as events arrive.
            setNavigator(this@MobileScreenFragment)
            binding.setViewModel(this)
            // Lets the data-binding expressions observe the view model's LiveData for as long as
            // the view lives.
            binding.lifecycleOwner = viewLifecycleOwner
        }
        binding.recycler.setHasFixedSize(false)
        binding.recycler.adapter = adapter
        // Each layout pass of the list recomputes whether the add button is shown.
        binding.recycler.addOnLayoutChangeListener(this)
        binding.add.setOnClickListener { onAddRequested() }
        observeViewModel()
        // The reload request is posted, so it is delivered on the main thread after this method
        // returns. Guest info is fetched separately through the account helper.
        viewModel.reloadRequest.postValue(true)
        account.refreshGuestInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the lazily created observers, so the same instances can be attached again when
        // the view is recreated.
        unobserveViewModel()
    }

    override fun onRetryRequested() {
        account.refreshGuestInfo()
    }

    /**
     * Builds the 2FA request. A verification item is added only if the view model has one, and a
     * bind item only when item is non-null. Country code and number may be null, as they are when
     * onLinkRefused calls this. Only success posts a reload; cancel and error do nothing.
     */
    override fun onVerificationNeeded(
        item: PhoneItem?,
        verificationType: GuestPhoneType2,
        countryCode: String?,
        number: String?
    ) {
        val builder = TwoFaModel.Builder()
        builder.subTitle = getString(R.string.twofav_s1_0)
        builder.type = verificationType
        viewModel.getVerificationItem()?.let { builder.verificationItem = it }
        item?.toBindMobileItem()?.let { builder.bindMobileItem = it }
        builder.countryCode = countryCode
        builder.number = number
        TwoFaDialogFragment(TwoFaArguments(builder), viewModel, object : TwoFaDialogFragment.VerifyCallback {
            override fun onCancel() {}
            override fun onError() {}
            override fun onSuccess() {
                viewModel.reloadRequest.postValue(true)
            }
        }).showDefault(childFragmentManager)
    }

    fun onAddRequested() {
        // The policy dialog runs first, and the reload happens only through the callback given to
        // it.
        checkPolicy { viewModel.reload() }
    }

    override fun onRemoveRequested(position: Int) {
        adapter.removeItem(position)
    }

    override fun onVerificationHidden() {
        // The add button is hidden while the new blank row is appended.
        binding.add.isVisible = false
        adapter.addNewItem()
    }

    override fun onVerifyRequested(position: Int, countryCode: String, number: String) {
        // position is used as an index into the currently attached rows, in child order.
        val holder = viewHolders[position]
        // Checks run in order, so a text-change message wins over a country-code message. A label
        // of just "+" trims and strips to empty, which shows the support_4 message.
        when {
            holder.hasTextChanged() -> {
                holder.showMessage(R.string.core_add_mobile_only_support_6)
            }
            holder.isCountryCodeInvalid() -> {
                holder.showMessage(R.string.core_add_mobile_only_support_4)
            }
            else -> {
                // The keyboard and the row error are cleared before the request goes. The
                // outcome comes back through the view model observers, not a return value.
                presenter.hideKeyboard()
                holder.hideMessage()
                holder.clearInputFocus()
                viewModel.verifyPhone(countryCode, number)
            }
        }
    }

    override fun onSaveRequested(
        item: PhoneItem?,
        position: Int,
        mobileId: Int,
        countryCode: String,
        number: String,
        preferred: Boolean
    ) {
        val holder = viewHolders[position]
        // An untouched row just leaves edit mode, with no request and no message. Only after that
        // do the same two checks as verification run before the save.
        when {
            holder.isUnmodified(requireContext()) -> {
                holder.exitEditMode()
            }
            holder.hasTextChanged() -> {
                holder.showMessage(R.string.core_add_mobile_only_support_6)
            }
            holder.isCountryCodeInvalid() -> {
                holder.showMessage(R.string.core_add_mobile_only_support_4)
            }
            else -> {
                presenter.hideKeyboard()
                holder.hideMessage()
                holder.clearInputFocus()
                viewModel.saveMobile(
                    item = item,
                    countryCode = countryCode,
                    number = number,
                    preferred = preferred,
                    type = GuestPhoneType2.UPDATE_MOBILE
                )
            }
        }
    }

    override fun refreshAllHoldersFromNavigator() {
        viewHolders.forEach {
            it.refreshItem()
        }
    }

    override fun onPreferredChanged(
        item: PhoneItem?,
        position: Int,
        mobileId: Int,
        countryCode: String,
        number: String,
        preferred: Boolean
    ) {
        // Unlike onSaveRequested, this sends the update with no validation or progress step.
        viewModel.saveMobile(
            item = item,
            countryCode = countryCode,
            number = number,
            preferred = preferred,
            type = GuestPhoneType2.UPDATE_MOBILE_PREFERRED
        )
    }

    override fun onBackRequested() {
        onCloseRequested()
    }

    override fun onCountryPickRequested() {
        view?.run {
            clearFocus()
            ScreenUtils.hideKeyboard(context, this)
        }
        presenter.hideKeyboard()
        startActivityForResult(ChooseCountryActivity.createIntent(requireContext()), REQUEST_COUNTRY)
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
            // The add button hides at three or more attached rows, or when any row holds a
            // required item. For example, two rows with none required keep it visible, and a third
            // row hides it.
            binding.add.isGone =
                recyclerView.childCount >= 3 || viewHolders.any { it.hasRequiredItem() }
        }
    }

    override fun onCloseRequested() {
        // Any row with unsaved code or number edits sends the close through the discard prompt
        // first. onFinishRequested runs only after the user confirms.
        if (hasValidSelection()) {
            onSettingsRequested {
                onFinishRequested()
            }
        } else {
            onFinishRequested()
        }
    }

    override fun onFinishRequested() {
        // In choose mode the target fragment gets RESULT_CANCELED with no data before this
        // fragment leaves the back stack. Otherwise the Navigation controller pops it.
        if (chooseMode) {
            targetFragment?.onActivityResult(
                targetRequestCode,
                Activity.RESULT_CANCELED,
                null
            )
            parentFragmentManager.popBackStack()
        } else {
            findNavController().popBackStack()
        }
    }

    override fun onSettingsRequested(cb: () -> Unit) {
        // The buttons are swapped. Positive "No" has no handler and keeps editing, while negative
        // "Yes" hides the keyboard and runs cb. Touching outside cannot cancel the prompt.
        if (viewHolders.any { it.hasRequiredItem() && (it.isCodeChanged() || it.isNumberChanged()) }) {
            showDialog {
                title(getString(R.string.core_bottom_sheet_title))
                titleColorRes(R.color.core_font_7d7d7d)
                content(getString(R.string.core_discard_changes_alert))
                contentColorRes(R.color.core_font_7d7d7d)
                positiveText(getString(R.string.core_no_label))
                negativeText(getString(R.string.core_yes_label))
                canceledOnTouchOutside(false)
                onNegative { _, _ ->
                    presenter.hideKeyboard()
                    cb()
                }
            }
        } else {
            presenter.hideKeyboard()
            cb()
        }
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so delivery stops while the view is destroyed even before
        // unobserveViewModel runs.
        viewModel.events.observe(viewLifecycleOwner, observerError)
        viewModel.guest.observe(viewLifecycleOwner, observerCountries)
        viewModel.loading.observe(viewLifecycleOwner, observerProgress)
        viewModel.holderRefresh.observe(viewLifecycleOwner, observerSelection)
    }

    private fun unobserveViewModel() {
        viewModel.events.removeObserver(observerError)
        viewModel.guest.removeObserver(observerCountries)
        viewModel.loading.removeObserver(observerProgress)
        viewModel.holderRefresh.removeObserver(observerSelection)
    }

    fun submitItem(item: PhoneItem) {
        // Saves the item as the preferred number with no confirmation. showConfirmDialog does the
        // same save, but only after OK.
        viewModel.saveMobile(item, item.countryCode, item.number, true, GuestPhoneType2.UPDATE_MOBILE_PREFERRED)
    }

    fun showConfirmDialog(item: PhoneItem) {
        showDialog {
            title(R.string.core_default_phone_number)
            positiveText(getString(R.string.core_label_ok))
            negativeText(getString(R.string.core_no_label))
            onPositive { _, _ ->
                viewModel.saveMobile(item, item.countryCode, item.number, true, GuestPhoneType2.UPDATE_MOBILE_PREFERRED)
            }
        }
    }

    /**
     * True when any row holding a required item has an edited code or number. This is the same
     * test observerError and onSettingsRequested use.
     */
    fun hasValidSelection() = viewHolders.any { it.hasRequiredItem() && (it.isCodeChanged() || it.isNumberChanged()) }
    private val hasCheckedHolder
        get() = viewHolders.any { it.isCheckedChanged() }
    private val hasActiveHolder
        get() = viewHolders.any { it.hasRequiredItem() }

    @Suppress("UNCHECKED_CAST")
    override val viewHolders: List<MobileAdapter.ViewHolder>
        get() = binding.recycler.children.map { binding.recycler.getChildViewHolder(it) as MobileAdapter.ViewHolder }
            .toList()

    fun showErrorDialog() {
        showDialog {
            title(getString(R.string.core_generic_error_title))
            content(getString(R.string.core_generic_error_message))
            positiveText(getString(R.string.core_label_ok))
        }
    }

    suspend fun fullScrollDown() {
        binding.scrollView.fullScroll(View.FOCUS_DOWN)
    }

    override fun scrollToBottom() {
        // Runs on the fragment's lifecycle scope after a 100 ms delay, so the scroll is dropped if
        // the fragment is destroyed first.
        lifecycleScope.launch {
            delay(100)
            fullScrollDown()
        }
    }

    private fun setSelectedCountry(country: Country) {
        // The picked country goes to the first attached row whose country label is a TextView. If
        // there is no such row, the result is dropped.
        viewHolders.firstOrNull { it.countryLabel is TextView }
            ?.bindCountry(country)
    }

    private fun showCallUsDialog() {
        // Same layout as the daily-limit dialog, but OK closes through DialogCancelCallback.
        showDialog {
            autoDismiss(false)
            title(getString(R.string.core_otp_too_many_request_title_1))
            content(getString(R.string.core_otp_too_many_request_content_1))
            negativeText(getString(R.string.core_label_ok))
            negativeColor(ContextCompat.getColor(this.context, R.color.core_primary))
            positiveText(getString(R.string.core_call_label))
            onNegative(DialogCancelCallback)
            onPositive { _, _ ->
                presenter.callPhone("555-0100")
            }
        }
    }

    override fun checkPolicy(cb: () -> Unit) {
        // Loads the terms first, then shows the policy dialog with the view model's scope and
        // loading LiveData. cb is passed as the last callback, after an empty one.
        viewModel.loadPiplTerms { list ->
            PiplTermsManager.showPiplPolicyDialog(requireActivity(), viewModel.viewModelScope, viewModel.loading, list, {}, cb)
        }
    }

    override fun showInfoDialog() {
        showDialog {
            title(getString(R.string.pes_s9_1))
            content(getString(R.string.pes_s9_2))
            positiveText(getString(R.string.hh_OK))
        }
    }

    override fun showTwoFaChangeDialog(type: TwoFaVerificationScreenActivity.ItemType, validated: Boolean, cb: () -> Unit) {
        // A change to an unvalidated item proceeds at once. A validated one needs Change in the
        // warning dialog.
        if (!validated) {
            cb()
            return
        }
        showDialog {
            title(getString(R.string.hh_2fa_change_effected_title))
            content(getString(R.string.hh_2fa_change_effected_content_mobile))
            positiveText(getString(R.string.hh_Change))
            negativeText(getString(R.string.hh_Cancel))
            onPositive { _, _ -> cb() }
        }
    }

    override fun showDeleteDialog(item: PhoneItem) {
        showDialog {
            title(R.string.account_profile_delete_title)
            positiveText(getString(R.string.hh_OK))
            negativeText(getString(R.string.hh_Cancel))
            // Deletion runs only on OK. Cancel just closes the dialog.
            onPositive { _, _ -> deleteMobile(item) }
        }
    }

    override fun deleteMobile(item: PhoneItem) {
        viewModel.delete(item)
    }

    /** Links the tapped phone as the sign-in mobile; a refused link asks for 2FA or shows why. */
    override fun onItemSelected(item: PhoneItem) {
        viewModel.verifyAndSelect(item, { refreshLinkedAccount() }, { onLinkRefused(item, GuestPhoneType2.BIND_MOBILE, it) })
    }

    override fun showUnbindDialog() {
        // The negative button performs the unbind, and the positive button only dismisses. A
        // refusal goes to onLinkRefused with no item, so any 2FA request carries no bind item.
        showDialog {
            title(R.string.hh_mobile_login_unbind_tips_title)
            content(getString(R.string.hh_mobile_login_unbind_tips_content))
            negativeText(getString(R.string.hh_mobile_login_unbind_mobile_btn))
            positiveText(getString(R.string.hh_think_again))
            onNegative { _, _ ->
                viewModel.unbind({ refreshLinkedAccount() }, { onLinkRefused(null, GuestPhoneType2.UNBIND_MOBILE, it) })
            }
        }
    }

    private fun refreshLinkedAccount() {
        // After a successful link or unbind, linked accounts are fetched again, and only then is
        // the adapter's selection re-applied.
        viewModel.fetchLinkedAccounts { adapter.applyAccountSelection() }
    }

    private fun onLinkRefused(item: PhoneItem?, type: GuestPhoneType2, error: LinkErrorType) {
        // Both validation outcomes open 2FA with no country or number. Too many attempts shows the
        // call dialog, and every other error shows the generic error dialog.
        when (error) {
            LinkErrorType.VALIDATION_FAILED, LinkErrorType.VALIDATION_REQUIRED -> onVerificationNeeded(item, type, null, null)
            LinkErrorType.TOO_MANY_ATTEMPTS -> showCallUsDialog()
            else -> showErrorDialog()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        when (requestCode) {
            REQUEST_COUNTRY -> {
                // A cancelled pick, a null intent or a missing "country" extra changes nothing.
                // Other request codes go to the base class.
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
        const val REQUEST_COUNTRY = 4537
        /**
         * Always marks the instance as choose mode. An instance built another way is in choose
         * mode only if its own arguments say so.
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

    /**
     * Needed because dialogs built with autoDismiss(false) stay open until a callback dismisses
     * them.
     */
    private object DialogCloseCallback : MaterialDialog.SingleButtonCallback {
        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
            dialog.dismiss()
        }
    }

    /**
     * Closes the too-many-requests dialog, which also has auto-dismiss turned off.
     */
    private object DialogCancelCallback : MaterialDialog.SingleButtonCallback {
        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
            dialog.dismiss()
        }
    }
}

/** The row's country label holds no code beyond its "+". */
private fun MobileAdapter.ViewHolder.isCountryCodeInvalid() = binding.countryText.text.trim().removePrefix("+").isEmpty()
