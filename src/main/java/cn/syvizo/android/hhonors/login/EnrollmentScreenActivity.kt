/*
 * Hosts the account enrolment form: it binds the layout to EnrollmentScreenViewModel and registers
 * itself as that view model's navigator, so the view model calls back here to open the offer
 * dialog or the country picker, finish with a result, or go back. Field values travel through data
 * binding into the view model's LiveData, and the activity observes them to move carets, show
 * loading, and turn error codes into strings or dialogs. The PIPL terms state drives the loading
 * view and the scroll event. Both the offer dialog and the country picker go through the shared
 * startActivityLauncher, and activityResultCallback is always assigned just before each launch.
 * The Launcher companion records the page source and starts the screen.
 */
package cn.syvizo.android.hhonors.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.country.ChooseCountryActivity
import cn.syvizo.android.hhonors.core.main.MainActivity
import cn.syvizo.android.hhonors.core.model.Country
import cn.syvizo.android.hhonors.core.web.base.WebViewScreenActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.AccountHelper
import unnamed.ActivityEnrollmentScreenBinding
import unnamed.AppContainer
import unnamed.CampaignLoadingStarted
import unnamed.DisclaimerFormatter
import unnamed.EnrollErrorCode
import unnamed.ErrorState
import unnamed.PageSource
import unnamed.ReservationTermsCard
import unnamed.SessionSourceState
import unnamed.ServiceLocatorInstance
import unnamed.buildSecondaryLinkText
import unnamed.hideKeyboard
import unnamed.setClickListener
import unnamed.throttleClicks

/**
 * EnrollmentScreenActivity - 注册账号表单页面
 */
