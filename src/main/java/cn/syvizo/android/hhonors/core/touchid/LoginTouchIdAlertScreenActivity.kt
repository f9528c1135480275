/*
 * Shows a biometric prompt over a blurred copy of the background and, once a fingerprint is
 * recognised, runs a captcha-backed sign-in through TouchIdAlertScreenViewModel. onCreate builds
 * the view and starts the prompt at once. Prompt callbacks arrive on a background executor and are
 * moved to the main thread. A success starts verifyCaptcha, and the observer of uiState then maps
 * the outcome: a Success returns to the caller, and a failure goes to handleError. handleError
 * sends the member to the login or phone-validation screen and closes this one. failedAttempts is
 * the only mutable counter, and it is touched only on the main thread.
 */
package cn.syvizo.android.hhonors.core.touchid

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import androidx.activity.viewModels
import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.lifecycleScope
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.api.ApiError
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.main.MainActivity
import cn.syvizo.android.hhonors.lib.aigertally.AliTigerCaptchaException
import cn.syvizo.android.hhonors.login.FirstTimePhoneValidationScreenActivity
import cn.syvizo.android.hhonors.login.LoginScreenActivity
import java.util.concurrent.Executors
import unnamed.AccountHelper
import unnamed.AppDispatchers
import unnamed.CampaignLoadingStarted
import unnamed.FailException
import unnamed.LoginTouchIdAlertScreenBinding
import unnamed.Success
import unnamed.ViewBlurHelper
import unnamed.isAccountAdminLocked
import unnamed.launchOn
import cn.syvizo.android.hhonors.core.extension.orFalse

@StabilityInferred(parameters = 0)
class LoginTouchIdAlertScreenActivity : CoreBaseActivity() {

    companion object {
        /**
         * Number of unrecognised fingerprints that ends the prompt: with 3, the first two failures
         * are ignored and the third cancels the prompt and raises ERROR_TOO_MANY_ATTEMPTS.
         */
        const val MAX_FAILED_ATTEMPTS = 3

        /**
         * Codes read by handleError; ERROR_GENERIC and any unlisted value fall through to its else
         * branch.
         */
        const val ERROR_GENERIC = 0
        const val ERROR_LOGIN = 1
        const val ERROR_FIRST_TIME_PHONE = 2
        const val ERROR_TOO_MANY_ATTEMPTS = 3
        const val ERROR_ACCOUNT_LOCKED = 4
        const val DK_SHARE_EXTRA_KEY = "IS_DK_SHARE"
        const val EXTRA_IS_401_FLAG = "KEY_IS_401_FLAG"

        /**
         * Goes through the caller's startActivityLauncher, so that caller receives the RESULT_OK
         * that returnToCaller sets when is401Flag is false.
         */
        fun start(context: CoreBaseActivity, is401Flag: Boolean) {
            context.startActivityLauncher.launch(Intent(context, LoginTouchIdAlertScreenActivity::class.java).apply {
                putExtra(EXTRA_IS_401_FLAG, is401Flag)
            })
        }
    }

    val viewModel by viewModels<TouchIdAlertScreenViewModel>()

    lateinit var mBinding: LoginTouchIdAlertScreenBinding

    lateinit var biometricPrompt: BiometricPrompt

    /**
     * Biometric callbacks run on this thread; it is shut down in onDestroy.
     */
    private val biometricExecutor = Executors.newSingleThreadExecutor()

    /**
     * Read once, on first use; a missing intent or extra yields false.
     */
    val is401Flag by lazy { intent?.getBooleanExtra(EXTRA_IS_401_FLAG, false).orFalse() }

    /**
     * Never reset, so failures add up for the whole life of the activity.
     */
    var failedAttempts = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = LoginTouchIdAlertScreenBinding.inflate(
            layoutInflater,
            null,
            false
        )
        setContentView(mBinding.root)

        // The blur is applied only when one is returned; otherwise the layout keeps its own
        // background.
        val blurredBitmap = ViewBlurHelper.loadBlurredBitmap(this)
        if (blurredBitmap != null) {
            mBinding.container.background = BitmapDrawable(this.getResources(), blurredBitmap)
        }

        setupBiometricPrompt()

