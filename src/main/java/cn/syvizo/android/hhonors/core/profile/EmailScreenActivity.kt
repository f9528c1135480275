/*
 * Shows a guest's email addresses in a RecyclerView and lets the user add, edit, delete or pick a
 * preferred one; in choose mode it returns a picked email id to the caller. LiveData on the view
 * model drives the screen: guest updates refill the adapter, loading toggles an overlay, error
 * events choose a dialog, and check, text and enabled changes refresh the attached view holders.
 * The adapter calls back through the Host overrides, which validate holder input and pass create,
 * update and verify requests to the view model. Adding first passes through the PIPL policy
 * dialog, and the two-factor dialog resets edit state when it succeeds. Observers are added in
 * onCreate and removed in onDestroy using the same lazily built instances.
 */
package cn.syvizo.android.hhonors.core.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog.DialogBuilder
import cn.syvizo.android.hhonors.core.splash.PiplPolicyDialog
import cn.syvizo.android.hhonors.core.twofa.TwoFaDialogFragment
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppContainer
import unnamed.CancelDialogCallback
import unnamed.ContextUtils
import unnamed.DialogUtils
import unnamed.ErrorState
import unnamed.TwoFaModel
import unnamed.FragmentEmailScreenBinding
import unnamed.GuestPhoneType2
import unnamed.PhoneErrorType
import unnamed.PiplTermsManager
import unnamed.TwoFaDialogArgs
import unnamed.setClickListener

/**
 * The adapter calls back into this activity through the EmailAdapter.Host overrides, and the
 * layout listener keeps the add button in step with the list.
 */
class EmailScreenActivity : CoreBaseActivity(), EmailAdapter.Host, View.OnLayoutChangeListener {

    private val viewModel: EmailScreenViewModel by viewModels()

    private lateinit var mBinding: FragmentEmailScreenBinding

    /**
     * Lazy, so it is first built when onCreate assigns it to the RecyclerView, after the view
     * model and intent are available.
     */
    private val adapter by lazy { EmailAdapter(this@EmailScreenActivity, viewModel, isChooseMode()) }

    private var piplPolicyDialog: PiplPolicyDialog? = null

    companion object Launcher {
        const val EXTRA_CHOOSE_MODE = "chooseMode"
        const val EXTRA_CHOSEN_EMAIL = "chosen_email"

        /**
         * start() launches without asking for a result, so a caller that needs EXTRA_CHOSEN_EMAIL
         * back uses createIntent with a result-returning launch.
         */
        fun createIntent(context: Context, isChoose: Boolean) = Intent(context, EmailScreenActivity::class.java).apply {
            putExtra(EXTRA_CHOOSE_MODE, isChoose)
        }

        fun start(context: Context, isChoose: Boolean) {
            context.startActivity(createIntent(context, isChoose))
        }
    }

    /**
     * Only children attached to the RecyclerView right now, in layout order; an index into this
     * list is a child index, and an index at or past the child count throws.
     */
    private val holders: List<EmailAdapter.ViewHolder>
        get() = mBinding.recyclerView.children.map { mBinding.recyclerView.getChildViewHolder(it) as EmailAdapter.ViewHolder }.toList()

    /**
     * Read once from the launch intent; a missing intent or extra means normal (non-choose) mode.
     */
    private val chooseMode: Boolean by lazy {
        intent?.getBooleanExtra(EXTRA_CHOOSE_MODE, false) ?: false
    }

