/*
 * Hosts a screen that lists the guest's phone numbers in a RecyclerView and lets the user add,
 * edit, verify, delete, mark preferred, bind or unbind them, or, in choose mode, pick one and
 * return its id. The ViewModel drives the screen: guest updates refill the adapter, the loading
 * flag toggles the overlay, error events choose a dialog, and holderRefresh refocuses rows. These
 * observers are attached in onCreate and removed in onDestroy. The adapter calls back through
 * MobileAdapter.Host, and most row checks read the attached view holders rather than adapter data.
 * Steps that need a second factor open TwoFaDialogFragment, whose success is routed by
 * GuestPhoneType2 to onVerificationTypeDone.
 */
package cn.syvizo.android.hhonors.core.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.country.ChooseCountryActivity
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog
import cn.syvizo.android.hhonors.core.model.Country
import cn.syvizo.android.hhonors.core.profile.MobileScreenViewModel.PhoneItem
import cn.syvizo.android.hhonors.core.splash.PiplPolicyDialog
import cn.syvizo.android.hhonors.core.twofa.TwoFaDialogFragment
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AccountHelper
import unnamed.AppContainer
import unnamed.ContextUtils
import unnamed.DialogUtils
import unnamed.ErrorState
import unnamed.TwoFaModel
import unnamed.GuestPhoneType2
import unnamed.LinkErrorType
import unnamed.MobileScreenFragmentBinding
import unnamed.PhoneErrorType
import unnamed.PiplTermsManager
import unnamed.PrefsHolder
import unnamed.TwoFaArguments
import unnamed.setClickListener
import unnamed.setHasClickedLinkedAccountTips

class MobileScreenActivity : CoreBaseActivity(), View.OnFocusChangeListener, View.OnLayoutChangeListener, MobileAdapter.Host {
    /**
     * Set by onFocusChange each time an EditText gains focus; reading it before any EditText has
     * gained focus throws, because it is lateinit.
     */
    lateinit var focusedEditText: EditText
    
    /**
     * At most one policy dialog is kept: replacePolicyDialog dismisses the old one before storing
     * the new one.
     */
    var policyDialog: PiplPolicyDialog? = null
    /**
     * Lazy, so the adapter is built on first use in onCreate, after the intent is available for
     * isChooseMode and the ViewModel can be resolved.
     */
    val adapter by lazy { createAdapter() }
    lateinit var mBinding : MobileScreenFragmentBinding
    
    /**
     * Holds only the rows currently attached to the RecyclerView, in child order, and is rebuilt
     * on every read, so a row scrolled out of view is not checked by any of the queries below.
     */
    override val viewHolders: List<MobileAdapter.ViewHolder>
        get() = mBinding.recyclerView.children.map { getViewHolder(it) }.toList()
    val viewModel by viewModels<MobileScreenViewModel>()
    
    /**
     * False when the intent or the extra is missing, so a plain launch opens the screen in edit
     * mode.
     */
    private val isChooseMode: Boolean
        get() = intent?.getBooleanExtra(MobileScreenActivity.Starter.EXTRA_CHOSEN_MOBILE_KEY, false) ?: false
    
    val isFromMainBinding: Boolean
        get() = intent?.getBooleanExtra(MobileScreenActivity.Starter.FROM_MAIN_BINDING_KEY, false) ?: false
    
    /**
     * Each observer is created once, so the same instance given to observe in observeViewModel can
     * later be passed to removeObserver in unobserveViewModel; a fresh lambda there would not
     * match and would stay registered.
     */
    private val errorObserver by lazy { createErrorObserver() }
    private fun createErrorObserver(): Observer<ErrorState> {
        return Observer {
            onErrorEvent(it)
        }
    }
    private val loadingObserver by lazy { createLoadingObserver() }
    private fun createLoadingObserver(): Observer<Boolean> {
        return Observer {
            updateLoading(it)
        }
    }
    val guestObserver by lazy { createGuestObserver() }
    private fun createGuestObserver(): Observer<Guest> {
        return Observer {
            onGuestChanged(it)
        }
    }
    private val holderRefreshObserver by lazy { createHolderRefreshObserver() }
    private fun createHolderRefreshObserver(): Observer<Boolean> = Observer {
        refreshHolders(it)
    }
    
