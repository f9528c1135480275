/*
 * Shows a biometric prompt over a full-screen background as soon as the view exists, and turns its
 * outcome into calls on abstract hooks that subclasses implement. Success goes to onAuthenticated,
 * user cancellation goes to onUserCancel, and lockouts, other errors and the third rejected match
 * go through onAuthError, which reports at most one failure through onFailedFinish. The failed
 * flag is the state these paths share: once it is set, later failure reports and dismissals are
 * blocked, and the screen pops itself whenever it resumes. Back presses and a resume after a
 * failure both leave through popBack, which only navigates while the fragment is started.
 */
package cn.syvizo.android.hhonors.core.touchid

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cn.syvizo.android.hhonors.app.MainActivity
import cn.syvizo.android.hhonors.app.MainViewModel
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import cn.syvizo.android.hhonors.core.contract.AccountScreenContract
import unnamed.FragmentTouchIdAlertScreenBinding
import cn.syvizo.android.hhonors.home.BackgroundImageHelper
import cn.syvizo.android.hhonors.core.api.LogInResData
import cn.syvizo.android.hhonors.core.db.CampaignPromotionItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.Executors

abstract class TouchIdAlertScreenFragment : BaseFragment2(), TouchIdAlertScreenViewModel.Callback, AccountScreenContract {

    lateinit var mBinding: FragmentTouchIdAlertScreenBinding

    lateinit var biometricPrompt: BiometricPrompt

    /**
     * Runs every BiometricPrompt callback in order on one thread, so failedAttempts and failed are
     * only changed from that thread by the prompt; it is shut down in onDestroy.
     */
    private val biometricExecutor = Executors.newSingleThreadExecutor()

    /**
     * Counts rejected matches for this fragment instance and is never reset in this class, so the
     * limit applies across every prompt the instance starts.
     */
    var failedAttempts: Int = 0

    /**
     * Set by the first onAuthError and never cleared here.
     */
    var failed: Boolean = false

    val screenViewModel by viewModels<TouchIdAlertScreenViewModel> { viewModelFactory }

    // The hosting activity's model, shared with its other screens
    val touchIdViewModel: MainViewModel
        get() = (requireActivity() as MainActivity).accountSettingViewModel

    abstract fun onUserCancel()
    abstract fun onFailedFinish(error: Int)
    abstract fun onAuthenticated()
    abstract fun onDismissed()

    /**
     * After a failure the dismiss hook is skipped, so this path never produces both onFailedFinish
     * and onDismissed.
     */
    fun onCancel() {
        logDebug("TouchId - onCancel")
        if (failed) return
        onDismissed()
    }

    fun onSuccess() {
        logDebug("TouchId - onSuccess")
        onAuthenticated()
    }

