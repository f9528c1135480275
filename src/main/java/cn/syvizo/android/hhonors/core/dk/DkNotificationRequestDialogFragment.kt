/*
 * Full-screen dialog asking the user to turn on app notifications. It has a settings button and a
 * close button. onCreate marks it not cancelable. Each time it resumes, it closes itself once
 * notifications are enabled.
 */
package cn.syvizo.android.hhonors.core.dk

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import cn.syvizo.android.hhonors.core.base.BaseDialogFragment
import unnamed.AppContainer
import unnamed.ContextUtils
import unnamed.DkNotificationRequestBinding
import unnamed.setClickListener
import unnamed.PushSubscriptionManager

class DkNotificationRequestDialogFragment : BaseDialogFragment() {

    companion object {
        const val TAG = "DkNotificationRequestDialogFragment"

        fun newInstance(): DkNotificationRequestDialogFragment {
            val menuDialog = DkNotificationRequestDialogFragment()
            menuDialog.arguments = bundleOf()
            return menuDialog
        }

        /**
         * Uses the state-loss variant so that closing does not throw after the host has saved its
         * state.
         */
        fun onCloseClick(fragment: DkNotificationRequestDialogFragment, view: View) {
            fragment.dismissAllowingStateLoss()
        }

        fun onSettingsClick(fragment: DkNotificationRequestDialogFragment, view: View) {
            val activity = fragment.requireActivity()
            ContextUtils.openAppNotificationSettings(activity)
            // The subscription refresh runs as soon as settings open, before the user has changed
            // anything there.
            PushSubscriptionManager.refresh()
        }
    }

    lateinit var mBinding: DkNotificationRequestBinding

    @SuppressLint("MissingPermission")
    private fun setupClickListeners() {
        mBinding.settingBtn.setClickListener { onSettingsClick(this, it) }
        mBinding.close.setClickListener { onCloseClick(this, it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateCancelable(false)
        fullScreen = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the fragment attaches the returned root itself.
        mBinding = DkNotificationRequestBinding.inflate(inflater, null, false)
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        val activityRef = this.requireActivity()
        // This check runs on every resume. A user who comes back from settings with notifications
        // now on sees the dialog close without tapping anything.
        if (ContextUtils.areNotificationsEnabled2(activityRef)) {
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }
}