    private fun createAdapter(): MobileAdapter {
        return MobileAdapter(this, viewModel, isChooseMode)
    }
    
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back is ignored while the loading overlay is showing, so a request in flight cannot be
        // left by pressing back; otherwise onFinishRequested also sets RESULT_CANCELED in choose
        // mode.
        if (!mBinding.loadingView.isLoading()) {
            super.onBackPressed()
            onFinishRequested()
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mBinding is lateinit and must be assigned before anything below, or any viewHolders
        // read, touches it.
        mBinding = MobileScreenFragmentBinding.inflate(layoutInflater, null, false)
        setContentView(mBinding.root)
        // The ViewModel is given this activity as navigator before the observers are attached and
        // before reloadRequest is posted, so callbacks raised by the first load have a target.
        viewModel.setNavigator(this)
        mBinding.viewModel = viewModel
        mBinding.lifecycleOwner = this
        mBinding.recyclerView.setHasFixedSize(false)
        mBinding.recyclerView.adapter = adapter
        // The layout listener reruns the submit button visibility check each time the list lays
        // out its rows.
        mBinding.recyclerView.addOnLayoutChangeListener(this)
        mBinding.imageView.setClickListener { onBackClicked(it) }
        mBinding.submitButton.setClickListener { onAddClicked(it) }
        observeViewModel()
        // Posting true asks the ViewModel to load; clearAndRefresh then fetches linked accounts
        // separately.
        viewModel.reloadRequest.postValue(true)
        clearAndRefresh()
        AccountHelper.instance.loggedInEvent.observe(this) {
            if (it == true) {
                // Once the login event reports true, the linked-account tip is marked as clicked
                // in preferences.
                PrefsHolder.instance.setHasClickedLinkedAccountTips(true)
            }
        }
        AppContainer.instance.guestFlow.onScreenShown()
    }

