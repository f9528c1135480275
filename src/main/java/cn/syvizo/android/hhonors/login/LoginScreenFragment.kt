/*
 * Drives a login screen by binding a view model to an inflated layout and reacting to it in two
 * directions. The view model calls back through the listener methods for navigation, opening the
 * sign-up site, resizing the header and finishing a successful login, and most of them switch to
 * the main thread first. Its LiveData for loading, password visibility, field validity and error
 * codes is turned into indicator, colour and dialog changes. On creation the navigation arguments
 * can redirect at once. Once the view exists, a saved-state flag can send the user on to quick
 * login.
 */
package cn.syvizo.android.hhonors.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import app.client.mobile.shared.core.model.error.LogInErrorCode
import biometric.TouchIdChecker
import cn.syvizo.android.hhonors.app.MainActivity
import cn.syvizo.android.hhonors.core.base.AccountActivity
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import unnamed.CaptchaSession
import unnamed.buildAnnotatedText
import unnamed.expandedHeight
import app.client.mobile.shared.login.LoginScreenFragmentArgs
import app.client.mobile.shared.login.LoginScreenFragmentDirections
import cn.syvizo.android.hhonors.R
import unnamed.FragmentLoginScreenBinding

import cn.syvizo.android.hhonors.core.api.LogInResData
import cn.syvizo.android.hhonors.core.db.CampaignPromotionItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves as its own touch and focus listener and as the view model's LoginListener, so all of
 * these callbacks end up in this one class.
 */
