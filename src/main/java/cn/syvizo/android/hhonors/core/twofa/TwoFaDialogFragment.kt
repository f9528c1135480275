/*
 * Shows a dialog that asks for a six-digit code sent to a masked mobile number or email address
 * and submits it through TwoFaDialogFragmentViewModel. The flow depends on twoFaModel.scene:
 * submitCode picks a view-model call for the scene, and the events observer sends each result on
 * to the caller's screen view model or handles it here. The caller's view model comes in as
 * mViewModel and is cast to the type each scene expects. The caller hears the outcome through
 * VerifyCallback. onViewCreated sets up the views first, then the input and click listeners, then
 * the LiveData observers.
 */
package cn.syvizo.android.hhonors.core.twofa

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseDialogFragment
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.custom.SingleDigitTextView
import cn.syvizo.android.hhonors.core.profile.EmailScreenViewModel
import cn.syvizo.android.hhonors.core.profile.MobileScreenViewModel
import cn.syvizo.android.hhonors.core.search.reservation.SearchReservationScreenViewModel

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

import unnamed.observeNonNull
import unnamed.ApiException
import unnamed.AppContainer
import unnamed.ErrorKind
import unnamed.ErrorState
import unnamed.GuestPhoneType2
import unnamed.TwoFaDialogBinding
import unnamed.TwoFaModel
import unnamed.VerificationItemType
import unnamed.buildSecondaryLinkText
import unnamed.dismissDialog
import unnamed.hideKeyboard
import unnamed.maskEmail
import unnamed.maskPhone
import unnamed.showHotlineDialog

/**
 * mViewModel must match the scene: SearchReservationScreenViewModel for RESERVATION_PAM,
 * MobileScreenViewModel for the mobile update, add and delete scenes, and EmailScreenViewModel for
 * the email scenes. Otherwise the casts in submitCode and the post methods throw
 * ClassCastException.
 */
