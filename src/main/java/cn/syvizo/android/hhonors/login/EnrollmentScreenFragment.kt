/*
 * Runs the enrollment form screen. It inflates a data-binding layout, registers itself as the view
 * model's navigator, and turns the model's LiveData into cursor moves, country-specific consent
 * texts, a loading state and error messages. Input reaches the view model through the binding and
 * the click listeners set in onViewCreated. The model calls back through the navigator overrides.
 * A picked country returns through onActivityResult to viewModel.setCountry, and the countryName
 * emission that follows rebuilds the subscription texts. A confirmed offer step triggers
 * resubmitEnrollment. Leaving either pops to the previous navigation entry or, when the login
 * arguments ask for it, ends enrollment and selects the home tab.
 */
package cn.syvizo.android.hhonors.login

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.BulletSpan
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
import app.shared.mobile.modules.core.utils.PromotionChecker
import app.shared.mobile.modules.login.LoginArgs
import app.shared.mobile.modules.login.LoginNavigation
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
import unnamed.dpToPx
import unnamed.hideKeyboard
import unnamed.throttleClicks

/**
 * Implements EnrollmentNavigator. onViewCreated hands this instance to viewModel.setNavigator, so
 * the overrides below receive the view model's navigation calls.
 */
class EnrollmentScreenFragment : BaseFragment2(), EnrollmentScreenViewModel.EnrollmentNavigator {
    /**
     * Assigned in onCreateView and read by nearly every other method, so none of them may run
     * before the view exists.
     */
    private lateinit var mBinding: ActivityEnrollmentScreenBinding

    /**
     * Set only by the focusedViewId observer, when that id resolves to an EditText in this layout.
     * onEnrollFailure checks isInitialized because no field may have reported focus yet.
     */
    private lateinit var mFocused: EditText
    /**
     * Scoped to this fragment by viewModels(), so it outlives configuration changes and the view,
     * but not the fragment's removal.
     */
    val viewModel: EnrollmentScreenViewModel by viewModels()
    /**
     * Scoped to the host activity, so this instance is shared with the host's other screens.
     */
    val subscriptionViewModel
        get() = (accountActivity as MainActivity).accountSettingViewModel
    /**
     * Enabled from creation. It is registered in onCreate with this fragment as lifecycle owner,
     * so system back reaches handleBack only while the fragment is started.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBack()
        }
    }
    /** Answers the captcha that the code request may be asked for. */
    private val captchaSession by lazy { CaptchaSession(requireActivity()) }


    /**
     * Last first-name value seen by its observer. Starting from an empty string means an initial
     * empty emission already counts as a repeat.
     */
    private var firstNameValue: String = ""

    /**
     * Last value seen by the lastNameInput observer, used the same way.
     */
    private var lastNameValue: String = ""

    /**
     * Last value seen by the email observer.
     */
    private var emailValue: String = ""

    /**
     * Last value of viewModel.phone; only that observer reads and writes it.
     */
    private var mobileValue: String = ""

    /**
     * Last value of viewModel.password; only the password observer reads and writes it.
     */
    private var phoneValue: String = ""


    /**
     * Only reports the country and the failure flag to analytics; nothing on screen changes here.
     */
    override fun onCountryResult(country: String, didFail: Boolean) {
        ServiceLocatorInstance.get().analytics.trackCountry(country, didFail)
    }

    /**
     * Shares the back-button path, so an exit driven by the view model behaves like the user
     * pressing back.
     */
    override fun navigateBack() = handleBack()