        viewModel.uiState.liveData.observe(this) {
            when (it) {
                is CampaignLoadingStarted -> {
                    mBinding.loadingView.showLoading()
                }

                is Success<*> -> {
                    returnToCaller()
                }

                is FailException<*> -> {
                    // A captcha failure closes the screen without setting a result and without any
                    // error routing.
                    if (it.error is AliTigerCaptchaException) {
                        finish()
                    } else {
                        // When data is null, every check below compares null with a code, so the
                        // flow ends in ERROR_GENERIC.
                        val apiError = it.data as ApiError?
                        when {
                            // The admin lock is tested before the error codes, so a locked account
                            // wins even if its code would also match one of them.
                            apiError?.isAccountAdminLocked() == true -> {
                                handleError(ERROR_ACCOUNT_LOCKED)
                            }

                            apiError?.code == ApiError.ApiErrorCode.SERVICE_HILTON_AUTH_ERROR.code -> {
                                handleError(ERROR_LOGIN)
                            }

                            apiError?.code == ApiError.ApiErrorCode.LOGIN_ERROR.code -> {
                                handleError(ERROR_LOGIN)
                            }

                            apiError?.code == ApiError.ApiErrorCode.USER_NOT_VALID.code -> {
                                handleError(ERROR_FIRST_TIME_PHONE)
                            }

                            else -> {
                                handleError(ERROR_GENERIC)
                            }
                        }
                    }
                }

                else -> {
                    // Any other state, including the initial one, hides the loading view.
                    mBinding.loadingView.hideLoading()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        biometricExecutor.shutdown()
    }

    fun setupBiometricPrompt() {
        biometricPrompt = BiometricPrompt(this, biometricExecutor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                // UI work is posted from the executor thread back to the main thread.
                lifecycleScope.launchOn(AppDispatchers.main()) {
                    // Other errors, such as the negative button (ERROR_NEGATIVE_BUTTON), end in
                    // ERROR_GENERIC and so open the login screen.
                    if (errorCode == BiometricPrompt.ERROR_LOCKOUT || errorCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT) {
                        handleError(ERROR_TOO_MANY_ATTEMPTS)
                    } else {
                        handleError(ERROR_GENERIC)
                    }
                }
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                lifecycleScope.launchOn(AppDispatchers.main()) {
                    runAliTigerCaptcha()
                }
            }

            // Called for a fingerprint that is read but not recognised; the prompt stays open
            // until the limit is reached.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                lifecycleScope.launchOn(AppDispatchers.main()) {
                    failedAttempts++
                    if (failedAttempts >= MAX_FAILED_ATTEMPTS) {
                        biometricPrompt.cancelAuthentication()

                        handleError(ERROR_TOO_MANY_ATTEMPTS)
                    }
                }
            }
        })
        // A negative button text is required here, because build() throws without it when device
        // credentials are not allowed.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.touch_id_dialog_title))
            .setDescription(getString(R.string.touch_id_dialog_description))
            .setNegativeButtonText(getString(R.string.touch_id_dialog_negative_button_text))
            .build()

        biometricPrompt.authenticate(promptInfo)
    }

    fun returnToCaller() {
        // In the 401 flow the main screen is opened instead of returning a result, and this
        // activity is not finished here.
        if (is401Flag) {
            MainActivity.start(this)
        } else {
            setResult(RESULT_OK)
            finish()
        }
    }

    fun dispatchError(error: Int) {
        handleError(error)
    }

    fun handleError(error: Int) {
        when (error) {
            // ERROR_LOGIN and ERROR_TOO_MANY_ATTEMPTS show the same dialog, and whichever action
            // onAny reports leads to the login screen.
            ERROR_LOGIN -> {
                // Resets the analytics session through the view model before leaving; the
                // phone-validation route below skips this.
                viewModel.resetTigerSession()
                showMd {
                    title(getString(R.string.ls_s12_1))
                    content(getString(R.string.ls_s12_4))
                    positiveText(getString(R.string.hh_OK))
                    onAny { _, _ ->
                        openLoginScreen()
                    }
                }
            }

            ERROR_FIRST_TIME_PHONE -> {
                openFirstTimePhoneValidation()
            }

            ERROR_TOO_MANY_ATTEMPTS -> {
                viewModel.resetTigerSession()
                showMd {
                    title(getString(R.string.ls_s12_1))
                    content(getString(R.string.ls_s12_4))
                    positiveText(getString(R.string.hh_OK))
                    onAny { _, _ ->
                        openLoginScreen()
                    }
                }
            }

            ERROR_ACCOUNT_LOCKED -> {
                viewModel.resetTigerSession()
                // Passes the lock state on so that the login screen is told about it.
                openLoginScreen(true)
            }

            else -> {
                viewModel.resetTigerSession()
                openLoginScreen()
            }
        }
    }

    fun openLoginScreen(isAccountAdminLocked: Boolean = false) {
        // finish() only schedules the close, so the launch below still runs.
        finish()
        LoginScreenActivity.launch(this, is401Flag, false, isAccountAdminLocked)
    }

    fun openFirstTimePhoneValidation() {
        // The stored credentials may be null and are passed on as they are.
        val ce = AccountHelper.instance.loadCe()

        FirstTimePhoneValidationScreenActivity.launch(
            this,
            ce,
            is401Flag,
            false
        )

        finish()
    }

    /**
     * The base class's default error is handled the same way as ERROR_GENERIC.
     */
    override fun showDefaultError() {
        handleError(ERROR_GENERIC)
    }

    fun runAliTigerCaptcha() {
        // The captcha session is read from lazyController, and is created here if it does not
        // exist yet. verifyCaptcha ignores this call while a sign-in is already loading.
        viewModel.verifyCaptcha(lazyController.value)
    }
}
