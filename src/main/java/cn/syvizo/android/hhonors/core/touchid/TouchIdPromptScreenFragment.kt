/*
 * Shows a full-screen dialog that asks whether to turn fingerprint sign-in on or off. The close
 * icon and the two choice buttons call the view model, which records the choice and answers
 * through its Navigator interface, implemented here. cancel() closes the prompt, through onCancel
 * when a host has set it and otherwise by popping the navigation back stack. onTouchIdChanged
 * first shows a confirmation dialog, and only its OK button leads to cancel().
 */
package cn.syvizo.android.hhonors.core.touchid

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseDialogFragment
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import unnamed.TouchIdPromptScreenBinding
import unnamed.setClickListener

class TouchIdPromptScreenFragment : BaseDialogFragment(), TouchIdPromptScreenViewModel.Navigator {
    companion object {

        const val TAG = "TouchIdPromptScreenFragment"

        fun newInstance() =
            TouchIdPromptScreenFragment().apply {
                arguments = bundleOf()
            }
    }

    /**
     * Assigned in onCreateView; reading it before that throws, because it is lateinit.
     */
    lateinit var mBinding: TouchIdPromptScreenBinding
    private val viewModel: TouchIdPromptScreenViewModel by viewModels()
    /**
     * Set by a host that shows the prompt itself. While it is null, the close icon and both OK
     * buttons pop the prompt from the navigation graph that opened it.
     */
    var onCancel: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layoutId = R.layout.activity_touch_id_prompt_screen
        mBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val params = window?.attributes
        // The window is stretched to full screen below, so nothing behind it is dimmed; the
        // attributes are copied out, edited and written back so that the window applies them.
        params?.dimAmount = 0.0f
        dialog?.setCanceledOnTouchOutside(false)
        window?.attributes = params
        // The status bar colour set on the next line only takes effect while this flag is on.
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.hh_white)
        // Makes the dialog fill the screen instead of wrapping its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Consume the back key so the prompt cannot be dismissed with it
        dialog?.setOnKeyListener { di: DialogInterface?, keyCode: Int, _: KeyEvent? ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before any click handler can fire, because dismiss and confirm use the view
        // model's lateinit navigator.
        viewModel.setNavigator(this)
        mBinding.setViewModel(viewModel)
        // Lets bound LiveData such as enabled refresh the layout while this fragment is active.
        mBinding.lifecycleOwner = this
        mBinding.closeIcon.setClickListener {
            viewModel.dismiss()
        }
        // Each button records the choice and confirms it; the layout has no separate confirm button.
        mBinding.enableButton.setOnClickListener {
            viewModel.enabled.value = true
            viewModel.confirm()
        }
        mBinding.disableButton.setOnClickListener {
            viewModel.enabled.value = false
            viewModel.confirm()
        }
    }

    override fun cancel() {
        // invoke() returns Unit, which is never null, so the popBackStack branch runs only when
        // onCancel is null.
        onCancel?.invoke() ?: findNavController().popBackStack()
    }

    override fun onTouchIdChanged(enable: Boolean) {
        (requireActivity() as CoreBaseActivity).run {
            if (enable) {
                showMaterialDialog {
                    title(R.string.touch_id_prompt_5)
                    content(R.string.touch_id_prompt_6)
                    positiveText(R.string.hh_OK)
                    positiveColor(ContextCompat.getColor(requireActivity(), R.color.secondaryColor))
                    autoDismiss(true)
                    // The prompt stays open after the choice is made and closes only when the user
                    // taps OK here.
                    onPositive { dialog: MaterialDialog, action: DialogAction ->
                        cancel()
                    }
                }
            } else {
                // This is the same confirmation as above, with the texts for a disabled choice.
                showMaterialDialog {
                    title(R.string.touch_id_prompt_7)
                    content(R.string.touch_id_prompt_8)
                    positiveText(R.string.hh_OK)
                    positiveColor(ContextCompat.getColor(requireActivity(), R.color.secondaryColor))
                    autoDismiss(true)
                    onPositive { dialog: MaterialDialog, action: DialogAction ->
                        cancel()
                    }
                }
            }
        }
    }
}
