/*
 * Shows a non-cancelable dialog with a newly enrolled member's number and password, and reports
 * the outcome to a listener the caller supplies. newInstance packs the number, dwp and main-screen
 * flag into arguments and stores the listener. onViewCreated hands those arguments to the view
 * model and registers this fragment as its navigator. The view model then calls back: home sets
 * confirmed and closes the dialog, back copies the number and shows a toast, and sign-in opens
 * login and closes the dialog. Every dismissal passes the current number, password and confirmed
 * flag to the listener.
 */
package cn.syvizo.android.hhonors.core.account

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseNewActivity
import unnamed.PageSource
import unnamed.SessionSourceState
import unnamed.BaseBinding
import unnamed.copyToClipboard
import unnamed.showIconToast

class EnrollmentOnBoardDialogFragment : DialogFragment(), EnrollmentOnBoardDialogViewModel.ViewModelNavigator {

    private lateinit var mBinding: BaseBinding
    private val viewModel: EnrollmentOnBoardDialogViewModel by viewModels()

    /**
     * Shows the dialog only when no fragment with this tag is found, and does nothing when the
     * manager is null.
     */
    fun showIfAbsent(fragmentManager: FragmentManager?,  tag: String) {
        fragmentManager?.let {
            val fragment = it.findFragmentByTag(tag)
            if (fragment ==null) {
                show(it, tag)
            }
        }
    }

    /**
     * Must be set through newInstance or setListener before the dialog is dismissed, because
     * onDismiss calls it unconditionally.
     */
    private lateinit var mListener: (String, String, Boolean) -> Unit

    fun setListener(listener: (String, String, Boolean) -> Unit) {
        mListener = listener
    }

    var fromMainActivity = false

    override fun navigateToHome() {
        confirmed = true
        dismissAllowingStateLoss()
    }

    /**
     * Leaves the dialog open. A null number is copied as an empty string, and both steps are
     * skipped once the fragment has no context.
     */
    override fun navigateBack() {
        // 复制 ID
        context?.let { it ->
            it.copyToClipboard("honorsId", viewModel.hhonorsNumber.value ?: "")
        }
        context?.let {
            it.showIconToast(getString(R.string.hh_copy_succeed))
        }
    }

    /**
     * The host activity must be a BaseNewActivity or the cast throws. Confirmed stays false here,
     * so the listener receives false.
     */
    override fun navigateToSignIn() {
        (requireActivity() as BaseNewActivity).goToLoginScreen()
        dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = BaseBinding.inflate(inflater, container, false)
        mBinding.viewModel = viewModel
        mBinding.lifecycleOwner = this
        return mBinding.root
    }

    /**
     * Only navigateToHome sets this, so a dismissal after sign-in reports false.
     */
    var confirmed = false

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mListener(
            viewModel.hhonorsNumber.value.orEmpty(),
            viewModel.password.value.orEmpty(),
            confirmed
        )
    }

    override fun onStart() {
        super.onStart()
        if (this.dialog != null) {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(0x00000000))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setNavigator(this)
        // getString with a default also returns "" when the stored value is null, so
        // newInstance(null, null) yields empty credentials.
        val dwp = requireArguments().getString(ARG_DWP, "")
        val honorsNumber = requireArguments().getString(ARG_HONORS_NUMBER, "")
        viewModel.updateCredentials(dwp, honorsNumber)
        // Back presses and outside touches no longer dismiss the dialog, so only the navigator
        // actions close it.
        isCancelable = false
        // Opened from the main screen after enrolling there, the sign-in session counts as started
        // from the main screen.
        if (fromMainActivity || requireArguments().getBoolean(ARG_FROM_MAIN_ACTIVITY, false)) {
            SessionSourceState.pendingSource = PageSource.MAINACTIVITY
        }
    }

    companion object {
        private const val TAG = "OnBoard"
        private const val ARG_DWP = "dwp"
        private const val ARG_HONORS_NUMBER = "hhonors_number"
        private const val ARG_FROM_MAIN_ACTIVITY = "from_mainactivity"

        fun newInstance(
            honorsNum: String?,
            dwp: String?,
            fromMainActivity: Boolean = false,
            listener: (String, String, Boolean) -> Unit,
        ): EnrollmentOnBoardDialogFragment {
            val bundle = bundleOf(
                ARG_HONORS_NUMBER to honorsNum,
                ARG_DWP to dwp,
                ARG_FROM_MAIN_ACTIVITY to fromMainActivity
            )
            val fragment = EnrollmentOnBoardDialogFragment().apply {
                arguments = bundle
                mListener = listener
            }
            return fragment
        }
    }
}
