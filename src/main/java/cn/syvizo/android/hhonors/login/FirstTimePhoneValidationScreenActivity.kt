/*
 * Runs a screen where the user confirms a phone number with an SMS code; another CoreBaseActivity
 * launches it for a result. launch packs three extras into the intent, and the activity reads them
 * lazily. onCreate hands the LocalCe to the view model, binds the layout and observes four
 * LiveData streams. Button clicks ask the view model to request or submit a code, and the two
 * request streams come back as Resource events that toggle the loading view, show dialogs or
 * finish the screen. Both exits, success and cancel, also return to MainActivity when the 401 flag
 * is set and the screen was not opened from login.
 */
package cn.syvizo.android.hhonors.login

import unnamed.ServiceLocatorInstance
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.api.ApiError
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog
import cn.syvizo.android.hhonors.core.main.MainActivity
import cn.syvizo.android.hhonors.lib.LocalCe
import unnamed.AccountHelper
import unnamed.AppContainer
import unnamed.BindingHelpers
import unnamed.CampaignLoadingStarted
import unnamed.FailDataNone
import unnamed.FailException
import unnamed.FirstTimePhoneValidationBinding
import unnamed.Resource
import unnamed.Success

class FirstTimePhoneValidationScreenActivity : CoreBaseActivity() {

