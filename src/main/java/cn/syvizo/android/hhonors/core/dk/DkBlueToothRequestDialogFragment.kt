/*
 * Shows a Bluetooth request dialog whose open-settings button opens Bluetooth settings through
 * LocationPermissionHelper on the host activity. Its close button dismisses the dialog. The owner
 * learns that the dialog closed through dismissCallback, which is fired either by the dialog's
 * dismiss listener or directly by the close handler. Listeners are wired in onViewCreated, after
 * onCreateView has inflated the binding they use.
 */
package cn.syvizo.android.hhonors.core.dk

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import cn.syvizo.android.hhonors.core.base.BaseDialogFragment
import unnamed.DkBlueToothRequestDialogBinding
import unnamed.LocationPermissionHelper
import unnamed.setClickListener

@StabilityInferred(parameters = 0)
class DkBlueToothRequestDialogFragment : BaseDialogFragment() {

    companion object {
        const val TAG = "DkBlueToothRequestDialogFragment"

        fun newInstance(): DkBlueToothRequestDialogFragment {
            return DkBlueToothRequestDialogFragment().apply {
                arguments = bundleOf()
            }
        }

        /**
         * Opening settings neither dismisses the dialog nor calls dismissCallback.
         */
        private fun onOpenSettingsClick(dialog: DkBlueToothRequestDialogFragment, v: View) {
            with(LocationPermissionHelper) { dialog.requireActivity().openBluetoothSettings() }
        }

        /**
         * Runs for any dismissal while this listener is still attached, so not after onCancelClick
         * has cleared it.
         */
        private fun onDialogDismiss(dialog: DkBlueToothRequestDialogFragment, dialogInterface: DialogInterface?) {
            dialog.dismissCallback?.invoke()
        }

        private fun onCancelClick(dialog: DkBlueToothRequestDialogFragment, v: View) {
            // The dismiss listener set in setupListeners is cleared before dismissing,
            // so dismissCallback runs once for one close click.
            dialog.dialog?.setOnDismissListener(null)
            // dismissAllowingStateLoss lets the close click work even after the host's state has
            // been saved.
            dialog.dismissAllowingStateLoss()
            dialog.dismissCallback?.invoke()
        }
    }

    lateinit var mBinding: DkBlueToothRequestDialogBinding
    /**
     * Set by the owner after newInstance. While it is null, closing notifies no one. It is not
     * kept in arguments, so a recreated fragment starts with null.
     */
    var dismissCallback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        mBinding = DkBlueToothRequestDialogBinding.inflate(inflater, null, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }


    @SuppressLint("MissingPermission")
    private fun setupListeners() {

        mBinding.closeButton.setClickListener { onCancelClick(this, it) }

        mBinding.openSettingsButton.setClickListener { onOpenSettingsClick(this, it) }

        // The safe call means no dismiss listener is attached when the fragment has no Dialog.
        dialog?.setOnDismissListener { onDialogDismiss(this, it) }
    }

}
