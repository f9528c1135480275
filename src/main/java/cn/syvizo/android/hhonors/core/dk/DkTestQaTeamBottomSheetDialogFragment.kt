/*
 * Shows a dialog that collects an unlock checkbox value and an error code text, then passes both
 * to the onConfirm callback. The error code field is visible only while the checkbox is unchecked;
 * the checkbox listener and an initial call in onViewCreated keep it in sync. Confirm dismisses
 * the dialog and then invokes the callback, while close only dismisses it.
 */
package cn.syvizo.android.hhonors.core.dk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseDialogFragment
import unnamed.FragmentDkTestQaTeamBottomSheetBinding
import unnamed.setClickListener

class DkTestQaTeamBottomSheetDialogFragment : BaseDialogFragment() {
    private lateinit var mBinding: FragmentDkTestQaTeamBottomSheetBinding
    /**
     * The caller assigns this before showing the dialog; if it stays null, confirm only dismisses.
     */
    var onConfirm: ((Boolean, String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dk_test_qa_team_bottom_sheet_dialog,
            container,
            false,
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.close.setClickListener { dismissAllowingStateLoss() }
        mBinding.unlockCheckbox.setOnCheckedChangeListener { button, checked ->
            setHintVisible(!checked)
        }
        // The change listener fires only on later toggles, so the field's visibility for the
        // checkbox's starting state is set once here.
        val initialChecked = mBinding.unlockCheckbox.isChecked
        setHintVisible(!initialChecked)
        mBinding.confirmBtn.setOnClickListener { onConfirmClicked(it) }
    }

    fun setHintVisible(show: Boolean) {
        if (show) {
            mBinding.unlockErrorCode.visibility = View.VISIBLE
        } else {
            mBinding.unlockErrorCode.visibility = View.GONE
        }
    }

    private fun onConfirmClicked(view: View) {
        dismissAllowingStateLoss()
        // The mBinding field is still set after dismissal, so both values can be read here. The
        // text is passed even when the checkbox is checked and the field is hidden.
        onConfirm?.invoke(mBinding.unlockCheckbox.isChecked, mBinding.unlockErrorCode.text.toString())
    }

    companion object Factory {
        const val TAG = "DkTestQaTeamBottomSheetDialogFragment"

        /**
         * Returns a new instance with no arguments attached.
         */
        fun create(): DkTestQaTeamBottomSheetDialogFragment {
            return DkTestQaTeamBottomSheetDialogFragment()
        }
    }
}