class TwoFaDialogFragment(
    // The empty default lets the system recreate the dialog; with nothing to verify, setupViews
    // then closes it, as the caller's view model and callback are gone.
    val twoFaModel: TwoFaModel = TwoFaModel(TwoFaModel.Builder()),
    val mViewModel: ViewModel? = null,
    val verifyCallBack: VerifyCallback? = null,
) : BaseDialogFragment(), DialogInterface.OnKeyListener, View.OnClickListener {

    /**
     * Within this class, onSuccess comes from notifySuccess, onCancel comes from requestClose or
     * onCancelled, and onError comes only from notifyError.
     */
    interface VerifyCallback {
        fun onSuccess()
        fun onCancel()
        fun onError()
    }

    /**
     * The binding is inflated once per fragment instance without a parent, and onCreateView
     * returns its root.
     */
    private val bindingLazy: Lazy<TwoFaDialogBinding> = lazy { inflateBinding() }
    /**
     * viewModels() scopes this view model to the fragment, so its LiveData state lives as long as
     * the fragment's ViewModelStore.
     */
    private val viewModelLazy: Lazy<TwoFaDialogFragmentViewModel> = viewModels()
    /**
     * The list order digit1 to digit6 matches the character index of the entered code, so box n
     * shows character n.
     */
    private val digitViewsLazy: Lazy<List<SingleDigitTextView>> = lazy { createDigitViews() }
    /**
     * requireActivity throws if the fragment is detached, and the cast fails unless the host is a
     * CoreBaseActivity, so the first access must happen while attached.
     */
    private val hostActivityLazy: Lazy<CoreBaseActivity> = lazy { requireHostActivity() }

    val binding: TwoFaDialogBinding
        get() = bindingLazy.value
    val digitViews: List<SingleDigitTextView>
        get() = digitViewsLazy.value
    private val hostActivity: CoreBaseActivity
        get() = hostActivityLazy.value
    val viewModel: TwoFaDialogFragmentViewModel
        get() = viewModelLazy.value
    /**
     * Read fresh from the input on each access, so submitCode always sends what is currently
     * typed.
     */
    val enteredCode: String
        get() = binding.codeInput.text.toString()

    /**
     * The overridden back press means the system back key never dismisses the dialog directly; it
     * always goes through requestClose.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(hostActivity, R.style.TwoFaDialogTheme) {
            @Deprecated("Deprecated in Java")
            override fun onBackPressed() = requestClose()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews may call dismiss, but that call does not return, so listeners and observers
        // are still attached afterwards.
        setupViews()
        setupListeners()
        observeViewModel()
    }

    /**
     * The keyboard is hidden while the root layout is still available, before the base class tears
     * the dialog down.
     */
    override fun onDismiss(dialog: DialogInterface) {
        hostActivity.hideKeyboard(binding.rootLayout)
        super.onDismiss(dialog)
    }

    /**
     * When called with the back key, this routes to requestClose and returns true so the event is
     * consumed; any other key returns false and is handled normally.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            requestClose()
            return true
        }
        return false
    }

    private fun setupViews() {
        // An item with an empty value or id 0 leaves nothing to verify, so the dialog is
        // dismissed. The method keeps going and still builds the description.
        if (twoFaModel.item.value.isEmpty() || twoFaModel.item.id == 0) {
            dismiss()
        } else if (twoFaModel.scene == GuestPhoneType2.BIND_MOBILE) {
            // Linking a mobile opens this dialog on the server's demand for a code, so the code is
            // sent to the item now.
            viewModel.verifyItem(twoFaModel.item)
        }

        val title = twoFaModel.title
        // The layout's default title stays unless the model has a non-empty one.
        if (title != null && title.isNotEmpty()) {
            binding.titleText.text = twoFaModel.title
        }

        // The description is the lead text, then a segment for the item type (plain masked phone,
        // or bold masked email set off by spaces), then the trailing text and a tappable support
        // link.
        val sb = SpannableStringBuilder().apply {
            append(getString(R.string.twofav_s2_1))
            when (twoFaModel.item.type) {
                VerificationItemType.MOBILE -> {
                    append(getString(R.string.twofav_t2_1_1))
                    append(twoFaModel.item.value.maskPhone())
                    append(getString(R.string.twofav_t2_1_2))
                }

                VerificationItemType.EMAIL -> {
                    append(getString(R.string.twofav_t2_2_1))
                    append(" ")
                    // The start offset is taken before appending, so the span covers only the
                    // masked email. For example, a length of 20 and a 12-character mask give a
                    // span from 20 to 32. Because the span is exclusive at the end, the space
                    // appended afterwards is not bold.
                    val start = length
                    append(twoFaModel.item.value.maskEmail())
                    setSpan(StyleSpan(Typeface.BOLD), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    append(" ")

                    append(getString(R.string.twofav_t2_2_2))
                }
            }

            append(getString(R.string.twofav_s2_3))
            append(
                hostActivity.buildSecondaryLinkText(R.string.twofav_s2_2) {
                    callSupport()
                }
            )
        }
        binding.descriptionText.text = SpannedString(sb)
        // Without LinkMovementMethod the clickable span in the description would not receive taps.
        binding.descriptionText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun callSupport() {
        hostActivity.callPhone("555-010-0000")
    }

    private fun inflateBinding(): TwoFaDialogBinding {
        // There is no parent and no attachment, so the dialog window hosts the root that
        // onCreateView returns.
        return TwoFaDialogBinding.inflate(layoutInflater, null, false)
    }

    private fun observeViewModel() {
        viewModel.loading.observe(this) {
            setLoadingState(it)
        }

        // A true value marks every digit box as invalid; the text watcher and tooManyAttemptsEvent
        // both write it.
        viewModel.resendEnabled.observe(this) {
            setInvalidState(it)
        }

        viewModel.errorEvent.observe(this) {
            if (it) showConfirmDialog()
        }

        // A countdown of, say, 30 shows the seconds label and disables resend. Only exactly 0
        // re-enables it, so a negative value shows the plain label but leaves the button disabled.
        viewModel.deliverySeconds.observe(this) {
            if (it > 0) {
                binding.resendButton.text = getString(R.string.hh_request_verification_code_t1_0, it)
            } else {
                binding.resendButton.text = getString(R.string.hh_request_verification_code_s1_0)
            }
            binding.resendButton.isClickable = it == 0
            binding.resendButton.isEnabled = it == 0
        }

        // INVISIBLE keeps the error text's space in the layout. The same flag is copied into
        // resendEnabled, so the digit boxes turn invalid together with the message.
        viewModel.tooManyAttemptsEvent.observeNonNull(this) {
            binding.errorText.visibility = if (it) View.VISIBLE else View.INVISIBLE

            viewModel.resendEnabled.value = it
        }

        // Results are routed by scene; a scene not listed here drops the result.
        viewModel.events.observe(this) {
            when (twoFaModel.scene) {
                GuestPhoneType2.UNBIND_MOBILE -> {
                    postMobileDeleteResultValue(it)
                }
                GuestPhoneType2.RESERVATION_PAM -> {
                    postReservationAmendResultValue(it)
                }

                GuestPhoneType2.UPDATE_MOBILE, GuestPhoneType2.UPDATE_MOBILE_PREFERRED, GuestPhoneType2.ADD_MOBILE, GuestPhoneType2.DELETE_MOBILE -> {
                    postMobileResultValue(it)
                }

                GuestPhoneType2.UPDATE_EMAIL, GuestPhoneType2.ADD_EMAIL, GuestPhoneType2.DELETE_EMAIL -> {
                    postEmailResultValue(it)
                }

                GuestPhoneType2.BIND_MOBILE -> {
                    postBindMobileResultValue(it)
                }

                else -> {

                }
            }

        }

        // Any emission of codeSent closes the dialog and reports success to the caller.
        viewModel.codeSent.observe(this) { notifySuccess() }
    }

    fun setupListeners() {
        // Each edit clears both error flags, which also resets the invalid styling of the boxes.
        // Submit is enabled only at exactly six characters. For example, "12345" fills boxes 1 to
        // 5, blanks box 6 and keeps submit disabled.
        binding.codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                binding.clearButton.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
                binding.submitButton.isEnabled = text.length == 6
                binding.submitButton.isClickable = text.length == 6
                viewModel.resendEnabled.value = false
                viewModel.tooManyAttemptsEvent.value = false

                // Mirror the typed code into the six single-digit boxes
                digitViews.forEachIndexed { index, view ->
                    if (index < text.length) {
                        view.setText(text[index].toString())
                    } else {
                        view.text = ""
                    }
                }
            }
        })

        // All five buttons share this fragment as their listener, and onClick tells them apart.
        binding.closeButton.setOnClickListener(this)
        binding.clearButton.setOnClickListener(this)
        binding.submitButton.setOnClickListener(this)
        binding.resendButton.setOnClickListener(this)
        binding.statusButton.setOnClickListener(this)
    }

    private fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    fun setInvalidState(invalid: Boolean) {
        digitViews.forEach {
            it.setIsInvalid(invalid)
        }
    }

    /**
     * For the reservation scene the dialog closes and reports cancel right away. Every other scene
     * defers to the host's showSettingsDialog, and only its callback dismisses and reports cancel.
     */
    fun requestClose() {
        if (twoFaModel.scene == GuestPhoneType2.RESERVATION_PAM) {
            dismiss()
            verifyCallBack?.onCancel()
        } else {
            hostActivity.showSettingsDialog {
                onCancelled()
            }
        }
    }

    fun submitCode() {
        when {
            // If bindMobileItem is null, submitting does nothing. The same is true for any scene
            // not matched below.
            twoFaModel.scene == GuestPhoneType2.BIND_MOBILE -> {
                twoFaModel.bindMobileItem?.let {
                    viewModel.bindMobile(enteredCode, it)
                }
            }

            twoFaModel.scene == GuestPhoneType2.UNBIND_MOBILE -> {
                viewModel.unlinkAccount(enteredCode)
            }

            twoFaModel.scene == GuestPhoneType2.RESERVATION_PAM -> {
                viewModel.verifyReservationCode(
                    enteredCode,
                    mViewModel as SearchReservationScreenViewModel,
                    twoFaModel
                )
            }

            twoFaModel.scene == GuestPhoneType2.UPDATE_MOBILE || twoFaModel.scene == GuestPhoneType2.UPDATE_MOBILE_PREFERRED -> {
                viewModel.submitMobileItem(
                    enteredCode,
                    twoFaModel,
                    mViewModel as MobileScreenViewModel
                )
            }

            twoFaModel.scene == GuestPhoneType2.ADD_MOBILE -> {
                viewModel.verifyMobileCode(
                    enteredCode,
                    twoFaModel,
                    mViewModel as MobileScreenViewModel
                )
            }

            twoFaModel.scene == GuestPhoneType2.DELETE_MOBILE -> {
                viewModel.submitMobileCode(
                    enteredCode,
                    twoFaModel,
                    mViewModel as MobileScreenViewModel
                )
            }

            twoFaModel.scene == GuestPhoneType2.UPDATE_EMAIL -> {
                viewModel.submitEmailCode(
                    enteredCode,
                    twoFaModel,
                    mViewModel as EmailScreenViewModel
                )
            }

            twoFaModel.scene == GuestPhoneType2.ADD_EMAIL -> {
                viewModel.submitEmailCodeAlt(
                    enteredCode,
                    twoFaModel,
                    mViewModel as EmailScreenViewModel
                )
            }

            twoFaModel.scene == GuestPhoneType2.DELETE_EMAIL -> {
                viewModel.verifyEmailCode(
                    enteredCode,
                    twoFaModel,
                    mViewModel as EmailScreenViewModel
                )
            }
        }
    }

    private fun showLoading() {
        binding.loadingView.showLoading()
    }

    private fun hideLoading() {
        binding.loadingView.hideLoading()
    }

    /**
     * autoDismiss(false) keeps the dialog open after a button press, so each button handler closes
     * it itself with dismissDialog.
     */
    fun showConfirmDialog() {
        when {
            twoFaModel.scene == GuestPhoneType2.RESERVATION_PAM -> {
                hostActivity.showGeneralErrorMd()
            }

            else -> {
                hostActivity.showMd {
                    autoDismiss(false)
                    title(getString(R.string.twofav_s5_1))
                    content(getString(R.string.twofav_s5_2))
                    positiveText(getString(R.string.hh_contact_cc))
                    negativeText(getString(R.string.hh_OK))
                    negativeColor(ContextCompat.getColor(context, R.color.secondaryColor))
                    onNegative { dialog, which -> dialog.dismissDialog(which) }
                    onPositive { dialog, which ->
                        onContactSupport(dialog, which)
                    }
                }
            }
        }
    }

    /**
     * The support dialog is closed before the call starts, so it is not left showing on return.
     */
    private fun onContactSupport(dialog: MaterialDialog, which: DialogAction) {
        dialog.dismissDialog(which)
        hostActivity.callPhone("555-010-0000")
    }

    private fun onCancelled() {
        dismiss()
        verifyCallBack?.onCancel()
    }

    /**
     * Built from the binding, so this runs no earlier than the first binding access.
     */
    private fun createDigitViews(): List<SingleDigitTextView> {
        return listOf(binding.digit1, binding.digit2, binding.digit3, binding.digit4, binding.digit5, binding.digit6)
    }

    fun notifySuccess() {
        dismiss()
        verifyCallBack?.onSuccess()
    }

    fun notifyError() {
        dismiss()
        verifyCallBack?.onError()
    }

    /**
     * Clearing the input runs afterTextChanged, which blanks the boxes and disables submit. Resend
     * asks for a new code for the same item. The status button hides the keyboard before opening
     * the status screen.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.closeButton -> {
                requestClose()
            }

            binding.clearButton -> {
                binding.codeInput.setText("")
            }

            binding.submitButton -> {
                submitCode()
            }

            binding.resendButton -> {
                viewModel.verifyItem(twoFaModel.item)
            }

            binding.statusButton -> {
                hostActivity.hideKeyboard(binding.rootLayout)
                TwoFaStatusScreenActivity.start(hostActivity)
            }

            else -> {}
        }
    }

    private fun requireHostActivity(): CoreBaseActivity {
        return requireActivity() as CoreBaseActivity
    }

    /**
     * postValue hands the result to the main thread, so the caller's observers receive it
     * asynchronously.
     */
    fun postMobileResultValue(it: ErrorState?) {
        ((mViewModel as MobileScreenViewModel).events).postValue(it)
    }

    fun postEmailResultValue(it: ErrorState?) {
        ((mViewModel as EmailScreenViewModel).events).postValue(it)
    }

    /**
     * The dialog stays open only for TOTP_NEED_HELP. Every other result closes it before the
     * result is posted to the reservation screen.
     */
    fun postReservationAmendResultValue(it: ErrorState?) {
        ((mViewModel as SearchReservationScreenViewModel)).apply {
            if (it != ErrorKind.TOTP_NEED_HELP) {
                dismiss()
            }
            events.postValue(it)
        }

    }

    /**
     * Validation required or failed marks the code wrong here. Too many attempts shows the hotline
     * dialog. Any other value, null included, shows the general error dialog and leaves this
     * dialog open.
     */
    fun postMobileDeleteResultValue(it: ErrorState?) {
        when (it) {
            ApiException.VALIDATION_REQUIRED,
            ApiException.VALIDATION_FAILED,
            -> {
                viewModel.tooManyAttemptsEvent.value = true
            }

            ApiException.TOO_MANY_ATTEMPTS -> {
                hostActivity.showHotlineDialog()
            }

            else -> {
                hostActivity.showGeneralErrorMd()
            }
        }
    }

    /**
     * Validation required or failed clears userLocal and then marks the code wrong. Too many
     * attempts shows the hotline dialog, and UNKNOWN shows the general error dialog. Any other
     * value, null included, closes the dialog and reports onError.
     */
    fun postBindMobileResultValue(it: ErrorState?) {
        when (it) {
            ApiException.VALIDATION_REQUIRED,
            ApiException.VALIDATION_FAILED,
            -> {
                AppContainer.instance.userLocal.clear()

                viewModel.tooManyAttemptsEvent.value = true
            }

            ApiException.TOO_MANY_ATTEMPTS -> {
                hostActivity.showHotlineDialog()
            }

            ApiException.UNKNOWN -> {
                hostActivity.showGeneralErrorMd()
            }

            else -> {
                notifyError()
            }
        }
    }
}