class LoginScreenFragment : BaseFragment2(), View.OnTouchListener, View.OnFocusChangeListener,
    LoginScreenViewModel.LoginListener {

    /**
     * Holds the last EditText that gained focus; it is written only by onFocusChange, and that
     * listener is attached only when the field is first touched.
     */
    private var focusedEditText: EditText? = null

    /**
     * Built by the base class's viewModelFactory and scoped to this fragment.
     */
    private val viewModel by viewModels<LoginScreenViewModel> { viewModelFactory }

    /**
     * Reads the setting view model through a cast on every access, so the host activity must be a
     * MainActivity or a ClassCastException is thrown.
     */
    private val sharedViewModel
        get() = (accountActivity as MainActivity).accountSettingViewModel

    /**
     * Lazy, so the presenter is taken from the activity component only on first use, when the
     * fragment already has an activity.
     */
    private val loginPresenter by lazy {
        accountActivity.getComponent().loginPresenter()
    }

    /**
     * Navigates to quick login with the current username and password only when the flag is true,
     * Touch ID is enabled in settings and TouchIdChecker reports it available; in any other case
     * it does nothing.
     */
    private val backToLoginObserver by lazy {
        Observer<Boolean> { backToLogin ->
            if (backToLogin && sharedViewModel.isTouchIdEnabled()) {
                if (TouchIdChecker.isAvailable(requireContext())) {
                    findNavController().navigate(
                        LoginScreenFragmentDirections.actionToQuickLogin(
                            viewModel.username.value,
                            viewModel.password.value
                        )
                    )
                }
            }
        }
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentLoginScreenBinding

    override fun setupObservers() {
        observeViewModel()
    }

    /**
     * The listener methods are suspend functions and may be called off the main thread, so
     * navigation is moved onto Dispatchers.Main.
     */
    override suspend fun navigateBack() {
        withContext(Dispatchers.Main) {
            findNavController().popBackStack()
        }
    }

    override suspend fun navigateToForgotPassword() {
        withContext(Dispatchers.Main) {
            findNavController().navigate(LoginScreenFragmentDirections.actionToForgotPassword(), null as NavOptions?)
        }
    }

    /**
     * A null argument falls back to the view model's current value; for example, username "a" with
     * a null password navigates with "a" and the stored password.
     */
    override suspend fun navigateWithCredentials(username: String?, password: String?) {
        withContext(Dispatchers.Main) {
            findNavController().navigate(
                LoginScreenFragmentDirections.actionWithCredentials(
                    username
                        ?: viewModel.username.value,
                    password
                        ?: viewModel.password.value
                )
            )
        }
    }

    override suspend fun setSaveLoginInfo(set: Boolean) {
        withContext(Dispatchers.Main) {
            loginPresenter.setSaveLoginInfo(set)
        }
    }

    /**
     * Opens the sign-up address from a string resource with ACTION_VIEW, then tells the presenter
     * that sign-up was opened.
     */
    override suspend fun openWebsite() {
        withContext(Dispatchers.Main) {
            accountActivity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(requireContext().getString(R.string.tc_path_sign_up))
                ), null
            )
            loginPresenter.onSignUpOpened()
        }
    }

    override suspend fun onLogInSuccess(userInfo: LogInResData?) {
        withContext(Dispatchers.Main) {
            // Keeps the activity in a local so the delayed callbacks use this instance rather than
            // re-reading the fragment property.
            val themeActivity = accountActivity
            runDelayed {
                // The first callback shows the generic error dialog; the second finishes login and
                // passes whether the current campaign is a CampaignPromotionItem.
                themeActivity.logIn(userInfo, {
                    themeActivity.lifecycleScope.launch {
                        showGenericErrorDialog(themeActivity)
                    }
                }, {
                    themeActivity.lifecycleScope.launch {
                        themeActivity.finishLogin(
                            true, true,
                            (themeActivity as MainActivity).accountSettingViewModel.currentCampaign() is CampaignPromotionItem
                        )
                    }
                })
            }
        }
    }

    /**
     * Copies the layout's current constraints, sets the video view's height to 0 and applies the
     * copy. Unlike the other listener methods it does not switch dispatcher, so callers must
     * already be on the main thread.
     */
    override suspend fun collapseHeader() {
        val newConstraintSet = ConstraintSet().apply {
            clone(binding.contentLayout)
            constrainHeight(
                R.id.videoView,
                0
            )
        }
        newConstraintSet.applyTo(binding.contentLayout)
    }

    /**
     * Works like collapseHeader but uses the context's expandedHeight for the video view, and it
     * also needs the main thread.
     */
    override suspend fun expandHeader() {
        val newConstraintSet = ConstraintSet().apply {
            clone(binding.contentLayout)
            constrainHeight(
                R.id.videoView,
                requireContext().expandedHeight()
            )
        }
        newConstraintSet.applyTo(binding.contentLayout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the view model as a lifecycle observer so it receives this fragment's
        // lifecycle events.
        lifecycle.addObserver(viewModel)
        // autoRedirect is checked first and wins over quickLogin; when neither is set the screen
        // stays.
        if (LoginScreenFragmentArgs.fromBundle(requireArguments()).autoRedirect) {
            findNavController().navigate(LoginScreenFragmentDirections.actionAutoRedirect(true))
        } else if (LoginScreenFragmentArgs.fromBundle(requireArguments()).quickLogin) {
            findNavController().navigate(
                LoginScreenFragmentDirections.actionToQuickLogin(
                    viewModel.username.value,
                    viewModel.password.value
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment system adds the returned root view itself.
        binding = FragmentLoginScreenBinding.inflate(inflater, container, false)

        binding.viewModel = viewModel
        // Gives the binding a lifecycle owner so LiveData expressions in the layout update the
        // views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Only focus gains are recorded; losing focus leaves the last value in place.
        if (v is EditText && hasFocus) {
            focusedEditText = v
        }
    }

    override fun onPause() {
        // Unchecks the toggle and masks the password, so a visible password is never left on
        // screen once the fragment is paused.
        binding.passwordToggleCheckBox.isChecked = false
        setPasswordVisible(false)
        super.onPause()
    }

    override fun onResume() {
        // Applies the same reset on resume, so the screen always comes back with the password
        // masked.
        binding.passwordToggleCheckBox.isChecked = false
        setPasswordVisible(false)
        super.onResume()
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (v is EditText) {
            // Attaches the focus listener on every touch of an EditText; returning false lets the
            // field still handle the event normally.
            v.onFocusChangeListener = this
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observes the back-to-login flag with the view's lifecycle, so it reacts only while the
        // view is started.
        findNavController().currentBackStackEntry?.savedStateHandle?.let {
            it.getLiveData<Boolean>("key_back_to_login").observe(
                viewLifecycleOwner, backToLoginObserver
            )
        }
        // Removes the flag from saved state once the observer is attached, so it is not kept in
        // the entry's saved state.
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<Boolean>(
            "key_back_to_login"
        )
        setupUrls()
        viewModel.setListener(this)
        binding.username.setOnTouchListener(this)
        // A new CaptchaSession tied to the activity is created on every click.
        binding.loginButton.setOnClickListener { viewModel.logInWithUsername(CaptchaSession(requireActivity())) }
        // Reports the screen as shown to the presenter after the listeners are wired up.
        loginPresenter.onScreenShown()
    }

    private fun setupUrls() {
        // The callback gets the key of the tapped annotation. The four known keys each navigate to
        // a policy screen, and any other key throws IllegalStateException.
        binding.urls.text = requireContext().buildAnnotatedText(R.string.terms_of_use_page_content) {
            when (it) {
                "terms" -> {
                    navController.navigate(LoginScreenFragmentDirections.actionToTerms())
                }
                "data" -> {
                    navController.navigate(LoginScreenFragmentDirections.actionToDataPolicy())
                }
                "privacy" -> {
                    navController.navigate(LoginScreenFragmentDirections.actionToPrivacyPolicy())
                }
                "cookie" -> {
                    navController.navigate(LoginScreenFragmentDirections.actionToCookiePolicy())
                }
                else -> throw IllegalStateException("Should no happen")
            }
        }
        // Lets the link spans in the text react to clicks
        binding.urls.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Builds the generic error dialog on the given activity rather than on the fragment, so it can
     * be shown from the login callback.
     */
    private fun showGenericErrorDialog(host: AccountActivity) {
        host.showDialog {
            title(host.getString(R.string.global_error_message_title))
            content(host.getString(R.string.global_error_message_body))
            positiveText(host.getString(R.string.generic_confirmation))
        }
    }

    private fun setPasswordVisible(visible: Boolean) {
        // A null transformation shows plain text; otherwise the password is masked.
        binding.password.transformationMethod =
            if (visible) null else PasswordTransformationMethod.getInstance()
        // Changing the transformation resets the cursor, so it is put back at the end; a password
        // "abc" gives position 3, and a null value gives 0.
        binding.password.setSelection(viewModel.password.value?.length ?: 0)
    }

    private fun observeViewModel() {
        // Maps the loading flag onto the host's loading indicator, showing it for true and hiding
        // it for false.
        viewModel.loading.observe(viewLifecycleOwner, {
            if (!it) {
                accountActivity.hideLoading()
            } else {
                accountActivity.showLoading()
            }
        })
        viewModel.passwordVisible.observe(viewLifecycleOwner, { isVisible ->
            setPasswordVisible(isVisible)
        })

        // Valid input uses the normal text colour and invalid input uses the error colour; the
        // username observer below follows the same rule.
        viewModel.passwordValid
            .observe(
                viewLifecycleOwner,
                { isValid ->
                    binding.password.setTextColor(
                        if (isValid)
                            ContextCompat.getColor(requireContext(), R.color.molecule_3_text)
                        else ContextCompat.getColor(requireContext(), R.color.error)
                    )
                }
            )

        viewModel.usernameValid.observe(viewLifecycleOwner, { isValid ->
            binding.username.setTextColor(
                if (isValid) ContextCompat.getColor(requireContext(), R.color.molecule_3_text)
                else ContextCompat.getColor(requireContext(), R.color.error)
            )
        })

        // Each known error code opens its own titled dialog with a confirmation button; any other
        // value, null included, falls through to the generic error dialog.
        viewModel.loginError.observe(viewLifecycleOwner, { errorType ->
            when (errorType) {
                LogInErrorCode.USERNAME_TOO_SHOT_ERROR -> {
                    showDialog {
                        title(
                            accountActivity.getString(R.string.loading_error_login_username_title)
                        )
                        content(accountActivity.getString(R.string.loading_error_login_username_body))
                        positiveText(accountActivity.getString(R.string.generic_confirmation))
                    }
                }
                LogInErrorCode.PASSWORD_LEN_RANGE_ERROR -> {
                    showDialog {
                        title(
                            accountActivity.getString(R.string.login_password_length_failure_title)
                        )
                        content(
                            accountActivity.getString(R.string.login_password_length_failure_body)
                        )
                        positiveText(accountActivity.getString(R.string.generic_confirmation))
                    }
                }
                LogInErrorCode.PASSWORD_VALIDATION_ERROR -> {
                    showDialog {
                        title(
                            accountActivity.getString(R.string.login_password_validation_failure_title)
                        )
                        content(
                            accountActivity.getString(R.string.login_password_validation_failure_body)
                        )
                        positiveText(accountActivity.getString(R.string.generic_confirmation))
                    }
                }
                LogInErrorCode.SERVICE_HILTON_AUTH_ERROR -> {
                    showDialog {
                        title(
                            accountActivity.getString(R.string.login_authenticate_failed)
                        )
                        content(
                            accountActivity.getString(R.string.login_invalid_username_password)
                        )
                        positiveText(accountActivity.getString(R.string.generic_confirmation))
                    }
                }
                LogInErrorCode.SERVICE_HILTON_AUTH_TOUCH_ID_ERROR -> {
                    showDialog {
                        title(accountActivity.getString(R.string.login_authenticate_failed))
                        content(
                            accountActivity.getString(R.string.login_invalid_touch_id)
                        )
                        positiveText(accountActivity.getString(R.string.generic_confirmation))
                    }
                }
                LogInErrorCode.TOUCH_ID_LOCKOUT_ERROR -> {
                    showDialog {
                        title(accountActivity.getString(R.string.login_authenticate_failed))
                        content(
                            accountActivity.getString(R.string.login_faceid_fails_exceed_limit_message)
                        )
                        positiveText(accountActivity.getString(R.string.generic_confirmation))
                    }
                }
                else -> {
                    showDialog {
                        title(accountActivity.getString(R.string.global_error_message_title))
                        content(accountActivity.getString(R.string.global_error_message_body))
                        positiveText(accountActivity.getString(R.string.generic_confirmation))
                    }
                }
            }
        })
    }
}