    fun handleBack() {
        // requireArguments throws if the fragment was created without arguments, so this screen
        // must be opened with LoginArgs.
        val args = LoginArgs.fromBundle(requireArguments())
        if (args.shouldNavigateHome) {
            // Enrollment is finished on the activity before the home tab switch is launched.
            accountActivity.finishEnrollment(true, false, false)
            // Launched in the activity's lifecycleScope rather than this fragment's, so the
            // coroutine is tied to the activity's lifecycle.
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

    /**
     * Reached from the back path and from the login links built in setupTextViews.
     */
    fun returnToLogin() {
        // Tell the previous screen that the user came back from enrollment
        val lastEntry = findNavController().previousBackStackEntry
        // The safe calls skip the flag when there is no previous entry; the pop below still runs.
        lastEntry?.savedStateHandle?.set(KEY_BACK_TO_LOGIN, true)
        val activity = accountActivity
        val view = activity.window.decorView
        // Targets the activity window's decor view, which outlives this fragment's view.
        BackgroundImageHelper.applyBackground(activity, view)
        findNavController().popBackStack()
    }

    override fun onEnrollSuccess(hhonorsNumber: String, dwp: String) {
        accountActivity.run {
            // runDelayed receives an EnrollmentCompletionAction built from the host activity (the
            // receiver of run), this fragment and both values passed in by the view model. The
            // completion work itself lives in that action.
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

    /**
     * Hides the keyboard and clears the last focused field, then opens the country chooser. The
     * country name click in onViewCreated calls this too, and the picked country returns in
     * onActivityResult under REQUEST_CODE_COUNTRY.
     */
    override fun onEnrollFailure() {
        view?.let { it.context.hideKeyboard(it) }
        if (::mFocused.isInitialized) {
            mFocused.clearFocus()
        }
        startActivityForResult(ChooseCountryActivity.createIntent(requireContext()), REQUEST_CODE_COUNTRY)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_COUNTRY -> {
                // A cancelled picker, a null intent or a missing "country" extra all leave the
                // view model's country unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    val country = data?.getParcelableExtra<Country>("country")
                    country?.run { viewModel.setCountry(this) }
                }
            }

            // result of the personalized offer step
            3222 -> {
                // Any result other than RESULT_OK does nothing, so resubmission happens only after
                // confirmation.
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.resubmitEnrollment()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so the callback follows the fragment's lifecycle rather than the
        // view's.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate<ActivityEnrollmentScreenBinding>(
            inflater, R.layout.activity_enrollment_screen, container, false
        )
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is null-checked, so when it is already gone nothing is hidden.
        view?.let { it.context.hideKeyboard(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Default texts are set before observing, so the first countryName emission overwrites
        // them.
        setupTextViews()
        // The navigator is registered before any click listener below can trigger a view-model
        // call that navigates.
        viewModel.setNavigator(this)

        mBinding.viewModel = viewModel
        // The lifecycle owner lets binding expressions observe LiveData while the view is alive.
        mBinding.lifecycleOwner = viewLifecycleOwner

        // When checked, the null transformation shows the password as plain text; when unchecked,
        // it is masked. The cursor is then moved to the end so typing continues after the last
        // character.
        mBinding.passwordBinding.passwordToggleCheckBox.setOnCheckedChangeListener { _, isChecked ->
            mBinding.passwordBinding.passwordInput.transformationMethod =
                if (isChecked) null else PasswordTransformationMethod.getInstance()
            mBinding.passwordBinding.passwordInput.setSelection(mBinding.passwordBinding.passwordInput.length())
        }

        // Same toggle for the confirm field, driven by its own checkbox.
        mBinding.passwordBinding.repeatPasswordToggleCheckBox.setOnCheckedChangeListener { _, isChecked ->
            mBinding.passwordBinding.confirmPasswordInput.transformationMethod =
                if (isChecked) null else PasswordTransformationMethod.getInstance()
            mBinding.passwordBinding.confirmPasswordInput.setSelection(mBinding.passwordBinding.confirmPasswordInput.length())
        }


        // Clicks go through throttleClicks with a 1700 ms interval on lifecycleScope. The handler
        // opens the country chooser through onEnrollFailure.
        mBinding.infoBinding.countryNameText.throttleClicks(lifecycleScope, 1700L) {
            onEnrollFailure()
        }
        // The lazy captchaSession is created on the first tap, which needs the fragment to be
        // attached to an activity.
        mBinding.infoBinding.captchaButton.setOnClickListener { viewModel.verifyCaptcha(captchaSession) }
        // countryName.value is read at tap time and may be null if no country has been emitted
        // yet.
        mBinding.enrollButton.setOnClickListener { viewModel.submitForm(requireActivity(), viewModel.countryName.value) }
        mBinding.backButton.setOnClickListener { handleBack() }

        observeViewModel()

        // Runs on every view creation, so returning to this screen loads the terms again.
        viewModel.loadPiplTerms()

    }

    /**
     * Every observer uses viewLifecycleOwner, so observers are dropped with the view and added
     * again on each onViewCreated.
     */
    private fun observeViewModel() {

        // An id that does not resolve to an EditText in this layout leaves mFocused as it was.
        viewModel.focusedViewId.observe(viewLifecycleOwner, Observer<Int> {
            mBinding.root.findViewById<EditText>(it)?.run {
                mFocused = this
            }
        })

        // When the emitted name equals the previous one, the cursor goes to the end of the field;
        // a changed value is only stored. For example, emissions "Ann" then "Ann" move the cursor
        // on the second, while "An" then "Ann" do not.
        viewModel.firstNameInput.observe(viewLifecycleOwner, Observer<String> {
            if (firstNameValue == it) {
                mBinding.infoBinding.firstNameInput.setSelection(mBinding.infoBinding.firstNameInput.length())
            }
            firstNameValue = it
        })

        // Same repeat-then-move-cursor rule for the last name.
        viewModel.lastNameInput.observe(viewLifecycleOwner, Observer<String> {
            if (lastNameValue == it) {
                mBinding.infoBinding.lastNameInput.setSelection(mBinding.infoBinding.lastNameInput.length())
            }
            lastNameValue = it
        })

        // The phone field's repeat check uses mobileValue.
        viewModel.phone.observe(viewLifecycleOwner, Observer<String> {
            if (mobileValue == it) {
                mBinding.infoBinding.phoneInput.setSelection(mBinding.infoBinding.phoneInput.length())
            }
            mobileValue = it
        })

        // Same rule for the email field, using emailValue.
        viewModel.email.observe(viewLifecycleOwner, Observer<String> {
            if (emailValue == it) {
                mBinding.infoBinding.emailInput.setSelection(mBinding.infoBinding.emailInput.length())
            }
            emailValue = it
        })

        // Password emissions are compared against phoneValue, and the password field's cursor
        // moves on a repeat.
        viewModel.password.observe(viewLifecycleOwner, Observer<String> {
            if (phoneValue == it) {
                mBinding.passwordBinding.passwordInput.setSelection(mBinding.passwordBinding.passwordInput.length())
            }
            phoneValue = it
        })

        // Rebuilds every subscription text from two flags taken from PromotionChecker. For
        // example, isCountryCodeUK true with isMainlandChina false gives generic titles, the
        // Taiwan/Macau vacation body, enroll_explanation1_china and empty bullet lines. Both false
        // gives all-generic texts and empty bullet lines.
        viewModel.countryName.observe(viewLifecycleOwner, Observer<String> {

            val isCountryCodeUK: Boolean = PromotionChecker.isChinaRegion(requireContext(), it)
            val isMainlandChina: Boolean = PromotionChecker.isMainland(requireContext(), it)

            // With both flags true, the link spans move into the titles and the three body texts
            // are cleared.
            if (isCountryCodeUK && isMainlandChina) {
                mBinding.subscriptionGroup.promotionTextTitle.text = buildPrivacyLinkSpan(true)

                mBinding.subscriptionGroup.vacationTextTitle.text = buildPolicySpan(true)

                mBinding.subscriptionGroup.customizedTextTitle.text = buildCustomizedSpan(true)

                mBinding.subscriptionGroup.promotionText.text = ""

                mBinding.subscriptionGroup.customizedText.text = ""

                mBinding.subscriptionGroup.vacationText.text = ""

            } else {

                // Otherwise the titles are plain strings and the bodies carry the links.
                mBinding.subscriptionGroup.promotionTextTitle.text = getString(R.string.enroll_promotion_title)

                mBinding.subscriptionGroup.vacationTextTitle.text = getString(R.string.enroll_vacation_title)

                mBinding.subscriptionGroup.customizedTextTitle.text = getString(R.string.enroll_customized_title)

                mBinding.subscriptionGroup.promotionText.text = buildPrivacyLinkSpan(false)

                mBinding.subscriptionGroup.customizedText.text = buildCustomizedSpan(false)

                // The second argument is true only for the China region outside the mainland, so
                // the Taiwan/Macau wording is used there and the generic wording elsewhere.
                mBinding.subscriptionGroup.vacationText.text = buildPolicySpan(false, isCountryCodeUK && !isMainlandChina)
            }

            // These four are set for every country. The two bullet lines are non-empty only when
            // both flags are true.
            mBinding.subscriptionGroup.explanation1Text.text = getCountryText(isCountryCodeUK, isMainlandChina)
            mBinding.subscriptionGroup.explanation2Text.text = buildExplanation2Span(isCountryCodeUK, isMainlandChina)
            mBinding.subscriptionGroup.explanation2Text1.text = buildTermsSpan(isCountryCodeUK, isMainlandChina)
            mBinding.subscriptionGroup.explanation2Text2.text = buildPrivacyBulletSpan(isCountryCodeUK, isMainlandChina)
        })

        // The terms and opt-ins of the country chosen
        mBinding.composeView.setContent {
            // The card's back action is handleBack, the same path as the back button.
            EnrollmentTermsCard(viewModel) { handleBack() }
        }

        // Delegates to the host activity's showLoading and hideLoading on each emission.
        viewModel.loading.observe(viewLifecycleOwner, Observer {
            accountActivity.run {
                if (it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
        })

        // Every event code becomes a one-button dialog through showErrorMessage.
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

        // Only the error label's text is set. Any state not matched falls to the
        // phone-not-verified message.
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

    /**
     * Takes a string resource id, not text, and resolves it here.
     */
    private fun showErrorMessage(message: Int) {
        showMaterialDialog {
            content(getString(message))
            positiveText(getString(R.string.hh_OK))
        }
    }

    /**
     * Every text holding clickable spans gets LinkMovementMethod; without it the spans do not
     * react to taps.
     */
    private fun setupTextViews() {
        // Reminder text
        mBinding.remindLoginText.text =
            requireContext().buildSecondaryLinkText(R.string.enrollment_remind_login) { returnToLogin() }
        mBinding.remindLoginText.movementMethod = LinkMovementMethod.getInstance()

        // The email-exists link also leads back to login.
        mBinding.infoBinding.emailExistText.text =
            requireContext().buildSecondaryLinkText(R.string.enrollment_email_exist) { returnToLogin() }
        mBinding.infoBinding.emailExistText.movementMethod = LinkMovementMethod.getInstance()

        // Only the "privacy" tag opens a page here; any other tag in this string does nothing.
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

        // Subscription page texts
        // Default texts until the country-specific texts are loaded

        mBinding.subscriptionGroup.promotionTextTitle.text = buildPrivacyLinkSpan(true)
        // The six title and body defaults match the countryName branch where both flags are true.
        mBinding.subscriptionGroup.promotionTextTitle.movementMethod = LinkMovementMethod.getInstance()

        mBinding.subscriptionGroup.promotionText.text = ""
        mBinding.subscriptionGroup.promotionText.movementMethod = LinkMovementMethod.getInstance()

        mBinding.subscriptionGroup.customizedTextTitle.text = buildCustomizedSpan(true)
        mBinding.subscriptionGroup.customizedTextTitle.movementMethod = LinkMovementMethod.getInstance()

        mBinding.subscriptionGroup.customizedText.text = ""
        mBinding.subscriptionGroup.customizedText.movementMethod = LinkMovementMethod.getInstance()

        mBinding.subscriptionGroup.vacationTextTitle.text = buildPolicySpan(true)
        mBinding.subscriptionGroup.vacationTextTitle.movementMethod = LinkMovementMethod.getInstance()

        mBinding.subscriptionGroup.vacationText.text = ""
        mBinding.subscriptionGroup.vacationText.movementMethod = LinkMovementMethod.getInstance()

        // isMainland keeps its default of false here, so explanation2 uses enroll_explanation2 and
        // both bullet lines start empty. explanation1Text stays unset until countryName emits.
        mBinding.subscriptionGroup.explanation2Text.text = buildExplanation2Span(true)
        mBinding.subscriptionGroup.explanation2Text1.text = buildTermsSpan(true)
        mBinding.subscriptionGroup.explanation2Text2.text = buildPrivacyBulletSpan(true)
        mBinding.subscriptionGroup.explanation2Text.movementMethod = LinkMovementMethod.getInstance()
        mBinding.subscriptionGroup.explanation2Text1.movementMethod = LinkMovementMethod.getInstance()
        mBinding.subscriptionGroup.explanation2Text2.movementMethod = LinkMovementMethod.getInstance()

        // The string's tags must be "data", "terms" or "privacy"; tapping any other tag throws.
        mBinding.subscriptionGroup.explanation3Text.text =
            requireContext().buildSecondaryLinkText(R.string.enroll_explanation3) { tag ->
                when (tag) {
                    "data" -> openWebPage(
                        getString(R.string.arguments_title_data_protection_clause),
                        getString(R.string.arguments_url_data_protection_clause)
                    )
                    "terms" -> openWebPage(
                        getString(R.string.terms_terms_title),
                        getString(R.string.arguments_url_terms)
                    )
                    "privacy" -> openWebPage(
                        getString(R.string.global_privacy_statement),
                        getString(R.string.arguments_url_privacy_policy)
                    )
                    else -> throw Exception("Should not happen")
                }
            }
        mBinding.subscriptionGroup.explanation3Text.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The flag picks the string resource. The tags "decision" and "market" navigate to
     * LoginNavigation destinations 0 and 1, "privacy" opens the privacy statement, and other tags
     * are ignored because the when has no else.
     */
    private fun buildCustomizedSpan(isCountryChina: Boolean): SpannableString {
        val id = if (isCountryChina) {
            R.string.enroll_customized_china
        } else {
            R.string.enroll_customized
        }

        return requireContext().buildSecondaryLinkText(id){ tag ->
            when(tag) {
                "decision" -> {
                    navController.navigate(LoginNavigation.directionsFor(0))
                }

                "market" -> {
                    navController.navigate(LoginNavigation.directionsFor(1))
                }

                "privacy" -> {
                    openWebPage(
                        getString(R.string.global_privacy_statement),
                        getString(R.string.arguments_url_privacy_policy))
                }
            }
        }
    }

    /**
     * A country outside the China region gets enroll_explanation1 whatever isMainland is. A
     * China-region country gets the mainland or China variant.
     */
    private fun getCountryText(isCountryChina: Boolean, isMainland: Boolean = false): String {
        val id = if (isCountryChina) {
            if (isMainland) R.string.enroll_explanation1_mainland else R.string.enroll_explanation1_china
        } else R.string.enroll_explanation1
        return requireContext().getString(id)
    }

    /**
     * Only the mainland case has its own resource; a China-region country outside the mainland
     * shares enroll_explanation2 with all others. Unlike buildCustomizedSpan, an unknown tag
     * throws.
     */
    private fun buildExplanation2Span(isCountryChina: Boolean, isMainland: Boolean = false): SpannableString {
        val id = if (isCountryChina) {
            if (isMainland) R.string.enroll_explanation2_mainland else R.string.enroll_explanation2
        } else {
            R.string.enroll_explanation2
        }

        return requireContext().buildSecondaryLinkText(id) { tag ->
            when (tag) {
                "privacy" -> {
                    openWebPage(
                        getString(R.string.global_privacy_statement),
                        getString(R.string.arguments_url_privacy_policy)
                    )
                }
                "terms" -> {
                    openWebPage(
                        getString(R.string.arguments_title_terms),
                        getString(R.string.arguments_url_terms)
                    )
                }
                else -> throw Exception("Should not happen")
            }
        }
    }

    /**
     * Returns CharSequence so that the branch outside the mainland can be an empty string.
     */
    private fun buildTermsSpan(isCountryChina: Boolean, isMainland: Boolean = false): CharSequence {

        return if(isCountryChina && isMainland) {

            requireContext().buildSecondaryLinkText(R.string.enroll_explanation2_terms_bullet) { tag ->
                when (tag) {
                    "terms" -> {
                        openWebPage(
                            getString(R.string.arguments_title_terms),
                            getString(R.string.arguments_url_terms)
                        )
                    }
                    else -> throw Exception("Should not happen")
                }

            }.apply {
                // The bullet covers the whole text, with a 12 dp gap converted to pixels for the
                // screen density, and is drawn in black.
                val bulletWidth = requireContext().dpToPx(12f).toInt()
                setSpan(
                    BulletSpan(bulletWidth, Color.BLACK),
                    0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        } else {""}
    }

    /**
     * Same shape as buildTermsSpan, using the privacy bullet string and allowing only the
     * "privacy" tag.
     */
    private fun buildPrivacyBulletSpan(isCountryChina: Boolean, isMainland: Boolean = false): CharSequence {

        return if(isCountryChina && isMainland) {

            requireContext().buildSecondaryLinkText(R.string.enroll_explanation2_privacy_bullet) { tag ->
                when (tag) {
                    "privacy" -> {
                        openWebPage(
                            getString(R.string.global_privacy_statement),
                            getString(R.string.arguments_url_privacy_policy)
                        )
                    }
                    else -> throw Exception("Should not happen")
                }

            }.apply {
                val bulletWidth = requireContext().dpToPx(12f).toInt()
                setSpan(
                    BulletSpan(bulletWidth, Color.BLACK),
                    0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        } else {""}
    }

    /**
     * The click lambda ignores its tag, so every link in either string opens the privacy
     * statement.
     */
    private fun buildPrivacyLinkSpan(isCountryChina: Boolean): SpannableString {
        val id = if (isCountryChina) {
            R.string.enroll_promotion_china
        } else {
            R.string.enroll_promotion
        }

        return requireContext().buildSecondaryLinkText(id) {
            openWebPage(
                getString(R.string.global_privacy_statement),
                getString(R.string.arguments_url_privacy_policy)
            )
        }
    }

    /**
     * isMainlandChina is checked first, so the pair (true, true) still picks the mainland string.
     */
    private fun buildPolicySpan(isMainlandChina: Boolean, isTaiwanOrMacau: Boolean = false): SpannableString {

        val id = when {
            isMainlandChina -> R.string.enroll_vacation_mainland
            isTaiwanOrMacau -> R.string.enroll_vacation_taiwan_macau
            else -> R.string.enroll_vacation
        }

        // A "privacy" tag opens the privacy statement. Any other tag opens the policy page, with
        // both title and URL chosen by the same test.
        return requireContext().buildSecondaryLinkText(id) { tag ->
            openWebPage(
                getString(if (tag == "privacy") R.string.global_privacy_statement else R.string.arguments_title_hgv_policy),
                if (tag == "privacy") {
                    getString(R.string.arguments_url_privacy_policy)
                } else {
                    getString(R.string.arguments_url_hgv_policy)
                }
            )
        }
    }

    /**
     * Every in-text link on this screen ends here and opens the page in WebViewScreenActivity
     * under the given title.
     */
    private fun openWebPage(title: String, url: String) {
        WebViewScreenActivity.start(requireContext(), title, url)
    }

    companion object {
        /**
         * Must stay distinct from 3222, the offer step's request code, since both are told apart
         * in onActivityResult.
         */
        const val REQUEST_CODE_COUNTRY = 2333
        /**
         * Key that returnToLogin sets to true in the previous back-stack entry's saved state.
         */
        const val KEY_BACK_TO_LOGIN = "key_back_to_login"
    }
}
