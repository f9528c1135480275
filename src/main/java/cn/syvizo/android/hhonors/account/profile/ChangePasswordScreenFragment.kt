/*
 * Runs the change-password screen: it inflates the binding, hands the view model this fragment as
 * navigator and the guest id from the host's shared view model, then shows or hides each of the
 * three password fields through its toggle. It observes the view model's error events, loading
 * flag and new-password value, and starts an account refresh tied to the view's lifecycle. The
 * view model calls back into goBack, goBackToProfile and navigateToSignIn to leave the screen.
 */
package cn.syvizo.android.hhonors.account.profile

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cn.syvizo.android.hhonors.R
import unnamed.ChangePasswordScreenBinding
import cn.syvizo.android.hhonors.app.MainActivity
import cn.syvizo.android.hhonors.app.MainViewModel
import cn.syvizo.android.hhonors.app.NavGraphIds
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import cn.syvizo.android.hhonors.core.error.ErrorType
import kotlinx.coroutines.launch
import unnamed.AccountHelper
import unnamed.getGuestId
import unnamed.hideKeyboard
import unnamed.showToastRes

/**
 * Change password screen fragment
 */

class ChangePasswordScreenFragment : BaseFragment2(), ChangePasswordScreenViewModel.ChangePasswordNavigator {

    private val viewModel by viewModels<ChangePasswordScreenViewModel> { viewModelFactory }
    /**
     * The cast throws if the host activity is not a MainActivity.
     */
    private val sharedViewModel: MainViewModel
        get() = (hostActivity() as MainActivity).accountSettingViewModel

    private val account : AccountHelper by lazy { AccountHelper.getInstance() }
    /**
     * Set in onCreateView, which runs before onViewCreated reads it.
     */
    private lateinit var mDataBinding: ChangePasswordScreenBinding
    /**
     * Last value seen from the view model's newPassword; starts empty, so an empty first emission
     * counts as a repeat.
     */
    private var savedPassword = ""

    override fun goBack() {
        findNavController().popBackStack()
    }

    override fun goBackToProfile() {
        val action = ChangePasswordScreenFragmentDirections.actionToProfile()
        NavGraphIds.navigateBlock(findNavController(), action)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDataBinding = ChangePasswordScreenBinding.inflate(inflater, container, false)
        return mDataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The view is still attached here, so its context can close the soft keyboard before the
        // screen goes away.
        view?.let {
            it.context.hideKeyboard(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The navigator is set before the binding gets the view model, so callbacks raised from
        // the layout have a target.
        viewModel.setNavigator(this)
        viewModel.setGuestId(sharedViewModel.preferences().getGuestId())
        mDataBinding.viewModel = viewModel
        mDataBinding.lifecycleOwner = this
        mDataBinding.currentPasswordToggle.setOnCheckedChangeListener { _, isChecked ->
            mDataBinding.currentPasswordEdit.transformationMethod = if (isChecked) null else PasswordTransformationMethod.getInstance()
            // Moves the cursor to the end of the text after the display switches between masked
            // and plain.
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

        // Only ErrorType.UNKNOWN shows a dialog; every other event is ignored.
        viewModel.events.observe(viewLifecycleOwner, Observer {
            when(it) {
                ErrorType.UNKNOWN -> {
                    showDialog {
                        content(getString(R.string.change_password_unknown_error))
                        positiveText(getString(R.string.dialog_positive))
                        canceledOnTouchOutside(false)
                        autoDismiss(true)
                    }
                }
                else -> {}
            }
        })

        viewModel.loading.observe(viewLifecycleOwner, Observer {
            if (it) hostActivity().showLoading() else hostActivity().hideLoading()
        })

        viewModel.newPassword.observe(viewLifecycleOwner, Observer{
            // When the same value arrives twice, for example "abc" then "abc", the cursor is set
            // to the end, position 3.
            if (savedPassword == it) {
                mDataBinding.passwordEdit.setSelection(mDataBinding.passwordEdit.length())
            }
            savedPassword = it
        })
        // The refresh runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { account.refresh() }
    }

    override fun navigateToSignIn() {
        // Shows a toast, then pops this screen off the back stack.
        requireContext().showToastRes(R.string.change_password_toast)
        findNavController().popBackStack()
    }

}