class EnrollmentScreenActivity :
    CoreBaseActivity(),
    EnrollmentScreenViewModel.EnrollmentNavigator {

    /**
     * Assigned as the first step of onCreate after super; every later step and onDestroy read it,
     * so nothing may touch it before that.
     */
    private lateinit var binding: ActivityEnrollmentScreenBinding
    /**
     * The last EditText whose id arrived through focusedViewId; it stays null until one is found,
     * and it loses focus on pause and when the country picker opens.
     */
    private var activeEditText: EditText? = null

    private val viewModel: EnrollmentScreenViewModel by viewModels()

    /**
     * Read from the launching intent on first use; false when the extra or the intent is missing.
     */
    private val fromLoginScreen: Boolean by lazy { readLoginFlag() }
    /**
     * Unlike the login flag, this defaults to true when the extra is absent.
     */
    private val goToMainAfterEnroll: Boolean by lazy { readMainFlag() }

    // 各输入框上一次收到的值；值未变化时把光标移到末尾
    private var previousLastNameInput = ""
    /**
     * All of these start empty, so a first emission of "" counts as unchanged and puts the caret
     * at the end of the empty field.
     */
    private var previousLastName = ""
    private var previousFirstNameInput = ""
    private var previousFirstName = ""
    private var previousEmail = ""
    private var previousPhone = ""
    private var previousPassword = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before setupLinks and every binding access below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_enrollment_screen)

        setupLinks()

        // Registered before the view model is bound, so callbacks such as navigateToNextStep or
        // onEnrollSuccess land on this activity.
        viewModel.setNavigator(this)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh the
        // views.
        binding.lifecycleOwner = this


        // Checked drops the transformation so the password shows as plain text; unchecked masks it
        // again.
        binding.passwordBinding.passwordToggleCheckBox.setOnCheckedChangeListener { _, isChecked ->
            binding.passwordBinding.passwordInput.transformationMethod =
                if (isChecked) null else PasswordTransformationMethod.getInstance()
            // Swapping the transformation is followed by putting the caret back at the end of the
            // text.
            binding.passwordBinding.passwordInput.setSelection(binding.passwordBinding.passwordInput.length())
        }
        binding.passwordBinding.repeatPasswordToggleCheckBox.setOnCheckedChangeListener { _, isChecked ->
            binding.passwordBinding.confirmPasswordInput.transformationMethod =
                if (isChecked) null else PasswordTransformationMethod.getInstance()
            binding.passwordBinding.confirmPasswordInput.setSelection(
                binding.passwordBinding.confirmPasswordInput.length(),
            )
        }
        // Tapping the country name opens the country picker through onEnrollFailure, which also
        // hides the keyboard and clears focus first.
        binding.infoBinding.countryNameText.throttleClicks(lifecycleScope, 1700L) {
            onEnrollFailure()
        }
        // 密码框在原有 InputFilter 链之后追加 emoji 拦截
        val originalFilters = binding.passwordBinding.passwordInput.filters
        // Builds an array one slot longer and keeps the existing filters in order; with two
        // filters already set, the size is 3 and the emoji filter goes at index 2, so it runs
        // last.
        val filterList = arrayOfNulls<InputFilter>(originalFilters.size + 1).apply {
            originalFilters.forEachIndexed { idx, filter -> this[idx] = filter }
            this[originalFilters.size] = emailInputFilter
        }
        binding.passwordBinding.passwordInput.filters = filterList
        // Both password fields get the same array instance.
        binding.passwordBinding.confirmPasswordInput.filters = filterList

        binding.infoBinding.mobileBindingCheckBoxText.text = buildTermsText()
        // LinkMovementMethod is required for the clickable spans in the terms text to react to
        // taps.
        binding.infoBinding.mobileBindingCheckBoxText.movementMethod = LinkMovementMethod.getInstance()

        observeViewModel()

        binding.infoBinding.captchaButton.setClickListener {
            viewModel.verifyCaptcha(lazyController.value)
        }
        binding.enrollButton.setClickListener {
            // The country currently held by the view model is passed along with the form.
            viewModel.submitForm(this, viewModel.countryName.value)
        }

        // Loading shows the spinner; any other state hides it and, when the list is non-null and
        // every item is selected, emits false. An empty list also passes the all check.
        viewModel.piplTermsState.asLiveData().observe(this) { piplResource ->
            if (piplResource is CampaignLoadingStarted) {
                binding.loadingView.showLoading()
            } else {
                binding.loadingView.hideLoading()
                val piplList = piplResource.data
                if (piplList != null && piplList.all { it.isSelected }) {
                    viewModel.piplTermsEvent.tryEmit(false)
                }
            }
        }
        // Requested only after the observer above is registered, so the first loading state
        // reaches it.
        viewModel.loadPiplTerms()

        ServiceLocatorInstance.get().analytics.flush()
    }

    override fun onDestroy() {
        super.onDestroy()
        hideKeyboard(binding.root)
    }

    override fun onPause() {
        super.onPause()
        activeEditText?.clearFocus()
    }

    override fun onResume() {
        super.onResume()
        // Rechecks the phone on every resume, for example after returning from the country picker.
        viewModel.revalidatePhone()
    }

    override fun onStop() {
        super.onStop()
        // Clears both password values whenever the screen stops, so they do not outlive leaving
        // it.
        viewModel.password.value = ""
        viewModel.confirmPassword.value = ""
    }

    override fun onCountryResult(country: String, didFail: Boolean) {
        ServiceLocatorInstance.get().analytics.trackCountry(country, didFail)
    }

    override fun navigateToNextStep() {
        // The callback is set before the launch so this launch's result is handled here; only
        // RESULT_OK resubmits the enrollment, and any other result leaves the form unchanged.
        activityResultCallback = { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.resubmitEnrollment()
            }
        }
        startActivityLauncher.launch(PersonalizedOfferDialogActivity.createIntent(this))
    }

    override fun onEnrollSuccess(hhonorsNumber: String, dwp: String) {
        val accountHelper = AccountHelper.getInstance()
        val navigation = accountHelper.navigationState
        // The shared navigation state is set to true before this screen closes.
        navigation.value = true

        hideKeyboard(binding.root)
        // Main is started unless the caller passed false; the result is still set and the activity
        // finishes in both cases.
        if (goToMainAfterEnroll) {
            MainActivity.startForEnroll(this, hhonorsNumber, dwp)
        }
        val result = Intent()
        // Callers read the member number and dwp from these two keys.
        result.putExtra("KEY_ENROLL_HH_NUMBER", hhonorsNumber)
        result.putExtra("KEY_ENROLL_DWP", dwp)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    override fun onEnrollFailure() {
        hideKeyboard(binding.root)
        activeEditText?.clearFocus()

        // The country is applied only when the picker returns RESULT_OK with a "country"
        // parcelable; a cancelled pick keeps the current one.
        activityResultCallback = { result ->
            val intent = result.data
            val country = intent?.getParcelableExtra<Country>("country")
            if (result.resultCode == Activity.RESULT_OK && country != null) {
                viewModel.setCountry(country)
            }
        }
        startActivityLauncher.launch(ChooseCountryActivity.createIntent(this))
    }

    override fun navigateBack() {
        finish()
    }

    // ============ Links Setup ============

    private fun setupLinks() {
        // The remind-login and email-exists links both ignore their uri and end the enrollment
        // through finishEnrollment.
        binding.remindLoginText.text = buildSecondaryLinkText(
            R.string.enrollment_remind_login,
        ) { onRemindLoginLinkClicked(it) }
        binding.remindLoginText.movementMethod = LinkMovementMethod.getInstance()

        binding.infoBinding.emailExistText.text = buildSecondaryLinkText(
            R.string.enrollment_email_exist,
        ) { onEmailExistLinkClicked(it) }
        binding.infoBinding.emailExistText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun buildTermsText(): CharSequence {
        return buildSecondaryLinkText(R.string.hh_mobile_login_enroll_bind_terms) {
            onTermsLinkClicked(it)
        }
    }

    private fun onRemindLoginLinkClicked(uri: String) {
        finishEnrollment()
    }

    private fun onEmailExistLinkClicked(uri: String) {
        finishEnrollment()
    }

    private fun onTermsLinkClicked(uri: String) {
        // Only the "privacy" key opens a web page; any other link key does nothing.
        when (uri) {
            "privacy" -> openWebPage(getString(R.string.arguments_title_global_privacy_statement), "https://digital.example/static/terms/privacy/")
            else -> {}
        }
    }

    // ============ ViewModel Observers ============

    private fun observeViewModel() {
        // Ids that do not resolve to a view leave activeEditText as it was.
        viewModel.focusedViewId.observe(this) { viewId ->
            binding.root.findViewById<EditText?>(viewId)?.let {
                activeEditText = it
            }
        }
        // Each field uses the same pattern: a repeat of the last value moves the caret to the end,
        // and every emission is remembered. For example, "Li" followed by "Li" again puts the
        // caret after the i.
        viewModel.lastNameInput.observe(this) {
            if (previousLastNameInput == it) {
                binding.infoBinding.lastNameInput.setSelection(binding.infoBinding.lastNameInput.length())
            }
            previousLastNameInput = it
        }
        // lastNameEdit is tracked separately from lastNameInput and has its own previous value.
        viewModel.lastName.observe(this) {
            if (previousLastName == it) {
                binding.infoBinding.lastNameEdit.setSelection(binding.infoBinding.lastNameEdit.length())
            }
            previousLastName = it
        }
        viewModel.firstNameInput.observe(this) {
            if (previousFirstNameInput == it) {
                binding.infoBinding.firstNameInput.setSelection(binding.infoBinding.firstNameInput.length())
            }
            previousFirstNameInput = it
        }
        viewModel.firstName.observe(this) {
            if (previousFirstName == it) {
                binding.infoBinding.firstNameEdit.setSelection(binding.infoBinding.firstNameEdit.length())
            }
            previousFirstName = it
        }
        viewModel.email.observe(this) {
            if (previousEmail == it) {
                binding.infoBinding.emailInput.setSelection(binding.infoBinding.emailInput.length())
            }
            previousEmail = it
        }
        viewModel.phone.observe(this) {
            if (previousPhone == it) {
                binding.infoBinding.phoneInput.setSelection(binding.infoBinding.phoneInput.length())
            }
            previousPhone = it
        }
        // Only the first password field is tracked; the confirmation field has no observer here.
        viewModel.password.observe(this) {
            if (previousPassword == it) {
                binding.passwordBinding.passwordInput.setSelection(binding.passwordBinding.passwordInput.length())
            }
            previousPassword = it
        }
        // The terms card's dismiss request closes the whole screen.
        binding.composeView.setContent {
            EnrollmentTermsCard(viewModel) { this@EnrollmentScreenActivity.finish() }
        }
        viewModel.loading.observe(this) { isLoading ->
            if (isLoading) {
                binding.loadingView.showLoading()
            } else {
                binding.loadingView.hideLoading()
            }
        }
        // Codes not listed fall back to the generic enrolment error. The builder passed to showMd
        // gets the message, black text and an OK label.
        viewModel.events.observe(this) { error ->
            showMd {
                val errorId = when (error) {
                    EnrollErrorCode.ENROLL_INVALID_EMAIL -> R.string.enrollment_email_invalid
                    EnrollErrorCode.ENROLL_EMAIL_EXIST -> R.string.error_enroll_email_exist
                    EnrollErrorCode.ENROLL_EMAIL_IN_USE -> R.string.error_enroll_email_in_use
                    EnrollErrorCode.ENROLL_TIMEOUT -> R.string.error_enroll_timeout
                    EnrollErrorCode.ENROLL_EMAIL_EMOJI -> R.string.enrollment_email_emoji
                    EnrollErrorCode.CAPTCHA_SEND_ERROR -> R.string.error_captcha_send_error
                    EnrollErrorCode.CAPTCHA_SEND_OFTEN -> R.string.error_captcha_send_often
                    else -> R.string.error_enroll_generic_error
                }
                this.content(getString(errorId))
                this.contentColor(resources.getColor(R.color.black))
                this.positiveText(getString(R.string.hh_OK))
            }
        }
        // Both labels get the same text; an unlisted state falls back to the same string as
        // NOT_REQUEST.
        viewModel.errorState.observe(this) { errorMessage ->
            val res = when (errorMessage) {
                ErrorState.NOT_REQUEST -> R.string.error_enroll_phone_not_verified
                ErrorState.DISMATCH -> R.string.error_form_id_mismatch
                ErrorState.WRONG_CAPTCHA -> R.string.enrollment_captcha_invalid
                ErrorState.CAPTCHA_EXPIRED -> R.string.error_enroll_code_expired
                ErrorState.LIMIT_TIMES -> R.string.error_enroll_code_limit_times
                ErrorState.CAPTCHA_EXPIRED_NEW -> R.string.error_enroll_code_expired_new
                else -> R.string.error_enroll_phone_not_verified
            }
            binding.infoBinding.errorLabel.text = getString(res)
            binding.infoBinding.errorEventView.text = getString(res)
        }

        // 为 true 时滚动到页面底部
        viewModel.piplTermsEvent.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).onEach { piplCounter ->
            if (piplCounter){
                binding.scrollView.fullScroll(View.FOCUS_DOWN)
            }
        }.launchIn(lifecycleScope)

        // Reset to false each time observers are set up, so tracing turns on only after the user
        // selects the checkbox; each tap flips the selection and mirrors it into the session
        // state.
        SessionSourceState.enableTracingSession = false
        binding.infoBinding.mobileBindingCheckBox.setOnClickListener {
            binding.infoBinding.mobileBindingCheckBox.isSelected = !binding.infoBinding.mobileBindingCheckBox.isSelected
            SessionSourceState.enableTracingSession = binding.infoBinding.mobileBindingCheckBox.isSelected
        }
    }

    // ============ Helpers ============

    private fun finishEnrollment() {
        // Returns to main only when the screen was not opened from login; the activity finishes
        // either way.
        if (!fromLoginScreen) {
            MainActivity.backToMain(this)
        }
        finish()
    }
    /**
     * Initialised at construction, so it is ready before onCreate reads it. The source is asserted
     * non-null. An inserted chunk containing any emoji is replaced by "", which rejects all of its
     * characters; any other non-empty chunk is kept as typed.
     */
    private val emailInputFilter =
        InputFilter { source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int ->
            if (source!!.isNotEmpty()) {
                if (DisclaimerFormatter.containsEmoji(source.toString())){
                    return@InputFilter ""
                }
                return@InputFilter source
            } else {
                ""
            }
        }
    private fun openWebPage(title: String, path: String) {
        WebViewScreenActivity.start(this, title, path)
    }

    private fun readLoginFlag(): Boolean {
        // The comparison with true turns a missing intent into false.
        return intent?.getBooleanExtra(FROM_LOG_IN_SCREEN_KEY, false) == true
    }

    private fun readMainFlag(): Boolean {
        return intent?.getBooleanExtra(GO_TO_MAIN_AFTER_ENROLL_SUCCESS_KEY, true) == true
    }

    companion object Launcher {
        const val FROM_LOG_IN_SCREEN_KEY = "KEY_FROM_LOG_IN_SCREEN"
        const val GO_TO_MAIN_AFTER_ENROLL_SUCCESS_KEY = "KEY_GO_TO_MAIN_AFTER_ENROLL_SUCCESS"

        fun launch(activity: CoreBaseActivity, fromLoginScreen: Boolean, go2MainAfterEnrollSuccess: Boolean) {
            // MainActivity maps to MAINACTIVITY; LoginScreenActivity keeps MAINACTIVITY only when
            // the current source is already MAINACTIVITY, and otherwise gets OTHER. Matching uses
            // the simple class name, so any other name gives OTHER.
            val pageSource = when {
                activity.javaClass.simpleName == "MainActivity" -> PageSource.MAINACTIVITY
                activity.javaClass.simpleName == "LoginScreenActivity" ->
                    if (SessionSourceState.currentSource == PageSource.MAINACTIVITY) PageSource.MAINACTIVITY else PageSource.OTHER
                else -> PageSource.OTHER
            }
            // The source is recorded before the launch.
            SessionSourceState.setSource(pageSource)
            // The caller's own launcher is used, so the enrolment result goes back to the caller.
            val launcher = activity.startActivityLauncher
            val intent = Intent(activity, EnrollmentScreenActivity::class.java)
            intent.putExtra(FROM_LOG_IN_SCREEN_KEY, fromLoginScreen)
            intent.putExtra(GO_TO_MAIN_AFTER_ENROLL_SUCCESS_KEY, go2MainAfterEnrollSuccess)
            launcher.launch(intent)
        }
    }
}

/** The terms and opt-ins of the country chosen on the enrolment form of [viewModel]; [onDismissRequest] leaves the form. */
@Composable
internal fun EnrollmentTermsCard(viewModel: EnrollmentScreenViewModel, onDismissRequest: () -> Unit) {
    val modifier = Modifier.fillMaxWidth()
    // The positional arguments after the named ones are valid only because each named argument
    // sits in its own position, so their order must match ReservationTermsCard's parameters.
    ReservationTermsCard(
        modifier = modifier,
        onDismissRequest = onDismissRequest,
        isExpanded = true,
        countryCodeFlow = viewModel.countryName,
        hubDataFlow = viewModel.piplTermsState,
        viewModel.privacyAgreement,
        viewModel.termsAgreement,
        viewModel.marketingOptIn,
        viewModel.thirdPartyOptIn,
        viewModel.personalizedOffers,
        viewModel.newsletterOptIn,
        viewModel.additionalTermsAgreement,
    )
}