    companion object {
        const val EXTRA_LOCAL_CE = "KEY_LOCAL_CE"
        const val EXTRA_IS_401_FLAG = "KEY_IS_401_FLAG"
        const val EXTRA_FROM_LOG_IN_SCREEN = "KEY_FROM_LOG_IN_SCREEN"

        /**
         * Starts through the caller's startActivityLauncher instead of startActivity, so the
         * RESULT_OK set by finishWithResultOk reaches that launcher's callback. localCe may be
         * null, and both flags are always written.
         */
        fun launch(activity: CoreBaseActivity, localCe: LocalCe?, is401Flag: Boolean, fromLogInScreen: Boolean) {
            val activityResultLauncher = activity.startActivityLauncher
            val intent = Intent(activity, FirstTimePhoneValidationScreenActivity::class.java)
            intent.putExtra(EXTRA_LOCAL_CE, localCe)
            intent.putExtra(EXTRA_IS_401_FLAG, is401Flag)
            intent.putExtra(EXTRA_FROM_LOG_IN_SCREEN, fromLogInScreen)
            activityResultLauncher.launch(intent)
        }

        /**
         * Returns null when the activity has no intent or the extra is missing. From API 33 the
         * typed getParcelable overload is used, and older versions fall back to the deprecated
         * untyped one, hence the suppression.
         */
        fun readLocalCe(activity: FirstTimePhoneValidationScreenActivity): LocalCe? {
            return if (activity.intent != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.intent.extras?.getParcelable(EXTRA_LOCAL_CE, LocalCe::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    activity.intent.extras?.getParcelable(EXTRA_LOCAL_CE)
                }
            } else null
        }

        /**
         * Both boolean readers default to false when the intent or the extra is absent, so a
         * launch without these extras behaves as if neither flag were set.
         */
        fun readIs401Extra(activity: FirstTimePhoneValidationScreenActivity): Boolean {
            return activity.intent?.getBooleanExtra(EXTRA_IS_401_FLAG, false) ?: false
        }

        fun readFromLoginExtra(activity: FirstTimePhoneValidationScreenActivity): Boolean {
            return activity.intent?.getBooleanExtra(EXTRA_FROM_LOG_IN_SCREEN, false) ?: false
        }

        /**
         * Exposes the private lateinit binding, so calling this before onCreate assigns it throws
         * UninitializedPropertyAccessException.
         */
        internal fun getBinding(activity: FirstTimePhoneValidationScreenActivity): FirstTimePhoneValidationBinding {
            return activity.binding
        }

        /* action */

        internal fun onCancelClick(activity: FirstTimePhoneValidationScreenActivity, view: View) {
            // Cancel and system back share finishAndNavigateMain, so leaving without verifying
            // always cancels the timer and logs the account out.
            activity.finishAndNavigateMain()
        }

        internal fun onBackPressedFinish(activity: FirstTimePhoneValidationScreenActivity) {
            activity.finishAndNavigateMain()
        }

        internal fun onResendClick(activity: FirstTimePhoneValidationScreenActivity, view: View) {
            // lazyController is read at click time, and the same controller is passed to both
            // requestCode and onSubmit.
            val controller = activity.lazyController.value
            activity.getViewModel().requestCode(controller)
        }

        internal fun onSubmitClick(activity: FirstTimePhoneValidationScreenActivity, view: View) {
            val controller = activity.lazyController.value
            activity.getViewModel().onSubmit(controller)
        }

        /* observe */

        internal fun updateSendMessage(activity: FirstTimePhoneValidationScreenActivity, error: Boolean) {
            // Combines the last send result's data with the current codeInvalid state, so a phone
            // error update keeps any code error already shown. formatMessage takes the phone error
            // flag before the code error flag, and updateVerifiedMessage keeps that order with the
            // roles swapped.
            val message = activity.getViewModel().requestState.request.value?.data
            val hasCodeError = activity.getViewModel().codeInvalid.value == true
            val formatMessage = BindingHelpers.formatMessage(activity, message, error, hasCodeError)
            activity.binding.messageView.text = formatMessage
        }

        internal fun updateVerifiedMessage(activity: FirstTimePhoneValidationScreenActivity, error: Boolean) {
            val message = activity.getViewModel().requestState.request.value?.data
            val hasPhoneError = activity.getViewModel().phoneError.value == true
            val formatMessage = BindingHelpers.formatMessage(activity, message, hasPhoneError, error)
            activity.binding.messageView.text = formatMessage
        }

        internal fun handleSendEvent(activity: FirstTimePhoneValidationScreenActivity, event: Resource<out Any?>) {
            // Shows the loading view only for CampaignLoadingStarted. Every other branch hides it,
            // so no terminal or unknown state leaves it up, and the two failure branches open a
            // dialog first.
            when (event) {
                is CampaignLoadingStarted -> {
                    activity.showLoading()
                }

                is Success -> {
                    activity.hideLoading()
                }

                is FailDataNone -> {
                    activity.showCoreDialog { builder -> buildSmsSentDialog(activity, builder) }
                    activity.hideLoading()
                }

                is FailException -> {
                    // A message containing the substring "often" selects the rate-limit dialog.
                    // Any other message, or a null message, gets the send-failed dialog. For
                    // example, "sent too often" leads to buildTooOftenDialog.
                    if (event.error.message?.contains("often") == true) {
                        activity.showCoreDialog { builder -> buildTooOftenDialog(activity, builder) }
                    } else {
                        activity.showCoreDialog { builder -> buildSendFailedDialog(activity, builder) }
                    }
                    activity.hideLoading()
                }

                else -> {
                    activity.hideLoading()
                }
            }
        }

        /* api */

        internal fun handleVerifyEvent(activity: FirstTimePhoneValidationScreenActivity, event: Resource<out Any?>) {
            // Follows the same loading pattern as handleSendEvent, but a Success closes the screen
            // with RESULT_OK.
            when (event) {
                is CampaignLoadingStarted -> {
                    activity.showLoading()
                }

                is Success -> {
                    activity.hideLoading()
                    activity.finishWithResultOk()
                }

                is FailException -> {
                    // For a failed verification, the event's data carries the API error code as a
                    // nullable Int. Null or unlisted codes fall through to the general error
                    // dialog.
                    val errorCode = event.data as Int?
                    when (errorCode) {
                        ApiError.ApiErrorCode.SMS_CODE_NOT_MATCH.code -> {
                            // A mismatched code is shown inline rather than in a dialog. Setting
                            // codeInvalid fires its observer, which re-renders messageView through
                            // updateVerifiedMessage.
                            activity.getViewModel().codeInvalid.value = true
                        }

                        ApiError.ApiErrorCode.SMS_CODE_VALIDATION_WITHOUT_SEND_LOGIN.code, ApiError.ApiErrorCode.SMS_CODE_VALIDATION_WITHOUT_SEND_ENROLL.code -> {
                            activity.showCoreDialog { builder -> buildCodeInvalidDialog(activity, builder) }
                        }

                        else -> {
                            activity.showCoreDialog { builder -> buildGeneralErrorDialog(activity, builder) }
                        }
                    }
                    activity.hideLoading()
                }

                else -> {
                    activity.hideLoading()
                }
            }
        }

        /* dialog */

        internal fun buildSmsSentDialog(activity: FirstTimePhoneValidationScreenActivity, builder: CoreMaterialDialog.DialogBuilder) {
            // buildSmsSentDialog and buildSendFailedDialog set the same title and button, so
            // FailDataNone and non-rate-limit exceptions show identical dialogs.
            builder.title(activity.getString(R.string.ftpvs_s9_0))
            builder.positiveText(activity.getString(R.string.hh_OK))
        }

        internal fun buildTooOftenDialog(activity: FirstTimePhoneValidationScreenActivity, builder: CoreMaterialDialog.DialogBuilder) {
            builder.title(activity.getString(R.string.ftpvs_s10_0))
            builder.content(activity.getString(R.string.ftpvs_s10_1))
            builder.positiveText(activity.getString(R.string.hh_OK))
        }

        internal fun buildSendFailedDialog(activity: FirstTimePhoneValidationScreenActivity, builder: CoreMaterialDialog.DialogBuilder) {
            builder.title(activity.getString(R.string.ftpvs_s9_0))
            builder.positiveText(activity.getString(R.string.hh_OK))
        }

        internal fun buildCodeInvalidDialog(activity: FirstTimePhoneValidationScreenActivity, builder: CoreMaterialDialog.DialogBuilder) {
            builder.title(activity.getString(R.string.ftpvs_s7_1))
            builder.positiveText(activity.getString(R.string.hh_OK))
        }

        internal fun buildGeneralErrorDialog(activity: FirstTimePhoneValidationScreenActivity, builder: CoreMaterialDialog.DialogBuilder) {
            builder.title(activity.getString(R.string.error_login_general_title))
            builder.content(activity.getString(R.string.error_login_general_message))
            builder.positiveText(activity.getString(R.string.hh_OK))
        }
    }