    private fun onBackClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        onBackPressed()
    }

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
        // Show the button only while there are fewer than three rows
        // and no row holds a required item
        (v as? RecyclerView)
            ?.let {
                // For example, two rows with no required item show the button; a third row, or any
                // row whose hasRequiredItem is true, hides it.
                mBinding.submitButton.isVisible = it.childCount < 3 && viewHolders.none { q -> q.hasRequiredItem() }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the same observer instances that observeViewModel attached.
        unobserveViewModel()
    }
    
    private fun observeViewModel() {
        viewModel.apply {
            events.observe(this@MobileScreenActivity, errorObserver)
            guest.observe(this@MobileScreenActivity, guestObserver)
            loading.observe(this@MobileScreenActivity, loadingObserver)
            holderRefresh.observe(this@MobileScreenActivity, holderRefreshObserver)
        }
    }
    
    private fun unobserveViewModel() {
        viewModel.apply {
            events.removeObserver(errorObserver)
            guest.removeObserver(guestObserver)
            loading.removeObserver(loadingObserver)
            holderRefresh.removeObserver(holderRefreshObserver)
        }
    }

    override fun onRetryRequested() {
        AppContainer.instance.guestFlow.refreshGuest()
    }
    
    private fun updateLoading(isLoading: Boolean) {
        if (isLoading) {
            mBinding.loadingView.showLoading()
        } else {
            mBinding.loadingView.hideLoading()
        }
    }
    
    /**
     * The Boolean value is ignored; each emission moves input focus to every attached row that
     * holds a required item.
     */
    private fun refreshHolders(@Suppress("UNUSED_PARAMETER") b: Boolean) {
        viewHolders
            .filter { it.hasRequiredItem() }
            .forEach { it.focusInput() }
    }
    
    private fun onGuestChanged(guest: Guest) {
        // A missing personalinfo or phone list gives the adapter an empty list, which clears the
        // rows.
        adapter.replaceItems(guest.personalinfo?.phones.orEmpty())
    }
    
    private fun onErrorEvent(errorCode: ErrorState) {
        // True when some row with a required item has a changed country code or number.
        val isSubmittingMobileRequest = viewHolders
            .any {
                val modified = it.hasRequiredItem() && (it.isCodeChanged() || it.isNumberChanged())
                modified
            }
        val hasUnsubmitRequest = viewHolders.any {
            val modified = it.isCheckedChanged()
            modified
        }
        // Rows are reset unless a required row has pending code or number edits and no row has a
        // changed check state. For example, an edited number with no check change keeps the rows;
        // a check change resets them even with the edit.
        if (!isSubmittingMobileRequest || hasUnsubmitRequest) {
            refreshAllHolders()
        }

        // Only these error states open a dialog; any other ErrorState only gets the row refresh
        // above.
        when (errorCode) {
            PhoneErrorType.REACH_TWILIO_DAILY_LIMIT -> {
                showCoreDialog { builder ->
                    configureDailyLimitDialog(builder)
                }
            }

            PhoneErrorType.TOO_MANY_TOTP_REQUEST_ATTEMPTS -> {
                // TOO_MANY_TOTP_REQUEST_ATTEMPTS opens the contact-service dialog, while
                // TOTP_NO_ITEM below opens the phone error dialog.
                showTotpNoItemDialog()
            }

            PhoneErrorType.TOTP_NO_ITEM -> {
                showCoreDialog { builder ->
                    configurePhoneErrorDialog(builder)
                }
            }

            PhoneErrorType.PHONE_DUPLICATED_ERROR -> {
                showCoreDialog { builder ->
                    configureDuplicatedPhoneDialog(builder)
                }
            }

            PhoneErrorType.UNKNOWN -> {
                showCoreDialog { builder ->
                    configureUnknownErrorDialog(builder)
                }
            }

            else -> {}
        }
    }
    
    override fun showInfoDialog() {
        showCoreDialog { builder ->
            configureInfoDialog(builder)
        }
    }

    private fun configureInfoDialog(builder: CoreMaterialDialog.DialogBuilder) {
        with(builder) {
            title(getString(R.string.pes_s9_1))
            content(getString(R.string.pes_s9_2))
            positiveText(getString(R.string.hh_OK))
        }
    }
    
    override fun showDeleteDialog(item: PhoneItem) {
        showCoreDialog { builder ->
            configureDeleteDialog(item, builder)
        }
    }

    private fun configureDeleteDialog(
        item: PhoneItem,
        builder: CoreMaterialDialog.DialogBuilder
    ) {
        with(builder) {
            title(R.string.account_profile_delete_title)
            positiveText(getString(R.string.hh_OK))
            negativeText(getString(R.string.hh_Cancel))
            // The phone is deleted only from the positive button; cancel just closes the dialog.
            onPositive { _, _ ->
                deleteMobile(item)
            }
        }
    }
    
    override fun deleteMobile(item: PhoneItem) {
        viewModel.delete(item)
    }

    /**
     * Loads the policy terms first, then shows the policy dialog with the ViewModel scope and
     * loading flag; each dialog it creates replaces the stored one, and the final lambda forwards
     * to cb.
     */
    override fun checkPolicy(cb: () -> Unit) {
        viewModel.loadPiplTerms { list ->
            PiplTermsManager.showPiplPolicyDialog(
                this,
                viewModel.viewModelScope,
                viewModel.loading,
                list,
                { dialog -> replacePolicyDialog(dialog) },
                { cb() }
            )
        }
    }

    private fun replacePolicyDialog(newDialog: PiplPolicyDialog) {
        policyDialog?.dismissAllowingStateLoss()
        policyDialog = newDialog
    }

    override fun scrollToBottom() {
        // Launched in the ViewModel scope, so it is tied to the ViewModel rather than to this
        // activity's lifecycle.
        viewModel.viewModelScope.launch {
            fullScrollDown()
            delay(100L)
        }
    }

    private suspend fun fullScrollDown() {
        mBinding.scrollView.fullScroll(View.FOCUS_DOWN)
    }

    /**
     * Like the two queries below, this looks only at attached rows, so the answer is false when no
     * rows are attached.
     */
    fun hasCheckedChange(): Boolean = viewHolders.any { it.isCheckedChanged() }

    fun hasRequiredItem(): Boolean = viewHolders.any { it.hasRequiredItem() }

    fun hasModifiedMobile(): Boolean = viewHolders.any {
        it.hasRequiredItem() && (it.isCodeChanged() || it.isNumberChanged())
    }

    fun clearAndRefresh() {
        // After the linked accounts arrive, the adapter reapplies its account selection.
        viewModel.fetchLinkedAccounts {
            adapter.applyAccountSelection()
        }
    }

    private fun refreshAllHolders() {
        viewHolders.forEach { holder ->
            holder.refreshItem()
        }
    }
    
    /**
     * Handles a failed select-and-verify: a required or failed validation opens two-factor
     * verification with BIND_MOBILE, whose success reaches showBindDialog through
     * onVerificationTypeDone; too many attempts opens the contact-service dialog; anything else
     * shows the default error.
     */
    private fun onVerificationState(item: PhoneItem?, hg: LinkErrorType) {
        when (hg) {
            LinkErrorType.VALIDATION_FAILED, LinkErrorType.VALIDATION_REQUIRED -> {
                AppContainer.instance.mobileFlow.trackBindRequired()
                showTwoFaDialog(
                    item = item,
                    type = GuestPhoneType2.BIND_MOBILE,
                    subTitle = getString(R.string.hh_mobile_login_bind_tips_title)
                )
            }

            LinkErrorType.TOO_MANY_ATTEMPTS -> {
                showTotpNoItemDialog()
            }

            else -> {
                showDefaultError()
            }
        }
    }
    
    /**
     * Called from a successful two-factor dialog. ADD_MOBILE reloads and also refreshes the guest
     * info, UPDATE and DELETE types only reload, BIND_MOBILE shows the success dialog, and
     * UNBIND_MOBILE finishes the unbind; other types do nothing.
     */
    fun onVerificationTypeDone(type: GuestPhoneType2) {
        when (type) {
            GuestPhoneType2.BIND_MOBILE -> {
                showBindDialog()
            }

            GuestPhoneType2.ADD_MOBILE -> {
                viewModel.reloadRequest.postValue(true)
                AccountHelper.instance.refreshGuestInfo()
            }

            GuestPhoneType2.UPDATE_MOBILE,
            GuestPhoneType2.UPDATE_MOBILE_PREFERRED -> {
                viewModel.reloadRequest.postValue(true)
            }

            GuestPhoneType2.UNBIND_MOBILE -> {
                onUnbindCompleted()
            }
            
            GuestPhoneType2.DELETE_MOBILE -> {
                viewModel.reloadRequest.postValue(true)
            }

            else -> {
                // do nothing
            }
        }
    }

    fun showBindDialog() {
        // trackBindStart is always sent, followed by exactly one of the direct or from-main
        // events, chosen by the intent flag.
        AppContainer.instance.mobileFlow.trackBindStart()
        if (!isFromMainBinding) {
            AppContainer.instance.mobileFlow.trackBindDirect()
        } else {
            AppContainer.instance.mobileFlow.trackBindFromMain()
        }
        showCoreDialog { builder ->
            configureBindSuccessDialog(builder)
        }
    }

    private fun configureBindSuccessDialog(builder: CoreMaterialDialog.DialogBuilder) {
        with(builder) {
            title(getString(R.string.hh_hotel_tips))
            content(getString(R.string.hh_mobile_login_bind_success_tips_title))
            positiveText(getString(R.string.hh_OK))
            // Confirming the success dialog fetches linked accounts again so the list shows the
            // new binding.
            onPositive { _, _ ->
                clearAndRefresh()
            }
        }
    }

    fun onUnbindCompleted() {
        AppContainer.instance.mobileFlow.trackUnbindDone()
        clearAndRefresh()
    }
    
    /**
     * Used as the positive handler of the TOTP dialog, which turns off auto-dismiss, so the dialog
     * is dismissed here before dialing.
     */
    private fun onContactServiceConfirmed(
        dialog: MaterialDialog,
        @Suppress("UNUSED_PARAMETER") action: DialogAction
    ) {
        dialog.dismiss()
        callPhone("400-555-0100")
    }

    override fun showUnbindDialog() {
        AppContainer.instance.mobileFlow.trackUnbindStart()
        showCoreDialog { builder ->
            configureUnbindDialog(builder)
        }
    }

    /**
     * The red negative button is the one that unbinds; the positive button only closes the dialog.
     */
    private fun configureUnbindDialog(builder: CoreMaterialDialog.DialogBuilder) {
        with(builder) {
            title(R.string.hh_mobile_login_unbind_tips_title)
            content(getString(R.string.hh_mobile_login_unbind_tips_content))
            negativeText(getString(R.string.hh_mobile_login_unbind_mobile_btn))
            positiveText(getString(R.string.hh_think_again))
            negativeColor(getColor(R.color.hh_error))
            onNegative { _, _ -> onUnbindDialogConfirmed() }
        }
    }

    private fun onUnbindDialogConfirmed() {
        // The unbind request is started before the confirm event is tracked.
        requestUnbind()
        AppContainer.instance.mobileFlow.trackUnbindConfirm()
    }
    
    /**
     * A direct success finishes the unbind at once; a verification state goes to
     * onUnbindVerificationState, where a successful two-factor check also ends in
     * onUnbindCompleted.
     */
    fun requestUnbind() {
        viewModel.unbind(
            unbindCallback = {
                onUnbindSucceeded()
            },
            verificationCallback = {
                onUnbindVerificationState(it)
            }
        )
    }

    private fun onUnbindSucceeded() {
        onUnbindCompleted()
    }

    private fun onUnbindVerificationState(hg: LinkErrorType) {
        when (hg) {
            LinkErrorType.VALIDATION_FAILED, LinkErrorType.VALIDATION_REQUIRED -> {
                // No row item is passed for unbind, so the builder gets no bind mobile item.
                showTwoFaDialog(
                    item = null,
                    type = GuestPhoneType2.UNBIND_MOBILE,
                    subTitle = getString(R.string.hh_mobile_login_unbind_to_2fa_tips)
                )
            }

            LinkErrorType.TOO_MANY_ATTEMPTS -> {
                showTotpNoItemDialog()
            }

            else -> {
                showDefaultError()
            }
        }
    }
    
    /**
     * Builds the two-factor arguments and shows the dialog. The verification item and the bind
     * mobile item are set only when non-null, so the builder keeps its own values otherwise, while
     * countryCode and number are always assigned, even when null.
     */
    fun showTwoFaDialog(
        item: PhoneItem?,
        type: GuestPhoneType2,
        subTitle: String,
        countryCode: String? = null,
        number: String? = null,
    ) {
        val builder = TwoFaModel.Builder()
        builder.subTitle = subTitle
        builder.type = type
        val verificationItem = viewModel.getVerificationItem()
        if (verificationItem != null) {
            builder.verificationItem = verificationItem
        }
        val bindMobileItem = item?.toBindMobileItem()
        if (bindMobileItem != null) {
            builder.bindMobileItem = bindMobileItem
        }
        builder.countryCode = countryCode
        builder.number = number
        val twoFaArguments = TwoFaArguments(builder)
        TwoFaDialogFragment(
            twoFaArguments,
            viewModel,
            object : TwoFaDialogFragment.VerifyCallback {
                // Cancel and error leave the screen as it is; only success continues the flow.
                override fun onCancel() {
                    // do nothing
                }

                override fun onError() {
                    // do nothing
                }

                override fun onSuccess() {
                    // The type captured from this call decides the follow-up, so the dialog for
                    // one flow cannot trigger another flow's step.
                    onVerificationTypeDone(type)
                }

            }
        )
            .showDefault(supportFragmentManager)
    }

    /**
     * Applies the country to the first attached row whose countryLabel is non-null; if no attached
     * row has one, the chosen country is dropped.
     */
    fun applyCountry(country: Country) {
        val nullableItem = viewHolders.find {
            it.countryLabel != null
        }
        nullableItem?.bindCountry(country)
    }

    private fun getViewHolder(view: View): MobileAdapter.ViewHolder {
        // The cast fails if the RecyclerView ever holds a child whose holder is not a
        // MobileAdapter.ViewHolder.
        return mBinding.recyclerView.getChildViewHolder(view) as MobileAdapter.ViewHolder
    }

    override fun onCloseRequested() {
        // Same test as hasModifiedMobile: a required row with a changed code or number needs
        // confirmation before leaving.
        val isModifiedMobile = viewHolders.any {
            val modified = it.hasRequiredItem() && (it.isCodeChanged() || it.isNumberChanged())
            modified
        }
        if (isModifiedMobile) {
            showSettingsDialog {
                onFinishRequested()
            }
        } else {
            onFinishRequested()
        }
    }

    override fun refreshAllHoldersFromNavigator() {
        refreshAllHolders()
    }

    override fun onCountryPickRequested() {
        // Focus is cleared and the keyboard hidden so that it does not stay open over the country
        // picker.
        currentFocus?.apply {
            clearFocus()
            ContextUtils.hideKeyboard(context, this)
        }
        // The callback must be set before launch so that the shared result launcher delivers this
        // result to onCountryChosen.
        activityResultCallback = ::onCountryChosen
        startActivityLauncher.launch(ChooseCountryActivity.createIntent(this))
    }

    override fun onPreferredChanged(
        item: PhoneItem?,
        position: Int,
        id: Int,
        countryCode: String,
        number: String,
        preferred: Boolean
    ) {
        // Sends the row's code and number with preferred set to true under
        // UPDATE_MOBILE_PREFERRED; on success onVerificationTypeDone triggers a reload.
        viewModel.saveMobile(
            item = item,
            countryCode = countryCode,
            number = number,
            preferred = true,
            type = GuestPhoneType2.UPDATE_MOBILE_PREFERRED
        )
    }

    override fun onSaveRequested(
        item: PhoneItem?,
        position: Int,
        id: Int,
        countryCode: String,
        number: String,
        preferred: Boolean
    ) {
        // position indexes the attached children, so it must lie within the attached rows, and the
        // child at that index is taken as the row for that adapter position.
        val viewHolder = viewHolders[position]

        // The checks run in order and the first match stops: an unmodified row just leaves edit
        // mode, then each later check shows an inline message instead of saving.
        if (viewHolder.isUnmodified(this)) {
            viewHolder.exitEditMode()
            return
        }

        if (viewHolder.hasTextChanged()) {
            viewHolder.showMessage(R.string.account_profile_phone_incorrect_hint)
            return
        }

        if (viewHolder.isValid()) {
            viewHolder.showMessage(R.string.account_profile_phone_duplicated)
            return
        }

        // The keyboard is hidden and the message cleared only after every check has passed, right
        // before the save request.
        ContextUtils.hideKeyboard(this, mBinding.root)
        viewHolder.clearInputFocus()
        viewHolder.hideMessage()
        viewModel.saveMobile(
            item = item,
            countryCode = countryCode,
            number = number,
            preferred = preferred,
            type = GuestPhoneType2.UPDATE_MOBILE
        )
    }

    override fun onSettingsRequested(cb: () -> Unit) {
        val isModifiedMobile = viewHolders.any {
            val modified = it.hasRequiredItem() && (it.isCodeChanged() || it.isNumberChanged())
            modified
        }
        if (isModifiedMobile) {
            // With unsaved phone edits, cb runs only from the negative button; the positive button
            // only closes the dialog and keeps the edits.
            showCoreDialog { builder ->
                configureCancelEditDialog(cb, builder)
            }
        } else {
            ContextUtils.hideKeyboard(this, mBinding.root)
            cb()
        }
    }

    private fun configureCancelEditDialog(
        cb: () -> Unit,
        builder: CoreMaterialDialog.DialogBuilder
    ) {
        with(builder) {
            title(getString(R.string.account_profile_edit_cancel))
            titleColorRes(R.color.hh_black)
            content(getString(R.string.pes_s4_2))
            contentColorRes(R.color.hh_black)
            positiveText(getString(R.string.hh_Cancel))
            negativeText(getString(R.string.pes_s4_3))
            // Taps outside the dialog do not dismiss it, so the user must pick one of the two
            // buttons.
            canceledOnTouchOutside(false)
            onNegative { _, _ -> onCancelEditConfirmed(cb) }
        }
    }

    private fun onCancelEditConfirmed(cb: () -> Unit) {
        ContextUtils.hideKeyboard(this, mBinding.root)
        cb()
    }

    override fun onRemoveRequested(position: Int) {
        adapter.removeItem(position)
    }

    /**
     * Runs the same text and isValid checks as onSaveRequested, but without the unmodified
     * shortcut, and then asks the ViewModel to verify the number.
     */
    override fun onVerifyRequested(position: Int, countryCode: String, number: String) {
        val viewHolder = viewHolders[position]

        if (viewHolder.hasTextChanged()) {
            viewHolder.showMessage(R.string.account_profile_phone_incorrect_hint)
            return
        }

        if (viewHolder.isValid()) {
            viewHolder.showMessage(R.string.account_profile_phone_duplicated)
            return
        }

        ContextUtils.hideKeyboard(this, mBinding.root)
        viewHolder.clearInputFocus()
        viewHolder.hideMessage()
        viewModel.verifyPhone(countryCode, number)
    }

    override fun onItemChosen(item: PhoneItem) {
        val intent = Intent()
        // Returns only the phone id of the chosen item, under RESULT_CHOSEN_MOBILE_KEY.
        intent.putExtra(Starter.RESULT_CHOSEN_MOBILE_KEY, item.phoneId)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onBackRequested() {
        onBackPressed()
    }

    override fun onFinishRequested() {
        // In choose mode a leave without choosing reports RESULT_CANCELED with no data, so the
        // caller can tell it apart from onItemChosen.
        if (isChooseMode) {
            setResult(Activity.RESULT_CANCELED, null)
            finish()
        } else {
            finish()
        }
    }

    private fun onAddClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // The ViewModel reload runs only through the callback passed to checkPolicy.
        checkPolicy {
            viewModel.reload()
        }
    }

    override fun onItemSelected(item: PhoneItem) {
        // The item tap event is tracked only when the screen was not opened for main binding.
        if (!isFromMainBinding) {
            AppContainer.instance.mobileFlow.trackItemTap()
        }
        // On success the bind success dialog is shown; on a link error onVerificationState decides
        // between two-factor verification, the contact-service dialog and the default error.
        viewModel.verifyAndSelect(item, { showBindDialog() }, { hg ->
            onVerificationState(item, hg)
        })
    }

    private fun onCountryChosen(result: ActivityResult) {
        // A cancelled picker or a result without a country parcelable is ignored.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.extras?.getParcelable<Country>("country")?.let {
                applyCountry(it)
            }
        }
    }

    override fun onVerificationNeeded(
        item: PhoneItem?,
        verificationType: GuestPhoneType2,
        countryCode: String?,
        number: String?
    ) {
        // Opens two-factor verification for the given type, passing the code and number so the
        // dialog can carry them even when there is no row item.
        showTwoFaDialog(
            item = item,
            type = verificationType,
            subTitle = getString(R.string.twofav_s1_0),
            countryCode = countryCode,
            number = number
        )
    }

    override fun onVerificationHidden() {
        // The submit button is hidden and an empty row is added to the adapter.
        mBinding.submitButton.isVisible = false
        adapter.addNewItem()
    }

    private fun configureDailyLimitDialog(builder: CoreMaterialDialog.DialogBuilder) {
        with(builder) {
            // Auto-dismiss is off, so each button dismisses the dialog itself before doing
            // anything else.
            autoDismiss(false)
            title(getString(R.string.twofav_s6_1))
            content(getString(R.string.twofav_s6_2))
            negativeText(getString(R.string.hh_OK))
            negativeColor(ContextCompat.getColor(context, R.color.secondaryColor))
            positiveText(getString(R.string.hh_contact_cc))
            onNegative { dialog, action -> DialogUtils.dismissDialog(dialog, action) }
            onPositive { dialog, _ ->
                with(dialog) {
                    dismiss()
                    callPhone("400-555-0100")
                }
            }
        }
    }

    private fun configureUnknownErrorDialog(builder: CoreMaterialDialog.DialogBuilder) {
        with(builder) {
            title(getString(R.string.account_profile_phone_error_title))
            titleColorRes(R.color.hh_black)
            content(getString(R.string.account_profile_phone_error_content))
            contentColorRes(R.color.hh_black)
            positiveText(getString(R.string.hh_OK))
        }
    }

    private fun configureDuplicatedPhoneDialog(builder: CoreMaterialDialog.DialogBuilder) {
        with(builder) {
            title(R.string.account_profile_phone_duplicated_dialog_title)
            content(R.string.account_profile_phone_duplicated_dialog_content)
            positiveText(getString(R.string.hh_OK))
            // Auto-dismiss is on and the positive handler is empty, so OK only closes the dialog.
            autoDismiss(true)
            onPositive { _, _ ->
            }
        }
    }

    private fun configurePhoneErrorDialog(builder: CoreMaterialDialog.DialogBuilder) {
        with(builder) {
            title(getString(R.string.account_profile_phone_error_title))
            titleColorRes(R.color.hh_black)
            content(getString(R.string.twofav_s6_2))
            contentColorRes(R.color.hh_black)
            positiveText(getString(R.string.hh_OK))
        }
    }

    private fun showTotpNoItemDialog() {
        showCoreDialog { builder ->
            configureTotpNoItemDialog(builder)
        }
    }

    private fun configureTotpNoItemDialog(builder: CoreMaterialDialog.DialogBuilder) {
        with(builder) {
            // Auto-dismiss is off: OK dismisses through DialogUtils, and the contact button
            // dismisses in onContactServiceConfirmed before dialing.
            autoDismiss(false)
            title(getString(R.string.twofav_s4_1))
            content(getString(R.string.twofav_s4_2))
            negativeText(getString(R.string.hh_OK))
            negativeColor(ContextCompat.getColor(context, R.color.secondaryColor))
            positiveText(getString(R.string.hh_contact_cc))
            onNegative { dialog, action -> DialogUtils.dismissDialog(dialog, action) }
            onPositive { dialog, action -> onContactServiceConfirmed(dialog, action) }
        }
    }
    
    /**
     * Holds the intent keys and builders; the result key is read by callers that started the
     * screen in choose mode.
     */
    companion object Starter {
        const val EXTRA_CHOSEN_MOBILE_KEY = "KEY_CHOSEN_MOBILE"
        const val RESULT_CHOSEN_MOBILE_KEY = "RESULT_CHOSEN_MOBILE"
        const val FROM_MAIN_BINDING_KEY = "FROM_MAIN_ACTIVITY_BINDING"
        
        @Suppress("MemberVisibilityCanBePrivate")
        fun createIntent(context: Context, isChooseMode: Boolean, isFromMainBinding: Boolean = false): Intent {
            return Intent(context, MobileScreenActivity::class.java).apply {
                putExtra(EXTRA_CHOSEN_MOBILE_KEY, isChooseMode)
                putExtra(FROM_MAIN_BINDING_KEY, isFromMainBinding)
            }
        }
        
        fun start(context: Context, isChooseMode: Boolean) {
            // Starts without asking for a result and always with isFromMainBinding false; a caller
            // that needs the chosen id must use createIntent with a result launcher.
            context.startActivity(createIntent(context, isChooseMode, isFromMainBinding = false))
        }
    }
}
