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
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.shared.mobile.modules.core.account.AccountSettingViewModel
import app.shared.mobile.modules.core.base.BaseFragment2
import app.shared.mobile.modules.core.country.CountryItem
import app.shared.mobile.modules.core.network.errors.CaptchaMessage
import app.shared.mobile.modules.core.promotion.PromotionHelper
import app.shared.mobile.modules.core.ui.FragmentNavigation
import app.shared.mobile.modules.core.ui.bottomInset
import app.shared.mobile.modules.core.ui.clickableText
import unnamed.dpToPx
import unnamed.hideKeyboard
import app.shared.mobile.modules.core.ui.setOnDebouncedClick
import app.shared.mobile.modules.core.utils.BackgroundImageHelper
import app.shared.mobile.modules.core.utils.PromotionChecker
import app.shared.mobile.modules.login.ConfirmationFragment
import app.shared.mobile.modules.login.LoginArgs
import app.shared.mobile.modules.login.LoginNavigation
import cn.syvizo.android.hhonors.core.R
import unnamed.EnrollmentScreenBinding
import cn.syvizo.android.hhonors.core.db.CampaignPromotionItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EnrollmentScreenFragment : BaseFragment2(), EnrollmentScreenViewModel.Listener {
    private lateinit var mBinding: EnrollmentScreenBinding

    private lateinit var mFocused: EditText
    val viewModel: EnrollmentScreenViewModel by viewModels { viewModelFactory() }
    /**
     * Scoped to the account activity, so this instance is shared with other fragments of that
     * activity.
     */
    private val subscriptionViewModel: AccountSettingViewModel by viewModels(
        ownerProducer = { accountActivity() }
    ) { viewModelFactory() }
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBack()
        }
    }
    /**
     * Lazy because accountActivity() needs the fragment to be attached.
     */
    private val promotionHelper: PromotionHelper by lazy {
        accountActivity().promotionProvider().promotionHelper()
    }


    private var firstNameValue: String = ""

    private var lastNameValue: String = ""

    private var countryCodeValue: String = ""

    private var mobileValue: String = ""

    private var emailValue: String = ""

    private var confirmEmailValue: String = ""

    private var phoneValue: String = ""


    override fun checkPromotion(cb: () -> Unit) {
        // The callback is queued on the activity before the promotion is shown; the promotion is
        // shown only for a CampaignPromotionItem.
        accountActivity().addPendingCallback { cb() }

        val promotion = subscriptionViewModel.currentPromotion()
        if (promotion is CampaignPromotionItem) {
            promotionHelper.showPromotion(subscriptionViewModel.currentPromotion()!!)
        }
    }

    override fun onCountrySelected(country: String, didFail: Boolean) {
        promotionHelper.onCountryChanged(country, didFail)
    }

    override fun onEnrollSuccess() {
        accountActivity().navigateHome(true, false)
    }

    override fun handleBack() {
        val args = LoginArgs.fromBundle(requireArguments())
        // requireArguments() throws if the fragment was created without arguments.
        if (args.shouldNavigateHome) {
            accountActivity().navigateHome(true, false)
        } else {
            // Tell the previous screen that the user came back from enrollment
            val lastEntry = findNavController().previousBackStackEntry
            // The flag is written on the previous entry before popping so that screen can read it
            // when it resumes; with no previous entry nothing is written.
            lastEntry?.savedStateHandle?.set(KEY_BACK_TO_LOGIN, true)
            val activity = accountActivity()
            val view = activity.window.decorView
            BackgroundImageHelper.update(activity, view)
            findNavController().popBackStack()
        }
    }

    /**
     * A confirmation fragment will be shown. Once the user closes that fragment,
     * [viewModel].onPromotionConfirmed() needs be called
     */
    override fun showConfirmation() {
        val fragment = ConfirmationFragment()
        // The request code 3222 must match the branch in onActivityResult that calls
        // viewModel.onPromotionConfirmed(); the fragment is added over this one's own container
        // and put on the back stack. commitAllowingStateLoss lets the commit run after state is
        // saved, at the cost of losing it if the activity is recreated.
        fragment.setTargetFragment(this, 3222)
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.confirmation_enter,
                R.anim.confirmation_exit,
                R.anim.confirmation_pop_enter,
                R.anim.confirmation_pop_exit
            )
            .add(this@EnrollmentScreenFragment.id, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    override fun returnToLogin() {
        // Tell the previous screen that the user came back from enrollment
        val lastEntry = findNavController().previousBackStackEntry
        lastEntry?.savedStateHandle?.set(KEY_BACK_TO_LOGIN, true)
        val activity = accountActivity()
        val view = activity.window.decorView
        BackgroundImageHelper.update(activity, view)
        findNavController().popBackStack()
    }

    override suspend fun applyContentMargin() {
        // Layout params may only be touched on the main thread, and this suspend function may be
        // called from another dispatcher. Reassigning layoutParams makes the view lay itself out
        // again. Example: 16dp is 48px on a density-3 screen.
        withContext(Dispatchers.Main) {
            mBinding.contentContainer.run {
                val params = layoutParams as FrameLayout.LayoutParams
                params.bottomMargin = requireContext().dpToPx(16f).toInt()
                layoutParams = params
            }

        }
    }

    override fun onLoginRequested(hhonorsNumber: String, password: String) {
        accountActivity().run {
            this@EnrollmentScreenFragment.runDelayed(
                action = EnrollmentCompletionAction(
                    this,
                    this@EnrollmentScreenFragment,
                    hhonorsNumber,
                    password
                )
            )
        }
    }

    override fun dismissToLogin() {
        accountActivity().resetLoginState()
        if (::mFocused.isInitialized) {
            mFocused.clearFocus()
        }
        // Opens the country picker; its result returns through onActivityResult under
        // REQUEST_CODE_COUNTRY. Focus is cleared first so the picked value is not typed into the
        // last focused field.
        FragmentNavigation.showForResult(parentFragmentManager, this, REQUEST_CODE_COUNTRY)
    }

    override suspend fun scrollToFocusedField() {
        withContext(Dispatchers.Main) {
            mBinding.contentContainer.run {
                val params = layoutParams as FrameLayout.LayoutParams
                // The bottom margin is the bottom inset so the fields stay above it; the field is
                // then scrolled so it lands below the toolbar's bottom edge.
                params.bottomMargin = requireContext().bottomInset()
                layoutParams = params
            }

            // mFocused is set only after focusedFieldId() has emitted an id found in this layout,
            // so it may still be unset here.
            if (::mFocused.isInitialized) {
                scrollFieldIntoView(mFocused, mBinding.contentScrollView, mBinding.toolBar.bottom)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_COUNTRY -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A missing or null "country" extra is ignored.
                    val country = data?.getParcelableExtra<CountryItem>("country")
                    country?.run { viewModel.onCountrySelected(this) }
                }
            }

            // result of the confirmation screen
            3222 -> {
                // Confirmation counts only when the result is OK and the "is_confirmed" extra is
                // true; a missing extra reads as false, so a plain close does nothing.
                if (resultCode == Activity.RESULT_OK
                    && data?.getBooleanExtra("is_confirmed", false) == true
                ) {
                    viewModel.onPromotionConfirmed()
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
        mBinding = DataBindingUtil.inflate<EnrollmentScreenBinding>(
            inflater, R.layout.enrollment_screen, container, false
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
        viewModel.attachListener(this)

        mBinding.viewModel = viewModel
        mBinding.lifecycleOwner = this

        mBinding.passwordGroup.passwordToggle.setOnCheckedChangeListener { _, isChecked ->
            mBinding.passwordGroup.passwordEdit.transformationMethod =
                if (isChecked) null else PasswordTransformationMethod.getInstance()
            mBinding.passwordGroup.passwordEdit.setSelection(mBinding.passwordGroup.passwordEdit.length())
        }

        mBinding.passwordGroup.repeatPasswordToggle.setOnCheckedChangeListener { _, isChecked ->
            mBinding.passwordGroup.repeatPasswordEdit.transformationMethod =
                if (isChecked) null else PasswordTransformationMethod.getInstance()
            mBinding.passwordGroup.repeatPasswordEdit.setSelection(mBinding.passwordGroup.repeatPasswordEdit.length())
        }


        // The 1700 ms window keeps rapid taps from opening the picker more than once.
        mBinding.infoGroup.countryText.setOnDebouncedClick(lifecycleScope, 1700L) {
            dismissToLogin()
        }

        observeViewModel()

        promotionHelper.load()

    }

    private fun observeViewModel() {

        viewModel.focusedFieldId().observe(viewLifecycleOwner, Observer<Int> {
            mBinding.root.findViewById<EditText>(it)?.run {
                mFocused = this
            }
        })

        viewModel.firstNameLiveData().observe(viewLifecycleOwner, Observer<String> {
            // The cursor is moved to the end only when the emitted text repeats the cached one; a
            // changed value just updates the cache. The same pattern repeats for every field
            // below.
            if (firstNameValue == it) {
                mBinding.infoGroup.firstNameEdit.setSelection(mBinding.infoGroup.firstNameEdit.length())
            }
            firstNameValue = it
        })

        viewModel.lastNameLiveData().observe(viewLifecycleOwner, Observer<String> {
            if (lastNameValue == it) {
                mBinding.infoGroup.lastNameEdit.setSelection(mBinding.infoGroup.lastNameEdit.length())
            }
            lastNameValue = it
        })

        viewModel.countryCodeLiveData().observe(viewLifecycleOwner, Observer<String> {
            if (countryCodeValue == it) {
                mBinding.infoGroup.countryCodeEdit.setSelection(mBinding.infoGroup.countryCodeEdit.length())
            }
            countryCodeValue = it
        })

        viewModel.mobileLiveData().observe(viewLifecycleOwner, Observer<String> {
            if (mobileValue == it) {
                mBinding.infoGroup.mobileEdit.setSelection(mBinding.infoGroup.mobileEdit.length())
            }
            mobileValue = it
        })

        viewModel.emailLiveData().observe(viewLifecycleOwner, Observer<String> {
            if (emailValue == it) {
                mBinding.infoGroup.emailEdit.setSelection(mBinding.infoGroup.emailEdit.length())
            }
            emailValue = it
        })

        viewModel.confirmEmailLiveData().observe(viewLifecycleOwner, Observer<String> {
            if (confirmEmailValue == it) {
                mBinding.infoGroup.confirmEmailEdit.setSelection(mBinding.infoGroup.confirmEmailEdit.length())
            }
            confirmEmailValue = it
        })

        viewModel.phoneLiveData().observe(viewLifecycleOwner, Observer<String> {
            if (phoneValue == it) {
                mBinding.passwordGroup.passwordEdit.setSelection(mBinding.passwordGroup.passwordEdit.length())
            }
            phoneValue = it
        })

        viewModel.countryNameLiveData().observe(viewLifecycleOwner, Observer<String> {

            val isCountryCodeUK: Boolean = PromotionChecker.isChinaRegion(requireContext(), it)
            val isMainlandChina: Boolean = PromotionChecker.isMainland(requireContext(), it)

            // Only when both checks pass do the links sit in the title lines and the body lines
            // stay blank. Otherwise the titles are plain strings and the links move into the body
            // lines.
            if (isCountryCodeUK && isMainlandChina) {
                mBinding.subscriptionGroup.promotionTextTitle.text = buildPrivacyLinkSpan(true)

                mBinding.subscriptionGroup.vacationTextTitle.text = buildPolicySpan(true)

                mBinding.subscriptionGroup.customizedTextTitle.text = buildCustomizedSpan(true)

                mBinding.subscriptionGroup.promotionText.text = ""

                mBinding.subscriptionGroup.customizedText.text = ""

                mBinding.subscriptionGroup.vacationText.text = ""

            } else {

                mBinding.subscriptionGroup.promotionTextTitle.text = getString(R.string.enroll_promotion_title)

                mBinding.subscriptionGroup.vacationTextTitle.text = getString(R.string.enroll_vacation_title)

                mBinding.subscriptionGroup.customizedTextTitle.text = getString(R.string.enroll_customized_title)

                mBinding.subscriptionGroup.promotionText.text = buildPrivacyLinkSpan(false)

                mBinding.subscriptionGroup.customizedText.text = buildCustomizedSpan(false)

                // The second argument is the negation of the mainland check, so the Taiwan/Macau
                // wording is used whenever the country is not mainland.
                mBinding.subscriptionGroup.vacationText.text = buildPolicySpan(false, !isMainlandChina)
            }

            mBinding.subscriptionGroup.explanation1Text.text = getCountryText(isCountryCodeUK, isMainlandChina)
            mBinding.subscriptionGroup.explanation2Text.text = buildExplanation2Span(isCountryCodeUK, isMainlandChina)
            // Both bullet lines are empty text unless both flags are true.
            mBinding.subscriptionGroup.explanation2Text1.text = buildTermsSpan(isCountryCodeUK, isMainlandChina)
            mBinding.subscriptionGroup.explanation2Text2.text = buildPrivacyBulletSpan(isCountryCodeUK, isMainlandChina)
        })

        viewModel.pointsStateLiveData().observe(viewLifecycleOwner, FieldErrorObserver(this))

        viewModel.isLoading().observe(viewLifecycleOwner, Observer {
            accountActivity().run {
                if (it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
        })

        viewModel.allocateStatus().observe(viewLifecycleOwner, Observer {
            showErrorMessage(
                when (it) {
                    // Any status not listed, including ENROLL_ERROR, shows the generic enrollment
                    // error.
                    CaptchaMessage.CAPTCHA_SEND_ERROR -> R.string.error_captcha_send
                    CaptchaMessage.CAPTCHA_SEND_OFTEN -> R.string.error_captcha_send_often
                    CaptchaMessage.ENROLL_TIMEOUT -> R.string.error_enroll_timeout
                    CaptchaMessage.ENROLL_EMAIL_EXIST -> R.string.error_enroll_email_exist
                    CaptchaMessage.ENROLL_INVALID_EMAIL -> R.string.error_enroll_invalid_email
                    CaptchaMessage.ENROLL_EMAIL_IN_USE -> R.string.error_enroll_email_in_use
                    CaptchaMessage.ENROLL_ERROR -> R.string.error_enroll
                    else -> R.string.error_enroll
                }
            )
        })

        viewModel.smsErrorType().observe(viewLifecycleOwner, Observer {
            // message depends on the position of the error type
            mBinding.infoGroup.smsErrorText.text = getString(
                when (it?.ordinal) {
                    0 -> R.string.sms_error_default
                    1 -> R.string.sms_error_type_1
                    2 -> R.string.sms_error_type_2
                    3 -> R.string.sms_error_type_3
                    else -> R.string.sms_error_default
                }
            )
        })
    }

    private fun showErrorMessage(@StringRes message: Int) {
        showMaterialDialog {
            content(getString(message))
            contentColor(accountActivity().resources.getColor(R.color.dialog_content_text))
            positiveText(accountActivity().getString(R.string.dialog_confirm))
        }
    }

    private fun setupTextViews() {
        // Reminder text
        mBinding.reminderText.text =
            requireContext().clickableText(R.string.enroll_reminder) { viewModel.onReminderClicked() }
        // Without LinkMovementMethod the clickable spans draw but taps on them do nothing; every
        // link text below sets it for the same reason.
        mBinding.reminderText.movementMethod = LinkMovementMethod.getInstance()

        mBinding.infoGroup.emailExistText.text =
            requireContext().clickableText(R.string.enroll_email_exist_hint) { viewModel.onReminderClicked() }
        mBinding.infoGroup.emailExistText.movementMethod = LinkMovementMethod.getInstance()


        // Subscription page texts
        // Default texts until the country-specific texts are loaded

        mBinding.subscriptionGroup.promotionTextTitle.text = buildPrivacyLinkSpan(true)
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

        // Defaults to the non-mainland explanation, so the two bullet lines start empty.
        mBinding.subscriptionGroup.explanation2Text.text = buildExplanation2Span(true)
        mBinding.subscriptionGroup.explanation2Text1.text = buildTermsSpan(true)
        mBinding.subscriptionGroup.explanation2Text2.text = buildPrivacyBulletSpan(true)
        mBinding.subscriptionGroup.explanation2Text.movementMethod = LinkMovementMethod.getInstance()
        mBinding.subscriptionGroup.explanation2Text1.movementMethod = LinkMovementMethod.getInstance()
        mBinding.subscriptionGroup.explanation2Text2.movementMethod = LinkMovementMethod.getInstance()

        mBinding.subscriptionGroup.explanation3Text.text =
            requireContext().clickableText(R.string.enroll_explanation3) { tag ->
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

    private fun buildCustomizedSpan(isCountryChina: Boolean): SpannableString {
        val id = if (isCountryChina) {
            R.string.enroll_customized_china
        } else {
            R.string.enroll_customized
        }

        return requireContext().clickableText(id){ tag ->
            when(tag) {
                "decision" -> {
                    getNavController().navigate(LoginNavigation.directionsFor(0))
                }

                "market" -> {
                    getNavController().navigate(LoginNavigation.directionsFor(1))
                }

                "privacy" -> {
                    openWebPage(
                        getString(R.string.global_privacy_statement),
                        getString(R.string.arguments_url_privacy_policy))
                }
            }
        }
    }

    private fun getCountryText(isCountryChina: Boolean, isMainland: Boolean = false): String {
        val id = if (isCountryChina) {
            // Three variants: mainland, China region outside the mainland, and everywhere else.
            if (isMainland) R.string.enroll_explanation1_mainland else R.string.enroll_explanation1_china
        } else R.string.enroll_explanation1
        return requireContext().getString(id)
    }

    private fun buildExplanation2Span(isCountryChina: Boolean, isMainland: Boolean = false): SpannableString {
        val id = if (isCountryChina) {
            if (isMainland) R.string.enroll_explanation2_mainland else R.string.enroll_explanation2
        } else {
            R.string.enroll_explanation2
        }

        return requireContext().clickableText(id) { tag ->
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

    private fun buildTermsSpan(isCountryChina: Boolean, isMainland: Boolean = false): CharSequence {

        return if(isCountryChina && isMainland) {

            requireContext().clickableText(R.string.enroll_explanation2_terms_bullet) { tag ->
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
                // The bullet gap is 12dp and the bullet spans the whole text, e.g. 36px on a
                // density-3 screen.
                val bulletWidth = requireContext().dpToPx(12f).toInt()
                setSpan(
                    BulletSpan(bulletWidth, Color.BLACK),
                    0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        } else {""}
    }

    private fun buildPrivacyBulletSpan(isCountryChina: Boolean, isMainland: Boolean = false): CharSequence {

        return if(isCountryChina && isMainland) {

            requireContext().clickableText(R.string.enroll_explanation2_privacy_bullet) { tag ->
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

    private fun buildPrivacyLinkSpan(isCountryChina: Boolean): SpannableString {
        val id = if (isCountryChina) {
            R.string.enroll_promotion_china
        } else {
            R.string.enroll_promotion
        }

        return requireContext().clickableText(id) {
            openWebPage(
                getString(R.string.global_privacy_statement),
                getString(R.string.arguments_url_privacy_policy)
            )
        }
    }

    private fun buildPolicySpan(isMainlandChina: Boolean, isTaiwanOrMacau: Boolean = false): SpannableString {

        val id = when {
            isMainlandChina -> R.string.enroll_vacation_mainland
            isTaiwanOrMacau -> R.string.enroll_vacation_taiwan_macau
            else -> R.string.enroll_vacation
        }

        // The "privacy" tag opens the privacy statement; every other tag opens the HGV policy
        // page.
        return requireContext().clickableText(id) { tag ->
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

    private fun openWebPage(title: String, url: String) {
        val directions = LoginNavigation.toWebPage(title, url)
        findNavController().navigate(directions)
    }

    companion object {
        /**
         * Must stay distinct from 3222, the confirmation request code, since both are told apart
         * in onActivityResult.
         */
        const val REQUEST_CODE_COUNTRY = 2333
        const val KEY_BACK_TO_LOGIN = "key_back_to_login"
    }
}