    /**
     * Resolves the view model from this activity's ViewModelStore on first access, so the same
     * instance survives configuration changes. getViewModel is the only accessor.
     */
    private val viewModelLazy: Lazy<FirstTimePhoneValidationScreenViewModel> = ViewModelLazy(FirstTimePhoneValidationScreenViewModel::class, { this.viewModelStore }, { this.defaultViewModelProviderFactory }, { this.defaultViewModelCreationExtras })

    fun getViewModel(): FirstTimePhoneValidationScreenViewModel {
        return viewModelLazy.value
    }

    private lateinit var binding: FirstTimePhoneValidationBinding

    /**
     * Each observer is bound to this activity's lifecycle, and LiveData delivers the latest value
     * once the activity is started. The callbacks write to binding, so this must run after binding
     * is assigned.
     */
    fun observeViewModel() {
        getViewModel().apply {
            this.phoneError.observe(this@FirstTimePhoneValidationScreenActivity, Observer { updateSendMessage(this@FirstTimePhoneValidationScreenActivity, it) }, )
            this.codeInvalid.observe(this@FirstTimePhoneValidationScreenActivity, Observer { updateVerifiedMessage(this@FirstTimePhoneValidationScreenActivity, it) }, )
            this.requestState.request.observe(this@FirstTimePhoneValidationScreenActivity, Observer { handleSendEvent(this@FirstTimePhoneValidationScreenActivity, it) }, )
            this.requestState.loginState.observe(this@FirstTimePhoneValidationScreenActivity, Observer { handleVerifyEvent(this@FirstTimePhoneValidationScreenActivity, it) }, )
        }
    }

    /**
     * The extras are read from the intent on first access and then cached. A later change of
     * intent would not be reflected in these values.
     */
    private val localCeLazy: Lazy<LocalCe?> = lazy {
        readLocalCe(this)
    }

    private fun getLocalCe(): LocalCe? {
        return localCeLazy.value
    }

    private val is401FlagLazy: Lazy<Boolean> = lazy {
        readIs401Extra(this)
    }

    private val fromLoginFlagLazy = lazy {
        readFromLoginExtra(this)
    }

    private fun is401Flag(): Boolean {
        return is401FlagLazy.value
    }

    private fun isFromLoginScreen(): Boolean {
        return fromLoginFlagLazy.value
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun hideLoading() {
        binding.loadingView.hideLoading()
    }

    /**
     * setResult comes before finish so the result is attached when the activity closes. backToMain
     * runs only for a 401 launch that did not come from login: is401Flag true with fromLogInScreen
     * false goes back to main, while fromLogInScreen true just finishes.
     */
    private fun finishWithResultOk() {
        setResult(RESULT_OK)
        finish()
        if (is401Flag() && !isFromLoginScreen()) {
            MainActivity.backToMain(this)
        }
    }

    /**
     * Cancels the view model's timer and logs the account out before finishing. The MainActivity
     * rule is the same as in finishWithResultOk.
     */
    private fun finishAndNavigateMain() {
        getViewModel().cancelTimer()
        AccountHelper.instance.logOut()
        finish()
        if (is401Flag() && !isFromLoginScreen()) {
            MainActivity.backToMain(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The LocalCe is set on the view model before the layout is bound to it. On recreation it
        // is reassigned from the same intent.
        getViewModel().localCe = getLocalCe()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_first_time_phone_validation_screen)

        // The callback is enabled from the start, so it replaces default back handling. While the
        // loading view reports loading, back does nothing; otherwise it takes the same logout exit
        // as cancel.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!getBinding(this@FirstTimePhoneValidationScreenActivity).loadingView.isLoading()) {
                    onBackPressedFinish(this@FirstTimePhoneValidationScreenActivity)
                }
            }
        })

        binding.viewModel = getViewModel()
        // Without a lifecycleOwner, LiveData referenced in the layout would not update the views.
        binding.lifecycleOwner = this
        observeViewModel()

        binding.cancelButton.setOnClickListener { onCancelClick(this, it) }

        binding.resendButton.setOnClickListener { onResendClick(this, it) }

        binding.submitButton.setOnClickListener { onSubmitClick(this, it) }

        // Runs on every onCreate, so a recreated activity reports the screen again.
        ServiceLocatorInstance.getInstance().tracker.trackScreen()
    }
}