    /**
     * Launches on the main thread through lifecycleScope, so hooks running on the biometric
     * executor can call it; if the fragment is below STARTED the pop is dropped, not queued.
     */
    fun popBack() {
        lifecycleScope.launch(Dispatchers.Main) {
            logDebug("TouchId - popBack, currentState: ${lifecycle.currentState}")
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * The host performs the login; an info failure reports through onAuthError, and an info
     * success opens the current campaign or else returns to the previous screen.
     */
    override fun onLoginResult(data: LogInResData?) {
        val alertViewModel = requireHostActivity()
        alertViewModel.logIn(
            data,
            onInfoFailed = {
                alertViewModel.lifecycleScope.launch {
                    onAuthError()
                }
            },
            onInfoSuccess = {
                alertViewModel.lifecycleScope.launch {
                    val token = touchIdViewModel.currentCampaign()
                    // Only a CampaignPromotionItem is opened; any other value, null included,
                    // exits the screen.
                    if (token is CampaignPromotionItem) {
                        alertViewModel.openCampaign(token)
                    } else {
                        exitScreenInternal()
                    }
                }
            }
        )
    }

    // The alert is the current screen: it is popped, and the screen that the member was on shows again.
    private fun exitScreenInternal() {
        requireHostActivity().popToCurrentScreen(true)
    }

    fun startBiometricAuth() {
        // All callbacks run on this fragment's single-thread executor, so the abstract hooks and
        // onAuthError may run off the main thread.
        biometricPrompt = BiometricPrompt(this, biometricExecutor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                logDebug("TouchId - onAuthenticationError $errorCode")
                // Both cancel codes go to onUserCancel; both lockouts report ERROR_THREE, the same
                // code used when MAX_FAILED_ATTEMPTS is reached; the negative button and all other
                // codes call onAuthError with no code given here.
                when (errorCode) {
                    BiometricPrompt.ERROR_CANCELED -> onUserCancel()
                    BiometricPrompt.ERROR_LOCKOUT -> onAuthError(ERROR_THREE)
                    BiometricPrompt.ERROR_USER_CANCELED -> onUserCancel()
                    BiometricPrompt.ERROR_NEGATIVE_BUTTON -> onAuthError()
                    BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> onAuthError(ERROR_THREE)
                    else -> onAuthError()
                }
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                logDebug("TouchId - onAuthenticationFailed")
                // Example: the first and second rejections only raise the count; the third makes
                // it 3, which meets MAX_FAILED_ATTEMPTS, so the prompt is cancelled and
                // ERROR_THREE is reported.
                failedAttempts += 1
                if (failedAttempts >= MAX_FAILED_ATTEMPTS) {
                    logDebug("TouchId - onAuthenticationFailed cancelAuthentication")
                    biometricPrompt.cancelAuthentication()
                    onAuthError(ERROR_THREE)
                }
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                logDebug("TouchId - onAuthenticationSucceeded")
                onSuccess()
            }
        })

        // Pressing the negative button arrives in onAuthenticationError as ERROR_NEGATIVE_BUTTON.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.touch_id_dialog_title))
            .setDescription(getString(R.string.touch_id_dialog_description))
            .setNegativeButtonText(getString(R.string.touch_id_dialog_negative_button_text))
            .build()

        biometricPrompt.authenticate(promptInfo)
    }

    val backPressedCallback: OnBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                logDebug("TouchId - handleOnBackPressed")
                popBack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so it only catches back presses while
        // the fragment is started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onDestroy() {
        // Stops the executor before the rest of teardown, so it accepts no more prompt callbacks.
        biometricExecutor.shutdown()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentTouchIdAlertScreenBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Leaving on every resume after a failure means a screen that failed while stopped, when
        // popBack drops the pop, still closes once it is back in the foreground.
        if (failed) popBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before the prompt starts, so the view model can reach this fragment as soon as
        // authentication begins.
        screenViewModel.attachCallback(this)

        // When no background bitmap is returned, the layout keeps its own background.
        BackgroundImageHelper.loadBackground(requireContext())?.let {
            mBinding.bg.background = BitmapDrawable(resources, it)
        }

        // Runs on each view creation, so a recreated view starts a new prompt with the same
        // failedAttempts count.
        startBiometricAuth()
    }

    override fun onAuthError(error: Int) {
        logDebug("TouchId - onFailed, error: $error")
        // The first failure wins: later errors, such as one arriving after the prompt is cancelled
        // on the third rejection, are ignored.
        if (failed) return
        failed = true
        onFailedFinish(error)
    }

    companion object {

        /**
         * Rejected matches allowed before the prompt is cancelled.
         */
        const val MAX_FAILED_ATTEMPTS = 3

        const val EXTRA_TYPE = "type"
        const val TYPE_ONE = 1
        const val TYPE_TWO = 2

        const val EXTRA_ERROR = "touch_id_error"
        const val ERROR_NONE = 0
        const val ERROR_ONE = 1
        const val ERROR_TWO = 2
        const val ERROR_THREE = 3
    }
}
