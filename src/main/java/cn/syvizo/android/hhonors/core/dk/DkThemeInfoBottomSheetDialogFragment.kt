/*
 * Shows a theme description in a bottom sheet. newInstance stores the text in the fragment
 * arguments, onCreateView inflates the data-binding layout into mBinding, and onViewCreated writes
 * the text into descriptionText and makes closeImage dismiss the sheet. Because the text lives in
 * the arguments, it is available again when the fragment is recreated.
 */
package cn.syvizo.android.hhonors.core.dk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseBottomSheetDialogFragment
import unnamed.FragmentDkThemeInfoBottomSheetDialogBinding
import unnamed.setClickListener

class DkThemeInfoBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {


    companion object {
        const val TAG = "DkThemeInfoBottomSheetDialogFragment"

        const val ARG_THEME_DESC = "THEME_DESC"

        /**
         * themeDesc may be null. It is stored as given and read back as an empty string.
         */
        fun newInstance(themeDesc: String?): DkThemeInfoBottomSheetDialogFragment {
            val fragment = DkThemeInfoBottomSheetDialogFragment()
            val bundle = Bundle()
            bundle.putString(ARG_THEME_DESC, themeDesc)
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var mBinding: FragmentDkThemeInfoBottomSheetDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateCancelable(false)
        enableFullScreen()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // mBinding must be assigned here, because onViewCreated reads it and runs after this
        // method.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dk_theme_info_bottom_sheet_dialog, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getString with a default returns that default both for a missing key and for a stored
        // null.
        val themeDesc = arguments?.getString(ARG_THEME_DESC, "") ?: ""

        mBinding.descriptionText.text = themeDesc

        mBinding.closeImage.setClickListener {
            // dismissAllowingStateLoss closes the sheet even after the state has been saved, where
            // dismiss would throw.
            dismissAllowingStateLoss()
        }
    }

}
