/*
 * Shows a password-change form whose fields and error flags live in ChangePasswordScreenViewModel,
 * bound through data binding. The activity registers itself as the view model's navigator, so the
 * view model decides when to show or hide loading, go back, open help or report success. onCreate
 * wires the binding, guest id, visibility toggles and LiveData observers. onPause wipes every
 * password value and error flag, so typed passwords do not persist after the screen loses focus.
 */
package cn.syvizo.android.hhonors.core.account.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil

import cn.syvizo.android.hhonors.core.base.BaseNewActivity
import cn.syvizo.android.hhonors.core.web.base.WebViewScreenActivity
import cn.syvizo.android.hhonors.core.R

import unnamed.AppContainer

import utils.DisplayUtils

import appcontext.AppContext

import unnamed.FragmentAccountChangePasswordBinding

import cn.syvizo.android.hhonors.core.error.ErrorType

class ChangePasswordScreenActivity : BaseNewActivity(), ChangePasswordScreenViewModel.Navigator {
    private lateinit var mDataBinding: FragmentAccountChangePasswordBinding

    /**
     * Holds the previous newPassword emission. Starting empty means a first emission of "" counts
     * as a repeat.
     */
    private var savedText: String = ""

    private val viewModel by viewModels<ChangePasswordScreenViewModel>()

    override fun showLoading() {
        mDataBinding.loadingView.showLoading()
    }

    override fun hideLoading() {
        mDataBinding.loadingView.hideLoading()
    }

    override fun goBack() {
        finish()
    }

    override fun openHelp() {
        WebViewScreenActivity.start(
            this,
            getString(R.string.arguments_title_forgot_information),
            getString(R.string.arguments_url_forgot_information)
        )
    }

    override fun navigateToSuccess() {
        DisplayUtils.showToast(this, R.string.account_password_changed)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent and then attached by setContentView. The lateinit
        // binding must be set here before any observer or navigator callback touches loadingView.
        mDataBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_account_change_password, null, false
        )
        setContentView(mDataBinding.root)

        // The navigator and guest id are set before observers start, so callbacks triggered by the
        // view model reach this activity.
        viewModel.setNavigator(this)
        viewModel.setGuestId(AppContext.getInstance().getGuestId())

        mDataBinding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh the
        // views.
        mDataBinding.setLifecycleOwner(this)

        // A checked toggle clears the transformation to show plain text; unchecked masks it again.
        // The selection is then moved to the text length so the cursor stays at the end. The same
        // pattern repeats for the new and confirm fields.
        mDataBinding.currentPasswordToggle.setOnCheckedChangeListener { _, isChecked ->
            mDataBinding.currentPasswordInput.transformationMethod = if (isChecked) null else PasswordTransformationMethod.getInstance()
            mDataBinding.currentPasswordInput.setSelection(mDataBinding.currentPasswordInput.length())
        }
        mDataBinding.newPasswordToggle.setOnCheckedChangeListener { _, isChecked ->
            mDataBinding.newPasswordInput.transformationMethod = if (isChecked) null else PasswordTransformationMethod.getInstance()
            mDataBinding.newPasswordInput.setSelection(mDataBinding.newPasswordInput.length())
        }
        mDataBinding.confirmPasswordToggle.setOnCheckedChangeListener { _, isChecked ->
            mDataBinding.confirmPasswordInput.transformationMethod = if (isChecked) null else PasswordTransformationMethod.getInstance()
            mDataBinding.confirmPasswordInput.setSelection(mDataBinding.confirmPasswordInput.length())
        }

        viewModel.errorType().observe(this) {
            // Only ErrorType.UNKNOWN opens the dialog here. Any other error type is not handled by
            // this observer.
            if (it == ErrorType.UNKNOWN) {
                showMd {
                    content(getString(R.string.account_password_error))
                    positiveText(getString(R.string.hh_OK))
                    canceledOnTouchOutside(false)
                    autoDismiss(true)
                }
            }
        }
        viewModel.loading.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        // Keep the cursor at the end when the same new password value is emitted again
        viewModel.newPassword.observe(this) {
            if (savedText == it) {
                mDataBinding.newPasswordInput.setSelection(mDataBinding.newPasswordInput.length())
            }
            savedText = it
        }

        AppContainer.getInstance().getScreenEvents().onChangePasswordScreenCreated()
    }

    override fun onPause() {
        super.onPause()
        // The password values are reset to empty strings and the error flags to false, so a
        // returning user sees a blank form with no stale errors. Focus is cleared from the new and
        // confirm inputs.
        viewModel.password.value = ""
        viewModel.newPassword.value = ""
        viewModel.confirmPassword.value = ""
        viewModel.showNewPasswordError().value = false
        viewModel.showConfirmPasswordError().value = false
        mDataBinding.newPasswordInput.clearFocus()
        mDataBinding.confirmPasswordInput.clearFocus()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(
                createIntent(context)
            )
        }

        /**
         * The intent carries no extras. The guest id is read from AppContext inside onCreate
         * instead.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, ChangePasswordScreenActivity::class.java)
        }
    }
}