    private fun isChooseMode(): Boolean {
        return chooseMode
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_email_screen, null, false)
        setContentView(mBinding.root)
        // Back is swallowed while the loading view is showing, so a request in flight cannot be
        // left behind by leaving the screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!mBinding.loadingView.isLoading()) {
                    finishActivity()
                }
            }
        })
        mBinding.lifecycleOwner = this
        // The navigator is set before observers are registered, so any value already held by the
        // LiveData is delivered to a screen that can act on it.
        viewModel.setNavigator(this)

        mBinding.recyclerView.setHasFixedSize(false)
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.addOnLayoutChangeListener(this)
        mBinding.image.setClickListener { onBackClicked(it) }
        mBinding.submitButton.setClickListener { onAddClicked(it) }

        AppContainer.instance.track.onEmailScreenShown()

        registerObservers()
        // Runs last so the edit state starts clean each time the screen is created.
        viewModel.resetEditState()
    }

    private fun onAddClicked(view: View) {
        // The add action only runs after the PIPL terms step in requireTwoFa calls back.
        requireTwoFa {
            commitSelection()
        }
    }

    private fun commitSelection() {
        viewModel.refreshEmailList()
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the exact observer instances added in registerObservers; the lazy properties
        // guarantee the same objects are used both times.
        unregisterObservers()
        mBinding.recyclerView.removeOnLayoutChangeListener(this)
    }

    /**
     * In choose mode the caller gets RESULT_CANCELED, telling it no email was picked.
     */
    private fun finishActivity() {
        if (isChooseMode()) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        finish()
    }

    private fun registerObservers() {
        viewModel.events.observe(this@EmailScreenActivity, errorObserver)
        viewModel.loading.observe(this@EmailScreenActivity, loadingObserver)
        viewModel.guest.observe(this@EmailScreenActivity, guestObserver)
        viewModel.checkChange.observe(this@EmailScreenActivity, pairObserver)
        viewModel.textChange.observe(this@EmailScreenActivity, stringPairObserver)
        viewModel.enabled.observe(this@EmailScreenActivity, holderStateObserver)
        viewModel.pendingPosition.observe(this@EmailScreenActivity, positionObserver)
    }

    private fun unregisterObservers() {
        viewModel.events.removeObserver(errorObserver)
        viewModel.loading.removeObserver(loadingObserver)
        viewModel.guest.removeObserver(guestObserver)
        viewModel.checkChange.removeObserver(pairObserver)
        viewModel.textChange.removeObserver(stringPairObserver)
        viewModel.enabled.removeObserver(holderStateObserver)
        viewModel.pendingPosition.removeObserver(positionObserver)
    }

    /**
     * Lazy so each observer is one stable instance that can be passed to both observe and
     * removeObserver.
     */
    private val guestObserver by lazy { Observer<Guest> { applyGuestEmails(it) } }

    private val loadingObserver by lazy { Observer<Boolean> { setLoading(it) } }

    private val errorObserver by lazy { Observer<ErrorState> { handleError(it) } }

    private val pairObserver by lazy { Observer<Pair<Int, Boolean>> { refreshSelection(it) } }

    private val stringPairObserver by lazy { Observer<Pair<Int, String>> { notifyHolders(it) } }

    private val holderStateObserver by lazy { Observer<Boolean> { updateHolders(it) } }

    private val positionObserver by lazy { Observer<Int> { updatePreferredAt(it) } }

    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            mBinding.loadingView.showLoading()
        } else {
            mBinding.loadingView.hideLoading()
        }
    }

    private fun applyGuestEmails(it: Guest) {
        // Returns without touching the list when personalinfo or its emails are null.
        val emails = it.personalinfo?.emails ?: return
        for (i in emails.indices) {
            // setPreferredIndex is called once per preferred entry, in list order.
            if (emails[i].preferred) {
                viewModel.setPreferredIndex(i)
            }
        }
        adapter.setEmails(emails)
        viewModel.clearSelection()
        // After a new guest arrives no attached row stays in edit mode.
        holders.forEach { item -> item.hideEditor() }
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            // Posted so the scroll happens after the new rows are laid out, and only when the
            // screen is resumed.
            scrollToTopLater()
        }
    }

    // The add button is shown only while fewer than three emails are listed and none is being edited.
    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Any view other than a RecyclerView returns before the button is touched. For example, 2
        // rows with none in edit mode shows the add button; 3 rows, or any row being edited, hides
        // it.
        val show = (v as? RecyclerView)?.let { view ->
            view.childCount < 3 && !hasAnyInEditMode()
        } ?: return
        mBinding.submitButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun hasPendingEdit(): Boolean {
        // Short-circuits, so saveEmail is only attempted on a holder whose editor is open and
        // holds input; a pending edit is one that could not be saved.
        return holders.any { holder -> holder.isEditVisible() && holder.hasInput() && !holder.saveEmail() }
    }

    private fun hasAnyInEditMode(): Boolean {
        return holders.any { it.isEditVisible() }
    }

    private fun notifyHolders(it: Pair<Int, String>) {
        // Every attached holder refreshes its card state for the current mode.
        holders.forEach { it.updateCardState(isChooseMode()) }
    }

    private fun refreshSelection(it: Pair<Int, Boolean>) {
        holders.forEach { it.updateCardState(isChooseMode()) }
    }

    private fun handleError(it: ErrorState) {
        // Errors are matched against PhoneErrorType constants by equality; anything not listed
        // falls through to the generic error dialog.
        if (it == PhoneErrorType.EMAIL_DUPLICATED_ERROR) {
            showDuplicateDialogAt()
        } else if (it == PhoneErrorType.REACH_TWILIO_DAILY_LIMIT) {
            showTwoFaLimitDialog()
        } else if (it == PhoneErrorType.TOTP_NO_ITEM) {
            showMaterialDialog {
                title(getString(R.string.account_profile_phone_error_title))
                titleColorRes(R.color.hh_black)
                content(getString(R.string.twofav_s6_2))
                contentColorRes(R.color.hh_black)
                positiveText(getString(R.string.hh_OK))
            }
        } else if (it == PhoneErrorType.TOO_MANY_TOTP_REQUEST_ATTEMPTS) {
            showTotpLimitDialog()
        } else if (it == PhoneErrorType.EMAIL_UNAVAILABILITY) {
            showEmailUnavailableDialog()
        } else {
            showGenericErrorDialog()
        }
    }

    private fun updatePreferredAt(index: Int) {
        holders.forEachIndexed { i, item ->
            if (i == index) {
                // The index must be valid in the guest email list too; with no guest loaded the
                // list is empty.
                val emails = viewModel.guest.value?.personalinfo?.emails ?: listOf()
                // Only a row that is not already preferred is routed to showAddressEditor.
                if (!emails[index].preferred) {
                    showAddressEditor(index)
                }
            }
        }
    }

    private fun updateHolders(it: Boolean) {
        holders.forEach { item ->
            if (item.isEditVisible()) {
                item.requestEditFocus()
            }
            item.updateCheckedState()
        }
    }

    private fun setPiplDialog(dialog: PiplPolicyDialog) {
        // Any earlier PIPL dialog is dismissed first, so at most one is held.
        piplPolicyDialog?.dismissAllowingStateLoss()
        piplPolicyDialog = dialog
    }

    override fun requireTwoFa(cb: () -> Unit) {
        viewModel.requestPiplTerms {
            // cb runs from the dialog's completion lambda, so the guarded action waits for the
            // policy flow to finish.
            PiplTermsManager.showPiplPolicyDialog(this, viewModel.viewModelScope, viewModel.loading, it, this@EmailScreenActivity::setPiplDialog) { cb() }
        }
    }

    private fun selectEmailNow(index: Int) {
        viewModel.resetEditState()
        selectEmailAt(index)
    }

    private fun selectEmailAt(index: Int) {
        // Launched on the lifecycle scope, so it runs on the main thread and is dropped if the
        // activity is destroyed first.
        lifecycleScope.launch {
            viewModel.clearSelection()
            holders[index].let {
                it.resetText()
                it.hideEditor()
            }
        }
    }

    private fun scrollTo(index: Int) {
        mBinding.scrollView.apply {
            // The value is treated as a vertical pixel position offset by the app bar height; for
            // example, 400 with a 150 px bar smooth-scrolls to y = 250.
            val offset = index - mBinding.appBar.height
            smoothScrollTo(0, offset)
        }
    }

    private fun scrollToBottom() {
        mBinding.scrollView.fullScroll(View.FOCUS_DOWN)
    }

    private fun scrollToTopLater() {
        mBinding.scrollView.post {
            scrollToTop()
        }
    }

    private fun scrollToTop() {
        mBinding.scrollView.smoothScrollTo(0, 0)
    }

    private fun removeEmailAt(index: Int) {
        holders[index].let {
            // The editor is hidden before the adapter drops the item, while the holder is still
            // bound to that row.
            it.hideEditor()
            adapter.removeItem(index)
        }
    }

    private fun selectEmailDeferred(index: Int) {
        selectEmailAt(index)
    }

    private fun showTwoFaDialog(item: EmailScreenViewModel.EmailItem?, type: GuestPhoneType2) {
        // Without a verification item or an email item, the TOTP_NO_ITEM event is posted instead,
        // which handleError turns into a dialog.
        if (viewModel.repository.getVerificationItem() == null || item == null) {
            viewModel.events.value = PhoneErrorType.TOTP_NO_ITEM
            return
        }

        val builder = TwoFaModel.Builder()
        builder.type = type
        viewModel.repository.getVerificationItem()?.let { builder.verificationItem = it }
        builder.emailItem = item
        val args = TwoFaDialogArgs(builder)
        val callback = object : TwoFaDialogFragment.VerifyCallback {
            override fun onSuccess() {
                // Only success has a follow-up; cancel and error leave the screen as it is.
                handleTwoFaSuccess(type)
            }

            override fun onCancel() {
            }

            override fun onError() {
            }
        }
        TwoFaDialogFragment(args, viewModel, callback).showDefault(supportFragmentManager)
    }

    private fun handleTwoFaSuccess(type: GuestPhoneType2) {
        when (type) {
            // Only the three email operation types reset edit state after verification.
            GuestPhoneType2.DELETE_EMAIL,
            GuestPhoneType2.UPDATE_EMAIL,
            GuestPhoneType2.ADD_EMAIL -> {
                viewModel.resetEditState()
            }
            else -> {}
        }
    }

    private fun showInfoDialog(builder: DialogBuilder) {
        builder.title(getString(R.string.pes_s9_1))
        builder.content(getString(R.string.pes_s9_2))
        builder.positiveText(getString(R.string.hh_OK))
    }

    private fun showDuplicateDialog(builder: DialogBuilder) {
        builder.title(getString(R.string.pes_s5_1))
        builder.content(getString(R.string.pes_s5_2))
        builder.positiveText(getString(R.string.hh_OK))
    }

    private fun showDuplicateDialogAt() {
        showMaterialDialog { showDuplicateDialog(this) }
    }

    private fun showEmailErrorDialog(builder: DialogBuilder) {
        builder.title(getString(R.string.pes_s5_1))
        builder.content(getString(R.string.pes_s7_2))
        builder.positiveText(getString(R.string.hh_OK))
    }

    private fun showEmailUnavailableDialog() {
        showMaterialDialog { showEmailErrorDialog(this) }
    }

    private fun showExtraDialog(builder: DialogBuilder) {
        builder.title(getString(R.string.pes_s6_1))
        builder.content(getString(R.string.pes_s6_2))
        builder.positiveText(getString(R.string.hh_OK))
    }

    private fun showGenericErrorDialog() {
        showMaterialDialog { showExtraDialog(this) }
    }

    private fun showTwoFaErrorDialog(builder: DialogBuilder) {
        // autoDismiss is off, so each button must close the dialog itself: the negative button
        // through CancelDialogCallback, the positive one by dismissing before calling.
        builder.autoDismiss(false)
        builder.title(getString(R.string.twofav_s6_1))
        builder.content(getString(R.string.twofav_s6_2))
        builder.negativeText(getString(R.string.hh_OK))
        builder.negativeColor(ContextCompat.getColor(builder.context, R.color.secondaryColor))
        builder.positiveText(getString(R.string.hh_contact_cc))
        builder.onNegative(CancelDialogCallback(0))
        builder.onPositive { i, j -> dialCustomerService(i, j) }
    }

    private fun showTwoFaLimitDialog() {
        showMaterialDialog { showTwoFaErrorDialog(this) }
    }

    private fun showTwoFaContactDialog(builder: DialogBuilder) {
        builder.autoDismiss(false)
        builder.title(getString(R.string.twofav_s4_1))
        builder.content(getString(R.string.twofav_s4_2))
        builder.negativeText(getString(R.string.hh_OK))
        builder.negativeColor(ContextCompat.getColor(builder.context, R.color.secondaryColor))
        builder.positiveText(getString(R.string.hh_contact_cc))
        builder.onNegative(CancelDialogCallback(0))
        builder.onPositive { i, j -> callCustomerService(i, j) }
    }

    private fun showTotpLimitDialog() {
        showMaterialDialog { showTwoFaContactDialog(this) }
    }

    override fun showNoEmailDialog() {
        showMaterialDialog { showInfoDialog(this) }
    }

    private fun showDeleteDialog(index: Int, builder: DialogBuilder) {
        // The title is a fixed literal rather than a string resource; the negative button has no
        // handler of its own.
        builder.title("确定要删除吗？")
        builder.positiveText(getString(R.string.hh_OK))
        builder.negativeText(getString(R.string.hh_Cancel))
        // Confirming dismisses the dialog and then sends the row's item to verifyEmail through
        // showPrimaryOptions.
        builder.onPositive { i, j -> confirmDelete(index, i, j) }
    }

    private fun confirmDelete(index: Int, dialog: MaterialDialog, which: DialogAction) {
        dialog.dismiss()
        showPrimaryOptions(index)
    }

    private fun dialCustomerService(dialog: MaterialDialog, which: DialogAction?) {
        dialog.dismiss()
        callPhone("555-010-0199")
    }

    private fun callCustomerService(dialog: MaterialDialog, which: DialogAction?) {
        dialog.dismiss()
        callPhone("555-010-0199")
    }

    private fun onDismissAction(dialog: MaterialDialog, which: DialogAction) {
        // These four handlers each pass the dialog and pressed action to DialogUtils.dismiss.
        DialogUtils.dismiss(dialog, which)
    }

    private fun onPositiveAction(dialog: MaterialDialog, which: DialogAction) {
        DialogUtils.dismiss(dialog, which)
    }

    private fun onNeutralAction(dialog: MaterialDialog, which: DialogAction) {
        DialogUtils.dismiss(dialog, which)
    }

    private fun onContactAction(dialog: MaterialDialog, which: DialogAction) {
        DialogUtils.dismiss(dialog, which)
    }

    override fun showEditor(position: Int) {
        // Checks run in order and the first true one shows its error on the row; only when none is
        // true is the keyboard hidden and a new email sent to createEmail.
        val holder = holders[position]
        when {
            holder.isInputEmpty() -> {
                holder.showHintError()
            }
            holder.isEmailValid() -> {
                holder.showDuplicateError()
            }
            holder.isEmailFormatValid() -> {
                holder.showEmailError()
            }
            holder.validateEmail() -> {
                holder.showInvalidEmailError()
            }
            else -> {
                ContextUtils.hideKeyboard(this, mBinding.root)
                holder.clearEditFocus()
                viewModel.createEmail(holder.buildItem())
            }
        }
    }

    override fun showPrimaryOptions(position: Int) {
        // The holder's current input is built into an item and sent for verification.
        viewModel.verifyEmail(holders[position].buildItem())
    }

    override fun showItemMenu(position: Int) {
        showMaterialDialog { showDeleteDialog(position, this) }
    }

    override fun showEmailList() {
        lifecycleScope.launch {
            // Launched on the lifecycle scope so the refresh runs on the main thread.
            holders.forEach { item ->
                item.updateCheckedState()
            }
        }
    }

    override fun showErrorDialog(item: EmailScreenViewModel.EmailItem?, type: GuestPhoneType2) {
        showTwoFaDialog(item, type)
    }

    override fun showDeleteDialog(position: Int) {
        lifecycleScope.launch {
            // Jumps to the bottom, pauses 100 ms on the lifecycle scope, then smooth-scrolls to
            // the target; the pause is cancelled if the activity is destroyed.
            scrollToBottom()
            delay(100)
            scrollTo(position)
        }
    }

    override fun showEditScreen(position: Int) {
        holders[position].clearText()
    }

    override fun showEmptyState() {
        // An open editor whose input cannot be saved blocks adding a row and shows the info dialog
        // instead.
        if (hasPendingEdit()) {
            showNoEmailDialog()
        } else {
            // The add button is hidden while the blank row is being filled; onLayoutChange shows
            // it again once no row is in edit mode and fewer than three rows are present.
            mBinding.submitButton.visibility = View.GONE
            adapter.addBlankItem()
            AppContainer.instance.track.onAddEmail()
        }
    }

    override fun showDetail(position: Int) {
        holders[position].showEditor()
    }

    override fun showAddressEditor(position: Int) {
        val holder = holders[position]
        when {
            // An open editor is first tried with saveEmail; on failure the same validation chain
            // as showEditor runs before updateEmail is called.
            holder.isEditVisible() -> {
                if (holder.saveEmail()) {
                    selectEmailNow(position)
                } else if (holder.isInputEmpty()) {
                    holder.showHintError()
                } else if (holder.isEmailValid()) {
                    holder.showDuplicateError()
                } else if (holder.isEmailFormatValid()) {
                    holder.showEmailError()
                } else if (holder.validateEmail()) {
                    holder.showInvalidEmailError()
                } else {
                    ContextUtils.hideKeyboard(this, mBinding.root)
                    holder.clearEditFocus()
                    viewModel.updateEmail(holder.buildItem())
                }
            }
            else -> {
                // A row not in edit mode sends its current item straight to updateEmail.
                viewModel.updateEmail(holder.buildItem())
            }
        }
    }

    override fun dismiss() {
        finishActivity()
    }

    override fun showAlert(position: Int) {
        if (hasPendingEdit()) {
            // With an unsaved edit, removal waits for the settings dialog callback; otherwise the
            // row is removed at once.
            showSettingsDialog { removeEmailAt(position) }
        } else {
            removeEmailAt(position)
        }
    }

    override fun isRemovable(position: Int): Boolean {
        val list = holders
        // Only a row inside the attached range whose input is empty counts as removable.
        return position < list.size && list[position].isInputEmpty()
    }

    override fun navigateToVerify(emailId: Int) {
        ContextUtils.hideKeyboard(this, mBinding.root)
        val data = Intent()
        // The chosen email id goes back under EXTRA_CHOSEN_EMAIL with RESULT_OK.
        data.putExtra(EXTRA_CHOSEN_EMAIL, emailId)
        setResult(RESULT_OK, data)
        finish()
    }

    override fun showDeleteOption(position: Int) {
        // A row that saves is selected with its edit state reset; otherwise an unsaved edit
        // elsewhere needs confirmation before selecting, and with none the row is selected
        // directly.
        if (holders[position].saveEmail()) {
            selectEmailNow(position)
        } else if (hasPendingEdit()) {
            showSettingsDialog { selectEmailDeferred(position) }
        } else {
            selectEmailAt(position)
        }
    }
}
