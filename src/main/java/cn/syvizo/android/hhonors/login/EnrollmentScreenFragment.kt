package cn.syvizo.android.hhonors.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.shared.mobile.modules.login.LoginArgs
import cn.syvizo.android.hhonors.app.MainActivity
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import cn.syvizo.android.hhonors.core.country.ChooseCountryActivity
import cn.syvizo.android.hhonors.core.model.Country
import cn.syvizo.android.hhonors.core.web.base.WebViewScreenActivity
import cn.syvizo.android.hhonors.home.BackgroundImageHelper
import kotlinx.coroutines.launch
import unnamed.ActivityEnrollmentScreenBinding
import unnamed.CaptchaSession
import unnamed.EnrollErrorCode
import unnamed.ErrorState
import unnamed.ServiceLocatorInstance
import unnamed.buildSecondaryLinkText
import unnamed.hideKeyboard
import unnamed.throttleClicks

class EnrollmentScreenFragment : BaseFragment2(), EnrollmentScreenViewModel.EnrollmentNavigator {
    private lateinit var mBinding: ActivityEnrollmentScreenBinding

    private lateinit var mFocused: EditText
    val viewModel: EnrollmentScreenViewModel by viewModels()
    /**
     * Scoped to the host activity, so this instance is shared with the host's other screens.
     */
    val subscriptionViewModel
        get() = (accountActivity as MainActivity).accountSettingViewModel
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBack()
        }
    }
    /** Answers the captcha that the code request may be asked for. */
    private val captchaSession by lazy { CaptchaSession(requireActivity()) }


    private var firstNameValue: String = ""

    private var lastNameValue: String = ""

    private var emailValue: String = ""

    private var mobileValue: String = ""

    private var phoneValue: String = ""


    override fun onCountryResult(country: String, didFail: Boolean) {
        ServiceLocatorInstance.get().analytics.trackCountry(country, didFail)
    }

    override fun navigateBack() = handleBack()

    fun handleBack() {
        val args = LoginArgs.fromBundle(requireArguments())
        // requireArguments() throws if the fragment was created without arguments.
        if (args.shouldNavigateHome) {
            accountActivity.finishEnrollment(true, false, false)
            accountActivity.lifecycleScope.launch { accountActivity.selectHomeTab() }
        } else {
            returnToLogin()
        }
    }

    /**
     * The personalized offer step is shown. Once the user confirms it,
     * [viewModel].resubmitEnrollment() needs be called
     */
    override fun navigateToNextStep() {
        // The request code 3222 must match the branch in onActivityResult that calls
        // viewModel.resubmitEnrollment().
        startActivityForResult(PersonalizedOfferDialogActivity.createIntent(requireContext()), 3222)
    }

    fun returnToLogin() {
        // Tell the previous screen that the user came back from enrollment
        val lastEntry = findNavController().previousBackStackEntry
        lastEntry?.savedStateHandle?.set(KEY_BACK_TO_LOGIN, true)
        val activity = accountActivity
        val view = activity.window.decorView
        BackgroundImageHelper.applyBackground(activity, view)
        findNavController().popBackStack()
    }

    override fun onEnrollSuccess(hhonorsNumber: String, dwp: String) {
        accountActivity.run {
            this@EnrollmentScreenFragment.runDelayed(
                block = EnrollmentCompletionAction(
                    this,
                    this@EnrollmentScreenFragment,
                    hhonorsNumber,
                    dwp
                )
            )
        }
    }

    override fun onEnrollFailure() {
        view?.let { it.context.hideKeyboard(it) }
        if (::mFocused.isInitialized) {
            mFocused.clearFocus()
        }
        // Opens the country picker; its result returns through onActivityResult under
        // REQUEST_CODE_COUNTRY. Focus is cleared first so the picked value is not typed into the
        // last focused field.
        startActivityForResult(ChooseCountryActivity.createIntent(requireContext()), REQUEST_CODE_COUNTRY)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_COUNTRY -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A missing or null "country" extra is ignored.
                    val country = data?.getParcelableExtra<Country>("country")
                    country?.run { viewModel.setCountry(this) }
                }
            }

            // result of the personalized offer step
            3222 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.resubmitEnrollment()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this fragment as owner ties the callback to its lifecycle; it is enabled from
        // creation, so system back always goes to handleBack() while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate<ActivityEnrollmentScreenBinding>(
            inflater, R.layout.activity_enrollment_screen, container, false
        )
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        view?.let { it.context.hideKeyboard(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTextViews()
        viewModel.setNavigator(this)

        mBinding.viewModel = viewModel
        mBinding.lifecycleOwner = viewLifecycleOwner

        mBinding.passwordBinding.passwordToggleCheckBox.setOnCheckedChangeListener { _, isChecked ->
            mBinding.passwordBinding.passwordInput.transformationMethod =
                if (isChecked) null else PasswordTransformationMethod.getInstance()
            mBinding.passwordBinding.passwordInput.setSelection(mBinding.passwordBinding.passwordInput.length())
        }

        mBinding.passwordBinding.repeatPasswordToggleCheckBox.setOnCheckedChangeListener { _, isChecked ->
            mBinding.passwordBinding.confirmPasswordInput.transformationMethod =
                if (isChecked) null else PasswordTransformationMethod.getInstance()
            mBinding.passwordBinding.confirmPasswordInput.setSelection(mBinding.passwordBinding.confirmPasswordInput.length())
        }


        // The 1700 ms window keeps rapid taps from opening the picker more than once.
        mBinding.infoBinding.countryNameText.throttleClicks(lifecycleScope, 1700L) {
            onEnrollFailure()
        }
        mBinding.infoBinding.captchaButton.setOnClickListener { viewModel.verifyCaptcha(captchaSession) }
        mBinding.enrollButton.setOnClickListener { viewModel.submitForm(requireActivity(), viewModel.countryName.value) }
        mBinding.backButton.setOnClickListener { handleBack() }

        observeViewModel()

        viewModel.loadPiplTerms()

    }

    private fun observeViewModel() {

        viewModel.focusedViewId.observe(viewLifecycleOwner, Observer<Int> {
            mBinding.root.findViewById<EditText>(it)?.run {
                mFocused = this
            }
        })

        viewModel.firstNameInput.observe(viewLifecycleOwner, Observer<String> {
            // The cursor is moved to the end only when the emitted text repeats the cached one; a
            // changed value just updates the cache. The same pattern repeats for every field
            // below.
            if (firstNameValue == it) {
                mBinding.infoBinding.firstNameInput.setSelection(mBinding.infoBinding.firstNameInput.length())
            }
            firstNameValue = it
        })

        viewModel.lastNameInput.observe(viewLifecycleOwner, Observer<String> {
            if (lastNameValue == it) {
                mBinding.infoBinding.lastNameInput.setSelection(mBinding.infoBinding.lastNameInput.length())
            }
            lastNameValue = it
        })

        viewModel.phone.observe(viewLifecycleOwner, Observer<String> {
            if (mobileValue == it) {
                mBinding.infoBinding.phoneInput.setSelection(mBinding.infoBinding.phoneInput.length())
            }
            mobileValue = it
        })

        viewModel.email.observe(viewLifecycleOwner, Observer<String> {
            if (emailValue == it) {
                mBinding.infoBinding.emailInput.setSelection(mBinding.infoBinding.emailInput.length())
            }
            emailValue = it
        })

        viewModel.password.observe(viewLifecycleOwner, Observer<String> {
            if (phoneValue == it) {
                mBinding.passwordBinding.passwordInput.setSelection(mBinding.passwordBinding.passwordInput.length())
            }
            phoneValue = it
        })

        // The terms and opt-ins of the country chosen
        mBinding.composeView.setContent {
            EnrollmentTermsCard(viewModel) { handleBack() }
        }

        viewModel.loading.observe(viewLifecycleOwner, Observer {
            accountActivity.run {
                if (it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
        })

        viewModel.events.observe(viewLifecycleOwner, Observer {
            showErrorMessage(
                when (it) {
                    // Any status not listed shows the generic enrollment error.
                    EnrollErrorCode.CAPTCHA_SEND_ERROR -> R.string.error_captcha_send_error
                    EnrollErrorCode.CAPTCHA_SEND_OFTEN -> R.string.error_captcha_send_often
                    EnrollErrorCode.ENROLL_TIMEOUT -> R.string.error_enroll_timeout
                    EnrollErrorCode.ENROLL_EMAIL_EXIST -> R.string.error_enroll_email_exist
                    EnrollErrorCode.ENROLL_INVALID_EMAIL -> R.string.enrollment_email_invalid
                    EnrollErrorCode.ENROLL_EMAIL_IN_USE -> R.string.error_enroll_email_in_use
                    else -> R.string.error_enroll_generic_error
                }
            )
        })

        viewModel.errorState.observe(viewLifecycleOwner, Observer {
            // message depends on the code's state
            mBinding.infoBinding.errorEventView.text = getString(
                when (it) {
                    ErrorState.WRONG_CAPTCHA -> R.string.enrollment_captcha_invalid
                    ErrorState.CAPTCHA_EXPIRED -> R.string.error_enroll_code_expired
                    ErrorState.LIMIT_TIMES -> R.string.error_enroll_code_limit_times
                    else -> R.string.error_enroll_phone_not_verified
                }
            )
        })
    }

    private fun showErrorMessage(message: Int) {
        showMaterialDialog {
            content(getString(message))
            positiveText(getString(R.string.hh_OK))
        }
    }

    private fun setupTextViews() {
        // Reminder text
        mBinding.remindLoginText.text =
            requireContext().buildSecondaryLinkText(R.string.enrollment_remind_login) { returnToLogin() }
        // Without LinkMovementMethod the clickable spans draw but taps on them do nothing; every
        // link text below sets it for the same reason.
        mBinding.remindLoginText.movementMethod = LinkMovementMethod.getInstance()

        mBinding.infoBinding.emailFormatErrorView.text =
            requireContext().buildSecondaryLinkText(R.string.enrollment_email_exist) { returnToLogin() }
        mBinding.infoBinding.emailFormatErrorView.movementMethod = LinkMovementMethod.getInstance()

        mBinding.infoBinding.mobileBindingCheckBoxText.text =
            requireContext().buildSecondaryLinkText(R.string.hh_mobile_login_enroll_bind_terms) { tag ->
                if (tag == "privacy") {
                    openWebPage(
                        getString(R.string.arguments_title_global_privacy_statement),
                        "https://digital.example/static/terms/privacy/"
                    )
                }
            }
        mBinding.infoBinding.mobileBindingCheckBoxText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun openWebPage(title: String, url: String) {
        WebViewScreenActivity.start(requireContext(), title, url)
    }

    companion object {
        /**
         * Must stay distinct from 3222, the offer step's request code, since both are told apart
         * in onActivityResult.
         */
        const val REQUEST_CODE_COUNTRY = 2333
        const val KEY_BACK_TO_LOGIN = "key_back_to_login"
    }
}
