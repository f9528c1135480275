/*
 * A screen for changing the account password, driven by ChangeDwpScreenViewModel through data
 * binding. onCreate inflates the layout, registers the activity as the view model's Navigator,
 * passes in the stored guest id, wires three show/hide toggles to their password fields and
 * observes the view model's events, loading and newPassword LiveData. The view model calls back
 * through the Navigator overrides to finish with a result, open help, go back or toggle the
 * loading overlay. onStop wipes the entered passwords and resets flags, so input does not outlive
 * the visible screen.
 */
package cn.syvizo.android.hhonors.core.account.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog
import cn.syvizo.android.hhonors.core.web.base.WebViewScreenActivity
import unnamed.AccountHelper
import unnamed.ChangeDwpScreenBinding
import unnamed.ErrorState
import cn.syvizo.android.hhonors.core.error.ErrorType
import unnamed.ServiceLocator
import unnamed.getGuestId

class ChangeDwpScreenActivity : CoreBaseActivity(), ChangeDwpScreenViewModel.Navigator {

    private val viewModel: ChangeDwpScreenViewModel by viewModels()
    private lateinit var mDataBinding: ChangeDwpScreenBinding
    /**
     * Last newPassword value seen by handleTextChanged, compared against each new emission.
     */
    private var lastText: String = ""

    companion object {

        /**
         * Explicit intent with no extras; nothing is read from it by this screen.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, ChangeDwpScreenActivity::class.java)
        }

        fun start(context: Context) {
            context.startActivity(createIntent(context))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and then set as content; the binding must exist before any
        // listener or observer below touches its views.
        mDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_account_change_password, null, false)
        setContentView(mDataBinding.root)
        // Set before the view model can need a callback, so Navigator calls made from this point
        // on reach this activity.
        viewModel.setNavigator(this)
        viewModel.setGuestId(AccountHelper.instance.storedGuestId)
        mDataBinding.viewModel = viewModel
        // Without a lifecycle owner, LiveData bound in the layout would not refresh the views.
        mDataBinding.lifecycleOwner = this
        mDataBinding.newPasswordVisible.setOnCheckedChangeListener { buttonView, isChecked ->
            onFirstPasswordVisibilityChanged(buttonView, isChecked)
        }
        mDataBinding.confirmPasswordVisible.setOnCheckedChangeListener { buttonView, isChecked ->
            onSecondPasswordVisibilityChanged(buttonView, isChecked)
        }
        mDataBinding.passwordVisible.setOnCheckedChangeListener { buttonView, isChecked ->
            onThirdPasswordVisibilityChanged(buttonView, isChecked)
        }
        viewModel.events.observe(this) { errorState: ErrorState ->
            handleErrorState(errorState)
        }
        viewModel.loading.observe(this) { isLoading: Boolean ->
            handleLoadingState(isLoading)
        }
        viewModel.newPassword.observe(this) {newPasssword: String ->
            handleTextChanged(newPasssword)
        }
        ServiceLocator.instance.screenEvents.onChangePasswordScreenOpened()
    }

    private fun handleLoadingState(isLoading: Boolean) {
        when {
            isLoading -> {
                showLoading()
            }
            else -> {
                hideLoading()
            }
        }
    }

    // Moves the cursor to the end when the text arrives unchanged
    private fun handleTextChanged(newText: String) {
        // Example: the field holds "ab" and "ab" is emitted again, so the cursor goes to index 2;
        // a different value is only recorded.
        if(lastText == newText) {
            mDataBinding.newPasswordEditText.setSelection(mDataBinding.newPasswordEditText.length())
        }
        lastText = newText
    }

    private fun handleErrorState(errorState: ErrorState) {
        when (errorState) {
            // Only UNKNOWN shows a dialog; every other state is ignored.
            ErrorType.UNKNOWN -> {
                showMd {
                    configureErrorDialog(this)
                }
            }
            else -> {}
        }
    }

    private fun onFirstPasswordVisibilityChanged(
            buttonView: CompoundButton,
            isChecked: Boolean
    ) {
        // A null transformation shows plain text, while the password transformation masks it.
        mDataBinding.newPasswordEditText.transformationMethod = if (isChecked) {
            null
        } else {
            PasswordTransformationMethod.getInstance()
        }
        // Swapping the transformation can move the cursor, so it is put back at the end, e.g.
        // index 8 for eight characters.
        mDataBinding.newPasswordEditText.setSelection(mDataBinding.newPasswordEditText.length())
    }

    private fun onSecondPasswordVisibilityChanged(
            buttonView: CompoundButton,
            isChecked: Boolean
    ) {
        // Same show/hide handling as the first toggle, applied to the confirmation field.
        mDataBinding.confirmPasswordEditText.transformationMethod = if (isChecked) {
            null
        } else {
            PasswordTransformationMethod.getInstance()
        }
        mDataBinding.confirmPasswordEditText.setSelection(mDataBinding.confirmPasswordEditText.length())
    }

    private fun onThirdPasswordVisibilityChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // Same handling for the current-password field, tied to the passwordVisible toggle.
        mDataBinding.passwordEditText.transformationMethod = if (isChecked) {
            null
        } else {
            PasswordTransformationMethod.getInstance()
        }
        mDataBinding.passwordEditText.setSelection(mDataBinding.passwordEditText.length())
    }

    private fun configureErrorDialog(builder: CoreMaterialDialog.DialogBuilder) {
        builder.content(getString(R.string.account_password_error))
        builder.positiveText(getString(R.string.hh_OK))
        builder.canceledOnTouchOutside(false)
        builder.autoDismiss(true)
    }

    override fun onStop() {
        super.onStop()
        // Clears all three password values so a later return to the screen starts empty.
        viewModel.password.value = ""
        viewModel.newPassword.value = ""
        viewModel.confirmPassword.value = ""
        viewModel.isLoading.value = false
        viewModel.newPasswordTouched.value = false
        // Drops focus from the new and current password fields on stop.
        mDataBinding.newPasswordEditText.clearFocus()
        mDataBinding.passwordEditText.clearFocus()
    }

    override fun onPasswordUpdated() {
        val intent = Intent()
        // Tells the launching screen, through RESULT_OK and this boolean extra, that the password
        // was changed.
        intent.putExtra("KEY_LOG_OUT_UPDATE_PASSWORD", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onHelp() {
        // Opens the forgot-information page in a web view; this screen stays underneath.
        WebViewScreenActivity.start(this, getString(R.string.arguments_title_forgot_information), getString(R.string.arguments_url_forgot_information))
    }

    override fun onBack() {
        finish()
    }

    /**
     * Used both by the Navigator contract and by handleLoadingState from the loading LiveData.
     */
    override fun showLoading() {
        mDataBinding.vLoading.showLoading()
    }

    override fun hideLoading() {
        mDataBinding.vLoading.hideLoading()
    }
}
