package cn.syvizo.android.hhonors.account.profile

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import cn.syvizo.android.hhonors.R
import unnamed.ChangePasswordScreenBinding
import cn.syvizo.android.hhonors.account.model.ChangePasswordError
import cn.syvizo.android.hhonors.common.navigateSafely
import cn.syvizo.android.hhonors.core.account.Account
import cn.syvizo.android.hhonors.core.navigation.NavGraphIds
import cn.syvizo.android.hhonors.core.screen.AccountSettingViewModel
import cn.syvizo.android.hhonors.core.ui.BaseFragment2
import cn.syvizo.android.hhonors.core.util.hideKeyboard
import cn.syvizo.android.hhonors.core.util.showText

/**
 * Change password screen fragment
 */

class ChangePasswordScreenFragment : BaseFragment2(), ChangePasswordScreenViewModel.ChangePasswordNavigator {

    private val viewModel by viewModels<ChangePasswordScreenViewModel> { viewModelFactory }
    /**
     * Scoped to navigator rather than this fragment, so guestId comes from the view model shared
     * with the account settings screens.
     */
    private val sharedViewModel by viewModels<AccountSettingViewModel>({ navigator }) { viewModelFactory }

    /**
     * Lazy, so navigator is not read until the account is first used in onViewCreated.
     */
    private val account : Account by lazy { navigator.accountHolder.account }
    private lateinit var mDataBinding: ChangePasswordScreenBinding
    /**
     * Holds the last emitted new password. It starts empty, so an empty first emission counts as a
     * repeat.
     */
    private var savedPassword = ""

    override fun goBack() {
        findNavController().popBackStack()
    }

    override fun goBackToProfile() {
        val action = ChangePasswordScreenFragmentDirections.actionToProfile()
        NavGraphIds.navigateSafely(findNavController(), action)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.change_password_screen, container, false)
        return mDataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The view is still attached during onDestroyView, so its context and window can be used
        // to dismiss the keyboard.
        view?.let {
            hideKeyboard(it.context, it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The navigator is set before the binding gets the view model, so callbacks from the
        // layout find it.
        viewModel.setNavigator(this)
        viewModel.guestId = sharedViewModel.guestId
        mDataBinding.viewModel = viewModel
        mDataBinding.lifecycleOwner = this
        mDataBinding.currentPasswordToggle.setOnCheckedChangeListener { _, isChecked ->
            mDataBinding.currentPasswordEdit.transformationMethod = if (isChecked) null else PasswordTransformationMethod.getInstance()
            // Changing the transformation method resets the cursor, so it is moved back to the end
            // of the text.
            mDataBinding.currentPasswordEdit.setSelection(mDataBinding.currentPasswordEdit.length())
        }
        mDataBinding.passwordToggle.setOnCheckedChangeListener { _, isChecked ->
            mDataBinding.passwordEdit.transformationMethod = if (isChecked) null else PasswordTransformationMethod.getInstance()
            mDataBinding.passwordEdit.setSelection(mDataBinding.passwordEdit.length())
        }
        mDataBinding.repeatPasswordToggle.setOnCheckedChangeListener { _, isChecked ->
            mDataBinding.repeatPasswordEdit.transformationMethod = if (isChecked) null else PasswordTransformationMethod.getInstance()
            mDataBinding.repeatPasswordEdit.setSelection(mDataBinding.repeatPasswordEdit.length())
        }

        viewModel.allocateStatus.observe(viewLifecycleOwner, Observer {
            // Only UNKNOWN shows a dialog here. Other error values get no handling from this
            // observer.
            when(it) {
                ChangePasswordError.UNKNOWN -> {
                    navigator.showDialog {
                        content(getString(R.string.change_password_unknown_error))
                        positiveText(getString(R.string.dialog_positive))
                        canceledOnTouchOutside(false)
                        autoDismiss(true)
                    }
                }
            }
        })

        viewModel.loading.observe(viewLifecycleOwner, Observer {
            if (it) navigator.showLoading() else navigator.hideLoading()
        })

        viewModel.newPassword.observe(viewLifecycleOwner, Observer{
            // When the same value is emitted again, the cursor is put back at the end of the
            // field.
            if (savedPassword == it) {
                mDataBinding.passwordEdit.setSelection(mDataBinding.passwordEdit.length())
            }
            savedPassword = it
        })
        // The account is refreshed every time the view is created.
        account.refresh()
    }

    override fun navigateToSignIn() {
        requireContext().showText(R.string.change_password_toast)
        findNavController().popBackStack()
    }

}
